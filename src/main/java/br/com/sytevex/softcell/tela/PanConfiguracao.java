/*
 * Tabbed panel that shows and writes device settings in four tabs: Informações, PIN, Senha and
 * Reset. Selecting a tab, either from the set... methods or with the mouse, fills its fields from
 * getClasseItCell. Each write button follows one fixed sequence through getClasseTela. It clears
 * the error list, adds one message per invalid field and checks the error count, then asks for
 * confirmation. Only after a yes does it set the attempt counters on getClasseComunicacao, build
 * the command with getClasseComandos and store the entered values in getClasseTela. Registering
 * the middleware as the serial return target comes last. Key listeners from getCampoNumero limit
 * each text field to digits and a maximum length.
 */
package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.ClasseItCell;
import br.com.sytevex.softcell.classes.ClasseMiddleware;
import br.com.sytevex.softcell.util.clsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Painel de configuracao do equipamento: informacoes, PIN, senha de acesso e reset. Os campos
 * vem de getClasseItCell; cada gravacao guarda os valores em getClasseTela, monta os comandos com
 * getClasseComandos e envia por getClasseComunicacao, como PanLinha.
 */
public class PanConfiguracao extends javax.swing.JPanel {

    /**
     * Created in the constructor after initComponents; the key listeners read this field only when
     * a key is released, so it being null while the widgets are built does no harm.
     */
    public clsUtil util = null;

    /**
     * Order matters: the widgets must exist before softview is stored, and VerificaProduto runs
     * last because it reads the model flag through softview.
     */
    public PanConfiguracao(SoftCellView softview) {
        initComponents();
        this.softview = softview;
        util = new clsUtil();
        VerificaProduto();
    }

    // A tecnologia so existe nos modelos 3G Max
    public void VerificaProduto() {
        // Read once at construction; setInformacoesCampos and the Informações write handler check
        // the same flag again each time they run.
        boolean fla3G_Max = softview.getClasseMiddleware().getClasseItCell().isFla3G_Max();
        lblConfInfoTecnologia.setVisible(fla3G_Max);
        cboConfInfoTecnologia.setVisible(fla3G_Max);
    }

    // setSelectedIndex so avisa quando a aba muda, por isso os campos sao preenchidos sempre
    public void setPanConfiguracaoInformacoes() {
        tpConfiguracao.setSelectedIndex(0);
        setInformacoesCampos();
        txfConfInfoRetorno.requestFocus();
    }

    public void setPanConfiguracaoPin() {
        tpConfiguracao.setSelectedIndex(1);
        setPinCampos();
        txfConfPin.requestFocus();
    }

    public void setPanConfiguracaoSenha() {
        tpConfiguracao.setSelectedIndex(2);
        setSenhaCampos();
        pwdConfSenhaNova.requestFocus();
    }

    private void setPinCampos() {
        // The stored number is left-padded to four characters, e.g. 42 becomes "0042" and 7
        // becomes "0007"; a value that already has four or more digits is shown as is.
        String strPin = String.valueOf(softview.getClasseMiddleware().getClasseItCell().getNumPin());
        while (strPin.length() < 4) {
            strPin = "0" + strPin;
        }
        txfConfPin.setText(strPin);
    }

    private void setSenhaCampos() {
        // Both fields are emptied every time the tab is shown, so a previously typed password is
        // never left in place.
        pwdConfSenhaNova.setText("");
        pwdConfSenhaConfirmar.setText("");
    }

    // A aba escolhida com o mouse e recarregada de getClasseItCell, como em PanLinha
    private void tpConfiguracaoStateChanged(javax.swing.event.ChangeEvent evt) {
        // The first addTab in initComponents already fires this listener while softview is still
        // null, and the null check guards that case. The connection check keeps the fields from
        // being loaded from getClasseItCell while disconnected. Index 3 (Reset) has no fields, so
        // it has no branch.
        if (softview != null && softview.isFlaConectado()) {
            if (tpConfiguracao.getSelectedIndex() == 0) {
                setInformacoesCampos();
            }
            if (tpConfiguracao.getSelectedIndex() == 1) {
                setPinCampos();
            }
            if (tpConfiguracao.getSelectedIndex() == 2) {
                setSenhaCampos();
            }
        }
    }

