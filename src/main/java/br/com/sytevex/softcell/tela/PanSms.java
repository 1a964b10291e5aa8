/*
 * Builds and drives a two-tab Swing panel for SMS: tab 0 collects destination phones in a
 * check-box table and a message of at most 159 characters, and tab 1 lists received messages taken
 * from the middleware's list. Nearly every action goes through the SoftCellView held by the panel:
 * errors and prompts through its screen helper, and device work by queuing a command on the
 * middleware's command object, setting retry counts on its communication object and then calling
 * setClasseSerialRetorno. Phones enter the send table from the typed field or from a received
 * message being answered, in both cases through setSmsTelefonesTabelaDado. One counter,
 * numMarcados, tracks marked rows for whichever tab is in use. It is reset on tab changes, table
 * rebuilds and after each send or delete. Tab changes do their per-tab reset only while the
 * connected flag is true.
 */
package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.ClasseSmsRecebido;
import br.com.sytevex.softcell.classes.ClasseSmsRecebidoTabela;
import br.com.sytevex.softcell.classes.ClasseSmsRecebidoTabelaModelo;
import br.com.sytevex.softcell.classes.ClasseTelefone;
import br.com.sytevex.softcell.classes.ClasseTelefoneEnvioTabela;
import br.com.sytevex.softcell.classes.ClasseTelefoneEnvioTabelaModelo;

import javax.swing.JOptionPane;
import javax.swing.SortOrder;

/**
 * The panel's own state lives in the fields at the end of the class. The components are created
 * once in initComponents, while the two table models are replaced whenever a table is rebuilt.
 */
public class PanSms extends javax.swing.JPanel {

    /** Creates new form PanSms */
    public PanSms(SoftCellView cellview) {
        // The components must exist before the view is stored, since later calls reach into them.
        // The connected flag is copied once from the view, so a later change there is only seen
        // through setSoftItCell or setFlaConectado. The button text and size set here override the
        // values set from the resource map in initComponents.
        initComponents();
        softview = cellview;
        setFlaConectado(softview.isFlaConectado());
        btObterMensagens.setText("Obter Mensagens");
        btObterMensagens.setSize(139, 25);
    }

    /**
     * Swaps the view used by every later call and refreshes the connected flag from it; tables and
     * fields are left as they are.
     */
    public void setSoftItCell(SoftCellView cellview) {
        softview = cellview;
        setFlaConectado(softview.isFlaConectado());
    }

    public boolean isFlaConectado() {
        return flaConectado;
    }

    /**
     * Read by tpSmsStateChanged: while false, switching tabs resets nothing.
     */
    public void setFlaConectado(boolean flaConectado) {
        this.flaConectado = flaConectado;
    }

    /**
     * Resets the send tab for a new message that answers nothing. Selecting tab 0 can fire
     * tpSmsStateChanged, which, while connected, calls this same method; the steps only reset
     * state, so running them twice gives the same result. The reply flag must be false before
     * setSmsCamposLimpa, which shows or hides the previous-message button from it, and before
     * setSmsTelefonesTabela, which seeds the marked counter from it.
     */
    public void setPanSmsEnvio() {
        tpSms.setSelectedIndex(0);
        //limpa campos
        setSmsModo();
        // Sending stays disabled until setSmsLiberaEnvio sees text and at least one counted phone.
        btSmsEnviar.setEnabled(false);
        flaSmsResposta = false;
        setSmsCamposLimpa();
        setSmsTelefonesTabela();
    }

    /**
     * Opens the send tab as a reply to smsRecebido. It does the same reset as the other overload,
     * but with the reply flag set, so the previous-message button becomes visible and the rebuilt
     * table seeds its counter for a reply. The sender is then added as a marked row and kept for
     * the previous-message button, and focus moves to the text area so the answer can be typed at
     * once.
     */
    public void setPanSmsEnvio(ClasseSmsRecebidoTabela smsRecebido) {
        tpSms.setSelectedIndex(0);
        //limpa campos
        setSmsModo();
        btSmsEnviar.setEnabled(false);
        flaSmsResposta = true;
        setSmsCamposLimpa();
        setSmsTelefonesTabela();
        //adiciona telefone e da foco para txaSmsMensagem
        setSmsTelefonesMensagemRecebida(smsRecebido);
        txaSmsMensagem.requestFocus();
    }

    //botao MensagemAnterior (responder Mensagem Recebida)
    public void setPanSmsBtEnvioMensagemAnterior(boolean flag) {
        // setSmsCamposLimpa passes the reply flag here on every reset, so the button follows reply
        // mode.
        btSmsMsgAnterior.setVisible(flag);
    }

    /**
     * Switches to the inbox tab. setSmsModo rebuilds the send tab's phone table, not the inbox;
     * the inbox is filled by setSmsRecebidosTabela and setSmsRecebidosTabelaDado.
     */
    public void setPanSmsLista() {
        tpSms.setSelectedIndex(1);
        setSmsModo();
    }

    private void setSmsModo() {
        // The phone table is rebuilt only when the middleware reports SMS mode; otherwise the
        // current rows and counter stay.
        if (softview.getClasseMiddleware().isFlaSms()) {
            setSmsTelefonesTabela();
        }
    }

    /**
     * Replaces the phone model with an empty one of three columns where only the check box is
     * editable, so every earlier row is dropped. The click handler depends on this column order:
     * column 0 holds the mark, column 1 the DDD and column 2 the number.
     */
    private void setSmsTelefonesTabela() {
        String colunas[] = {"Enviar", "DDD", "Telefone"};
        Class tipoDados[] = {Boolean.class, String.class, String.class};
        boolean camposEditados[] = {true, false, false};
        modeloSmsTelefones = new ClasseTelefoneEnvioTabelaModelo(colunas, tipoDados, camposEditados, null);
        tabSmsTelefone.setModel(modeloSmsTelefones);
        //se for resposta, o telefone do remetente ja conta como marcado
        if (flaSmsResposta) {
            numMarcados = 1;
        } else {
            numMarcados = 0;
        }
        // Clearing here also resets the message text, the counter label and the phone field, so a
        // rebuilt table always comes with an empty form.
        setSmsCamposLimpa();
    }

    public boolean setSmsTelefonesMensagemRecebida(ClasseSmsRecebidoTabela smsRecebido) {
        // Kept so that btSmsMsgAnterior can reopen the message being answered after the form has
        // been reset.
        tabelaSmsMensagemResposta = smsRecebido;
        // The sender row goes in already marked for sending.
        boolean flaEnviar = true;
        String numDdd = smsRecebido.getStrDdd();
        String numTelefone = smsRecebido.getStrTelefone();
        classeTelefone = new ClasseTelefone(numDdd, numTelefone);
        tabelaSmsTelefones = new ClasseTelefoneEnvioTabela(flaEnviar, classeTelefone);

        // Returns false when the model's adiciona refuses the row, the same result the add button
        // reports as a phone already listed.
        return setSmsTelefonesTabelaDado(tabelaSmsTelefones);
    }

    /**
     * Shared entry for new phone rows. The marked counter grows only when adiciona accepts the
     * row, so a refused row leaves the count unchanged. Both callers in this class pass a marked
     * row, so each accepted row counts once.
     */
    public boolean setSmsTelefonesTabelaDado(ClasseTelefoneEnvioTabela objTelefone) {
        boolean flag1 = modeloSmsTelefones.adiciona(objTelefone);
        if (flag1) {
            numMarcados++;//numero de marcados para enviar
        }
        return flag1;
    }

    private void setSmsCamposLimpa() {
        setPanSmsBtEnvioMensagemAnterior(flaSmsResposta);
        txaSmsMensagem.setText("");
        // "000" matches the three-digit padding that the key handler uses for the counter.
        lblSmsMensagemQuantidade.setText("000");
        setSmsCampoTelefoneLimpa();
    }

    private void setSmsCampoTelefoneLimpa() {
        txfSmsTelefone.setValue(new String(""));
        txfSmsTelefone.requestFocus();
    }

