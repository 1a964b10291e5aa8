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
    private static final File PASTA = new File(System.getProperty("java.io.tmpdir"), "softcell-teste-" + java.lang.management.ManagementFactory.getRuntimeMXBean().getName().split("@")[0]);
    public static final String PORTA = new File(PASTA, "tty").getPath();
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
        aguardar(TesteSoftCell.achar("senha"), 20000);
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
        if (middleware.getClasseComunicacao().getClasseSerial().isFlaConnect()) {
            aguardarFimEnvio();
            TesteSoftCell.clicar((JButton) TesteSoftCell.achar("btConectar"));
            TesteSoftCell.responderDialogo("Sim", 5000);
            long fim = System.currentTimeMillis() + 20000;
            while (middleware.getClasseComunicacao().getClasseSerial().isFlaConnect() && System.currentTimeMillis() < fim) {
                Thread.sleep(100);
            }
        }
    }

    /** Waits until the program has no step queued or being sent. */
    public static void aguardarFimEnvio() throws Exception {
        ClasseMiddleware middleware = TesteSoftCell.iniciar().getClasseMiddleware();
        long fim = System.currentTimeMillis() + 60000;
        while ((middleware.getClasseComunicacao().isFlaEnviando() || !middleware.getClasseComunicacao().getLstComandosEnviar().isEmpty())
                && System.currentTimeMillis() < fim) {
            Thread.sleep(100);
        }
    }

    private static void aguardar(java.awt.Component comp, long ms) throws Exception {
        long fim = System.currentTimeMillis() + ms;
        while (!comp.isVisible() && System.currentTimeMillis() < fim) {
            Thread.sleep(100);
        }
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
        dispositivo = new ProcessBuilder("socat", "PTY,link=" + PORTA + ",raw,echo=0",
                "EXEC:java stubs/DispositivoSerial.java stubs/dispositivo.properties " + modelo + " " + LOG.getPath())
                .redirectErrorStream(true).redirectOutput(new File(PASTA, "socat.log")).start();
        modeloAtual = modelo;
        for (int i = 0; i < 100 && !new File(PORTA).exists(); i++) {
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
