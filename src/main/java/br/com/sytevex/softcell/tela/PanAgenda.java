/*
 * Manages the device phonebook in three tabs. The first lists the entries from ClasseListas'
 * equipment list, the second registers a single entry, and the third exports that list to CSV or
 * loads a CSV file into the PC-side list and writes it to the device. Each change to the device
 * follows the same path: a ClasseComandos method queues the commands, then setAgendaEnviar sets
 * the retry counts, stores the same data array in ClasseTela and starts transmission with the
 * middleware as the receiver. Columns, form fields and CSV layout switch on isFlaPEG(): an
 * apartment with two phones, or a phone with an option number.
 */
package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.ClasseAgenda;
import br.com.sytevex.softcell.classes.ClasseListas;
import br.com.sytevex.softcell.classes.ClasseTelefone;
import br.com.sytevex.softcell.classes.Trata9DigitoTela;
import br.com.sytevex.softcell.util.ManipulaArquivo;
import br.com.sytevex.softcell.util.clsModeloTabela;
import br.com.sytevex.softcell.util.clsUtil;

import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Painel da agenda do equipamento: lista (excluir e imprimir), cadastro, arquivo CSV (exportar e
 * importar) e limpar. Cada linha do CSV guarda um cadastro: "ddd,telefone,opcao", ou no PEG Plus
 * "apartamento,ddd,telefone,ddd2,telefone2"; a exportacao e a importacao usam o mesmo formato.
 */
public class PanAgenda extends javax.swing.JPanel {

    /**
     * softview is stored before initComponents because adding the first tab makes the pane fire
     * tpAgendaStateChanged, which reads softview. util and trata9Digito are created afterwards, so
     * the key handlers can use them only once construction has finished.
     */
    public PanAgenda(SoftCellView softview) {
        this.softview = softview;
        initComponents();
        util = new clsUtil();
        trata9Digito = new Trata9DigitoTela(softview);
    }

    /**
     * The CSV export button starts disabled, and only this call changes its state.
     */
    public void setPanAgendaArquivoCsvExportar(boolean flaExportar) {
        btAgendaCsvExportar.setEnabled(flaExportar);
    }

    /**
     * Carrega as opcoes do cadastro de ClasseAgenda e mostra os campos do modelo conectado.
     */
    public void CarregaTiposOperacao() {
        // ClasseAgenda needs its middleware field set before getMaxOpcao and getStrNumOpcao are
        // called, so the field is assigned right after the object is created.
        ClasseAgenda agenda = new ClasseAgenda();
        agenda.middleware = softview.getClasseMiddleware();
        cboAgendaOpcao.removeAllItems();
        // Options are numbered from 1, so combo index i-1 holds option i; the Gravar handler
        // relies on this when it sends getSelectedIndex() + 1.
        for (int i = 1; i <= agenda.getMaxOpcao(); i++) {
            cboAgendaOpcao.addItem(agenda.getStrNumOpcao(i));
        }
        // With isFlaPEG, the apartment and second-phone fields replace the option combo. The hint
        // label also shows the column order that setAgendaCsvLinha checks.
        boolean flaPEG = isFlaPEG();
        lblAgendaApartamento.setVisible(flaPEG);
        txfAgendaApartamento.setVisible(flaPEG);
        lblAgendaTelefone2.setVisible(flaPEG);
        txfAgendaTelefone2.setVisible(flaPEG);
        lblAgendaOpcao.setVisible(!flaPEG);
        cboAgendaOpcao.setVisible(!flaPEG);
        // For example, with getMaxOpcao() returning 4 the hint ends in "opção (1 a 4)", the same
        // range that setAgendaCsvLinha accepts.
        lblAgendaCsvFormato.setText("Cada linha do arquivo: " + (flaPEG ? "apartamento,ddd,telefone,ddd2,telefone2"
                : "ddd,telefone,opção (1 a " + agenda.getMaxOpcao() + ")"));
    }

    public void setPanAgendaLista() {
        tpAgenda.setSelectedComponent(jpnLista);
        // setSelectedComponent fires a change event only when the tab actually changes. This
        // explicit refresh covers the case where the list tab was already selected.
        setListaAtualizar();
    }

    /**
     * Rebuilds the table from the equipment list on every call. Excluir and Imprimir are disabled
     * when the list is empty, so their handlers only run when at least one entry exists.
     */
    private void setListaAtualizar() {
        ArrayList<ClasseAgenda> lstAgenda = softview.getClasseMiddleware().getClasseListas().getAgendaEquipList();
        setTabelaAgenda(tbAgendaLista, lstAgenda);
        lblAgendaListaTotal.setText("Total: " + lstAgenda.size());
        btAgendaListaExcluir.setEnabled(!lstAgenda.isEmpty());
        btAgendaListaImprimir.setEnabled(!lstAgenda.isEmpty());
    }

