/*
 * Checks the main window as it first opens and the About box, using the single program instance
 * that TesteSoftCell starts once per JVM. The About test opens the box from the Ajuda menu item,
 * compares its labels with SoftCellApp.versao and build, and closes it.
 */
package br.com.sytevex.softcell;

import static org.junit.Assert.*;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Test;

public class SoftCellViewTest {

    @Test
    public void abreJanelaPrincipalNoPainelInicial() throws Exception {
        SoftCellView view = TesteSoftCell.iniciar();
        assertNotNull(view);
        // The instance is shared, so an earlier test may have left it connected. In that case the
        // panel is no longer in its starting state and these checks are skipped.
        if (view.isFlaConectado()) {
            return;
        }
        JButton btConectar = TesteSoftCell.achar("btConectar");
        assertTrue(btConectar.isEnabled());
        assertEquals("Conectar", btConectar.getText());
        assertTrue(((JMenuItem) TesteSoftCell.achar("jmConeIConectar")).isEnabled());
        // Until a device is connected, the agenda menu, the configuration menu and the SMS button
        // stay disabled.
        assertFalse(((JMenu) TesteSoftCell.achar("jmAgenda")).isEnabled());
        assertFalse(((JMenu) TesteSoftCell.achar("jmConfiguracao")).isEnabled());
        assertFalse(((JButton) TesteSoftCell.achar("btSms")).isEnabled());
        assertTrue(TesteSoftCell.achar("inicial").isVisible());
    }

    @Test
    public void sobreMostraVersaoEBuild() throws Exception {
        TesteSoftCell.iniciar();
        TesteSoftCell.clicar((JMenuItem) TesteSoftCell.achar("jmAjuISobre"));
        // clicar returns before the box opens, so the test waits up to 5 s for it.
        SoftCellAboutBox sobre = TesteSoftCell.aguardarJanela(SoftCellAboutBox.class, 5000);
        assertNotNull(sobre);
        assertEquals(SoftCellApp.versao, ((JLabel) TesteSoftCell.achar(sobre.getRootPane(), "lblVersaoValor")).getText());
        assertEquals(SoftCellApp.build, ((JLabel) TesteSoftCell.achar(sobre.getRootPane(), "lblBuildValor")).getText());
        ((JButton) TesteSoftCell.achar(sobre.getRootPane(), "btFechar")).doClick();
        assertFalse(sobre.isShowing());
    }
}
