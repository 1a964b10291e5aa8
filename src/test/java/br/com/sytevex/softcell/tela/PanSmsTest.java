/*
 * Exercises the SMS panel through the Swing interface against the simulated device, and adds
 * direct checks of the SMS list and table model classes. Each device test calls entrarNoModoSms
 * with a model name, which connects, opens the inbox and waits until the inbox is loaded; the
 * @After method then disconnects. The interface and the device run on their own threads, so checks
 * go through esperar, which polls a condition, or recebeu, which polls the device log for a
 * substring. Mouse and key events are dispatched straight to components, so the panel's listeners
 * react as they would to a user rather than to model setters.
 */
package br.com.sytevex.softcell.tela;

import static org.junit.Assert.*;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.TesteDispositivo;
import br.com.sytevex.softcell.TesteSoftCell;
import br.com.sytevex.softcell.classes.ClasseListas;
import br.com.sytevex.softcell.classes.ClasseSmsEnvio;
import br.com.sytevex.softcell.classes.ClasseSmsEnvioTableModel;
import br.com.sytevex.softcell.classes.ClasseSmsRecebido;
import br.com.sytevex.softcell.classes.ClasseSmsRecebidoTabela;
import br.com.sytevex.softcell.classes.ClasseSmsRecebidoTabelaModelo;
import br.com.sytevex.softcell.classes.ClasseTelefoneEnvioTabela;
import br.com.sytevex.softcell.classes.ClasseTelefoneEnvioTabelaModelo;
import br.com.sytevex.softcell.classes.com.ClasseComunicacao;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * SMS pelo programa contra o aparelho simulado: caixa de entrada, envio e exclusão.
 */
public class PanSmsTest {

    /**
     * Inbox table set by entrarNoModoSms and used by the tests that click or count its rows; it
     * only holds a value after entrarNoModoSms has run in the same test.
     */
    private JTable caixa;

    /** Conecta ao modelo e entra no modo SMS pela caixa de entrada. */
    private void entrarNoModoSms(String modelo) throws Exception {
        SoftCellView view = TesteDispositivo.conectar(modelo);
        TesteDispositivo.limparLog();
        TesteSoftCell.clicar((JMenuItem) TesteSoftCell.achar("jmSmICaixaEntrada"));
        caixa = TesteSoftCell.achar("tabSmsCaixaEntrada");
        // The inbox only counts as opened once the storage query AT+CPMS? shows up in the device
        // log.
        assertTrue(recebeu("AT+CPMS?"));
        // The wait needs both conditions: rows can already be present while reads are still
        // queued. Tests use rows 0 and 1, so each model must hold at least two messages.
        final java.util.List<Object> fila = view.getClasseMiddleware().getClasseComunicacao().getLstComandosEnviar();
        assertTrue(esperar(new Callable<Boolean>() {
            public Boolean call() {
                return fila.isEmpty() && caixa.getRowCount() >= 2;
            }
        }));
    }

    /**
     * Runs after every test, including failed ones, so the next test's connect starts without an
     * open connection.
     */
    @After
    public void sair() throws Exception {
        TesteDispositivo.desconectar();
    }

