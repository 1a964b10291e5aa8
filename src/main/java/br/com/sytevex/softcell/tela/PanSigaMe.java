/*
 * Edits the follow-me settings of a connected device in four titled boxes: one phone number, a
 * five-position route, and five-number lists for the GSM and SMS dialers. Each time the panel is
 * shown, setPanSigaMeCampos copies the current ClasseSigaMe values into the fields. Every Gravar
 * or Apagar handler clears the message list, validates input where needed and asks isConfirmado.
 * Only on acceptance does it write values into ClasseSigaMe, call the matching setCadastrar or
 * setApagar method and then setEnviar. Phone fields share one key listener and one focus listener,
 * and route fields share one key listener, each finding its field from the event source.
 */
package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.ClasseSigaMe;
import br.com.sytevex.softcell.classes.Trata9DigitoTela;
import br.com.sytevex.softcell.util.clsUtil;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Painel Siga-me: numero siga-me, rota de menor custo e numeros das discadoras GSM e SMS. Os
 * valores vem de ClasseSigaMe, preenchida na conexao, e sao gravados com os comandos que ela monta.
 */
public class PanSigaMe extends javax.swing.JPanel {

    /**
     * initComponents must run first, because the three arrays below are built from the text fields
     * it creates; the arrays fix the index order 0 to 4 that loading and saving both rely on.
     */
    public PanSigaMe(SoftCellView softview) {
        initComponents();
        this.softview = softview;
        util = new clsUtil();
        trata9Digito = new Trata9DigitoTela(softview);
        txfRota = new JTextField[]{txfSigaMeRota0, txfSigaMeRota1, txfSigaMeRota2, txfSigaMeRota3, txfSigaMeRota4};
        txfGsm = new JTextField[]{txfSigaMeGsm0, txfSigaMeGsm1, txfSigaMeGsm2, txfSigaMeGsm3, txfSigaMeGsm4};
        txfSms = new JTextField[]{txfSigaMeSms0, txfSigaMeSms1, txfSigaMeSms2, txfSigaMeSms3, txfSigaMeSms4};
    }

    /**
     * Looked up through the view on every call rather than kept in a field, so each handler works
     * on whatever ClasseSigaMe the middleware holds at that moment.
     */
    private ClasseSigaMe getSigaMe() {
        return softview.getClasseMiddleware().getClasseSigame();
    }

    // Carrega os campos com os valores lidos do equipamento
    public void setPanSigaMeCampos() {
        txfSigaMeNumero.setText(getSigaMe().getNumero());
        trata9Digito.VerificaTelefone(txfSigaMeNumero);
        // 255 marca posicao vazia da rota
        for (int i = 0; i < txfRota.length; i++) {
            // getRotaMenorCusto must return at least five entries, one per route field; for
            // example {2, 5, 255, 255, 255} shows 2 and 5 in the first two fields and leaves the
            // other three blank.
            int rota = getSigaMe().getRotaMenorCusto()[i];
            txfRota[i].setText(rota == 255 ? "" : String.valueOf(rota));
        }
        setListaCampos(txfGsm, getSigaMe().getLstNrosDiscGSM());
        setListaCampos(txfSms, getSigaMe().getLstNrosDiscSMS());
    }

    /**
     * Fills the five fields in order from the list and blanks every field past its size, so a list
     * of two numbers fills fields 0 and 1 and clears 2 to 4; entries beyond the fifth are not
     * shown. Each field then goes through VerificaTelefone, the same call made when a phone field
     * loses focus.
     */
    private void setListaCampos(JTextField[] campos, List<String> lstNros) {
        for (int i = 0; i < campos.length; i++) {
            campos[i].setText(i < lstNros.size() ? lstNros.get(i) : "");
            trata9Digito.VerificaTelefone(campos[i]);
        }
    }

    /**
     * Returns the digits of the field, or null after adding the field's message when it is not a
     * phone with DDD and 8 or 9 digits.
     */
    private String getTelefone(JTextField campo, String strNome) {
        String nro = util.getNumero(campo.getText());
        // Each failure adds its own message and returns null; callers do not test for null
        // themselves but rely on isConfirmado refusing while messages are pending.
        if (nro.isEmpty()) {
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("O " + strNome + " não pode ser vazio. ");
            return null;
        }
        // The check counts the characters util.getNumero returns and accepts 10 (a two-digit DDD
        // plus 8 digits) or 11 (a DDD plus 9).
        if (nro.length() < 10 || nro.length() > 11) {
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("O " + strNome + " deve ter DDD e 8 ou 9 dígitos. ");
            return null;
        }
        return nro;
    }

