package br.com.sytevex.softcell;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts the program once per test JVM, as SoftCellApp.main does, and finds its
 * components by name.
 */
public class TesteSoftCell {

    private static volatile SoftCellView view = null;
    private static final java.util.Set<JOptionPane> respondidos = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<JOptionPane, Boolean>());

    /** SoftCellApp as it is, keeping the view it shows so that tests can reach it. */
    public static class TesteApp extends SoftCellApp {
        @Override protected void startup() {
            SoftCellView softview = new SoftCellView(this);
            show(softview);
            view = softview;
        }
    }

    public static synchronized SoftCellView iniciar() throws Exception {
        if (view == null) {
            SoftCellApp.launch(TesteApp.class, new String[0]);
            long fim = System.currentTimeMillis() + 30000;
            while ((view == null || !view.getFrame().isShowing()) && System.currentTimeMillis() < fim) {
                Thread.sleep(100);
            }
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Component> T achar(Container raiz, String nome) {
        Component[] filhos = (raiz instanceof JMenu) ? ((JMenu) raiz).getMenuComponents() : raiz.getComponents();
        for (Component comp : filhos) {
            if (nome.equals(comp.getName())) {
                return (T) comp;
            }
            if (comp instanceof Container) {
                T achado = achar((Container) comp, nome);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    public static <T extends Component> T achar(String nome) {
        return achar(view.getFrame().getRootPane(), nome);
    }

    public static void noEdt(Runnable acao) throws Exception {
        SwingUtilities.invokeAndWait(acao);
    }

    /** Clicks a button on the event thread without waiting for what it opens. */
    public static void clicar(final AbstractButton botao) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                botao.doClick();
            }
        });
    }

    /**
     * Waits for a message dialog, answers it with the button whose text is given (or the first
     * one) and returns its message; null when none shows up in time.
     */
    public static String responderDialogo(String botao, long ms) throws Exception {
        long fim = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < fim) {
            for (Window janela : Window.getWindows()) {
                if (janela instanceof JDialog && janela.isShowing()) {
                    final JOptionPane painel = acharOptionPane((JDialog) janela);
                    final AbstractButton alvo = (painel == null) ? null : acharBotao(painel, botao);
                    if (alvo != null && !respondidos.contains(painel)) {
                        respondidos.add(painel);
                        String mensagem = String.valueOf(painel.getMessage());
                        noEdt(new Runnable() {
                            public void run() {
                                alvo.doClick();
                            }
                        });
                        return mensagem;
                    }
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static JOptionPane acharOptionPane(Container raiz) {
        return acharTipo(raiz, JOptionPane.class);
    }

    /** The first component of the given type under the container, or null. */
    private static <T> T acharTipo(Container raiz, Class<T> tipo) {
        for (Component comp : raiz.getComponents()) {
            if (tipo.isInstance(comp)) {
                return tipo.cast(comp);
            }
            if (comp instanceof Container) {
                T achado = acharTipo((Container) comp, tipo);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    /** Waits for a showing window of the given type; null when none shows up in time. */
    public static <T extends Window> T aguardarJanela(Class<T> tipo, long ms) throws Exception {
        long fim = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < fim) {
            for (Window janela : Window.getWindows()) {
                if (tipo.isInstance(janela) && janela.isShowing()) {
                    return tipo.cast(janela);
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Picks the file in the file chooser that the program shows, as a user would. */
    public static void escolherArquivo(final File arquivo) throws Exception {
        long fim = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < fim) {
            for (Window janela : Window.getWindows()) {
                final JFileChooser seletor = janela.isShowing() ? acharTipo(janela, JFileChooser.class) : null;
                if (seletor != null) {
                    noEdt(new Runnable() {
                        public void run() {
                            seletor.setSelectedFile(arquivo);
                            seletor.approveSelection();
                        }
                    });
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("nenhum seletor de arquivo");
    }

    private static AbstractButton acharBotao(Container raiz, String texto) {
        for (Component comp : raiz.getComponents()) {
            if (comp instanceof AbstractButton && (texto == null || texto.equals(((AbstractButton) comp).getText()))) {
                return (AbstractButton) comp;
            }
            if (comp instanceof Container) {
                AbstractButton achado = acharBotao((Container) comp, texto);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }
}
