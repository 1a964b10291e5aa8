package br.com.sytevex.softcell.tela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.TesteDispositivo;
import br.com.sytevex.softcell.TesteSoftCell;
import br.com.sytevex.softcell.classes.ClasseAgenda;
import br.com.sytevex.softcell.classes.ClasseListas;
import br.com.sytevex.softcell.classes.ClasseTelefone;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * The agenda jobs run as a user runs them, against the device stand-in.
 */
public class PanAgendaTest {

    /**
     * view and listas are set by conectar and stay null in the sorting test, which never connects.
     */
    private SoftCellView view;
    private ClasseListas listas;

    private void conectar(String modelo) throws Exception {
        view = TesteDispositivo.conectar(modelo);
        listas = view.getClasseMiddleware().getClasseListas();
        // Clearing here keeps steps sent while connecting out of assertPassos and log().
        TesteDispositivo.limparLog();
    }

    /**
     * JUnit runs this even after a failure, so the next test's connect finds the port closed.
     */
    @After
    public void desconectar() throws Exception {
        TesteDispositivo.desconectar();
    }

    /**
     * The click runs later on the event thread, so a modal dialog it opens doesn't block the
     * caller.
     */
    private static void clicar(String nome) {
        AbstractButton botao = TesteSoftCell.achar(nome);
        TesteSoftCell.clicar(botao);
    }

    /**
     * The condition is checked before the deadline, so one already true returns at once. Otherwise
     * it polls every 200 ms for up to 30 s, and on failure the message includes the log received
     * so far.
     */
    private static void esperar(String oQue, java.util.concurrent.Callable<Boolean> condicao) throws Exception {
        long fim = System.currentTimeMillis() + 30000;
        while (!condicao.call()) {
            assertTrue("esperando " + oQue + "; log " + TesteDispositivo.log(), System.currentTimeMillis() < fim);
            Thread.sleep(200);
        }
    }