    /**
     * Enforces the 159-character limit and decides whether sending is allowed. A longer text is
     * cut to its first 159 characters, the user is warned and focus returns to the text area. For
     * example, 170 characters typed or pasted keep only characters 0 to 158.
     */
    private void setSmsLiberaEnvio() {
        //verifica carecteres
        if (txaSmsMensagem.getText().length() > 159) {
            //corta a string
            txaSmsMensagem.setText(txaSmsMensagem.getText().substring(0, 159));
            //da aviso
            softview.getClasseMiddleware().getClasseTela().setAvisoInformacoes("O número de caracteres é maior que 159 caracteres. Verifique.");
            txaSmsMensagem.requestFocus();
        }

        // length + 1 > 1 holds exactly when the length is at least 1. An empty text gives 0 + 1 =
        // 1, which fails, so the button stays disabled even when phones are marked.
        if (txaSmsMensagem.getText().length() + 1 > 1 && numMarcados > 0) {
            btSmsEnviar.setEnabled(true);
        } else {
            btSmsEnviar.setEnabled(false);
        }

    }

    /**
     * true enables only the clear-all button; the delete button is left as it is and follows the
     * counter through setSmsCaixaEntradaBotaoExluir. false disables both.
     */
    private void setSmsRecebidosBotoes(boolean flag) {
        btSmsLimparMsgRecebidas.setEnabled(flag);
        if (!flag) {
            btSmsExcluirMsgRecebida.setEnabled(flag);
        }
    }

    /**
     * Replaces the inbox model with an empty seven-column one where only the Marcado check box is
     * editable, then sizes each column. The widths must be set after setModel, because a new model
     * recreates the table's columns. setSmsRecebidosLinha reads rows back by these same indices 0
     * to 6.
     */
    public void setSmsRecebidosTabela() {
        String colunas[] = {"Marcado", "Id", "DDD", "Telefone", "Status", "Data-Hora", "Mensagem"};
        Class tipoDados[] = {Boolean.class, Integer.class, String.class, String.class, String.class, String.class, String.class};
        boolean camposEditados[] = {true, false, false, false, false, false, false};
        modeloSmsMensagens = new ClasseSmsRecebidoTabelaModelo(colunas, tipoDados, camposEditados, null);
        tabSmsCaixaEntrada.setModel(modeloSmsMensagens);

        tabSmsCaixaEntrada.getColumnModel().getColumn(0).setMinWidth(40);//marcados
        tabSmsCaixaEntrada.getColumnModel().getColumn(0).setMaxWidth(50);//marcados
        tabSmsCaixaEntrada.getColumnModel().getColumn(0).setPreferredWidth(50);

        tabSmsCaixaEntrada.getColumnModel().getColumn(1).setMinWidth(30);//id
        tabSmsCaixaEntrada.getColumnModel().getColumn(1).setMaxWidth(50);//id
        tabSmsCaixaEntrada.getColumnModel().getColumn(1).setPreferredWidth(50);
        // Columns 1 to 5 are centred through the screen helper's renderer; column 0 keeps the
        // check-box renderer and column 6, the message text, keeps the default.
        tabSmsCaixaEntrada.getColumnModel().getColumn(1).setCellRenderer(softview.getClasseMiddleware().getClasseTela().getClsUtil().setAlinharCentro());

        tabSmsCaixaEntrada.getColumnModel().getColumn(2).setMinWidth(30);//ddd
        tabSmsCaixaEntrada.getColumnModel().getColumn(2).setMaxWidth(50);//ddd
        tabSmsCaixaEntrada.getColumnModel().getColumn(2).setPreferredWidth(50);
        tabSmsCaixaEntrada.getColumnModel().getColumn(2).setCellRenderer(softview.getClasseMiddleware().getClasseTela().getClsUtil().setAlinharCentro());

        tabSmsCaixaEntrada.getColumnModel().getColumn(3).setMinWidth(60);//telefone
        tabSmsCaixaEntrada.getColumnModel().getColumn(3).setMaxWidth(60);//telefone
        tabSmsCaixaEntrada.getColumnModel().getColumn(3).setPreferredWidth(60);
        tabSmsCaixaEntrada.getColumnModel().getColumn(3).setCellRenderer(softview.getClasseMiddleware().getClasseTela().getClsUtil().setAlinharCentro());

        tabSmsCaixaEntrada.getColumnModel().getColumn(4).setMinWidth(40);//status
        tabSmsCaixaEntrada.getColumnModel().getColumn(4).setMaxWidth(50);//status
        tabSmsCaixaEntrada.getColumnModel().getColumn(4).setPreferredWidth(40);
        tabSmsCaixaEntrada.getColumnModel().getColumn(4).setCellRenderer(softview.getClasseMiddleware().getClasseTela().getClsUtil().setAlinharCentro());

        tabSmsCaixaEntrada.getColumnModel().getColumn(5).setMinWidth(120);//datahora
        tabSmsCaixaEntrada.getColumnModel().getColumn(5).setMaxWidth(140);//datahora
        tabSmsCaixaEntrada.getColumnModel().getColumn(5).setPreferredWidth(140);
        tabSmsCaixaEntrada.getColumnModel().getColumn(5).setCellRenderer(softview.getClasseMiddleware().getClasseTela().getClsUtil().setAlinharCentro());

        tabSmsCaixaEntrada.getColumnModel().getColumn(6).setMinWidth(200);//mensagem
        tabSmsCaixaEntrada.getColumnModel().getColumn(6).setMaxWidth(265);//mensagem
        tabSmsCaixaEntrada.getColumnModel().getColumn(6).setPreferredWidth(265);

        // An empty inbox has no marks, so both inbox buttons start disabled until rows are loaded.
        numMarcados = 0;
        setSmsRecebidosBotoes(false);

    }

    /**
     * Appends one unmarked row per message in the middleware's received list, in list order,
     * without clearing rows already in the model. The view passed in replaces the stored one
     * first, so the list read is the one from that view.
     */
    public void setSmsRecebidosTabelaDado(SoftCellView cellview) {
        softview = cellview;
        // The size is taken once and the list is fetched again on each pass, so the list must not
        // shrink while this loop runs.
        int numTotal = softview.getClasseMiddleware().getClasseListas().getSmsRecebidoList().size();
        for (int i = 0; i < numTotal; i++) {
            ClasseSmsRecebido smsrecebido = softview.getClasseMiddleware().getClasseListas().getSmsRecebidoList().get(i);
            ClasseSmsRecebidoTabela classeSmsRec = new ClasseSmsRecebidoTabela(
                    false,
                    smsrecebido.getId(),
                    smsrecebido.getNumDdd(),
                    smsrecebido.getNumTelefone(),
                    smsrecebido.getStrStatus(),
                    smsrecebido.getStrDataHora(),
                    smsrecebido.getStrMensagem());

            modeloSmsMensagens.adiciona(classeSmsRec);
        }

        // The clear-all button is enabled only when this call added at least one message; the
        // delete button still waits for a mark.
        if (numTotal > 0) {
            setSmsRecebidosBotoes(true);
        }
        // Sorts the view ascending by column 5, Data-Hora. Because that column holds strings, the
        // order is that of the text. After sorting, view rows can differ from model rows, and
        // clicked rows are read through the table's getValueAt with the view row, which matches
        // what the user sees.
        tabSmsCaixaEntrada.setSortOrder(5, SortOrder.ASCENDING);
    }

