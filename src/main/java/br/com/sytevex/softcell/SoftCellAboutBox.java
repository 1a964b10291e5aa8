/*
 * Shows a modal, fixed-size dialog with the program title, the version and build strings read from
 * static fields of SoftCellApp, and the equipment text the caller passes in. The constructor
 * builds the form through initComponents, then fills the equipment label and makes Fechar the
 * default button. Enter, the Fechar button and the window close button all end in dispose, and no
 * state outside the dialog changes.
 */
package br.com.sytevex.softcell;

/**
 * Caixa "Sobre": titulo do programa, versao, build e o equipamento conectado.
 */
public class SoftCellAboutBox extends javax.swing.JDialog {

    /**
     * strEquipamento is shown exactly as given. initComponents must run first because it creates
     * lblEquipamentoValor, which is still null before that call.
     */
    public SoftCellAboutBox(java.awt.Frame parent, String strEquipamento) {
        super(parent);
        initComponents();
        lblEquipamentoValor.setText(strEquipamento);
        // As the root pane's default button, btFechar is triggered by the Enter key, and its
        // listener disposes the dialog.
        getRootPane().setDefaultButton(btFechar);
    }

    /**
     * Creates the labels and the button and sets their texts. It lays them out with GroupLayout,
     * and pack then sizes the dialog to the preferred sizes, since the user cannot resize it.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lblTitulo = new javax.swing.JLabel();
        lblVersao = new javax.swing.JLabel();
        lblVersaoValor = new javax.swing.JLabel();
        lblBuild = new javax.swing.JLabel();
        lblBuildValor = new javax.swing.JLabel();
        lblEquipamento = new javax.swing.JLabel();
        lblEquipamentoValor = new javax.swing.JLabel();
        btFechar = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE makes the window close button release the dialog the same way btFechar
        // does, so nothing is left hidden but alive.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Sobre");
        // Being modal, the dialog blocks input to the parent frame while it is shown, and a
        // caller's setVisible(true) returns only after the dialog closes.
        setModal(true);
        setName("aboutBox"); // NOI18N
        setResizable(false);

        // Font style 1 is bold; the title uses 14 points and the captions below use 11 points,
        // while the value labels keep the default font.
        lblTitulo.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblTitulo.setText("SoftCell - Software de Configura\u00e7\u00e3o ITCell");
        lblTitulo.setName("lblTitulo"); // NOI18N

        lblVersao.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lblVersao.setText("Vers\u00e3o:");
        lblVersao.setName("lblVersao"); // NOI18N

        // Version and build are copied into the labels once, when the form is built; later changes
        // to SoftCellApp.versao or SoftCellApp.build do not reach an open dialog.
        lblVersaoValor.setText(SoftCellApp.versao);
        lblVersaoValor.setName("lblVersaoValor"); // NOI18N

        lblBuild.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lblBuild.setText("Build:");
        lblBuild.setName("lblBuild"); // NOI18N

        lblBuildValor.setText(SoftCellApp.build);
        lblBuildValor.setName("lblBuildValor"); // NOI18N

        lblEquipamento.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lblEquipamento.setText("Equipamento:");
        lblEquipamento.setName("lblEquipamento"); // NOI18N

        // Left without text here because the constructor fills it after initComponents returns.
        lblEquipamentoValor.setName("lblEquipamentoValor"); // NOI18N

        btFechar.setText("Fechar");
        btFechar.setName("btFechar"); // NOI18N
        btFechar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btFecharActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the captions form one column and the values a second column 18 pixels to
        // its right, and the close button sits at the trailing edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lblTitulo)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lblVersao)
                            .addComponent(lblBuild)
                            .addComponent(lblEquipamento))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lblVersaoValor)
                            .addComponent(lblBuildValor)
                            .addComponent(lblEquipamentoValor)))
                    .addComponent(btFechar, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        // Vertically, each caption shares a baseline with its value, so the bold captions and
        // plain values line up row by row, with 18-pixel gaps around the block.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblTitulo)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblVersao)
                    .addComponent(lblVersaoValor))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblBuild)
                    .addComponent(lblBuildValor))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblEquipamento)
                    .addComponent(lblEquipamentoValor))
                .addGap(18, 18, 18)
                .addComponent(btFechar)
                .addContainerGap())
        );

        // pack has to come after both layout groups are set so that the computed size includes
        // every component.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only disposes the dialog; nothing else is reset or saved.
     */
    private void btFecharActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btFechar;
    private javax.swing.JLabel lblBuild;
    private javax.swing.JLabel lblBuildValor;
    private javax.swing.JLabel lblEquipamento;
    private javax.swing.JLabel lblEquipamentoValor;
    private javax.swing.JLabel lblTitulo;
    private javax.swing.JLabel lblVersao;
    private javax.swing.JLabel lblVersaoValor;
    // End of variables declaration//GEN-END:variables
}
