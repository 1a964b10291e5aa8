/*
 * Shows the device signal level in a dialog and keeps asking for a new reading once per second
 * while the dialog is open. A Swing timer runs setMedidorSinalAtualizar on the event thread. Each
 * tick shows whatever dBm value and bar ClasseItCell currently hold, then, if the view is
 * connected and the communication queue is idle, queues a signal command and starts transmission
 * with the middleware as the receiver. So a stored reading appears on the tick after it arrives.
 * Closing by button or by window stops the timer and clears the view's active-meter flag before
 * disposing.
 */
package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.ClasseMiddleware;

/**
 * Medidor do nivel de sinal: enquanto aberto, pede o nivel ao equipamento (operacao 98) a cada
 * segundo e mostra o valor em dBm e a barra, como a barra de status do SoftCellView.
 */
public class JdMedidorSinal extends javax.swing.JDialog {

    /**
     * softview must be stored before the timer starts, because the first tick calls
     * setMedidorSinalAtualizar, which reads it at once.
     */
    public JdMedidorSinal(SoftCellView softview, boolean modal) {
        super(softview.getFrame(), modal);
        this.softview = softview;
        initComponents();
        setLocationRelativeTo(softview.getFrame());
        // The Swing timer fires on the event dispatch thread, so the callback can update the label
        // and the progress bar directly.
        tmMedidorSinal = new javax.swing.Timer(1000, new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setMedidorSinalAtualizar();
            }
        });
        // An initial delay of 0 makes the first reading request go out without waiting the first
        // full second; later ticks follow every 1000 ms.
        tmMedidorSinal.setInitialDelay(0);
        tmMedidorSinal.start();
    }

    /**
     * Mostra o ultimo nivel lido e pede o proximo, apenas com a fila de comandos vazia.
     */
    private void setMedidorSinalAtualizar() {
        ClasseMiddleware middleware = softview.getClasseMiddleware();
        lblMedidorSinalDbm.setText("" + middleware.getClasseItCell().getNumDbmValor() + " dBm");
        // Scales the bar reading against 31 to get a percentage: 31 gives 100 and 15 gives
        // 15*100/31 = 48 with integer division. Multiplying before dividing keeps small readings
        // from dropping to 0.
        pbMedidorSinal.setValue(middleware.getClasseItCell().getNumDbmBarra() * 100 / 31);
        // A request is queued only when the view is connected, nothing is being sent and the send
        // list is empty. A slow reply therefore never stacks several requests or mixes into
        // another command sequence.
        if (softview.isFlaConectado() && !middleware.getClasseComunicacao().isFlaEnviando()
                && middleware.getClasseComunicacao().getLstComandosEnviar().isEmpty()) {
            // One attempt with a limit of one means a missed reading is not retried here; the next
            // tick, a second later, asks again.
            middleware.getClasseComunicacao().setNumTentativas(1);
            middleware.getClasseComunicacao().setNumTentativasLimite(1);
            middleware.getClasseComandos().setComandoSinalDbm();
            // Starts transmission of the command just queued, with the middleware handling the
            // response.
            middleware.getClasseComunicacao().setClasseSerialRetorno(middleware);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lblMedidorSinal = new javax.swing.JLabel();
        pbMedidorSinal = new javax.swing.JProgressBar();
        lblMedidorSinalDbm = new javax.swing.JLabel();
        btMedidorSinalFechar = new javax.swing.JButton();

        // DO_NOTHING_ON_CLOSE leaves the close button to the window listener below, so closing
        // always passes through the same cleanup as Fechar.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Medidor de sinal");
        setName("medidorSinal"); // NOI18N
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                // Passing null as the event is harmless because the handler never reads it.
                btMedidorSinalFecharActionPerformed(null);
            }
        });

        lblMedidorSinal.setText("Sinal:");
        lblMedidorSinal.setName("lblMedidorSinal"); // NOI18N

        pbMedidorSinal.setName("pbMedidorSinal"); // NOI18N

        // Placeholder text until the first tick writes a value.
        lblMedidorSinalDbm.setText(" dBm");
        lblMedidorSinalDbm.setName("lblMedidorSinalDbm"); // NOI18N

        btMedidorSinalFechar.setText("Fechar");
        btMedidorSinalFechar.setName("btMedidorSinalFechar"); // NOI18N
        btMedidorSinalFechar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btMedidorSinalFecharActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblMedidorSinal)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pbMedidorSinal, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lblMedidorSinalDbm, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(btMedidorSinalFechar))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lblMedidorSinal)
                    .addComponent(pbMedidorSinal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblMedidorSinalDbm))
                .addGap(18, 18, 18)
                .addComponent(btMedidorSinalFechar)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The timer is stopped first so that no tick can queue another request after the dialog is
     * gone. setMedidorAtivo(false) tells the view that the meter is closed.
     */
    private void btMedidorSinalFecharActionPerformed(java.awt.event.ActionEvent evt) {
        tmMedidorSinal.stop();
        softview.setMedidorAtivo(false);
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btMedidorSinalFechar;
    private javax.swing.JLabel lblMedidorSinal;
    private javax.swing.JLabel lblMedidorSinalDbm;
    private javax.swing.JProgressBar pbMedidorSinal;
    // End of variables declaration//GEN-END:variables

    private SoftCellView softview = null;
    /**
     * Created in the constructor and used by the close handler to stop polling.
     */
    private javax.swing.Timer tmMedidorSinal = null;
}