    /**
     * Copies the cells of one view row into a new ClasseSmsRecebidoTabela, which is also kept in
     * tabelaSmsMensagens. Column 0 is unboxed from Boolean and column 1 is parsed back to int from
     * its text. Data-Hora becomes an empty string when the cell is empty or when reading it
     * throws, as a null cell does on equals. Every other column must hold a value, or toString
     * fails.
     */
    private ClasseSmsRecebidoTabela setSmsRecebidosLinha(int numRow) {
        boolean flag = (boolean) tabSmsCaixaEntrada.getValueAt(numRow, 0);
        int id = Integer.parseInt(tabSmsCaixaEntrada.getValueAt(numRow, 1).toString());
        String numDdd = tabSmsCaixaEntrada.getValueAt(numRow, 2).toString();
        String numTelefone = tabSmsCaixaEntrada.getValueAt(numRow, 3).toString();
        String strStatus = tabSmsCaixaEntrada.getValueAt(numRow, 4).toString();
        String strDataHora = "";
        try {
            if (!tabSmsCaixaEntrada.getValueAt(numRow, 5).equals("")) {
                strDataHora = tabSmsCaixaEntrada.getValueAt(numRow, 5).toString();
            }
        } catch (Exception e) {
        }//fim try
        String strMensagem = tabSmsCaixaEntrada.getValueAt(numRow, 6).toString();

        tabelaSmsMensagens = new ClasseSmsRecebidoTabela(flag, id, numDdd, numTelefone, strStatus, strDataHora, strMensagem);

        return tabelaSmsMensagens;
    }

    /**
     * Enables the delete button only while the counter shows at least one marked message; the
     * inbox click handler calls it after each check-box click.
     */
    private void setSmsCaixaEntradaBotaoExluir() {
        if (numMarcados > 0) {
            btSmsExcluirMsgRecebida.setEnabled(true);
        } else {
            btSmsExcluirMsgRecebida.setEnabled(false);
        }
    }

    /**
     * Deletes a single message. Its index in psms's inbox model, which need not be this panel's,
     * becomes the only code passed to the array overload.
     */
    public void setSmsCaixaEntradaExcluir(PanSms psms, ClasseSmsRecebidoTabela tabelaSmsMensagens) {
        lstNumCodigo = new int[]{psms.modeloSmsMensagens.getIndice(tabelaSmsMensagens)};
        setSmsCaixaEntradaExcluir(lstNumCodigo);
    }

    /**
     * Queues the delete command for the given codes and starts it. The retry counts are set and
     * the command queued before setClasseSerialRetorno runs it. The codes are also handed to the
     * screen helper as strings.
     */
    public void setSmsCaixaEntradaExcluir(int[] lstNumCodigo) {

        softview.getClasseMiddleware().getClasseComunicacao().setNumTentativas(2);
        softview.getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(3);
        softview.getClasseMiddleware().getClasseComandos().setComandoSmsApagar(lstNumCodigo);
        //prepara codigos
        String[] lstStrCodigo = new String[lstNumCodigo.length];
        // Each code becomes its decimal text in the same order, so {3, 7} becomes {"3", "7"}.
        int num = 0;
        for (int in : lstNumCodigo) {
            lstStrCodigo[num] = "" + in;
            num++;
        }
        //seta a string com todas os codigos
        softview.getClasseMiddleware().getClasseTela().setLstDados(lstStrCodigo);

        // Each command path in this panel sets its retry counts and queues its command first, and
        // only then calls this.
        softview.getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(softview.getClasseMiddleware());
    }

