package br.com.sytevex.softcell;

import static org.junit.Assert.*;

import java.awt.Window;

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
        if (view.isFlaConectado()) {
            return;
        }
        JButton btConectar = TesteSoftCell.achar("btConectar");
        assertTrue(btConectar.isEnabled());
        assertEquals("Conectar", btConectar.getText());
        assertTrue(((JMenuItem) TesteSoftCell.achar("jmConeIConectar")).isEnabled());
        assertFalse(((JMenu) TesteSoftCell.achar("jmAgenda")).isEnabled());
        assertFalse(((JMenu) TesteSoftCell.achar("jmConfiguracao")).isEnabled());
        assertFalse(((JButton) TesteSoftCell.achar("btSms")).isEnabled());
        assertTrue(TesteSoftCell.achar("inicial").isVisible());
    }

    @Test
    public void sobreMostraVersaoEBuild() throws Exception {
        TesteSoftCell.iniciar();
        TesteSoftCell.clicar((JMenuItem) TesteSoftCell.achar("jmAjuISobre"));
        SoftCellAboutBox sobre = null;
        for (int i = 0; i < 50 && sobre == null; i++) {
            Thread.sleep(100);
            for (Window janela : Window.getWindows()) {
                if (janela instanceof SoftCellAboutBox && janela.isShowing()) {
                    sobre = (SoftCellAboutBox) janela;
                }
            }
        }
        assertNotNull(sobre);
        assertEquals(SoftCellApp.versao, ((JLabel) TesteSoftCell.achar(sobre.getRootPane(), "lblVersaoValor")).getText());
        assertEquals(SoftCellApp.build, ((JLabel) TesteSoftCell.achar(sobre.getRootPane(), "lblBuildValor")).getText());
        ((JButton) TesteSoftCell.achar(sobre.getRootPane(), "btFechar")).doClick();
        assertFalse(sobre.isShowing());
    }
}
