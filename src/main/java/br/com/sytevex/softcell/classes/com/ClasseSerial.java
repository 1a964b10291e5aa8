package br.com.sytevex.softcell.classes.com;

import br.com.sytevex.softcell.classes.ClasseMiddleware;
import br.com.sytevex.softcell.util.FrmProgress;
import br.com.sytevex.softcell.util.HexaUtil;
import br.com.sytevex.softcell.util.clsUtil;

import gnu.io.CommPort;
import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.TooManyListenersException;
import java.util.Vector;

import static br.com.sytevex.softcell.classes.com.ClasseComunicacao.FORMATO_HEXA;
import static br.com.sytevex.softcell.classes.com.ClasseComunicacao.FORMATO_STRING_PARA_BYTE;
import static br.com.sytevex.softcell.classes.com.ClasseComunicacao.FORMATO_BYTE;
import static br.com.sytevex.softcell.util.SoftCellConstants.*;

public class ClasseSerial extends Observable implements Runnable,SerialPortEventListener  {
	private String 									strPort = "COM1"; 
	private SerialPort 								serialPort = null;
	private InputStream 							in = null;
	private OutputStream 							out = null;
	private FrmProgress 							progresso = null;
	private ClasseComunicacao						classeComunicacao 	= null;
	private ClasseMiddleware						classeMiddleware  	= null;
	private ClasseSerialRetorno						classeSerialRetorno = null;
	private Thread 									threadLeitura; 
	private Thread									threadSenha;
	private Vector 									strPortas;
	
	private boolean 								flaConnect		= false;
	private boolean 								flaClosed		= true;
	private boolean 								flaReceived		= false;
	private boolean 								flaReceivedStop	= false;
	private boolean									flaExecucao		= false; 
	
	private byte [] 								dadosEnviados = null;
	private int 		 							numBaudRate		 	= 9600;
	private int										numOperacaoTela 	= 0;
	private int 									numAtual 		= 1;
	private boolean									runOnce				= true;
		
	
	
	/**
	 * Inicia os objetos obseravdores e inicia os objetos de serial
	 * 
	 * @param obs
	 */
	@SuppressWarnings("unchecked")
	public ClasseSerial(Observer obs){
		//sinaliza o JProgress para que esse possa visualizar o número que é setado aqui
		progresso =( FrmProgress) obs;
		// obs must be a FrmProgress; the cast above fails for any other Observer.
		addObserver(obs);//obs do tipo Observer
	}
	
	/**
	 * Altera o observador da tela caso necessário
	 * @param obs
	 */
	@SuppressWarnings("unchecked")
	public void setClasseSerialObserver(Observer obs){
		progresso = (FrmProgress) obs;
		addObserver(obs);
		classeSerialRetorno = new ClasseSerialRetorno();
	}
	
	/**
	 * Recupera o observador da tela
	 * @return progresso
	 */
	public FrmProgress getClasseSerialObserver(){
		return progresso;
	}
	
	/**
	 * Método que notifica o observer do progresso
	 * @param i
	 */
	public void setValor(int i){ 
		setChanged();
		notifyObservers(new Integer(i));
	}
	
	/**
	 * Método que notifica o observer do titulo
	 * @param texto
	 */
	public void setTitulo(String texto){ 
		setChanged();
		notifyObservers(new String(texto));
	}
	
	/**
	 * Fechar a tela de progresso
	 */
	public void Fechar() {
   		setChanged();
		notifyObservers(new Boolean(true));
    }
	
		
	/**
	 * Leaves progresso and classeSerialRetorno null. The observer and reply buffer must be set
	 * before any method that uses them.
	 */
	public ClasseSerial (ClasseComunicacao comuni){
		classeComunicacao =comuni;
	} 
	
	/**
	 * Recupera a classe do Middleware;
	 * @return classeMiddleware
	 */
	public ClasseMiddleware getClasseMiddleware() {
		return classeMiddleware;
	}
	
