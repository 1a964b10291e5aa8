/*
 * Edits the line settings shown in four tabs: line information (DDD, operator, callback, caller
 * ID, forced operator), incoming-call limits, outgoing-call limits with first-digit blocking, and
 * the answering extension (ramal). Values are copied from
 * softview.getClasseMiddleware().getClasseItCell() into the widgets when a tab is selected while
 * connected, or when one of the public setPanLinha* entry points runs. The information, incoming
 * and outgoing Gravar handlers follow the same path: validate, confirm, set retry counts on
 * getClasseComunicacao, build the command through getClasseComandos, store the screen values in
 * getClasseTela, and finally pass the middleware to setClasseSerialRetorno. When the PEG_Plus flag
 * is set, VerificaProduto swaps the combo models, so the same index means a different option;
 * every load, option and save method branches on that flag. The constructor must read the ramal
 * tab title before VerificaProduto can remove that tab.
 */
package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.ClasseRamal;
import br.com.sytevex.softcell.util.clsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.event.ChangeEvent;

/**
 * initComponents adds the tabs in this order: incoming (0), outgoing (1), ramal (2), information
 * (3). VerificaProduto reinserts the ramal tab at index 2 to restore that order after it has been
 * removed.
 */
public class PanLinha extends javax.swing.JPanel {

    /**
     * Taken from the middleware in the constructor and may be null. VerificaProduto removes the
     * ramal tab when it is null. Because that tab is absent, btGravarRamalActionPerformed, which
     * dereferences this field without a check, cannot be reached.
     */
    public ClasseRamal classeRamal = null;
    /**
     * Within this class, only btGravarRamalActionPerformed uses it, to show the failure and
     * success dialogs after saving the extension.
     */
    public clsUtil util = null;

    /** Creates new form FormLinha */
    public PanLinha(SoftCellView view) {
        // Must run first, because every widget touched below, including tpLinha and jpnRamal, is
        // created here. The tab listener it registers fires while flaConectado still has its
        // default false value and softview is still null.
        initComponents();
        // Set before any call that goes through softview.getClasseMiddleware(). setFlaConectado,
        // the classeRamal lookup and VerificaProduto all depend on it.
        softview = view;

        // instancia as classes de uso
        util = new clsUtil();

        // Copies the view's connection state once. Later changes arrive only through
        // setFlaConectado, and until one is true, tab switches reload nothing.
        setFlaConectado(softview.isFlaConectado());

        // May be null. In that case VerificaProduto removes the ramal tab instead of filling
        // txfRamalAtendedor.
        classeRamal = softview.getClasseMiddleware().getClasseRamal();
        // Read while jpnRamal is still in tpLinha. After VerificaProduto removes it,
        // indexOfComponent returns -1 and getTitleAt(-1) throws IndexOutOfBoundsException. The
        // stored title is the one insertTab reuses when the tab comes back.
        strTituloRamal = tpLinha.getTitleAt(tpLinha.indexOfComponent(jpnRamal));

        // Runs after classeRamal and strTituloRamal are set, because it reads both. It may remove
        // the ramal tab and swap the PEG_Plus combo models before any field is loaded.
        VerificaProduto();

    }

    //ATENDEDOR
    public void VerificaProduto() {

        // Observa se no produto esta configurado Ramal
        if (!softview.getClasseMiddleware().getClasseItCell().isFlaRamal() || classeRamal == null) {
            // Remove a aba de ramal, also when there is no extension object to save it through
            tpLinha.remove(jpnRamal);
        } else if (classeRamal != null) {
            // The tab is removed while the panel is built, before any device is connected
            if (tpLinha.indexOfComponent(jpnRamal) < 0) {
                // After the removal three tabs remain, so position 2 is valid for insertTab and
                // puts the ramal tab back between the outgoing and information tabs. A position
                // above the tab count would throw.
                tpLinha.insertTab(strTituloRamal, null, jpnRamal, null, 2);
            }
            // Refreshed on every call, and jpnRamalComponentShown calls this each time the tab is
            // displayed. Anything typed into txfRamalAtendedor but not saved is replaced by the
            // value from getRamalAtendedor when the user leaves and returns to the tab.
            txfRamalAtendedor.setText(classeRamal.getRamalAtendedor());
        }

        // These models are rebuilt on every call, not only in the constructor. A
        // DefaultComboBoxModel built from an array selects its first item, so each call moves the
        // three combos back to index 0 of their new models until a tab reload sets them from the
        // stored values.
        if (softview.getClasseMiddleware().getClasseItCell().isFlaPEG_Plus()) {
            // On PEG_Plus, the label beside cboLinhInfoCallback names it as a conference setting,
            // and its model drops to two entries.
            jLabel3.setText("Conferência:");
            // With two entries, getNumCallBackUtil must return 0 or 1 on PEG_Plus. Otherwise
            // setSelectedIndex in setInformacoesCampos throws IllegalArgumentException.
            cboLinhInfoCallback.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Desabilitado", "Habilitado"}));
            // Here the timed option is index 3, while the default incoming model has it at index
            // 0. That is why setEntraRecebCampos and setEntraRecebCboOpcao test 3 on PEG_Plus and
            // 0 otherwise.
            cboLinhEntraRecebOpcao.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Sem limite de tempo", "Bloquear ligações de entrada", "Receber ligações apenas da agenda", "Com limite de tempo"}));
            // The outgoing PEG_Plus model has four entries and no first-digit option, so index 3
            // means timed here. In the default model it means first-digit blocking.
            cboLinhSaintRealiOpcao.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Sem limite de tempo", "Bloquear ligações de saida", "Discar somente para os números da agenda", "Com limite de tempo"}));
        }
    }

    public boolean isFlaConectado() {
        return flaConectado;
    }

    /**
     * Only stores the flag; no tab is reloaded. The next tab change, or one of the setPanLinha*
     * entry points, brings the fields up to date.
     */
    public void setFlaConectado(boolean flagConectado) {
        this.flaConectado = flagConectado;
    }

    // Carrega informacoes do painel 
    public void setPanLinhaInformacoes() {
        // setSelectedComponent fires the tab listener only when the index actually changes, so the
        // fields are filled explicitly next in every case. The other two entry points below follow
        // the same pattern.
        tpLinha.setSelectedComponent(panLinhInformacoes);
        // Loads all three editable tabs, not only the one being shown, so values on the other two
        // are also reset to the stored ones.
        setPanLinhaPreencherCampos();
        // Focus goes to the DDD field, the first field the save handler validates.
        txfLinhInfoDdd.requestFocus();
    }

    /**
     * Order matters only for the outgoing tab, whose load also rebuilds the first-digit checkboxes
     * and the state of Limpar. The ramal field is not part of this; VerificaProduto fills it.
     */
    private void setPanLinhaPreencherCampos() {
        setInformacoesCampos();
        setEntraRecebCampos();
        setSaintRealiCampos();
    }

    /**
     * Overwrites the five information widgets with the stored values and discards any edits. The
     * tab listener, setPanLinhaInformacoes and the Cancelar handler all call it.
     */
    private void setInformacoesCampos() {
        // The int is turned into text through concatenation (for example 11 becomes "11") before
        // it is set on a field whose mask has two digit positions.
        txfLinhInfoDdd.setValue(new String("" + softview.getClasseMiddleware().getClasseItCell().getNumDdd()));
        txfLinhInfoOperadora.setValue(new String("" + softview.getClasseMiddleware().getClasseItCell().getNumConfigurarOperadora()));
        // The stored numbers are used directly as combo indices. Each must be within the current
        // model: 0–3 for callback (0–1 on PEG_Plus), 0–2 for caller ID, 0–1 for forced operator.
        // Otherwise setSelectedIndex throws IllegalArgumentException.
        cboLinhInfoCallback.setSelectedIndex(softview.getClasseMiddleware().getClasseItCell().getNumCallBackUtil());
        // The stored ID value is used as the screen index here. On save,
        // btLinhInfoGravarActionPerformed maps the index through getNumConfigurarIdEquip before
        // sending and stores the raw index separately with setLstDados.
        cboLinhInfoIdTelefone.setSelectedIndex(softview.getClasseMiddleware().getClasseItCell().getNumConfigurarId());
        cboLinhInfoForcarOperadora.setSelectedIndex(softview.getClasseMiddleware().getClasseItCell().getNumForcarOperadora());
    }

    // Carrega ligacoes recebida do painel 
    public void setPanLinhaEntraReceb() {
        // Selecting the tab only reloads through tpLinhaStateChanged when the index changes and
        // the panel is connected, so the explicit fill on the next line keeps the behaviour the
        // same in every case.
        tpLinha.setSelectedComponent(panLinhEntraReceb);
        setPanLinhaPreencherCampos();
        // Focus goes to the option combo, since the time field may be hidden or disabled depending
        // on the option loaded.
        cboLinhEntraRecebOpcao.requestFocus();
    }

    /**
     * Loads the incoming option and its three-character time text, then applies the option to the
     * time widgets.
     */
    private void setEntraRecebCampos() {
        // If this changes the selection, the combo's item listener runs setEntraRecebCboOpcao at
        // once, before the time text below is set. The final call at the end of this method
        // applies the option again with the loaded text in place.
        cboLinhEntraRecebOpcao.setSelectedIndex(softview.getClasseMiddleware().getClasseItCell().getNumLigRecebida());
        if (softview.getClasseMiddleware().getClasseItCell().isFlaPEG_Plus()) {
            // On PEG_Plus only the timed option (index 3) takes its text from the stored time. For
            // options 0–2, the final setEntraRecebCboOpcao writes their fixed codes into the
            // field.
            if (softview.getClasseMiddleware().getClasseItCell().getNumLigRecebida() == 3) {
                String strTempoLigEnt = String.valueOf(softview.getClasseMiddleware().getClasseItCell().getNumLigRecebidaTempo());
                // Left-pads with zeros to three characters: a stored 45 becomes "045" and 5
                // becomes "005". The loop only adds characters, so 1234 stays "1234".
                while (strTempoLigEnt.length() < 3) {
                    strTempoLigEnt = "0" + strTempoLigEnt;
                }
                txfLinhEntraRecebTempo.setText(strTempoLigEnt);
            }
        } else {
            // Without PEG_Plus the timed option is index 0. Only then is the stored time shown.
            if (softview.getClasseMiddleware().getClasseItCell().getNumLigRecebida() == 0) {
                String strTempoLigEnt = String.valueOf(softview.getClasseMiddleware().getClasseItCell().getNumLigRecebidaTempo());
                while (strTempoLigEnt.length() < 3) {
                    strTempoLigEnt = "0" + strTempoLigEnt;
                }
                txfLinhEntraRecebTempo.setText(strTempoLigEnt);
            } else {
                // The other options show "000" in a field whose panel is hidden for them.
                txfLinhEntraRecebTempo.setText("000");
            }
        }

        // Needed even when the selection did not change, because setSelectedIndex fires no item
        // event then. It also runs after the text is set, so PEG_Plus fixed codes replace any
        // loaded text.
        setEntraRecebCboOpcao();
    }

