/*
 * Drives the password panel through TesteDispositivo and TesteSoftCell and checks what the program
 * does with a wrong or an empty password. Each test goes up to the password panel and clears the
 * device log before it types, so only the steps after the password count.
 */
package br.com.sytevex.softcell.tela;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.TesteDispositivo;
import br.com.sytevex.softcell.TesteSoftCell;

public class PanConexaoSenhaTest {

    @After
    public void desconectar() throws Exception {
        TesteDispositivo.desconectar();
    }

    @Test
    public void senhaErradaDizSenhaIncorretaEFechaAPortaSemLerDados() throws Exception {
        SoftCellView view = TesteDispositivo.iniciarAtePainelSenha("simples");
        TesteDispositivo.limparLog();
        TesteDispositivo.digitarSenha("9999");
        // As a user reading the message, let the closing step ("A") run before answering it.
        for (int i = 0; i < 100 && !TesteDispositivo.log().contains("A"); i++) {
            Thread.sleep(100);
        }
        // Once "A" is logged, the test waits 1.5 s more and then allows up to 20 s for the message
        // dialog. The loop above gives up after 100 tries of 100 ms, about 10 s.
        Thread.sleep(1500);
        String mensagem = TesteSoftCell.responderDialogo("OK", 20000);
        assertTrue(mensagem, mensagem.contains("Senha incorreta"));
        // The port flag is polled up to 50 times, about 5 s, because it can still be set when the
        // dialog is answered.
        for (int i = 0; i < 50 && view.getClasseMiddleware().getClasseComunicacao().getClasseSerial().isFlaConnect(); i++) {
            Thread.sleep(100);
        }
        assertFalse(view.getClasseMiddleware().getClasseComunicacao().getClasseSerial().isFlaConnect());
        assertFalse(view.isFlaConectado());
        // A null title and zero agenda entries show that no device data was kept.
        assertNull(view.getClasseMiddleware().getClasseItCell().getStrTitulo());
        assertEquals(0, view.getClasseMiddleware().getClasseListas().getAgendaEquipTotal());
    }

    @Test
    public void senhaVaziaPedeASenhaENaoEnviaNada() throws Exception {
        TesteDispositivo.iniciarAtePainelSenha("simples");
        TesteDispositivo.limparLog();
        TesteDispositivo.digitarSenha("");
        String mensagem = TesteSoftCell.responderDialogo("OK", 5000);
        assertEquals("Digite a senha de acesso do equipamento.", mensagem);
        Thread.sleep(500);
        // An empty log 500 ms later shows that the empty password was refused before any step
        // reached the device.
        assertTrue(TesteDispositivo.log().isEmpty());
    }
}