    /**
     * Opens the message dialog for one received message. flaBotoes is passed through unchanged: it
     * is true from an inbox double click and false from the previous-message button.
     */
    private void setSmsMensagemRecebida(ClasseSmsRecebidoTabela tabelaSmsMensagens, boolean flaBotoes) {
        JdSmsMensagem jdSmsMensagem = new JdSmsMensagem(softview, this, true, tabelaSmsMensagens, flaBotoes);
        jdSmsMensagem.setVisible(true);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the component tree. A tabbed pane holds the send tab at index 0 and the inbox at
        // index 1; it sits inside panSmsPrimeira, which fills this panel through a one-row
        // GridLayout. Texts, icons and fonts come from the application's resource map for this
        // class.
        panSmsPrimeira = new javax.swing.JPanel();
        tpSms = new javax.swing.JTabbedPane();
        panSmsEnvio = new javax.swing.JPanel();
        panSmsEnv = new javax.swing.JPanel();
        panSmsAdicPesq = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        txfSmsTelefone = new javax.swing.JFormattedTextField();
        btSmsAdicionar = new javax.swing.JButton();
        btSmsAgendaPesquisa = new javax.swing.JButton();
        panSmsListaTel = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabSmsTelefone = new org.jdesktop.swingx.JXTable();
        panSmsMensagem = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        spSmsMensagem = new javax.swing.JScrollPane();
        txaSmsMensagem = new javax.swing.JTextArea();
        btSmsMsgAnterior = new javax.swing.JButton();
        panSmsBotoes = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        lblSmsMensagemQuantidade = new javax.swing.JLabel();
        btSmsCancelar = new javax.swing.JButton();
        btSmsEnviar = new javax.swing.JButton();
        labelCSCA = new javax.swing.JLabel();
        cscaTextField = new javax.swing.JFormattedTextField();
        panSmsCaixaEntrada = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        btSmsLimparMsgRecebidas = new javax.swing.JButton();
        btSmsExcluirMsgRecebida = new javax.swing.JButton();
        btObterMensagens = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        // A JXTable, which allows the column sort that setSmsRecebidosTabelaDado applies.
        tabSmsCaixaEntrada = new org.jdesktop.swingx.JXTable();

        setName("FormSms"); // NOI18N
        setLayout(new java.awt.GridLayout(1, 0));

        panSmsPrimeira.setMinimumSize(new java.awt.Dimension(129, 406));
        panSmsPrimeira.setName("panSmsPrimeira"); // NOI18N
        panSmsPrimeira.setPreferredSize(new java.awt.Dimension(478, 406));
        panSmsPrimeira.setLayout(new java.awt.GridBagLayout());

        // Every resource key below is looked up in this map, which belongs to PanSms within the
        // running SoftCellApp application.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(br.com.sytevex.softcell.SoftCellApp.class).getContext().getResourceMap(PanSms.class);
        tpSms.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), resourceMap.getString("tpSms.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, resourceMap.getFont("tpSms.border.titleFont"))); // NOI18N
        tpSms.setName("tpSms"); // NOI18N
        tpSms.setPreferredSize(new java.awt.Dimension(478, 406));
        // Tab switches go to tpSmsStateChanged, which does the per-tab reset while connected.
        tpSms.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                tpSmsStateChanged(evt);
            }
        });

        panSmsEnvio.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panSmsEnvio.setName("panSmsEnvio"); // NOI18N
        panSmsEnvio.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panSmsEnvioComponentShown(evt);
            }
        });
        panSmsEnvio.setLayout(new java.awt.GridBagLayout());

        panSmsEnv.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), resourceMap.getString("panSmsEnv.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, resourceMap.getFont("panSmsEnv.border.titleFont"))); // NOI18N
        panSmsEnv.setName("panSmsEnv"); // NOI18N
        panSmsEnv.setPreferredSize(new java.awt.Dimension(461, 354));

        panSmsAdicPesq.setName("panSmsAdicPesq"); // NOI18N

        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        try {
            // Starts with the ten-digit mask: two DDD digits in parentheses, four digits, a hyphen
            // and four digits. When the nine-digit option is on, the key listeners below swap it
            // to an eleven-digit mask and back.
            txfSmsTelefone.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("(##)####-####")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        txfSmsTelefone.setName("txfSmsTelefone"); // NOI18N
        txfSmsTelefone.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txfSmsTelefoneKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfSmsTelefoneKeyReleased(evt);
            }
        });

        btSmsAdicionar.setIcon(resourceMap.getIcon("btSmsAdicionar.icon")); // NOI18N
        btSmsAdicionar.setText(resourceMap.getString("btSmsAdicionar.text")); // NOI18N
        btSmsAdicionar.setName("btSmsAdicionar"); // NOI18N
        btSmsAdicionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSmsAdicionarActionPerformed(evt);
            }
        });

        btSmsAgendaPesquisa.setIcon(resourceMap.getIcon("btSmsAgendaPesquisa.icon")); // NOI18N
        btSmsAgendaPesquisa.setText(resourceMap.getString("btSmsAgendaPesquisa.text")); // NOI18N
        btSmsAgendaPesquisa.setName("btSmsAgendaPesquisa"); // NOI18N
        btSmsAgendaPesquisa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSmsAgendaPesquisaActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panSmsAdicPesqLayout = new javax.swing.GroupLayout(panSmsAdicPesq);
        panSmsAdicPesq.setLayout(panSmsAdicPesqLayout);
        panSmsAdicPesqLayout.setHorizontalGroup(
            panSmsAdicPesqLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panSmsAdicPesqLayout.createSequentialGroup()
                .addComponent(jLabel2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txfSmsTelefone, javax.swing.GroupLayout.PREFERRED_SIZE, 92, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(btSmsAdicionar)
                .addGap(53, 53, 53)
                .addComponent(btSmsAgendaPesquisa, javax.swing.GroupLayout.DEFAULT_SIZE, 114, Short.MAX_VALUE))
        );
        panSmsAdicPesqLayout.setVerticalGroup(
            panSmsAdicPesqLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panSmsAdicPesqLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel2)
                .addComponent(txfSmsTelefone, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(btSmsAgendaPesquisa)
                .addComponent(btSmsAdicionar))
        );

        panSmsListaTel.setName("panSmsListaTel"); // NOI18N

        jLabel3.setFont(resourceMap.getFont("jLabel3.font")); // NOI18N
        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        tabSmsTelefone.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // Initial empty model with the same three columns as the one setSmsTelefonesTabela
        // installs; rows are only ever added to that later model.
        tabSmsTelefone.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Enviar", "DDD", "Telefone"
            }
        ) {
            Class[] types = new Class [] {
                Boolean.class, java.lang.String.class, java.lang.String.class
            };
            boolean[] canEdit = new boolean [] {
                true, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabSmsTelefone.setToolTipText(resourceMap.getString("tabSmsTelefone.toolTipText")); // NOI18N
        tabSmsTelefone.setFillsViewportHeight(false);
        tabSmsTelefone.setName("tabSmsTelefone"); // NOI18N
        // Columns can neither be resized nor reordered, so the view column index that
        // columnAtPoint returns in the click handler always equals the model index.
        tabSmsTelefone.getTableHeader().setResizingAllowed(false);
        tabSmsTelefone.getTableHeader().setReorderingAllowed(false);
        // A double click deletes a row, and a single click in column 0 updates the marked counter.
        tabSmsTelefone.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabSmsTelefoneMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabSmsTelefone);

        javax.swing.GroupLayout panSmsListaTelLayout = new javax.swing.GroupLayout(panSmsListaTel);
        panSmsListaTel.setLayout(panSmsListaTelLayout);
        panSmsListaTelLayout.setHorizontalGroup(
            panSmsListaTelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panSmsListaTelLayout.createSequentialGroup()
                .addGroup(panSmsListaTelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 426, Short.MAX_VALUE))
                .addContainerGap())
        );
        panSmsListaTelLayout.setVerticalGroup(
            panSmsListaTelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panSmsListaTelLayout.createSequentialGroup()
                .addComponent(jLabel3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE))
        );

        panSmsMensagem.setName("panSmsMensagem"); // NOI18N

        jLabel4.setFont(resourceMap.getFont("jLabel4.font")); // NOI18N
        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N

        spSmsMensagem.setName("spSmsMensagem"); // NOI18N

        txaSmsMensagem.setColumns(20);
        txaSmsMensagem.setRows(5);
        txaSmsMensagem.setName("txaSmsMensagem"); // NOI18N
        // Each key release recounts the characters and re-checks the limit and the send button.
        txaSmsMensagem.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txaSmsMensagemKeyReleased(evt);
            }
        });
        spSmsMensagem.setViewportView(txaSmsMensagem);

        btSmsMsgAnterior.setIcon(resourceMap.getIcon("btSmsMsgAnterior.icon")); // NOI18N
        btSmsMsgAnterior.setText(resourceMap.getString("btSmsMsgAnterior.text")); // NOI18N
        btSmsMsgAnterior.setName("btSmsMsgAnterior"); // NOI18N
        btSmsMsgAnterior.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSmsMsgAnteriorActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panSmsMensagemLayout = new javax.swing.GroupLayout(panSmsMensagem);
        panSmsMensagem.setLayout(panSmsMensagemLayout);
        panSmsMensagemLayout.setHorizontalGroup(
            panSmsMensagemLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panSmsMensagemLayout.createSequentialGroup()
                .addComponent(jLabel4)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btSmsMsgAnterior)
                .addContainerGap(207, Short.MAX_VALUE))
            .addComponent(spSmsMensagem, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 429, Short.MAX_VALUE)
        );
        panSmsMensagemLayout.setVerticalGroup(
            panSmsMensagemLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panSmsMensagemLayout.createSequentialGroup()
                .addGroup(panSmsMensagemLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(btSmsMsgAnterior, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(spSmsMensagem, javax.swing.GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE))
        );

        panSmsBotoes.setName("panSmsBotoes"); // NOI18N

        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N

        lblSmsMensagemQuantidade.setFont(resourceMap.getFont("lblSmsMensagemQuantidade.font")); // NOI18N
        lblSmsMensagemQuantidade.setText(resourceMap.getString("lblSmsMensagemQuantidade.text")); // NOI18N
        lblSmsMensagemQuantidade.setName("lblSmsMensagemQuantidade"); // NOI18N

        btSmsCancelar.setIcon(resourceMap.getIcon("btSmsCancelar.icon")); // NOI18N
        btSmsCancelar.setText(resourceMap.getString("btSmsCancelar.text")); // NOI18N
        btSmsCancelar.setName("btSmsCancelar"); // NOI18N
        btSmsCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSmsCancelarActionPerformed(evt);
            }
        });

        // setPanSmsEnvio disables this button, and setSmsLiberaEnvio re-enables it once there is
        // text and a counted phone.
        btSmsEnviar.setIcon(resourceMap.getIcon("btSmsEnviar.icon")); // NOI18N
        btSmsEnviar.setText(resourceMap.getString("btSmsEnviar.text")); // NOI18N
        btSmsEnviar.setName("btSmsEnviar"); // NOI18N
        btSmsEnviar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSmsEnviarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panSmsBotoesLayout = new javax.swing.GroupLayout(panSmsBotoes);
        panSmsBotoes.setLayout(panSmsBotoesLayout);
        panSmsBotoesLayout.setHorizontalGroup(
            panSmsBotoesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panSmsBotoesLayout.createSequentialGroup()
                .addComponent(jLabel5)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblSmsMensagemQuantidade)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 115, Short.MAX_VALUE)
                .addComponent(btSmsCancelar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btSmsEnviar))
        );
        panSmsBotoesLayout.setVerticalGroup(
            panSmsBotoesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panSmsBotoesLayout.createSequentialGroup()
                .addGroup(panSmsBotoesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panSmsBotoesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel5)
                        .addComponent(lblSmsMensagemQuantidade))
                    .addGroup(panSmsBotoesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(btSmsEnviar)
                        .addComponent(btSmsCancelar)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        labelCSCA.setText(resourceMap.getString("labelCSCA.text")); // NOI18N
        labelCSCA.setName("labelCSCA"); // NOI18N

        try {
            // Mask for the CSCA number: a fixed prefix followed by ten digits in the same shape as
            // the phone field. The send handler strips the parentheses and the hyphen from its
            // text.
            cscaTextField.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("+55(##)####-####")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        cscaTextField.setName("cscaTextField"); // NOI18N

        javax.swing.GroupLayout panSmsEnvLayout = new javax.swing.GroupLayout(panSmsEnv);
        panSmsEnv.setLayout(panSmsEnvLayout);
        panSmsEnvLayout.setHorizontalGroup(
            panSmsEnvLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panSmsEnvLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panSmsEnvLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(panSmsAdicPesq, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(panSmsEnvLayout.createSequentialGroup()
                        .addGroup(panSmsEnvLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(panSmsListaTel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(panSmsBotoes, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(panSmsEnvLayout.createSequentialGroup()
                                .addComponent(panSmsMensagem, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 7, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(5, 5, 5))
                    .addGroup(panSmsEnvLayout.createSequentialGroup()
                        .addComponent(labelCSCA)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cscaTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 103, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
        );
        panSmsEnvLayout.setVerticalGroup(
            panSmsEnvLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panSmsEnvLayout.createSequentialGroup()
                .addComponent(panSmsAdicPesq, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(panSmsEnvLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelCSCA)
                    .addComponent(cscaTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 8, Short.MAX_VALUE)
                .addComponent(panSmsListaTel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panSmsMensagem, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(8, 8, 8)
                .addComponent(panSmsBotoes, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        panSmsEnvio.add(panSmsEnv, new java.awt.GridBagConstraints());

        // Added first, so this tab is index 0, the index that tpSmsStateChanged and setPanSmsEnvio
        // use.
        tpSms.addTab(resourceMap.getString("panSmsEnvio.TabConstraints.tabTitle"), panSmsEnvio); // NOI18N

        panSmsCaixaEntrada.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panSmsCaixaEntrada.setName("panSmsCaixaEntrada"); // NOI18N
        panSmsCaixaEntrada.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panSmsCaixaEntradaComponentShown(evt);
            }
        });

        jLabel1.setFont(resourceMap.getFont("jLabel1.font")); // NOI18N
        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N

        btSmsLimparMsgRecebidas.setIcon(resourceMap.getIcon("btSmsLimparMsgRecebidas.icon")); // NOI18N
        btSmsLimparMsgRecebidas.setText(resourceMap.getString("btSmsLimparMsgRecebidas.text")); // NOI18N
        btSmsLimparMsgRecebidas.setName("btSmsLimparMsgRecebidas"); // NOI18N
        btSmsLimparMsgRecebidas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSmsLimparMsgRecebidasActionPerformed(evt);
            }
        });

        btSmsExcluirMsgRecebida.setIcon(resourceMap.getIcon("btSmsExcluirMsgRecebida.icon")); // NOI18N
        btSmsExcluirMsgRecebida.setText(resourceMap.getString("btSmsExcluirMsgRecebida.text")); // NOI18N
        btSmsExcluirMsgRecebida.setName("btSmsExcluirMsgRecebida"); // NOI18N
        btSmsExcluirMsgRecebida.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSmsExcluirMsgRecebidaActionPerformed(evt);
            }
        });

        btObterMensagens.setText(resourceMap.getString("btObterMensagens.text")); // NOI18N
        btObterMensagens.setName("btObterMensagens"); // NOI18N
        btObterMensagens.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btObterMensagensActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(btObterMensagens, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(28, 28, 28)
                .addComponent(btSmsExcluirMsgRecebida)
                .addGap(33, 33, 33)
                .addComponent(btSmsLimparMsgRecebidas))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(btSmsLimparMsgRecebidas)
                .addComponent(btSmsExcluirMsgRecebida)
                .addComponent(btObterMensagens))
        );

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        // Initial empty model with the inbox's seven columns. setSmsRecebidosTabela installs a new
        // model with the same layout, and that also rebuilds the columns, dropping the header
        // values set below.
        tabSmsCaixaEntrada.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Marcado", "Id", "DDD", "Telefone", "Status", "Data-Hora", "Mensagem"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.Boolean.class, java.lang.Integer.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
            };
            boolean[] canEdit = new boolean [] {
                true, false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabSmsCaixaEntrada.setToolTipText(resourceMap.getString("tabSmsCaixaEntrada.toolTipText")); // NOI18N
        tabSmsCaixaEntrada.setName("tabSmsCaixaEntrada"); // NOI18N
        tabSmsCaixaEntrada.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabSmsCaixaEntradaMouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(tabSmsCaixaEntrada);
        // The header values come from resource keys out of numeric order: column 1 takes title6,
        // and columns 2 to 6 take title1 to title5.
        tabSmsCaixaEntrada.getColumnModel().getColumn(0).setHeaderValue(resourceMap.getString("tabSmsCaixaEntrada.columnModel.title0")); // NOI18N
        tabSmsCaixaEntrada.getColumnModel().getColumn(1).setHeaderValue(resourceMap.getString("tabSmsCaixaEntrada.columnModel.title6")); // NOI18N
        tabSmsCaixaEntrada.getColumnModel().getColumn(2).setHeaderValue(resourceMap.getString("tabSmsCaixaEntrada.columnModel.title1")); // NOI18N
        tabSmsCaixaEntrada.getColumnModel().getColumn(3).setHeaderValue(resourceMap.getString("tabSmsCaixaEntrada.columnModel.title2")); // NOI18N
        tabSmsCaixaEntrada.getColumnModel().getColumn(4).setHeaderValue(resourceMap.getString("tabSmsCaixaEntrada.columnModel.title3")); // NOI18N
        tabSmsCaixaEntrada.getColumnModel().getColumn(5).setHeaderValue(resourceMap.getString("tabSmsCaixaEntrada.columnModel.title4")); // NOI18N
        tabSmsCaixaEntrada.getColumnModel().getColumn(6).setHeaderValue(resourceMap.getString("tabSmsCaixaEntrada.columnModel.title5")); // NOI18N

        javax.swing.GroupLayout panSmsCaixaEntradaLayout = new javax.swing.GroupLayout(panSmsCaixaEntrada);
        panSmsCaixaEntrada.setLayout(panSmsCaixaEntradaLayout);
        panSmsCaixaEntradaLayout.setHorizontalGroup(
            panSmsCaixaEntradaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panSmsCaixaEntradaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panSmsCaixaEntradaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE)
                    .addComponent(jLabel1)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        panSmsCaixaEntradaLayout.setVerticalGroup(
            panSmsCaixaEntradaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panSmsCaixaEntradaLayout.createSequentialGroup()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 291, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Added second, so the inbox is tab index 1.
        tpSms.addTab(resourceMap.getString("panSmsCaixaEntrada.TabConstraints.tabTitle"), panSmsCaixaEntrada); // NOI18N

        panSmsPrimeira.add(tpSms, new java.awt.GridBagConstraints());

        add(panSmsPrimeira);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Adds the typed phone as a marked row. The screen helper's getNumeroDigitado turns the field
     * text into the string used here, and an empty result only warns. Otherwise the first two
     * characters become the DDD and the rest, up to the trimmed length, the number; a result of
     * 1234567890 gives DDD 12 and number 34567890. A refused row warns that the phone is already
     * listed, and an accepted one re-checks the send button and clears the field.
     */
    private void btSmsAdicionarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSmsAdicionarActionPerformed
        //pega e verifica numero digitado
        String strTelefone1 = softview.getClasseMiddleware().getClasseTela().getNumeroDigitado(txfSmsTelefone.getText().toString());
        //se esta vazio
        if (strTelefone1.isEmpty()) {
            softview.getClasseMiddleware().getClasseTela().setAvisoInformacoes("O Telefone não pode ser vazio. ");
        } else {
            boolean flaEnviar = true;
            String numDdd = strTelefone1.substring(0, 2);
            String numTelefone = strTelefone1.substring(2, strTelefone1.trim().length());
            //seta tabela
            classeTelefone = new ClasseTelefone(numDdd, numTelefone);
            tabelaSmsTelefones = new ClasseTelefoneEnvioTabela(flaEnviar, classeTelefone);
            boolean flag = setSmsTelefonesTabelaDado(tabelaSmsTelefones);//adiciona na tabela

            if (!flag) {
                softview.getClasseMiddleware().getClasseTela().setAvisoInformacoes("Telefone já inserido para envio.\nVerifique.");
            } else {
                setSmsLiberaEnvio();
                setSmsCampoTelefoneLimpa();
            }
        }
        // Focus returns to the phone field in every case, so several numbers can be entered in a
        // row.
        txfSmsTelefone.requestFocus();
    }//GEN-LAST:event_btSmsAdicionarActionPerformed

    /**
     * Opens JdAgendaPesquisa, passing the view and this panel.
     */
    private void btSmsAgendaPesquisaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSmsAgendaPesquisaActionPerformed
        JdAgendaPesquisa jdagepesq = new JdAgendaPesquisa(softview, this, true);
        jdagepesq.setVisible(true);
    }//GEN-LAST:event_btSmsAgendaPesquisaActionPerformed

    /**
     * Updates the three-digit character counter, then re-checks the limit and the send button.
     */
    private void txaSmsMensagemKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txaSmsMensagemKeyReleased
        int numMensagemDigitada = txaSmsMensagem.getText().length();
        String strNumMensagemDigitada = "";

        // Pads the count to three digits: 7 gives 007, 42 gives 042, and 100 or more is shown as
        // is, so 159 gives 159.
        if (numMensagemDigitada < 10) {
            strNumMensagemDigitada = "00" + numMensagemDigitada;
        } else if (numMensagemDigitada < 100) {
            strNumMensagemDigitada = "0" + numMensagemDigitada;
        } else {
            strNumMensagemDigitada = "" + numMensagemDigitada;
        }
        lblSmsMensagemQuantidade.setText(strNumMensagemDigitada);

        setSmsLiberaEnvio();
    }//GEN-LAST:event_txaSmsMensagemKeyReleased

    private void btSmsCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSmsCancelarActionPerformed
        //pergunta se realmente quer cancelar o envio
        int selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja cancelar o envio e limpar os campos ?");
        // A return of YES_OPTION from setConfirmarInformacoes is taken as the confirming answer
        // here and in every other prompt of this panel.
        if (selecionado == JOptionPane.YES_OPTION) {
            // A confirmed cancel also leaves reply mode. Rebuilding the table then clears the
            // form, hides the previous-message button and starts the counter at 0, and
            // setSmsLiberaEnvio finds no text and disables sending.
            flaSmsResposta = false;
            setSmsTelefonesTabela();
            setSmsLiberaEnvio();
        }

    }//GEN-LAST:event_btSmsCancelarActionPerformed

    /**
     * Validates the message and sends it to every marked phone. Errors are collected in the screen
     * helper's list, which is cleared first, so each check below can add its own message and all
     * of them are shown together. The user is asked to confirm only when that list is empty, and
     * only a confirmed send queues commands and resets the table.
     */
    private void btSmsEnviarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSmsEnviarActionPerformed
        softview.getClasseMiddleware().getClasseTela().setErroLimpar();
