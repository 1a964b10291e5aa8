/*
 * Shows a fixed title and a one-line instruction, both centered, in a panel with no behavior
 * beyond its layout; initComponents builds the two labels and a GroupLayout that stacks them near
 * the top.
 */
package br.com.sytevex.softcell.tela;

/**
 * Painel inicial, mostrado enquanto nenhum equipamento esta conectado.
 */
public class PanInicial extends javax.swing.JPanel {

    public PanInicial() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lblTitulo = new javax.swing.JLabel();
        lblMensagem = new javax.swing.JLabel();

        setName("panInicial"); // NOI18N

        lblTitulo.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lblTitulo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblTitulo.setText("SoftCell - Software de Configura\u00e7\u00e3o ITCell");
        lblTitulo.setName("lblTitulo"); // NOI18N

        lblMensagem.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblMensagem.setText("Clique em Conectar para acessar o equipamento.");
        lblMensagem.setName("lblMensagem"); // NOI18N

        // Horizontally each label starts at 805 pixels wide and may stretch without limit, so with
        // centered text both stay centered at any panel width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(lblTitulo, javax.swing.GroupLayout.DEFAULT_SIZE, 805, Short.MAX_VALUE)
            .addComponent(lblMensagem, javax.swing.GroupLayout.DEFAULT_SIZE, 805, Short.MAX_VALUE)
        );
        // Vertically the title sits 160 pixels below the top and the message 18 pixels under it,
        // while the trailing gap prefers 220 pixels but absorbs any extra height, so both labels
        // keep their distance from the top when the window grows.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(160, 160, 160)
                .addComponent(lblTitulo)
                .addGap(18, 18, 18)
                .addComponent(lblMensagem)
                .addContainerGap(220, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel lblMensagem;
    private javax.swing.JLabel lblTitulo;
    // End of variables declaration//GEN-END:variables
}
