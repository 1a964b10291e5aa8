/*
 * Checks connecting, disconnecting, reconnection and the signal meter through TesteDispositivo,
 * finding Swing components by name through TesteSoftCell. TesteDispositivo.log() holds the steps
 * the device received. Each test clears it with limparLog just before the action it checks, so
 * earlier steps don't count. The @After disconnect leaves the port closed for the next test.
 */
package br.com.sytevex.softcell.tela;

import static org.junit.Assert.*;

import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Test;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.TesteDispositivo;
import br.com.sytevex.softcell.TesteSoftCell;
import br.com.sytevex.softcell.classes.ClasseMiddleware;

public class PanConexaoTest {

    @After
    public void desconectar() throws Exception {
        TesteDispositivo.desconectar();
    }

    @Test
    public void conectaComASenhaLeOsDadosEDesconectaLiberandoAPorta() throws Exception {
        SoftCellView view = TesteDispositivo.conectar("simples");
        ClasseMiddleware middleware = view.getClasseMiddleware();
        assertTrue(view.getFrame().getTitle().endsWith(" - Flex - ITF12B"));
        assertTrue(((JMenu) TesteSoftCell.achar("jmAgenda")).isEnabled());
        assertEquals("Desconectar", ((JButton) TesteSoftCell.achar("btConectar")).getText());
        // These values come from the "simples" model, so they show its data was read during the
        // connection.
        assertEquals(4321, middleware.getClasseItCell().getNumPin());
        assertEquals(11, middleware.getClasseItCell().getNumDdd());
        assertEquals(2, middleware.getClasseListas().getAgendaEquipTotal());

        TesteDispositivo.limparLog();
        TesteDispositivo.desconectar();
        assertFalse(middleware.getClasseComunicacao().getClasseSerial().isFlaConnect());
        // Index 0 must be "A": no other step may reach the device before it on disconnect.
        assertEquals("A", TesteDispositivo.log().get(0));
        assertEquals("Conectar", ((JButton) TesteSoftCell.achar("btConectar")).getText());
        assertFalse(view.getFrame().getTitle().contains("ITF12B"));
    }

    @Test
    public void reconexaoDeixaUmaSoLeituraDeSinal() throws Exception {
        TesteDispositivo.conectar("simples");
        TesteDispositivo.limparLog();
        // Connecting again without disconnecting is the case under test. The log is cleared once
        // more so only later steps count.
        TesteDispositivo.conectar("simples");
        TesteDispositivo.limparLog();
        // the poll of the first connection would come back with the second one's, 31 s later
        Thread.sleep(33000);
        // singletonList demands exactly one "NV" in the window. Two would mean the first
        // connection's poll was still running.
        assertEquals(Collections.singletonList("NV"), TesteDispositivo.log());
    }

    @Test
    public void medidorDeSinalPedeONivelEMostraEmDbm() throws Exception {
        SoftCellView view = TesteDispositivo.conectar("simples");
        TesteDispositivo.limparLog();
        TesteSoftCell.clicar((JMenuItem) TesteSoftCell.achar("jmMedidorSinal"));
        // aguardarJanela waits up to 5 s for the meter dialog; a null result means it never
        // opened.
        JdMedidorSinal medidor = TesteSoftCell.aguardarJanela(JdMedidorSinal.class, 5000);
        assertNotNull(medidor);
        assertTrue(view.isMedidorAtivo());
        JLabel dbm = TesteSoftCell.achar(medidor.getRootPane(), "lblMedidorSinalDbm");
        // The label shows the last level read at once; the meter's own request comes after it
        for (int i = 0; i < 50 && !(dbm.getText().equals("-73 dBm") && TesteDispositivo.log().contains("NV")); i++) {
            Thread.sleep(100);
        }
        assertEquals("-73 dBm", dbm.getText());
        assertTrue(TesteDispositivo.log().contains("NV"));
        TesteSoftCell.clicar((JButton) TesteSoftCell.achar(medidor.getRootPane(), "btMedidorSinalFechar"));
        // The test waits up to about 5 s for the dialog to stop showing, so the flag is not
        // checked while closing is still under way.
        for (int i = 0; i < 50 && medidor.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertFalse(view.isMedidorAtivo());
        // The status-bar poll starts again about 1 s after the meter closes; the meter's last
        // request is let through first
        Thread.sleep(500);
        // The log is cleared only after aguardarFimEnvio returns, which keeps a trailing meter
        // request out of the count. The "NV" seen in the next 3 s must then be a fresh poll.
        TesteDispositivo.aguardarFimEnvio();
        TesteDispositivo.limparLog();
        for (int i = 0; i < 30 && !TesteDispositivo.log().contains("NV"); i++) {
            Thread.sleep(100);
        }
        assertTrue(TesteDispositivo.log().contains("NV"));
    }
}