    /**
     * Returns true as soon as the condition holds, or false after 600 failed tries 100 ms apart,
     * which is about 60 seconds. Callers wrap the result in assertTrue. Exceptions from the
     * condition propagate, and the condition runs on the test thread, not the EDT.
     */
    private static boolean esperar(Callable<Boolean> condicao) throws Exception {
        for (int i = 0; i < 600; i++) {
            if (condicao.call()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    /**
     * The log is read again on every poll, and a step matches if any line contains it as a
     * substring. So "1234" is satisfied by any logged line that includes those digits.
     */
    private static boolean recebeu(final String passo) throws Exception {
        return esperar(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                for (String linha : TesteDispositivo.log()) {
                    if (linha.contains(passo)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Sends press, release and click in that order, the order a real click produces, with the
     * given click count; a count of 2 acts as a double click. dispatchEvent delivers the events at
     * once, so callers run this on the EDT.
     */
    private static void clicarLinha(final JTable tabela, final int linha, final int cliques) {
        // clique do mouse na primeira coluna da linha, como o usuário
        java.awt.Rectangle celula = tabela.getCellRect(linha, 0, true);
        for (int tipo : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
            tabela.dispatchEvent(new MouseEvent(tabela, tipo, System.currentTimeMillis(), 0,
                    (int) celula.getCenterX(), (int) celula.getCenterY(), cliques, false, MouseEvent.BUTTON1));
        }
    }

    /**
     * setText alone fires no key event, so a KEY_RELEASED follows it on the same EDT pass for the
     * listeners that react to typing.
     */
    private static void digitarMensagem(final String texto) throws Exception {
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                JTextArea mensagem = TesteSoftCell.achar("txaSmsMensagem");
                mensagem.setText(texto);
                mensagem.dispatchEvent(new KeyEvent(mensagem, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
            }
        });
    }

    @Test
    public void modoSmsListaAsMensagensDoAparelho() throws Exception {
        entrarNoModoSms("simples");
        // Passes once the log shows message 3 being read; in the device's AT handling, a trailing
        // ",1" reads the message without marking it read.
        assertTrue(recebeu("AT+CMGR=3,1"));
        // lida a caixa de entrada, nada mais está sendo enviado
        final ClasseComunicacao comunicacao = TesteSoftCell.iniciar().getClasseMiddleware().getClasseComunicacao();
        // Leaving the panel while a read is still in flight would mix SMS commands with the switch
        // back to programming mode, so the test first waits for the sending flag to clear.
        assertTrue(esperar(new Callable<Boolean>() {
            public Boolean call() {
                return !comunicacao.isFlaEnviando();
            }
        }));
        // sair do painel SMS volta o aparelho ao modo de programação
        TesteSoftCell.clicar((JMenuItem) TesteSoftCell.achar("jmLinIInformacoes"));
        assertTrue(recebeu("1234"));
        // The Agenda button becomes usable again once the panel has left SMS mode.
        assertTrue(((JButton) TesteSoftCell.achar("btAgenda")).isEnabled());
    }

    @Test
    public void centroDeMensagensDigitadoEGravadoAntesDoEnvio() throws Exception {
        entrarNoModoSms("peg");
        TesteSoftCell.clicar((JMenuItem) TesteSoftCell.achar("jmSmIEnviarMensagem"));
        // Opening the send panel gives no condition to poll, so a fixed pause lets it finish.
        Thread.sleep(500);
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                JFormattedTextField centro = TesteSoftCell.achar("cscaTextField");
                assertTrue(centro.isEnabled());
                // The formatted text "+55(11)8111-0000" is expected to reach the device as
                // "+551181110000" with type 145 (see the check below). The punctuation is
                // stripped, and the leading "+" makes the number international.
                centro.setText("+55(11)8111-0000");
                ((JTextArea) TesteSoftCell.achar("txaSmsMensagem")).setText("centro");
                ((JFormattedTextField) TesteSoftCell.achar("txfSmsTelefone")).setText("(11)2345-6789");
                ((JButton) TesteSoftCell.achar("btSmsAdicionar")).doClick();
            }
        });
        TesteSoftCell.clicar((JButton) TesteSoftCell.achar("btSmsEnviar"));
        // responderDialogo answers the dialog with the given option within the timeout and returns
        // its message. The 30-second wait for the result allows for the whole AT exchange with the
        // device.
        assertEquals("Deseja enviar a mensagem SMS ?", TesteSoftCell.responderDialogo("Sim", 5000));
        assertEquals("Mensagem SMS enviada com sucesso !!", TesteSoftCell.responderDialogo(null, 30000));
        assertTrue(recebeu("AT+CSCA=\"+551181110000\",145"));
        // The phone "(11)2345-6789" is sent as "01123456789": the digits 11 and 23456789 get a
        // leading 0.
        assertTrue(recebeu("AT+CMGS=\"01123456789\""));
    }

    @Test
    public void mensagemEnviadaChegaComoCmgsComOTexto() throws Exception {
        entrarNoModoSms("simples");
        TesteSoftCell.clicar((JMenuItem) TesteSoftCell.achar("jmSmIEnviarMensagem"));
        Thread.sleep(500);
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                ((JTextArea) TesteSoftCell.achar("txaSmsMensagem")).setText("Teste envio");
                ((JFormattedTextField) TesteSoftCell.achar("txfSmsTelefone")).setText("(11)2345-6789");
                ((JButton) TesteSoftCell.achar("btSmsAdicionar")).doClick();
            }
        });
        TesteSoftCell.clicar((JButton) TesteSoftCell.achar("btSmsEnviar"));
        assertEquals("Deseja enviar a mensagem SMS ?", TesteSoftCell.responderDialogo("Sim", 5000));
        assertEquals("Mensagem SMS enviada com sucesso !!", TesteSoftCell.responderDialogo(null, 30000));
        assertTrue(recebeu("AT+CMGS=\"01123456789\""));
        // The message text is logged as its own step, written after the CMGS command.
        assertTrue(recebeu("Teste envio"));
    }