	/**
	 * Altera a ClasseMiddleware
	 * @param classeMiddleware
	 */
	public void setClasseMiddleware(ClasseMiddleware classeMiddleware) {
		this.classeMiddleware = classeMiddleware;
		// Replaces the reply buffer with a new empty one. Anyone still holding the old
		// ClasseSerialRetorno no longer sees incoming bytes.
		classeSerialRetorno	= new ClasseSerialRetorno();
	}
	
	/**
	 * Recupera a classeComunicacao
	 * @return
	 */
	public ClasseComunicacao getClasseComunicacao() {
		return classeComunicacao;
	}
	
	/**
	 * Altera a classeComunicacao
	 */
	public void setClasseComunicacao(ClasseComunicacao classeComunicacao) {
		this.classeComunicacao = classeComunicacao;
		classeSerialRetorno	= new ClasseSerialRetorno();
	}
	
	/**
	 * Recupera classeSerialRetorno
	 * @return classeSerialRetorno
	 */
	public ClasseSerialRetorno getClasseSerialRetorno() {
		return classeSerialRetorno;
	}
	
	/**
	 * Setando o classeSerialRetorno
	 * @param classeSerialRetorno
	 */
	public void setClasseSerialRetorno(ClasseSerialRetorno classeSerialRetorno) {
		this.classeSerialRetorno = classeSerialRetorno;
	}
	
	
	/**
	 * Recupera a porta de conexão que esta fechada .
	 * 
	 * @return A porta de conexão da maquina
	 */
	public String getPort() {
		return strPort;
	}

	/**
	 * Informa a porta de conexão que está fechada.
	 *
	 * @param strPorta 
	 */
	public  void setPort(String strPorta){
		strPort = strPorta;
	}

	/**
	 * Fecha a conexão com a porta.
	 * 
	 * @return Se o valor é fechado
	 */
	public boolean setClosePort() {
		
		// Stays false while closing. Both the normal path and the exception path end with it set
		// to true, so this method returns true.
		setFlaClosed(false);
		try{
			if (in != null) {
				in.close();
				in = null;
				System.out.println("in.close");
			}
			if (out != null) {
				out.close();
				out = null;  
				System.out.println("out.close");
			}
			if (serialPort != null) {
				// Removes the listener before closing so serialEvent is no longer invoked for this
				// port.
				serialPort.removeEventListener();
				serialPort.disableReceiveFraming(); 
				serialPort.close();
				serialPort = null; 
				System.out.println("serialPort.close");
			}
			
			setFlaConnect(false);
			setFlaClosed(true);
			
			}catch (Exception e) {
				e.printStackTrace();
				setFlaClosed(true);
				setFlaConnect(false);
			}
			
		return isFlaClosed();
	} 

	
	/**
	 * Verifica se houve conexão.
	 * 
	 * @return A resposta da conexão
	 */ 
	public boolean isFlaConnect() {
		return flaConnect;
	}

	/**
	 * Setta a linha que está conectada.
	 *
	 * @param flaConnect Conexão
	 */
	public void setFlaConnect(boolean flaConnect) {
		this.flaConnect = flaConnect;
	}
	
	
	/**
	 * Verifica se a conexão foi fechada.
	 * 
	 * @return Se a conexão foi fechada
	 */
	public boolean isFlaClosed() {
		return flaClosed;
	}

	/**
	 * Setta a linha como fechado.
	 *
	 * @param flaClosed Conexão fechada
	 */
	public void setFlaClosed(boolean flaClosed) {
		this.flaClosed = flaClosed;
	}

	/**
	 * Recupera a lista de portas encontradas.
	 * 
	 * @return Lista de portas
	 */
	public Vector getListPortsEncontradas() {
		return strPortas;
	}
	
