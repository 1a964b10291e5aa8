package br.com.sytevex.softcell.tela;

import static org.junit.Assert.*;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.TesteDispositivo;
import br.com.sytevex.softcell.TesteSoftCell;
import br.com.sytevex.softcell.classes.ClasseItCell;
import br.com.sytevex.softcell.classes.ClasseMiddleware;
import br.com.sytevex.softcell.classes.com.ClasseComunicacao;
import br.com.sytevex.softcell.classes.com.ClasseSerial;
import br.com.sytevex.softcell.util.FrmProgress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * The configuration panel against the device stand-in: each tab as the user reaches it, the steps
 * that reach the device and the values that the program keeps afterwards.
 */
public class PanConfiguracaoTest {

    private SoftCellView view;
    private ClasseItCell itCell;

    private void conectar(String modelo) throws Exception {
        view = TesteDispositivo.conectar(modelo);
        itCell = view.getClasseMiddleware().getClasseItCell();
        // The signal poll starts one second after the connection; let it pass before the port closes
        Thread.sleep(1500);
        TesteDispositivo.aguardarFimEnvio();
    }

    @After
    public void desconectar() throws Exception {
        TesteDispositivo.desconectar();
    }

    @Test
    public void informacoesMostramEGravamOsValoresDoEquipamento() throws Exception {
        conectar("3gmax");
        abrir("btConfiguracao");
        // 3gmax: callback 20, flash 100 (shown doubled), dial 2000 (shown as 4), technology 2, a Flex
        assertEquals("20", texto("txfConfInfoRetorno"));
        assertEquals("200", texto("txfConfInfoFlash"));
        assertEquals("4", texto("txfConfInfoDiscagem"));
        assertEquals(2, ((JComboBox) TesteSoftCell.achar("cboConfInfoTecnologia")).getSelectedIndex());

        escrever("txfConfInfoRetorno", "30");
        escrever("txfConfInfoDiscagem", "5");
        escrever("txfConfInfoFlash", "300");
        escrever("txfConfInfoVolumeRX", "2");
        escrever("txfConfInfoVolumeTX", "3");
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                ((JComboBox) TesteSoftCell.achar("cboConfInfoTecnologiaEco")).setSelectedIndex(3);
                ((JComboBox) TesteSoftCell.achar("cboConfInfoInvPolaridade")).setSelectedIndex(1);
                ((JComboBox) TesteSoftCell.achar("cboConfInfoRoaming")).setSelectedIndex(0);
                ((JComboBox) TesteSoftCell.achar("cboConfInfoTecnologia")).setSelectedIndex(1);
            }
        });
        assertEquals("Operação realizada com sucesso.", gravar("btConfInfoGravar"));

        // On a Flex the echo goes out one up and the volumes on the reversed 1 to 4 scale; the
        // technology goes once, at the end of the information steps
        assertEquals(Arrays.asList("06", "2", "30", "11", "5", "08", "300", "16", "4", "15", "2",
                "12", "0", "14", "3", "17", "1", "18", "1"), passos());
        assertEquals(30, itCell.getNumCallBackTempo());
        assertEquals(5, itCell.getNumDiscagemTempo());
        assertEquals(300, itCell.getNumFlashTempo());
        assertEquals(3, itCell.getNumTecnologiaEco());
        assertEquals(1, itCell.getNumInvPolaridade());
        assertEquals(0, itCell.getNumRoaming());
        assertEquals(3, itCell.getNumRXVolume());
        assertEquals(2, itCell.getNumTXVolume());
        assertEquals(1, itCell.getNumTecnologia());

        escrever("txfConfInfoRetorno", "");
        abrir("jmConfIInformacoes");
        assertEquals("30", texto("txfConfInfoRetorno"));
        assertEquals("2", texto("txfConfInfoVolumeRX"));
    }

    @Test
    public void pinGravado() throws Exception {
        conectar("3gmax");
        abrir("jmConfIPin");
        assertEquals("4321", texto("txfConfPin"));
        escrever("txfConfPin", "1357");
        assertEquals("Operação realizada com sucesso.", gravar("btConfPinGravar"));
        assertEquals(Arrays.asList("01", "1357", "1357"), passos());
        assertEquals(1357, itCell.getNumPin());
    }

    @Test
    public void pinIncompletoNaoEnviaNada() throws Exception {
        conectar("3gmax");
        abrir("jmConfIPin");
        escrever("txfConfPin", "12");
        TesteDispositivo.limparLog();
        TesteSoftCell.clicar((AbstractButton) TesteSoftCell.achar("btConfPinGravar"));
        assertTrue(TesteSoftCell.responderDialogo("OK", 5000).startsWith("O PIN deve ter 4 dígitos."));
        Thread.sleep(1000);
        assertEquals(Collections.emptyList(), passos());
        assertEquals(4321, itCell.getNumPin());
    }

    @Test(timeout = 20000)
    public void pinComALeituraFalhandoSempreEsgotaAsTentativas() throws Exception {
        ClasseMiddleware middleware = TesteSoftCell.iniciar().getClasseMiddleware();
        ClasseComunicacao comunicacao = middleware.getClasseComunicacao();
        ClasseSerial porta = comunicacao.getClasseSerial();
        // A port that fails on every read of the reply, as one unplugged during it
        ClasseSerial serial = new ClasseSerial(comunicacao) {
            @Override
            public StringBuffer getStringBufferRetorno(int tamanho, int tOut) {
                throw new IllegalStateException("porta desconectada");
            }
        };
        serial.setClasseSerialObserver(new FrmProgress(TesteSoftCell.iniciar()));
        comunicacao.setClasseSerial(serial);
        comunicacao.setClasseMiddleware(middleware);
        try {
            comunicacao.setNumTentativasLimite(10);
            middleware.getClasseComandos().setComandoPin("1357");
            comunicacao.setClasseSerialBypass();
        } finally {
            comunicacao.setClasseSerial(porta);
        }
        assertTrue(comunicacao.getLstComandosEnviar().isEmpty());
        assertFalse(comunicacao.isFlaEnviando());
    }

    @Test
    public void senhaAlteradaPedeNovoAcesso() throws Exception {
        conectar("3gmax");
        abrir("jmConfISenha");
        escrever("pwdConfSenhaNova", "5678");
        escrever("pwdConfSenhaConfirmar", "5678");
        assertEquals("Vai ser necessário acessar novamente \npara entrar com a nova senha.", gravar("btConfSenhaGravar"));
        assertEquals(Arrays.asList("03", "5678", "5678", "A"), passos());
        assertEquals("5678", itCell.getStrSenha());
        // The port is closed: no signal poll may follow into the next connection
        assertFalse(view.isFlaConectado());
    }

    @Test
    public void resetFechaAConexao() throws Exception {
        conectar("3gmax");
        abrir("jmConfIReset");
        assertEquals("Operação realizada com sucesso.", gravar("btConfReset"));
        assertEquals(Arrays.asList("99", "#"), passos());
        assertFalse(view.isFlaConectado());
    }

    /** Clicks a button or menu item and waits until the event thread has handled it. */
    private static void abrir(String nome) throws Exception {
        TesteSoftCell.clicar((AbstractButton) TesteSoftCell.achar(nome));
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
            }
        });
    }

    private static String texto(String nome) {
        return ((JTextField) TesteSoftCell.achar(nome)).getText();
    }

    private static void escrever(final String nome, final String texto) throws Exception {
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                ((JTextField) TesteSoftCell.achar(nome)).setText(texto);
            }
        });
    }

    /** Clicks the button, confirms, and returns the program's message once the device answered. */
    private static String gravar(String botao) throws Exception {
        TesteDispositivo.limparLog();
        TesteSoftCell.clicar((AbstractButton) TesteSoftCell.achar(botao));
        assertNotNull(TesteSoftCell.responderDialogo("Sim", 5000));
        return TesteSoftCell.responderDialogo("OK", 30000);
    }

    /** The steps the stand-in received, without the signal polls that may fall in between. */
    private static List<String> passos() throws Exception {
        List<String> passos = new ArrayList<String>(TesteDispositivo.log());
        passos.removeAll(Collections.singleton("NV"));
        return passos;
    }
}