    /**
     * Blank fields are skipped and the rest keep their order, so numbers in fields 0 and 3 become
     * a two-element list; each entry is labelled by its 1-based position, as in número GSM 4. A
     * field that has digits but fails getTelefone still adds a null element, alongside its
     * message.
     */
    private List<String> getListaTelefones(JTextField[] campos, String strNome) {
        List<String> lstNros = new ArrayList<>();
        for (int i = 0; i < campos.length; i++) {
            if (!util.getNumero(campos[i].getText()).isEmpty()) {
                lstNros.add(getTelefone(campos[i], strNome + " " + (i + 1)));
            }
        }
        // Reached only when all five fields are blank; the empty list is still returned, and the
        // added message is what isConfirmado sees through getErroTamanho.
        if (lstNros.isEmpty()) {
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("Informe pelo menos um número. ");
        }
        return lstNros;
    }

    /**
     * Shows the collected messages and returns false, or asks for confirmation and, on Sim, sets
     * the retries the line panel uses.
     */
    private boolean isConfirmado(String strPergunta) {
        // Any message collected since the handler's setErroLimpar call ends the action here:
        // Verifique. is appended and the whole collected text is shown at once, so the user sees
        // every invalid field in one dialog.
        if (softview.getClasseMiddleware().getClasseTela().getErroTamanho() > 0) {
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("Verifique. ");
            softview.getClasseMiddleware().getClasseTela().setAvisoInformacoes(softview.getClasseMiddleware().getClasseTela().getErro());
            return false;
        }
        // Any answer other than YES_OPTION returns false and leaves ClasseSigaMe untouched.
        if (softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes(strPergunta) != JOptionPane.YES_OPTION) {
            return false;
        }
        // The retry counters are set only after a confirmed action, just before the caller builds
        // its command and calls setEnviar.
        softview.getClasseMiddleware().getClasseComunicacao().setNumTentativas(9);
        softview.getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(10);
        return true;
    }

