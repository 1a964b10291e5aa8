/*
 * Shows one received SMS, held in a ClasseSmsRecebidoTabela row, in a read-only dialog: the sender
 * as DDD and phone, the date-time and the message text. The constructor fills the fields once from
 * the row. When flaBotoes is true, the Responder and Excluir buttons are shown; both dispose the
 * dialog and hand the same row back to the PanSms panel, either to open the send screen or, after
 * a confirmation, to delete it from the inbox. Fechar and the window close button only dispose the
 * dialog.
 */
package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.ClasseSmsRecebidoTabela;
import br.com.sytevex.softcell.util.clsUtil;

import javax.swing.JOptionPane;

/**
 * Mensagem SMS recebida: remetente, data-hora e texto. Com flaBotoes, responder e excluir.
 */
public class JdSmsMensagem extends javax.swing.JDialog {

    /**
     * The references are stored before initComponents, while the row is read only after it,
     * because the text fields exist only once initComponents has run.
     */
    public JdSmsMensagem(SoftCellView softview, PanSms panSms, boolean modal, ClasseSmsRecebidoTabela tabelaSmsMensagem, boolean flaBotoes) {
        super(softview.getFrame(), modal);
        this.softview = softview;
        this.panSms = panSms;
        this.tabelaSmsMensagem = tabelaSmsMensagem;
        initComponents();
        // The title copies the main frame's title at this moment; if the frame title changes
        // later, an open dialog keeps the old one.
        this.setTitle("Mensagem SMS - " + this.softview.getFrame().getTitle());
        // campos da mensagem
        txfSmsMensagemRemetente.setText(tabelaSmsMensagem.getStrDdd() + " " + tabelaSmsMensagem.getStrTelefone());
        // The date-time string is shown as stored in the row, with no formatting.
        txfSmsMensagemDataHora.setText(tabelaSmsMensagem.getStrDataHora());
        // trim removes surrounding whitespace for display only; the row itself keeps the text
        // unchanged for reply or delete.
        txaSmsMensagemTexto.setText(tabelaSmsMensagem.getStrMensagem().trim());
        // setText can leave the caret at the end of the text, which would scroll a long message to
        // its bottom; putting it back at 0 opens the view at the first line.
        txaSmsMensagemTexto.setCaretPosition(0);
        // responder e excluir somente quando aberta pela caixa de entrada
        btSmsMensagemResponder.setVisible(flaBotoes);
        // setVisible(false) also takes the buttons out of the GroupLayout, so with flaBotoes false
        // only Fechar remains at the trailing edge.
        btSmsMensagemExcluir.setVisible(flaBotoes);
        // Positioning is delegated to clsUtil.CentralizarDialog, and it runs after pack, called in
        // initComponents, has fixed the dialog size.
        new clsUtil().CentralizarDialog(this);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lblSmsMensagemRemetente = new javax.swing.JLabel();
        txfSmsMensagemRemetente = new javax.swing.JTextField();
        lblSmsMensagemDataHora = new javax.swing.JLabel();
        txfSmsMensagemDataHora = new javax.swing.JTextField();
        lblSmsMensagemTexto = new javax.swing.JLabel();
        spSmsMensagemTexto = new javax.swing.JScrollPane();
        txaSmsMensagemTexto = new javax.swing.JTextArea();
        btSmsMensagemResponder = new javax.swing.JButton();
        btSmsMensagemExcluir = new javax.swing.JButton();
        btSmsMensagemFechar = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE makes the window close button act like Fechar; nothing else needs
        // cleanup.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("JdSmsMensagem"); // NOI18N
        setResizable(false);

        lblSmsMensagemRemetente.setText("Remetente:");
        lblSmsMensagemRemetente.setName("lblSmsMensagemRemetente"); // NOI18N

        // The remetente and data-hora fields are read-only because the dialog only displays the
        // message.
        txfSmsMensagemRemetente.setEditable(false);
        txfSmsMensagemRemetente.setName("txfSmsMensagemRemetente"); // NOI18N

        lblSmsMensagemDataHora.setText("Data-Hora:");
        lblSmsMensagemDataHora.setName("lblSmsMensagemDataHora"); // NOI18N

        txfSmsMensagemDataHora.setEditable(false);
        txfSmsMensagemDataHora.setName("txfSmsMensagemDataHora"); // NOI18N

        lblSmsMensagemTexto.setText("Mensagem:");
        lblSmsMensagemTexto.setName("lblSmsMensagemTexto"); // NOI18N

        spSmsMensagemTexto.setName("spSmsMensagemTexto"); // NOI18N

        txaSmsMensagemTexto.setEditable(false);
        // 30 columns by 6 rows sets the preferred size of the text area. With word-wrapped lines,
        // long messages grow downward inside the scroll pane instead of sideways.
        txaSmsMensagemTexto.setColumns(30);
        txaSmsMensagemTexto.setLineWrap(true);
        txaSmsMensagemTexto.setRows(6);
        txaSmsMensagemTexto.setWrapStyleWord(true);
        txaSmsMensagemTexto.setName("txaSmsMensagemTexto"); // NOI18N
        spSmsMensagemTexto.setViewportView(txaSmsMensagemTexto);

        btSmsMensagemResponder.setText("Responder");
        btSmsMensagemResponder.setName("btSmsMensagemResponder"); // NOI18N
        btSmsMensagemResponder.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSmsMensagemResponderActionPerformed(evt);
            }
        });

        btSmsMensagemExcluir.setText("Excluir");
        btSmsMensagemExcluir.setName("btSmsMensagemExcluir"); // NOI18N
        btSmsMensagemExcluir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSmsMensagemExcluirActionPerformed(evt);
            }
        });

        btSmsMensagemFechar.setText("Fechar");
        btSmsMensagemFechar.setName("btSmsMensagemFechar"); // NOI18N
        btSmsMensagemFechar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSmsMensagemFecharActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane starts 360 pixels wide and can stretch, and the three buttons form one
        // group at the trailing edge, in the order Responder, Excluir, Fechar.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(lblSmsMensagemRemetente)
                            .addComponent(lblSmsMensagemDataHora))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(txfSmsMensagemRemetente)
                            .addComponent(txfSmsMensagemDataHora)))
                    .addComponent(lblSmsMensagemTexto)
                    .addComponent(spSmsMensagemTexto, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(btSmsMensagemResponder)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btSmsMensagemExcluir)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btSmsMensagemFechar)))
                .addContainerGap())
        );
        // The message area takes 120 pixels by default and absorbs any extra height; the buttons
        // share one baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblSmsMensagemRemetente)
                    .addComponent(txfSmsMensagemRemetente, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblSmsMensagemDataHora)
                    .addComponent(txfSmsMensagemDataHora, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lblSmsMensagemTexto)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(spSmsMensagemTexto, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btSmsMensagemResponder)
                    .addComponent(btSmsMensagemExcluir)
                    .addComponent(btSmsMensagemFechar))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btSmsMensagemResponderActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSmsMensagemResponderActionPerformed
        // The dialog is disposed before the panel switches to the send screen, so the reply does
        // not open behind a window that is still showing.
        dispose();
        //abre o envio com o remetente como destino
        panSms.setPanSmsEnvio(tabelaSmsMensagem);
    }//GEN-LAST:event_btSmsMensagemResponderActionPerformed

    private void btSmsMensagemExcluirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSmsMensagemExcluirActionPerformed
        // The question goes through ClasseTela; any answer other than YES, including closing the
        // prompt, leaves both the message and the dialog as they are.
        int selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja apagar a mensagem SMS ?");
        if (selecionado == JOptionPane.YES_OPTION) {
            dispose();
            // panSms is both the receiver and the first argument of the call; the row tells it
            // which message to remove.
            panSms.setSmsCaixaEntradaExcluir(panSms, tabelaSmsMensagem);
        }
    }//GEN-LAST:event_btSmsMensagemExcluirActionPerformed

    private void btSmsMensagemFecharActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSmsMensagemFecharActionPerformed
        // Only disposes the dialog; the row and the panel are left unchanged.
        dispose();
    }//GEN-LAST:event_btSmsMensagemFecharActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btSmsMensagemExcluir;
    private javax.swing.JButton btSmsMensagemFechar;
    private javax.swing.JButton btSmsMensagemResponder;
    private javax.swing.JLabel lblSmsMensagemDataHora;
    private javax.swing.JLabel lblSmsMensagemRemetente;
    private javax.swing.JLabel lblSmsMensagemTexto;
    private javax.swing.JScrollPane spSmsMensagemTexto;
    private javax.swing.JTextArea txaSmsMensagemTexto;
    private javax.swing.JTextField txfSmsMensagemDataHora;
    private javax.swing.JTextField txfSmsMensagemRemetente;
    // End of variables declaration//GEN-END:variables
    private SoftCellView softview = null;
    /**
     * Panel that opened the dialog; it receives the reply and delete requests.
     */
    private PanSms panSms = null;
    /**
     * Row on display; it is passed back unchanged to panSms by Responder and Excluir.
     */
    private ClasseSmsRecebidoTabela tabelaSmsMensagem = null;
}
