package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellApp;
import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.ClasseAgenda;
import br.com.sytevex.softcell.classes.ClasseTelefone;
import br.com.sytevex.softcell.classes.ClasseTelefoneEnvioTabela;
import br.com.sytevex.softcell.util.clsModeloTabela;
import br.com.sytevex.softcell.util.clsUtil;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

/**
 * Dialog that lists the phones of the equipment agenda. It lets the user filter them by DDD and
 * phone, mark rows, and add the marked ones to the send table of the given PanSms.
 */
public class JdAgendaPesquisa extends javax.swing.JDialog {

    /**
     * initComponents must run before the checkbox text and title are set, and util must exist
     * before centering. The table is filled last, once the components are in place.
     */
    public JdAgendaPesquisa(SoftCellView softview1, PanSms panSms1, boolean modal) {
        super(softview1.getFrame(), modal);
        this.softview = softview1;
        this.panSms = panSms1;
        initComponents();
        // This text replaces the one loaded from the resource map in initComponents.
        jCheckBox1.setText("Marcar todos");
        this.setTitle("Pesquisa agenda - " + this.softview.getFrame().getTitle());
        // criar classe utilitarios
        util = new clsUtil();
        // centralizar o form
        util.CentralizarDialog(this);
        // numMarcados is still 0 here, so the add button always starts disabled.
        setPanAgendaListaLiberaIncluir();
        // The dialog opens showing the full equipment agenda, with nothing marked.
        setAgendaListaTabela();
    }

    // liberar ou nao o botão para adicionar
    private void setPanAgendaListaLiberaIncluir() {
        // The add button follows numMarcados only. The counter is kept by the click handler and by
        // setAgendaListaTodos, and set to 0 with each new model.
        if (numMarcados > 0) {
            btAgeLisAdicionar.setEnabled(true);
        } else {
            btAgeLisAdicionar.setEnabled(false);
        }

    }

    // preencher o cabecalho da tabela de acordo com o comando escolhido
    private void setAgendaListaTabelaCabecalho() {


        // Column order is fixed: index 0 is the mark, 1 the DDD, 2 the phone. The getValueAt calls
        // and the width code rely on these indexes. Only the Boolean column is editable, which
        // lets the mark show as a checkbox.
        String[] colunas = {"Marcado", "DDD", "Telefone"};
        Class[] tipoDados = new Class[]{java.lang.Boolean.class, java.lang.String.class, java.lang.String.class};
        boolean[] camposEditados = new boolean[]{true, false, false};
        // Each call creates a new empty model. Rows added afterwards go into it, and the table
        // shows it only after setModel.
        modeloTbAgenda = new clsModeloTabela(colunas, tipoDados, camposEditados);
        // nenhuma linha marcada no modelo novo
        numMarcados = 0;
        setPanAgendaListaLiberaIncluir();

    }

    // preencher de acordo com o cabecalho e o objeto classewrapper 
    private void setAgendaListaTabela() {
        // primeira tabela cabeclho - depois dados
        setAgendaListaTabelaCabecalho();
        // The clear-unmarked button is only ever enabled here, when the equipment agenda has at
        // least one entry. It is disabled again in setPanAgendaListaCampos.
        if (softview.getClasseMiddleware().getClasseListas().getAgendaEquipTotal() > 0) {
            btAgeLisLimparDesmarcados.setEnabled(true);
        }
        // preencher o model com os dados
        setAgendaListaTabelaDados();
        // cosntruir a tabela
        tabAgeLisTelefones.setModel(modeloTbAgenda);
        // dar o width nas clolunas
        setAgendaTabelaWidth();
    }

    /**
     * Columns are fixed width (min equals max) and the header cannot be resized. Column 0's
     * preferred 40 is below its minimum of 60, so it shows at 60.
     */
    private void setAgendaTabelaWidth() {
        // set width column
        tabAgeLisTelefones.getColumnModel().getColumn(0).setMinWidth(60);
        tabAgeLisTelefones.getColumnModel().getColumn(0).setMaxWidth(60);
        tabAgeLisTelefones.getColumnModel().getColumn(0).setPreferredWidth(40);
        tabAgeLisTelefones.getColumnModel().getColumn(1).setMinWidth(80);
        tabAgeLisTelefones.getColumnModel().getColumn(1).setMaxWidth(80);
        tabAgeLisTelefones.getColumnModel().getColumn(1).setPreferredWidth(80);
        // colunas neste caso - colocando left ou right ou center
        tabAgeLisTelefones.getColumnModel().getColumn(1).setCellRenderer(softview.getClasseMiddleware().getClasseTela().getClsUtil().setAlinharCentro());
        tabAgeLisTelefones.getColumnModel().getColumn(2).setMinWidth(80);
        tabAgeLisTelefones.getColumnModel().getColumn(2).setMaxWidth(80);
        tabAgeLisTelefones.getColumnModel().getColumn(2).setPreferredWidth(80);
        // colunas neste caso - colocando left ou right ou center
        tabAgeLisTelefones.getColumnModel().getColumn(2).setCellRenderer(softview.getClasseMiddleware().getClasseTela().getClsUtil().setAlinharCentro());
    }

