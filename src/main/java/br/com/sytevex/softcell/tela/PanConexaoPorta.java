/*
 * Swing panel where the user picks a serial port and a baud rate and starts the exchange with the
 * device, using the ClasseMiddleware held by SoftCellView. setPreencherListaPortas fills the port
 * list by running the serial listing on the calling thread. setIniciarPanConexaoPorta copies the
 * serial object's current rate into the speed list and re-enables Conectar. The Conectar handler
 * configures the serial object, opens the port, resets the command set and attempt counters, and
 * hands replies to the middleware. The panel keeps no connection state of its own; that state
 * lives in the middleware's communication objects.
 */
package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.ClasseMiddleware;
import br.com.sytevex.softcell.util.FrmProgress;

import java.util.Vector;

import static br.com.sytevex.softcell.util.SoftCellConstants.*;

/**
 * Painel de conexao: lista as portas seriais do computador, e o botao Conectar abre a porta
 * escolhida e envia a sequencia de inicio ao equipamento (operacao 990).
 */
public class PanConexaoPorta extends javax.swing.JPanel {

    /**
     * softview is assigned after initComponents, which is harmless because only the button
     * listeners and the public methods read it. It must not be null, since every other method
     * dereferences it.
     */
    public PanConexaoPorta(SoftCellView softview) {
        initComponents();
        this.softview = softview;
    }

    /**
     * Lista as portas pela ClasseSerial, que informa o progresso a um FrmProgress novo a cada
     * listagem (um observador ja fechado devolveria a lista vazia).
     */
    public void setPreencherListaPortas(int numOperacaoTela) {
        ClasseMiddleware middleware = softview.getClasseMiddleware();
        middleware.getClasseComunicacao().getClasseSerial().setClasseSerialObserver(new FrmProgress(softview));
        // Com a operacao 1 armada, ClasseSerial.run lista as portas e se desarma.
        middleware.getClasseComunicacao().getClasseSerial().setNumOperacaoTela(numOperacaoTela);
        // run() is called directly, so the listing finishes on this thread before the found ports
        // are read on the next line.
        middleware.getClasseComunicacao().getClasseSerial().run();
        Vector portas = middleware.getClasseComunicacao().getClasseSerial().getListPortsEncontradas();
        // A null list becomes an empty model instead of being passed to DefaultComboBoxModel. The
        // combo then has no selection, and the Conectar handler rejects a null selection.
        cboConexaoPortaPorta.setModel(new javax.swing.DefaultComboBoxModel(portas == null ? new Vector() : portas));
    }