//pegar a quantidade de celulares marcados
        // The counter is recomputed from the model's check boxes rather than taken from click
        // counting. This value also sizes the destination array below.
        numMarcados = 0;
        if (tabSmsTelefone.getRowCount() > 0) {
            //pega uma linha a cada vez da tabela
            for (int i = 0; i < tabSmsTelefone.getRowCount(); i++) {
                tabelaSmsTelefones = modeloSmsTelefones.getValueRow(i);
                if (tabelaSmsTelefones.isFlaMarcado()) {
                    numMarcados++;
                }
            }
        }

        //CSCA verificar
        String csca = cscaTextField.getText().toString().replace("(", "");
        // Only the parentheses and the hyphen are removed, so the prefix and any placeholder
        // spaces remain. With nothing typed, trimming leaves only the three-character prefix,
        // which fails the length check below and adds the missing-number error.
        csca = csca.replace(")", "");
        csca = csca.replace("-", "");
        if (csca.trim().length() < 4) {
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("Por favor, informe o número do Centro de Distribuição de SMS.\n Consulte sua operadora para obter esta informação.");
        } else if (softview.getClasseProperties().getProperties().getProperty("cscaNumber").equals("")) {
            // A number that passes the length check is saved to the properties only while the
            // stored cscaNumber is empty. It is saved as the field text with its mask characters,
            // unlike the stripped value sent to the device below.
            System.out.println("atualizando csca: " + cscaTextField.getText().toString());
            //atualiza CSCA
            softview.getClasseProperties().setValor("cscaNumber", cscaTextField.getText().toString());
        }