    /**
     * Called after every change of the incoming option, including programmatic ones, and from
     * setEntraRecebCampos. It sets which widgets can be edited and, on PEG_Plus, the code the save
     * handler will send.
     */
    private void setEntraRecebCboOpcao() {
        if (softview.getClasseMiddleware().getClasseItCell().isFlaPEG_Plus()) {
            // Disabled first so that only the timed branch (default) turns editing back on. The
            // fixed codes for options 0–2 can then not be overwritten by typing.
            txfLinhEntraRecebTempo.setEnabled(false);
            // On PEG_Plus the save handler sends the field text as it stands, so each fixed option
            // writes its code into the field here rather than at save time.
            switch (cboLinhEntraRecebOpcao.getSelectedIndex()) {
                case 0:
                    //Sem limite de tempo
                    txfLinhEntraRecebTempo.setText("000");
                    break;
                case 1:
                    //Bloquear ligacoes de entrada
                    txfLinhEntraRecebTempo.setText("***");
                    break;
                case 2:
                    //Receber ligacoes apenas da agenda
                    txfLinhEntraRecebTempo.setText("**1");
                    break;
                default:
                    // Index 3, the timed option, enables the field but does not clear it. Choosing
                    // option 1 and then option 3 leaves "***" in an editable field until the user
                    // types over it.
                    txfLinhEntraRecebTempo.setEnabled(true);
                    break;
            }
        } else if (cboLinhEntraRecebOpcao.getSelectedIndex() == 0) {
            //Com limite tempo
            panLinhEntraRecebTempo.setVisible(true);
            // Focus is requested on every selection of the timed option, including selections made
            // while a tab is being loaded.
            txfLinhEntraRecebTempo.requestFocus();
        } else {
            // Hidden only; the text stays, and setEntraRecebCampos has already set it to "000" for
            // these options.
            panLinhEntraRecebTempo.setVisible(false);
        }
    }

    // Carrega ligacoes realizadas do painel 
    public void setPanLinhaSaintReali() {
        // Same pattern as the other entry points: select the tab, then fill every tab explicitly.
        tpLinha.setSelectedComponent(panLinhSaiReali);
        setPanLinhaPreencherCampos();
        // Focus goes to the option combo, the only widget on this tab that is always visible and
        // enabled.
        cboLinhSaintRealiOpcao.requestFocus();
    }

    /**
     * Loads the outgoing option, the time text and the first-digit checkboxes, then applies the
     * option to the panels.
     */
    private void setSaintRealiCampos() {
        // Starts empty. The padded time is assigned below only for the timed option of each model.
        String strTempoLigSai = "";
        // Hidden before anything else. setSaintRealiCboOpcao shows it again only for option 3 of
        // the default model.
        panLinhSaintReali1Digito.setVisible(false);
        // If the selection changes, the item listener runs setSaintRealiCboOpcao now, while
        // strBfDigBloq still holds the previous digits. The call at the end of this method reruns
        // it with the reloaded buffer.
        cboLinhSaintRealiOpcao.setSelectedIndex(softview.getClasseMiddleware().getClasseItCell().getNumLigRealizar());

        if (softview.getClasseMiddleware().getClasseItCell().isFlaPEG_Plus()) {
            // PEG_Plus timed option is index 3. For options 0–2 the text comes from the fixed
            // codes written by setSaintRealiCboOpcao.
            if (softview.getClasseMiddleware().getClasseItCell().getNumLigRealizar() == 3) {
                strTempoLigSai = String.valueOf(softview.getClasseMiddleware().getClasseItCell().getNumLigRealizarTempo());

                // Same three-character padding as the incoming tab, for example 30 becomes "030".
                while (strTempoLigSai.length() < 3) {
                    strTempoLigSai = "0" + strTempoLigSai;
                }
                txfLinhSaintRealiTempo.setText(strTempoLigSai);
            }
        } else {
            // In the default model, index 0 is the timed option.
            if (softview.getClasseMiddleware().getClasseItCell().getNumLigRealizar() == 0) {
                strTempoLigSai = String.valueOf(softview.getClasseMiddleware().getClasseItCell().getNumLigRealizarTempo());

                while (strTempoLigSai.length() < 3) {
                    strTempoLigSai = "0" + strTempoLigSai;
                }
                txfLinhSaintRealiTempo.setText(strTempoLigSai);
            } else {
                // Other options keep "000" in the hidden time field.
                txfLinhSaintRealiTempo.setText("000");
            }
        }

        // Takes the buffer object returned by getStrBfDigitosBloq. It must not be null, because
        // marking the boxes below reads its length. It must hold only the characters '0' to '9',
        // because each one is parsed as a digit.
        strBfDigBloq = softview.getClasseMiddleware().getClasseItCell().getStrBfDigitosBloq();
        // Disabled before the boxes are reset. Marking any digit enables it again, both in the
        // marking loop and through the boxes' change listeners.
        btLinhSaintRealiDigLimpar.setEnabled(false);

        // Desmarca todos os chk do painel
        setSaintRealiDigitoBloqueados(0);

        // Marca chk conforme informacao lida da central
        setSaintRealiDigitoBloqueados(2);

        // Runs last so that the panel visibility and the Limpar state reflect the reloaded buffer,
        // not the one present when the option was first selected.
        setSaintRealiCboOpcao();
    }

    /*
     * 0-Desmarca todos chkBox
     * 1-Monta digitos a partir dos chkBox marcados
     * 2-Marca chkBox conforme digitos bloqueados
     */
    private void setSaintRealiDigitoBloqueados(int operacaoDigBloq) {

        // The array position is the digit each box stands for. Both building the digit string and
        // marking boxes from it rely on lstChkDigitos[i] being the box for digit i, so the order of
        // this list must not change.
        JCheckBox lstChkDigitos[] = new JCheckBox[]{chkLinhSaintRealiNum0, chkLinhSaintRealiNum1,
                                chkLinhSaintRealiNum2, chkLinhSaintRealiNum3,
                                chkLinhSaintRealiNum4, chkLinhSaintRealiNum5,
                                chkLinhSaintRealiNum6, chkLinhSaintRealiNum7,
                                chkLinhSaintRealiNum8, chkLinhSaintRealiNum9};

        // Building from the boxes starts from a new empty buffer, so earlier digits are not kept.
        // With "27" in the buffer and only box 5 checked, the result is "5", not "275".
        if (operacaoDigBloq == 1) {
            setSaintRealiDigitoBloqueadosLimpar();
        }

        // Indexing lstChkDigitos by i is what ties box i to digit i in both directions.
        for (int i = 0; i < lstChkDigitos.length; i++) {
            JCheckBox chk = lstChkDigitos[i];

            // setSelected(false) on a box that was selected fires its change listener, which
            // removes it from lstChkBoxMarcados and may disable Limpar.
            if (operacaoDigBloq == 0) {
                chk.setSelected(false);
            }

            if (operacaoDigBloq == 1) {
                if (chk.isSelected()) {
                    // Appends the int i as its decimal character, in ascending order. Boxes 7 and
                    // 2 checked give "27".
                    strBfDigBloq.append(i);
                }
            }

            if (operacaoDigBloq == 2) {
                // This loop sits inside the per-box loop, so the whole buffer is read once for
                // every box. Selecting an already selected box changes nothing, so the end state
                // is exactly the set of digits in the buffer. An empty buffer skips the loop and
                // leaves Limpar as the caller set it.
                for (int j = 0; j < strBfDigBloq.length(); j++) {
                    if (j + 1 > strBfDigBloq.length()) {
                        j = strBfDigBloq.length();
                    }

                    // Reads one character at a time. Any character other than a decimal digit
                    // makes Integer.parseInt throw NumberFormatException.
                    int numDigBloq = Integer.parseInt(strBfDigBloq.substring(j, j + 1));
                    // The parsed digit is the array index. "7" selects chkLinhSaintRealiNum7, and
                    // buffer "39" ends with boxes 3 and 9 checked.
                    chk = lstChkDigitos[numDigBloq];
                    chk.setSelected(true);

                    // Any marked digit means there is something to clear, so Limpar is enabled.
                    btLinhSaintRealiDigLimpar.setEnabled(true);
                }
            }
        }
    }

    /**
     * Replaces the buffer instead of clearing it in place. The object that setSaintRealiCampos
     * obtained from getStrBfDigitosBloq is therefore left unchanged, and the checkboxes are not
     * touched.
     */
    public void setSaintRealiDigitoBloqueadosLimpar() {
        strBfDigBloq = new StringBuffer();
    }

    /**
     * Private accessors over numChkBoxMarcados. setNumChkBoxMarcadosVerifica writes the field
     * directly instead of through the setter.
     */
    private int getNumChkBoxMarcados() {
        return numChkBoxMarcados;
    }

    private void setNumChkBoxMarcados(int numChkBoxMarcados) {
        this.numChkBoxMarcados = numChkBoxMarcados;
    }

