package br.com.sytevex.softcell.tela;

import static org.junit.Assert.*;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.TesteDispositivo;
import br.com.sytevex.softcell.TesteSoftCell;

import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * SMS pelo programa contra o aparelho simulado: caixa de entrada, envio e exclusão.
 */
public class PanSmsTest {

    private JTable caixa;

    @Before
    public void entrarNoModoSms() throws Exception {
        SoftCellView view = TesteDispositivo.conectar("simples");
        TesteDispositivo.limparLog();
        TesteSoftCell.clicar((JMenuItem) TesteSoftCell.achar("jmSmICaixaEntrada"));
        caixa = TesteSoftCell.achar("tabSmsCaixaEntrada");
        assertTrue(recebeu("AT+CPMS?"));
        final java.util.List<Object> fila = view.getClasseMiddleware().getClasseComunicacao().getLstComandosEnviar();
        assertTrue(esperar(new Callable<Boolean>() {
            public Boolean call() {
                return fila.isEmpty() && caixa.getRowCount() >= 2;
            }
        }));
    }

    @After
    public void sair() throws Exception {
        TesteDispositivo.desconectar();
    }

    private static boolean esperar(Callable<Boolean> condicao) throws Exception {
        for (int i = 0; i < 600; i++) {
            if (condicao.call()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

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

    @Test
    public void modoSmsListaAsMensagensDoAparelho() throws Exception {
        assertTrue(recebeu("AT+CMGR=3,1"));
        // sair do painel SMS volta o aparelho ao modo de programação
        TesteSoftCell.clicar((JMenuItem) TesteSoftCell.achar("jmLinIInformacoes"));
        assertTrue(recebeu("1234"));
        assertTrue(((JButton) TesteSoftCell.achar("btAgenda")).isEnabled());
    }

    @Test
    public void mensagemEnviadaChegaComoCmgsComOTexto() throws Exception {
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
        assertTrue(recebeu("Teste envio"));
    }

    @Test
    public void mensagemExcluidaSaiDaLista() throws Exception {
        final int linhas = caixa.getRowCount();
        final int id = (Integer) caixa.getValueAt(0, 1);
        // marca a primeira mensagem com o mouse, como o usuário
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                java.awt.Rectangle celula = caixa.getCellRect(0, 0, true);
                for (int tipo : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                    caixa.dispatchEvent(new MouseEvent(caixa, tipo, System.currentTimeMillis(), 0,
                            (int) celula.getCenterX(), (int) celula.getCenterY(), 1, false, MouseEvent.BUTTON1));
                }
            }
        });
        TesteSoftCell.clicar((JButton) TesteSoftCell.achar("btSmsExcluirMsgRecebida"));
        TesteSoftCell.responderDialogo("Sim", 5000);
        TesteSoftCell.responderDialogo("Sim", 5000);
        assertEquals("Mensagem(ns) SMS excluída(s) com sucesso !!", TesteSoftCell.responderDialogo(null, 10000));
        assertTrue(recebeu("AT+CMGD=" + id));
        assertEquals(linhas - 1, caixa.getRowCount());
    }
}