	/**
	 * Recupera uma lista de portas conectadas a maquina.
	 * 
	 * @return Lista de portas
	 */
	public  synchronized Vector getListPorts() {		
		Enumeration listaDePortas;
		CommPortIdentifier ips = null;
		long inicio				= System.currentTimeMillis();
		
		System.out.println("inicio:"+ (System.currentTimeMillis() - inicio));
		System.out.println("listaPOrtas");
		listaDePortas = CommPortIdentifier.getPortIdentifiers();
		
		int					qtdPortas		= 0;
		System.out.println("Depois getports1:"+ (System.currentTimeMillis() - inicio));
				
		// The serial ports are counted first, for the progress total.
		while (listaDePortas.hasMoreElements()) {
			if (((CommPortIdentifier) listaDePortas.nextElement()).getPortType() == CommPortIdentifier.PORT_SERIAL) {
				qtdPortas++;
			}
		}
		System.out.println("Apos enumeracao:"+ (System.currentTimeMillis() - inicio));
		// An Enumeration can be walked only once, so a fresh one is taken for the loop.
		listaDePortas = CommPortIdentifier.getPortIdentifiers();
		System.out.println("Apos lista de portas"+ (System.currentTimeMillis() - inicio));
		strPortas 	= new Vector<String>(); 
		// A local counter; the numAtual field used by the check and receive loops is left
		// untouched.
		int numAtual 	= 1;
		getClasseSerialObserver().setTitulo("Identificando as portas do computador...");
		// The value starts at 1 and rises once for each serial port.
		getClasseSerialObserver().setValorTotal(qtdPortas + 1);
		try { 
			if(getClasseSerialObserver().getCancelou()){
				Fechar();
				return strPortas;
			}
			setValor(numAtual);
			while (listaDePortas.hasMoreElements()) {
				// Cancel is checked before each port; a cancelled scan returns the ports found so
				// far.
				if(getClasseSerialObserver().getCancelou()){
					Fechar();
					return strPortas;
				}
				ips = (CommPortIdentifier) listaDePortas.nextElement();
				System.out.println("Porta tipo:"+ips.getPortType() +" nome:"+ ips.getName());
				System.out.println("POrta aberta:"+ (System.currentTimeMillis() - inicio));
				
				// Only serial ports are listed and advance the progress value.
				if (ips.getPortType() == CommPortIdentifier.PORT_SERIAL) {
					
					String strPorta = ips.getName();
						
						if(!strPorta.isEmpty()){
							strPortas.addElement(strPorta);
						}
					numAtual++;
					setValor(numAtual);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			Fechar();
		}
		Fechar();
		System.out.println("Antes do return:"+ (System.currentTimeMillis() - inicio));
		return strPortas;
	}
	
	
	/**
	 * Verifica a senha do usuário e se tiver retorno ok
	 * 
	 */
	public void getCheckSenha() {
		boolean flaTestSenha = false;
		int cont = 0;
	    
		numAtual = 1;
		try { 
			// Polls at most twice, 2 ms apart. It succeeds as soon as the completion flag is set
			// or any reply byte has arrived.
			while( cont < 2) {
				if (isFlaReceivedStop()) {
					flaTestSenha = true;
					break;
				}
				if(getStringBufferRetornoDadosSenha().length() != 0) {
					flaTestSenha = true;
					break;
				}
				else{
					cont++;
					System.out.println("check-senha-cont: "+cont);
					setValor(numAtual);
					numAtual++;	
					setNumDelayMs(2);	
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Fechar();
		}
		
		// dadosEnviados holds the last sent message, so setSendMessage must have run before this.
		// If it is null, this line throws.
		if(!flaTestSenha && (dadosEnviados.length > 2)) {
			Fechar();
		}
		
	}
	
	
	/**
	 * Seta a porta de conexão com a lista de portas do windows
	 * 
	 * @param portName porta a conectar 
	 */ 
	public boolean setConnectPort (String portName) {
		
		setFlaConnect(false);
		CommPortIdentifier portIdentifier = null;
		
		try {
			System.out.println("nome: " + portName + ":");
			portIdentifier = CommPortIdentifier.getPortIdentifier(portName);
		} catch (NoSuchPortException ex) {
			ex.printStackTrace();
			return isFlaConnect();
		}
		
		// A port already owned elsewhere is left alone and the method returns false.
		if (portIdentifier.isCurrentlyOwned()) {
			System.out.println("Error: Port is currently in use");
		} else {
			CommPort commPort = null;
			try {
				// Waits up to 500 ms for the port to become free; it is opened as 8 data bits, 1
				// stop bit, no parity and no flow control.
				commPort = portIdentifier.open(this.getClass().getName(), 500);
				System.out.println("comPort" + this.getClass().getName());
			} catch (PortInUseException ex) {
				ex.printStackTrace();
				
				return isFlaConnect();
			}

			if (commPort instanceof SerialPort) {
				serialPort = (SerialPort) commPort;
				try {
					
					serialPort.setSerialPortParams( getNumBaudRate(), SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
			        serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
							        
				} catch (UnsupportedCommOperationException ex) {
								// A rate or setting that the port rejects leaves it free for the next try.
								serialPort.close();
								serialPort = null;
								return isFlaConnect();
				}

				try {
					in = serialPort.getInputStream();
					out = serialPort.getOutputStream();
					try {
						serialPort.addEventListener(this);
					} catch(TooManyListenersException ex) {
						return isFlaConnect();
					}
					
					serialPort.notifyOnDataAvailable(true);
					
					// The thread runs run(), which does nothing unless setNumOperacaoTela has
					// armed flaExecucao.
					threadLeitura  = new Thread(this);
					threadLeitura.setPriority(Thread.MAX_PRIORITY );
					threadLeitura.start(); 
					
					// Flags are set only after streams, listener and thread are all in place;
					// every earlier failure returns false.
					setFlaConnect(true);
					setFlaClosed(false);
					setPort(portName);
				} catch (IOException ex) {
					ex.printStackTrace();
					return isFlaConnect();
				}

			} else {
				return isFlaConnect();
			}
		}
		return isFlaConnect();
	} 
	
	
	
	/**
	 * Seta a velocidade da conexão.
	 * 
	 * @param baudrate Velocidade da conexão
	 */
	public  void setNumBaudRate (int baudrate) {
		numBaudRate  = baudrate;
	} 
	
	
	/**
	 * Recupera a velocidade da conexão.
	 * 
	 * @return Velocidade
	 */
	public int getNumBaudRate () {
		return numBaudRate;
	} 
	
	
	/**
	 * Recupera o numOperacaoTela.
	 *
	 *@return numOperacaoTela
	 */
	public int getNumOperacaoTela() {
		return numOperacaoTela;
	}

	/**
	 * Altera o numOperacaoTela.
	 * 1 para listar porta
	 * @param numOperacaoTela altera o numOperacaoTela
	 */
	public void setNumOperacaoTela(int numOperacaoTela) {
		this.numOperacaoTela 	= numOperacaoTela;
		// Setting an operation also arms run() to perform it.
		setFlaExecucao(true);
	}
	
	/**
	 * Recupera a flaExecucao
	 *@return flaExecucao 
	 */
	public boolean isFlaExecucao() {
		return flaExecucao;
	}

	/**
	 * Altera a flaExecucao
	 *@param flaExecucao
	 */
	public void setFlaExecucao(boolean flaExecucao) {
		this.flaExecucao = flaExecucao;
	}

	/**
	 * Metodo que controla o fluxo de acordo com numOperacaoTela
	 */
	public void run() {
		try { 
			// Each armed request is handled once and then disarmed; operation 1 lists ports,
			// operation 2 only disarms.
			if(isFlaExecucao()){
				if (getNumOperacaoTela() == 1) {
					getListPorts();
					setFlaExecucao(false);
				}
				if (getNumOperacaoTela() == OPERACAO_INICIO_LOGIN) {
					setFlaExecucao(false);
				}
			}
		} catch (Exception exn) {
		   exn.printStackTrace();
		}
	}
	
	
	/**
	 * Limpa a entrada e saída de dados
	 */
	public void setLimpaDados(){
		setLimpaEntrada();
		setLimpaSaida();
		
	}
	
	/**
	 * Limpa o conteudo da entrada
	 */
	public void setLimpaEntrada(){
		classeSerialRetorno.setStrBfRetornoIniciar();
	}
	
	/**
	 * Limpa o conteudo da saida
	 */
	public void setLimpaSaida(){
		try {
			out.flush();
		} catch (Exception e) {}		
	}
	
	/**
	 * Seta tempo de sleep em milisegundos 
	 */
	public void setNumDelayMs(int tempo){
		try {
			// An interrupt is swallowed, so the sleep may end early without notice.
			Thread.sleep(tempo);
		} catch (Exception e) {}
	}
	
	/**
	 * Seta tempo de sleep em segundos 
	 */
	public void setNumDelayS(int tempo){
		try {
			// tempo is in seconds; tempo * 1000 overflows int above 2147483.
			Thread.sleep(tempo * 1000);
		} catch (Exception e) {}	

	}
	
	public StringBuffer getStringBufferRetorno(int tamanho){
		return getStringBufferRetorno(tamanho,1000);
	}
	
	
	public StringBuffer getStringBufferRetornoDados(int tamanho){
		return getStringBufferRetorno( tamanho,5000);
	}
	
	public StringBuffer getStringBufferRetornoDadosSenha(){
		// Returns the live buffer; later bytes keep appending to the same object.
		return getClasseSerialRetorno().getStrBfRetorno();
	}
	
	
	public StringBuffer getStringBufferRetorno2(int tamanho,int tOut){
		
		long time = System.currentTimeMillis();
		
		do{
			// A reply is accepted only when it is long enough and the event handler has finished
			// reading. After tOut ms it returns a new empty buffer, not the partial one.
			if (getClasseSerialRetorno().getNumCaracteres() >= tamanho && !isFlaReceived()){
				return getClasseSerialRetorno().getStrBfRetorno();
			}
			setNumDelayMs(2);			
		}while((System.currentTimeMillis() - time) <= tOut);
			System.out.println("Estouro de timeOut getStringBufferRetorno."+tOut+" Milisecs ");		
		
	return new StringBuffer();
	}
	
	/**
	 * Seta a via de retorno dos dados
	 * @param tamanho
	 * @param tOut
	 * @return
	 */
	public StringBuffer getStringBufferRetorno(int tamanho,int tOut){
		
		long timeout2 = 400;
		
		//Para 3G
		if(classeMiddleware.getClasseItCell().isFlaInterface3G_11()){
			
			timeout2 = 3000;
		}
		
		long timeBegin = System.currentTimeMillis();
		long tempoLeituraBuffer = 0;
		int bufferSize=0;int bufferSize2;
		    
		boolean continue_condition=true;
		// Waits while the buffer keeps growing between two reads 2 ms apart. Once a read shows no
		// growth, it stops if more than timeout2 ms have passed since the start. That is 400 ms,
		// or 3000 ms for 3G. Either way the live buffer is returned, complete or not.
		while (continue_condition){	
			// tamanho counts hex characters, not bytes, because serialEvent stores each byte as
			// two digits. A 5-byte reply reaches tamanho 10.
			if(getClasseSerialRetorno().getNumCaracteres() >= tamanho){
				return getClasseSerialRetorno().getStrBfRetorno();
			}
			
			bufferSize = getClasseSerialRetorno().getNumCaracteres();
			setNumDelayMs(2);
			bufferSize2 = getClasseSerialRetorno().getNumCaracteres();

			// enquanto o buffer cresce continua aguardando; parado, encerra após timeout2 desde o início
			if(bufferSize2 > bufferSize){
				continue_condition=true;
			}else{
				tempoLeituraBuffer = System.currentTimeMillis() - timeBegin;
				if (tempoLeituraBuffer > timeout2){
					continue_condition=false;
				}
			}
		}
		

		return getClasseSerialRetorno().getStrBfRetorno();
		}

	/**
	 * Recupera informações e grava no buffer de entrada, em seguida as envia ao buffer de saída
	 * 
	 * @param middleware ClasseMiddleware com os comandos a enviar
	 * 	 
	 */  
	public void setSendInformation(ClasseMiddleware middleware){
		//  Limpa o buffer de entrada
		middleware.getClasseComunicacao().getClasseSerial().getClasseSerialRetorno().setStrBfRetornoIniciar();
		
		// This also swaps in a fresh ClasseSerialRetorno, so the reply count for this send starts
		// at zero.
		setClasseMiddleware  (middleware);
		// Replies are appended to the buffer, so it must be emptied before writing. Otherwise the
		// new reply would be counted together with leftovers.
		setSendMessage(classeComunicacao.getLstComandosEnviarObj());
		
	}
	
	/**
	 * Envia Bytes para a interface. 
     * 
     * @param obj Dados a serem enviados
     */
	private  void setSendMessage(Object obj) {
		

		int numFormatoMsg	= classeComunicacao.getLstComandosFormatoNum();
		
		try{ 
			System.out.println("\n saida em string: "+(String)obj);
		}catch (Exception e) {
			System.out.println("saida diferente de String: "+obj);
		}
		
		String str 			= "";
		
		
		// Format 0 round-trips the string through hex. It ends with the same bytes as getBytes()
		// in the platform charset.
		if( numFormatoMsg == FORMATO_HEXA ){
			str = (String)obj;
			String strHexa = HexaUtil.dumpBytes(str.getBytes());
			dadosEnviados = HexaUtil.toByteArray(strHexa);
		}
		
		// Messagem enviada em string
		if ( numFormatoMsg == FORMATO_STRING_PARA_BYTE ) { 
			str = (String)obj;
			dadosEnviados = str.getBytes();
		}
		
		// Messagem enviada em byte
		if ( numFormatoMsg == FORMATO_BYTE ) {
			dadosEnviados = new byte[1]; 
			// Format 2 expects obj to be a Byte; any other type throws ClassCastException here.
			dadosEnviados[0] = (Byte) obj;
		}

		try {

			if (out == null) {
				System.out.println("out esta nulo");
				
			} else {
				out.write(dadosEnviados);
			} 
			
		} catch (Exception e) {
			e.printStackTrace();
			// A write failure marks the port closed, which skips the per-operation steps below.
			setFlaClosed(true);
			setFlaConnect(false);
		}

		if (!isFlaClosed()){	
			
			// Operation 991 clears the completion flag so a new reply can set it again.
			if (getClasseComunicacao().getNumOperacao() == OPERACAO_SENHA) {
				setFlaReceivedStop(false);
			}
			
			if (getClasseComunicacao().getNumOperacao() == OPERACAO_SMS_MODO ) {
				System.out.println("inicio dados sms");
				getClasseSerialObserver().setTitulo("Aguarde, lendo agenda e SMS");
				getClasseSerialObserver().setVisible(true);
			}
			if (str.trim().equals("A") && 
					(classeComunicacao.getNumOperacao() == OPERACAO_FECHAR || classeComunicacao.getNumOperacao() == OPERACAO_REINICIAR) ) {
				
				setNumDelayMs(2);
			}
			
		}
		
	}

	
	/**
	 *	Seta o evento do serial. 
     * 
     * @param ev Evento recebido da porta serial
     * @see gnu.io.SerialPortEventListener#serialEvent(gnu.io.SerialPortEvent)
     */
	public void serialEvent(SerialPortEvent ev) {
		try {
			System.out.println( "Inicio Serial Event: " + System.currentTimeMillis() );
			switch (ev.getEventType()) {
			case SerialPortEvent.BI:
			case SerialPortEvent.OE:
			case SerialPortEvent.FE:
			case SerialPortEvent.PE:
			case SerialPortEvent.CD:
			case SerialPortEvent.CTS:
			case SerialPortEvent.DSR:
			case SerialPortEvent.RI:
			case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
				break;
			case SerialPortEvent.DATA_AVAILABLE:
				numAtual = 1;
				String strHexa = "";
				int data = 0;		
				int cont = 0;
				
				// Screen operation 1 (port listing) gets no titles, progress or closing from this
				// handler.
				if (getNumOperacaoTela() == OPERACAO_INICIO_LOGIN || getNumOperacaoTela() == OPERACAO_SENHA  ) {
					
					getClasseSerialObserver().setTitulo("Aguarde. Recebendo dados da interface.");
					
					progresso.setValorTotal(12470);
				}
				if (getNumOperacaoTela() == OPERACAO_INICIO_SMS) {
					
					getClasseSerialObserver().setTitulo("Aguarde. Recebendo dados da interface.");
					getClasseSerialObserver().setValorTotal(12430);
					
				}
				
				try {
					
					if (getNumOperacaoTela() != 1) {
						if (getClasseSerialObserver().getCancelou()) Fechar();
					} 
					
					int contLimit = 1000;
					cont = 0;
					in = serialPort.getInputStream();
					
					// On Linux read() blocks instead of returning -1 when no byte is waiting, so the
					// loop also stops once the input is drained.
					boolean flaLinux = new clsUtil().isLinux();
						
						while (in != null && (!flaLinux || in.available() > 0) && (data = in.read()) != -1) {
							
							// Stays true while bytes are being drained. getStringBufferRetorno2
							// waits for it to drop back to false before it accepts the buffer.
							setFlaReceived(true);
							
							strHexa = Integer.toHexString(data);
				  			// Pads to two hex digits so the buffer length stays twice the byte
				  			// count. For example, data 10 gives "0" then "A", stored as "0A".
				  			if (data < 16) {
				  				getClasseSerialRetorno().setStrBfRetorno("0");
				  				
	  						}
	  					
	  						getClasseSerialRetorno().setStrBfRetorno(strHexa.toUpperCase());
	  						
	  						if (  getNumOperacaoTela() != 1) {
	  							numAtual++;
	  						}
	  						
	  						if (  getNumOperacaoTela() == OPERACAO_INICIO_LOGIN || getNumOperacaoTela() == OPERACAO_INICIO_SMS  ) {
	  							
								setValor(numAtual);
	  						} 
							
						// Pauses delaySerial ms between bytes; the default is 0.
						Thread.sleep(classeSerialRetorno.getDelaySerial());
						
					}
					
					if(in == null){
						System.out.println("in ~e null");
					}
			
				} catch (IOException e) {
					if (getNumOperacaoTela() != 1) {
						Fechar();
						setFlaClosed(true);
						setFlaConnect(false);
					}
					e.printStackTrace();
				}
				if (getNumOperacaoTela() != 1) Fechar();
				setFlaReceived(false);
				break;
			}
		} catch (Exception e) {
			setFlaClosed(true);
			setFlaConnect(false);
			e.printStackTrace();
		}
	} 
	
	
	/**
	 * Verifica se a variável que facilita o recebimento de dados foi alterada 
	 * @return flaReceived
	 */
	public boolean isFlaReceived() {
		return flaReceived;
	}
	
	
	/**
	 * altera a variável que facilita o recebimento de dados da iteface
	 * @param flaReceived
	 */
	public void setFlaReceived(boolean flaReceived) {
		this.flaReceived = flaReceived;
	} 
	
	/**
	 * verifica se mensagem foi completada com sucesso
	 * @return flaReceivedStop
	 */
	public boolean isFlaReceivedStop() {
		return flaReceivedStop;
	}
	
	
	/**
	 * altera a variável que indica se a mensagem foi completada
	 * @param flaReceivedStop
	 */
	public void setFlaReceivedStop(boolean flaReceivedStop) {
		this.flaReceivedStop = flaReceivedStop;
	}
	
}