    /**
     * Called from every box's change listener, which also fires on rollover, armed and pressed, so
     * the count is that of the boxes seen selected, and Limpar is enabled while it is above zero.
     */
    private void setNumChkBoxMarcadosVerifica(JCheckBox chk) {

        // A HashSet ignores a second add of the same box, and JCheckBox compares by identity.
        // Rollover or pressed events on a box that is already selected do not raise the count. For
        // example: select 3 gives size 1, roll over 3 keeps size 1, unselect 3 gives size 0, and
        // Limpar is disabled.
        if (chk.isSelected()) {
            lstChkBoxMarcados.add(chk);
        } else {
            lstChkBoxMarcados.remove(chk);
        }
        // The count always equals the set size, so it cannot drift from the boxes recorded as
        // selected.
        numChkBoxMarcados = lstChkBoxMarcados.size();

        // Also runs during loads, when setSaintRealiCampos unchecks and then checks boxes, so
        // Limpar follows the loaded digits as well as user clicks.
        if (numChkBoxMarcados > 0) {
            btLinhSaintRealiDigLimpar.setEnabled(true);
        } else {
            btLinhSaintRealiDigLimpar.setEnabled(false);
        }

    }

    /**
     * Called after every change of the outgoing option. On PEG_Plus it writes the code to send. In
     * the default model, option 0 shows the time panel, option 3 shows the digit panel, and every
     * other option hides both.
     */
    private void setSaintRealiCboOpcao() {
        if (softview.getClasseMiddleware().getClasseItCell().isFlaPEG_Plus()) {
            // As on the incoming tab, the field is locked first, and only the timed option (index
            // 3) unlocks it.
            txfLinhSaintRealiTempo.setEnabled(false);
            // The fixed text written for options 0–2 is what btLinhSaintRealiGravarActionPerformed
            // sends on PEG_Plus.
            switch (cboLinhSaintRealiOpcao.getSelectedIndex()) {
                case 0:
                    //Sem limite de tempo
                    txfLinhSaintRealiTempo.setText("000");
                    break;
                case 1:
                    //Bloquear ligacoes de saida
                    txfLinhSaintRealiTempo.setText("***");
                    break;
                case 2:
                    //Discar somente para os numeros da agenda
                    txfLinhSaintRealiTempo.setText("**3");
                    break;
                default:
                    // Timed option on PEG_Plus. The field becomes editable and keeps whatever text
                    // it already had.
                    txfLinhSaintRealiTempo.setEnabled(true);
                    break;
            }
        } else {
            //Com limite tempo
            if (cboLinhSaintRealiOpcao.getSelectedIndex() == 0) {
                // Shown only for the timed option of the default model. Focus moves to the time
                // field each time this option is applied.
                panLinhSaintRealiTempo.setVisible(true);
                txfLinhSaintRealiTempo.requestFocus();
            } else {
                // Hidden for every other option, without clearing the text.
                panLinhSaintRealiTempo.setVisible(false);
            }

            //Bloqueada 1o Digito
            if (cboLinhSaintRealiOpcao.getSelectedIndex() == 3) {
                // Only turns Limpar on when stored digits exist. It is not turned off here, so
                // when the buffer is empty its state comes from the checkbox listeners.
                if (strBfDigBloq.length() > 0) {
                    btLinhSaintRealiDigLimpar.setEnabled(true);
                }
                // The digit panel is visible only while option 3 of the default model is selected.
                // PEG_Plus has no such option.
                panLinhSaintReali1Digito.setVisible(true);
            } else {
                // Hiding the panel leaves the boxes and strBfDigBloq as they are, so switching
                // back to option 3 shows the same marks.
                panLinhSaintReali1Digito.setVisible(false);
            }
        }
    }