    @Test
    public void mensagemExcluidaSaiDaLista() throws Exception {
        // a exclusão muda a memória do aparelho simulado: um modelo só para ela
        entrarNoModoSms("ramal");
        // The row count and the id in column 1 are read before the delete; the delete command must
        // carry this id, not the row index.
        final int linhas = caixa.getRowCount();
        final int id = (Integer) caixa.getValueAt(0, 1);
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                // A single click on column 0 of row 0 marks that message for deletion.
                clicarLinha(caixa, 0, 1);
            }
        });
        TesteSoftCell.clicar((JButton) TesteSoftCell.achar("btSmsExcluirMsgRecebida"));
        TesteSoftCell.responderDialogo("Sim", 5000);
        // The delete goes through two confirmations, and both are answered "Sim" before the
        // success message.
        TesteSoftCell.responderDialogo("Sim", 5000);
        assertEquals("Mensagem(ns) SMS excluída(s) com sucesso !!", TesteSoftCell.responderDialogo(null, 10000));
        assertTrue(recebeu("AT+CMGD=" + id));
        // Only the deleted row leaves the table, so the count drops by exactly one.
        assertEquals(linhas - 1, caixa.getRowCount());
    }

    @Test
    public void cliqueNoTextoDeOutraMensagemNaoDesmarca() throws Exception {
        entrarNoModoSms("simples");
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                clicarLinha(caixa, 0, 1);
                // um clique simples no status da linha 1, não marcada, não muda marca alguma
                java.awt.Rectangle celula = caixa.getCellRect(1, 4, true);
                for (int tipo : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                    caixa.dispatchEvent(new MouseEvent(caixa, tipo, System.currentTimeMillis(), 0,
                            (int) celula.getCenterX(), (int) celula.getCenterY(), 1, false, MouseEvent.BUTTON1));
                }
            }
        });
        // Row 0's mark in column 0 survives the click on row 1, and because a mark remains the
        // delete button stays enabled.
        assertTrue((Boolean) caixa.getValueAt(0, 0));
        assertTrue(((JButton) TesteSoftCell.achar("btSmsExcluirMsgRecebida")).isEnabled());
    }

    @Test
    public void respostaChegaAoRemetenteESemNumeroNadaEnvia() throws Exception {
        entrarNoModoSms("simples");
        // a linha 0 é a mensagem lida (16/12), que abre sem ler de novo no aparelho
        TesteSoftCell.clicar(new JButton() {
            protected void fireActionPerformed(java.awt.event.ActionEvent e) {
                clicarLinha(caixa, 0, 2);
            }
        });
        JdSmsMensagem dialogo = TesteSoftCell.aguardarJanela(JdSmsMensagem.class, 5000);
        assertNotNull(dialogo);
        // The text shown must be the message body of row 0.
        assertEquals("ligar para o cliente", ((JTextArea) TesteSoftCell.achar(dialogo.getRootPane(), "txaSmsMensagemTexto")).getText());
        TesteSoftCell.clicar((JButton) TesteSoftCell.achar(dialogo.getRootPane(), "btSmsMensagemResponder"));
        Thread.sleep(500);
        digitarMensagem("ligo ja");
        TesteSoftCell.clicar((JButton) TesteSoftCell.achar("btSmsEnviar"));
        assertEquals("Deseja enviar a mensagem SMS ?", TesteSoftCell.responderDialogo("Sim", 5000));
        assertEquals("Mensagem SMS enviada com sucesso !!", TesteSoftCell.responderDialogo(null, 30000));
        // The reply goes to the sender of row 0: DDD 21 and number 977776666 become "0" + "21" +
        // "977776666".
        assertTrue(recebeu("AT+CMGS=\"021977776666\""));
        // sem telefone na lista, o aviso aparece e nada vai ao aparelho
        digitarMensagem("de novo");
        TesteSoftCell.clicar((JButton) TesteSoftCell.achar("btSmsEnviar"));
        // After the previous send the phone list is empty, so sending again only shows the
        // warning.
        assertTrue(TesteSoftCell.responderDialogo(null, 5000).startsWith("Não existe nenhum telefone selecionado para enviar."));
        // The pause gives any stray send time to reach the log before the log is checked for the
        // text.
        Thread.sleep(500);
        assertFalse(TesteDispositivo.log().contains("de novo"));
    }

    @Test
    public void mensagemExcluidaPeloIdEComparadaCampoACampo() {
        ClasseListas listas = new ClasseListas();
        listas.setSmsRecebidoInserir(1, "REC READ", "+5511988887777", "26/12/17,10:30:00-12", "ok");
        listas.setSmsRecebidoInserir(2, "REC READ", "+5521977776666", "26/12/17,10:30:00-12", "ok");
        // um id que nenhuma mensagem tem não apaga nada; o id 2 apaga a mensagem 2, não a de mesmo texto
        assertFalse(listas.setSmsRecebidoExcluir(5));
        assertTrue(listas.setSmsRecebidoExcluir(2));
        assertEquals(1, listas.getSmsRecebidoTotal());
        assertEquals(1, listas.getSmsRecebido(0).getId());

        ClasseSmsRecebido antes = new ClasseSmsRecebido(1, "11", "988887777", "Lida", "16/12/2026 08:15:00", "b");
        ClasseSmsRecebido depois = new ClasseSmsRecebido(2, "11", "988887777", "Lida", "17/12/2026 08:15:00", "a");
        assertEquals(0, antes.compareTo(antes));
        // antes has the lower id and the earlier date but the greater text ("b" against "a"), so
        // the text field does not decide this order.
        assertTrue(antes.compareTo(depois) < 0 && depois.compareTo(antes) > 0);
        // Equality ignores the send mark and compares DDD and number; a different number makes the
        // entries unequal.
        assertEquals(new ClasseTelefoneEnvioTabela(true, "11", "23456789"), new ClasseTelefoneEnvioTabela(false, "11", "23456789"));
        assertFalse(new ClasseTelefoneEnvioTabela(true, "11", "23456789").equals(new ClasseTelefoneEnvioTabela(true, "11", "33334444")));
    }

    @Test
    public void tabelasAvisamSoAsLinhasNovasEGuardamAMarca() {
        ClasseTelefoneEnvioTabelaModelo telefones = new ClasseTelefoneEnvioTabelaModelo(new String[] {"Enviar", "DDD", "Telefone"},
                new Class[] {Boolean.class, String.class, String.class}, new boolean[] {true}, null);
        JTable tabelaTelefones = new JTable(telefones);
        tabelaTelefones.setAutoCreateRowSorter(true);
        // An empty list is added first. The later count of 2 through the auto-created row sorter
        // only holds if adding the two phones announces exactly the new rows.
        telefones.adicionaLista(new ArrayList<ClasseTelefoneEnvioTabela>());
        telefones.adicionaLista(Arrays.asList(new ClasseTelefoneEnvioTabela(false, "11", "23456789"), new ClasseTelefoneEnvioTabela(false, "21", "33334444")));
        assertEquals(2, tabelaTelefones.getRowCount());
        // Column names are all null here; only the column classes and the editable flag matter for
        // the checks.
        ClasseSmsRecebidoTabelaModelo recebidos = new ClasseSmsRecebidoTabelaModelo(new String[7],
                new Class[] {Boolean.class, Integer.class, String.class, String.class, String.class, String.class, String.class}, new boolean[] {true}, null);
        JTable tabelaRecebidos = new JTable(recebidos);
        tabelaRecebidos.setAutoCreateRowSorter(true);
        recebidos.adicionaLista(Arrays.asList(new ClasseSmsRecebidoTabela(false, 1, "11", "988887777", "Nova", "17/12/2026 10:30:00", "oi")));
        assertEquals(1, tabelaRecebidos.getRowCount());

        // a tabela de envio montada só com a lista desenha a marca e guarda o clique nela
        ClasseSmsEnvioTableModel envio = new ClasseSmsEnvioTableModel(Arrays.asList(new ClasseSmsEnvio(false, "11", "23456789")));
        JTable tabelaEnvio = new JTable(envio);
        // The renderer for the mark cell is prepared before editing, and the value set through the
        // table must still land in the model.
        tabelaEnvio.prepareRenderer(tabelaEnvio.getCellRenderer(0, 0), 0, 0);
        tabelaEnvio.setValueAt(true, 0, 0);
        assertEquals(true, envio.getValueAt(0, 0));
    }

    /**
     * Differs from clicarLinha in taking any column and always sending one click, and it moves to
     * the EDT itself.
     */
    private static void clicarCelulaAgenda(final JTable tabela, final int linha, final int coluna) throws Exception {
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                java.awt.Rectangle celula = tabela.getCellRect(linha, coluna, true);
                for (int tipo : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                    tabela.dispatchEvent(new MouseEvent(tabela, tipo, System.currentTimeMillis(), 0,
                            (int) celula.getCenterX(), (int) celula.getCenterY(), 1, false, MouseEvent.BUTTON1));
                }
            }
        });
    }

    @Test
    public void telefonesMarcadosNaAgendaVaoParaOEnvio() throws Exception {
        entrarNoModoSms("simples");
        TesteSoftCell.clicar((JMenuItem) TesteSoftCell.achar("jmSmIEnviarMensagem"));
        Thread.sleep(500);
        TesteSoftCell.clicar((JButton) TesteSoftCell.achar("btSmsAgendaPesquisa"));
        final JdAgendaPesquisa agenda = TesteSoftCell.aguardarJanela(JdAgendaPesquisa.class, 5000);
        final JTable tabela = TesteSoftCell.achar(agenda.getRootPane(), "tabAgeLisTelefones");
        final JButton adicionar = TesteSoftCell.achar(agenda.getRootPane(), "btAgeLisAdicionar");
        // The agenda of the "simples" model lists two phones.
        assertEquals(2, tabela.getRowCount());
        // passar o mouse sobre "Marcar todos" não desfaz a marca
        clicarCelulaAgenda(tabela, 0, 0);
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                ((javax.swing.JCheckBox) TesteSoftCell.achar(agenda.getRootPane(), "jCheckBox1")).getModel().setRollover(true);
            }
        });
        assertEquals(Boolean.TRUE, tabela.getValueAt(0, 0));
        // um clique no DDD não conta como marca: desmarcada a linha, nada resta para adicionar
        clicarCelulaAgenda(tabela, 0, 1);
        // The DDD click changes no mark, so this click on column 0 unmarks the row, and nothing is
        // left for Add.
        clicarCelulaAgenda(tabela, 0, 0);
        assertFalse(adicionar.isEnabled());
        // a pesquisa mostra as linhas sem marca
        clicarCelulaAgenda(tabela, 0, 0);
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                ((JTextField) TesteSoftCell.achar(agenda.getRootPane(), "txtAgeLisDdd")).setText("21");
                ((JButton) TesteSoftCell.achar(agenda.getRootPane(), "btAgeLisPesquisa")).doClick();
            }
        });
        // Filtering by DDD 21 leaves one row, the unmarked one, so Add stays disabled.
        assertEquals(1, tabela.getRowCount());
        assertFalse(adicionar.isEnabled());
        // limpar desmarcados deixa só a linha marcada, que vai para o envio
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                ((JTextField) TesteSoftCell.achar(agenda.getRootPane(), "txtAgeLisDdd")).setText("");
                ((JButton) TesteSoftCell.achar(agenda.getRootPane(), "btAgeLisPesquisa")).doClick();
            }
        });
        clicarCelulaAgenda(tabela, 0, 0);
        // Clearing the unmarked rows asks for two confirmations, and the pause lets the table
        // refresh before the count is checked.
        TesteSoftCell.clicar((JButton) TesteSoftCell.achar(agenda.getRootPane(), "btAgeLisLimparDesmarcados"));
        TesteSoftCell.responderDialogo("Sim", 5000);
        TesteSoftCell.responderDialogo("Sim", 5000);
        Thread.sleep(300);
        assertEquals(1, tabela.getRowCount());
        TesteSoftCell.clicar(adicionar);
        // The confirmation names the phone being added in the form "(DDD) number".
        assertEquals("Deseja incluir o telefone [ (11) 33335555 ] para enviar ?", TesteSoftCell.responderDialogo("Sim", 5000));
        TesteSoftCell.responderDialogo(null, 5000);
        TesteSoftCell.clicar((JButton) TesteSoftCell.achar(agenda.getRootPane(), "btAgeLisFechar"));
        JTable envio = TesteSoftCell.achar("tabSmsTelefone");
        assertEquals(1, envio.getRowCount());
        // The send table gets one row, with the number in column 2.
        assertEquals("33335555", envio.getValueAt(0, 2));
    }
}
