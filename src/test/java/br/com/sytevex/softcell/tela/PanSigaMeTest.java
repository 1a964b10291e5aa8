/*
 * Tests the follow-me panel of the "sigame" model: the forwarding number, the GSM dialer list and
 * the route list. It also covers the phone field's key filter and how memory data fills
 * ClasseSigaMe. It reuses PanLinhaTest's gravar, passos and enviou, so step checks work the same
 * way. The @Before step connects and opens the panel for each test, and the @After step
 * disconnects.
 */
package br.com.sytevex.softcell.tela;

import static br.com.sytevex.softcell.TesteSoftCell.*;
import static br.com.sytevex.softcell.tela.PanLinhaTest.enviou;
import static br.com.sytevex.softcell.tela.PanLinhaTest.gravar;
import static br.com.sytevex.softcell.tela.PanLinhaTest.passos;
import static org.junit.Assert.*;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.TesteDispositivo;
import br.com.sytevex.softcell.classes.ClasseSigaMe;

import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PanSigaMeTest {

    private ClasseSigaMe sigaMe;

    @Before
    public void conectar() throws Exception {
        SoftCellView view = TesteDispositivo.conectar("sigame");
        sigaMe = view.getClasseMiddleware().getClasseSigame();
        clicar((AbstractButton) achar("btSigaMe"));
        // the click shows the panel, and the panel refreshes its fields on the shown event after it
        noEdt(() -> { });
        // Each empty noEdt returns only after the events queued before it have run. A second one
        // is needed so the refresh queued during the first has also run.
        noEdt(() -> { });
    }

    @After
    public void desconectar() throws Exception {
        TesteDispositivo.desconectar();
    }

    private static void escrever(final String campo, final String texto) throws Exception {
        noEdt(() -> ((JTextField) achar(campo)).setText(texto));
    }

    @Test
    public void numeroEDiscadoraGsmGravados() throws Exception {
        noEdt(() -> {
            assertTrue(achar("sigame").isVisible());
            // The field shows mask characters, so \D strips everything but digits before comparing
            // with the stored value.
            assertEquals(sigaMe.getNumero(), ((JTextField) achar("txfSigaMeNumero")).getText().replaceAll("\\D", ""));
            assertEquals(sigaMe.getLstNrosDiscGSM().get(0), ((JTextField) achar("txfSigaMeGsm0")).getText().replaceAll("\\D", ""));
        });
        escrever("txfSigaMeNumero", "(11)9876");
        TesteDispositivo.limparLog();
        clicar((AbstractButton) achar("btSigaMeNumeroGravar"));
        // "(11)9876" has only 6 digits, fewer than a DDD plus 8 or 9, so nothing goes out.
        assertTrue(responderDialogo(null, 5000).contains("DDD e 8 ou 9 dígitos"));
        Thread.sleep(500);
        assertEquals(Arrays.asList(), passos());

        escrever("txfSigaMeNumero", "(11)98765-4321");
        assertEquals("Operação realizada com sucesso.", gravar("btSigaMeNumeroGravar"));
        // The masked "(11)98765-4321" is sent as its 11 digits, "11987654321".
        enviou("19", "1", "11987654321", "#");
        assertEquals("11987654321", sigaMe.getNumero());

        for (int i = 0; i < 5; i++) {
            // Only slot 1 gets a number; slots 0, 2, 3 and 4 are emptied.
            escrever("txfSigaMeGsm" + i, i == 1 ? "1133334444" : "");
        }
        assertEquals("Operação realizada com sucesso.", gravar("btSigaMeGsmGravar"));
        // The number goes out with a leading 0 as "01133334444". The stored list keeps it as typed
        // and leaves out the empty slots.
        enviou("20", "2", "#", "20", "1", "01133334444", "#");
        assertEquals(Arrays.asList("1133334444"), sigaMe.getLstNrosDiscGSM());
    }

    @Test
    public void discadoraGsmSemFimNaoLeOsNumerosSms() throws Exception {
        // A memory image with no agenda whose 55-byte GSM slot is zero-padded with no 255 to
        // close it; one char a byte, the first two skipped
        String memoria = "\0\0ITN12B12340" + "1234" + repetir('\u00FF', 14) + repetir('\0', 4) + "11" + repetir('\0', 12)
                + repetir('\u00FF', 5) + "11987654321" + repetir('\u00FF', 5)
                + "1198765432" + repetir('\0', 45) + "1197776666" + repetir('\u00FF', 45);
        StringBuffer hexa = new StringBuffer();
        for (char c : memoria.toCharArray()) {
            hexa.append(String.format("%02X", (int) c));
        }
        // The checks below read the sigaMe field, so setCampos must update that same ClasseSigaMe.
        assertTrue(iniciar().getClasseMiddleware().getClasseDados().setCampos(hexa));
        assertEquals(Arrays.asList("1198765432"), sigaMe.getLstNrosDiscGSM());
        assertEquals(Arrays.asList("1197776666"), sigaMe.getLstNrosDiscSMS());
    }

    private static String repetir(char c, int vezes) {
        char[] texto = new char[vezes];
        Arrays.fill(texto, c);
        return new String(texto);
    }

    @Test
    public void rotaDeixaDeForaPosicoesVazias() throws Exception {
        String[] rota = {"9", "", "3", "", ""};
        for (int i = 0; i < 5; i++) {
            escrever("txfSigaMeRota" + i, rota[i]);
        }
        assertEquals("Operação realizada com sucesso.", gravar("btSigaMeRotaGravar"));
        // The filled positions 9 and 3 go out together as "93", and the empty positions are stored
        // as 255.
        enviou("18", "2", "#", "18", "1", "93", "#");
        assertArrayEquals(new int[]{9, 255, 3, 255, 255}, sigaMe.getRotaMenorCusto());

        escrever("txfSigaMeRota0", "");
        escrever("txfSigaMeRota2", "");
        assertEquals("Operação realizada com sucesso.", gravar("btSigaMeRotaGravar"));
        // With every position empty, the exact list shows that only the first "18" run is sent.
        assertEquals(Arrays.asList("18", "2", "#"), passos());
    }

    @Test
    public void letraDigitadaNoTelefoneNaoEntra() throws Exception {
        noEdt(() -> {
            JTextField campo = achar("txfSigaMeGsm2");
            campo.setText("");
            for (char c : "11a-2".toCharArray()) {
                // Each char is delivered as a KEY_TYPED event so the field's key filter runs,
                // which setText would bypass. The "a" is dropped while digits and "-" stay,
                // leaving "11-2".
                campo.dispatchEvent(new KeyEvent(campo, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
            }
            assertEquals("11-2", campo.getText());
        });
    }
}