    /**
     * Builds every widget and attaches the listeners that call the handler methods below. Texts,
     * fonts and icons come from the application resource map. The combo models set here are the
     * default ones that VerificaProduto replaces on PEG_Plus.
     */
    private void initComponents() {
        panLinhaPrimeira = new javax.swing.JPanel();
        tpLinha = new javax.swing.JTabbedPane();
        panLinhEntraReceb = new javax.swing.JPanel();
        panLinhER = new javax.swing.JPanel();
        panLinhEntraRecebTempo = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txfLinhEntraRecebTempo = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        btLinhEntraRecebCancelar = new javax.swing.JButton();
        btLinhEntraRecebGravar = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        cboLinhEntraRecebOpcao = new javax.swing.JComboBox();
        panLinhSaiReali = new javax.swing.JPanel();
        panLinhSR = new javax.swing.JPanel();
        panLinhSaintRealiTempo = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        txfLinhSaintRealiTempo = new javax.swing.JTextField();
        panLinhSaintReali1Digito = new javax.swing.JPanel();
        chkLinhSaintRealiNum0 = new javax.swing.JCheckBox();
        chkLinhSaintRealiNum1 = new javax.swing.JCheckBox();
        chkLinhSaintRealiNum2 = new javax.swing.JCheckBox();
        chkLinhSaintRealiNum3 = new javax.swing.JCheckBox();
        chkLinhSaintRealiNum4 = new javax.swing.JCheckBox();
        chkLinhSaintRealiNum5 = new javax.swing.JCheckBox();
        chkLinhSaintRealiNum6 = new javax.swing.JCheckBox();
        chkLinhSaintRealiNum7 = new javax.swing.JCheckBox();
        chkLinhSaintRealiNum8 = new javax.swing.JCheckBox();
        chkLinhSaintRealiNum9 = new javax.swing.JCheckBox();
        btLinhSaintRealiDigLimpar = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        btLinhSaintRealiGravar = new javax.swing.JButton();
        btLinhSaintRealiCancelar = new javax.swing.JButton();
        jPanel4 = new javax.swing.JPanel();
        jLabel9 = new javax.swing.JLabel();
        cboLinhSaintRealiOpcao = new javax.swing.JComboBox();
        jpnRamal = new javax.swing.JPanel();
        panRamal = new javax.swing.JPanel();
        jLabel12 = new javax.swing.JLabel();
        txfRamalAtendedor = new javax.swing.JFormattedTextField();
        btGravarRamal = new javax.swing.JButton();
        panLinhInformacoes = new javax.swing.JPanel();
        panLinhInf = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txfLinhInfoDdd = new javax.swing.JFormattedTextField();
        jLabel2 = new javax.swing.JLabel();
        txfLinhInfoOperadora = new javax.swing.JFormattedTextField();
        jLabel3 = new javax.swing.JLabel();
        cboLinhInfoCallback = new javax.swing.JComboBox();
        jLabel4 = new javax.swing.JLabel();
        cboLinhInfoIdTelefone = new javax.swing.JComboBox();
        jLabel5 = new javax.swing.JLabel();
        cboLinhInfoForcarOperadora = new javax.swing.JComboBox();
        btLinhInfoCancelar = new javax.swing.JButton();
        btLinhInfoGravar = new javax.swing.JButton();

        setName("FormLinha"); // NOI18N
        // A one-row GridLayout with a single child, so panLinhaPrimeira fills this panel.
        setLayout(new java.awt.GridLayout(1, 0));

        panLinhaPrimeira.setName("panLinhaPrimeira"); // NOI18N
        panLinhaPrimeira.setLayout(new java.awt.GridBagLayout());

        // Resources are looked up in the resource map for PanLinha, using keys built from
        // component name and property, such as tpLinha.border.title.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(br.com.sytevex.softcell.SoftCellApp.class).getContext().getResourceMap(PanLinha.class);
        tpLinha.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), resourceMap.getString("tpLinha.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, resourceMap.getFont("tpLinha.border.titleFont"))); // NOI18N
        tpLinha.setName("tpLinha"); // NOI18N
        // Registered before any tab is added. Adding the first tab to an empty JTabbedPane selects
        // it and fires this listener during initComponents.
        tpLinha.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                tpLinhaStateChanged(evt);
            }
        });

        panLinhEntraReceb.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panLinhEntraReceb.setName("panLinhEntraReceb"); // NOI18N
        panLinhEntraReceb.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panLinhEntraRecebComponentShown(evt);
            }
        });
        panLinhEntraReceb.setLayout(new java.awt.GridBagLayout());

        panLinhER.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), resourceMap.getString("panLinhER.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, resourceMap.getFont("panLinhER.border.titleFont"))); // NOI18N
        panLinhER.setName("panLinhER"); // NOI18N

        panLinhEntraRecebTempo.setName("panLinhEntraRecebTempo"); // NOI18N

        jLabel7.setText(resourceMap.getString("jLabel7.text")); // NOI18N
        jLabel7.setName("jLabel7"); // NOI18N

        jLabel8.setFont(resourceMap.getFont("jLabel8.font")); // NOI18N
        jLabel8.setText(resourceMap.getString("jLabel8.text")); // NOI18N
        jLabel8.setName("jLabel8"); // NOI18N

        txfLinhEntraRecebTempo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txfLinhEntraRecebTempo.setText(resourceMap.getString("txfLinhEntraRecebTempo.text")); // NOI18N
        txfLinhEntraRecebTempo.setName("txfLinhEntraRecebTempo"); // NOI18N
        // Limits the incoming time field to three characters, accepting digits and '*'.
        txfLinhEntraRecebTempo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txfLinhEntraRecebTempoKeyTyped(evt);
            }
        });

        GroupLayout panLinhEntraRecebTempoLayout = new GroupLayout(panLinhEntraRecebTempo);
        panLinhEntraRecebTempo.setLayout(panLinhEntraRecebTempoLayout);
        panLinhEntraRecebTempoLayout.setHorizontalGroup(
            panLinhEntraRecebTempoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panLinhEntraRecebTempoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel7)
                .addGap(18, 18, 18)
                .addComponent(txfLinhEntraRecebTempo, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        panLinhEntraRecebTempoLayout.setVerticalGroup(
            panLinhEntraRecebTempoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panLinhEntraRecebTempoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel7)
                .addComponent(txfLinhEntraRecebTempo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel8))
        );

        jPanel1.setName("jPanel1"); // NOI18N

        btLinhEntraRecebCancelar.setIcon(resourceMap.getIcon("btLinhEntraRecebCancelar.icon")); // NOI18N
        btLinhEntraRecebCancelar.setText(resourceMap.getString("btLinhEntraRecebCancelar.text")); // NOI18N
        btLinhEntraRecebCancelar.setName("btLinhEntraRecebCancelar"); // NOI18N
        btLinhEntraRecebCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btLinhEntraRecebCancelarActionPerformed(evt);
            }
        });

        btLinhEntraRecebGravar.setIcon(resourceMap.getIcon("btLinhEntraRecebGravar.icon")); // NOI18N
        btLinhEntraRecebGravar.setText(resourceMap.getString("btLinhEntraRecebGravar.text")); // NOI18N
        btLinhEntraRecebGravar.setName("btLinhEntraRecebGravar"); // NOI18N
        btLinhEntraRecebGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btLinhEntraRecebGravarActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(btLinhEntraRecebCancelar)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 157, Short.MAX_VALUE)
                .addComponent(btLinhEntraRecebGravar)
                .addGap(25, 25, 25))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btLinhEntraRecebCancelar)
                    .addComponent(btLinhEntraRecebGravar)))
        );

        jPanel2.setName("jPanel2"); // NOI18N

        jLabel6.setText(resourceMap.getString("jLabel6.text")); // NOI18N
        jLabel6.setName("jLabel6"); // NOI18N

        // Default incoming options: index 0 is timed and sends the typed time, indices 1 and 2
        // send the value from getStrLigRecebidaEquip for that index.
        cboLinhEntraRecebOpcao.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Com limite tempo", "Bloqueada", "Sem limite tempo"}));
        cboLinhEntraRecebOpcao.setName("cboLinhEntraRecebOpcao"); // NOI18N
        // Item events come from user choices and from setSelectedIndex during loads; both run
        // setEntraRecebCboOpcao.
        cboLinhEntraRecebOpcao.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cboLinhEntraRecebOpcaoItemStateChanged(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cboLinhEntraRecebOpcao, GroupLayout.PREFERRED_SIZE, 282, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(23, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cboLinhEntraRecebOpcao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout panLinhERLayout = new GroupLayout(panLinhER);
        panLinhER.setLayout(panLinhERLayout);
        panLinhERLayout.setHorizontalGroup(
            panLinhERLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panLinhERLayout.createSequentialGroup()
                .addGroup(panLinhERLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panLinhERLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(panLinhERLayout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addGroup(panLinhERLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(panLinhEntraRecebTempo, GroupLayout.PREFERRED_SIZE, 169, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        panLinhERLayout.setVerticalGroup(
            panLinhERLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panLinhERLayout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panLinhEntraRecebTempo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        // A single GridBag cell, so panLinhER is centred in the tab whatever its size.
        panLinhEntraReceb.add(panLinhER, gridBagConstraints);

        // First tab added, index 0.
        tpLinha.addTab(resourceMap.getString("panLinhEntraReceb.TabConstraints.tabTitle"), panLinhEntraReceb); // NOI18N

        panLinhSaiReali.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panLinhSaiReali.setName("panLinhSaiReali"); // NOI18N
        panLinhSaiReali.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panLinhSaiRealiComponentShown(evt);
            }
        });
        panLinhSaiReali.setLayout(new java.awt.GridBagLayout());

        panLinhSR.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), resourceMap.getString("panLinhSR.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, resourceMap.getFont("panLinhSR.border.titleFont"))); // NOI18N
        panLinhSR.setName("panLinhSR"); // NOI18N

        panLinhSaintRealiTempo.setName("panLinhSaintRealiTempo"); // NOI18N

        jLabel10.setText(resourceMap.getString("jLabel10.text")); // NOI18N
        jLabel10.setName("jLabel10"); // NOI18N

        jLabel11.setFont(resourceMap.getFont("jLabel11.font")); // NOI18N
        jLabel11.setText(resourceMap.getString("jLabel11.text")); // NOI18N
        jLabel11.setName("jLabel11"); // NOI18N

        txfLinhSaintRealiTempo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txfLinhSaintRealiTempo.setText(resourceMap.getString("txfLinhSaintRealiTempo.text")); // NOI18N
        txfLinhSaintRealiTempo.setName("txfLinhSaintRealiTempo"); // NOI18N
        // Same three-character filter as the incoming time field.
        txfLinhSaintRealiTempo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txfLinhSaintRealiTempoKeyTyped(evt);
            }
        });

        GroupLayout panLinhSaintRealiTempoLayout = new GroupLayout(panLinhSaintRealiTempo);
        panLinhSaintRealiTempo.setLayout(panLinhSaintRealiTempoLayout);
        panLinhSaintRealiTempoLayout.setHorizontalGroup(
            panLinhSaintRealiTempoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panLinhSaintRealiTempoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel10)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txfLinhSaintRealiTempo, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel11, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(198, Short.MAX_VALUE))
        );
        panLinhSaintRealiTempoLayout.setVerticalGroup(
            panLinhSaintRealiTempoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panLinhSaintRealiTempoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel11)
                .addComponent(jLabel10)
                .addComponent(txfLinhSaintRealiTempo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        panLinhSaintReali1Digito.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), resourceMap.getString("panLinhSaintReali1Digito.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, resourceMap.getFont("panLinhSaintReali1Digito.border.titleFont"))); // NOI18N
        panLinhSaintReali1Digito.setName("panLinhSaintReali1Digito"); // NOI18N

        chkLinhSaintRealiNum0.setText(resourceMap.getString("chkLinhSaintRealiNum0.text")); // NOI18N
        chkLinhSaintRealiNum0.setName("chkLinhSaintRealiNum0"); // NOI18N
        // Each digit box has its own listener that passes that box to
        // setNumChkBoxMarcadosVerifica. The box for digit i is the one at position i in
        // setSaintRealiDigitoBloqueados.
        chkLinhSaintRealiNum0.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                chkLinhSaintRealiNum0StateChanged(evt);
            }
        });

        chkLinhSaintRealiNum1.setText(resourceMap.getString("chkLinhSaintRealiNum1.text")); // NOI18N
        chkLinhSaintRealiNum1.setName("chkLinhSaintRealiNum1"); // NOI18N
        chkLinhSaintRealiNum1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                chkLinhSaintRealiNum1StateChanged(evt);
            }
        });

        chkLinhSaintRealiNum2.setText(resourceMap.getString("chkLinhSaintRealiNum2.text")); // NOI18N
        chkLinhSaintRealiNum2.setName("chkLinhSaintRealiNum2"); // NOI18N
        chkLinhSaintRealiNum2.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                chkLinhSaintRealiNum2StateChanged(evt);
            }
        });

        chkLinhSaintRealiNum3.setText(resourceMap.getString("chkLinhSaintRealiNum3.text")); // NOI18N
        chkLinhSaintRealiNum3.setName("chkLinhSaintRealiNum3"); // NOI18N
        chkLinhSaintRealiNum3.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                chkLinhSaintRealiNum3StateChanged(evt);
            }
        });

        chkLinhSaintRealiNum4.setText(resourceMap.getString("chkLinhSaintRealiNum4.text")); // NOI18N
        chkLinhSaintRealiNum4.setName("chkLinhSaintRealiNum4"); // NOI18N
        chkLinhSaintRealiNum4.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                chkLinhSaintRealiNum4StateChanged(evt);
            }
        });

        chkLinhSaintRealiNum5.setText(resourceMap.getString("chkLinhSaintRealiNum5.text")); // NOI18N
        chkLinhSaintRealiNum5.setName("chkLinhSaintRealiNum5"); // NOI18N
        chkLinhSaintRealiNum5.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                chkLinhSaintRealiNum5StateChanged(evt);
            }
        });

        chkLinhSaintRealiNum6.setText(resourceMap.getString("chkLinhSaintRealiNum6.text")); // NOI18N
        chkLinhSaintRealiNum6.setName("chkLinhSaintRealiNum6"); // NOI18N
        chkLinhSaintRealiNum6.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                chkLinhSaintRealiNum6StateChanged(evt);
            }
        });

        chkLinhSaintRealiNum7.setText(resourceMap.getString("chkLinhSaintRealiNum7.text")); // NOI18N
        chkLinhSaintRealiNum7.setName("chkLinhSaintRealiNum7"); // NOI18N
        chkLinhSaintRealiNum7.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                chkLinhSaintRealiNum7StateChanged(evt);
            }
        });

        chkLinhSaintRealiNum8.setText(resourceMap.getString("chkLinhSaintRealiNum8.text")); // NOI18N
        chkLinhSaintRealiNum8.setName("chkLinhSaintRealiNum8"); // NOI18N
        chkLinhSaintRealiNum8.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                chkLinhSaintRealiNum8StateChanged(evt);
            }
        });

        chkLinhSaintRealiNum9.setText(resourceMap.getString("chkLinhSaintRealiNum9.text")); // NOI18N
        chkLinhSaintRealiNum9.setName("chkLinhSaintRealiNum9"); // NOI18N
        chkLinhSaintRealiNum9.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                chkLinhSaintRealiNum9StateChanged(evt);
            }
        });

        btLinhSaintRealiDigLimpar.setIcon(resourceMap.getIcon("btLinhSaintRealiDigLimpar.icon")); // NOI18N
        btLinhSaintRealiDigLimpar.setText(resourceMap.getString("btLinhSaintRealiDigLimpar.text")); // NOI18N
        btLinhSaintRealiDigLimpar.setName("btLinhSaintRealiDigLimpar"); // NOI18N
        // Limpar sends a clear command for the blocked digits. Unchecking the boxes is only the
        // last step of its handler.
        btLinhSaintRealiDigLimpar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btLinhSaintRealiDigLimparActionPerformed(evt);
            }
        });

        GroupLayout panLinhSaintReali1DigitoLayout = new GroupLayout(panLinhSaintReali1Digito);
        panLinhSaintReali1Digito.setLayout(panLinhSaintReali1DigitoLayout);
        panLinhSaintReali1DigitoLayout.setHorizontalGroup(
            panLinhSaintReali1DigitoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panLinhSaintReali1DigitoLayout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addGroup(panLinhSaintReali1DigitoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(btLinhSaintRealiDigLimpar, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, panLinhSaintReali1DigitoLayout.createSequentialGroup()
                        .addComponent(chkLinhSaintRealiNum0)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chkLinhSaintRealiNum1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chkLinhSaintRealiNum2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chkLinhSaintRealiNum3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chkLinhSaintRealiNum4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(chkLinhSaintRealiNum5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chkLinhSaintRealiNum6)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chkLinhSaintRealiNum7)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chkLinhSaintRealiNum8)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chkLinhSaintRealiNum9)))
                .addContainerGap(56, Short.MAX_VALUE))
        );
        panLinhSaintReali1DigitoLayout.setVerticalGroup(
            panLinhSaintReali1DigitoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panLinhSaintReali1DigitoLayout.createSequentialGroup()
                .addGroup(panLinhSaintReali1DigitoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(chkLinhSaintRealiNum0)
                    .addComponent(chkLinhSaintRealiNum1)
                    .addComponent(chkLinhSaintRealiNum2)
                    .addComponent(chkLinhSaintRealiNum3)
                    .addComponent(chkLinhSaintRealiNum4)
                    .addComponent(chkLinhSaintRealiNum5)
                    .addComponent(chkLinhSaintRealiNum6)
                    .addComponent(chkLinhSaintRealiNum7)
                    .addComponent(chkLinhSaintRealiNum8)
                    .addComponent(chkLinhSaintRealiNum9))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btLinhSaintRealiDigLimpar)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel3.setName("jPanel3"); // NOI18N

        btLinhSaintRealiGravar.setIcon(resourceMap.getIcon("btLinhSaintRealiGravar.icon")); // NOI18N
        btLinhSaintRealiGravar.setText(resourceMap.getString("btLinhSaintRealiGravar.text")); // NOI18N
        btLinhSaintRealiGravar.setName("btLinhSaintRealiGravar"); // NOI18N
        btLinhSaintRealiGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btLinhSaintRealiGravarActionPerformed(evt);
            }
        });

        btLinhSaintRealiCancelar.setIcon(resourceMap.getIcon("btLinhSaintRealiCancelar.icon")); // NOI18N
        btLinhSaintRealiCancelar.setText(resourceMap.getString("btLinhSaintRealiCancelar.text")); // NOI18N
        btLinhSaintRealiCancelar.setName("btLinhSaintRealiCancelar"); // NOI18N
        btLinhSaintRealiCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btLinhSaintRealiCancelarActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(btLinhSaintRealiCancelar)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 216, Short.MAX_VALUE)
                .addComponent(btLinhSaintRealiGravar))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap(13, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btLinhSaintRealiCancelar)
                    .addComponent(btLinhSaintRealiGravar)))
        );

        jPanel4.setName("jPanel4"); // NOI18N

        jLabel9.setText(resourceMap.getString("jLabel9.text")); // NOI18N
        jLabel9.setName("jLabel9"); // NOI18N

        // Default outgoing options: 0 timed, 3 first-digit blocking from the checkboxes, and 1, 2,
        // 4 and 5 send the value returned by getStrLigRealizarEquip for that index.
        cboLinhSaintRealiOpcao.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Com limite tempo", "Sem limite tempo", "Bloqueada", "Bloqueada 1º Digito", "Bloqueada se estiver agenda", "Liberada se estiver agenda"}));
        cboLinhSaintRealiOpcao.setName("cboLinhSaintRealiOpcao"); // NOI18N
        cboLinhSaintRealiOpcao.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cboLinhSaintRealiOpcaoItemStateChanged(evt);
            }
        });

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel9)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cboLinhSaintRealiOpcao, GroupLayout.PREFERRED_SIZE, 291, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(34, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(cboLinhSaintRealiOpcao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout panLinhSRLayout = new GroupLayout(panLinhSR);
        panLinhSR.setLayout(panLinhSRLayout);
        panLinhSRLayout.setHorizontalGroup(
            panLinhSRLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panLinhSRLayout.createSequentialGroup()
                .addGroup(panLinhSRLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, panLinhSRLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(panLinhSRLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(panLinhSaintReali1Digito, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(panLinhSRLayout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addGroup(panLinhSRLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(panLinhSaintRealiTempo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap())
        );
        panLinhSRLayout.setVerticalGroup(
            panLinhSRLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panLinhSRLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panLinhSaintRealiTempo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(25, 25, 25)
                .addComponent(panLinhSaintReali1Digito, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(22, 22, 22))
        );

        // Default constraints centre panLinhSR in the tab.
        panLinhSaiReali.add(panLinhSR, new java.awt.GridBagConstraints());

        // Second tab, index 1.
        tpLinha.addTab(resourceMap.getString("panLinhSaiReali.TabConstraints.tabTitle"), panLinhSaiReali); // NOI18N

        jpnRamal.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jpnRamal.setName("jpnRamal"); // NOI18N
        // Every display of the ramal tab reruns VerificaProduto, which refreshes the extension
        // text and reapplies the PEG_Plus models.
        jpnRamal.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                jpnRamalComponentShown(evt);
            }
        });

        panRamal.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), resourceMap.getString("panRamal.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, resourceMap.getFont("panRamal.border.titleFont"))); // NOI18N
        panRamal.setName("panRamal"); // NOI18N

        jLabel12.setText(resourceMap.getString("jLabel12.text")); // NOI18N
        jLabel12.setName("jLabel12"); // NOI18N

        try {
            // The mask has four digit positions. ParseException arises only from an invalid mask;
            // it is printed, and the field is left without this formatter.
            txfRamalAtendedor.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("####")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        txfRamalAtendedor.setText(resourceMap.getString("txfRamalAtendedor.text")); // NOI18N
        txfRamalAtendedor.setName("txfRamalAtendedor"); // NOI18N

        btGravarRamal.setText(resourceMap.getString("btGravarRamal.text")); // NOI18N
        btGravarRamal.setName("btGravarRamal"); // NOI18N
        btGravarRamal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btGravarRamalActionPerformed(evt);
            }
        });

        GroupLayout panRamalLayout = new GroupLayout(panRamal);
        panRamal.setLayout(panRamalLayout);
        panRamalLayout.setHorizontalGroup(
            panRamalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panRamalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panRamalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, panRamalLayout.createSequentialGroup()
                        .addComponent(jLabel12)
                        .addGap(53, 53, 53)
                        .addComponent(txfRamalAtendedor, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                        .addGap(45, 45, 45))
                    .addGroup(panRamalLayout.createSequentialGroup()
                        .addComponent(btGravarRamal)
                        .addContainerGap(142, Short.MAX_VALUE))))
        );
        panRamalLayout.setVerticalGroup(
            panRamalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panRamalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panRamalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txfRamalAtendedor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel12))
                .addGap(18, 18, 18)
                .addComponent(btGravarRamal)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jpnRamalLayout = new GroupLayout(jpnRamal);
        jpnRamal.setLayout(jpnRamalLayout);
        jpnRamalLayout.setHorizontalGroup(
            jpnRamalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jpnRamalLayout.createSequentialGroup()
                .addContainerGap(17, Short.MAX_VALUE)
                .addComponent(panRamal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(184, 184, 184))
        );
        jpnRamalLayout.setVerticalGroup(
            jpnRamalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpnRamalLayout.createSequentialGroup()
                .addGap(88, 88, 88)
                .addComponent(panRamal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(178, Short.MAX_VALUE))
        );

        // Third tab, index 2, the position VerificaProduto restores when it reinserts the ramal
        // tab.
        tpLinha.addTab(resourceMap.getString("jpnRamal.TabConstraints.tabTitle"), jpnRamal); // NOI18N

        panLinhInformacoes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panLinhInformacoes.setName("panLinhInformacoes"); // NOI18N
        panLinhInformacoes.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panLinhInformacoesComponentShown(evt);
            }
        });
        panLinhInformacoes.setLayout(new java.awt.GridBagLayout());

        panLinhInf.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), resourceMap.getString("panLinhInf.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, resourceMap.getFont("panLinhInf.border.titleFont"))); // NOI18N
        panLinhInf.setName("panLinhInf"); // NOI18N

        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        try {
            // Two digit positions each for the DDD and operator fields. The save handler rejects
            // one character or "00".
            txfLinhInfoDdd.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        txfLinhInfoDdd.setName("txfLinhInfoDdd"); // NOI18N

        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        try {
            txfLinhInfoOperadora.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        txfLinhInfoOperadora.setName("txfLinhInfoOperadora"); // NOI18N

        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        // Four callback options by default. On PEG_Plus, VerificaProduto replaces them with two.
        cboLinhInfoCallback.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Desabilitado", "Habilitado", "Somente VC1", "VC1/VC2/VC3"}));
        cboLinhInfoCallback.setName("cboLinhInfoCallback"); // NOI18N

        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N

        // Three caller-ID options. Their index is sent through getNumConfigurarIdEquip and stored
        // raw.
        cboLinhInfoIdTelefone.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Mostrar", "Ocultar", "Operadora"}));
        cboLinhInfoIdTelefone.setName("cboLinhInfoIdTelefone"); // NOI18N

        jLabel5.setText(resourceMap.getString("jLabel5.text")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N

        cboLinhInfoForcarOperadora.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Desabilitado", "Habilitado"}));
        cboLinhInfoForcarOperadora.setName("cboLinhInfoForcarOperadora"); // NOI18N

        btLinhInfoCancelar.setIcon(resourceMap.getIcon("btLinhInfoCancelar.icon")); // NOI18N
        btLinhInfoCancelar.setText(resourceMap.getString("btLinhInfoCancelar.text")); // NOI18N
        btLinhInfoCancelar.setName("btLinhInfoCancelar"); // NOI18N
        btLinhInfoCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btLinhInfoCancelarActionPerformed(evt);
            }
        });

        btLinhInfoGravar.setIcon(resourceMap.getIcon("btLinhInfoGravar.icon")); // NOI18N
        btLinhInfoGravar.setText(resourceMap.getString("btLinhInfoGravar.text")); // NOI18N
        btLinhInfoGravar.setName("btLinhInfoGravar"); // NOI18N
        btLinhInfoGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btLinhInfoGravarActionPerformed(evt);
            }
        });

        GroupLayout panLinhInfLayout = new GroupLayout(panLinhInf);
        panLinhInf.setLayout(panLinhInfLayout);
        panLinhInfLayout.setHorizontalGroup(
            panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panLinhInfLayout.createSequentialGroup()
                .addGap(46, 46, 46)
                .addGroup(panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panLinhInfLayout.createSequentialGroup()
                        .addComponent(btLinhInfoCancelar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btLinhInfoGravar))
                    .addGroup(panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(panLinhInfLayout.createSequentialGroup()
                            .addGroup(panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(panLinhInfLayout.createSequentialGroup()
                                    .addComponent(jLabel4)
                                    .addGap(40, 40, 40))
                                .addGroup(panLinhInfLayout.createSequentialGroup()
                                    .addComponent(jLabel5)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)))
                            .addGroup(panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(cboLinhInfoForcarOperadora, 0, 94, Short.MAX_VALUE)
                                .addComponent(cboLinhInfoIdTelefone, 0, 94, Short.MAX_VALUE)))
                        .addGroup(panLinhInfLayout.createSequentialGroup()
                            .addGroup(panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel2)
                                .addComponent(jLabel1)
                                .addComponent(jLabel3))
                            .addGap(44, 44, 44)
                            .addGroup(panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(cboLinhInfoCallback, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGroup(panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(txfLinhInfoOperadora, GroupLayout.Alignment.LEADING)
                                    .addComponent(txfLinhInfoDdd, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE))))))
                .addGap(45, 45, 45))
        );
        panLinhInfLayout.setVerticalGroup(
            panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panLinhInfLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txfLinhInfoDdd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(txfLinhInfoOperadora, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(cboLinhInfoCallback, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cboLinhInfoIdTelefone, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cboLinhInfoForcarOperadora, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panLinhInfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btLinhInfoCancelar)
                    .addComponent(btLinhInfoGravar))
                .addContainerGap(20, Short.MAX_VALUE))
        );

        panLinhInformacoes.add(panLinhInf, new java.awt.GridBagConstraints());

        // Last tab, index 3. setPanLinhaInformacoes selects it directly by component.
        tpLinha.addTab(resourceMap.getString("panLinhInformacoes.TabConstraints.tabTitle"), panLinhInformacoes); // NOI18N

        panLinhaPrimeira.add(tpLinha, new java.awt.GridBagConstraints());

        add(panLinhaPrimeira);
    }

    /**
     * Discards edits on the information tab only, after a yes/no confirmation.
     */
    private void btLinhInfoCancelarActionPerformed(ActionEvent evt) {
        // Aviso cancelando Informacoes

        int selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja cancelar as informações ?");

        if (selecionado == JOptionPane.YES_OPTION) {
            // Reloads from the stored values. The incoming and outgoing tabs are left as they are.
            setInformacoesCampos();
            txfLinhInfoDdd.requestFocus();
        }
    }

    /**
     * Validates DDD and operator, then, if confirmed, sends the line-information command and
     * records the screen values.
     */
    private void btLinhInfoGravarActionPerformed(ActionEvent evt) {

        // Clears the error text and position so that the checks below start from nothing.
        // getErroTamanho is read after them to choose save or warning.
        softview.getClasseMiddleware().getClasseTela().setErroLimpar();

        // Verifica DDD
        if (txfLinhInfoDdd.getText().trim().isEmpty() ||
                txfLinhInfoDdd.getText().trim().length() == 1 ||
                txfLinhInfoDdd.getText().trim().equals("00") ||
                txfLinhInfoDdd.getText().trim().equals("  ")) {
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("O DDD não pode ser vazio. ");
            // Position 1 marks the DDD field as the first error for the focus step in the warning
            // branch.
            softview.getClasseMiddleware().getClasseTela().setNumErroLocal(1);
        }

        // Verifica Operadora
        if (txfLinhInfoOperadora.getText().trim().isEmpty() ||
                txfLinhInfoOperadora.getText().trim().length() == 1 ||
                txfLinhInfoOperadora.getText().trim().equals("00") ||
                txfLinhInfoOperadora.getText().trim().equals("  ")) {
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("A Operadora não pode ser vazia. ");

            // Position 2 is set only if the DDD passed. When both fields are empty, both messages
            // are added and focus still goes to the DDD field.
            if (softview.getClasseMiddleware().getClasseTela().getNumErroLocal() == 0) {
                softview.getClasseMiddleware().getClasseTela().setNumErroLocal(2);
            }
        }

        // Verifica erro de campo vazio
        if (softview.getClasseMiddleware().getClasseTela().getErroTamanho() == 0) {
            // Confirma alteracoes de Informacoes
            int num = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja gravar as informações ?");

            if (num == JOptionPane.YES_OPTION) {
                // Seta numero de tentativas

                softview.getClasseMiddleware().getClasseComunicacao().setNumTentativas(20);
                // The retry count and limit are set before the command is built. Across the save
                // handlers they are 20/25 for information, 9/10 for incoming, outgoing and ramal,
                // and 6/8 for clearing digits.
                softview.getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(25);

                // Prepara array para fazer comandos
                lstComandosLinhaInformacoes = new String[5];
                // This array is the command input and uses the equipment form of each value.
                lstComandosLinhaInformacoes[0] = txfLinhInfoDdd.getText();
                lstComandosLinhaInformacoes[1] = txfLinhInfoOperadora.getText();
                lstComandosLinhaInformacoes[2] = String.valueOf(cboLinhInfoCallback.getSelectedIndex());     //0 - Retorna opcao usuario   
                // Only the caller-ID index is mapped, through getNumConfigurarIdEquip. The other
                // combos send their raw index.
                lstComandosLinhaInformacoes[3] = String.valueOf(softview.getClasseMiddleware().getClasseItCell().getNumConfigurarIdEquip(cboLinhInfoIdTelefone.getSelectedIndex()));

                lstComandosLinhaInformacoes[4] = String.valueOf(cboLinhInfoForcarOperadora.getSelectedIndex()); //0 - Retorna opcao usuario   

                // Receives the array with the mapped caller ID, before the screen copy below is
                // built.
                softview.getClasseMiddleware().getClasseComandos().setComandosLinhaInformacoes(lstComandosLinhaInformacoes);

                // Guarda as opcoes da tela: DDD, Operadora, CallBackUtil, ID, Forcar Operadora
                lstComandosLinhaInformacoes = new String[5];
                lstComandosLinhaInformacoes[0] = txfLinhInfoDdd.getText();
                lstComandosLinhaInformacoes[1] = txfLinhInfoOperadora.getText();
                lstComandosLinhaInformacoes[2] = String.valueOf(cboLinhInfoCallback.getSelectedIndex());     //0 - Retorna opcao usuario 
                // Raw screen index, matching what setInformacoesCampos reads back through
                // getNumConfigurarId.
                lstComandosLinhaInformacoes[3] = String.valueOf(cboLinhInfoIdTelefone.getSelectedIndex());     //0 - Retorna opcao usuario 
                lstComandosLinhaInformacoes[4] = String.valueOf(cboLinhInfoForcarOperadora.getSelectedIndex()); //0 - Retorna opcao usuario   

                // Stores the screen form of the five values.
                softview.getClasseMiddleware().getClasseTela().setLstDados(lstComandosLinhaInformacoes);

                // Configura classe de Retorno
                softview.getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(softview.getClasseMiddleware());
            }
        } else {
            // Se encontrou erro na informacao, emite erro na tela 
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("Verifique. ");
            // The accumulated messages end with "Verifique. " and are shown together.
            softview.getClasseMiddleware().getClasseTela().setAvisoInformacoes(softview.getClasseMiddleware().getClasseTela().getErro());

            // direciona cursor para primeiro erro
            if (softview.getClasseMiddleware().getClasseTela().getNumErroLocal() == 1) {
                // DDD
                txfLinhInfoDdd.requestFocus();
            }

            // Only one of the two positions can be set, so focus goes to exactly one field.
            if (softview.getClasseMiddleware().getClasseTela().getNumErroLocal() == 2) {
                // OPERADORA
                txfLinhInfoOperadora.requestFocus();
            }
        }
    }

    /**
     * Validates the incoming time for the default timed option, then sends the incoming-call
     * command and records option and value.
     */
    private void btLinhEntraRecebGravarActionPerformed(ActionEvent evt) {

        softview.getClasseMiddleware().getClasseTela().setErroLimpar();

        //Verifica se campo tempo esta vazio
        if (!softview.getClasseMiddleware().getClasseItCell().isFlaPEG_Plus() &&
                (cboLinhEntraRecebOpcao.getSelectedIndex() == 0) &&
                (txfLinhEntraRecebTempo.getText().trim().isEmpty() ||
                txfLinhEntraRecebTempo.getText().trim().equals("000") ||
                txfLinhEntraRecebTempo.getText().trim().equals(""))) {
            // As on the outgoing tab, only without PEG_Plus, where option 0 is the timed one and
            // "000" counts as empty. With PEG_Plus, option 0 sends its fixed "000".
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("O Tempo não pode ser vazio. ");
        }

        // Verifica erro de campo vazio
        if (softview.getClasseMiddleware().getClasseTela().getErroTamanho() == 0) {

            int selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja gravar os dados ?");

            if (selecionado == JOptionPane.YES_OPTION) {
                // Seta numero de tentativas
                softview.getClasseMiddleware().getClasseComunicacao().setNumTentativas(9);
                // Same 9/10 retries as the outgoing save.
                softview.getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(10);

                String strValor = "";

                if (softview.getClasseMiddleware().getClasseItCell().isFlaPEG_Plus()) {
                    // On PEG_Plus the trimmed field text is sent: a fixed code for options 0–2 or
                    // the typed time for option 3. No check applies, so an empty field becomes
                    // "000" after padding.
                    strValor = txfLinhEntraRecebTempo.getText().trim();
                } else {
                    //se opcao for limite tempo, pega o valor do tempo digitado 
                    if (cboLinhEntraRecebOpcao.getSelectedIndex() == 0) {
                        // Timed option of the default model. The field was already checked to be
                        // neither empty nor "000".
                        strValor = txfLinhEntraRecebTempo.getText().trim();
                    } else {
                        // The other default options take their value from the equipment mapping
                        // for the selected index.
                        strValor = softview.getClasseMiddleware().getClasseItCell().getStrLigRecebidaEquip(cboLinhEntraRecebOpcao.getSelectedIndex());
                    }
                }
                // Pads to three characters: "5" becomes "005" and "" becomes "000".
                // Three-character codes such as "***" pass unchanged.
                while (strValor.length() < 3) {
                    strValor = "0" + strValor;
                }

                // The padded value is used both for the command and for setStrValor, so both hold
                // the same text.
                softview.getClasseMiddleware().getClasseComandos().setComandoLigacaoEntranteRecebida(strValor);
                // Records the raw combo index, whose meaning depends on the PEG_Plus model.
                softview.getClasseMiddleware().getClasseTela().setNumOpcao(cboLinhEntraRecebOpcao.getSelectedIndex());
                softview.getClasseMiddleware().getClasseTela().setStrValor(strValor);

                // Configura classe de Retorno
                softview.getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(softview.getClasseMiddleware());
            }
        } else {
            // Se exitir erro campo em branco exibe mensagem
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("Verifique. ");
            softview.getClasseMiddleware().getClasseTela().setAvisoInformacoes(softview.getClasseMiddleware().getClasseTela().getErro());
            // The only validation on this tab concerns the time of option 0. Focus returns to the
            // option combo either way.
            cboLinhEntraRecebOpcao.requestFocus();
        }
    }

    /**
     * Runs for both the DESELECTED and SELECTED events of a change. setEntraRecebCboOpcao only
     * sets text, visibility, enabled state and focus, so running it twice ends in the same state.
     */
    private void cboLinhEntraRecebOpcaoItemStateChanged(ItemEvent evt) {
        setEntraRecebCboOpcao();
    }

    /**
     * Discards edits on the incoming tab only, after confirmation.
     */
    private void btLinhEntraRecebCancelarActionPerformed(ActionEvent evt) {
        int selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja cancelar as informações ?");

        if (selecionado == JOptionPane.YES_OPTION) {
            // Reloads option and time from the stored values, which also reapplies the option to
            // the widgets.
            setEntraRecebCampos();
            cboLinhEntraRecebOpcao.requestFocus();
        }
    }

    /**
     * Discards edits on the outgoing tab, including the checkbox marks, after confirmation.
     */
    private void btLinhSaintRealiCancelarActionPerformed(ActionEvent evt) {
        int selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja cancelar as informações ?");

        if (selecionado == JOptionPane.YES_OPTION) {
            // Reloads option, time and blocked digits, so the boxes return to the stored digits.
            setSaintRealiCampos();
            cboLinhSaintRealiOpcao.requestFocus();
        }
    }

    /**
     * Fires for both halves of a selection change, like the incoming combo. The repeated call ends
     * in the same state.
     */
    private void cboLinhSaintRealiOpcaoItemStateChanged(ItemEvent evt) {
        setSaintRealiCboOpcao();
    }

    /**
     * Sends the command that clears the blocked first digits, then unchecks the boxes on screen.
     */
    private void btLinhSaintRealiDigLimparActionPerformed(ActionEvent evt) {

        // Confirma operacao com dialog
        int selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja limpar os digitos marcados ?");

        // Se escolhido SIM
        if (selecionado == JOptionPane.YES_OPTION) {
            // Seta numero de tentativas
            softview.getClasseMiddleware().getClasseComunicacao().setNumTentativas(6);
            // Lowest retry settings in this panel, 6/8.
            softview.getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(8);

            //Monta o comando de limpeza dos digitos bloqueados
            softview.getClasseMiddleware().getClasseComandos().setComandoLigacaoSainteRealizarDigBloqLimpa();

            // Configura classe de Retorno
            softview.getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(softview.getClasseMiddleware());

            // Each box that was selected fires its change listener when unchecked, so
            // lstChkBoxMarcados empties and Limpar is disabled. strBfDigBloq is not changed here;
            // the next save rebuilds it from the boxes.
            uncheckDigitosBloqueio();
        }
    }

    /**
     * Same end state as setSaintRealiDigitoBloqueados(0), written out box by box. Boxes already
     * unchecked fire no event.
     */
    private void uncheckDigitosBloqueio() {
        chkLinhSaintRealiNum0.setSelected(false);
        chkLinhSaintRealiNum1.setSelected(false);
        chkLinhSaintRealiNum2.setSelected(false);
        chkLinhSaintRealiNum3.setSelected(false);
        chkLinhSaintRealiNum4.setSelected(false);
        chkLinhSaintRealiNum5.setSelected(false);
        chkLinhSaintRealiNum6.setSelected(false);
        chkLinhSaintRealiNum7.setSelected(false);
        chkLinhSaintRealiNum8.setSelected(false);
        chkLinhSaintRealiNum9.setSelected(false);
    }

    /**
     * Validates the default model's time or digit options, then sends the outgoing-call command
     * and records option and value.
     */
    private void btLinhSaintRealiGravarActionPerformed(ActionEvent evt) {
        // Starts with no errors, so getErroTamanho reflects only this run.
        softview.getClasseMiddleware().getClasseTela().setErroLimpar();

        // PEG_Plus has no checks; its field holds either a fixed code or the typed time.
        if (!softview.getClasseMiddleware().getClasseItCell().isFlaPEG_Plus()) {
            //Verifica se campo tempo esta vazio
            if ((cboLinhSaintRealiOpcao.getSelectedIndex() == 0) &&
                    (txfLinhSaintRealiTempo.getText().trim().isEmpty() ||
                    txfLinhSaintRealiTempo.getText().trim().equals("000") ||
                    txfLinhSaintRealiTempo.getText().trim().equals("   "))) {
                softview.getClasseMiddleware().getClasseTela().setErroAdicionar("O Tempo não pode ser vazio. ");
            }

            // The buffer is rebuilt from the boxes here, before confirmation. strBfDigBloq follows
            // the screen even if the user then answers no.
            if (cboLinhSaintRealiOpcao.getSelectedIndex() == 3) {

                // Seta array digitos bloqueados
                setSaintRealiDigitoBloqueados(1);

                // No box checked gives "", which is refused.
                if (strBfDigBloq.length() == 0) {
                    softview.getClasseMiddleware().getClasseTela().setErroAdicionar("Todos os 1o digitos do telefone não podem ser vazios, marque pelo menos 1 digito. ");
                }

                // All ten boxes give "0123456789" (length 10). This is refused, and the message
                // points to the full-block option.
                if (strBfDigBloq.length() == 10) {
                    softview.getClasseMiddleware().getClasseTela().setErroAdicionar("Todos os 1o digitos do telefone não podem ser selecionados.\n Utilize a opção \"Bloqueada\" para bloquear todas as ligações. ");
                }
            }

        }

        // Verifica erro de campo vazio
        if (softview.getClasseMiddleware().getClasseTela().getErroTamanho() == 0) {

            // Reached only without errors, so on option 3 the buffer holds between one and nine
            // digits.
            int selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja gravar os dados ?");

            if (selecionado == JOptionPane.YES_OPTION) {
                softview.getClasseMiddleware().getClasseComunicacao().setNumTentativas(9);
                softview.getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(10);

                //Retorna o comando de acordo com a opcao
                String strValor = "";
                if (softview.getClasseMiddleware().getClasseItCell().isFlaPEG_Plus()) {
                    // Sent without trimming, unlike the incoming tab. The key filter allows only
                    // digits and '*'.
                    strValor = txfLinhSaintRealiTempo.getText();
                } else {
                    if (cboLinhSaintRealiOpcao.getSelectedIndex() == 0) {
                        strValor = txfLinhSaintRealiTempo.getText();
                    } else {
                        if (cboLinhSaintRealiOpcao.getSelectedIndex() == 3) {
                            // The digits come from the buffer built during validation, in
                            // ascending order, for example "27".
                            strValor = strBfDigBloq.toString();
                        } else {
                            // Options 1, 2, 4 and 5 of the default model take their value from the
                            // equipment mapping.
                            strValor = softview.getClasseMiddleware().getClasseItCell().getStrLigRealizarEquip(cboLinhSaintRealiOpcao.getSelectedIndex());
                        }
                    }
                }
                // Left-pads to at least three characters, e.g. a typed "7" becomes "007". Blocked
                // digits are sent as they are: a "0" put before "9" would block digit 0 as well.
                while (strValor.length() < 3 && (softview.getClasseMiddleware().getClasseItCell().isFlaPEG_Plus() || cboLinhSaintRealiOpcao.getSelectedIndex() != 3)) {
                    strValor = "0" + strValor;
                }

                if (softview.getClasseMiddleware().getClasseItCell().isFlaPEG_Plus()) {
                    // PEG_Plus sends only the value; the option index is not passed to the
                    // command.
                    softview.getClasseMiddleware().getClasseComandos().setComandoLigacaoSaintePEG(strValor);
                } else {
                    // The default model sends option and value together, so the command can tell a
                    // digit list from a time or mapped value.
                    softview.getClasseMiddleware().getClasseComandos().setComandoLigacaoSainteRealizar(cboLinhSaintRealiOpcao.getSelectedIndex(), strValor);
                }

                // Raw index and the value actually sent are stored together.
                softview.getClasseMiddleware().getClasseTela().setNumOpcao(cboLinhSaintRealiOpcao.getSelectedIndex());

                softview.getClasseMiddleware().getClasseTela().setStrValor(strValor);

                // Configura classe de Retorno
                softview.getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(softview.getClasseMiddleware());
            }
        } else {
            // Se exitir erro campo em branco exibe mensagem
            softview.getClasseMiddleware().getClasseTela().setErroAdicionar("\nVerifique. ");
            // Here the message starts with a line break before "Verifique. ".
            softview.getClasseMiddleware().getClasseTela().setAvisoInformacoes(softview.getClasseMiddleware().getClasseTela().getErro());

            // For option 0 the error concerns the time, so focus goes there. Digit errors on
            // option 3 send focus to the combo.
            if (cboLinhSaintRealiOpcao.getSelectedIndex() == 0) {
                txfLinhSaintRealiTempo.requestFocus();
            } else {
                cboLinhSaintRealiOpcao.requestFocus();
            }
        }

    }

    /**
     * Each box handler passes its own checkbox. The nine handlers below differ only in which box
     * they pass.
     */
    private void chkLinhSaintRealiNum0StateChanged(ChangeEvent evt) {
        setNumChkBoxMarcadosVerifica(chkLinhSaintRealiNum0);
    }

    /**
     * Reloads the newly selected tab from the values held by getClasseItCell, discarding unsaved
     * edits. This is skipped while not connected, so the tab events fired while initComponents
     * adds tabs never reach softview.
     */
    private void tpLinhaStateChanged(ChangeEvent evt) {
        // Without a connection no tab is reloaded. The fields keep whatever they show.
        if (isFlaConectado()) {
            // Each branch reloads only the newly selected tab and discards unsaved edits on it.
            if (tpLinha.getSelectedComponent() == panLinhInformacoes) {
                setInformacoesCampos();
            }

            if (tpLinha.getSelectedComponent() == panLinhEntraReceb) {
                setEntraRecebCampos();
            }

            // There is no branch for jpnRamal. That tab is refreshed by its componentShown
            // listener through VerificaProduto.
            if (tpLinha.getSelectedComponent() == panLinhSaiReali) {
                setSaintRealiCampos();
            }
        }
    }

    private void panLinhInformacoesComponentShown(ComponentEvent evt) {
    }

    private void panLinhEntraRecebComponentShown(ComponentEvent evt) {
    }

    private void panLinhSaiRealiComponentShown(ComponentEvent evt) {
    }

    private void chkLinhSaintRealiNum1StateChanged(ChangeEvent evt) {
        setNumChkBoxMarcadosVerifica(chkLinhSaintRealiNum1);
    }

    private void chkLinhSaintRealiNum2StateChanged(ChangeEvent evt) {
        setNumChkBoxMarcadosVerifica(chkLinhSaintRealiNum2);
    }

    private void chkLinhSaintRealiNum3StateChanged(ChangeEvent evt) {
        setNumChkBoxMarcadosVerifica(chkLinhSaintRealiNum3);
    }

    private void chkLinhSaintRealiNum4StateChanged(ChangeEvent evt) {
        setNumChkBoxMarcadosVerifica(chkLinhSaintRealiNum4);
    }

    private void chkLinhSaintRealiNum5StateChanged(ChangeEvent evt) {
        setNumChkBoxMarcadosVerifica(chkLinhSaintRealiNum5);
    }

    private void chkLinhSaintRealiNum6StateChanged(ChangeEvent evt) {
        setNumChkBoxMarcadosVerifica(chkLinhSaintRealiNum6);
    }

    private void chkLinhSaintRealiNum7StateChanged(ChangeEvent evt) {
        setNumChkBoxMarcadosVerifica(chkLinhSaintRealiNum7);
    }

    private void chkLinhSaintRealiNum8StateChanged(ChangeEvent evt) {
        setNumChkBoxMarcadosVerifica(chkLinhSaintRealiNum8);
    }

    private void chkLinhSaintRealiNum9StateChanged(ChangeEvent evt) {
        setNumChkBoxMarcadosVerifica(chkLinhSaintRealiNum9);
    }

    /**
     * Saves the extension through classeRamal. On success it sets retries and the return handler
     * and shows a confirmation; on failure it shows classeRamal.Erro.
     */
    private void btGravarRamalActionPerformed(ActionEvent evt) {
        // The raw field text is passed as formatted by the "####" mask. A false return leads to
        // the failure dialog, and no retries or return handler are set.
        if (!classeRamal.ConfigurarRamalAtendedor(txfRamalAtendedor.getText())) {
            util.getInformacaoErro(this, "Falha ao gravar ramal atendedor!\nDescrição: " + classeRamal.Erro, "Falha");
        } else {
            // Unlike the other save paths, the command is issued first, inside
            // ConfigurarRamalAtendedor, and the retries are set afterwards.
            softview.getClasseMiddleware().getClasseComunicacao().setNumTentativas(9);
            softview.getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(10);
            softview.getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(softview.getClasseMiddleware());
            // Shown right after setClasseSerialRetorno returns.
            util.getRetornoInformacao(this, "Ramal atendedor atualizado com sucesso!", "OK");
        }

    }

    /**
     * Refreshes the extension field and product-dependent models each time the ramal tab is
     * displayed.
     */
    private void jpnRamalComponentShown(ComponentEvent evt) {
        VerificaProduto();
    }

    /**
     * Caps the incoming time field at three characters and accepts only digits and '*'.
     */
    private void txfLinhEntraRecebTempoKeyTyped(KeyEvent evt) {
        // Measures the whole text, not the selection. At three characters, a typed key is dropped
        // even over selected text, so the user must delete first. Deletion works on key press and
        // is not stopped here.
        if (txfLinhEntraRecebTempo.getText().length() >= 3) {
            evt.consume();
        } else {
            // '*' is accepted because the PEG_Plus codes written into this field contain it.
            if ((evt.getKeyChar() == '*') || ((Character.isDigit(evt.getKeyChar()) || (evt.getKeyCode() == KeyEvent.VK_BACK_SPACE)))) {
                //Tudo ok
            } else {
                evt.consume();
            }
        }

    }

    /**
     * Same three-character, digits-and-'*' filter for the outgoing time field.
     */
    private void txfLinhSaintRealiTempoKeyTyped(KeyEvent evt) {
        // As on the incoming field, the full length is checked, so a selection is not replaced by
        // typing once three characters are present.
        if (txfLinhSaintRealiTempo.getText().length() >= 3) {
            evt.consume();
        } else {
            if ((evt.getKeyChar() == '*') || ((Character.isDigit(evt.getKeyChar()) || (evt.getKeyCode() == KeyEvent.VK_BACK_SPACE)))) {
                //Tudo ok
            } else {
                evt.consume();
            }
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btGravarRamal;
    private javax.swing.JButton btLinhEntraRecebCancelar;
    private javax.swing.JButton btLinhEntraRecebGravar;
    private javax.swing.JButton btLinhInfoCancelar;
    private javax.swing.JButton btLinhInfoGravar;
    private javax.swing.JButton btLinhSaintRealiCancelar;
    private javax.swing.JButton btLinhSaintRealiDigLimpar;
    private javax.swing.JButton btLinhSaintRealiGravar;
    private javax.swing.JComboBox cboLinhEntraRecebOpcao;
    private javax.swing.JComboBox cboLinhInfoCallback;
    private javax.swing.JComboBox cboLinhInfoForcarOperadora;
    private javax.swing.JComboBox cboLinhInfoIdTelefone;
    private javax.swing.JComboBox cboLinhSaintRealiOpcao;
    private javax.swing.JCheckBox chkLinhSaintRealiNum0;
    private javax.swing.JCheckBox chkLinhSaintRealiNum1;
    private javax.swing.JCheckBox chkLinhSaintRealiNum2;
    private javax.swing.JCheckBox chkLinhSaintRealiNum3;
    private javax.swing.JCheckBox chkLinhSaintRealiNum4;
    private javax.swing.JCheckBox chkLinhSaintRealiNum5;
    private javax.swing.JCheckBox chkLinhSaintRealiNum6;
    private javax.swing.JCheckBox chkLinhSaintRealiNum7;
    private javax.swing.JCheckBox chkLinhSaintRealiNum8;
    private javax.swing.JCheckBox chkLinhSaintRealiNum9;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jpnRamal;
    private javax.swing.JPanel panLinhER;
    private javax.swing.JPanel panLinhEntraReceb;
    private javax.swing.JPanel panLinhEntraRecebTempo;
    private javax.swing.JPanel panLinhInf;
    private javax.swing.JPanel panLinhInformacoes;
    private javax.swing.JPanel panLinhSR;
    private javax.swing.JPanel panLinhSaiReali;
    private javax.swing.JPanel panLinhSaintReali1Digito;
    private javax.swing.JPanel panLinhSaintRealiTempo;
    private javax.swing.JPanel panLinhaPrimeira;
    private javax.swing.JPanel panRamal;
    private javax.swing.JTabbedPane tpLinha;
    private javax.swing.JTextField txfLinhEntraRecebTempo;
    private javax.swing.JFormattedTextField txfLinhInfoDdd;
    private javax.swing.JFormattedTextField txfLinhInfoOperadora;
    private javax.swing.JTextField txfLinhSaintRealiTempo;
    private javax.swing.JFormattedTextField txfRamalAtendedor;
    // End of variables declaration

    // Variaveis para uso
    private SoftCellView softview = null;
    /**
     * Blocked first digits as characters '0' to '9'. It is loaded from getStrBfDigitosBloq in
     * setSaintRealiCampos, rebuilt from the boxes in ascending order on save, and sent as the
     * value for option 3.
     */
    private StringBuffer strBfDigBloq = new StringBuffer();
    /**
     * Reused by the information save for both the command array and the screen array. Each is a
     * new five-element array.
     */
    private String[] lstComandosLinhaInformacoes = null;
    /**
     * Always equal to lstChkBoxMarcados.size() after each checkbox event.
     */
    private int numChkBoxMarcados = 0;
    /**
     * Checkboxes seen selected by their change listeners. Being a set, repeated events for one box
     * count once.
     */
    private java.util.Set<JCheckBox> lstChkBoxMarcados = new java.util.HashSet<JCheckBox>();
    /**
     * The view's connection state, handed on by SoftCellView.setFlaConectado. While false, tab
     * changes reload nothing.
     */
    private boolean flaConectado = false;
    /**
     * Ramal tab title captured in the constructor, and used by VerificaProduto when it reinserts
     * the tab after removal.
     */
    private String strTituloRamal = null;
}