    // Preencher os dados na clase de acordo com o conteudo do wrapper
    private void setAgendaListaTabelaDados() {
        // popular o arraylist de acordo com as ages disponiveis e 
        for (ClasseAgenda agenda : softview.getClasseMiddleware().getClasseListas().getAgendaEquipList()) {
            // jogar o array de acordo com os dados
            Object[] objAgenda = new Object[3];
            // flag marcado
            objAgenda[0] = new Boolean(false);
            // ddd
            objAgenda[1] = (new String("" + agenda.getClasseTelefone().getNumDdd()));
            // telefone
            objAgenda[2] = (new String("" + agenda.getClasseTelefone().getNumTelefone()));
            // jogar para dentro do modelo da tabela
            modeloTbAgenda.addRow(objAgenda);
        }
    }

    // preencher de acordo com o cabecalho e dados todos da agenda como marcados
    private void setAgendaListaTodos(boolean marcado) {

        // montar a primeira tabela cabeçalho
        setAgendaListaTabelaCabecalho();

        // resetat o numero de marcados
        numMarcados = 0;
        // listar todos
        // popular o arraylist de acordo com as ages disponiveis e 
        for (ClasseAgenda agenda : softview.getClasseMiddleware().getClasseListas().getAgendaEquipList()) {
            // jogar o array de acordo com os dados
            Object[] objAgenda = new Object[3];
            // flag marcado
            objAgenda[0] = new Boolean(marcado);
            // ddd
            objAgenda[1] = (new String("" + agenda.getClasseTelefone().getNumDdd()));
            // telefone
            objAgenda[2] = (new String("" + agenda.getClasseTelefone().getNumTelefone()));
            // jogar para dentro do modelo da tabela
            modeloTbAgenda.addRow(objAgenda);
            // incrementar apenas quando a linha entra marcada
            if (marcado) {
                // When everything is marked the counter equals the row count. When everything is
                // unmarked it stays 0 and the add button is disabled.
                numMarcados++;
            }
        }
        // passando o array para a tabela
        tabAgeLisTelefones.setModel(modeloTbAgenda);
        // dar o width nas colunas
        setAgendaTabelaWidth();
        // liberar a inclusao
        setPanAgendaListaLiberaIncluir();

    }

    // delimpar a tabela
    private void setAgendaLimparTabela() {
        // primeira tabela cabeclho - depois dados
        setAgendaListaTabelaCabecalho();
        // cosntruir a tabela
        tabAgeLisTelefones.setModel(modeloTbAgenda);
        // dar o width nas clolunas
        // set width column
        tabAgeLisTelefones.getColumnModel().getColumn(0).setMinWidth(60);
        // setModel recreates the table's columns from the new model and drops their widths and
        // renderers. So widths and centering must be set again after every model swap, as here and
        // in setAgendaTabelaWidth.
        tabAgeLisTelefones.getColumnModel().getColumn(0).setMaxWidth(60);
        tabAgeLisTelefones.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabAgeLisTelefones.getColumnModel().getColumn(1).setMinWidth(80);
        tabAgeLisTelefones.getColumnModel().getColumn(1).setMaxWidth(80);
        tabAgeLisTelefones.getColumnModel().getColumn(1).setPreferredWidth(80);
        // colunas neste caso - colocando left ou right ou center
        tabAgeLisTelefones.getColumnModel().getColumn(1).setCellRenderer(softview.getClasseMiddleware().getClasseTela().getClsUtil().setAlinharCentro());
        tabAgeLisTelefones.getColumnModel().getColumn(2).setMinWidth(80);
        tabAgeLisTelefones.getColumnModel().getColumn(2).setMaxWidth(80);
        tabAgeLisTelefones.getColumnModel().getColumn(2).setPreferredWidth(80);
        // colunas neste caso - colocando left ou right ou center
        tabAgeLisTelefones.getColumnModel().getColumn(2).setCellRenderer(softview.getClasseMiddleware().getClasseTela().getClsUtil().setAlinharCentro());
    }

