/*
 * Builds the application's main window, wires the device communication helpers to one another, and
 * turns each finished device operation into changes on screen. The constructor creates the helpers
 * in dependency order and hands the middleware to the serial layer last, because the middleware
 * needs the view and every helper first. setSerialMensagem reads the operation code and message
 * flag from the middleware. From those it switches panels, enables or disables menus and toolbar
 * buttons, sets the title and the connected flag, and opens or closes the port. Every screen is a
 * named panel stacked in one layered pane, and setMostrarPainelLayer shows one of them by name. A
 * background thread polls signal strength while a device is connected, and it shares flaConectado,
 * medidorAtivo, the SMS flag and dbmThread with the Swing thread.
 */
package br.com.sytevex.softcell;

import br.com.sytevex.softcell.classes.ClasseArquivo;
import br.com.sytevex.softcell.classes.ClasseItCell;
import br.com.sytevex.softcell.classes.ClasseListas;
import br.com.sytevex.softcell.classes.ClasseMiddleware;
import br.com.sytevex.softcell.classes.ClasseRamal;
import br.com.sytevex.softcell.classes.ClasseSigaMe;
import br.com.sytevex.softcell.classes.ClasseTelefone;
import br.com.sytevex.softcell.classes.com.ClasseComandos;
import br.com.sytevex.softcell.classes.com.ClasseComunicacao;
import br.com.sytevex.softcell.classes.com.ClasseDados;
import br.com.sytevex.softcell.classes.com.ClasseSMSDados;
import br.com.sytevex.softcell.classes.com.ClasseSerial;
import br.com.sytevex.softcell.classes.com.ClasseSerialRetorno;
import br.com.sytevex.softcell.tela.ClasseTela;
import br.com.sytevex.softcell.tela.JdMedidorSinal;
import br.com.sytevex.softcell.tela.PanAgenda;
import br.com.sytevex.softcell.tela.PanConexaoPorta;
import br.com.sytevex.softcell.tela.PanConexaoSenha;
import br.com.sytevex.softcell.tela.PanConfiguracao;
import br.com.sytevex.softcell.tela.PanInicial;
import br.com.sytevex.softcell.tela.PanLinha;
import br.com.sytevex.softcell.tela.PanSigaMe;
import br.com.sytevex.softcell.tela.PanSms;
import br.com.sytevex.softcell.util.ClasseProperties;
import br.com.sytevex.softcell.util.FrmProgress;
import br.com.sytevex.softcell.util.clsUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskMonitor;

import static br.com.sytevex.softcell.util.SoftCellConstants.*;

/**
 * The application's main frame.
 */
public class SoftCellView extends FrameView {

