package br.com.sytevex.softcell.classes;

import static org.junit.Assert.*;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.TesteDispositivo;
import br.com.sytevex.softcell.TesteSoftCell;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ClasseArquivoTest {

    private SoftCellView view;

    @Before
    public void conectar() throws Exception {
        view = TesteDispositivo.conectar("simples");
    }

    @After
    public void desconectar() throws Exception {
        TesteDispositivo.desconectar();
    }

    @Test
    public void configuracaoSalvaECarregadaVoltaAoEquipamento() throws Exception {
        // The temporary file is deleted at once. While it is missing, length() is 0, so the loop
        // below waits up to 10 s for the save to write it.
        File arquivo = File.createTempFile("softcell", ".cfg");
        arquivo.delete();
        TesteSoftCell.clicar((JMenuItem) TesteSoftCell.achar("jmArqISalvar"));
        TesteSoftCell.escolherArquivo(arquivo);
        for (int i = 0; i < 100 && arquivo.length() == 0; i++) {
            Thread.sleep(100);
        }
        List<String> linhas = Files.readAllLines(arquivo.toPath(), StandardCharsets.UTF_8);
        assertEquals(Arrays.asList("4321", "1", "0", "300", "0", "120", "09", "1", "20", "200", "11", "0", "15", "4",
                "1", "3", "2", "1", "0", "1133335555", "1", "2122223333", "2"), linhas);

        // valores mudados no programa, em posicoes pares e impares
        ClasseItCell itCell = view.getClasseMiddleware().getClasseItCell();
        // These model values differ from the saved file. After loading, the asserts below expect
        // the file's 200, 11 and 3 back, not 500, 21 and 1.
        itCell.setNumFlashTempo(500);
        itCell.setNumDdd(21);
        itCell.setNumRXVolume(1);
        ClasseListas listas = view.getClasseMiddleware().getClasseListas();
        // With entry 1 removed, the load must send both agenda entries and restore "22223333" as
        // entry 1.
        listas.getAgendaEquipList().remove(1);
        assertEquals("Opera\u00e7\u00e3o realizada com sucesso.", carregar(arquivo));

        List<String> enviados = enviados();
        assertEquals(Arrays.asList("01", "4321", "4321", "02", "1", "04", "300", "05", "3", "#", "05", "1", "120",
                "06", "1", "1", "06", "2", "20", "08", "200", "09", "11", "10", "15", "11", "4", "12", "1", "13", "0",
                "14", "3", "15", "2", "16", "2", "17", "0", "07", "2", "01133335555*", "1", "#", "07", "2", "02122223333*", "2", "#"),
                enviados);
        assertEquals(200, itCell.getNumFlashTempo());
        assertEquals(11, itCell.getNumDdd());
        assertEquals(3, itCell.getNumRXVolume());
        // The agenda list refills after the dialog, so the test polls up to 5 s for two entries.
        for (int i = 0; i < 50 && listas.getAgendaEquipTotal() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals("22223333", listas.getAgendaEquip(1).getClasseTelefone().getNumTelefone());
    }

    @Test
    public void carregarConverteIdLigacoesEDigitosComoOsPaineis() throws Exception {
        File arquivo = File.createTempFile("softcell", ".cfg");
        // The file holds a three-digit PIN, "123". It is sent padded to "0123" twice, while
        // getNumPin keeps 123. Only the first 23 steps are compared.
        Files.write(arquivo.toPath(), "123\n0\n1\n0\n3\n0\n09\n1\n20\n200\n11\n0\n15\n4\n1\n6\n5\n1\n0\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("Opera\u00e7\u00e3o realizada com sucesso.", carregar(arquivo));

        // The ID and call values are sent in the panels' step form, not as the raw file lines. For
        // example, the file's 0 goes out as "2".
        assertEquals(Arrays.asList("01", "0123", "0123", "02", "2", "04", "***", "05", "3", "#", "05", "1", "**1", "05", "2",
                "09", "#", "05", "1", "**1", "06", "1", "1"), enviados().subList(0, 23));
        ClasseItCell itCell = view.getClasseMiddleware().getClasseItCell();
        assertEquals(123, itCell.getNumPin());
        assertEquals(0, itCell.getNumConfigurarId());
        assertEquals(1, itCell.getNumLigRecebida());
        assertEquals(3, itCell.getNumLigRealizar());
        assertEquals("09", itCell.getStrBfDigitosBloq().toString());
    }

    @Test
    public void arquivoQueNaoEConfiguracaoNaoEnviaNada() throws Exception {
        File arquivo = File.createTempFile("softcell", ".csv");
        // A semicolon-separated agenda line is not a configuration, so the load refuses it.
        Files.write(arquivo.toPath(), "11;33334444;1\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("O arquivo escolhido n\u00e3o \u00e9 uma configura\u00e7\u00e3o do equipamento.", carregar(arquivo));
        // The 1 s pause gives any stray send time to reach the log before it is checked as empty.
        Thread.sleep(1000);
        assertEquals("[]", enviados().toString());
    }

    /** Arquivo > Carregar do arquivo dado; devolve a mensagem que o programa mostra. */
    private static String carregar(File arquivo) throws Exception {
        // Clearing the log first means enviados holds only what this load sent.
        TesteDispositivo.limparLog();
        TesteSoftCell.clicar((JMenuItem) TesteSoftCell.achar("jmArqICarregar"));
        TesteSoftCell.escolherArquivo(arquivo);
        return TesteSoftCell.responderDialogo("OK", 60000);
    }

    /** Os passos que o simulador recebeu, sem os pedidos de sinal (NV) que o programa faz sozinho. */
    private static List<String> enviados() throws Exception {
        List<String> passos = TesteDispositivo.log();
        // removeAll drops every "NV" entry, however many signal requests came in.
        passos.removeAll(Arrays.asList("NV"));
        return passos;
    }
}