    public void setPanConfiguracaoReset() {
        // Unlike the other set... methods, nothing is loaded here because the Reset tab only holds
        // a label and a button.
        tpConfiguracao.setSelectedIndex(3);
        btConfReset.requestFocus();
    }

    private void setInformacoesCampos() {
        ClasseItCell itCell = softview.getClasseMiddleware().getClasseItCell();
        // The three times are shown as the raw numbers stored in getClasseItCell, with no unit
        // conversion.
        txfConfInfoRetorno.setText(String.valueOf(itCell.getNumCallBackTempo()));
        txfConfInfoDiscagem.setText(String.valueOf(itCell.getNumDiscagemTempo()));
        txfConfInfoFlash.setText(String.valueOf(itCell.getNumFlashTempo()));
        // Os indices das listas sao os valores: eco 0 a 3, polaridade e roaming 0 ou 1
        cboConfInfoTecnologiaEco.setSelectedIndex(itCell.getNumTecnologiaEco());
        // JComboBox.setSelectedIndex throws IllegalArgumentException for an index outside the
        // list, so a stored value of 2 here, or 4 for eco, would raise an exception instead of
        // showing.
        cboConfInfoInvPolaridade.setSelectedIndex(itCell.getNumInvPolaridade());
        cboConfInfoRoaming.setSelectedIndex(itCell.getNumRoaming());
        // O volume guardado e o do equipamento; na Flex a escala 1 a 4 e invertida para a tela
        txfConfInfoVolumeRX.setText(String.valueOf(itCell.getNumVolumeEquip(itCell.getNumRXVolume())));
        txfConfInfoVolumeTX.setText(String.valueOf(itCell.getNumVolumeEquip(itCell.getNumTXVolume())));
        // On other models the combo is hidden and keeps whatever selection it had.
        if (itCell.isFla3G_Max()) {
            cboConfInfoTecnologia.setSelectedIndex(itCell.getNumTecnologia());
        }
    }

