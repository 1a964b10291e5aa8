/*
 * Exercises the line panel: line information, incoming and outgoing call options with their times
 * and blocked digits, and the extension field of the "ramal" model. Each test connects a model
 * through TesteDispositivo and fills fields on the event thread with noEdt, then saves through
 * gravar. It then checks two things: that the expected steps reached the device, through enviou,
 * and that the values in ClasseItCell or ClasseRamal changed. PanSigaMeTest imports the static
 * helpers gravar, passos and enviou, so any change to them affects both classes.
 */
package br.com.sytevex.softcell.tela;

import static br.com.sytevex.softcell.TesteSoftCell.*;
import static org.junit.Assert.*;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.TesteDispositivo;
import br.com.sytevex.softcell.classes.ClasseItCell;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class PanLinhaTest {

    /**
     * Each test assigns this on connect; itCell() reads through it, so it must be set before any
     * lookup.
     */
    private SoftCellView view;

    @After
    public void desconectar() throws Exception {
        TesteDispositivo.desconectar();
    }

    /**
     * Fetches ClasseItCell from the middleware on every call instead of keeping its own copy.
     */
    private ClasseItCell itCell() {
        return view.getClasseMiddleware().getClasseItCell();
    }

    /** Confirms the save with Sim and returns the message the program gives at the end. */
    static String gravar(String botao) throws Exception {
        // Pending sends must finish before the log is cleared. This keeps earlier steps, such as
        // the reads made on connect, out of what this save is checked against.
        TesteDispositivo.aguardarFimEnvio();
        TesteDispositivo.limparLog();
        clicar((AbstractButton) achar(botao));
        assertNotNull(responderDialogo("Sim", 5000));
        // Up to 30 s is allowed for the final message, because the device steps are sent between
        // the confirmation and this dialog.
        return responderDialogo(null, 30000);
    }

    /** The steps received since the last limparLog, without the signal level polls. */
    static List<String> passos() throws Exception {
        // removeAll changes the list returned by log() and drops every "NV" in it. For example,
        // [NV, 04, NV, 045] becomes [04, 045].
        List<String> passos = TesteDispositivo.log();
        passos.removeAll(Collections.singleton("NV"));
        return passos;
    }

    static void enviou(String... passos) throws Exception {
        // indexOfSubList needs the given steps next to each other and in order somewhere in the
        // log; other steps may come before or after them. For example, the log [03, 04, 045, 01]
        // passes enviou("04", "045") but fails enviou("045", "04"). On failure, the message shows
        // the whole step list.
        assertTrue(passos().toString(), Collections.indexOfSubList(passos(), Arrays.asList(passos)) >= 0);
    }

    @Test
    public void informacoesDaLinhaGravadas() throws Exception {
        view = TesteDispositivo.conectar("simples");
        clicar((AbstractButton) achar("btLinha"));
        // Swing components are read and written on the event thread through noEdt, not from the
        // test thread.
        noEdt(() -> {
            assertTrue(achar("panLinhInformacoes").isShowing());
            assertEquals(String.valueOf(itCell().getNumDdd()), ((JTextField) achar("txfLinhInfoDdd")).getText());
            ((JTextField) achar("txfLinhInfoDdd")).setText("21");
            ((JTextField) achar("txfLinhInfoOperadora")).setText("41");
            ((JComboBox) achar("cboLinhInfoCallback")).setSelectedIndex(1);
            ((JComboBox) achar("cboLinhInfoIdTelefone")).setSelectedIndex(0);
            ((JComboBox) achar("cboLinhInfoForcarOperadora")).setSelectedIndex(1);
        });
        assertEquals("Operação realizada com sucesso.", gravar("btLinhInfoGravar"));
        // The typed 21 and 41 follow steps "09" and "10". enviou checks these eleven steps as one
        // run in this order.
        enviou("09", "21", "10", "41", "06", "1", "1", "02", "2", "13", "1");
        assertEquals(21, itCell().getNumDdd());
        assertEquals(41, itCell().getNumConfigurarOperadora());
        assertEquals(0, itCell().getNumConfigurarId());
        // 99 is typed but not saved, and the panel is opened again. The field must then show the
        // saved 21, so reopening reloads from ClasseItCell instead of keeping typed text.
        noEdt(() -> ((JTextField) achar("txfLinhInfoDdd")).setText("99"));
        clicar((AbstractButton) achar("btLinha"));
        noEdt(() -> assertEquals("21", ((JTextField) achar("txfLinhInfoDdd")).getText()));
    }

    @Test
    public void abaEscolhidaMostraOsValoresDoEquipamento() throws Exception {
        view = TesteDispositivo.conectar("simples");
        clicar((AbstractButton) achar("jmLinIInformacoes"));
        noEdt(() -> {
            ((JTextField) achar("txfLinhInfoDdd")).setText("47");
            JTabbedPane abas = achar("tpLinha");
            // Switching to another tab and back must discard the typed 47 and show the stored DDD
            // again.
            abas.setSelectedComponent(achar("panLinhEntraReceb"));
            abas.setSelectedComponent(achar("panLinhInformacoes"));
            assertEquals(String.valueOf(itCell().getNumDdd()), ((JTextField) achar("txfLinhInfoDdd")).getText());
        });
    }

    @Test
    public void ligacoesEntrantesComTempo() throws Exception {
        view = TesteDispositivo.conectar("simples");
        clicar((AbstractButton) achar("jmLinILigEntRec"));
        noEdt(() -> {
            assertTrue(achar("panLinhEntraReceb").isShowing());
            ((JComboBox) achar("cboLinhEntraRecebOpcao")).setSelectedIndex(0);
            ((JTextField) achar("txfLinhEntraRecebTempo")).setText("");
        });
        clicar((AbstractButton) achar("btLinhEntraRecebGravar"));
        // With option 0 and an empty time, the save is refused with a message and nothing is
        // confirmed.
        assertTrue(responderDialogo(null, 5000).startsWith("O Tempo não pode ser vazio."));
        noEdt(() -> ((JTextField) achar("txfLinhEntraRecebTempo")).setText("45"));
        assertEquals("Operação realizada com sucesso.", gravar("btLinhEntraRecebGravar"));
        // The time 45 goes out padded to three digits, "045".
        enviou("04", "045");
        assertEquals(0, itCell().getNumLigRecebida());
        assertEquals(45, itCell().getNumLigRecebidaTempo());
    }

    @Test
    public void ligacoesSemEComLimiteDeTempoNoPegPlus() throws Exception {
        view = TesteDispositivo.conectar("peg");
        clicar((AbstractButton) achar("jmLinILigEntRec"));
        noEdt(() -> ((JComboBox) achar("cboLinhEntraRecebOpcao")).setSelectedIndex(0));
        assertEquals("Operação realizada com sucesso.", gravar("btLinhEntraRecebGravar"));
        // On this model, option 0 is saved with the time "000".
        enviou("04", "000");
        // On PEG Plus the timed option is 3; the outgoing save leaves the incoming choice alone.
        noEdt(() -> {
            ((JComboBox) achar("cboLinhEntraRecebOpcao")).setSelectedIndex(3);
            ((JTextField) achar("txfLinhEntraRecebTempo")).setText("045");
        });
        assertEquals("Operação realizada com sucesso.", gravar("btLinhEntraRecebGravar"));
        clicar((AbstractButton) achar("jmLinILigSaiRea"));
        noEdt(() -> {
            ((JComboBox) achar("cboLinhSaintRealiOpcao")).setSelectedIndex(3);
            ((JTextField) achar("txfLinhSaintRealiTempo")).setText("060");
        });
        assertEquals("Operação realizada com sucesso.", gravar("btLinhSaintRealiGravar"));
        enviou("05", "060");
        // Both saves must persist: incoming is option 3 with 45, and outgoing is option 3 with 60.
        assertEquals(Arrays.asList(3, 45, 3, 60), Arrays.asList(itCell().getNumLigRecebida(), itCell().getNumLigRecebidaTempo(),
                itCell().getNumLigRealizar(), itCell().getNumLigRealizarTempo()));
    }

    @Test
    public void ligacoesSaintesComDigitosBloqueados() throws Exception {
        view = TesteDispositivo.conectar("simples");
        clicar((AbstractButton) achar("jmLinILigSaiRea"));
        noEdt(() -> {
            assertTrue(achar("panLinhSaiReali").isShowing());
            ((JComboBox) achar("cboLinhSaintRealiOpcao")).setSelectedIndex(3);
            // Only the boxes for digits 0 and 9 are ticked, so the stored blocked set must be
            // "09".
            for (int i = 0; i < 10; i++) {
                ((JCheckBox) achar("chkLinhSaintRealiNum" + i)).setSelected(i == 0 || i == 9);
            }
        });
        assertEquals("Operação realizada com sucesso.", gravar("btLinhSaintRealiGravar"));
        // The save sends three runs that each start with "05". The middle run carries the ticked
        // digits 0 and 9 between "2" and "#".
        enviou("05", "3", "#", "05", "2", "0", "9", "#", "05", "1", "**1");
        assertEquals(3, itCell().getNumLigRealizar());
        assertEquals("09", itCell().getStrBfDigitosBloq().toString());
        // Clearing the digits sends only the first run again and leaves the blocked set empty.
        assertEquals("Operação realizada com sucesso.", gravar("btLinhSaintRealiDigLimpar"));
        enviou("05", "3", "#");
        assertEquals("", itCell().getStrBfDigitosBloq().toString());
    }

    @Test
    public void ramalAtendedorSoComQuatroDigitos() throws Exception {
        view = TesteDispositivo.conectar("ramal");
        clicar((AbstractButton) achar("btLinha"));
        noEdt(() -> {
            JTextField ramal = achar("txfRamalAtendedor");
            assertEquals(view.getClasseMiddleware().getClasseRamal().getRamalAtendedor(), ramal.getText());
            // Two digits are fewer than the four this test requires, so the save must be refused.
            ramal.setText("12");
        });
        TesteDispositivo.limparLog();
        clicar((AbstractButton) achar("btGravarRamal"));
        String erro = responderDialogo(null, 5000);
        assertTrue(erro, erro.endsWith(view.getClasseMiddleware().getClasseRamal().Erro));
        Thread.sleep(1000);
        // One second after the refusal, nothing may have reached the device.
        assertEquals(Arrays.asList(), passos());
        noEdt(() -> ((JTextField) achar("txfRamalAtendedor")).setText("2345"));
        clicar((AbstractButton) achar("btGravarRamal"));
        // The second save raises two dialogs, and the success message may be either one. Both are
        // answered and the test accepts it in either position.
        String[] mensagens = {responderDialogo(null, 30000), responderDialogo(null, 30000)};
        assertTrue(Arrays.asList(mensagens).contains("Operação realizada com sucesso."));
        enviou("18", "2345", "#");
        assertEquals("2345", view.getClasseMiddleware().getClasseRamal().getRamalAtendedor());
    }
}