    /**
     * Builds the widgets first, then the helper graph, then the status bar wiring, and finally
     * puts the window into its disconnected starting state. The later steps touch components and
     * panels that the earlier steps create, so the order matters.
     */
    public SoftCellView(SingleFrameApplication app) {
        super(app);
                
        // Must run before anything else here: the status bar setup, setCamposDbmMostrar and
        // setAdicionarPaineisLayer all use components that are created only inside initComponents.
        initComponents();
        classeProperties = new ClasseProperties();
        classeUtil = new clsUtil();
        classeTela = new ClasseTela(this, classeUtil);
        classeTelefone = new ClasseTelefone();
        classeListas = new ClasseListas();
        classeItCell = new ClasseItCell();
        classeDados = new ClasseDados(classeItCell, classeListas, classeUtil);
        classeComunicacao = new ClasseComunicacao(getClasseMiddleware(), classeDados);
        // ClasseSerial and ClasseComunicacao refer to each other. The serial gets the
        // communication in its constructor, and the communication gets the serial and the reply
        // handler through setters just below, which closes the cycle.
        classeSerial = new ClasseSerial(classeComunicacao);
      
        classeSerialRetorno = new ClasseSerialRetorno();
        classeComunicacao.setClasseSerial(classeSerial);
        classeComunicacao.setClasseSerialRetorno(classeSerialRetorno);

        classeComandos = new ClasseComandos(classeComunicacao);        
        classeSigaMe = new ClasseSigaMe(classeComunicacao);
        // ClasseDados is built before ClasseSigaMe and ClasseRamal because both of those need the
        // communication, which in turn needs the dados. The two references are therefore set on
        // its fields afterwards instead of passed in.
        classeDados.sigaMe = classeSigaMe;
        classeRamal = new ClasseRamal(classeComunicacao);
        classeDados.classeRamal = classeRamal;
        muTask = new ThisIsMyTask(app);
        
       
        
        // The middleware receives the view and every helper. It can be built only here, once all
        // of them exist, and only then can it be handed to the serial on the next line.
        classeMiddleware = new ClasseMiddleware(this, classeTelefone, classeTela, classeListas, classeItCell, classeComunicacao
                                               ,classeComandos, classeDados, classeSigaMe, classeRamal );
        classeSerial.setClasseMiddleware(classeMiddleware);
         
        // status bar initialization - message timeout
        ResourceMap resourceMap = getResourceMap();
        // The timer fires once, messageTimeout milliseconds after it was last restarted, and
        // blanks the status label. setRepeats(false) makes it one-shot. Each "message" event from
        // the task monitor restarts it, so the label clears that long after the latest message.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        messageTimer = new Timer(messageTimeout, new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        messageTimer.setRepeats(false);
        
        // The progress bar and its label stay hidden until a task reports "started" or "progress".
        progressBar.setVisible(false);
        lbExecucao.setVisible(false);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // Maps task monitor events onto the status bar. "started" shows an indeterminate bar.
        // "progress" switches to a determinate bar holding the reported value, for example 40
        // gives a bar at 40. "done" hides the bar and resets it to 0, so the next task does not
        // start from the previous value.
        taskMonitor.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    progressBar.setVisible(true);
                    lbExecucao.setVisible(true);
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    progressBar.setVisible(false);
                    lbExecucao.setVisible(false);
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    String text = (String) (evt.getNewValue());
                    // A null message is shown as an empty label instead of being passed on as
                    // null.
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    int value = (Integer) (evt.getNewValue());
                    progressBar.setVisible(true);
                    lbExecucao.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
     
        // setAdicionarPaineisLayer must run before setMostrarPainelLayer, which finds panels by
        // the names given there and reads panSms.isVisible(). At start the SMS panel is hidden, so
        // showing "inicial" sends no mode command.
        setCamposDbmMostrar(false);
        setAdicionarPaineisLayer();
        setMostrarPainelLayer("inicial");
        SoftCellApp.getApplication().getMainFrame().setResizable(false);
        getFrame().setResizable(false);
        
        // Device features start disabled and the connect items enabled.
        // HabilityDesabilityConexao(true) also clears the connected flag and the dBm display, and
        // it calls setFlaConectado, which reaches panLinha, so it has to come after the panels
        // exist.
        HabilityDesability(false);
        HabilityDesabilityConexao(true);
        
        //Intercepta o evento de fechar.
        getFrame().setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        // With DO_NOTHING_ON_CLOSE set above, closing the window goes through the same
        // confirmation as the exit button. If the user declines, the window stays open. The
        // handler ignores its event, so null is passed.
        this.getFrame().addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                btSairActionPerformed(null);
            }
        });    
        
        //Adicionando icone a janela principal
        ImageIcon img = new ImageIcon(getClass().getResource("/br/com/sytevex/softcell/resources/sytevex.png"));
        Image icon = img.getImage();        
        getFrame().setIconImage(icon);        
    }
    
    /**
     * Gives access to the ThisIsMyTask instance created in the constructor.
     */
    public Task getMyTask() {
        return muTask;
    }
    
    /**
     * Task with no work of its own: doInBackground returns null, and the callbacks only print
     * their stage before finished() hands over to the framework.
     */
    public class ThisIsMyTask extends Task<Object, Void> {
        ThisIsMyTask(org.jdesktop.application.Application app) {
            super(app);
        }
        @Override protected Object doInBackground() throws IOException {
            System.out.println("doInBAckground");
            return null;
        }
        @Override protected void succeeded(Object result) {
            System.out.println("succeeded");
        }
        @Override
        protected void finished() {
            System.out.println("finish");
            super.finished();
        }
    }
    
    /**
     * Builds a fresh about box on every call and drops the previous reference. The equipment text
     * is " - " unless a device is connected, in which case it is the device title from
     * classeItCell.
     */
    @Action
    public void showAboutBox() {
        if (aboutBox != null) {            
            aboutBox = null;
        }
        JFrame mainFrame = SoftCellApp.getApplication().getMainFrame();
        String strEquipamento = " - ";
        if (isFlaConectado()) {
            
            strEquipamento = classeItCell.getStrTitulo();
        }
        aboutBox = new SoftCellAboutBox(mainFrame,strEquipamento);
        aboutBox.setLocationRelativeTo(mainFrame);
        SoftCellApp.getApplication().show(aboutBox);
    }
    
    public ClasseMiddleware getClasseMiddleware() {
        return this.classeMiddleware;
    }
        
    public void setClasseMiddleware(ClasseMiddleware classeMiddleware) {
        this.classeMiddleware = classeMiddleware;
    }

    public boolean isFlaConectado() {
        return flaConectado;
    }

    public boolean isMedidorAtivo() {
        return medidorAtivo;
    }
    
    public void setMedidorAtivo(boolean ativo) {
        medidorAtivo = ativo;
    }
    
    
    /**
     * Keeps the line panel's copy of the connected state in step with the view's. The null check
     * covers calls made before setAdicionarPaineisLayer has created panLinha.
     */
    public void setFlaConectado(boolean flaConectado) {
        this.flaConectado = flaConectado;
        if (panLinha != null) {
            panLinha.setFlaConectado(flaConectado);
        }
    }
    
    /**
     * Applies the result of the last operation, chosen by getNumOperacao. OPERACAO_FALHA puts the
     * window back into its disconnected state. Otherwise, when getNumMensagem is 1, each operation
     * kind gets its own screen update. For OPERACAO_SENHA with any other message value, only the
     * password field is reset. The close, programming-mode and password-change checks near the end
     * run for any message value.
     */
    public void setSerialMensagem(ClasseMiddleware middleware) {
        
        if(middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_FALHA) {
            
            HabilityDesabilityConexao(true);
            HabilityDesability(false);
            setMostrarPainelLayer("inicial");
            
            getFrame().setTitle("SoftCell - Software de Configura\u00e7\u00e3o ITCell");
        
        } else {
            
            if(middleware.getNumMensagem() == 1) {
                boolean flag = false;
                // The port has opened. The connect items switch to their connected form, and the
                // password panel is shown and reset for input.
                if(middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_INICIAR) {
                    HabilityDesabilityConexao(false);
                    setMostrarPainelLayer("senha");
                    panConexaoSenha.setIniciarPanConexaoSenha();

                } else if(middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_SENHA) {
                    HabilityDesability(true);
                    setMenuAgendaExportar(middleware);
                    
                    // Export is offered only when the device agenda holds at least one entry. With
                    // 0 entries the flag stays false and export stays off.
                    if(middleware.getClasseListas().getAgendaEquipTotal() > 0)
                        flag = true;
                    
                    middleware.getSoftItView().panAgenda.setPanAgendaArquivoCsvExportar(flag);

                    setMostrarPainelLayer("inicial");
                    getFrame().setTitle( getFrame().getTitle() + " - " + middleware.getClasseItCell().getStrTitulo());
                    setFlaConectado(true);
                    // Clears the command list once login has finished. The poll thread queues its
                    // signal request only when that list is empty.
                    middleware.getClasseComandos().setComandosLimpar();
                    setThreadDbm(0);
                    panAgenda.CarregaTiposOperacao();
                } else if(middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_SINAL_DBM) {
                    // The dBm fields are enabled before the new reading is written, so the first
                    // reading after connecting is not shown greyed out.
                    setCamposDbmMostrar(true);
                    setDbmCampos(middleware);
                } else if(middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_RESET) {
                    HabilityDesability(false);
                    HabilityDesabilityConexao(true);
                    setMostrarPainelLayer("inicial");
                    getFrame().setTitle("SoftCell - Software de Configura\u00e7\u00e3o ITCell");
                    classeSerial.setClosePort();
                    setFlaConectado(false);
                } else {
                    // Any other operation first gets the generic data refresh from ClasseTela. The
                    // agenda and SMS checks below then add the panel redraws those operations
                    // need.
                    middleware.getClasseTela().setAtualizarDados(middleware);
                    // Operations 71, 72, 721 and 732 all refresh the export state and the agenda menu.
                    // 71 and 732 also redraw the list, and 72 redraws the edit fields.
                    if(middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_AGENDA_LIMPAR || middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_AGENDA_CADASTRAR
                            || middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_AGENDA_IMPORTAR
                            || middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_AGENDA_EXCLUIR) {
                        if(middleware.getClasseListas().getAgendaEquipTotal() > 0)
                            flag = true;
                        middleware.getSoftItView().panAgenda.setPanAgendaArquivoCsvExportar(flag);                        
                        if(middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_AGENDA_LIMPAR
                           || middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_AGENDA_EXCLUIR)
                            middleware.getSoftItView().panAgenda.setPanAgendaLista();
                        if(middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_AGENDA_CADASTRAR)
                            middleware.getSoftItView().panAgenda.setPanAgendaCadastroCampos();
                        
                        setMenuAgendaExportar(middleware);
                    }                    
                    // After deleting SMS, the received-messages table is rebuilt and then refilled
                    // from the view's current lists.
                    if(middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_SMS_APAGAR) {
                        middleware.getSoftItView().panSms.setSmsRecebidosTabela();
                        middleware.getSoftItView().panSms.setSmsRecebidosTabelaDado(middleware.getSoftItView());                        
                    }                    
                }
            } else if(middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_SENHA) {
                panConexaoSenha.setPanConexaoSenhaCampo();
            }
            
            // Reached after the branches above, whatever the message value. A close reply or a
            // return to programming mode always ends the session locally and closes the port.
            if(middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_FECHAR
               || middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_MODO_PROGRAMACAO) {
                setFlaConectado(false);
                classeSerial.setClosePort();
                getFrame().setTitle("SoftCell - Software de Configura\u00e7\u00e3o ITCell");
                setMostrarPainelLayer("inicial");
            }
            // A password change ends the session the same way as a reset, so the next login must
            // use the new password.
            if(middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_ALTERAR_SENHA) {
                HabilityDesability(false);
                HabilityDesabilityConexao(true);
                setMostrarPainelLayer("inicial");
                getFrame().setTitle("SoftCell - Software de Configura\u00e7\u00e3o ITCell");
                classeSerial.setClosePort();                
                setFlaConectado(false);
            }           
        }
        // An error popup is shown for any operation, including 999, whenever the middleware flags
        // the message for display. The flag is cleared, so a later reply that sets no message of
        // its own (the close step, 992) does not show it again.
        if(middleware.getNumMensagemMostrar() == 1) {
            middleware.setNumMensagemMostrar(0);
            middleware.getClasseTela().setInformacaoErro(middleware.getStrMensagem());
        }
    }
    
    /**
     * Changes only the enabled state of the signal label, bar and value. The shown values are left
     * as they are.
     */
    public void setCamposDbmMostrar(boolean flag) {
        lblSinal.setEnabled(flag);
        pbDbm.setEnabled(flag);
        lblDbm.setEnabled(flag);        
    }
    
    /**
     * Shows the raw dBm value as text and scales the bar reading from 0..31 to the bar's 0..100.
     * Multiplying before dividing keeps integer precision: 15 gives 1500/31 = 48, whereas
     * 15/31*100 would give 0. The top reading, 31, gives exactly 100.
     */
    private void setDbmCampos(ClasseMiddleware middleware) {
        lblDbm.setText(""+middleware.getClasseItCell().getNumDbmValor()+" dBm");
        pbDbm.setValue(middleware.getClasseItCell().getNumDbmBarra() * 100/31);
    }
    
    /**
     * Option 0 starts a new poll thread. Because dbmThread now points at the new thread, any
     * earlier thread sees it is no longer current and exits at its next check. Any other option
     * drops the reference, which stops the running loop the same way, and blanks the dBm display.
     * No thread is interrupted, so an old one may finish its current sleep first.
     */
    private void setThreadDbm(int opcao) {
        if(opcao == 0) {
            if(dbmThread != null)
                dbmThread = null;
            
            dbmThread = new Thread(new DbmRunnable(), "Dbm thread");
            dbmThread.setPriority(Thread.MIN_PRIORITY);
            dbmThread.start();            
        } else {
            if(dbmThread != null) {
                dbmThread = null;
            }
            lblDbm.setText(" dBm");
            pbDbm.setValue(0);
        }
    }
    
    /**
     * Background signal poll run by setThreadDbm(0). An interruption during either sleep is
     * printed and ends the thread.
     */
    private class DbmRunnable implements Runnable {        
        @Override
        public void run() {
            try {
                // The loop runs only while the device is connected, SMS mode is off, the signal
                // meter dialog is not active and this thread is still the view's poll. Once any of
                // these changes, the thread ends, and only setThreadDbm(0) starts polling again: on
                // connect, on leaving the SMS panel and on closing the signal meter.
                while (isFlaConectado() && (!classeMiddleware.isFlaSms())
                       && (!isMedidorAtivo()) && dbmThread == Thread.currentThread()) {
                    Thread.sleep(1000);
                    // While a send is in progress, the loop checks again after 1 s instead of the
                    // full 31 s, so a poll is never queued mid-send. The connection is checked
                    // again after the sleep: a poll sent after a disconnect lands in the next
                    // connection's password step.
                    if (isFlaConectado() && dbmThread == Thread.currentThread() && !classeMiddleware.getClasseComunicacao().isFlaEnviando()) {
                        
                        // The signal request is queued only on an empty command queue, and sent
                        // here holding the communication, whose step setters wait for it, so
                        // polling never interleaves with user commands. The retry counters are
                        // set to 1/1 just before it, so a failed poll is not retried.
                        synchronized (classeMiddleware.getClasseComunicacao()) {
                        if (classeMiddleware.getClasseComunicacao().getLstComandosEnviar().isEmpty()) {
                            classeMiddleware.getClasseComunicacao().setNumTentativas(1);
                            classeMiddleware.getClasseComunicacao().setNumTentativasLimite(1);
                            classeMiddleware.getClasseComandos().setComandoSinalDbm();
                            classeMiddleware.getClasseComunicacao().setClasseSerialBypass();
                        }
                        }
                        // This longer pause follows every eligible round, including rounds where
                        // the queue was busy and nothing was sent, so the poll never retries at
                        // once.
                        Thread.sleep(TEMPO_SLEEP_DBM);
                    }
                }
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * The export and clear-agenda menu items both follow the device agenda count: off at 0, on
     * otherwise.
     */
    public void setMenuAgendaExportar(ClasseMiddleware middleware) {
        if(middleware.getClasseListas().getAgendaEquipTotal() == 0) {
            jmAgeIArqCsvExportar.setEnabled(false);
            jmAgeILimpar.setEnabled(false);
        } else {
            jmAgeIArqCsvExportar.setEnabled(true);
            jmAgeILimpar.setEnabled(true);
        }
    }
    
    /**
     * Empties the shared received-SMS list first, so the table redrawn from it comes out empty.
     */
    public void setPanSmsLimpar() {
        classeMiddleware.getClasseListas().getSmsRecebidoList().clear();
        panSms.setSmsRecebidosTabela();
    }
    
    /**
     * The received table is rebuilt only when there are messages; otherwise it is left as it was.
     * The service centre number comes from the device when it reports one, and the field is then
     * locked. Otherwise the field is unlocked and filled from the "cscaNumber" property, and any
     * exception while reading it gives an empty string. The last call fills the field in both
     * cases.
     */
    public void setPanSmsRecebido(ClasseMiddleware middleware) {
        
        if(middleware.getClasseListas().getSmsRecebidoTotal() > 0) {
            panSms.setSmsRecebidosTabela();
            panSms.setSmsRecebidosTabelaDado(middleware.getSoftItView());
        }
        
        System.out.println("==========================="+getClasseMiddleware().getClasseDados().getCSCA());
        String csca = getClasseMiddleware().getClasseDados().getCSCA();
        if(csca.equals("")) {            
            // Editable again after a device that had its own number.
            panSms.setPanSmsCSCAEnable(true);
            try {
                csca = classeProperties.getProperties().getProperty("cscaNumber");
            } catch (Exception e) {    
                csca = "";
            }
            
        } else {            
            panSms.setPanSmsCSCA(csca);
            panSms.setPanSmsCSCAEnable(false);
        }
        
        panSms.setPanSmsCSCA(csca);
    }
       
    /**
     * numTipo 1 shows the text in red as an error; any other value shows it in black. messageTimer
     * is not restarted here, so the text stays until it is replaced or a task message clears it.
     */
    public void setStatusMensagem(String strMensagem, int numTipo) {            
        statusMessageLabel.setText(strMensagem);
        statusMessageLabel.setVisible(true);
        if(numTipo == 1){
            statusMessageLabel.setForeground(Color.red);
        } else {
            statusMessageLabel.setForeground(Color.black);
        }
    }
    
    /**
     * Each panel is named right after it is added, at the index the pane's component count had
     * before the add, so the name lands on the new child even if the pane already held components.
     * setMostrarPainelLayer relies on these names: inicial, porta, senha, agenda, configuracao,
     * linha, sigame and sms.
     */
    public void setAdicionarPaineisLayer() {
        int numPainelPosicao = layPaineis.getComponentCount();
        //pan0 - tela inicial
        panInicial = new PanInicial();
        layPaineis.add(setSizePanelLayers(panInicial));
        layPaineis.getComponent(numPainelPosicao).setName("inicial");
        numPainelPosicao += 1;
        //pan1 - conexão porta
        panConexaoPorta = new PanConexaoPorta(this);
        layPaineis.add(setSizePanelLayers(panConexaoPorta));
        layPaineis.getComponent(numPainelPosicao).setName("porta");
        numPainelPosicao += 1;
        //pan2 - conexão senha
        panConexaoSenha = new PanConexaoSenha(this);
        layPaineis.add(setSizePanelLayers(panConexaoSenha));
        layPaineis.getComponent(numPainelPosicao).setName("senha");
        numPainelPosicao += 1;
        //pan3 - agenda do equipamento
        panAgenda = new PanAgenda(this);
        layPaineis.add(setSizePanelLayers(panAgenda));
        layPaineis.getComponent(numPainelPosicao).setName("agenda");
        numPainelPosicao += 1;
        //pan4 - configuracao do equipamento
        panConfiguracao = new PanConfiguracao(this);
        layPaineis.add(setSizePanelLayers(panConfiguracao));
        layPaineis.getComponent(numPainelPosicao).setName("configuracao");
        numPainelPosicao += 1;
        //pan5 - linha do equipamento
        panLinha = new PanLinha(this);
        layPaineis.add(setSizePanelLayers(panLinha));
        layPaineis.getComponent(numPainelPosicao).setName("linha");
        numPainelPosicao += 1;
        //pan6 - painel sigame
        panSigame = new PanSigaMe(this);
        layPaineis.add(setSizePanelLayers(panSigame));
        layPaineis.getComponent(numPainelPosicao).setName("sigame");
        numPainelPosicao += 1;
        //pan7 - SMS
        panSms = new PanSms(this);
        layPaineis.add(setSizePanelLayers(panSms));
        layPaineis.getComponent(numPainelPosicao).setName("sms");
    }
    
    /**
     * "sms" turns the SMS flag on. Any other name, when the SMS panel is the one currently shown,
     * turns the flag off and, if connected, sends the command back to programming mode with
     * retries 3 of 4. Both checks read panSms.isVisible() before the loop below hides every panel.
     * A name matching no panel leaves all panels hidden. The status text is cleared on every
     * switch.
     */
    public void setMostrarPainelLayer(String strPainel) {
        
        if(strPainel.equals("sms")) {
            if(!classeMiddleware.isFlaSms())
                classeMiddleware.setFlaSms(true);
        } else {
            if(panSms.isVisible()) {
                System.out.println("modo programacao dados");
                classeMiddleware.setFlaSms(false);
            }
            // Only while connected: a disconnect from the SMS panel has already left the modem
            // mode and closed the port, and the exit command would fail on it.
            if(panSms.isVisible() && isFlaConectado()) {
                classeMiddleware.getClasseComunicacao().setNumTentativas(3);
                classeMiddleware.getClasseComunicacao().setNumTentativasLimite(4);
                // Queued with the serial and reply handlers pointed back at the middleware, so the
                // reply to leaving SMS mode reaches the normal data path again.
                classeMiddleware.getClasseComandos().setComandoModoProgramacaoDados();
                classeMiddleware.getClasseComunicacao().getClasseSerial().setClasseMiddleware(classeMiddleware);
                classeMiddleware.getClasseComunicacao().setClasseSerialRetorno(classeMiddleware);
                // setPanSms turned the toolbar buttons off, and the SMS mode ended the signal poll
                HabilityDesability(true);
                // The SMS flag was cleared above, before the poll restarts here. The loop refuses
                // to run while the flag is set.
                setThreadDbm(0);
            }
        }
        for(Component comp : layPaineis.getComponents()) {
            comp.setVisible(false);
            if(comp.getName().equals(strPainel)) {
                comp.setVisible(true);
            }
        }
        setStatusMensagem("", 0);
    }
    
    /**
     * Hides every panel already in the pane, then gives the new one fixed bounds of 805 by 450 at
     * (1, 1) and hides it. A JLayeredPane has no layout manager by default, so without explicit
     * bounds the panel would have zero size.
     */
    public JPanel setSizePanelLayers(JPanel jpan) {
        for(Component comp : layPaineis.getComponents()) {
            comp.setVisible(false);
        }
        numWidth = 805;
        numHeight = 450;
        numX = 1;
        numY = 1;
        jpan.setBounds(numX, numY, numWidth, numHeight);
        jpan.setVisible(false);
        return jpan;
    }
    
    /**
     * Switches every device feature in the menus and the toolbar together. The siga-me button is
     * enabled only when habilitar is true and the device reports siga-me support: for a device
     * without it, true still leaves the button off. The signal meter item is not affected.
     */
    public void HabilityDesability(boolean habilitar) {
        jmAgenda.setEnabled(habilitar);
        jmConfiguracao.setEnabled(habilitar);
        jmLinha.setEnabled(habilitar);
        jmSms.setEnabled(habilitar);
        jmArqICarregar.setEnabled(habilitar);
        jmArqISalvar.setEnabled(habilitar);
        
        btAgenda.setEnabled(habilitar);
        btConfiguracao.setEnabled(habilitar);
        btLinha.setEnabled(habilitar);
        btSms.setEnabled(habilitar);
        btSigaMe.setEnabled(habilitar);
        
        if(classeItCell.isFlaSigaMe() == false) {
            btSigaMe.setEnabled(false);
        }
    }
    
    /**
     * The connect and disconnect menu items are always opposite. true also disables and clears the
     * dBm fields, clears the connected flag and stops the poll. The button text set here is what
     * btConectarActionPerformed compares against, so "Conectar" must match exactly. An icon that
     * fails to load is ignored and the old icon stays.
     */
    public void HabilityDesabilityConexao(boolean habilitar) {
        jmConeIConectar.setEnabled(habilitar);
        jmConeIDesconectar.setEnabled(!habilitar);
        
        if (habilitar) {
            setCamposDbmMostrar(false);
            setFlaConectado(false);
            setThreadDbm(1);
            btConectar.setText("Conectar");
            btConectar.setToolTipText("Conectar");
            try {
                
                btConectar.setIcon(classeUtil.setIcon("/br/com/sytevex/softcell/resources/ic_connect_48x48.png"));
                
            } catch (Exception e) {
                
            }
        } else {
            btConectar.setText("Desconectar");
            btConectar.setToolTipText("Desconectar");
            try {
                
                btConectar.setIcon(classeUtil.setIcon("/br/com/sytevex/softcell/resources/ic_connected_48x48.jpg"));
                
            } catch (Exception e) {
                
            }    
        }
    }
    
    /**
     * Public entry for other classes to end the connection with the same options as
     * setFecharComunicacao.
     */
    public void fecharConexao(int opcao) {
        setFecharComunicacao(opcao);
    }
    
    /**
     * Does nothing unless the serial port reports a connection. The window is reset first, which
     * also stops the poll, so no signal request competes with the closing command. Option 0 is a
     * plain disconnect; option 1 is used on exit and, in SMS mode, queues a different mode
     * command. In SMS mode retries are 2 of 3, otherwise 1 of 2. Any other option only resets the
     * window.
     */
    private void setFecharComunicacao(int numOpcao) {
        if(classeSerial.isFlaConnect()) {            
            HabilityDesabilityConexao(true);
            HabilityDesability(false);
            
            if(numOpcao == 0) {
                if(classeMiddleware.isFlaSms()) {
                    getClasseMiddleware().getClasseComunicacao().setNumTentativas(2);
                    getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(3);
                    getClasseMiddleware().getClasseComandos().setComandoModoProgramacao();
                    // After each closing command is queued, the middleware is passed to the
                    // communication's setClasseSerialRetorno, so the reply goes through
                    // setSerialMensagem, which closes the port on the close or programming-mode
                    // operation.
                    getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(getClasseMiddleware());
                } else {
                    getClasseMiddleware().getClasseComunicacao().setNumTentativas(1);
                    getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(2);
                    getClasseMiddleware().getClasseComandos().setComandoFechar();
                    getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(getClasseMiddleware());
                }
            }
            if(numOpcao == 1) {
                if(classeMiddleware.isFlaSms()) {
                    getClasseMiddleware().getClasseComunicacao().setNumTentativas(2);
                    getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(3);
                    getClasseMiddleware().getClasseComandos().setComandoModoProgramacaoFechar();
                    getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(getClasseMiddleware());
                } else {
                    getClasseMiddleware().getClasseComunicacao().setNumTentativas(1);
                    getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(2);
                    getClasseMiddleware().getClasseComandos().setComandoFechar();
                    getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(getClasseMiddleware());
                }
            }
        }
    }
    
    /**
     * Shows the agenda panel, then the tab for numAba: 0 CSV, 1 export, 2 import, 3 entry, 4 list,
     * 5 clear. Any other value shows the panel without changing the tab. The list tab also gives
     * the panel the view before drawing.
     */
    private void setPanAgenda(int numAba) {
        setMostrarPainelLayer("agenda");
        if (numAba == 0) { panAgenda.setPanAgendaArquivoCsv(); }        
        if(numAba == 1) { panAgenda.setPanAgendaArquivoCsvExporta();}                
        if(numAba == 2) { panAgenda.setPanAgendaArquivoCsvImporta(); }
        if(numAba == 3) { panAgenda.setPanAgendaCadastro(); }
        if(numAba == 4) {
            panAgenda.setSoftItCell(this);
            panAgenda.setPanAgendaLista();
        }
        if(numAba == 5) { panAgenda.setPanAgendaLimpar(); }
       
    }

    /**
     * VerificaProduto runs before any tab is chosen. Tabs are 0 information, 1 PIN, 2 password and
     * 3 reset; other values leave the tab unchanged.
     */
    private void setPanConfiguracao(int numAba) {

        setMostrarPainelLayer("configuracao");
        panConfiguracao.VerificaProduto();

        if(numAba == 0) {
            panConfiguracao.setPanConfiguracaoInformacoes();
        }
        if(numAba == 1) {
            panConfiguracao.setPanConfiguracaoPin();
        }
        if(numAba == 2) {
            panConfiguracao.setPanConfiguracaoSenha();
        }
        if(numAba == 3) {
            panConfiguracao.setPanConfiguracaoReset();
        }
    }
    
    /**
     * Same pattern as the configuration panel, with tabs 0 information, 1 incoming and 2 outgoing.
     */
    private void setPanLinha(int numAba) {
        setMostrarPainelLayer("linha");
        panLinha.VerificaProduto();
        
        if(numAba == 0) {
            panLinha.setPanLinhaInformacoes();
        }
        if(numAba == 1) {
            panLinha.setPanLinhaEntraReceb();
        }
        if(numAba == 2) {
            panLinha.setPanLinhaSaintReali();
        }
    }
    
    private void setPanSms(int numAba) {
        // Already in the modem mode, the keypad steps of ClasseSMSDados would go to the modem.
        if(classeMiddleware.isFlaSms()) {
            setViewPanSms(numAba);
            return;
        }
        // While the background mode switch runs, the toolbar feature buttons are turned off. The
        // menus and the SMS button are left as they are. When leaving the SMS panel,
        // setMostrarPainelLayer turns them back on.
        btAgenda.setEnabled(false);
        btConfiguracao.setEnabled(false);
        btLinha.setEnabled(false);
        btSigaMe.setEnabled(false);
        
        // The progress form gets a total of 100 and is registered as the serial observer, and
        // ClasseSMSDados receives the view, the form and the tab index. The switch runs on its own
        // thread so the Swing thread stays free.
        FrmProgress progresso = new FrmProgress(this);
        progresso.setValorTotal(100L);
        ClasseSMSDados smsDados = new ClasseSMSDados(this, progresso, numAba);        
        getClasseMiddleware().getClasseComunicacao().getClasseSerial().setClasseSerialObserver(progresso);
        Thread thread = new Thread(smsDados);
        thread.start();
    }

    /**
     * Showing "sms" sets the SMS flag before the panel is filled. The received table and service
     * centre number are refreshed, and then tab 0 opens the send view and 1 the message list.
     */
    public void setViewPanSms(int numAba) {
        
        setMostrarPainelLayer("sms");
        panSms.setSoftItCell(this);
             
        setPanSmsRecebido(getClasseMiddleware());
        if(numAba == 0) { panSms.setPanSmsEnvio(); }
        if(numAba == 1) {  panSms.setPanSmsLista(); }
        
    }
    
    public ClasseProperties getClasseProperties() {
        return classeProperties;
    }
    
    /**
     * Creates every widget, fills fonts, icons and texts from the resource map by component name,
     * and attaches the handlers. Most handlers only call a setPan method with a tab index. At the
     * end the frame view receives the main panel, menu bar, status bar and toolbar.
     */
    private void initComponents() {
        mainPanel = new javax.swing.JPanel();
        toolBar = new javax.swing.JToolBar();
        jPanel2 = new javax.swing.JPanel();
        btConectar = new javax.swing.JButton();
        btAgenda = new javax.swing.JButton();
        btConfiguracao = new javax.swing.JButton();
        btLinha = new javax.swing.JButton();
        btSigaMe = new javax.swing.JButton();
        btSms = new javax.swing.JButton();
        btSair = new javax.swing.JButton();
        panModelo = new javax.swing.JPanel();
        layPaineis = new javax.swing.JLayeredPane();
        menuBar = new javax.swing.JMenuBar();
        jmAgenda = new javax.swing.JMenu();
        jmAgeIArquivoCsv = new javax.swing.JMenu();
        jmAgeIArqCsvExportar = new javax.swing.JMenuItem();
        jmAgeIArqCsvImportar = new javax.swing.JMenuItem();
        jmAgeICadastro = new javax.swing.JMenuItem();
        jmAgeILista = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JPopupMenu.Separator();
        jmAgeILimpar = new javax.swing.JMenuItem();
        jmArquivo = new javax.swing.JMenu();
        jmArqICarregar = new javax.swing.JMenuItem();
        jmArqISalvar = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        javax.swing.JMenuItem jmArqISair = new javax.swing.JMenuItem();
        javax.swing.JMenu jmConexao = new javax.swing.JMenu();
        jmConeIConectar = new javax.swing.JMenuItem();
        jmConeIDesconectar = new javax.swing.JMenuItem();
        jmConfiguracao = new javax.swing.JMenu();
        jmConfIInformacoes = new javax.swing.JMenuItem();
        jmConfIPin = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JPopupMenu.Separator();
        jmMedidorSinal = new javax.swing.JMenuItem();
        jmConfIReset = new javax.swing.JMenuItem();
        jmConfISenha = new javax.swing.JMenuItem();
        jmLinha = new javax.swing.JMenu();
        jmLinIInformacoes = new javax.swing.JMenuItem();
        jmLinILigacao = new javax.swing.JMenu();
        jmLinILigEntRec = new javax.swing.JMenuItem();
        jmLinILigSaiRea = new javax.swing.JMenuItem();
        jmSms = new javax.swing.JMenu();
        jmSmIEnviarMensagem = new javax.swing.JMenuItem();
        jmSmICaixaEntrada = new javax.swing.JMenuItem();
        javax.swing.JMenu jmAjuda = new javax.swing.JMenu();
        javax.swing.JMenuItem jmAjuISobre = new javax.swing.JMenuItem();
        statusPanel = new javax.swing.JPanel();
        javax.swing.JSeparator statusPanelSeparator = new javax.swing.JSeparator();
        panStatusTotal = new javax.swing.JPanel();
        panStatusProgresso = new javax.swing.JPanel();
        statusAnimationLabel = new javax.swing.JLabel();
        panStatusDbm = new javax.swing.JPanel();
        lblSinal = new javax.swing.JLabel();
        pbDbm = new javax.swing.JProgressBar();
        lblDbm = new javax.swing.JLabel();
        panStatusMensagem = new javax.swing.JPanel();
        statusMessageLabel = new javax.swing.JLabel();
        progressBar = new javax.swing.JProgressBar();
        lbExecucao = new javax.swing.JLabel();

        mainPanel.setMinimumSize(new java.awt.Dimension(650, 500));
        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setPreferredSize(new java.awt.Dimension(650, 444));
        mainPanel.setLayout(new java.awt.BorderLayout());

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setName("toolBar"); // NOI18N

        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 1, 0));

        // Resources are looked up for this view class, so the keys below such as "btConectar.text"
        // must exist in that class's resource bundle.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(br.com.sytevex.softcell.SoftCellApp.class).getContext().getResourceMap(SoftCellView.class);
        btConectar.setFont(resourceMap.getFont("btConectar.font")); // NOI18N
        btConectar.setIcon(resourceMap.getIcon("btConectar.icon")); // NOI18N
        btConectar.setText(resourceMap.getString("btConectar.text")); // NOI18N
        btConectar.setFocusable(false);
        btConectar.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btConectar.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btConectar.setName("btConectar"); // NOI18N
        btConectar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConectarActionPerformed(evt);
            }
        });
        jPanel2.add(btConectar);

        btAgenda.setFont(resourceMap.getFont("btAgenda.font")); // NOI18N
        btAgenda.setIcon(resourceMap.getIcon("btAgenda.icon")); // NOI18N
        btAgenda.setText(resourceMap.getString("btAgenda.text")); // NOI18N
        btAgenda.setFocusable(false);
        btAgenda.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btAgenda.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btAgenda.setName("btAgenda"); // NOI18N
        btAgenda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btAgendaActionPerformed(evt);
            }
        });
        jPanel2.add(btAgenda);

        btConfiguracao.setFont(resourceMap.getFont("btConfiguracao.font")); // NOI18N
        btConfiguracao.setIcon(resourceMap.getIcon("btConfiguracao.icon")); // NOI18N
        btConfiguracao.setText(resourceMap.getString("btConfiguracao.text")); // NOI18N
        btConfiguracao.setFocusable(false);
        btConfiguracao.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btConfiguracao.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btConfiguracao.setName("btConfiguracao"); // NOI18N
        btConfiguracao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btConfiguracaoActionPerformed(evt);
            }
        });
        jPanel2.add(btConfiguracao);

        btLinha.setFont(resourceMap.getFont("btLinha.font")); // NOI18N
        btLinha.setIcon(resourceMap.getIcon("btLinha.icon")); // NOI18N
        btLinha.setText(resourceMap.getString("btLinha.text")); // NOI18N
        btLinha.setFocusable(false);
        btLinha.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btLinha.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btLinha.setMaximumSize(new java.awt.Dimension(120, 57));
        btLinha.setMinimumSize(new java.awt.Dimension(120, 57));
        btLinha.setName("btLinha"); // NOI18N
        btLinha.setPreferredSize(new java.awt.Dimension(120, 57));
        btLinha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btLinhaActionPerformed(evt);
            }
        });
        jPanel2.add(btLinha);

        btSigaMe.setFont(resourceMap.getFont("btSigaMe.font")); // NOI18N
        btSigaMe.setIcon(resourceMap.getIcon("btSigaMe.icon")); // NOI18N
        btSigaMe.setText(resourceMap.getString("btSigaMe.text")); // NOI18N
        btSigaMe.setFocusable(false);
        btSigaMe.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btSigaMe.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btSigaMe.setName("btSigaMe"); // NOI18N
        btSigaMe.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSigaMeActionPerformed(evt);
            }
        });
        jPanel2.add(btSigaMe);

        btSms.setFont(resourceMap.getFont("btSms.font")); // NOI18N
        btSms.setIcon(resourceMap.getIcon("btSms.icon")); // NOI18N
        btSms.setText(resourceMap.getString("btSms.text")); // NOI18N
        btSms.setFocusable(false);
        btSms.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btSms.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btSms.setMaximumSize(new java.awt.Dimension(115, 57));
        btSms.setMinimumSize(new java.awt.Dimension(115, 57));
        btSms.setName("btSms"); // NOI18N
        btSms.setPreferredSize(new java.awt.Dimension(115, 57));
        btSms.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSmsActionPerformed(evt);
            }
        });
        jPanel2.add(btSms);

        btSair.setFont(resourceMap.getFont("btSair.font")); // NOI18N
        btSair.setIcon(resourceMap.getIcon("btSair.icon")); // NOI18N
        btSair.setText(resourceMap.getString("btSair.text")); // NOI18N
        btSair.setFocusable(false);
        btSair.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        btSair.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        btSair.setMaximumSize(new java.awt.Dimension(110, 57));
        btSair.setMinimumSize(new java.awt.Dimension(110, 57));
        btSair.setName("btSair"); // NOI18N
        btSair.setPreferredSize(new java.awt.Dimension(110, 57));
        btSair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btSairActionPerformed(evt);
            }
        });
        jPanel2.add(btSair);

        toolBar.add(jPanel2);

        mainPanel.add(toolBar, java.awt.BorderLayout.NORTH);

        panModelo.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panModelo.setMinimumSize(new java.awt.Dimension(700, 600));
        panModelo.setName("panModelo"); // NOI18N

        layPaineis.setBackground(resourceMap.getColor("layPaineis.background")); // NOI18N
        layPaineis.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        layPaineis.setMinimumSize(new java.awt.Dimension(605, 500));
        layPaineis.setName("layPaineis"); // NOI18N
        layPaineis.setPreferredSize(new java.awt.Dimension(605, 400));

        javax.swing.GroupLayout panModeloLayout = new javax.swing.GroupLayout(panModelo);
        panModelo.setLayout(panModeloLayout);
        panModeloLayout.setHorizontalGroup(
            panModeloLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panModeloLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(layPaineis, javax.swing.GroupLayout.DEFAULT_SIZE, 939, Short.MAX_VALUE))
        );
        panModeloLayout.setVerticalGroup(
            panModeloLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panModeloLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(layPaineis, javax.swing.GroupLayout.DEFAULT_SIZE, 549, Short.MAX_VALUE))
        );

        mainPanel.add(panModelo, java.awt.BorderLayout.CENTER);

        menuBar.setName("menuBar"); // NOI18N

        jmAgenda.setText(resourceMap.getString("jmAgenda.text")); // NOI18N
        jmAgenda.setName("jmAgenda"); // NOI18N

        jmAgeIArquivoCsv.setText(resourceMap.getString("jmAgeIArquivoCsv.text")); // NOI18N
        jmAgeIArquivoCsv.setName("jmAgeIArquivoCsv"); // NOI18N
        jmAgeIArquivoCsv.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmAgeIArquivoCsvActionPerformed(evt);
            }
        });

        jmAgeIArqCsvExportar.setText(resourceMap.getString("jmAgeIArqCsvExportar.text")); // NOI18N
        jmAgeIArqCsvExportar.setName("jmAgeIArqCsvExportar"); // NOI18N
        jmAgeIArqCsvExportar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmAgeIArqCsvExportarActionPerformed(evt);
            }
        });
        jmAgeIArquivoCsv.add(jmAgeIArqCsvExportar);

        jmAgeIArqCsvImportar.setText(resourceMap.getString("jmAgeIArqCsvImportar.text")); // NOI18N
        jmAgeIArqCsvImportar.setName("jmAgeIArqCsvImportar"); // NOI18N
        jmAgeIArqCsvImportar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmAgeIArqCsvImportarActionPerformed(evt);
            }
        });
        jmAgeIArquivoCsv.add(jmAgeIArqCsvImportar);

        jmAgenda.add(jmAgeIArquivoCsv);

        jmAgeICadastro.setText(resourceMap.getString("jmAgeICadastro.text")); // NOI18N
        jmAgeICadastro.setName("jmAgeICadastro"); // NOI18N
        jmAgeICadastro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmAgeICadastroActionPerformed(evt);
            }
        });
        jmAgenda.add(jmAgeICadastro);

        jmAgeILista.setText(resourceMap.getString("jmAgeILista.text")); // NOI18N
        jmAgeILista.setName("jmAgeILista"); // NOI18N
        jmAgeILista.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmAgeIListaActionPerformed(evt);
            }
        });
        jmAgenda.add(jmAgeILista);

        jSeparator2.setName("jSeparator2"); // NOI18N
        jmAgenda.add(jSeparator2);

        jmAgeILimpar.setText(resourceMap.getString("jmAgeILimpar.text")); // NOI18N
        jmAgeILimpar.setName("jmAgeILimpar"); // NOI18N
        jmAgeILimpar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmAgeILimparActionPerformed(evt);
            }
        });
        jmAgenda.add(jmAgeILimpar);

        menuBar.add(jmAgenda);

        jmArquivo.setText(resourceMap.getString("jmArquivo.text")); // NOI18N
        jmArquivo.setName("jmArquivo"); // NOI18N

        jmArqICarregar.setText(resourceMap.getString("jmArqICarregar.text")); // NOI18N
        jmArqICarregar.setName("jmArqICarregar"); // NOI18N
        jmArqICarregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmArqICarregarActionPerformed(evt);
            }
        });
        jmArquivo.add(jmArqICarregar);

        jmArqISalvar.setText(resourceMap.getString("jmArqISalvar.text")); // NOI18N
        jmArqISalvar.setName("jmArqISalvar"); // NOI18N
        jmArqISalvar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmArqISalvarActionPerformed(evt);
            }
        });
        jmArquivo.add(jmArqISalvar);

        jSeparator1.setName("jSeparator1"); // NOI18N
        jmArquivo.add(jSeparator1);

        // Alt+F4 on the exit item goes through the same confirmation as the exit button and the
        // window close.
        jmArqISair.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.ALT_MASK));
        jmArqISair.setText(resourceMap.getString("jmArqISair.text")); // NOI18N
        jmArqISair.setName("jmArqISair"); // NOI18N
        jmArqISair.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmArqISairActionPerformed(evt);
            }
        });
        jmArquivo.add(jmArqISair);

        menuBar.add(jmArquivo);

        jmConexao.setText(resourceMap.getString("jmConexao.text")); // NOI18N
        jmConexao.setName("jmConexao"); // NOI18N

        jmConeIConectar.setText(resourceMap.getString("jmConeIConectar.text")); // NOI18N
        jmConeIConectar.setName("jmConeIConectar"); // NOI18N
        jmConeIConectar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmConeIConectarActionPerformed(evt);
            }
        });
        jmConexao.add(jmConeIConectar);

        jmConeIDesconectar.setText(resourceMap.getString("jmConeIDesconectar.text")); // NOI18N
        jmConeIDesconectar.setName("jmConeIDesconectar"); // NOI18N
        jmConeIDesconectar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmConeIDesconectarActionPerformed(evt);
            }
        });
        jmConexao.add(jmConeIDesconectar);

        menuBar.add(jmConexao);

        jmConfiguracao.setText(resourceMap.getString("jmConfiguracao.text")); // NOI18N
        jmConfiguracao.setName("jmConfiguracao"); // NOI18N

        jmConfIInformacoes.setText(resourceMap.getString("jmConfIInformacoes.text")); // NOI18N
        jmConfIInformacoes.setName("jmConfIInformacoes"); // NOI18N
        jmConfIInformacoes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmConfIInformacoesActionPerformed(evt);
            }
        });
        jmConfiguracao.add(jmConfIInformacoes);

        jmConfIPin.setText(resourceMap.getString("jmConfIPin.text")); // NOI18N
        jmConfIPin.setName("jmConfIPin"); // NOI18N
        jmConfIPin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmConfIPinActionPerformed(evt);
            }
        });
        jmConfiguracao.add(jmConfIPin);

        jSeparator3.setName("jSeparator3"); // NOI18N
        jmConfiguracao.add(jSeparator3);

        jmMedidorSinal.setForeground(resourceMap.getColor("jmMedidorSinal.foreground")); // NOI18N
        jmMedidorSinal.setText(resourceMap.getString("jmMedidorSinal.text")); // NOI18N
        jmMedidorSinal.setName("jmMedidorSinal"); // NOI18N
        jmMedidorSinal.setPreferredSize(new java.awt.Dimension(97, 19));
        jmMedidorSinal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmMedidorSinalActionPerformed(evt);
            }
        });
        jmConfiguracao.add(jmMedidorSinal);

        jmConfIReset.setText(resourceMap.getString("jmConfIReset.text")); // NOI18N
        jmConfIReset.setName("jmConfIReset"); // NOI18N
        jmConfIReset.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmConfIResetActionPerformed(evt);
            }
        });
        jmConfiguracao.add(jmConfIReset);

        jmConfISenha.setText(resourceMap.getString("jmConfISenha.text")); // NOI18N
        jmConfISenha.setName("jmConfISenha"); // NOI18N
        jmConfISenha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmConfISenhaActionPerformed(evt);
            }
        });
        jmConfiguracao.add(jmConfISenha);

        menuBar.add(jmConfiguracao);

        jmLinha.setText(resourceMap.getString("jmLinha.text")); // NOI18N
        jmLinha.setName("jmLinha"); // NOI18N

        jmLinIInformacoes.setText(resourceMap.getString("jmLinIInformacoes.text")); // NOI18N
        jmLinIInformacoes.setName("jmLinIInformacoes"); // NOI18N
        jmLinIInformacoes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmLinIInformacoesActionPerformed(evt);
            }
        });
        jmLinha.add(jmLinIInformacoes);

        jmLinILigacao.setText(resourceMap.getString("jmLinILigacao.text")); // NOI18N
        jmLinILigacao.setName("jmLinILigacao"); // NOI18N

        jmLinILigEntRec.setText(resourceMap.getString("jmLinILigEntRec.text")); // NOI18N
        jmLinILigEntRec.setName("jmLinILigEntRec"); // NOI18N
        jmLinILigEntRec.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmLinILigEntRecActionPerformed(evt);
            }
        });
        jmLinILigacao.add(jmLinILigEntRec);

        jmLinILigSaiRea.setText(resourceMap.getString("jmLinILigSaiRea.text")); // NOI18N
        jmLinILigSaiRea.setName("jmLinILigSaiRea"); // NOI18N
        jmLinILigSaiRea.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmLinILigSaiReaActionPerformed(evt);
            }
        });
        jmLinILigacao.add(jmLinILigSaiRea);

        jmLinha.add(jmLinILigacao);

        menuBar.add(jmLinha);

        jmSms.setText(resourceMap.getString("jmSms.text")); // NOI18N
        jmSms.setName("jmSms"); // NOI18N

        jmSmIEnviarMensagem.setText(resourceMap.getString("jmSmIEnviarMensagem.text")); // NOI18N
        jmSmIEnviarMensagem.setName("jmSmIEnviarMensagem"); // NOI18N
        jmSmIEnviarMensagem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmSmIEnviarMensagemActionPerformed(evt);
            }
        });
        jmSms.add(jmSmIEnviarMensagem);

        jmSmICaixaEntrada.setText(resourceMap.getString("jmSmICaixaEntrada.text")); // NOI18N
        jmSmICaixaEntrada.setName("jmSmICaixaEntrada"); // NOI18N
        jmSmICaixaEntrada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmSmICaixaEntradaActionPerformed(evt);
            }
        });
        jmSms.add(jmSmICaixaEntrada);

        menuBar.add(jmSms);

        jmAjuda.setText(resourceMap.getString("jmAjuda.text")); // NOI18N
        jmAjuda.setName("jmAjuda"); // NOI18N

        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(br.com.sytevex.softcell.SoftCellApp.class).getContext().getActionMap(SoftCellView.class, this);
        // The about item takes the @Action showAboutBox from the action map. The text and tooltip
        // set afterwards replace the ones the action would supply.
        jmAjuISobre.setAction(actionMap.get("showAboutBox")); // NOI18N
        jmAjuISobre.setText(resourceMap.getString("jmAjuISobre.text")); // NOI18N
        jmAjuISobre.setToolTipText(resourceMap.getString("jmAjuISobre.toolTipText")); // NOI18N
        jmAjuISobre.setName("jmAjuISobre"); // NOI18N
        jmAjuda.add(jmAjuISobre);

        menuBar.add(jmAjuda);

        statusPanel.setName("statusPanel"); // NOI18N

        statusPanelSeparator.setName("statusPanelSeparator"); // NOI18N

        panStatusTotal.setName("panStatusTotal"); // NOI18N
        panStatusTotal.setLayout(new java.awt.BorderLayout());

        panStatusProgresso.setName("panStatusProgresso"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N
        panStatusProgresso.add(statusAnimationLabel);

        panStatusTotal.add(panStatusProgresso, java.awt.BorderLayout.EAST);

        panStatusDbm.setMinimumSize(new java.awt.Dimension(206, 14));
        panStatusDbm.setName("panStatusDbm"); // NOI18N

        lblSinal.setText(resourceMap.getString("lblSinal.text")); // NOI18N
        lblSinal.setName("lblSinal"); // NOI18N

        pbDbm.setName("pbDbm"); // NOI18N

        lblDbm.setText(resourceMap.getString("lblDbm.text")); // NOI18N
        lblDbm.setName("lblDbm"); // NOI18N

        javax.swing.GroupLayout panStatusDbmLayout = new javax.swing.GroupLayout(panStatusDbm);
        panStatusDbm.setLayout(panStatusDbmLayout);
        // The signal label, bar and value sit on the left of the status bar, since panStatusDbm is
        // added to the west. The leading gap pushes them to the right edge of their own panel.
        panStatusDbmLayout.setHorizontalGroup(
            panStatusDbmLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panStatusDbmLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(lblSinal)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pbDbm, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblDbm))
        );
        panStatusDbmLayout.setVerticalGroup(
            panStatusDbmLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panStatusDbmLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(lblSinal)
                .addComponent(pbDbm, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(lblDbm))
        );

        panStatusTotal.add(panStatusDbm, java.awt.BorderLayout.WEST);

        panStatusMensagem.setName("panStatusMensagem"); // NOI18N
        panStatusMensagem.setPreferredSize(new java.awt.Dimension(283, 25));

        statusMessageLabel.setFont(resourceMap.getFont("statusMessageLabel.font")); // NOI18N
        statusMessageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        javax.swing.GroupLayout panStatusMensagemLayout = new javax.swing.GroupLayout(panStatusMensagem);
        panStatusMensagem.setLayout(panStatusMensagemLayout);
        panStatusMensagemLayout.setHorizontalGroup(
            panStatusMensagemLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panStatusMensagemLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 254, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(19, Short.MAX_VALUE))
        );
        panStatusMensagemLayout.setVerticalGroup(
            panStatusMensagemLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panStatusMensagemLayout.createSequentialGroup()
                .addComponent(statusMessageLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panStatusTotal.add(panStatusMensagem, java.awt.BorderLayout.CENTER);

        progressBar.setName("progressBar"); // NOI18N

        lbExecucao.setText(resourceMap.getString("lbExecucao.text")); // NOI18N
        lbExecucao.setName("lbExecucao"); // NOI18N

        javax.swing.GroupLayout statusPanelLayout = new javax.swing.GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        // The separator spans the full width on top. Below it, after an 8-pixel gap, comes a row
        // with the status group on the left and the execution label and progress bar pushed to the
        // right.
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(panStatusTotal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 167, Short.MAX_VALUE)
                .addComponent(lbExecucao)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(statusPanelSeparator, javax.swing.GroupLayout.DEFAULT_SIZE, 951, Short.MAX_VALUE)
        );
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(statusPanelSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(8, 8, 8)
                .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(panStatusTotal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addComponent(lbExecucao)
                        .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
        setToolBar(toolBar);
    }

    private void btConectarActionPerformed(java.awt.event.ActionEvent evt) {
        // The button text decides the action. "Conectar" opens the port panel. Any other text asks
        // for confirmation and closes the connection with option 0 only when the confirmation
        // returns YES_OPTION.
        if(btConectar.getText().equals("Conectar")) {
            setMostrarPainelLayer("porta");
            panConexaoPorta.setPreencherListaPortas(1);
            panConexaoPorta.setIniciarPanConexaoPorta();
        } else {
            int selecionado = classeTela.setConfirmarInformacoes("Deseja fechar a conex\u00e3o ?");
            if (selecionado == JOptionPane.YES_OPTION) {
                // The title goes back to the base text before closing, because the disconnect path
                // here does not wait for the close reply.
                getFrame().setTitle("SoftCell - Software de Configura\u00e7\u00e3o ITCell");
                setFecharComunicacao(0);
           }
        }
    }

    /**
     * Exits only on YES. Option 1 queues the closing command for the mode the device is in, and
     * System.exit follows straight away.
     */
    private void btSairActionPerformed(java.awt.event.ActionEvent evt) {
        int selecionado = classeTela.setConfirmarInformacoes("Deseja fechar o software ?");

        if (selecionado == JOptionPane.YES_OPTION) {
            setFecharComunicacao(1);
            System.exit(0);
        }
    }

    private void jmArqISairActionPerformed(java.awt.event.ActionEvent evt) {
        btSairActionPerformed(null);
    }

    /**
     * The toolbar agenda button opens the list tab, the same one as the agenda list menu item.
     */
    private void btAgendaActionPerformed(java.awt.event.ActionEvent evt) {
        setPanAgenda(4);
    }

    private void btConfiguracaoActionPerformed(java.awt.event.ActionEvent evt) {
        setPanConfiguracao(0);
    }

    private void btLinhaActionPerformed(java.awt.event.ActionEvent evt) {
        setPanLinha(0);
    }

    private void btSmsActionPerformed(java.awt.event.ActionEvent evt) {
        setPanSms(0);
    }

    private void jmAgeIArqCsvExportarActionPerformed(java.awt.event.ActionEvent evt) {
        setPanAgenda(1);
    }

    private void jmAgeIArqCsvImportarActionPerformed(java.awt.event.ActionEvent evt) {
        setPanAgenda(2);
    }

    private void jmAgeICadastroActionPerformed(java.awt.event.ActionEvent evt) {
        setPanAgenda(3);
    }

    private void jmAgeIListaActionPerformed(java.awt.event.ActionEvent evt) {
        setPanAgenda(4);
    }

    private void jmAgeILimparActionPerformed(java.awt.event.ActionEvent evt) {
        setPanAgenda(5);
    }

    private void jmArqICarregarActionPerformed(java.awt.event.ActionEvent evt) {
        // The progress total is 18 plus the number of agenda entries, so 10 entries give 28 steps.
        // The loader thread starts only when getImportarJanela returns true. It starts before the
        // progress window is shown, so the work is already under way even if showing the window
        // blocks.
        progresso = new FrmProgress(this);
        progresso.setValorTotal(18+classeMiddleware.getClasseListas().getAgendaEquipTotal());
        
        ClasseArquivo classeArquivo = new ClasseArquivo(progresso);
        
        if(classeArquivo.getImportarJanela(this)) {
            Thread thread = new Thread(classeArquivo);
            
            thread.start();
            progresso.setVisible(true);            
        }        
    }

    private void jmArqISalvarActionPerformed(java.awt.event.ActionEvent evt) {
        // Saving uses a fixed progress total of 100 and the same order: the thread starts first,
        // then the window is shown.
        progresso = new FrmProgress(this);
        progresso.setValorTotal(100L);
        ClasseArquivo classeArquivo = new ClasseArquivo(progresso);
        if(classeArquivo.setExportarJanela(this)) {
            
            Thread thread = new Thread (classeArquivo);
           
            thread.start();
            progresso.setVisible(true);
        }
         
    }

    private void jmConeIConectarActionPerformed(java.awt.event.ActionEvent evt) {
        btConectarActionPerformed(null);
    }

    private void jmConeIDesconectarActionPerformed(java.awt.event.ActionEvent evt) {
        // Unlike the toolbar button, this item closes without confirmation and leaves the title as
        // it is. The base title comes back when the close reply reaches setSerialMensagem.
        setFecharComunicacao(0);
    }

    private void jmConfIInformacoesActionPerformed(java.awt.event.ActionEvent evt) {
        setPanConfiguracao(0);
    }

    private void jmConfIPinActionPerformed(java.awt.event.ActionEvent evt) {
        setPanConfiguracao(1);
    }

    private void jmConfISenhaActionPerformed(java.awt.event.ActionEvent evt) {
        setPanConfiguracao(2);
    }

    private void jmConfIResetActionPerformed(java.awt.event.ActionEvent evt) {
        setPanConfiguracao(3);
    }

    private void jmLinIInformacoesActionPerformed(java.awt.event.ActionEvent evt) {
        setPanLinha(0);
    }

    private void jmLinILigEntRecActionPerformed(java.awt.event.ActionEvent evt) {
        setPanLinha(1);
    }

    private void jmLinILigSaiReaActionPerformed(java.awt.event.ActionEvent evt) {
        setPanLinha(2);
    }

    private void jmSmIEnviarMensagemActionPerformed(java.awt.event.ActionEvent evt) {
        setPanSms(0);
    }

    private void jmSmICaixaEntradaActionPerformed(java.awt.event.ActionEvent evt) {
        setPanSms(1);
    }

    private void jmAjuIManualActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void jmAgeIArquivoCsvActionPerformed(java.awt.event.ActionEvent evt) {
        setPanAgenda(0);
    }

    private void jmMedidorSinalActionPerformed(java.awt.event.ActionEvent evt) {
        JFrame mainFrame = SoftCellApp.getApplication().getMainFrame();
        String strEquipamento = " - ";
        if (isFlaConectado()) {
            strEquipamento = classeItCell.getStrTitulo();
        }
        
        // Setting the meter flag first stops the background poll loop, so it does not compete with
        // the meter dialog. The status dBm panel is hidden only around the show call, which
        // returns once the modal dialog has closed; a new poll then replaces the old one.
        setMedidorAtivo(true);
        medidorSinal = new JdMedidorSinal(this, true);        
        panStatusDbm.setVisible(false);
        SoftCellApp.getApplication().show(medidorSinal);
        panStatusDbm.setVisible(true);
        if (isFlaConectado()) {
            // The poll restarts only if the device is still connected after the dialog closes,
            // because the loop would exit at once otherwise.
            setThreadDbm(0);
        }
    }

    private void btSigaMeActionPerformed(java.awt.event.ActionEvent evt) {
            // Shows the siga-me panel without picking a tab.
            setMostrarPainelLayer("sigame");
        
    }
     
    private javax.swing.JButton btAgenda;
    private javax.swing.JButton btConectar;
    private javax.swing.JButton btConfiguracao;
    private javax.swing.JButton btLinha;
    private javax.swing.JButton btSair;
    private javax.swing.JButton btSigaMe;
    private javax.swing.JButton btSms;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JPopupMenu.Separator jSeparator2;
    private javax.swing.JPopupMenu.Separator jSeparator3;
    private javax.swing.JMenuItem jmAgeIArqCsvExportar;
    private javax.swing.JMenuItem jmAgeIArqCsvImportar;
    private javax.swing.JMenu jmAgeIArquivoCsv;
    private javax.swing.JMenuItem jmAgeICadastro;
    private javax.swing.JMenuItem jmAgeILimpar;
    private javax.swing.JMenuItem jmAgeILista;
    private javax.swing.JMenu jmAgenda;
    private javax.swing.JMenuItem jmArqICarregar;
    private javax.swing.JMenuItem jmArqISalvar;
    private javax.swing.JMenu jmArquivo;
    private javax.swing.JMenuItem jmConeIConectar;
    private javax.swing.JMenuItem jmConeIDesconectar;
    private javax.swing.JMenuItem jmConfIInformacoes;
    private javax.swing.JMenuItem jmConfIPin;
    private javax.swing.JMenuItem jmConfIReset;
    private javax.swing.JMenuItem jmConfISenha;
    private javax.swing.JMenu jmConfiguracao;
    private javax.swing.JMenuItem jmLinIInformacoes;
    private javax.swing.JMenuItem jmLinILigEntRec;
    private javax.swing.JMenuItem jmLinILigSaiRea;
    private javax.swing.JMenu jmLinILigacao;
    private javax.swing.JMenu jmLinha;
    private javax.swing.JMenuItem jmMedidorSinal;
    private javax.swing.JMenuItem jmSmICaixaEntrada;
    private javax.swing.JMenuItem jmSmIEnviarMensagem;
    private javax.swing.JMenu jmSms;
    private javax.swing.JLayeredPane layPaineis;
    private javax.swing.JLabel lbExecucao;
    private javax.swing.JLabel lblDbm;
    private javax.swing.JLabel lblSinal;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JPanel panModelo;
    private javax.swing.JPanel panStatusDbm;
    private javax.swing.JPanel panStatusMensagem;
    private javax.swing.JPanel panStatusProgresso;
    private javax.swing.JPanel panStatusTotal;
    private javax.swing.JProgressBar pbDbm;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JLabel statusAnimationLabel;
    private javax.swing.JLabel statusMessageLabel;
    private javax.swing.JPanel statusPanel;
    private javax.swing.JToolBar toolBar;

    /**
     * Bounds last given to a panel by setSizePanelLayers; every panel gets the same values.
     */
    private int numWidth = 0;
    private int numHeight = 0;
    private int numX;
    private int numY;
    
    /**
     * Read by the poll thread as well as the Swing thread. Set through setFlaConectado so the line
     * panel stays in step.
     */
    private boolean flaConectado = false;
    
    private ClasseTela classeTela = null;
    private ClasseMiddleware classeMiddleware = null;
    private ClasseTelefone classeTelefone = null;
    private ClasseListas classeListas = null;
    private ClasseItCell classeItCell = null;
    private ClasseComandos classeComandos = null;
    private ClasseComunicacao classeComunicacao = null;
    private ClasseSerial classeSerial = null;
    private ClasseSerialRetorno classeSerialRetorno = null;
    private ClasseDados classeDados = null;
    private ClasseSigaMe classeSigaMe = null;
    private ClasseRamal classeRamal = null;
    private clsUtil classeUtil = null;
            
    
    private PanInicial panInicial = null;
    private PanConexaoPorta panConexaoPorta = null;
    private PanConexaoSenha panConexaoSenha = null;
    private PanConfiguracao panConfiguracao = null;
    private PanLinha panLinha = null;
    private PanAgenda panAgenda = null;
    private PanSms panSms = null;
    private PanSigaMe panSigame = null;
    
    /**
     * volatile so that replacing or clearing it on the Swing thread is seen by the running poll
     * thread, which exits once it is no longer the current poll.
     */
    private volatile Thread dbmThread;    
    private Thread smsThread = null;

    /**
     * Progress form for the most recent file load or save. setPanSms uses its own local form
     * instead.
     */
    private FrmProgress progresso = null;
    
    private ClasseProperties classeProperties = null;
    
    private JdMedidorSinal medidorSinal;
    private JDialog aboutBox;
    
    /**
     * Set while the signal meter dialog is active. The poll loop stops while it is true.
     */
    private boolean medidorAtivo = false;
    private ThisIsMyTask muTask = null;
    
    /**
     * One-shot timer created in the constructor that clears the status label.
     */
    private final Timer messageTimer;
}
