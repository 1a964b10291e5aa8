/*
 * Swing panel with one password field and an Acessar button, both wired to the same handler. The
 * handler checks that the trimmed text is not empty, disables the button, and prepares the
 * middleware for the password operation: it clears old commands, tags the serial layer, sets the
 * attempt counters and builds the command. Only then does it register the middleware as the return
 * target. The button stays disabled after a click, so setIniciarPanConexaoSenha must run before
 * the panel accepts another attempt from the button.
 */
package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.ClasseMiddleware;

import static br.com.sytevex.softcell.util.SoftCellConstants.*;

/**
 * Painel da senha de acesso: mostrado quando o equipamento responde a sequencia de inicio (990);
 * envia a senha (991), cuja resposta traz os dados do equipamento.
 */
public class PanConexaoSenha extends javax.swing.JPanel {

    /**
     * initComponents runs before softview is stored, so nothing built in it may touch softview at
     * construction time.
     */
    public PanConexaoSenha(SoftCellView softview) {
        initComponents();
        this.softview = softview;
    }

    public void setIniciarPanConexaoSenha() {
        setPanConexaoSenhaCampo();
        // Undoes the setEnabled(false) done by the click handler; without this call the Acessar
        // button stays off after an attempt.
        btConexaoSenhaAcessar.setEnabled(true);
    }

    /**
     * Chamado quando a senha volta sem sucesso: limpa o campo e devolve o foco a ele.
     */
    public void setPanConexaoSenhaCampo() {
        txfConexaoSenha.setText("");
        txfConexaoSenha.requestFocusInWindow();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panConexaoSenha = new javax.swing.JPanel();
        lblConexaoSenha = new javax.swing.JLabel();
        txfConexaoSenha = new javax.swing.JPasswordField();
        btConexaoSenhaAcessar = new javax.swing.JButton();

        setName("panConexaoSenha"); // NOI18N
        setLayout(new java.awt.GridBagLayout());

        panConexaoSenha.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), "Senha de acesso"));
        panConexaoSenha.setName("panConexaoSenhaDados"); // NOI18N

        lblConexaoSenha.setText("Senha:");
        lblConexaoSenha.setName("lblConexaoSenha"); // NOI18N

        txfConexaoSenha.setName("txfConexaoSenha"); // NOI18N
        // Pressing Enter in the password field fires this listener, so Enter behaves exactly like
        // clicking Acessar.
        txfConexaoSenha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConexaoSenhaAcessarActionPerformed(evt);
            }
        });

        btConexaoSenhaAcessar.setText("Acessar");
        btConexaoSenhaAcessar.setName("btConexaoSenhaAcessar"); // NOI18N
        btConexaoSenhaAcessar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConexaoSenhaAcessarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panConexaoSenhaLayout = new javax.swing.GroupLayout(panConexaoSenha);
        panConexaoSenha.setLayout(panConexaoSenhaLayout);
        panConexaoSenhaLayout.setHorizontalGroup(
            panConexaoSenhaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panConexaoSenhaLayout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addComponent(lblConexaoSenha)
                .addGap(18, 18, 18)
                .addComponent(txfConexaoSenha, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btConexaoSenhaAcessar)
                .addGap(30, 30, 30))
        );
        panConexaoSenhaLayout.setVerticalGroup(
            panConexaoSenhaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panConexaoSenhaLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(panConexaoSenhaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblConexaoSenha)
                    .addComponent(txfConexaoSenha, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btConexaoSenhaAcessar))
                .addGap(20, 20, 20))
        );

        add(panConexaoSenha, new java.awt.GridBagConstraints());
    }// </editor-fold>//GEN-END:initComponents

    private void btConexaoSenhaAcessarActionPerformed(java.awt.event.ActionEvent evt) {
        ClasseMiddleware middleware = softview.getClasseMiddleware();
        // getPassword gives a char array that is turned into a String and trimmed, so " 1234 " is
        // sent as "1234" and a field of only spaces counts as empty.
        String strSenha = new String(txfConexaoSenha.getPassword()).trim();
        if (strSenha.length() == 0) {
            middleware.getClasseTela().setAvisoInformacoes("Digite a senha de acesso do equipamento.");
            txfConexaoSenha.requestFocusInWindow();
            return;
        }
        // Disabled before anything is sent, so the button cannot start a second attempt while this
        // one is pending.
        btConexaoSenhaAcessar.setEnabled(false);
        // Earlier commands are cleared first, so the password command built on the next lines is
        // the one prepared for sending.
        middleware.getClasseComandos().setComandosLimpar();
        // The serial layer is tagged with OPERACAO_SENHA before the command exists, so the
        // operation is known when the reply is handled.
        middleware.getClasseComunicacao().getClasseSerial().setNumOperacaoTela(OPERACAO_SENHA);
        // Attempts start at 1 with a limit of 2, a much smaller budget than the configuration
        // screen uses.
        middleware.getClasseComunicacao().setNumTentativas(1);
        middleware.getClasseComunicacao().setNumTentativasLimite(2);
        middleware.getClasseComandos().setComandoSenha(strSenha);
        // Must stay the last step: the operation tag, counters and command all have to be set
        // before the middleware is handed over as the return target.
        middleware.getClasseComunicacao().setClasseSerialRetorno(middleware);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btConexaoSenhaAcessar;
    private javax.swing.JLabel lblConexaoSenha;
    private javax.swing.JPanel panConexaoSenha;
    private javax.swing.JPasswordField txfConexaoSenha;
    // End of variables declaration//GEN-END:variables

    private SoftCellView softview = null;
}