    /** The steps, in a row, that the stand-in received, and the device's answer shown. */
    private static void assertPassos(String... passos) throws Exception {
        // The steps must appear in a row and in order somewhere in the log, with anything allowed
        // before or after. For example, a log of NV, 07, 2, X, 1, # matches the steps 07, 2, X, 1,
        // #. After that, the success dialog must show.
        final List<String> lista = Arrays.asList(passos);
        esperar("os passos " + lista, new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() throws Exception {
                return Collections.indexOfSubList(TesteDispositivo.log(), lista) >= 0;
            }
        });
        assertEquals("Operação realizada com sucesso.", TesteSoftCell.responderDialogo("OK", 20000));
    }

    /**
     * Selecting through invokeAndWait puts the selection in place before the next queued click
     * reads it.
     */
    private static void selecionar(final int linha) throws Exception {
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                ((JTable) TesteSoftCell.achar("tbAgendaLista")).setRowSelectionInterval(linha, linha);
            }
        });
    }

    private void esperarTotal(final int total) throws Exception {
        esperar(total + " cadastros", new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                JTable tabela = TesteSoftCell.achar("tbAgendaLista");
                // The count is only accepted when the model list and the table rows agree.
                return listas.getAgendaEquipTotal() == total && tabela.getRowCount() == total;
            }
        });
    }

    private void esperarImportados(final int total) throws Exception {
        esperar(total + " importados", new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return ((JTable) TesteSoftCell.achar("tbAgendaCsv")).getRowCount() == total && listas.getAgendaPcTotal() == total;
            }
        });
    }

    /**
     * setText skips key input, so the mask's reaction to typing is not exercised here. The
     * nine-digit test types keys instead.
     */
    private static void digitar(final String campo, final String texto) throws Exception {
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                ((JTextField) TesteSoftCell.achar(campo)).setText(texto);
            }
        });
    }

    @Test
    public void cadastroEntraNaListaEUmRepetidoERecusado() throws Exception {
        conectar("simples");
        int total = listas.getAgendaEquipTotal();
        clicar("jmAgeICadastro");
        // "(11)3333-4444" is sent as "01133334444*": a 0, the DDD and the digits. The option
        // follows as its own step, the same shape the CSV test builds from ddd+tel/option.
        digitar("txfAgendaTelefone", "(11)3333-4444");
        clicar("btAgendaCadastroGravar");
        assertEquals("Deseja gravar as informações ?", TesteSoftCell.responderDialogo("Sim", 5000));
        assertPassos("07", "2", "01133334444*", "1", "#");
        clicar("jmAgeILista");
        esperarTotal(total + 1);

        // From here on the log covers only the two refused attempts.
        TesteDispositivo.limparLog();
        clicar("jmAgeICadastro");
        digitar("txfAgendaTelefone", "(11)3333-4444");
        clicar("btAgendaCadastroGravar");
        assertTrue(TesteSoftCell.responderDialogo("OK", 5000).contains("já existe"));
        // This relies on reopening the form leaving the phone field empty.
        clicar("jmAgeICadastro");
        clicar("btAgendaCadastroGravar");
        assertTrue(TesteSoftCell.responderDialogo("OK", 5000).contains("não pode ser vazio"));
        // After 1 s, the log must still hold no "2" entry, meaning no insert was sent.
        Thread.sleep(1000);
        assertFalse(TesteDispositivo.log().contains("2"));
    }

    @Test
    public void numeroDeNoveDigitosDigitadoAlargaOCampo() throws Exception {
        conectar("ramal");
        clicar("jmAgeICadastro");
        final javax.swing.JFormattedTextField campo = TesteSoftCell.achar("txfAgendaTelefone");
        // Typing from caret 0 with real key events lets the formatter widen the mask, which
        // setText would bypass. Each key code is VK_0 plus the digit; for example, '9' gives VK_0
        // + 9 = VK_9.
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                campo.setCaretPosition(0);
                for (char c : "11987651234".toCharArray()) {
                    int tecla = java.awt.event.KeyEvent.VK_0 + (c - '0');
                    campo.dispatchEvent(new java.awt.event.KeyEvent(campo, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, tecla, c));
                    campo.dispatchEvent(new java.awt.event.KeyEvent(campo, java.awt.event.KeyEvent.KEY_TYPED, 0, 0, java.awt.event.KeyEvent.VK_UNDEFINED, c));
                    campo.dispatchEvent(new java.awt.event.KeyEvent(campo, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0, tecla, c));
                }
            }
        });
        // Eleven typed digits give a five-digit prefix, "98765", instead of four.
        assertEquals("(11)98765-1234", campo.getText());
        clicar("btAgendaCadastroGravar");
        TesteSoftCell.responderDialogo("Sim", 5000);
        assertPassos("07", "2", "011987651234*", "1", "#");
    }

    @Test
    public void excluirImprimirELimparEsvaziamALista() throws Exception {
        conectar("simples");
        int total = listas.getAgendaEquipTotal();
        assertTrue(total >= 2);
        clicar("btAgenda");
        esperarTotal(total);
        // The entry is captured before deletion so its number can build the expected delete step.
        ClasseAgenda agenda = listas.getAgendaEquip(0);
        selecionar(0);
        clicar("btAgendaListaExcluir");
        assertEquals("Deseja excluir os números selecionados (1) ?", TesteSoftCell.responderDialogo("Sim", 5000));
        // The delete step carries the number but no option step, unlike an insert.
        assertPassos("07", "3", "0" + agenda.getClasseTelefone().getNumDdd() + agenda.getClasseTelefone().getNumTelefone() + "*", "#");
        esperarTotal(total - 1);

        clicar("btAgendaListaImprimir");
        // The print preview may take up to 30 s to open. It is disposed so it doesn't stay open.
        JfVisualizarImpressao visualizacao = TesteSoftCell.aguardarJanela(JfVisualizarImpressao.class, 30000);
        assertNotNull("a visualização da impressão", visualizacao);
        visualizacao.dispose();

        TesteDispositivo.limparLog();
        clicar("jmAgeILimpar");
        assertEquals("Deseja limpar a agenda do equipamento ?", TesteSoftCell.responderDialogo("Sim", 5000));
        // Clearing the whole agenda takes only these three steps and empties the list.
        assertPassos("07", "1", "#");
        esperarTotal(0);
    }

    @Test
    public void csvExportadoVoltaNaImportacao() throws Exception {
        conectar("simples");
        List<String> esperado = new ArrayList<String>();
        for (ClasseAgenda agenda : listas.getAgendaEquipList()) {
            esperado.add(agenda.getClasseTelefone().getNumDdd() + agenda.getClasseTelefone().getNumTelefone() + "/" + agenda.getNumOpcao());
        }
        assertTrue(esperado.size() >= 2);
        // createTempFile creates the file, so the later export writes into an existing path.
        File arquivo = File.createTempFile("agenda", ".csv");
        // A file in a folder that isn't there: the error shows, and no export is announced.
        clicar("jmAgeIArqCsvExportar");
        // The ".d" folder is never created, so the write fails.
        TesteSoftCell.escolherArquivo(new File(arquivo.getPath() + ".d", "agenda.csv"));
        assertTrue(TesteSoftCell.responderDialogo("OK", 5000).startsWith("File error"));
        // A second dialog within 1 s would mean a success message followed the error, and none may
        // appear.
        assertNull(TesteSoftCell.responderDialogo("OK", 1000));

        clicar("jmAgeIArqCsvExportar");
        TesteSoftCell.escolherArquivo(arquivo);
        assertNotNull(TesteSoftCell.responderDialogo("OK", 5000));

        // Emptying the PC list first makes the import count start at zero.
        listas.setAgendaPcLimpar();
        clicar("jmAgeIArqCsvImportar");
        TesteSoftCell.escolherArquivo(arquivo);
        esperarImportados(esperado.size());
        List<String> importado = new ArrayList<String>();
        for (ClasseAgenda agenda : listas.getAgendaPcList()) {
            importado.add(agenda.getClasseTelefone().getNumDdd() + agenda.getClasseTelefone().getNumTelefone() + "/" + agenda.getNumOpcao());
        }
        // Import keeps the exported order, so the lists must match element by element.
        assertEquals(esperado, importado);

        // The SMS agenda search fills the same PC list; what is saved is what the CSV table shows.
        listas.setAgendaPcLimpar();
        clicar("btAgendaCsvGravar");
        assertTrue(TesteSoftCell.responderDialogo("Sim", 5000).startsWith("Deseja gravar os " + esperado.size()));
        String[] primeiro = esperado.get(0).split("/");
        // The first row is sent as 0+DDD+number+"*", then its option, then "#".
        assertPassos("07", "2", "0" + primeiro[0] + "*", primeiro[1], "#");
        arquivo.delete();
    }

    @Test
    public void linhaQueNaoECadastroEAvisadaENaoVaiParaALista() throws Exception {
        conectar("simples");
        File arquivo = File.createTempFile("agenda", ".csv");
        java.io.FileWriter escrita = new java.io.FileWriter(arquivo);
        escrita.write("11,33334444,1\r\nDDD,Telefone,Opcao\r\n11,3333,1\r\n");
        escrita.close();
        clicar("jmAgeIArqCsvImportar");
        TesteSoftCell.escolherArquivo(arquivo);
        String aviso = TesteSoftCell.responderDialogo("OK", 5000);
        assertTrue(aviso, aviso.contains("Linha 2") && aviso.contains("Linha 3") && !aviso.contains("Linha 1"));
        assertEquals(1, listas.getAgendaPcTotal());
        arquivo.delete();
    }

    @Test
    public void pegPlusCadastroPorApartamentoEExclusao() throws Exception {
        conectar("peg");
        int total = listas.getAgendaEquipTotal();
        clicar("jmAgeICadastro");
        digitar("txfAgendaApartamento", "907");
        digitar("txfAgendaTelefone", "(11)3333-4444");
        digitar("txfAgendaTelefone2", "(21)5555-6666");
        clicar("btAgendaCadastroGravar");
        assertEquals("Deseja gravar as informações ?", TesteSoftCell.responderDialogo("Sim", 5000));
        // In the "peg" model, steps carry no leading 0 and no option step. The last phone ends in
        // "#" instead of a separate "#" step.
        assertPassos("07", "2", "907*", "1133334444*", "2155556666#");
        clicar("jmAgeILista");
        esperarTotal(total + 1);
        // With total + 1 rows, index total is the new row, and column 0 shows the apartment.
        assertEquals("907", ((JTable) TesteSoftCell.achar("tbAgendaLista")).getValueAt(total, 0));

        TesteDispositivo.limparLog();
        selecionar(total);
        clicar("btAgendaListaExcluir");
        TesteSoftCell.responderDialogo("Sim", 5000);
        // Deleting sends only the apartment, with no "*", then "#".
        assertPassos("07", "3", "907", "#");
        esperarTotal(total);
    }

    @Test
    public void pegPlusCsvExportadoVoltaComOsDoisTelefones() throws Exception {
        conectar("peg");
        int total = listas.getAgendaEquipTotal();
        assertTrue(total >= 2);
        // The reference to the telephone is kept, so its values can still build the expected steps
        // after Limpar empties the list.
        ClasseTelefone telefone = listas.getAgendaEquip(0).getClasseTelefone();
        File arquivo = File.createTempFile("agenda", ".csv");
        clicar("jmAgeIArqCsvExportar");
        TesteSoftCell.escolherArquivo(arquivo);
        TesteSoftCell.responderDialogo("OK", 5000);
        clicar("jmAgeILimpar");
        TesteSoftCell.responderDialogo("Sim", 5000);
        assertPassos("07", "1", "#");
        esperarTotal(0);

        clicar("jmAgeIArqCsvImportar");
        TesteSoftCell.escolherArquivo(arquivo);
        // Importing must bring back every exported entry.
        esperarImportados(total);
        // Clearing the log here means assertPassos matches the import's write, not the earlier
        // Limpar.
        TesteDispositivo.limparLog();
        clicar("btAgendaCsvGravar");
        TesteSoftCell.responderDialogo("Sim", 5000);
        assertPassos("07", "2", telefone.getApartamento() + "*", telefone.getNumDdd() + telefone.getNumTelefone() + "*",
                telefone.getNumDdd2() + telefone.getNumTelefone2() + "#");
        clicar("jmAgeILista");
        esperarTotal(total);
        assertEquals(telefone.getApartamento(), listas.getAgendaEquip(0).getClasseTelefone().getApartamento());
        assertEquals(telefone.getNumTelefone2(), listas.getAgendaEquip(0).getClasseTelefone().getNumTelefone2());
        // The export item is enabled again once the list has been reloaded.
        assertTrue(((AbstractButton) TesteSoftCell.achar("jmAgeIArqCsvExportar")).isEnabled());
        arquivo.delete();
    }

    @Test
    public void cadastrosOrdenadosPorOpcaoEDepoisPorTelefone() {
        List<ClasseAgenda> lista = new ArrayList<ClasseAgenda>(Arrays.asList(new ClasseAgenda("21", "22223333", 2),
                new ClasseAgenda("11", "44445555", 1), new ClasseAgenda("11", "33335555", 1)));
        // The two option-1 entries come first, 33335555 before 44445555, and then the option-2
        // entry.
        Collections.sort(lista);
        List<String> ordem = new ArrayList<String>();
        for (ClasseAgenda agenda : lista) {
            ordem.add(agenda.getClasseTelefone().getNumDdd() + agenda.getClasseTelefone().getNumTelefone() + "/" + agenda.getNumOpcao());
        }
        assertEquals(Arrays.asList("1133335555/1", "1144445555/1", "2122223333/2"), ordem);
        // The TreeSet keeps all 3 entries, so compareTo separates distinct entries. contains finds
        // a new but equal object through compareTo.
        java.util.TreeSet<ClasseAgenda> ordenados = new java.util.TreeSet<ClasseAgenda>(lista);
        assertEquals(3, ordenados.size());
        assertTrue(ordenados.contains(new ClasseAgenda("11", "33335555", 1)));
        // indexOf uses equals, so a new object with the same fields is found at its sorted index,
        // 1.
        assertEquals(1, lista.indexOf(new ClasseAgenda("11", "44445555", 1)));
    }
}