    public void setPanAgendaCadastroCampos() {
        txfAgendaApartamento.setText("");
        // Os campos voltam a mascara de 8 digitos, que Trata9DigitoTela alarga ao digitar.
        try {
            // MaskFormatter throws ParseException only for a malformed pattern; for this fixed
            // pattern the catch just prints the trace and keeps the old formatter.
            txfAgendaTelefone.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("(##)####-####")));
            txfAgendaTelefone2.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("(##)####-####")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        // setValue(null) clears the committed value, so the fields show only the empty mask again.
        txfAgendaTelefone.setValue(null);
        txfAgendaTelefone2.setValue(null);
        // Gravar is re-enabled for the new entry; Trata9DigitoTela.KeyReleased also receives this
        // button while the user types.
        btAgendaCadastroGravar.setEnabled(true);
    }

    public void setPanAgendaArquivoCsv() {
        tpAgenda.setSelectedComponent(jpnArquivoCsv);
    }

    public void setPanAgendaArquivoCsvExporta() {
        setPanAgendaArquivoCsv();
        // The tab is selected first so that the chooser's result is seen on the CSV tab; passing a
        // null event is fine because the handler ignores it.
        btAgendaCsvExportarActionPerformed(null);
    }

    public void setPanAgendaArquivoCsvImporta() {
        setPanAgendaArquivoCsv();
        btAgendaCsvImportarActionPerformed(null);
    }

    public void setPanAgendaCadastro() {
        tpAgenda.setSelectedComponent(jpnCadastro);
        // After the reset, focus goes to the apartment field with isFlaPEG and to the phone field
        // otherwise, the first visible field in each layout.
        setPanAgendaCadastroCampos();
        (isFlaPEG() ? txfAgendaApartamento : txfAgendaTelefone).requestFocus();
    }

    public void setSoftItCell(SoftCellView softview) {
        // Only the view reference is replaced; trata9Digito was built with the constructor's view
        // and is not rebuilt here.
        this.softview = softview;
    }

    public void setPanAgendaLimpar() {
        // The list tab is shown and refreshed first, so the user sees what would be erased before
        // confirming.
        setPanAgendaLista();
        if (softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja limpar a agenda do equipamento ?") == JOptionPane.YES_OPTION) {
            softview.getClasseMiddleware().getClasseComandos().setComandoAgendaLimpar();
            // Clearing carries no entry data, so an empty array is stored in ClasseTela.
            setAgendaEnviar(new String[0]);
        }
    }

    private boolean isFlaPEG() {
        // Read on each use rather than cached, so the columns, fields and CSV checks follow the
        // model that is connected at that moment.
        return softview.getClasseMiddleware().getClasseItCell().isFlaPEG_Plus();
    }

    /**
     * Os dados ficam em ClasseTela na ordem em que setAtualizarDados os le na resposta, e os
     * passos ja enfileirados seguem para o equipamento como em PanLinha.
     */
    private void setAgendaEnviar(String[] lstDados) {
        // Nine attempts with a limit of ten. The counters are set before setClasseSerialRetorno
        // starts sending, and the caller must already have queued its commands through
        // ClasseComandos, as every caller in this panel does.
        softview.getClasseMiddleware().getClasseComunicacao().setNumTentativas(9);
        softview.getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(10);
        softview.getClasseMiddleware().getClasseTela().setLstDados(lstDados);
        softview.getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(softview.getClasseMiddleware());
    }

    /**
     * Creates a new clsModeloTabela on every call, with one column type and one false flag per
     * column; new boolean[n] yields all false.
     */
    private void setTabelaAgenda(javax.swing.JTable tabela, ArrayList<ClasseAgenda> lstAgenda) {
        boolean flaPEG = isFlaPEG();
        String[] lstColunas = flaPEG ? new String[]{"Apartamento", "Telefone 1", "Telefone 2"} : new String[]{"Telefone", "Opção"};
        Class[] lstTipos = flaPEG ? new Class[]{String.class, String.class, String.class} : new Class[]{String.class, String.class};
        clsModeloTabela modelo = new clsModeloTabela(lstColunas, lstTipos, new boolean[lstColunas.length]);
        for (ClasseAgenda agenda : lstAgenda) {
            // As in CarregaTiposOperacao, each entry gets the middleware before its option text is
            // read through getStrNumOpcao.
            agenda.middleware = softview.getClasseMiddleware();
            ClasseTelefone telefone = agenda.getClasseTelefone();
            if (flaPEG) {
                // An empty second DDD shows as a blank cell instead of calling getTelefone2.
                modelo.addRow(new Object[]{telefone.getApartamento(), telefone.getTelefone1(),
                    telefone.getNumDdd2().isEmpty() ? "" : telefone.getTelefone2()});
            } else {
                modelo.addRow(new Object[]{telefone.getTelefone1(), agenda.getStrNumOpcao()});
            }
        }
        tabela.setModel(modelo);
    }

    /**
     * Both parts must be digits only: a DDD of exactly two and a number of eight or nine. For
     * example, "11" with "987654321" passes, while "011" or "1234567" fails.
     */
    private static boolean isTelefone(String numDdd, String numTelefone) {
        return numDdd.matches("\\d{2}") && numTelefone.matches("\\d{8,9}");
    }

    /**
     * Poe uma linha do CSV na lista do PC; falso quando a linha nao e um cadastro.
     */
    private boolean setAgendaCsvLinha(String[] lstCampos) {
        ClasseListas listas = softview.getClasseMiddleware().getClasseListas();
        if (isFlaPEG()) {
            // Needs exactly five fields: an apartment of 1 to 5 digits, a valid first phone, and a
            // second phone that is either completely empty or valid. For example,
            // "12,11,33334444,," passes because the split keeps both trailing empty fields.
            if (lstCampos.length != 5 || !lstCampos[0].matches("\\d{1,5}") || !isTelefone(lstCampos[1], lstCampos[2])
                    || !((lstCampos[3] + lstCampos[4]).isEmpty() || isTelefone(lstCampos[3], lstCampos[4]))) {
                return false;
            }
            // The insert result is returned as is, so an entry the list refuses is reported as a
            // failed line, just like a malformed one.
            return listas.setAgendaPEGPcInserir(new ClasseTelefone(lstCampos[0], lstCampos[1], lstCampos[2], lstCampos[3], lstCampos[4]));
        }
        ClasseAgenda agenda = new ClasseAgenda();
        agenda.middleware = softview.getClasseMiddleware();
        // The option check is a one-character class built from getMaxOpcao: with 4 it is [1-4], so
        // "0", "5" and "12" are rejected.
        if (lstCampos.length != 3 || !isTelefone(lstCampos[0], lstCampos[1]) || !lstCampos[2].matches("[1-" + agenda.getMaxOpcao() + "]")) {
            return false;
        }
        // parseInt cannot fail here because the pattern above only admits a single digit.
        return listas.setAgendaPcInserir(lstCampos[0], lstCampos[1], Integer.parseInt(lstCampos[2]));
    }

    /**
     * Grava a agenda do equipamento no arquivo, um cadastro por linha.
     */
    private void setAgendaCsvExportar(String strArquivo) {
        // Exports the equipment list, not the list loaded from a file. Lines end in CRLF, and the
        // importer splits on an optional CR followed by LF, so it reads these files back.
        StringBuilder strTexto = new StringBuilder();
        for (ClasseAgenda agenda : softview.getClasseMiddleware().getClasseListas().getAgendaEquipList()) {
            ClasseTelefone telefone = agenda.getClasseTelefone();
            if (isFlaPEG()) {
                // When the second phone is empty, the line ends in two commas, a form that
                // setAgendaCsvLinha accepts.
                strTexto.append(telefone.getApartamento()).append(',').append(telefone.getNumDdd()).append(',').append(telefone.getNumTelefone())
                        .append(',').append(telefone.getNumDdd2()).append(',').append(telefone.getNumTelefone2());
            } else {
                // For example, DDD 11, number 33334444 and option 2 give the line "11,33334444,2".
                strTexto.append(telefone.getNumDdd()).append(',').append(telefone.getNumTelefone()).append(',').append(agenda.getNumOpcao());
            }
            strTexto.append("\r\n");
        }
        ManipulaArquivo arquivo = new ManipulaArquivo();
        arquivo.setTexto(strTexto.toString());
        // The confirmation appears only when SalvarArquivo reports success; otherwise the user
        // gets no message from here.
        if (arquivo.SalvarArquivo(strArquivo)) {
            softview.getClasseMiddleware().getClasseTela().setAvisoInformacoes("Agenda exportada para " + strArquivo);
        }
    }

    /**
     * Le o arquivo para a lista do PC e a mostra; as linhas que nao sao cadastros sao avisadas.
     */
    private void setAgendaCsvImportar(String strArquivo) {
        ClasseTela tela = softview.getClasseMiddleware().getClasseTela();
        ClasseListas listas = softview.getClasseMiddleware().getClasseListas();
        ManipulaArquivo arquivo = new ManipulaArquivo();
        arquivo.AbreArquivo(strArquivo);
        // The PC list and the error buffer are cleared first, so a second import replaces the
        // first instead of adding to it and old errors are not shown again.
        listas.setAgendaPcLimpar();
        tela.setErroLimpar();
        // Splitting on an optional CR before LF accepts both Windows and Unix line endings.
        String[] lstLinhas = arquivo.getTexto().split("\r?\n");
        for (int i = 0; i < lstLinhas.length; i++) {
            // Blank lines are skipped without an error. The reported line numbers count from 1 and
            // include blank lines, so they match the file as opened in an editor.
            String strLinha = lstLinhas[i].trim();
            // The separator swallows spaces around the commas, and a limit of -1 keeps trailing
            // empty fields, which the optional second phone needs in order to reach five fields.
            if (!strLinha.isEmpty() && !setAgendaCsvLinha(strLinha.split("\\s*,\\s*", -1))) {
                tela.setErroAdicionar("Linha " + (i + 1) + " não importada: " + strLinha);
            }
        }
        // A pesquisa da agenda no SMS reusa a lista do PC; o que se grava e o que a tabela mostra.
        lstAgendaCsv = new ArrayList<ClasseAgenda>(listas.getAgendaPcList());
        // The CSV table shows the snapshot, so what the user sees is exactly what Gravar sends.
        setTabelaAgenda(tbAgendaCsv, lstAgendaCsv);
        // Gravar is enabled only if at least one line was accepted, so the send handler never
        // builds an empty batch from an import.
        btAgendaCsvGravar.setEnabled(listas.getAgendaPcTotal() > 0);
        // All rejected lines go into a single message after the loop instead of one prompt per
        // line.
        if (tela.getErroTamanho() > 0) {
            tela.setAvisoInformacoes(tela.getErro());
        }
    }

    /**
     * Builds the three tabs in the order Lista, Cadastro, Arquivo CSV. Adding the first tab
     * selects it and fires tpAgendaStateChanged, which is why the constructor stores softview
     * before this call.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        tpAgenda = new javax.swing.JTabbedPane();
        jpnLista = new javax.swing.JPanel();
        spAgendaLista = new javax.swing.JScrollPane();
        tbAgendaLista = new javax.swing.JTable();
        lblAgendaListaTotal = new javax.swing.JLabel();
        btAgendaListaExcluir = new javax.swing.JButton();
        btAgendaListaImprimir = new javax.swing.JButton();
        jpnCadastro = new javax.swing.JPanel();
        lblAgendaApartamento = new javax.swing.JLabel();
        txfAgendaApartamento = new javax.swing.JTextField();
        lblAgendaTelefone = new javax.swing.JLabel();
        txfAgendaTelefone = new javax.swing.JFormattedTextField();
        lblAgendaTelefone2 = new javax.swing.JLabel();
        txfAgendaTelefone2 = new javax.swing.JFormattedTextField();
        lblAgendaOpcao = new javax.swing.JLabel();
        cboAgendaOpcao = new javax.swing.JComboBox();
        btAgendaCadastroGravar = new javax.swing.JButton();
        jpnArquivoCsv = new javax.swing.JPanel();
        btAgendaCsvExportar = new javax.swing.JButton();
        btAgendaCsvImportar = new javax.swing.JButton();
        lblAgendaCsvFormato = new javax.swing.JLabel();
        spAgendaCsv = new javax.swing.JScrollPane();
        tbAgendaCsv = new javax.swing.JTable();
        btAgendaCsvGravar = new javax.swing.JButton();

        setName("panAgenda"); // NOI18N

        // The titled border uses a black line and bold 12-point text; font style 1 is bold.
        tpAgenda.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), "Agenda", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12))); // NOI18N
        tpAgenda.setName("tpAgenda"); // NOI18N
        tpAgenda.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                tpAgendaStateChanged(evt);
            }
        });

        jpnLista.setName("jpnLista"); // NOI18N

        spAgendaLista.setName("spAgendaLista"); // NOI18N

        tbAgendaLista.setName("tbAgendaLista"); // NOI18N
        spAgendaLista.setViewportView(tbAgendaLista);

        // Placeholder until setListaAtualizar writes the real count.
        lblAgendaListaTotal.setText("Total: 0");
        lblAgendaListaTotal.setName("lblAgendaListaTotal"); // NOI18N

        btAgendaListaExcluir.setText("Excluir");
        btAgendaListaExcluir.setName("btAgendaListaExcluir"); // NOI18N
        btAgendaListaExcluir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAgendaListaExcluirActionPerformed(evt);
            }
        });

        btAgendaListaImprimir.setText("Imprimir");
        btAgendaListaImprimir.setName("btAgendaListaImprimir"); // NOI18N
        btAgendaListaImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAgendaListaImprimirActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jpnListaLayout = new javax.swing.GroupLayout(jpnLista);
        jpnLista.setLayout(jpnListaLayout);
        jpnListaLayout.setHorizontalGroup(
            jpnListaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jpnListaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpnListaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(spAgendaLista, javax.swing.GroupLayout.DEFAULT_SIZE, 740, Short.MAX_VALUE)
                    .addGroup(jpnListaLayout.createSequentialGroup()
                        .addComponent(lblAgendaListaTotal)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btAgendaListaImprimir)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btAgendaListaExcluir)))
                .addContainerGap())
        );
        jpnListaLayout.setVerticalGroup(
            jpnListaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jpnListaLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(spAgendaLista, javax.swing.GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpnListaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblAgendaListaTotal)
                    .addComponent(btAgendaListaImprimir)
                    .addComponent(btAgendaListaExcluir))
                .addContainerGap())
        );

        tpAgenda.addTab("Lista", jpnLista);

        jpnCadastro.setName("jpnCadastro"); // NOI18N

        lblAgendaApartamento.setText("Apartamento:");
        lblAgendaApartamento.setName("lblAgendaApartamento"); // NOI18N

        txfAgendaApartamento.setName("txfAgendaApartamento"); // NOI18N
        txfAgendaApartamento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfAgendaApartamentoKeyReleased(evt);
            }
        });

        lblAgendaTelefone.setText("Telefone:");
        lblAgendaTelefone.setName("lblAgendaTelefone"); // NOI18N

        try {
            txfAgendaTelefone.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("(##)####-####")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        txfAgendaTelefone.setName("txfAgendaTelefone"); // NOI18N
        // The phone field sends both key press and key release to Trata9DigitoTela, together with
        // the panel; the second phone field only sends key press.
        txfAgendaTelefone.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txfAgendaTelefoneKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txfAgendaTelefoneKeyReleased(evt);
            }
        });

        lblAgendaTelefone2.setText("Telefone 2:");
        lblAgendaTelefone2.setName("lblAgendaTelefone2"); // NOI18N

        try {
            txfAgendaTelefone2.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("(##)####-####")));
        } catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
        txfAgendaTelefone2.setName("txfAgendaTelefone2"); // NOI18N
        txfAgendaTelefone2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txfAgendaTelefone2KeyPressed(evt);
            }
        });

        lblAgendaOpcao.setText("Opção:");
        lblAgendaOpcao.setName("lblAgendaOpcao"); // NOI18N

        cboAgendaOpcao.setName("cboAgendaOpcao"); // NOI18N

        btAgendaCadastroGravar.setText("Gravar");
        btAgendaCadastroGravar.setName("btAgendaCadastroGravar"); // NOI18N
        btAgendaCadastroGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAgendaCadastroGravarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jpnCadastroLayout = new javax.swing.GroupLayout(jpnCadastro);
        jpnCadastro.setLayout(jpnCadastroLayout);
        jpnCadastroLayout.setHorizontalGroup(
            jpnCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jpnCadastroLayout.createSequentialGroup()
                .addGap(40, 40, 40)
                .addGroup(jpnCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(lblAgendaApartamento)
                    .addComponent(lblAgendaTelefone)
                    .addComponent(lblAgendaTelefone2)
                    .addComponent(lblAgendaOpcao))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpnCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(txfAgendaApartamento, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txfAgendaTelefone, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txfAgendaTelefone2, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cboAgendaOpcao, javax.swing.GroupLayout.PREFERRED_SIZE, 220, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btAgendaCadastroGravar))
                .addContainerGap(400, Short.MAX_VALUE))
        );
        jpnCadastroLayout.setVerticalGroup(
            jpnCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jpnCadastroLayout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(jpnCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblAgendaApartamento)
                    .addComponent(txfAgendaApartamento, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpnCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblAgendaTelefone)
                    .addComponent(txfAgendaTelefone, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpnCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblAgendaTelefone2)
                    .addComponent(txfAgendaTelefone2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpnCadastroLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lblAgendaOpcao)
                    .addComponent(cboAgendaOpcao, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(btAgendaCadastroGravar)
                .addContainerGap(200, Short.MAX_VALUE))
        );

        tpAgenda.addTab("Cadastro", jpnCadastro);

        jpnArquivoCsv.setName("jpnArquivoCsv"); // NOI18N

        btAgendaCsvExportar.setText("Exportar");
        // Export starts disabled until setPanAgendaArquivoCsvExportar enables it.
        btAgendaCsvExportar.setEnabled(false);
        btAgendaCsvExportar.setName("btAgendaCsvExportar"); // NOI18N
        btAgendaCsvExportar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAgendaCsvExportarActionPerformed(evt);
            }
        });

        btAgendaCsvImportar.setText("Importar");
        btAgendaCsvImportar.setName("btAgendaCsvImportar"); // NOI18N
        btAgendaCsvImportar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAgendaCsvImportarActionPerformed(evt);
            }
        });

        lblAgendaCsvFormato.setName("lblAgendaCsvFormato"); // NOI18N

        spAgendaCsv.setName("spAgendaCsv"); // NOI18N

        tbAgendaCsv.setName("tbAgendaCsv"); // NOI18N
        spAgendaCsv.setViewportView(tbAgendaCsv);

        btAgendaCsvGravar.setText("Gravar no equipamento");
        // Gravar starts disabled; setAgendaCsvImportar enables it once a file yields at least one
        // entry.
        btAgendaCsvGravar.setEnabled(false);
        btAgendaCsvGravar.setName("btAgendaCsvGravar"); // NOI18N
        btAgendaCsvGravar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAgendaCsvGravarActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jpnArquivoCsvLayout = new javax.swing.GroupLayout(jpnArquivoCsv);
        jpnArquivoCsv.setLayout(jpnArquivoCsvLayout);
        jpnArquivoCsvLayout.setHorizontalGroup(
            jpnArquivoCsvLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jpnArquivoCsvLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpnArquivoCsvLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(spAgendaCsv, javax.swing.GroupLayout.DEFAULT_SIZE, 740, Short.MAX_VALUE)
                    .addGroup(jpnArquivoCsvLayout.createSequentialGroup()
                        .addComponent(btAgendaCsvExportar)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btAgendaCsvImportar)
                        .addGap(18, 18, 18)
                        .addComponent(lblAgendaCsvFormato))
                    .addComponent(btAgendaCsvGravar, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        jpnArquivoCsvLayout.setVerticalGroup(
            jpnArquivoCsvLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jpnArquivoCsvLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpnArquivoCsvLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btAgendaCsvExportar)
                    .addComponent(btAgendaCsvImportar)
                    .addComponent(lblAgendaCsvFormato))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(spAgendaCsv, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btAgendaCsvGravar)
                .addContainerGap())
        );

        tpAgenda.addTab("Arquivo CSV", jpnArquivoCsv);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tpAgenda, javax.swing.GroupLayout.DEFAULT_SIZE, 805, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tpAgenda, javax.swing.GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE)
                .addGap(35, 35, 35))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void tpAgendaStateChanged(javax.swing.event.ChangeEvent evt) {
        // The null check covers change events fired before the middleware exists, such as the one
        // raised when initComponents adds the first tab.
        if (tpAgenda.getSelectedComponent() == jpnLista && softview.getClasseMiddleware() != null) {
            setListaAtualizar();
        }
    }

    private void btAgendaListaExcluirActionPerformed(java.awt.event.ActionEvent evt) {
        ClasseTela tela = softview.getClasseMiddleware().getClasseTela();
        // Selected rows are view indexes and are used directly as indexes into the equipment list.
        // That holds because the table is built from the list in order and no row sorter is
        // installed.
        int[] lstLinhas = tbAgendaLista.getSelectedRows();
        if (lstLinhas.length == 0) {
            tela.setAvisoInformacoes("Selecione na lista os números a excluir.");
            return;
        }
        if (tela.setConfirmarInformacoes("Deseja excluir os números selecionados (" + lstLinhas.length + ") ?") == JOptionPane.YES_OPTION) {
            // Sem PEG Plus o numero e DDD mais telefone; no PEG Plus o cadastro e o apartamento.
            String[] lstDados = new String[lstLinhas.length];
            for (int i = 0; i < lstLinhas.length; i++) {
                ClasseTelefone telefone = softview.getClasseMiddleware().getClasseListas().getAgendaEquip(lstLinhas[i]).getClasseTelefone();
                // For example, DDD 11 and number 33334444 become "1133334444"; with isFlaPEG the
                // apartment string alone names the entry.
                lstDados[i] = isFlaPEG() ? telefone.getApartamento() : telefone.getNumDdd() + telefone.getNumTelefone();
            }
            if (isFlaPEG()) {
                softview.getClasseMiddleware().getClasseComandos().setComandoAgendaPEGExcluir(lstDados);
            } else {
                softview.getClasseMiddleware().getClasseComandos().setComandoAgendaExcluir(lstDados);
            }
            // The same array the delete commands were built from is stored for the response.
            setAgendaEnviar(lstDados);
        }
    }

    private void btAgendaListaImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // The preview gets a copy of the equipment list, so later updates to that list do not
        // change what is being printed.
        JfVisualizarImpressao visualizar = new JfVisualizarImpressao(softview,
                new ArrayList<ClasseAgenda>(softview.getClasseMiddleware().getClasseListas().getAgendaEquipList()),
                new String[]{"da Agenda", "dos números da agenda"});
        visualizar.setVisible(true);
    }

    private void txfAgendaApartamentoKeyReleased(java.awt.event.KeyEvent evt) {
        // Runs on key release, so it acts on text already changed by the key; the limit of 5
        // matches the 1 to 5 digit apartment that the CSV import accepts.
        util.setNumberTextField(txfAgendaApartamento);
        util.setLenTextField(txfAgendaApartamento, 5);
    }

    private void txfAgendaTelefoneKeyPressed(java.awt.event.KeyEvent evt) {
        trata9Digito.KeyPressed(txfAgendaTelefone, jpnCadastro);
    }

    private void txfAgendaTelefoneKeyReleased(java.awt.event.KeyEvent evt) {
        trata9Digito.KeyReleased(txfAgendaTelefone, btAgendaCadastroGravar, jpnCadastro);
    }

    private void txfAgendaTelefone2KeyPressed(java.awt.event.KeyEvent evt) {
        trata9Digito.KeyPressed(txfAgendaTelefone2, jpnCadastro);
    }

    private void btAgendaCadastroGravarActionPerformed(java.awt.event.ActionEvent evt) {
        ClasseTela tela = softview.getClasseMiddleware().getClasseTela();
        ClasseListas listas = softview.getClasseMiddleware().getClasseListas();
        boolean flaPEG = isFlaPEG();
        String strApartamento = txfAgendaApartamento.getText().trim();
        // The checks below treat these results as DDD plus number: a length under 10, two DDD
        // digits plus eight, counts as missing, and the first two characters are taken as the DDD.
        String strTelefone = tela.getNumeroDigitado(txfAgendaTelefone.getText());
        String strTelefone2 = tela.getNumeroDigitado(txfAgendaTelefone2.getText());

        // Every check appends to the same error buffer, so one message lists all problems at once.
        tela.setErroLimpar();
        if (flaPEG && strApartamento.isEmpty()) {
            tela.setErroAdicionar("O Apartamento não pode ser vazio. ");
        }
        if (strTelefone.length() < 10) {
            tela.setErroAdicionar("O Telefone não pode ser vazio. ");
        }
        if (flaPEG && !strTelefone2.isEmpty() && strTelefone2.length() < 10) {
            tela.setErroAdicionar("O Telefone 2 está incompleto. ");
        }
        // The duplicate check runs only when the earlier checks passed, which guarantees at least
        // 10 characters for substring(0, 2). With isFlaPEG duplicates are found by apartment,
        // otherwise by DDD and number.
        if (tela.getErroTamanho() == 0 && (flaPEG ? listas.getAgendaApartamentoEquipCadastrado(strApartamento)
                : listas.getAgendaEquipCadastrado(strTelefone.substring(0, 2), strTelefone.substring(2)))) {
            tela.setErroAdicionar("Este cadastro já existe na agenda. ");
        }

        if (tela.getErroTamanho() == 0) {
            if (tela.setConfirmarInformacoes("Deseja gravar as informações ?") == JOptionPane.YES_OPTION) {
                String[] lstDados;
                if (flaPEG) {
                    lstDados = new String[]{strApartamento, strTelefone, strTelefone2};
                    softview.getClasseMiddleware().getClasseComandos().setComandoAgendaPEGCadastrar(lstDados);
                } else {
                    // Combo index 0 is option 1, matching the numbering built in
                    // CarregaTiposOperacao; for example, the third item sends "3".
                    lstDados = new String[]{strTelefone, "" + (cboAgendaOpcao.getSelectedIndex() + 1)};
                    softview.getClasseMiddleware().getClasseComandos().setComandoAgendaCadastrar(lstDados);
                }
                setAgendaEnviar(lstDados);
            }
        } else {
            // "Verifique." is appended after the specific errors, so it closes the message shown
            // to the user.
            tela.setErroAdicionar("Verifique. ");
            tela.setAvisoInformacoes(tela.getErro());
        }
    }

    private void btAgendaCsvExportarActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        // The filter only narrows what the chooser lists; it does not add the extension, hence the
        // check below.
        chooser.setFileFilter(new FileNameExtensionFilter("Arquivo CSV", "csv"));
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            String strArquivo = chooser.getSelectedFile().getPath();
            // The suffix test ignores case: "agenda" becomes "agenda.csv", while "AGENDA.CSV" is
            // kept as typed.
            setAgendaCsvExportar(strArquivo.toLowerCase().endsWith(".csv") ? strArquivo : strArquivo + ".csv");
        }
    }

    private void btAgendaCsvImportarActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("Arquivo CSV", "csv"));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            setAgendaCsvImportar(chooser.getSelectedFile().getPath());
        }
    }

    private void btAgendaCsvGravarActionPerformed(java.awt.event.ActionEvent evt) {
        // Uses the snapshot taken at import time, not the live PC list.
        ArrayList<ClasseAgenda> lstAgenda = lstAgendaCsv;
        // Any answer other than YES returns before anything is queued.
        if (softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja gravar os " + lstAgenda.size() + " cadastros no equipamento ?") != JOptionPane.YES_OPTION) {
            return;
        }
        // Sem PEG Plus, pares telefone e opcao; no PEG Plus, apartamento e os dois telefones.
        boolean flaPEG = isFlaPEG();
        // A flat array with three values per entry under isFlaPEG and two otherwise. For example,
        // two entries without isFlaPEG give ["1133334444", "1", "2144445555", "3"].
        String[] lstDados = new String[lstAgenda.size() * (flaPEG ? 3 : 2)];
        int i = 0;
        for (ClasseAgenda agenda : lstAgenda) {
            ClasseTelefone telefone = agenda.getClasseTelefone();
            if (flaPEG) {
                lstDados[i++] = telefone.getApartamento();
                lstDados[i++] = telefone.getNumDdd() + telefone.getNumTelefone();
                // An entry without a second phone contributes an empty string here, which keeps
                // the stride of three.
                lstDados[i++] = telefone.getNumDdd2() + telefone.getNumTelefone2();
            } else {
                lstDados[i++] = telefone.getNumDdd() + telefone.getNumTelefone();
                lstDados[i++] = "" + agenda.getNumOpcao();
            }
        }
        if (flaPEG) {
            softview.getClasseMiddleware().getClasseComandos().setComandoAgendaImportarArquivoPEG(lstDados);
        } else {
            softview.getClasseMiddleware().getClasseComandos().setComandoAgendaImportarArquivo(lstDados);
        }
        // The flat array is stored as built, so the response is read with the same stride.
        setAgendaEnviar(lstDados);
    }

    /**
     * Set by the constructor and setSoftItCell; the handlers reach the middleware, lists and
     * commands through it.
     */
    private SoftCellView softview = null;
    private clsUtil util = null;
    /**
     * Created in the constructor with the view and shared by the key handlers of both phone
     * fields.
     */
    private Trata9DigitoTela trata9Digito = null;
    /**
     * Entries shown on the CSV tab and sent by its Gravar button; it starts empty and is replaced
     * on each import.
     */
    private ArrayList<ClasseAgenda> lstAgendaCsv = new ArrayList<ClasseAgenda>();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btAgendaCadastroGravar;
    private javax.swing.JButton btAgendaCsvExportar;
    private javax.swing.JButton btAgendaCsvGravar;
    private javax.swing.JButton btAgendaCsvImportar;
    private javax.swing.JButton btAgendaListaExcluir;
    private javax.swing.JButton btAgendaListaImprimir;
    private javax.swing.JComboBox cboAgendaOpcao;
    private javax.swing.JPanel jpnArquivoCsv;
    private javax.swing.JPanel jpnCadastro;
    private javax.swing.JPanel jpnLista;
    private javax.swing.JLabel lblAgendaApartamento;
    private javax.swing.JLabel lblAgendaCsvFormato;
    private javax.swing.JLabel lblAgendaListaTotal;
    private javax.swing.JLabel lblAgendaOpcao;
    private javax.swing.JLabel lblAgendaTelefone;
    private javax.swing.JLabel lblAgendaTelefone2;
    private javax.swing.JScrollPane spAgendaCsv;
    private javax.swing.JScrollPane spAgendaLista;
    private javax.swing.JTable tbAgendaCsv;
    private javax.swing.JTable tbAgendaLista;
    private javax.swing.JTabbedPane tpAgenda;
    private javax.swing.JTextField txfAgendaApartamento;
    private javax.swing.JFormattedTextField txfAgendaTelefone;
    private javax.swing.JFormattedTextField txfAgendaTelefone2;
    // End of variables declaration//GEN-END:variables
}