//se nao tem telefone selecionado
        if (numMarcados == 0) {
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("Não existe nenhum telefone selecionado para enviar.");
        }
//se mensagem esta vazia
        if (txaSmsMensagem.getText().length() < 1) {
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("A mensagem não pode ser vazia.");
        }

        // Sending only happens when no error was collected; each failed check above adds one.
        if (softview.getClasseMiddleware().getClasseTela().getErroTamanho() == 0) {
            //pergunta se quer enviar
            int selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja enviar a mensagem SMS ?");
            if (selecionado == JOptionPane.YES_OPTION) {
                // se o número ainda não está gravado no aparelho, ele é adicionado.
                if (softview.getClasseMiddleware().getClasseDados().getCSCA().equals("")) {
                    // When the device data holds no CSCA yet, the stripped number is queued for
                    // configuration ahead of the send command, with retry counts 3 and 4.
                    softview.getClasseMiddleware().getClasseComunicacao().setNumTentativas(3);
                    softview.getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(4);
                    softview.getClasseMiddleware().getClasseComandos().setComandoConfigCSCA(csca);
                }
                // The retry counts are set again for the send command, whether or not the
                // configuration was queued.
                softview.getClasseMiddleware().getClasseComunicacao().setNumTentativas(3);
                softview.getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(4);

//pega os telefoens da tabela e os envia
                int numLinha = 0;
                // The array is sized from the recount above, and each marked row fills the next
                // slot. This loop must use the same isFlaMarcado test as that count so that every
                // slot gets a destination.
                lstComandosAgendaTelefone = new String[numMarcados];
                for (int i = 0; i < tabSmsTelefone.getRowCount(); i++) {
                    tabelaSmsTelefones = modeloSmsTelefones.getValueRow(i);
                    if (tabelaSmsTelefones.isFlaMarcado()) {
                        // Each destination is the DDD joined directly to the number, so DDD 12 and
                        // 34567890 give 1234567890.
                        lstComandosAgendaTelefone[numLinha] = "" + tabelaSmsTelefones.getNumDdd() + tabelaSmsTelefones.getNumTelefone();
                        numLinha++;
                    }
                }
//envia
                softview.getClasseMiddleware().getClasseComandos().setComandoSmsEnviar(lstComandosAgendaTelefone, txaSmsMensagem.getText());
//chama a classe que gerencia comunicações
                softview.getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(softview.getClasseMiddleware());
                // After the command is queued, the counter is zeroed and setSmsTelefonesTabela
                // drops all rows and clears the message for a new one.
                numMarcados = 0;
                //e limpo a tabela
                setSmsTelefonesTabela();
            }
        } else {
            // On any error, a final line is appended, all collected messages are shown in one
            // warning, and focus goes to the phone field. Nothing is sent, and the form keeps its
            // contents.
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("\nVerifique. ");
            softview.getClasseMiddleware().getClasseTela().setAvisoInformacoes(softview.getClasseMiddleware().getClasseTela().getErro());
            txfSmsTelefone.requestFocus();
        }
    }//GEN-LAST:event_btSmsEnviarActionPerformed

    /**
     * Runs on every tab selection, including the ones made by setPanSmsEnvio and setPanSmsLista.
     * While disconnected it does nothing, so tables and counters keep their state. Otherwise the
     * shared counter is zeroed and the selected tab is reset through its own entry method.
     */
    private void tpSmsStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_tpSmsStateChanged
        if (isFlaConectado()) {
            numMarcados = 0;
            if (tpSms.getSelectedIndex() == 0) {
                setPanSmsEnvio();
            }
            //caixa de entrada
            if (tpSms.getSelectedIndex() == 1) {
                setPanSmsLista();
            }

        }
    }//GEN-LAST:event_tpSmsStateChanged

    /**
     * Does nothing; the per-tab work is done in tpSmsStateChanged.
     */
    private void panSmsEnvioComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_panSmsEnvioComponentShown
    }//GEN-LAST:event_panSmsEnvioComponentShown

    /**
     * Does nothing, like the send tab's shown handler.
     */
    private void panSmsCaixaEntradaComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_panSmsCaixaEntradaComponentShown
    }//GEN-LAST:event_panSmsCaixaEntradaComponentShown

    /**
     * A double click removes the row after two confirmations. A single click on the check box
     * column, which toggles the mark, adjusts the marked counter.
     */
    private void tabSmsTelefoneMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabSmsTelefoneMouseClicked
//clique duplo exclui
        if (evt.getClickCount() == 2) {
            // Reads the DDD and number from columns 1 and 2 of the selected view row.
            String strDdd = (String) tabSmsTelefone.getValueAt(tabSmsTelefone.getSelectedRow(), 1);
            String strTelefone = (String) tabSmsTelefone.getValueAt(tabSmsTelefone.getSelectedRow(), 2);
            int selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja apagar o telefone [" + strDdd + " " + strTelefone + " ] ?");

            if (selecionado == JOptionPane.YES_OPTION) {
                int selecionado1 = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Tem certeza ?");
                if (selecionado1 == JOptionPane.YES_OPTION) {
                    // A lookup row is built from the mark, DDD and number of the selected row, its
                    // index in the model is found with getIndice, and the row at that index is
                    // removed.
                    boolean flag = (boolean) tabSmsTelefone.getValueAt(tabSmsTelefone.getSelectedRow(), 0);
                    tabelaSmsTelefones = new ClasseTelefoneEnvioTabela(flag, strDdd, strTelefone);
                    modeloSmsTelefones.remove(modeloSmsTelefones.getIndice(tabelaSmsTelefones));
                }
            }
        } else if (tabSmsTelefone.columnAtPoint(evt.getPoint()) == 0) {
            //validar marcado
            boolean flaMarcadoTrue = (boolean) tabSmsTelefone.getValueAt(tabSmsTelefone.getSelectedRow(), 0);
            // The mark is read as it stands when the click is reported: true adds one, and false
            // takes one away but never goes below zero. A single click outside column 0 changes
            // nothing.
            if (flaMarcadoTrue) {
                numMarcados++;//inrementa a quantidade de telefones marcados
            } else {
                if (numMarcados > 0) {
                    numMarcados--;//decrementa a quantidade de telefones marcados
                }
            }
        }
    }//GEN-LAST:event_tabSmsTelefoneMouseClicked

    /**
     * A double click opens the message, first queuing a read command when its status is Nova. A
     * single click on the Marcado column updates the counter and the delete button.
     */
    private void tabSmsCaixaEntradaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabSmsCaixaEntradaMouseClicked
//clique duplo abre a mensagem, clique simples na coluna Marcado valida marcado
        if (evt.getClickCount() == 2) {
            //pega a linha em destaque                
            tabelaSmsMensagens = setSmsRecebidosLinha(tabSmsCaixaEntrada.getSelectedRow());
            //verifica se Lida ou Nova
            if (tabelaSmsMensagens.getStrStatus().equals("Nova")) {
                // The read command gets the model index of the clicked message, which getIndice
                // finds from the row copied out of the view, and it runs with retry counts 4 and
                // 5.
                softview.getClasseMiddleware().getClasseComunicacao().setNumTentativas(4);
                softview.getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(5);
                softview.getClasseMiddleware().getClasseComandos().setComandoSmsLer(modeloSmsMensagens.getIndice(tabelaSmsMensagens));
                //chama a classe que gerencia comunicações
                softview.getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(softview.getClasseMiddleware());
            }
            // The dialog opens whether or not a read was queued, with flaBotoes true.
            setSmsMensagemRecebida(tabelaSmsMensagens, true);

        } else if (tabSmsCaixaEntrada.columnAtPoint(evt.getPoint()) == 0) {
            //validar marcado
            boolean flaMarcadoTrue = (boolean) tabSmsCaixaEntrada.getValueAt(tabSmsCaixaEntrada.getSelectedRow(), 0);
            // Counts the same way as the phone table, then the delete button follows the counter.
            if (flaMarcadoTrue) {
                numMarcados++;//inrementa a quantidade de mensagens marcadas
            } else {
                if (numMarcados > 0) {
                    numMarcados--;//decrementa a quantidade de mensagens marcadas
                }
            }
            //valida o bota de exclusao
            setSmsCaixaEntradaBotaoExluir();
        }
    }//GEN-LAST:event_tabSmsCaixaEntradaMouseClicked

    /**
     * Deletes every marked received message after two confirmations. Because the counter sizes the
     * code array, it is recomputed from the model's check boxes before use rather than trusted
     * from clicks.
     */
    private void btSmsExcluirMsgRecebidaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSmsExcluirMsgRecebidaActionPerformed
        softview.getClasseMiddleware().getClasseTela().setErroLimpar();
        //pegar a quantidade de msg recebidas marcados
        if (tabSmsCaixaEntrada.getRowCount() > 0) {
            numMarcados = 0;
            for (int i = 0; i < tabSmsCaixaEntrada.getRowCount(); i++) {
                tabelaSmsMensagens = modeloSmsMensagens.getValueRow(i);
                if (tabelaSmsMensagens.isFlaMarcado()) {
                    numMarcados++;
                }
            }
        }
//se nao tem mensagem selecionado
        if (numMarcados == 0) {
            // Added to the shared error list, which was cleared on entry; any error skips both
            // prompts.
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("Não existe nenhuma mensagem selecionada para excluir.");
        }

        if (softview.getClasseMiddleware().getClasseTela().getErroTamanho() == 0) {
            //pergunta se realmente quer exluir
            int selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja apagar as mensagens SMS ?");
            if (selecionado == JOptionPane.YES_OPTION) {
                int selecionado1 = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Tem certeza ?");
                if (selecionado1 == JOptionPane.YES_OPTION) {
                    int numLinha = 0;
                    // One slot per marked row, filled in model row order, each with the index that
                    // getIndice returns for that row. For example, marks on rows 0 and 2 of three
                    // give an array of two indexes.
                    lstNumCodigo = new int[numMarcados];
                    //Preparar vetor com codigos
                    for (int i = 0; i < tabSmsCaixaEntrada.getRowCount(); i++) {
                        tabelaSmsMensagens = modeloSmsMensagens.getValueRow(i);
                        if (tabelaSmsMensagens.isFlaMarcado()) {
                            lstNumCodigo[numLinha] = modeloSmsMensagens.getIndice(tabelaSmsMensagens);
                            numLinha++;
                        }
                    }
                    //Chama o Método Excluir
                    setSmsCaixaEntradaExcluir(lstNumCodigo);
                    // Zeroed after queuing; nothing here removes rows from the inbox model.
                    numMarcados = 0;//zerando o marcador
                }
            }
        } else {
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("\nVerifique. ");
            softview.getClasseMiddleware().getClasseTela().setAvisoInformacoes(softview.getClasseMiddleware().getClasseTela().getErro());
        }

    }//GEN-LAST:event_btSmsExcluirMsgRecebidaActionPerformed