    // Preencher os dados na clase de acordo com o conteudo do wrapper
    private void setAgendaListaTabelaPesquisa() {
        // check a estrutura e entao colocar os dados a 
        // limpar
        setAgendaLimparTabela();
        // popular o arraylist de acordo com as ages disponiveis e 
        for (ClasseAgenda agenda : softview.getClasseMiddleware().getClasseListas().getAgendaPcList()) {
            // jogar o array de acordo com os dados
            Object[] objAgenda = new Object[3];
            // flag marcado
            objAgenda[0] = new Boolean(false);
            // ddd
            objAgenda[1] = (new String("" + agenda.getClasseTelefone().getNumDdd()));
            // telefone
            objAgenda[2] = (new String("" + agenda.getClasseTelefone().getNumTelefone()));
            // jogar para dentro do modelo da tabela
            modeloTbAgenda.addRow(objAgenda);
        }
    }

    // limpar/iniciar campos da tela
    private void setPanAgendaListaCampos() {
        // Clears both search fields, disables both buttons and leaves the table with a new empty
        // model.
        txtAgeLisDdd.setText("");
        txtAgeLisTelefone.setText("");
        btAgeLisAdicionar.setEnabled(false);
        btAgeLisLimparDesmarcados.setEnabled(false);
        tabAgeLisTelefones.setHorizontalScrollEnabled(true);
        this.setAgendaLimparTabela();
        // Focus returns to the DDD field so a new search can be typed.
        txtAgeLisDdd.requestFocus();
    }

    // limpar campos tabela
    private void setAgendaListaTabelaPesquisaCampos() {
        // inicia a tabela
        setAgendaPesquisa("", "");
        // abre o conjunto de campos
        setPanAgendaListaCampos();
        // coloca a lista padrao
        lblAgeLisListaTelefone.setText("Lista telefones:");
    }