    /**
     * Hands the middleware to the communication object through setClasseSerialRetorno; each
     * handler calls this last, after ClasseSigaMe has its new values and its command has been
     * built.
     */
    private void setEnviar() {
        softview.getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(softview.getClasseMiddleware());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        panSigaMeNumero = new javax.swing.JPanel();
        lblSigaMeNumero = new javax.swing.JLabel();
        txfSigaMeNumero = new javax.swing.JTextField();
        btSigaMeNumeroGravar = new javax.swing.JButton();
        btSigaMeNumeroApagar = new javax.swing.JButton();
        panSigaMeRota = new javax.swing.JPanel();
        lblSigaMeRota = new javax.swing.JLabel();
        txfSigaMeRota0 = new javax.swing.JTextField();
        txfSigaMeRota1 = new javax.swing.JTextField();
        txfSigaMeRota2 = new javax.swing.JTextField();
        txfSigaMeRota3 = new javax.swing.JTextField();
        txfSigaMeRota4 = new javax.swing.JTextField();
        btSigaMeRotaGravar = new javax.swing.JButton();
        btSigaMeRotaApagar = new javax.swing.JButton();
        panSigaMeGsm = new javax.swing.JPanel();
        txfSigaMeGsm0 = new javax.swing.JTextField();
        txfSigaMeGsm1 = new javax.swing.JTextField();
        txfSigaMeGsm2 = new javax.swing.JTextField();
        txfSigaMeGsm3 = new javax.swing.JTextField();
        txfSigaMeGsm4 = new javax.swing.JTextField();
        btSigaMeGsmGravar = new javax.swing.JButton();
        btSigaMeGsmApagar = new javax.swing.JButton();
        panSigaMeSms = new javax.swing.JPanel();
        txfSigaMeSms0 = new javax.swing.JTextField();
        txfSigaMeSms1 = new javax.swing.JTextField();
        txfSigaMeSms2 = new javax.swing.JTextField();
        txfSigaMeSms3 = new javax.swing.JTextField();
        txfSigaMeSms4 = new javax.swing.JTextField();
        btSigaMeSmsGravar = new javax.swing.JButton();
        btSigaMeSmsApagar = new javax.swing.JButton();

        setName("panSigaMe"); // NOI18N
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });
        // Two rows by two columns, filled in add order: number box top left, route top right, GSM
        // dialer bottom left, SMS dialer bottom right.
        setLayout(new java.awt.GridLayout(2, 2));

        // One listener instance serves all eleven phone fields (the number plus five GSM and five
        // SMS fields); the handlers find the field through evt.getSource().
        java.awt.event.KeyAdapter telefoneKeyAdapter = new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txfTelefoneKeyTyped(evt);
            }
        };
        java.awt.event.FocusAdapter telefoneFocusAdapter = new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txfTelefoneFocusLost(evt);
            }
        };
        // Key released rather than key typed, so the route handler sees the field text after the
        // keystroke has been applied.
        java.awt.event.KeyAdapter rotaKeyAdapter = new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfRotaKeyReleased(evt);
            }
        };

        panSigaMeNumero.setBorder(javax.swing.BorderFactory.createTitledBorder("Número Siga-me"));
        panSigaMeNumero.setName("panSigaMeNumero"); // NOI18N
        panSigaMeNumero.setLayout(new java.awt.GridBagLayout());

        lblSigaMeNumero.setText("Número:");
        lblSigaMeNumero.setName("lblSigaMeNumero"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        panSigaMeNumero.add(lblSigaMeNumero, gridBagConstraints);

        txfSigaMeNumero.setColumns(14);
        txfSigaMeNumero.setName("txfSigaMeNumero"); // NOI18N
        txfSigaMeNumero.addKeyListener(telefoneKeyAdapter);
        txfSigaMeNumero.addFocusListener(telefoneFocusAdapter);
        gridBagConstraints = new java.awt.GridBagConstraints();
        // The label takes column 0 and this field spans columns 1 and 2, so the Gravar and Apagar
        // buttons on row 1 sit under it at columns 1 and 2.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        panSigaMeNumero.add(txfSigaMeNumero, gridBagConstraints);

        btSigaMeNumeroGravar.setText("Gravar");
        btSigaMeNumeroGravar.setName("btSigaMeNumeroGravar"); // NOI18N
        btSigaMeNumeroGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSigaMeNumeroGravarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        panSigaMeNumero.add(btSigaMeNumeroGravar, gridBagConstraints);

        btSigaMeNumeroApagar.setText("Apagar");
        btSigaMeNumeroApagar.setName("btSigaMeNumeroApagar"); // NOI18N
        btSigaMeNumeroApagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSigaMeNumeroApagarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        panSigaMeNumero.add(btSigaMeNumeroApagar, gridBagConstraints);

        add(panSigaMeNumero);

        panSigaMeRota.setBorder(javax.swing.BorderFactory.createTitledBorder("Rota de menor custo"));
        panSigaMeRota.setName("panSigaMeRota"); // NOI18N
        panSigaMeRota.setLayout(new java.awt.GridBagLayout());

        lblSigaMeRota.setText("Rotas:");
        lblSigaMeRota.setName("lblSigaMeRota"); // NOI18N
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        panSigaMeRota.add(lblSigaMeRota, gridBagConstraints);

        txfSigaMeRota0.setColumns(2);
        txfSigaMeRota0.setName("txfSigaMeRota0"); // NOI18N
        txfSigaMeRota0.addKeyListener(rotaKeyAdapter);
        panSigaMeRota.add(txfSigaMeRota0, new java.awt.GridBagConstraints());

        txfSigaMeRota1.setColumns(2);
        txfSigaMeRota1.setName("txfSigaMeRota1"); // NOI18N
        txfSigaMeRota1.addKeyListener(rotaKeyAdapter);
        panSigaMeRota.add(txfSigaMeRota1, new java.awt.GridBagConstraints());

        txfSigaMeRota2.setColumns(2);
        txfSigaMeRota2.setName("txfSigaMeRota2"); // NOI18N
        txfSigaMeRota2.addKeyListener(rotaKeyAdapter);
        panSigaMeRota.add(txfSigaMeRota2, new java.awt.GridBagConstraints());

        txfSigaMeRota3.setColumns(2);
        txfSigaMeRota3.setName("txfSigaMeRota3"); // NOI18N
        txfSigaMeRota3.addKeyListener(rotaKeyAdapter);
        panSigaMeRota.add(txfSigaMeRota3, new java.awt.GridBagConstraints());

        txfSigaMeRota4.setColumns(2);
        txfSigaMeRota4.setName("txfSigaMeRota4"); // NOI18N
        txfSigaMeRota4.addKeyListener(rotaKeyAdapter);
        panSigaMeRota.add(txfSigaMeRota4, new java.awt.GridBagConstraints());

        btSigaMeRotaGravar.setText("Gravar");
        btSigaMeRotaGravar.setName("btSigaMeRotaGravar"); // NOI18N
        btSigaMeRotaGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSigaMeRotaGravarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        panSigaMeRota.add(btSigaMeRotaGravar, gridBagConstraints);

        btSigaMeRotaApagar.setText("Apagar");
        btSigaMeRotaApagar.setName("btSigaMeRotaApagar"); // NOI18N
        btSigaMeRotaApagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSigaMeRotaApagarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        panSigaMeRota.add(btSigaMeRotaApagar, gridBagConstraints);

        add(panSigaMeRota);

        panSigaMeGsm.setBorder(javax.swing.BorderFactory.createTitledBorder("Números da discadora GSM"));
        panSigaMeGsm.setName("panSigaMeGsm"); // NOI18N
        panSigaMeGsm.setLayout(new java.awt.GridBagLayout());

        txfSigaMeGsm0.setColumns(14);
        txfSigaMeGsm0.setName("txfSigaMeGsm0"); // NOI18N
        txfSigaMeGsm0.addKeyListener(telefoneKeyAdapter);
        txfSigaMeGsm0.addFocusListener(telefoneFocusAdapter);
        gridBagConstraints = new java.awt.GridBagConstraints();
        // These constraints are reused for the next four fields: with gridx fixed at 0 and gridy
        // left relative, each field stacks below the previous one, filling rows 0 to 4.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridwidth = 2;
        panSigaMeGsm.add(txfSigaMeGsm0, gridBagConstraints);

        txfSigaMeGsm1.setColumns(14);
        txfSigaMeGsm1.setName("txfSigaMeGsm1"); // NOI18N
        txfSigaMeGsm1.addKeyListener(telefoneKeyAdapter);
        txfSigaMeGsm1.addFocusListener(telefoneFocusAdapter);
        panSigaMeGsm.add(txfSigaMeGsm1, gridBagConstraints);

        txfSigaMeGsm2.setColumns(14);
        txfSigaMeGsm2.setName("txfSigaMeGsm2"); // NOI18N
        txfSigaMeGsm2.addKeyListener(telefoneKeyAdapter);
        txfSigaMeGsm2.addFocusListener(telefoneFocusAdapter);
        panSigaMeGsm.add(txfSigaMeGsm2, gridBagConstraints);

        txfSigaMeGsm3.setColumns(14);
        txfSigaMeGsm3.setName("txfSigaMeGsm3"); // NOI18N
        txfSigaMeGsm3.addKeyListener(telefoneKeyAdapter);
        txfSigaMeGsm3.addFocusListener(telefoneFocusAdapter);
        panSigaMeGsm.add(txfSigaMeGsm3, gridBagConstraints);

        txfSigaMeGsm4.setColumns(14);
        txfSigaMeGsm4.setName("txfSigaMeGsm4"); // NOI18N
        txfSigaMeGsm4.addKeyListener(telefoneKeyAdapter);
        txfSigaMeGsm4.addFocusListener(telefoneFocusAdapter);
        panSigaMeGsm.add(txfSigaMeGsm4, gridBagConstraints);

        btSigaMeGsmGravar.setText("Gravar");
        btSigaMeGsmGravar.setName("btSigaMeGsmGravar"); // NOI18N
        btSigaMeGsmGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSigaMeGsmGravarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        // Row 5 is the first free row under the five fields; both buttons share these constraints,
        // so the relative gridx places Apagar to the right of Gravar.
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        panSigaMeGsm.add(btSigaMeGsmGravar, gridBagConstraints);

        btSigaMeGsmApagar.setText("Apagar");
        btSigaMeGsmApagar.setName("btSigaMeGsmApagar"); // NOI18N
        btSigaMeGsmApagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSigaMeGsmApagarActionPerformed(evt);
            }
        });
        panSigaMeGsm.add(btSigaMeGsmApagar, gridBagConstraints);

        add(panSigaMeGsm);

        panSigaMeSms.setBorder(javax.swing.BorderFactory.createTitledBorder("Números da discadora SMS"));
        panSigaMeSms.setName("panSigaMeSms"); // NOI18N
        panSigaMeSms.setLayout(new java.awt.GridBagLayout());

        txfSigaMeSms0.setColumns(14);
        txfSigaMeSms0.setName("txfSigaMeSms0"); // NOI18N
        txfSigaMeSms0.addKeyListener(telefoneKeyAdapter);
        txfSigaMeSms0.addFocusListener(telefoneFocusAdapter);
        // Same stacking as the GSM box: rows 0 to 4 for the fields and row 5 for the buttons.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridwidth = 2;
        panSigaMeSms.add(txfSigaMeSms0, gridBagConstraints);

        txfSigaMeSms1.setColumns(14);
        txfSigaMeSms1.setName("txfSigaMeSms1"); // NOI18N
        txfSigaMeSms1.addKeyListener(telefoneKeyAdapter);
        txfSigaMeSms1.addFocusListener(telefoneFocusAdapter);
        panSigaMeSms.add(txfSigaMeSms1, gridBagConstraints);

        txfSigaMeSms2.setColumns(14);
        txfSigaMeSms2.setName("txfSigaMeSms2"); // NOI18N
        txfSigaMeSms2.addKeyListener(telefoneKeyAdapter);
        txfSigaMeSms2.addFocusListener(telefoneFocusAdapter);
        panSigaMeSms.add(txfSigaMeSms2, gridBagConstraints);

        txfSigaMeSms3.setColumns(14);
        txfSigaMeSms3.setName("txfSigaMeSms3"); // NOI18N
        txfSigaMeSms3.addKeyListener(telefoneKeyAdapter);
        txfSigaMeSms3.addFocusListener(telefoneFocusAdapter);
        panSigaMeSms.add(txfSigaMeSms3, gridBagConstraints);

        txfSigaMeSms4.setColumns(14);
        txfSigaMeSms4.setName("txfSigaMeSms4"); // NOI18N
        txfSigaMeSms4.addKeyListener(telefoneKeyAdapter);
        txfSigaMeSms4.addFocusListener(telefoneFocusAdapter);
        panSigaMeSms.add(txfSigaMeSms4, gridBagConstraints);

        btSigaMeSmsGravar.setText("Gravar");
        btSigaMeSmsGravar.setName("btSigaMeSmsGravar"); // NOI18N
        btSigaMeSmsGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSigaMeSmsGravarActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new java.awt.Insets(4, 4, 4, 4);
        panSigaMeSms.add(btSigaMeSmsGravar, gridBagConstraints);

        btSigaMeSmsApagar.setText("Apagar");
        btSigaMeSmsApagar.setName("btSigaMeSmsApagar"); // NOI18N
        btSigaMeSmsApagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSigaMeSmsApagarActionPerformed(evt);
            }
        });
        panSigaMeSms.add(btSigaMeSmsApagar, gridBagConstraints);

        add(panSigaMeSms);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs on every show, so edits left unsaved are replaced by the values currently held in
     * ClasseSigaMe.
     */
    private void formComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentShown
        setPanSigaMeCampos();
    }//GEN-LAST:event_formComponentShown

    private void txfTelefoneKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txfTelefoneKeyTyped
        JTextField campo = (JTextField) evt.getSource();
        // keyTyped fires before the character reaches the document, so the length checked after
        // trata9Digito.KeyTyped excludes it. At 14 characters further typing is dropped, unless
        // text is selected and the keystroke would replace it.
        trata9Digito.KeyTyped(campo, evt);
        // "(11)98765-4321" tem 14 caracteres
        if (campo.getText().length() >= 14 && campo.getSelectedText() == null) {
            evt.consume();
        }
    }//GEN-LAST:event_txfTelefoneKeyTyped

    private void txfTelefoneFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txfTelefoneFocusLost
        // Shared by every phone field, giving typed numbers the same check that loading applies.
        trata9Digito.VerificaTelefone((JTextField) evt.getSource());
    }//GEN-LAST:event_txfTelefoneFocusLost

    private void txfRotaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txfRotaKeyReleased
        // Uma posicao da rota aceita um so digito
        JTextField campo = (JTextField) evt.getSource();
        // Applied on each key release, this keeps the text to the single character that the route
        // Gravar handler later passes to Integer.parseInt.
        util.setLenTextField(campo, 1);
        util.setNumberTextField(campo);
    }//GEN-LAST:event_txfRotaKeyReleased

    private void btSigaMeNumeroGravarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSigaMeNumeroGravarActionPerformed
        // Messages are cleared first so that only problems found in this action count in
        // isConfirmado; every handler below starts the same way.
        softview.getClasseMiddleware().getClasseTela().setErroLimpar();
        // Validated before the dialog so an invalid number is reported instead of asked about;
        // getTelefone records a message whenever it returns null, and isConfirmado refuses while
        // messages exist, so the null does not reach setNumero.
        String nro = getTelefone(txfSigaMeNumero, "número Siga-me");
        if (isConfirmado("Deseja gravar o número Siga-me ?")) {
            getSigaMe().setNumero(nro);
            getSigaMe().setCadastrarNro();
            setEnviar();
        } else {
            // Whether the input was invalid or the user declined, focus returns to the field for
            // correction.
            txfSigaMeNumero.requestFocus();
        }
    }//GEN-LAST:event_btSigaMeNumeroGravarActionPerformed

    private void btSigaMeNumeroApagarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSigaMeNumeroApagarActionPerformed
        softview.getClasseMiddleware().getClasseTela().setErroLimpar();
        // Apagar needs no validation, so only the confirmation can stop it.
        if (isConfirmado("Deseja apagar o número Siga-me ?")) {
            // The order matches Gravar: set the value, build the command, call setEnviar, and only
            // then update the screen.
            getSigaMe().setNumero("");
            getSigaMe().setApagarNro();
            setEnviar();
            txfSigaMeNumero.setText("");
        }
    }//GEN-LAST:event_btSigaMeNumeroApagarActionPerformed

    private void btSigaMeRotaGravarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSigaMeRotaGravarActionPerformed
        softview.getClasseMiddleware().getClasseTela().setErroLimpar();
        if (isConfirmado("Deseja gravar a rota de menor custo ?")) {
            // Posicao vazia vai como 255, que setCadastrarRotaMenorCusto deixa de fora
            int[] rota = new int[txfRota.length];
            for (int i = 0; i < txfRota.length; i++) {
                // Example: fields 3, empty, 7, empty, empty give {3, 255, 7, 255, 255}.
                rota[i] = txfRota[i].getText().isEmpty() ? 255 : Integer.parseInt(txfRota[i].getText());
            }
            getSigaMe().setRotaMenorCusto(rota);
            getSigaMe().setCadastrarRotaMenorCusto();
            setEnviar();
        }
    }//GEN-LAST:event_btSigaMeRotaGravarActionPerformed

    private void btSigaMeRotaApagarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSigaMeRotaApagarActionPerformed
        softview.getClasseMiddleware().getClasseTela().setErroLimpar();
        if (isConfirmado("Deseja apagar a rota de menor custo ?")) {
            // Five 255 entries, the value that loading turns into blank fields, one per route
            // field.
            getSigaMe().setRotaMenorCusto(new int[]{255, 255, 255, 255, 255});
            getSigaMe().setApagarRotaMenorCusto();
            setEnviar();
            for (JTextField campo : txfRota) {
                campo.setText("");
            }
        }
    }//GEN-LAST:event_btSigaMeRotaApagarActionPerformed

    private void btSigaMeGsmGravarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSigaMeGsmGravarActionPerformed
        softview.getClasseMiddleware().getClasseTela().setErroLimpar();
        // The list is built before the dialog so its messages, such as an empty list or an invalid
        // número GSM 2, are shown instead of the question.
        List<String> lstNros = getListaTelefones(txfGsm, "número GSM");
        if (isConfirmado("Deseja gravar os números da discadora GSM ?")) {
            // setLstNrosDiscGSM receives the list as collected, with blank fields already left out
            // and the order kept.
            getSigaMe().setLstNrosDiscGSM(lstNros);
            getSigaMe().setCadastrarNrosDiscadoraGSM();
            setEnviar();
        }
    }//GEN-LAST:event_btSigaMeGsmGravarActionPerformed

    private void btSigaMeGsmApagarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSigaMeGsmApagarActionPerformed
        softview.getClasseMiddleware().getClasseTela().setErroLimpar();
        if (isConfirmado("Deseja apagar os números da discadora GSM ?")) {
            // The list is emptied through the getter and the fields are then refilled from the
            // getter, which blanks all five when it returns that emptied list.
            getSigaMe().getLstNrosDiscGSM().clear();
            getSigaMe().setApagarNrosDiscadoraGSM();
            setEnviar();
            setListaCampos(txfGsm, getSigaMe().getLstNrosDiscGSM());
        }
    }//GEN-LAST:event_btSigaMeGsmApagarActionPerformed

    private void btSigaMeSmsGravarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSigaMeSmsGravarActionPerformed
        softview.getClasseMiddleware().getClasseTela().setErroLimpar();
        // Same flow as the GSM Gravar handler, with labels número SMS 1 to número SMS 5.
        List<String> lstNros = getListaTelefones(txfSms, "número SMS");
        if (isConfirmado("Deseja gravar os números da discadora SMS ?")) {
            getSigaMe().setLstNrosDiscSMS(lstNros);
            getSigaMe().setCadastrarNrosDiscadoraSMS();
            setEnviar();
        }
    }//GEN-LAST:event_btSigaMeSmsGravarActionPerformed

    private void btSigaMeSmsApagarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSigaMeSmsApagarActionPerformed
        softview.getClasseMiddleware().getClasseTela().setErroLimpar();
        if (isConfirmado("Deseja apagar os números da discadora SMS ?")) {
            // Same clear-then-refill sequence as the GSM Apagar handler.
            getSigaMe().getLstNrosDiscSMS().clear();
            getSigaMe().setApagarNrosDiscadoraSMS();
            setEnviar();
            setListaCampos(txfSms, getSigaMe().getLstNrosDiscSMS());
        }
    }//GEN-LAST:event_btSigaMeSmsApagarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btSigaMeGsmApagar;
    private javax.swing.JButton btSigaMeGsmGravar;
    private javax.swing.JButton btSigaMeNumeroApagar;
    private javax.swing.JButton btSigaMeNumeroGravar;
    private javax.swing.JButton btSigaMeRotaApagar;
    private javax.swing.JButton btSigaMeRotaGravar;
    private javax.swing.JButton btSigaMeSmsApagar;
    private javax.swing.JButton btSigaMeSmsGravar;
    private javax.swing.JLabel lblSigaMeNumero;
    private javax.swing.JLabel lblSigaMeRota;
    private javax.swing.JPanel panSigaMeGsm;
    private javax.swing.JPanel panSigaMeNumero;
    private javax.swing.JPanel panSigaMeRota;
    private javax.swing.JPanel panSigaMeSms;
    private javax.swing.JTextField txfSigaMeGsm0;
    private javax.swing.JTextField txfSigaMeGsm1;
    private javax.swing.JTextField txfSigaMeGsm2;
    private javax.swing.JTextField txfSigaMeGsm3;
    private javax.swing.JTextField txfSigaMeGsm4;
    private javax.swing.JTextField txfSigaMeNumero;
    private javax.swing.JTextField txfSigaMeRota0;
    private javax.swing.JTextField txfSigaMeRota1;
    private javax.swing.JTextField txfSigaMeRota2;
    private javax.swing.JTextField txfSigaMeRota3;
    private javax.swing.JTextField txfSigaMeRota4;
    private javax.swing.JTextField txfSigaMeSms0;
    private javax.swing.JTextField txfSigaMeSms1;
    private javax.swing.JTextField txfSigaMeSms2;
    private javax.swing.JTextField txfSigaMeSms3;
    private javax.swing.JTextField txfSigaMeSms4;
    // End of variables declaration//GEN-END:variables

    private SoftCellView softview = null;
    private clsUtil util = null;
    private Trata9DigitoTela trata9Digito = null;
    /**
     * Index i of this array is position i of getRotaMenorCusto and of the array built in the route
     * Gravar handler.
     */
    private JTextField[] txfRota = null;
    /**
     * Five fields, so at most five GSM dialer numbers are shown or collected.
     */
    private JTextField[] txfGsm = null;
    /**
     * The same five-field limit applies to the SMS dialer numbers.
     */
    private JTextField[] txfSms = null;
}
