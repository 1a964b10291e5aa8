package br.com.sytevex.softcell;

import static org.junit.Assert.*;

import java.security.Permission;

import javax.swing.JButton;

import org.junit.Test;

public class SoftCellViewSairTest {

    /** Turns System.exit into an exception, so that the test outlives the program's exit. */
    private static class SemSaida extends SecurityManager {
        /**
         * The flag is set by whichever thread calls System.exit and read by the test thread, so it
         * is volatile.
         */
        volatile boolean saiu = false;

        @Override
        public void checkExit(int status) {
            saiu = true;
            // Throwing here stops the exit.
            throw new SecurityException("exit");
        }

        /**
         * Leaving this empty grants every other permission, so installing the manager affects only
         * exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void sairFechaAConexaoComOEquipamentoESai() throws Exception {
        SoftCellView view = TesteDispositivo.conectar("simples");
        // The log is cleared here, so entry 0 at the end is the first step sent after the click.
        TesteDispositivo.limparLog();
        SemSaida semSaida = new SemSaida();
        System.setSecurityManager(semSaida);
        try {
            TesteSoftCell.clicar((JButton) TesteSoftCell.achar("btSair"));
            assertEquals("Deseja fechar o software ?", TesteSoftCell.responderDialogo("Sim", 5000));
            // Polls up to 100 × 100 ms = 10 s for the port to close.
            for (int i = 0; i < 100 && view.getClasseMiddleware().getClasseComunicacao().getClasseSerial().isFlaConnect(); i++) {
                Thread.sleep(100);
            }
        } finally {
            // Removing the manager in finally lets the JVM exit normally afterwards, even when the
            // test fails.
            System.setSecurityManager(null);
        }
        assertTrue(semSaida.saiu);
        assertFalse(view.getClasseMiddleware().getClasseComunicacao().getClasseSerial().isFlaConnect());
        assertEquals("A", TesteDispositivo.log().get(0));
    }
}