    private void btConfInfoGravarActionPerformed(ActionEvent evt) {
        ClasseMiddleware middleware = softview.getClasseMiddleware();
        ClasseItCell itCell = middleware.getClasseItCell();
        // Messages accumulate in getClasseTela, so the list is cleared first; otherwise leftovers
        // from an earlier attempt would block this write.
        middleware.getClasseTela().setErroLimpar();

        // The checks are independent, so every invalid field adds its own message; two bad fields
        // give two messages in one warning.
        if (!util.isNumeric(txfConfInfoRetorno.getText().trim())) {
            middleware.getClasseTela().setErroAdicionar("O Tempo de retorno deve ser um número. ");
        }
        if (!util.isNumeric(txfConfInfoDiscagem.getText().trim())) {
            middleware.getClasseTela().setErroAdicionar("O Tempo de discagem deve ser um número. ");
        }
        if (!util.isNumeric(txfConfInfoFlash.getText().trim())) {
            middleware.getClasseTela().setErroAdicionar("O Tempo de flash deve ser um número. ");
        }
        if (!util.isNumeric(txfConfInfoVolumeRX.getText().trim())) {
            middleware.getClasseTela().setErroAdicionar("O Volume RX deve ser um número. ");
        }
        if (!util.isNumeric(txfConfInfoVolumeTX.getText().trim())) {
            middleware.getClasseTela().setErroAdicionar("O Volume TX deve ser um número. ");
        }

        // A zero count means none of the five checks added a message, and only then is the user
        // asked to confirm.
        if (middleware.getClasseTela().getErroTamanho() == 0) {
            int num = middleware.getClasseTela().setConfirmarInformacoes("Deseja gravar as informações ?");

            if (num == JOptionPane.YES_OPTION) {
                // 20 attempts with a limit of 25, against 9 and 10 for PIN and password and 3 and
                // 4 for reset.
                middleware.getClasseComunicacao().setNumTentativas(20);
                middleware.getClasseComunicacao().setNumTentativasLimite(25);

                // Ordem de ClasseTela.handleConfigInformacoes: retorno, discagem, flash, eco,
                // polaridade, roaming, RX, TX e, no 3G Max, tecnologia
                String[] lstDados = new String[itCell.isFla3G_Max() ? 9 : 8];
                // Slots 0 to 2 hold the trimmed text exactly as typed; slots 3 to 5 hold combo
                // indexes as strings.
                lstDados[0] = txfConfInfoRetorno.getText().trim();
                lstDados[1] = txfConfInfoDiscagem.getText().trim();
                lstDados[2] = txfConfInfoFlash.getText().trim();
                lstDados[3] = String.valueOf(cboConfInfoTecnologiaEco.getSelectedIndex());
                lstDados[4] = String.valueOf(cboConfInfoInvPolaridade.getSelectedIndex());
                lstDados[5] = String.valueOf(cboConfInfoRoaming.getSelectedIndex());
                // Os volumes ficam como o equipamento os usa, como a conexao os le
                lstDados[6] = String.valueOf(itCell.getNumVolumeEquip(Integer.parseInt(txfConfInfoVolumeRX.getText().trim())));
                lstDados[7] = String.valueOf(itCell.getNumVolumeEquip(Integer.parseInt(txfConfInfoVolumeTX.getText().trim())));

                // So o eco e traduzido para o equipamento; a copia guardada fica com o indice
                String[] lstComandos = lstDados.clone();
                lstComandos[3] = String.valueOf(itCell.getNumTecnologiaEcoEquip(cboConfInfoTecnologiaEco.getSelectedIndex()));

                if (itCell.isFla3G_Max()) {
                    // The clone above was taken before slot 8 was filled, so the technology value
                    // has to be copied into lstComandos separately.
                    lstDados[8] = String.valueOf(cboConfInfoTecnologia.getSelectedIndex());
                    lstComandos[8] = lstDados[8];
                }
                // The command gets the translated eco value, while setLstDados on the next line
                // keeps the screen values.
                middleware.getClasseComandos().setComandosConfiguracaoInformacoes(lstComandos);

                middleware.getClasseTela().setLstDados(lstDados);

                // Configura classe de Retorno
                middleware.getClasseComunicacao().setClasseSerialRetorno(middleware);
            }
        } else {
            // "Verifique. " is appended after the field messages, and the joined text is shown at
            // once. Focus always returns to the first field, whichever field failed.
            middleware.getClasseTela().setErroAdicionar("Verifique. ");
            middleware.getClasseTela().setAvisoInformacoes(middleware.getClasseTela().getErro());
            txfConfInfoRetorno.requestFocus();
        }
    }

    private void btConfPinGravarActionPerformed(ActionEvent evt) {
        ClasseMiddleware middleware = softview.getClasseMiddleware();
        middleware.getClasseTela().setErroLimpar();

        String strPin = txfConfPin.getText().trim();
        // Both conditions are required: "123" fails on length and "12a4" fails util.isNumeric, and
        // either adds the same single message.
        if (strPin.length() != 4 || !util.isNumeric(strPin)) {
            middleware.getClasseTela().setErroAdicionar("O PIN deve ter 4 dígitos. ");
        }

        if (middleware.getClasseTela().getErroTamanho() == 0) {
            int num = middleware.getClasseTela().setConfirmarInformacoes("Deseja gravar o PIN ?");

            if (num == JOptionPane.YES_OPTION) {
                middleware.getClasseComunicacao().setNumTentativas(9);
                middleware.getClasseComunicacao().setNumTentativasLimite(10);
                middleware.getClasseComandos().setComandoPin(strPin);
                // The PIN is kept in getClasseTela next to the command that was just built.
                middleware.getClasseTela().setStrValor(strPin);
                middleware.getClasseComunicacao().setClasseSerialRetorno(middleware);
            }
        } else {
            middleware.getClasseTela().setErroAdicionar("Verifique. ");
            middleware.getClasseTela().setAvisoInformacoes(middleware.getClasseTela().getErro());
            txfConfPin.requestFocus();
        }
    }