    // mostrar apenas os telefones pesquisados
    private void setAgendaPesquisa(String strDdd, String strTelefone) {
        // estrtura a ser utilizada
        String strDddAgenda = "";
        String strTelefoneAgenda = "";
        int numOpcaoAgenda = 0;

        // se deixou os dois campos vazios
        if (strDdd.length() == 0 && strTelefone.length() == 0) {
            // limpar tabla 
            setAgendaLimparTabela();
            // preencher a tabela com a lista total na tabela padrao
            setAgendaListaTabela();
            // mensagem na lsita
            lblAgeLisListaTelefone.setText("Lista telefones:");
        } else {
            // colocar o cabecalho do campo pesquisa no lugar do padrao
            lblAgeLisListaTelefone.setText("Lista telefones - resultado pesquisa:");
            // limpar a estrutura dos dados da classe
            softview.getClasseMiddleware().getClasseListas().setAgendaPcLimpar();
            // ver se é 8 ou 9 digitos
            int limite = 8;
            // The limit is 9 or 8 depending on the flag, and it decides when the phone filter
            // switches from prefix to exact match.
            if (softview.getClasseMiddleware().getClasseItCell().isFlaAgenda9digitos()) {
                limite = 9;
            }
            // fazer a pesquisa - populada a estrutura
            // popular o arraylist de acordo com as ages disponiveis e 
            for (ClasseAgenda agenda : softview.getClasseMiddleware().getClasseListas().getAgendaEquipList()) {
                // controle
                boolean flaDdd = true;
                boolean flaTelefone = true;
                // puxar da classe wrapper
                strDddAgenda = "" + agenda.getClasseTelefone().getNumDdd();
                strTelefoneAgenda = "" + agenda.getClasseTelefone().getNumTelefone();
                // The option value is copied along with DDD and phone into the result list.
                numOpcaoAgenda = agenda.getNumOpcao();
                // ver se esta utilizando filtro do ddd
                if (strDdd.length() > 0 && strDdd.length() < 2 && !strDddAgenda.startsWith(strDdd)) {
                    flaDdd = false;
                }
                // se for 2 digitados
                if (strDdd.length() == 2 && !strDddAgenda.equals(strDdd)) {
                    flaDdd = false;
                }
                // ver se esta utilizando filtro de telefone
                if (strTelefone.length() > 0 && strTelefone.length() < limite && !strTelefoneAgenda.startsWith(strTelefone)) {
                    flaTelefone = false;
                }
                // se for limite
                if (strTelefone.length() == limite && !strTelefoneAgenda.equals(strTelefone)) {
                    flaTelefone = false;
                }
                // se estiver ok - acrescenta
                if (flaDdd && flaTelefone) {
                    // inserir na classe wrapper pesquisada
                    softview.getClasseMiddleware().getClasseListas().setAgendaPcInserir(strDddAgenda, strTelefoneAgenda, numOpcaoAgenda);
                }
            }
            // mostrar a tabela se tiver um ou mais
            if (softview.getClasseMiddleware().getClasseListas().getAgendaPcTotal() > 0) {
                // The result table is built from the search list, not the equipment list. With no
                // matches the table is left empty.
                setAgendaListaTabelaPesquisa();
            } else {
                // senao houver itens - limpar a tabela
                setAgendaLimparTabela();
            }
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        button1 = new java.awt.Button();
        jPanel1 = new javax.swing.JPanel();
        panAgendaLista = new javax.swing.JPanel();
        panAgePesquisa = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        btAgeLisPesquisa = new javax.swing.JButton();
        btAgeLisPesquisaLimpar = new javax.swing.JButton();
        txtAgeLisTelefone = new javax.swing.JTextField();
        txtAgeLisDdd = new javax.swing.JTextField();
        panAgeExclui = new javax.swing.JPanel();
        btAgeLisLimparDesmarcados = new javax.swing.JButton();
        btAgeLisFechar = new javax.swing.JButton();
        btAgeLisAdicionar = new javax.swing.JButton();
        lblAgeLisListaTelefone = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabAgeLisTelefones = new org.jdesktop.swingx.JXTable();
        jCheckBox1 = new javax.swing.JCheckBox();

        org.jdesktop.application.ResourceMap resourceMap = ((SoftCellApp)org.jdesktop.application.Application.getInstance(br.com.sytevex.softcell.SoftCellApp.class)).getContext().getResourceMap(JdAgendaPesquisa.class);
        button1.setLabel(resourceMap.getString("button1.label")); // NOI18N
        button1.setName("button1"); // NOI18N

        // Closing the window from its frame disposes the dialog instead of just hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        jPanel1.setName("jPanel1"); // NOI18N
        jPanel1.setLayout(new java.awt.GridBagLayout());

        panAgendaLista.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), resourceMap.getString("panAgendaLista.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, resourceMap.getFont("panAgendaLista.border.titleFont"))); // NOI18N
        panAgendaLista.setName("panAgendaLista"); // NOI18N
        panAgendaLista.setPreferredSize(new java.awt.Dimension(610, 332));
        panAgendaLista.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                panAgendaListaComponentShown(evt);
            }
        });

        panAgePesquisa.setName("panAgePesquisa"); // NOI18N

        jLabel3.setText(resourceMap.getString("jLabel3.text")); // NOI18N
        jLabel3.setName("jLabel3"); // NOI18N

        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N

        btAgeLisPesquisa.setIcon(resourceMap.getIcon("btAgeLisPesquisa.icon")); // NOI18N
        btAgeLisPesquisa.setText(resourceMap.getString("btAgeLisPesquisa.text")); // NOI18N
        btAgeLisPesquisa.setName("btAgeLisPesquisa"); // NOI18N
        btAgeLisPesquisa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAgeLisPesquisaActionPerformed(evt);
            }
        });

        btAgeLisPesquisaLimpar.setIcon(resourceMap.getIcon("btAgeLisPesquisaLimpar.icon")); // NOI18N
        btAgeLisPesquisaLimpar.setText(resourceMap.getString("btAgeLisPesquisaLimpar.text")); // NOI18N
        btAgeLisPesquisaLimpar.setName("btAgeLisPesquisaLimpar"); // NOI18N
        btAgeLisPesquisaLimpar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAgeLisPesquisaLimparActionPerformed(evt);
            }
        });

        txtAgeLisTelefone.setName("txtAgeLisTelefone"); // NOI18N
        txtAgeLisTelefone.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtAgeLisTelefoneKeyReleased(evt);
            }
        });

        txtAgeLisDdd.setName("txtAgeLisDdd"); // NOI18N
        txtAgeLisDdd.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtAgeLisDddKeyReleased(evt);
            }
        });

        GroupLayout panAgePesquisaLayout = new GroupLayout(panAgePesquisa);
        panAgePesquisa.setLayout(panAgePesquisaLayout);
        panAgePesquisaLayout.setHorizontalGroup(
            panAgePesquisaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panAgePesquisaLayout.createSequentialGroup()
                .addComponent(jLabel3)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtAgeLisDdd, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtAgeLisTelefone, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(btAgeLisPesquisa, GroupLayout.PREFERRED_SIZE, 109, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btAgeLisPesquisaLimpar, GroupLayout.PREFERRED_SIZE, 249, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(5, Short.MAX_VALUE))
        );
        panAgePesquisaLayout.setVerticalGroup(
            panAgePesquisaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panAgePesquisaLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panAgePesquisaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(txtAgeLisDdd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(btAgeLisPesquisaLimpar)
                    .addComponent(btAgeLisPesquisa)
                    .addComponent(txtAgeLisTelefone, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4))
                .addContainerGap(2, Short.MAX_VALUE))
        );

        panAgeExclui.setName("panAgeExclui"); // NOI18N

        btAgeLisLimparDesmarcados.setIcon(resourceMap.getIcon("btAgeLisLimparDesmarcados.icon")); // NOI18N
        btAgeLisLimparDesmarcados.setText(resourceMap.getString("btAgeLisLimparDesmarcados.text")); // NOI18N
        btAgeLisLimparDesmarcados.setName("btAgeLisLimparDesmarcados"); // NOI18N
        btAgeLisLimparDesmarcados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAgeLisLimparDesmarcadosActionPerformed(evt);
            }
        });

        btAgeLisFechar.setIcon(resourceMap.getIcon("btAgeLisFechar.icon")); // NOI18N
        btAgeLisFechar.setText(resourceMap.getString("btAgeLisFechar.text")); // NOI18N
        btAgeLisFechar.setName("btAgeLisFechar"); // NOI18N
        btAgeLisFechar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAgeLisFecharActionPerformed(evt);
            }
        });

        btAgeLisAdicionar.setIcon(resourceMap.getIcon("btAgeLisAdicionar.icon")); // NOI18N
        btAgeLisAdicionar.setText(resourceMap.getString("btAgeLisAdicionar.text")); // NOI18N
        btAgeLisAdicionar.setName("btAgeLisAdicionar"); // NOI18N
        btAgeLisAdicionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAgeLisAdicionarActionPerformed(evt);
            }
        });

        GroupLayout panAgeExcluiLayout = new GroupLayout(panAgeExclui);
        panAgeExclui.setLayout(panAgeExcluiLayout);
        panAgeExcluiLayout.setHorizontalGroup(
            panAgeExcluiLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panAgeExcluiLayout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .addComponent(btAgeLisAdicionar)
                .addGap(35, 35, 35)
                .addComponent(btAgeLisLimparDesmarcados)
                .addGap(40, 40, 40)
                .addComponent(btAgeLisFechar, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
                .addGap(165, 165, 165))
        );
        panAgeExcluiLayout.setVerticalGroup(
            panAgeExcluiLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panAgeExcluiLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(btAgeLisAdicionar)
                .addComponent(btAgeLisLimparDesmarcados)
                .addComponent(btAgeLisFechar))
        );

        lblAgeLisListaTelefone.setFont(resourceMap.getFont("lblAgeLisListaTelefone.font")); // NOI18N
        lblAgeLisListaTelefone.setText(resourceMap.getString("lblAgeLisListaTelefone.text")); // NOI18N
        lblAgeLisListaTelefone.setName("lblAgeLisListaTelefone"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        tabAgeLisTelefones.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        tabAgeLisTelefones.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Marcado", "DDD", "Telefone"
            }
        ) {
            // This model only lasts until the constructor installs a clsModeloTabela with the same
            // columns, types and editable flags.
            Class[] types = new Class [] {
                java.lang.Boolean.class, java.lang.String.class, java.lang.String.class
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
        tabAgeLisTelefones.setName("tabAgeLisTelefones"); // NOI18N
        // Header resizing is off so the fixed column widths set in code stay as set.
        tabAgeLisTelefones.getTableHeader().setResizingAllowed(false);
        tabAgeLisTelefones.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabAgeLisTelefonesMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabAgeLisTelefones);

        jCheckBox1.setText(resourceMap.getString("jCheckBox1.text")); // NOI18N
        jCheckBox1.setName("jCheckBox1"); // NOI18N
        jCheckBox1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jCheckBox1ItemStateChanged(evt);
            }
        });

        GroupLayout panAgendaListaLayout = new GroupLayout(panAgendaLista);
        panAgendaLista.setLayout(panAgendaListaLayout);
        panAgendaListaLayout.setHorizontalGroup(
            panAgendaListaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panAgendaListaLayout.createSequentialGroup()
                .addGroup(panAgendaListaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panAgendaListaLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panAgendaListaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(lblAgeLisListaTelefone, GroupLayout.Alignment.LEADING)
                            .addComponent(panAgePesquisa, GroupLayout.Alignment.LEADING, 0, 568, Short.MAX_VALUE)
                            .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)))
                    .addGroup(panAgendaListaLayout.createSequentialGroup()
                        .addGap(37, 37, 37)
                        .addComponent(panAgeExclui, GroupLayout.PREFERRED_SIZE, 503, GroupLayout.PREFERRED_SIZE))
                    .addGroup(panAgendaListaLayout.createSequentialGroup()
                        .addGap(29, 29, 29)
                        .addComponent(jCheckBox1)))
                .addContainerGap(22, Short.MAX_VALUE))
        );
        panAgendaListaLayout.setVerticalGroup(
            panAgendaListaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panAgendaListaLayout.createSequentialGroup()
                .addComponent(panAgePesquisa, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(lblAgeLisListaTelefone)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBox1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panAgeExclui, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel1.add(panAgendaLista, new java.awt.GridBagConstraints());

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 647, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 372, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btAgeLisPesquisaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btAgeLisPesquisaActionPerformed
        // fazer a pesquisa por ddd ou telefone
        setAgendaPesquisa(txtAgeLisDdd.getText(), txtAgeLisTelefone.getText());
}//GEN-LAST:event_btAgeLisPesquisaActionPerformed

    private void btAgeLisPesquisaLimparActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btAgeLisPesquisaLimparActionPerformed
        // limpar campos tabela
        setAgendaListaTabelaPesquisaCampos();
}//GEN-LAST:event_btAgeLisPesquisaLimparActionPerformed

    /**
     * The phone field text is replaced on every key release with the helper's result for the
     * search limit, 9 or 8 digits.
     */
    private void txtAgeLisTelefoneKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtAgeLisTelefoneKeyReleased
        // digitos validos
        txtAgeLisTelefone.setText(softview.getClasseMiddleware().getClasseTela().getNumeroLimiteDigitacao(txtAgeLisTelefone.getText().trim(), softview.getClasseMiddleware().getClasseItCell().isFlaAgenda9digitos() ? 9 : 8));
}//GEN-LAST:event_txtAgeLisTelefoneKeyReleased

    /**
     * The DDD field is limited the same way, with 2, to match the two-digit exact rule in the
     * search.
     */
    private void txtAgeLisDddKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtAgeLisDddKeyReleased
        // digitos validos
        txtAgeLisDdd.setText(softview.getClasseMiddleware().getClasseTela().getNumeroLimiteDigitacao(txtAgeLisDdd.getText().trim(), 2));
}//GEN-LAST:event_txtAgeLisDddKeyReleased

    /**
     * Adds every marked row to the send table in PanSms. The rows are read from the table on
     * screen, so only rows currently shown can be sent.
     */
    private void btAgeLisAdicionarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btAgeLisAdicionarActionPerformed
        // se nem um foi selecionado
        if (numMarcados == 0) {
            // informar
            softview.getClasseMiddleware().getClasseTela().setAvisoInformacoes("Nenhum Telefone foi marcado\nentão não é possível incluir.\nVerifique.");
        } else {
            // limpar da tela do rodapé proxima mensagem
            softview.getClasseMiddleware().getClasseTela().setErroLimpar();
            // confirmar incluir
            int selecionado = 0;
            // dados da linha
            String strDdd = "";
            String strTelefone = "";
            // push
            boolean flaMarcadoTrue = false;
            // se apenas um estiver marcado
            if (numMarcados == 1) {
                // a linha marcada, que nem sempre é a selecionada
                int linha = 0;
                while (linha < tabAgeLisTelefones.getRowCount() - 1 && !(Boolean) tabAgeLisTelefones.getValueAt(linha, 0)) {
                    linha++;
                }
                // puxar a marcacao da linha
                flaMarcadoTrue = (Boolean) tabAgeLisTelefones.getValueAt(linha, 0);
                // se estiver marcada
                if (flaMarcadoTrue) {
                    // DDD
                    strDdd = (String) tabAgeLisTelefones.getValueAt(linha, 1);
                    // telefone
                    strTelefone = (String) tabAgeLisTelefones.getValueAt(linha, 2);
                    // confirmar incluir
                    selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja incluir o telefone [ (" + strDdd + ") " + strTelefone + " ] para enviar ?");
                }
            } else {
                // confirmar se todos vao para a tabela de transmissão
                selecionado = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja incluir os telefones marcados ?");
            }
            // se for sim
            if (selecionado == JOptionPane.YES_OPTION) {
                // flag
                boolean flag = true;
                // contador de inseridos ok
                int contador_inseridos = 0;
                // contador de repetidos
                int contador_repetidos = 0;
                // texto para popup
                String strMensagem = "";
                // passar pela tabela e verificando qual foi marcado
                for (int i = 0; i < tabAgeLisTelefones.getRowCount(); i++) {
                    // ler da linha a coluna do boolean marcado
                    flaMarcadoTrue = (Boolean) tabAgeLisTelefones.getValueAt(i, 0);
                    // se estiver marcado a inserir no sms
                    if (flaMarcadoTrue) {
                        // ler linha da tabela de acordo com a linha que estar a posição a ser extraida
                        String numDdd = (String) tabAgeLisTelefones.getValueAt(i, 1);
                        // pegar o telefone da uma linha
                        String numTelefone = (String) tabAgeLisTelefones.getValueAt(i, 2);
                        // criar a classe telefone
                        classeTelefone = new ClasseTelefone(numDdd, numTelefone);
                        // jogar para a classe tabela
                        tabelaSmsTelefones = new ClasseTelefoneEnvioTabela(flaMarcadoTrue, classeTelefone);
                        // inserir no grid a ser feito o envio
                        flag = panSms.setSmsTelefonesTabelaDado(tabelaSmsTelefones);
                        // dados de telefone para apresentar
                        String strTelefoneStr = classeTelefone.getNumDdd() + " " + classeTelefone.getNumTelefone();
                        // se false , j´ter inserido um registro igual
                        if (!flag) {
                            // incrementar o contador de dados repetidos
                            contador_repetidos++;
                            // Only the first nine repeated phones are listed one by one. From ten
                            // on, a single total is added instead of more lines: for 12 repeats
                            // the text gets 9 lines plus "12telefone(s)...".
                            if (contador_repetidos < 10) {
                                // informacoes do erro de acordo com o contrator de repetidos
                                strMensagem += "Telefone [" + strTelefoneStr + "] já inserido para envio.\nVerifique.\n";
                            }
                        } else {
                            // contador de inseridos ok
                            contador_inseridos++;
                        }
                    }
                }
                // se houve mais até repetidos
                if (contador_repetidos >= 10) {
                    // The count of repeats is added only when there are ten or more, on top of the
                    // nine lines already listed.
                    strMensagem += contador_repetidos + "telefone(s) já existem na lista para envio.\nVerifique.\n\n";
                }
                // se houve inseridos
                if (contador_inseridos > 0) {
                    // The success line appears only if at least one phone was accepted by the send
                    // table. Otherwise the popup holds only the repeat lines.
                    strMensagem += contador_inseridos + " telefone(s) inserido(s) com sucesso para o envio da mensagem.";
                }
                // popup
                softview.getClasseMiddleware().getClasseTela().setAvisoInformacoes(strMensagem);
                // se algum foi inserido
                if (contador_inseridos > 0) {
                    // limpar tabela
                    setAgendaListaTabela();
                    // limpar campos
                    setPanAgendaListaCampos();
                }
            }
        }
    }//GEN-LAST:event_btAgeLisAdicionarActionPerformed

    /**
     * Asks twice before removing the unmarked rows, keeping only the marked ones.
     */
    private void btAgeLisLimparDesmarcadosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btAgeLisLimparDesmarcadosActionPerformed
        // confirmar apagar as linhas que estão desmarcandas .. ou seja deixar os selecionados
        int num = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Deseja APAGAR os telefones DESMARCADOS ?");
        // A return of YES_OPTION is taken as the confirming answer. Deleting asks twice, and any
        // other answer to either question leaves the table untouched.
        if (num == JOptionPane.YES_OPTION) {
            // confirmar
            int num1 = softview.getClasseMiddleware().getClasseTela().setConfirmarInformacoes("Tem certeza ?");
            if (num1 == JOptionPane.YES_OPTION) {
                // flag de false - diferente do padrao
                boolean flag = false;
                // passar pela tabela, da ultima linha para a primeira, verificando qual foi marcado
                for (int i = tabAgeLisTelefones.getRowCount() - 1; i >= 0; i--) {
                    // ler da linha a coluna do boolean marcado
                    boolean flaMarcadoTrue = (Boolean) tabAgeLisTelefones.getValueAt(i, 0);
                    // se nao estiver marcado
                    if (!flaMarcadoTrue) {
                        // deletar a linha
                        modeloTbAgenda.removeRow(tabAgeLisTelefones.convertRowIndexToModel(i));
                        // colocar para true na chave
                        flag = true;
                    }
                }
            }
        }
}//GEN-LAST:event_btAgeLisLimparDesmarcadosActionPerformed

    /**
     * The counter follows marks by clicks on the mark column of a row. After such a click, a row
     * that shows as marked adds one, otherwise one is subtracted, never going below zero. It then
     * decides whether the add button is enabled.
     */
    private void tabAgeLisTelefonesMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabAgeLisTelefonesMouseClicked
        // so o clique na coluna marcado de uma linha marca ou desmarca
        int linha = tabAgeLisTelefones.rowAtPoint(evt.getPoint());
        if (linha < 0 || tabAgeLisTelefones.columnAtPoint(evt.getPoint()) != 0) {
            return;
        }
        // ler o ponteiro da tabela e marcar e desmarcar
        boolean flaMarcadoTrue = (Boolean) tabAgeLisTelefones.getValueAt(linha, 0);
        if (flaMarcadoTrue) {
            // The mark read here is the value after the click toggled the checkbox.
            numMarcados++;
        } else if (numMarcados > 0) {
            numMarcados--;
        }
        setPanAgendaListaLiberaIncluir();
    }//GEN-LAST:event_tabAgeLisTelefonesMouseClicked

    private void panAgendaListaComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_panAgendaListaComponentShown
    }//GEN-LAST:event_panAgendaListaComponentShown

    /**
     * setVisible(false) only hides the dialog. The dispose setting applies to closing the window
     * from its frame, not to this button.
     */
    private void btAgeLisFecharActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btAgeLisFecharActionPerformed
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setVisible(false);
    }//GEN-LAST:event_btAgeLisFecharActionPerformed

    /**
     * Runs only when the checkbox is selected or deselected. Every call rebuilds all rows from
     * the equipment list, with each mark set to the checkbox's current state.
     */
    private void jCheckBox1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jCheckBox1ItemStateChanged
        if (jCheckBox1.isSelected()) {
            setAgendaListaTodos(true);
        } else {
            setAgendaListaTodos(false);
        }
}//GEN-LAST:event_jCheckBox1ItemStateChanged
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private java.awt.Button button1;
    private javax.swing.JButton btAgeLisAdicionar;
    private javax.swing.JButton btAgeLisFechar;
    private javax.swing.JButton btAgeLisLimparDesmarcados;
    private javax.swing.JButton btAgeLisPesquisa;
    private javax.swing.JButton btAgeLisPesquisaLimpar;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblAgeLisListaTelefone;
    private javax.swing.JPanel panAgeExclui;
    private javax.swing.JPanel panAgePesquisa;
    private javax.swing.JPanel panAgendaLista;
    private org.jdesktop.swingx.JXTable tabAgeLisTelefones;
    private javax.swing.JTextField txtAgeLisDdd;
    private javax.swing.JTextField txtAgeLisTelefone;
    // End of variables declaration//GEN-END:variables
    private SoftCellView softview = null;
    private PanSms panSms = null;
    private clsModeloTabela modeloTbAgenda = null;
    private ClasseTelefoneEnvioTabela tabelaSmsTelefones = null;
    private ClasseTelefone classeTelefone = null;
    private String[] lstComandosAgendaTelefone = null;
    /**
     * Kept in step with the marks through clicks and the mark-all checkbox, and reset with each
     * new table model.
     */
    private int numMarcados = 0;   // numero de itens marcados na tabela
    // classes utilitarios
    private final clsUtil util;
}
