package br.com.sytevex.softcell;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;

import br.com.sytevex.softcell.classes.ClasseMiddleware;

/**
 * Test helper: runs the device stand-in (stubs/DispositivoSerial.java) on a pty made by socat, and
 * connects the program to it through its own screens, as a user does.
 */
public class TesteDispositivo {

    public static final String SENHA = "1234";
    private static final String PID = java.lang.management.ManagementFactory.getRuntimeMXBean().getName().split("@")[0];
    private static final File PASTA = new File(System.getProperty("java.io.tmpdir"), "softcell-teste-" + PID);
    /** Named after the test JVM, since serial lock files go by the port's name. */
    public static final String PORTA = new File(PASTA, "ttySC" + PID).getPath();
    private static final File LOG = new File(PASTA, "dispositivo.log");
    private static Process dispositivo = null;
    private static String modeloAtual = null;
    private static int linhasLidas = 0;

    static {
        PASTA.mkdirs();
        System.setProperty("gnu.io.rxtx.SerialPorts", PORTA);
    }

    /** Starts the stand-in for the model (simples, peg, sigame, ramal, 3gmax) and connects. */
    public static SoftCellView conectar(String modelo) throws Exception {
        SoftCellView view = iniciarAtePainelSenha(modelo);
        digitarSenha(SENHA);
        String mensagem = TesteSoftCell.responderDialogo("OK", 20000);
        if (mensagem == null || !view.isFlaConectado()) {
            throw new IllegalStateException("sem conexao: " + mensagem);
        }
        // The status bar asks for the signal level a second after connecting; waiting for it keeps
        // that request out of the test's own steps.
        for (int i = 0; i < 100 && !log().contains("NV"); i++) {
            Thread.sleep(100);
        }
        aguardarFimEnvio();
        return view;
    }

    /** Starts the stand-in and goes as far as the password panel (operation 990 answered). */
    public static SoftCellView iniciarAtePainelSenha(String modelo) throws Exception {
        final SoftCellView view = TesteSoftCell.iniciar();
        desconectar();
        iniciarDispositivo(modelo);
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                ((JButton) TesteSoftCell.achar("btConectar")).doClick();
                ((JComboBox) TesteSoftCell.achar("cboConexaoPortaPorta")).setSelectedItem(PORTA);
            }
        });
        TesteSoftCell.clicar((JButton) TesteSoftCell.achar("btConexaoPortaConectar"));
        if (!aguardar(TesteSoftCell.achar("senha"), 20000)) {
            throw new IllegalStateException("o equipamento nao respondeu ao inicio (990)");
        }
        return view;
    }

    public static void digitarSenha(final String senha) throws Exception {
        TesteSoftCell.noEdt(new Runnable() {
            public void run() {
                ((JPasswordField) TesteSoftCell.achar("txfConexaoSenha")).setText(senha);
            }
        });
        TesteSoftCell.clicar((JButton) TesteSoftCell.achar("btConexaoSenhaAcessar"));
    }

    /** Disconnects through the Desconectar button, when connected, and waits for the port to close. */
    public static void desconectar() throws Exception {
        SoftCellView view = TesteSoftCell.iniciar();
        ClasseMiddleware middleware = view.getClasseMiddleware();
        aguardarFimEnvio();
        if (middleware.getClasseComunicacao().getClasseSerial().isFlaConnect()) {
            TesteSoftCell.clicar((JButton) TesteSoftCell.achar("btConectar"));
            TesteSoftCell.responderDialogo("Sim", 5000);
            long fim = System.currentTimeMillis() + 20000;
            while (middleware.getClasseComunicacao().getClasseSerial().isFlaConnect() && System.currentTimeMillis() < fim) {
                Thread.sleep(100);
            }
        }
    }

    /** Waits until the program has no step queued or being sent, and no task running. */
    public static void aguardarFimEnvio() throws Exception {
        SoftCellView view = TesteSoftCell.iniciar();
        ClasseMiddleware middleware = view.getClasseMiddleware();
        org.jdesktop.application.TaskService tarefas = view.getApplication().getContext().getTaskService();
        long fim = System.currentTimeMillis() + 60000;
        while ((middleware.getClasseComunicacao().isFlaEnviando() || !middleware.getClasseComunicacao().getLstComandosEnviar().isEmpty()
                || !tarefas.getTasks().isEmpty()) && System.currentTimeMillis() < fim) {
            Thread.sleep(100);
        }
    }

    private static boolean aguardar(java.awt.Component comp, long ms) throws Exception {
        long fim = System.currentTimeMillis() + ms;
        while (!comp.isVisible() && System.currentTimeMillis() < fim) {
            Thread.sleep(100);
        }
        return comp.isVisible();
    }

    private static synchronized void iniciarDispositivo(String modelo) throws Exception {
        if (dispositivo != null && dispositivo.isAlive() && modelo.equals(modeloAtual)) {
            return;
        }
        if (dispositivo != null) {
            dispositivo.destroy();
            dispositivo.waitFor();
        }
        new File(PORTA).delete();
        LOG.delete();
        linhasLidas = 0;
        dispositivo = new ProcessBuilder("socat", "PTY,link=" + PORTA + ",raw,echo=0",
                "EXEC:java stubs/DispositivoSerial.java stubs/dispositivo.properties " + modelo + " " + LOG.getPath())
                .redirectErrorStream(true).redirectOutput(new File(PASTA, "socat.log")).start();
        modeloAtual = modelo;
        // The stand-in creates its log once it runs.
        for (int i = 0; i < 300 && !(new File(PORTA).exists() && LOG.exists()); i++) {
            Thread.sleep(100);
        }
    }

    static {
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                if (dispositivo != null) {
                    dispositivo.destroy();
                }
            }
        });
    }

    /** The steps the stand-in received since the last limparLog, one an entry. */
    public static List<String> log() throws Exception {
        List<String> linhas = LOG.exists() ? Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>();
        return new ArrayList<String>(linhas.subList(Math.min(linhasLidas, linhas.size()), linhas.size()));
    }

    public static void limparLog() throws Exception {
        linhasLidas = LOG.exists() ? Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8).size() : 0;
    }
}