    private void btConfSenhaGravarActionPerformed(ActionEvent evt) {
        ClasseMiddleware middleware = softview.getClasseMiddleware();
        middleware.getClasseTela().setErroLimpar();

        // Not trimmed, unlike the connection password, so every typed character counts toward the
        // length of 4.
        String strSenha = new String(pwdConfSenhaNova.getPassword());
        if (strSenha.length() != 4 || !util.isNumeric(strSenha)) {
            middleware.getClasseTela().setErroAdicionar("A Senha deve ter 4 dígitos. ");
        } else if (!strSenha.equals(new String(pwdConfSenhaConfirmar.getPassword()))) {
            middleware.getClasseTela().setErroAdicionar("A confirmação não confere com a nova Senha. ");
        }

        if (middleware.getClasseTela().getErroTamanho() == 0) {
            int num = middleware.getClasseTela().setConfirmarInformacoes("Deseja alterar a senha de acesso ?");

            if (num == JOptionPane.YES_OPTION) {
                middleware.getClasseComunicacao().setNumTentativas(9);
                middleware.getClasseComunicacao().setNumTentativasLimite(10);
                middleware.getClasseComandos().setComandoAlterarSenha(strSenha);
                middleware.getClasseTela().setStrValor(strSenha);
                middleware.getClasseComunicacao().setClasseSerialRetorno(middleware);
            }
        } else {
            middleware.getClasseTela().setErroAdicionar("Verifique. ");
            middleware.getClasseTela().setAvisoInformacoes(middleware.getClasseTela().getErro());
            pwdConfSenhaNova.requestFocus();
        }
    }

    /**
     * No field validation: the only guard is the confirmation dialog, after which the reset
     * command is built and sent with 3 attempts and a limit of 4.
     */
    private void btConfResetActionPerformed(ActionEvent evt) {
        ClasseMiddleware middleware = softview.getClasseMiddleware();
        int num = middleware.getClasseTela().setConfirmarInformacoes("Deseja reiniciar o equipamento ?");

        if (num == JOptionPane.YES_OPTION) {
            middleware.getClasseComunicacao().setNumTentativas(3);
            middleware.getClasseComunicacao().setNumTentativasLimite(4);
            middleware.getClasseComandos().setComandoReset();
            middleware.getClasseComunicacao().setClasseSerialRetorno(middleware);
        }
    }