    public void setIniciarPanConexaoPorta() {
        // The rate is turned into a String because the speed items are Strings. For example, 57600
        // becomes "57600" and selects the third entry. A rate not in the list, such as 115200,
        // leaves the non-editable combo's selection unchanged.
        cboConexaoPortaVelocidade.setSelectedItem("" + softview.getClasseMiddleware().getClasseComunicacao().getClasseSerial().getNumBaudRate());
        // Undoes the disabling done when a connection attempt starts. Calling this method is what
        // allows a new attempt from this panel.
        btConexaoPortaConectar.setEnabled(true);
        cboConexaoPortaPorta.requestFocusInWindow();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panConexaoPorta = new javax.swing.JPanel();
        lblConexaoPortaPorta = new javax.swing.JLabel();
        cboConexaoPortaPorta = new javax.swing.JComboBox();
        lblConexaoPortaVelocidade = new javax.swing.JLabel();
        cboConexaoPortaVelocidade = new javax.swing.JComboBox();
        btConexaoPortaCancelar = new javax.swing.JButton();
        btConexaoPortaConectar = new javax.swing.JButton();

        setName("panConexaoPorta"); // NOI18N
        setLayout(new java.awt.GridBagLayout());

        panConexaoPorta.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), "Conex\u00e3o com o equipamento"));
        panConexaoPorta.setName("panConexaoPortaDados"); // NOI18N

        lblConexaoPortaPorta.setText("Porta serial:");
        lblConexaoPortaPorta.setName("lblConexaoPortaPorta"); // NOI18N

        cboConexaoPortaPorta.setName("cboConexaoPortaPorta"); // NOI18N

        lblConexaoPortaVelocidade.setText("Velocidade:");
        lblConexaoPortaVelocidade.setName("lblConexaoPortaVelocidade"); // NOI18N

        // These values are later read with Integer.parseInt, so any entry added here must be a
        // plain decimal integer.
        cboConexaoPortaVelocidade.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "9600", "28800", "57600" }));
        cboConexaoPortaVelocidade.setName("cboConexaoPortaVelocidade"); // NOI18N

        btConexaoPortaCancelar.setText("Cancelar");
        btConexaoPortaCancelar.setName("btConexaoPortaCancelar"); // NOI18N
        btConexaoPortaCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConexaoPortaCancelarActionPerformed(evt);
            }
        });

        btConexaoPortaConectar.setText("Conectar");
        btConexaoPortaConectar.setName("btConexaoPortaConectar"); // NOI18N
        btConexaoPortaConectar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConexaoPortaConectarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panConexaoPortaLayout = new javax.swing.GroupLayout(panConexaoPorta);
        panConexaoPorta.setLayout(panConexaoPortaLayout);
        panConexaoPortaLayout.setHorizontalGroup(
            panConexaoPortaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panConexaoPortaLayout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(panConexaoPortaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lblConexaoPortaPorta)
                    .addComponent(lblConexaoPortaVelocidade))
                .addGap(18, 18, 18)
                .addGroup(panConexaoPortaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(cboConexaoPortaPorta, 0, 220, Short.MAX_VALUE)
                    .addComponent(cboConexaoPortaVelocidade, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panConexaoPortaLayout.createSequentialGroup()
                        .addComponent(btConexaoPortaCancelar)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btConexaoPortaConectar)))
                .addGap(30, 30, 30))
        );
        panConexaoPortaLayout.setVerticalGroup(
            panConexaoPortaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panConexaoPortaLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(panConexaoPortaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblConexaoPortaPorta)
                    .addComponent(cboConexaoPortaPorta, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panConexaoPortaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblConexaoPortaVelocidade)
                    .addComponent(cboConexaoPortaVelocidade, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(panConexaoPortaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btConexaoPortaCancelar)
                    .addComponent(btConexaoPortaConectar))
                .addGap(20, 20, 20))
        );

        // Default GridBagConstraints keep the bordered inner panel at its preferred size, centred
        // in this panel.
        add(panConexaoPorta, new java.awt.GridBagConstraints());
    }// </editor-fold>//GEN-END:initComponents

    private void btConexaoPortaCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Only switches SoftCellView to the "inicial" layer. An open port and the serial settings
        // are left as they are.
        softview.setMostrarPainelLayer("inicial");
    }

    /**
     * Abre a porta escolhida na velocidade escolhida e envia a sequencia de inicio; a resposta
     * (990) leva o SoftCellView ao painel da senha.
     */
    private void btConexaoPortaConectarActionPerformed(java.awt.event.ActionEvent evt) {
        ClasseMiddleware middleware = softview.getClasseMiddleware();
        // This is the case when the listing found no ports and the combo was given an empty model.
        if (cboConexaoPortaPorta.getSelectedItem() == null) {
            middleware.getClasseTela().setAvisoInformacoes("Selecione a porta serial do equipamento.");
            return;
        }
        // A port left open by an attempt the device did not answer is closed before opening again.
        if (middleware.getClasseComunicacao().isSerialConectado()) {
            middleware.getClasseComunicacao().getClasseSerial().setClosePort();
        }
        // Parsing cannot fail with the fixed items "9600", "28800" and "57600". The rate is stored
        // before the port is chosen below.
        middleware.getClasseComunicacao().getClasseSerial().setNumBaudRate(Integer.parseInt(cboConexaoPortaVelocidade.getSelectedItem().toString()));
        // The operation is armed on the serial object before setClasseSerialPorta runs. The
        // outcome of that call is read through isSerialConectado just after.
        middleware.getClasseComunicacao().getClasseSerial().setNumOperacaoTela(OPERACAO_INICIO_LOGIN);
        middleware.getClasseComunicacao().setClasseSerialPorta(cboConexaoPortaPorta.getSelectedItem().toString());
        // On failure the button stays enabled and no counters or commands are touched, so the user
        // can pick another port and try again.
        if (!middleware.getClasseComunicacao().isSerialConectado()) {
            middleware.getClasseTela().setInformacaoErro("N\u00e3o foi poss\u00edvel abrir a porta " + cboConexaoPortaPorta.getSelectedItem() + ".\nVerifique se ela existe e n\u00e3o est\u00e1 em uso.");
            return;
        }
        // Disabled only once the port is open, so a second click cannot send the start sequence
        // again while a reply is pending. setIniciarPanConexaoPorta turns it back on.
        btConexaoPortaConectar.setEnabled(false);
        // The command set is cleared before setComandoIniciar runs, so this order must be kept.
        middleware.getClasseComandos().setComandosLimpar();
        // The attempt counter starts at 1 with a limit of 2, set anew on each click so an earlier
        // attempt's count does not carry over.
        middleware.getClasseComunicacao().setNumTentativas(1);
        middleware.getClasseComunicacao().setNumTentativasLimite(2);
        middleware.getClasseComandos().setComandoIniciar();
        // Done last, after the port, rate, operation, counters and commands are all set. The
        // middleware is passed as the object that receives what the serial port returns.
        middleware.getClasseComunicacao().setClasseSerialRetorno(middleware);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btConexaoPortaCancelar;
    private javax.swing.JButton btConexaoPortaConectar;
    private javax.swing.JComboBox cboConexaoPortaPorta;
    private javax.swing.JComboBox cboConexaoPortaVelocidade;
    private javax.swing.JLabel lblConexaoPortaPorta;
    private javax.swing.JLabel lblConexaoPortaVelocidade;
    private javax.swing.JPanel panConexaoPorta;
    // End of variables declaration//GEN-END:variables

    private SoftCellView softview = null;
}