//botao Limpar Mensagens Recebidas
    private void btSmsLimparMsgRecebidasActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSmsLimparMsgRecebidasActionPerformed
        //Pergunta se realmente quer APAGAR TODAS mensagens
        int selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja apagar TODAS mensagens SMS ?");
        // Clear-all ignores the marks: after two confirmations, it collects the index of every
        // inbox row.
        if (selecionado == JOptionPane.YES_OPTION) {
            int selecionado1 = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Tem certeza ?");
            if (selecionado1 == JOptionPane.YES_OPTION) {
                //Preparar vetor com codigos
                int numLinha = 0;
                // Sized to the row count, so three rows give three codes, in model row order.
                lstNumCodigo = new int[tabSmsCaixaEntrada.getRowCount()];
                for (int i = 0; i < tabSmsCaixaEntrada.getRowCount(); i++) {
                    tabelaSmsMensagens = modeloSmsMensagens.getValueRow(i);
                    lstNumCodigo[numLinha] = modeloSmsMensagens.getIndice(tabelaSmsMensagens);
                    numLinha++;

                }
                //Chama o Método Excluir
                setSmsCaixaEntradaExcluir(lstNumCodigo);
                numMarcados = 0;//zerando o marcador
            }
        }
    }//GEN-LAST:event_btSmsLimparMsgRecebidasActionPerformed

    /**
     * The button is shown in reply mode, after setSmsTelefonesMensagemRecebida has stored the
     * message opened here; the dialog opens with flaBotoes false.
     */
    private void btSmsMsgAnteriorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btSmsMsgAnteriorActionPerformed
        //abre a mensagem recebida que esta sendo respondida
        setSmsMensagemRecebida(tabelaSmsMensagemResposta, false);
    }//GEN-LAST:event_btSmsMsgAnteriorActionPerformed

    /**
     * Widens the phone mask when the nine-digit option is on. The digits in the field are counted
     * before the pressed key is applied. At exactly 10 the ten-digit mask is full, so the
     * eleven-digit mask is installed and the digits are written back, leaving room for the key
     * being typed.
     */
    private void txfSmsTelefoneKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txfSmsTelefoneKeyPressed
        String mask = "(##)#####-####";
        String temp = txfSmsTelefone.getText().trim();
        // \D+ removes every non-digit, including mask literals and placeholder spaces, so only
        // typed digits are counted.
        temp = temp.replaceAll("\\D+", "");
        if (softview.getClasseMiddleware().getClasseItCell().isFlaAgenda9digitos()) {
            if (temp.length() == 10) {
                try {
                    // A failure while building the mask is ignored, and the digits are still
                    // written back.
                    txfSmsTelefone.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter(mask)));
                } catch (Exception ex) {
                }
                txfSmsTelefone.setText(temp);
            }
        }
    }//GEN-LAST:event_txfSmsTelefoneKeyPressed

    /**
     * Narrows the mask again after a key is released. With the nine-digit option on and at most 10
     * digits present, the ten-digit mask is reinstalled and the digits are written back. Deleting
     * from 11 digits down to 10 returns to the short mask, while 11 digits keep the long one.
     */
    private void txfSmsTelefoneKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txfSmsTelefoneKeyReleased
        if (softview.getClasseMiddleware().getClasseItCell().isFlaAgenda9digitos()) {
            String mask = "";
            try {
                String temp = txfSmsTelefone.getText().trim();
                temp = temp.replaceAll("\\D+", "");
                if (temp.length() <= 10) {
                    mask = "(##)####-####";
                    txfSmsTelefone.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter(mask)));
                    txfSmsTelefone.setText(temp);
                }
            } catch (Exception ex) {
            }
        }
    }//GEN-LAST:event_txfSmsTelefoneKeyReleased

    /**
     * Requests the device's stored messages: the command from setComandoCPMS is queued with retry
     * counts 2 and 3 and started at once. This handler does not touch the inbox table itself.
     */
    private void btObterMensagensActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btObterMensagensActionPerformed
        softview.getClasseMiddleware().getClasseComunicacao().setNumTentativas(2);
        softview.getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(3);
        softview.getClasseMiddleware().getClasseComandos().setComandoCPMS();
        //chama a classe que gerencia comunicações
        softview.getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(softview.getClasseMiddleware());
    }//GEN-LAST:event_btObterMensagensActionPerformed

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton btObterMensagens;
    private javax.swing.JButton btSmsAdicionar;
    private javax.swing.JButton btSmsAgendaPesquisa;
    private javax.swing.JButton btSmsCancelar;
    private javax.swing.JButton btSmsEnviar;
    private javax.swing.JButton btSmsExcluirMsgRecebida;
    private javax.swing.JButton btSmsLimparMsgRecebidas;
    /**
     * Visible only in reply mode, through setSmsCamposLimpa.
     */
    private javax.swing.JButton btSmsMsgAnterior;
    /**
     * CSCA number field, read and stripped on every send and filled through setPanSmsCSCA.
     */
    private javax.swing.JFormattedTextField cscaTextField;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel labelCSCA;
    /**
     * Shows the character count padded to three digits.
     */
    private javax.swing.JLabel lblSmsMensagemQuantidade;
    private javax.swing.JPanel panSmsAdicPesq;
    private javax.swing.JPanel panSmsBotoes;
    private javax.swing.JPanel panSmsCaixaEntrada;
    private javax.swing.JPanel panSmsEnv;
    private javax.swing.JPanel panSmsEnvio;
    private javax.swing.JPanel panSmsListaTel;
    private javax.swing.JPanel panSmsMensagem;
    private javax.swing.JPanel panSmsPrimeira;
    private javax.swing.JScrollPane spSmsMensagem;
    /**
     * Inbox table. It is sorted by Data-Hora after loading, so its view rows can be in a different
     * order from the model rows.
     */
    private org.jdesktop.swingx.JXTable tabSmsCaixaEntrada;
    /**
     * Phone table of the send tab; its header can be neither reordered nor resized.
     */
    private org.jdesktop.swingx.JXTable tabSmsTelefone;
    private javax.swing.JTabbedPane tpSms;
    private javax.swing.JTextArea txaSmsMensagem;
    private javax.swing.JFormattedTextField txfSmsTelefone;
    // End of variables declaration//GEN-END:variables
    private SoftCellView softview = null;
    /**
     * Model behind tabSmsTelefone. setSmsTelefonesTabela replaces it rather than clearing it, and
     * it is null until that method first runs.
     */
    private ClasseTelefoneEnvioTabelaModelo modeloSmsTelefones = null;
    /**
     * Scratch row reused by the add, delete and send paths; its value after a call belongs to
     * whichever path ran last.
     */
    private ClasseTelefoneEnvioTabela tabelaSmsTelefones = null;
    /**
     * Model behind tabSmsCaixaEntrada; setSmsRecebidosTabela replaces it and
     * setSmsRecebidosTabelaDado appends to it.
     */
    private ClasseSmsRecebidoTabelaModelo modeloSmsMensagens = null;
    /**
     * Last inbox row read by setSmsRecebidosLinha or by a loop over the model; also reused as
     * scratch.
     */
    private ClasseSmsRecebidoTabela tabelaSmsMensagens = null;
    /**
     * The message being answered in reply mode, which the previous-message button opens again.
     */
    private ClasseSmsRecebidoTabela tabelaSmsMensagemResposta = null;
    /**
     * Phone built for the most recent row, used only while that row is built.
     */
    private ClasseTelefone classeTelefone = null;
    /**
     * Destinations of the last send, one string of DDD plus number per marked row.
     */
    private String[] lstComandosAgendaTelefone = null;
    /**
     * Codes passed to the last delete request.
     */
    private int[] lstNumCodigo = null;
    /**
     * Gate for tpSmsStateChanged, copied from the view in the constructor and in setSoftItCell.
     */
    private boolean flaConectado = false;
    /**
     * True while a received message is being answered. It controls the previous-message button and
     * the counter's starting value when the phone table is rebuilt.
     */
    private boolean flaSmsResposta = false;
    /**
     * Marked-row counter shared by both tabs: it counts phones on the send tab and messages on the
     * inbox tab, so every tab change zeroes it. Click handlers adjust it one step at a time, while
     * send and delete recompute it from the check boxes before use.
     */
    private int numMarcados = 0;

    /**
     * Sets the CSCA field's text, which the send handler later reads back and strips.
     */
    public void setPanSmsCSCA(String cSCA) {
        cscaTextField.setText(cSCA);
    }

    /**
     * Enables or disables the CSCA field. The label is made visible either way, so this method
     * never hides it.
     */
    public void setPanSmsCSCAEnable(boolean b) {
        cscaTextField.setEnabled(b);
        labelCSCA.setVisible(true);
    }
}