    // Aceita somente numeros, ate numMax digitos
    private java.awt.event.KeyAdapter getCampoNumero(final int numMax) {
        return new java.awt.event.KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                JTextField txf = (JTextField) evt.getSource();
                util.setNumberTextField(txf);
                util.setLenTextField(txf, numMax);
            }
        };
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        tpConfiguracao = new javax.swing.JTabbedPane();
        panConfInformacoes = new javax.swing.JPanel();
        lblConfInfoRetorno = new javax.swing.JLabel();
        txfConfInfoRetorno = new javax.swing.JTextField();
        lblConfInfoDiscagem = new javax.swing.JLabel();
        txfConfInfoDiscagem = new javax.swing.JTextField();
        lblConfInfoFlash = new javax.swing.JLabel();
        txfConfInfoFlash = new javax.swing.JTextField();
        lblConfInfoTecnologiaEco = new javax.swing.JLabel();
        cboConfInfoTecnologiaEco = new javax.swing.JComboBox();
        lblConfInfoInvPolaridade = new javax.swing.JLabel();
        cboConfInfoInvPolaridade = new javax.swing.JComboBox();
        lblConfInfoRoaming = new javax.swing.JLabel();
        cboConfInfoRoaming = new javax.swing.JComboBox();
        lblConfInfoVolumeRX = new javax.swing.JLabel();
        txfConfInfoVolumeRX = new javax.swing.JTextField();
        lblConfInfoVolumeTX = new javax.swing.JLabel();
        txfConfInfoVolumeTX = new javax.swing.JTextField();
        lblConfInfoTecnologia = new javax.swing.JLabel();
        cboConfInfoTecnologia = new javax.swing.JComboBox();
        btConfInfoGravar = new javax.swing.JButton();
        panConfPin = new javax.swing.JPanel();
        lblConfPin = new javax.swing.JLabel();
        txfConfPin = new javax.swing.JTextField();
        btConfPinGravar = new javax.swing.JButton();
        panConfSenha = new javax.swing.JPanel();
        lblConfSenhaNova = new javax.swing.JLabel();
        pwdConfSenhaNova = new javax.swing.JPasswordField();
        lblConfSenhaConfirmar = new javax.swing.JLabel();
        pwdConfSenhaConfirmar = new javax.swing.JPasswordField();
        btConfSenhaGravar = new javax.swing.JButton();
        panConfReset = new javax.swing.JPanel();
        lblConfReset = new javax.swing.JLabel();
        btConfReset = new javax.swing.JButton();

        setName("FormConfiguracao"); // NOI18N
        setLayout(new java.awt.GridBagLayout());

        tpConfiguracao.setBorder(javax.swing.BorderFactory.createTitledBorder("Configuração"));
        tpConfiguracao.setName("tpConfiguracao"); // NOI18N
        // Registered before any tab is added, so adding the first tab already fires stateChanged,
        // which is why the handler checks softview for null.
        tpConfiguracao.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                tpConfiguracaoStateChanged(evt);
            }
        });

        panConfInformacoes.setName("panConfInformacoes"); // NOI18N
        panConfInformacoes.setLayout(new java.awt.GridBagLayout());

        lblConfInfoRetorno.setText("Tempo de retorno da chamada (s):");
        lblConfInfoRetorno.setName("lblConfInfoRetorno"); // NOI18N
        // Placement happens before the field's properties are set; since the component object is
        // the same, setColumns and the listener set afterwards still apply.
        adicionarLinha(panConfInformacoes, lblConfInfoRetorno, txfConfInfoRetorno, 0);

        txfConfInfoRetorno.setColumns(5);
        txfConfInfoRetorno.setName("txfConfInfoRetorno"); // NOI18N
        txfConfInfoRetorno.addKeyListener(getCampoNumero(3));

        lblConfInfoDiscagem.setText("Tempo de discagem direta (s):");
        lblConfInfoDiscagem.setName("lblConfInfoDiscagem"); // NOI18N
        adicionarLinha(panConfInformacoes, lblConfInfoDiscagem, txfConfInfoDiscagem, 1);

        txfConfInfoDiscagem.setColumns(5);
        txfConfInfoDiscagem.setName("txfConfInfoDiscagem"); // NOI18N
        txfConfInfoDiscagem.addKeyListener(getCampoNumero(3));

        lblConfInfoFlash.setText("Tempo de flash (ms):");
        lblConfInfoFlash.setName("lblConfInfoFlash"); // NOI18N
        adicionarLinha(panConfInformacoes, lblConfInfoFlash, txfConfInfoFlash, 2);

        txfConfInfoFlash.setColumns(5);
        txfConfInfoFlash.setName("txfConfInfoFlash"); // NOI18N
        txfConfInfoFlash.addKeyListener(getCampoNumero(4));

        lblConfInfoTecnologiaEco.setText("Tecnologia de eco:");
        lblConfInfoTecnologiaEco.setName("lblConfInfoTecnologiaEco"); // NOI18N
        adicionarLinha(panConfInformacoes, lblConfInfoTecnologiaEco, cboConfInfoTecnologiaEco, 3);

        cboConfInfoTecnologiaEco.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0", "1", "2", "3" }));
        cboConfInfoTecnologiaEco.setName("cboConfInfoTecnologiaEco"); // NOI18N

        lblConfInfoInvPolaridade.setText("Inversão de polaridade:");
        lblConfInfoInvPolaridade.setName("lblConfInfoInvPolaridade"); // NOI18N
        adicionarLinha(panConfInformacoes, lblConfInfoInvPolaridade, cboConfInfoInvPolaridade, 4);

        cboConfInfoInvPolaridade.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Desabilitado", "Habilitado" }));
        cboConfInfoInvPolaridade.setName("cboConfInfoInvPolaridade"); // NOI18N

        lblConfInfoRoaming.setText("Roaming:");
        lblConfInfoRoaming.setName("lblConfInfoRoaming"); // NOI18N
        adicionarLinha(panConfInformacoes, lblConfInfoRoaming, cboConfInfoRoaming, 5);

        cboConfInfoRoaming.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Desabilitado", "Habilitado" }));
        cboConfInfoRoaming.setName("cboConfInfoRoaming"); // NOI18N

        lblConfInfoVolumeRX.setText("Volume RX:");
        lblConfInfoVolumeRX.setName("lblConfInfoVolumeRX"); // NOI18N
        adicionarLinha(panConfInformacoes, lblConfInfoVolumeRX, txfConfInfoVolumeRX, 6);

        txfConfInfoVolumeRX.setColumns(5);
        txfConfInfoVolumeRX.setName("txfConfInfoVolumeRX"); // NOI18N
        txfConfInfoVolumeRX.addKeyListener(getCampoNumero(1));

        lblConfInfoVolumeTX.setText("Volume TX:");
        lblConfInfoVolumeTX.setName("lblConfInfoVolumeTX"); // NOI18N
        adicionarLinha(panConfInformacoes, lblConfInfoVolumeTX, txfConfInfoVolumeTX, 7);

        txfConfInfoVolumeTX.setColumns(5);
        txfConfInfoVolumeTX.setName("txfConfInfoVolumeTX"); // NOI18N
        txfConfInfoVolumeTX.addKeyListener(getCampoNumero(1));

        lblConfInfoTecnologia.setText("Tecnologia:");
        lblConfInfoTecnologia.setName("lblConfInfoTecnologia"); // NOI18N
        adicionarLinha(panConfInformacoes, lblConfInfoTecnologia, cboConfInfoTecnologia, 8);

        cboConfInfoTecnologia.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0", "1", "2" }));
        cboConfInfoTecnologia.setName("cboConfInfoTecnologia"); // NOI18N

        btConfInfoGravar.setText("Gravar");
        btConfInfoGravar.setName("btConfInfoGravar"); // NOI18N
        btConfInfoGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConfInfoGravarActionPerformed(evt);
            }
        });
        // With a null label the button is placed only in column 1, aligned under the fields.
        adicionarLinha(panConfInformacoes, null, btConfInfoGravar, 9);

        tpConfiguracao.addTab("Informações", panConfInformacoes);

        panConfPin.setName("panConfPin"); // NOI18N
        panConfPin.setLayout(new java.awt.GridBagLayout());

        lblConfPin.setText("PIN (4 dígitos):");
        lblConfPin.setName("lblConfPin"); // NOI18N
        adicionarLinha(panConfPin, lblConfPin, txfConfPin, 0);

        txfConfPin.setColumns(5);
        txfConfPin.setName("txfConfPin"); // NOI18N
        txfConfPin.addKeyListener(getCampoNumero(4));

        btConfPinGravar.setText("Gravar");
        btConfPinGravar.setName("btConfPinGravar"); // NOI18N
        btConfPinGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConfPinGravarActionPerformed(evt);
            }
        });
        adicionarLinha(panConfPin, null, btConfPinGravar, 1);

        tpConfiguracao.addTab("PIN", panConfPin);

        panConfSenha.setName("panConfSenha"); // NOI18N
        panConfSenha.setLayout(new java.awt.GridBagLayout());

        lblConfSenhaNova.setText("Nova senha de acesso:");
        lblConfSenhaNova.setName("lblConfSenhaNova"); // NOI18N
        adicionarLinha(panConfSenha, lblConfSenhaNova, pwdConfSenhaNova, 0);

        pwdConfSenhaNova.setColumns(5);
        pwdConfSenhaNova.setName("pwdConfSenhaNova"); // NOI18N
        pwdConfSenhaNova.addKeyListener(getCampoNumero(4));

        lblConfSenhaConfirmar.setText("Confirme a nova senha:");
        lblConfSenhaConfirmar.setName("lblConfSenhaConfirmar"); // NOI18N
        adicionarLinha(panConfSenha, lblConfSenhaConfirmar, pwdConfSenhaConfirmar, 1);

        pwdConfSenhaConfirmar.setColumns(5);
        pwdConfSenhaConfirmar.setName("pwdConfSenhaConfirmar"); // NOI18N
        pwdConfSenhaConfirmar.addKeyListener(getCampoNumero(4));

        btConfSenhaGravar.setText("Gravar");
        btConfSenhaGravar.setName("btConfSenhaGravar"); // NOI18N
        btConfSenhaGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConfSenhaGravarActionPerformed(evt);
            }
        });
        adicionarLinha(panConfSenha, null, btConfSenhaGravar, 2);

        tpConfiguracao.addTab("Senha", panConfSenha);

        panConfReset.setName("panConfReset"); // NOI18N
        panConfReset.setLayout(new java.awt.GridBagLayout());

        lblConfReset.setText("<html>O reset reinicia o equipamento.<br>Depois dele é preciso conectar novamente.</html>");
        lblConfReset.setName("lblConfReset"); // NOI18N
        // The note has no label either, so it sits in column 1 above the Reset button.
        adicionarLinha(panConfReset, null, lblConfReset, 0);

        btConfReset.setText("Reset");
        btConfReset.setName("btConfReset"); // NOI18N
        btConfReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConfResetActionPerformed(evt);
            }
        });
        adicionarLinha(panConfReset, null, btConfReset, 1);

        tpConfiguracao.addTab("Reset", panConfReset);

        // BOTH with weights of 1.0 lets the tabbed pane take all extra space in this panel, with a
        // 10-pixel margin.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        add(tpConfiguracao, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

    // Rotulo na coluna 0 e campo na coluna 1 da linha numLinha
    private void adicionarLinha(javax.swing.JPanel pan, javax.swing.JComponent rotulo, javax.swing.JComponent campo, int numLinha) {
        // A fresh constraints object per row; gridx is left at its default RELATIVE, so the label,
        // the first component in the row, lands in column 0.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridy = numLinha;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(4, 8, 4, 8);
        if (rotulo != null) {
            pan.add(rotulo, gridBagConstraints);
        }
        // GridBagLayout keeps its own copy of the constraints passed to add, so changing gridx
        // after the label was added moves only the field to column 1.
        gridBagConstraints.gridx = 1;
        pan.add(campo, gridBagConstraints);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btConfInfoGravar;
    private javax.swing.JButton btConfPinGravar;
    private javax.swing.JButton btConfReset;
    private javax.swing.JButton btConfSenhaGravar;
    private javax.swing.JComboBox cboConfInfoInvPolaridade;
    private javax.swing.JComboBox cboConfInfoRoaming;
    private javax.swing.JComboBox cboConfInfoTecnologia;
    private javax.swing.JComboBox cboConfInfoTecnologiaEco;
    private javax.swing.JLabel lblConfInfoDiscagem;
    private javax.swing.JLabel lblConfInfoFlash;
    private javax.swing.JLabel lblConfInfoInvPolaridade;
    private javax.swing.JLabel lblConfInfoRetorno;
    private javax.swing.JLabel lblConfInfoRoaming;
    private javax.swing.JLabel lblConfInfoTecnologia;
    private javax.swing.JLabel lblConfInfoTecnologiaEco;
    private javax.swing.JLabel lblConfInfoVolumeRX;
    private javax.swing.JLabel lblConfInfoVolumeTX;
    private javax.swing.JLabel lblConfPin;
    private javax.swing.JLabel lblConfReset;
    private javax.swing.JLabel lblConfSenhaConfirmar;
    private javax.swing.JLabel lblConfSenhaNova;
    private javax.swing.JPanel panConfInformacoes;
    private javax.swing.JPanel panConfPin;
    private javax.swing.JPanel panConfReset;
    private javax.swing.JPanel panConfSenha;
    private javax.swing.JPasswordField pwdConfSenhaConfirmar;
    private javax.swing.JPasswordField pwdConfSenhaNova;
    private javax.swing.JTabbedPane tpConfiguracao;
    private javax.swing.JTextField txfConfInfoDiscagem;
    private javax.swing.JTextField txfConfInfoFlash;
    private javax.swing.JTextField txfConfInfoRetorno;
    private javax.swing.JTextField txfConfInfoVolumeRX;
    private javax.swing.JTextField txfConfInfoVolumeTX;
    private javax.swing.JTextField txfConfPin;
    // End of variables declaration//GEN-END:variables

    private SoftCellView softview = null;
}
