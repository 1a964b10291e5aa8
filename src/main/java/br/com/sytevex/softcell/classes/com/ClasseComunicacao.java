/*
 * Runs queued commands against the serial device and turns each reply into the next command or a
 * final message. Each command is stored across four parallel lists: the command object, the
 * expected reply text, a reply type and a format code. Index 0 of each list is the command being
 * worked on. setClasseSerialRetorno(ClasseMiddleware) starts StartSoftCellTask on the
 * application's TaskService. That task calls setClasseSerialBypass, which calls
 * setClasseSerialRetorno2 once for each head command. A step sends through ClasseSerial and, for
 * reply type 1, reads and checks the reply with a length and timeout chosen by numOperacao. It
 * then either drops the head and queues a follow-up through ClasseComandos (returning true), or
 * sets the middleware's message fields and clears every list (returning false). The four lists
 * must be filled in step and numOperacao set before the task starts.
 */
package br.com.sytevex.softcell.classes.com;

import br.com.sytevex.softcell.classes.ClasseArquivo;
import br.com.sytevex.softcell.classes.ClasseMiddleware;

import java.util.ArrayList;
import java.util.List;

import org.jdesktop.application.Application;
import org.jdesktop.application.ApplicationContext;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskMonitor;
import org.jdesktop.application.TaskService;

import static br.com.sytevex.softcell.util.SoftCellConstants.*;

/**
 * Classe que centraliza toda comunicação com o equipamento.
 *
 */
public class ClasseComunicacao {

	/**
	 * The middleware that steps read from. setClasseSerialRetorno(ClasseMiddleware) replaces it
	 * just before the background task starts.
	 */
	private ClasseMiddleware classeMiddleware = null;
	private ClasseArquivo classeArquivo = null;
	/**
	 * Must be set through setClasseSerial before any send; isSerialConectado, isSerialFechado and
	 * every step dereference it directly.
	 */
	private ClasseSerial classeSerial = null;
	/**
	 * Used inside the retry loop (setDelaySerial), so it must be set before a command whose reply
	 * type is 1 runs.
	 */
	private ClasseSerialRetorno classeSerialRetorno = null;
	/**
	 * Receives the raw reply buffer in several success branches (setCampos, setCamposDbm, SMS
	 * counts, CSCA number) to fill device data.
	 */
	private ClasseDados classeDados = null;

	
	//arrays tamanho fixo e formato comando
	private List<String>	 lstComandosRetornoVerificar = null;
	/**
	 * The command queue. Its size keeps the outer loop running, and a size of at most 1 marks the
	 * last command of a sequence.
	 */
	private List<Object> 	 lstComandosEnviar = null;
	/**
	 * Reply type per command: 1 means the step reads and checks a reply, and any other value skips
	 * the read entirely.
	 */
	private List<Integer> 	 lstComandosRetorno = null;
	/**
	 * Format code per command, using the FORMATO_ constants below; this class only appends and
	 * removes entries.
	 */
	private List<Integer>    lstComandosFormato = null;
	
	/**
	 * Null until set; every setLstComandosLimpar replaces it with a new empty buffer.
	 */
	private StringBuffer strBfMensagemRetorno;
	private int numTamanhoRetorno = 0;
	/**
	 * Current operation code, compared against the OPERACAO_ constants. It selects the read
	 * length, the timeout and which follow-up branch a step takes.
	 */
	private int numOperacao = 0;
	/**
	 * Only read and written through its accessors; the length a step actually checks comes from
	 * getNumRetornoVerificaLista.
	 */
	private int numRetornoVerifica	=	0;
	
	/**
	 * Set true at the start of every step. Steps that queue a follow-up return without clearing
	 * it, so it stays true across a chained sequence until the loop ends or a step fails.
	 */
	private boolean flaEnviando	=	false;
	/**
	 * Set true when a password reply fails its check and false when one passes; the final check of
	 * a step returns false while it is true.
	 */
	private boolean flaSenhaErro	=	false;
	private Object objMensagemEnvio;
	
	
	/**
	 * Follow-up branches set it to 1, 3 or 4, but within this class the retry loop reads only
	 * numTentativasLimite.
	 */
	private int numTentativas				=	0;
	/**
	 * Maximum reads per step. The default 1 gives a single read; chained SMS steps raise it to 4
	 * and the data-programming start raises it to 5.
	 */
	private int numTentativasLimite			=	1;
	
	private boolean DEBUG	=	true;
	private int aba;
	
	
	
	/*
	 * Constantes formato de comandos
	 */
	public static final int FORMATO_HEXA = 0;
	
	/**
	 * Format codes stored per command in lstComandosFormato alongside each queued command.
	 */
	public static final int FORMATO_STRING_PARA_BYTE = 1;
	
	public static final int FORMATO_BYTE =	2;
	
	
	
	/**
	 * Only the middleware and data holder come from here; the serial objects and classeArquivo
	 * stay null until their setters run.
	 */
	public ClasseComunicacao(ClasseMiddleware classeMiddleware, ClasseDados classeDados) {
		super();

		setClasseMiddleware(classeMiddleware);
		this.classeDados = classeDados;
		
		lstComandosEnviar = new ArrayList<Object>();
		lstComandosRetornoVerificar = new ArrayList<String>();
		lstComandosRetorno = new ArrayList<Integer>();
		lstComandosFormato = new ArrayList<Integer>();
		
	}

	
	/**
	 * Optional; setClasseSerialBypass updates its progress only when it is non-null.
	 */
	public void setClasseArquivo(ClasseArquivo classeArquivo) {
		
		this.classeArquivo	=	classeArquivo;
	}
	
	public ClasseSerial getClasseSerial() {
		return classeSerial;
	}
	
	public void setClasseSerial(ClasseSerial classeSerial) {
		this.classeSerial = classeSerial;
	}

	public ClasseSerialRetorno getClasseSerialRetorno() {
		return classeSerialRetorno;
	}
	
	public void setClasseSerialRetorno(ClasseSerialRetorno classeSerialRetorno) {
		this.classeSerialRetorno = classeSerialRetorno;
	}

	
	
	
	
	public boolean isSerialConectado(){
		return (classeSerial.isFlaConnect());
	}
	
	public boolean isSerialFechado(){
		return (classeSerial.isFlaClosed());
	}
	
	/**
	 * Despite the name, stores the middleware and starts the background sequence, returning at
	 * once. Queue the commands first, since an empty queue ends the loop before any send.
	 */
	public void setClasseSerialRetorno(ClasseMiddleware classeMiddleware) {
		setClasseMiddleware(classeMiddleware);
		startTask();
		
	}
	


	
	/**
	 * Executa os comandos para serial.<br>
	 * Enquanto o equipamento enviar o retorno dos comandos ou atingira tentiva limite permanece no looping.
	 */
	public void setClasseSerialBypass() {
		
		// Retorno starts true so the first head command always runs. contador is incremented
		// before the first progress update, so the first reported value is 2.
		boolean		Retorno	=	true;
		int			contador	=	1;
		
		// With a defined command set, ClasseComandos takes the ItCell's 3G_11 interface flag
		// before the first step.
		if (!getClasseMiddleware().getClasseComandos().isUndefined()){
			getClasseMiddleware().getClasseComandos().setFla3G_11(getClasseMiddleware().getClasseItCell().isFlaInterface3G_11());
		}
		// Runs one queued command per pass. It stops when the queue is empty or when
		// setClasseSerialRetorno2 returns false; a true result means the step queued or kept the
		// next command. Either way the send is over after the loop.
		while (Retorno && lstComandosEnviar.size() > 0 ){
			
			// Wall-clock time of each step is printed for the log.
			long inicio = System.currentTimeMillis();
			Retorno	=	setClasseSerialRetorno2 (getClasseMiddleware());
			System.out.println("Tempo de execucao do comando = " + (System.currentTimeMillis() - inicio) + " Msecs.");
			
			
			
			contador++;
			// The serial observer must exist, because it receives every progress value.
			classeSerial.getClasseSerialObserver().setValorAtual(contador);
			if (classeArquivo != null){
				classeArquivo.getProgress().setValorAtual(contador);
			}
			
		}
		setFlaEnviando(false);
		
	}
	
		
	
	
	  
	/**
	 * Works the head command and returns true only from branches that removed or replaced the head
	 * and want the loop to go on. Every path that reaches the end of the method returns false, and
	 * the catch block does the same after clearing the queue.
	 */
	private boolean setClasseSerialRetorno2 (ClasseMiddleware classeMiddleware) {
		

		// Stays empty when no reply is read, so the marker check and the length tests below see
		// nothing.
		String 		strParametro		=	"";
		int 		intCont				=	0;
		// Remains false for commands whose reply type is not 1, which sends them to the failure or
		// no-read branches below.
		boolean 	testeRetorno		=	false;
		// Becomes true only in the password branch when classeDados.setCampos accepts the reply; a
		// false value makes the final check return false.
		boolean		TesteTela			=	false;
		setFlaEnviando(true);
		
		
		try {
			// Hands the middleware to ClasseSerial for the send of the current head command.
			getClasseSerial().setSendInformation(classeMiddleware);
			
			
			// A command set that is still undefined gets an extra 500 ms pause after the send.
			if (getClasseMiddleware().getClasseComandos().isUndefined()){
				System.out.println("indefinido");
				Thread.sleep(500);
			}
			
			if ((getNumOperacao() == OPERACAO_SENHA) && (getClasseSerial().isFlaReceived())){
				System.out.println("OPERACAO_SENHA");
			}
			
			
			// Obtem a resposta do texto após o retorno
			if (getLstComandosRetorno().get(0) == 1){
				// Only reached when the head's reply type is 1. An empty type list throws here,
				// and the outer catch turns that into a failed operation.
				StringBuffer strBfRetorno = new StringBuffer();
				// Defaults to the trimmed length of the expected text: an expected "OK" gives 2.
				// Several operations below override it.
				int intLimiteRetorno = getNumRetornoVerificaLista();
				
				
				// Repeats up to getNumTentativasLimite() reads until the check passes. An
				// exception inside is printed and the loop goes on; the counter advances before
				// each read, so a pass that throws still counts.
				do{
					try{
						
						// intCont is 0, then 1 before the first two reads, so the received-flag
						// test only applies from the third read onward.
						if (((intCont > 1) && (!getClasseSerial().isFlaReceived()))){
							break;
						}
						intCont++;
						
						// Password operations wait 1 s, then read up to a fixed large length with
						// a 5000 ms timeout.
						if (((getNumOperacao() == OPERACAO_SENHA) || (getNumOperacao() == OPERACAO_MODO_PROGRAMACAO_SENHA))){
                            intLimiteRetorno = 24938;
							Thread.sleep(1000);
							strBfRetorno = getClasseSerial().getStringBufferRetorno(intLimiteRetorno, 5000);
						}else{
							// SMS mode waits 1 s and reads through the data variant with its own
							// fixed length.
							if (getNumOperacao() == OPERACAO_SMS_MODO){
								Thread.sleep(1000);
								intLimiteRetorno = 24500;
								strBfRetorno = getClasseSerial().getStringBufferRetornoDados(intLimiteRetorno);
							}else{ 
								// The four operations in checkOperacaoSMS read the expected length
								// with a 3000 ms timeout.
								if ( checkOperacaoSMS(getNumOperacao())){
								
									strBfRetorno = getClasseSerial().getStringBufferRetorno2(intLimiteRetorno, 3000);
								}else{
									// SMS sending expects 6 characters on a Flex interface and 2
									// otherwise, and allows 30000 ms, the longest wait here.
									if (getNumOperacao() == OPERACAO_SMS_ENVIAR){
										if (classeMiddleware.getClasseItCell().isFlaInterfaceFlex()){
											intLimiteRetorno = 6;
										}else{
											intLimiteRetorno = 2;
										}
										
										strBfRetorno = getClasseSerial().getStringBufferRetorno2(intLimiteRetorno, 30000);
									}else{ 
										if ((getNumOperacao() == OPERACAO_CONFIG_INFORMACAOES) || (getNumOperacao() == OPERACAO_LINHA_INFORMACOES) ){
											strBfRetorno = getClasseSerial().getStringBufferRetorno2(intLimiteRetorno, 3000);
										}else{
											// Signal polling always reads 14 characters,
											// regardless of the expected text.
											if (getNumOperacao() == OPERACAO_SINAL_DBM){
												strBfRetorno = getClasseSerial().getStringBufferRetorno(14, 3000);
											}else{
												if (getNumOperacao() == OPERACAO_RESET){
													strBfRetorno = getClasseSerial().getStringBufferRetorno2(4, 1000);
												}else{ 
													if (getNumOperacao() == OPERACAO_SMS_CPMS){
														strBfRetorno = getClasseSerial().getStringBufferRetorno2(50, 3000);
													}else{ 
														// Every other operation reads the expected length
														// with the serial class's default timeout.
														strBfRetorno = getClasseSerial().getStringBufferRetorno(intLimiteRetorno);
													}
												}
											}
										}
									}
									
								}
								
							}
						}
							
						
						
						// Replies over 100 characters are logged as their first 100 and last 10
						// characters.
						if (strBfRetorno.length() > 100){
							System.out.println("retorno, primeiros 50 bytes: " + strBfRetorno.substring(0, 100) + "tamanho original:"+strBfRetorno.length());
							System.out.println("retorno, ultimos 10 bytes: " + strBfRetorno.substring(strBfRetorno.length()-10, strBfRetorno.length()));
						}else{
							System.out.println("retorno:" + strBfRetorno + ":" +"tamanho original:"+strBfRetorno.length());
						}


						// Trata a resposta e verifica estar correta.
						if (strBfRetorno.length() > 0){
							
							
							
							strParametro	=	strBfRetorno.toString();	
							int numLimite = 0;
							
							// A one-character reply leaves numLimite at 0, so the length test
							// below always passes for it.
							if ( strParametro.length() >= 2){
								numLimite	=	getNumRetornoVerificaLista();
							}
							
							// These bulk-reply operations are judged by the character count
							// ClasseSerialRetorno recorded, not by the text. A count over 4 passes
							// once it reaches intLimiteRetorno. For SENHA and SMS_MODO it also
							// passes at 5820 or more; for example, 6000 characters pass the
							// password read even though the limit is 24938.
							if (((getNumOperacao() == OPERACAO_SMS_RECEBER) || (getNumOperacao() == OPERACAO_MODO_PROGRAMACAO_SENHA) || (getNumOperacao() == OPERACAO_SENHA) || (getNumOperacao() == OPERACAO_SMS_MODO) ) ){
								if ((getClasseSerial().getClasseSerialRetorno().getNumCaracteres() > 4) ){
									if (getClasseSerial().getClasseSerialRetorno().getNumCaracteres() >= intLimiteRetorno){
										testeRetorno	=	true;
									}else if ((getNumOperacao() == OPERACAO_SENHA) || (getNumOperacao() == OPERACAO_SMS_MODO )){
										testeRetorno	=getClasseSerial().getClasseSerialRetorno().getNumCaracteres() >= 5820;
									}
								}
							}else{
								
								if ( strParametro.length() >= numLimite)
								{
									// The trimmed reply must contain the expected text and be at
									// least as long as it. ATE also accepts the fixed text tested
									// on the next line.
									testeRetorno	= 	strParametro.trim().indexOf(lstComandosRetornoVerificar.get(0)) >= 0;
									if ((getNumOperacao() == OPERACAO_ATE) && (testeRetorno == false)){
										testeRetorno = strParametro.trim().contains("544530");
									}
								}
								
								
								if (testeRetorno){
                                    System.out.println("Resposta do comando " + classeMiddleware.getClasseComunicacao().getLstComandosEnviarObj().toString()+ " :" + strParametro.trim().substring(0,numLimite) + " = ok!");
								}else{
                                    System.out.println("Resposta do comando " + classeMiddleware.getClasseComunicacao().getLstComandosEnviarObj().toString() +  " :" + strParametro.trim() + " = NOT ok. Resultado esperado:" + lstComandosRetornoVerificar.get(0).toString());
								}
								
							}
							
						}
						
						// The attempt number is passed to ClasseSerialRetorno as its delay value.
						classeSerialRetorno.setDelaySerial(intCont);
						System.out.println("Tentativa nro: "+intCont +" operacao : " +  getNumOperacao() + "com resultado: "+testeRetorno);
						
						if (!testeRetorno){
							if (strParametro.length() != 0){
								System.out.println(">>>"+strParametro.length()+"<<<");
							}
						}
						
						// When the reply contains this fixed text and the middleware is not in SMS
						// mode, the queue is replaced by the programming-mode command.
						if (strParametro.contains("4552524F52")){
							if (getClasseSerial().getClasseMiddleware().isFlaSms() == false){
								finalizaModoSMS(classeMiddleware);
								System.out.println("modo programacao");
							}
						}
						
					}catch (Exception e) {
						// The exception is only printed; testeRetorno keeps its value and the loop
						// condition decides on another read.
						e.printStackTrace();
					}
				}while ( !(testeRetorno) && (intCont < getNumTentativasLimite()));

			}
		

			
			// A closed port during any operation except INICIAR empties the queue. The step then
			// falls through to the final check, and the outer loop ends.
			if ( ((getNumOperacao() != OPERACAO_INICIAR)  && (getClasseSerial().isFlaClosed())    )){
				classeMiddleware.getClasseComunicacao().setLstComandosLimpar();
			}else{
				//Fecha a conexao ao final da sequência de comandos
				if ((getLstComandosEnviar().size() <= 1)  && (getNumOperacao() != OPERACAO_SMS_CPMS)  && (getNumOperacao() != OPERACAO_SMS_CMGD)  && (getNumOperacao() != OPERACAO_SMS_RECEBER)  && (getNumOperacao() != OPERACAO_SMS_CSCA)    ){
	
					// Last command of a sequence (or SMS chain ops excluded above) with a checked
					// reply: results are mapped to messages or follow-up commands.
					if ((getLstComandosRetorno().size()  > 0) && (getLstComandosRetorno().get(0) == 1)){
				
						// When left true, the message set in this branch is pushed to the view at
						// the end; branches that queue a follow-up clear it or return first.
						boolean flaNumBaudRate	=	true;
						if (testeRetorno){
							// A correct password sets message code 1/1 for SENHA and 0/0 for the
							// programming-mode password. The reply is then parsed into fields, and
							// that parse decides TesteTela.
							if ( ((getNumOperacao() == OPERACAO_SENHA) || (getNumOperacao() == OPERACAO_MODO_PROGRAMACAO_SENHA)) ){
								
								if ((getNumOperacao() == OPERACAO_SENHA)) {
									classeMiddleware.setNumMensagem(1);
									classeMiddleware.setNumMensagemMostrar(1);
								}else{
									classeMiddleware.setNumMensagem(0);
									classeMiddleware.setNumMensagemMostrar(0);
								}	
								
								classeMiddleware.getClasseComunicacao().setFlaSenhaErro(false);
								TesteTela	=	classeDados.setCampos(getClasseSerial().getClasseSerialRetorno().getStrBfRetorno());
								
								if (TesteTela){
									classeMiddleware.setStrMensagem("Durante a programação, o equipamento NÃO ESTARÁ \nliberado para sua utilização convencional.");
									classeMiddleware.getClasseComandos().setItCellFlex(classeMiddleware.getClasseItCell().isFlaInterfaceFlex());
								}else{	
									classeMiddleware.setStrMensagem("Operação não realizada.\nVerifique a comunicação com equipamento.");
								}

							}else{
								// A passed signal poll stores the dBm reading from the raw reply
								// buffer.
								if (getNumOperacao() == OPERACAO_SINAL_DBM){
	
									classeMiddleware.setNumMensagem(1);
									classeMiddleware.setNumMensagemMostrar(0);
									
									classeDados.setCamposDbm(getClasseSerial().getClasseSerialRetorno().getStrBfRetorno());
		
								}else{
									// Restart queues the password command on a fresh queue and
									// adjusts the baud rate. A Flex interface at 57600 moves to
									// 28800, a non-Flex one at 28800 moves to 57600, and any other
									// rate is kept.
									if ((getNumOperacao() == OPERACAO_REINICIAR)){
										flaNumBaudRate	=	false;
										classeMiddleware.getClasseComunicacao().setLstComandosLimpar();
		
										boolean flaFlex = classeMiddleware.getClasseItCell().isFlaInterfaceFlex();
		
										if (flaFlex == true &&  classeMiddleware.getClasseComunicacao().classeSerial.getNumBaudRate() == 57600 ){
											classeMiddleware.getClasseComunicacao().getClasseSerial().setNumBaudRate(28800);
										}
		
										if (flaFlex == false &&  classeMiddleware.getClasseComunicacao().classeSerial.getNumBaudRate() == 28800 ){
											classeMiddleware.getClasseComunicacao().getClasseSerial().setNumBaudRate(57600);
										}
		
										classeMiddleware.getClasseComandos().setComandoSenha(classeMiddleware.getClasseItCell().getStrSenha());
										return true;

									} else if (getNumOperacao() == OPERACAO_SMS_MODO){
										// SMS_MODO, ATE and SMS_CREG form a chain. Each drops its
										// head, clears serial input, allows up to 4 reads and
										// queues the next command (ATE, then CREG, then CSCA),
										// returning true so the loop continues.
										flaNumBaudRate	=	false;
										
										classeMiddleware.getClasseComunicacao().setLstComandosRemoverInicio();
										classeMiddleware.getClasseComunicacao().getClasseSerial().setLimpaEntrada();
	
										classeMiddleware.getClasseComunicacao().setNumTentativas(3);
										classeMiddleware.getClasseComunicacao().setNumTentativasLimite(4);
										
										classeMiddleware.getClasseComandos().setComandoATE();
										
										return true;
									} else if (getNumOperacao() == OPERACAO_ATE){
										flaNumBaudRate	=	false;
										
										classeMiddleware.getClasseComunicacao().setLstComandosRemoverInicio();
										classeMiddleware.getClasseComunicacao().getClasseSerial().setLimpaEntrada();
										
										classeMiddleware.getClasseComunicacao().setNumTentativas(3);
										classeMiddleware.getClasseComunicacao().setNumTentativasLimite(4);
										classeMiddleware.getClasseComandos().setComandoSmsCreg();
										return true;
										
										
									} else if (getNumOperacao() == OPERACAO_SMS_CREG){
										flaNumBaudRate	=	false;
										
										classeMiddleware.getClasseComunicacao().setLstComandosRemoverInicio();
										classeMiddleware.getClasseComunicacao().getClasseSerial().setLimpaEntrada();
	
										classeMiddleware.getClasseComunicacao().setNumTentativas(3);
										classeMiddleware.getClasseComunicacao().setNumTentativasLimite(4);
										classeMiddleware.getClasseComandos().setComandoCSCA();
										return true;	
										
									} else if (getNumOperacao() == OPERACAO_MODO_PROGRMACAO_DADOS){
										// Data programming and its start step each clear the queue
										// and queue the next stage: the start command, then the
										// password command with the ItCell password.
										flaNumBaudRate	=	false;
										classeMiddleware.getClasseComunicacao().setLstComandosLimpar();
										classeMiddleware.getClasseComandos().setComandoModoProgramacaoDadosInicio();
										return true;
									} else if (getNumOperacao() == OPERACAO_MODO_OPERACAO_DADOS_INICIO){
										flaNumBaudRate=	false;
										classeMiddleware.getClasseComunicacao().setLstComandosLimpar();
										classeMiddleware.getClasseComandos().setComandoModoProgramacaoDadosSenha(classeMiddleware.getClasseItCell().getStrSenha());
										return true;
									} else {
										// Stricter than the check above: the trimmed reply must
										// begin with exactly the expected text. For example,
										// expected "OK" and reply " OK" match. Without a match, no
										// message is set here.
										boolean Valor = false;
										if (lstComandosRetornoVerificar.get(0).toString().equals(strParametro.trim().substring(0,getNumRetornoVerificaLista()))){
											Valor = true;
										}
										if (Valor){
											classeMiddleware.setNumMensagem(1);
											classeMiddleware.setNumMensagemMostrar(1);
											if (getNumOperacao() == OPERACAO_INICIAR){
												classeMiddleware.setNumMensagemMostrar(0);
												classeMiddleware.setStrMensagem("");
											} else if (getNumOperacao() == OPERACAO_SMS_ENVIAR ){
												classeMiddleware.setStrMensagem("Mensagem SMS enviada com sucesso !!");
											} else if (getNumOperacao() == OPERACAO_SMS_APAGAR){
												classeMiddleware.setStrMensagem("Mensagem(ns) SMS excluída(s) com sucesso !!");
											}else{
												classeMiddleware.setStrMensagem("Operação realizada com sucesso.");
											}
										}
									}
								}
							}
						}else if (getNumOperacao() == OPERACAO_SENHA){
							// A rejected password sets the error flag, so the step's final check
							// returns false. Message code 0/1 is set, and the observer is
							// cancelled if it is on screen.
							classeMiddleware.getClasseComunicacao().setFlaSenhaErro(true);
							classeMiddleware.setNumMensagem(0);
							classeMiddleware.setNumMensagemMostrar(1);
							if (classeMiddleware.getClasseComunicacao().getClasseSerial().getClasseSerialObserver().isVisible()){
								classeMiddleware.getClasseComunicacao().getClasseSerial().getClasseSerialObserver().setCancelarExecucao();
							}
							classeMiddleware.setStrMensagem("Senha incorreta.\nVerifique.");
							// The password step is dropped first, so that the closing task started
							// below sends only its own step.
							classeMiddleware.getClasseComunicacao().setLstComandosLimpar();
							// Usa o middleware da instancia, nao o recebido por parametro
							this.classeMiddleware.getSoftItView().fecharConexao(0);
						}else{
							// A failed close of programming mode still queues the close command on
							// a fresh queue and continues the loop.
							if (getNumOperacao() == OPERACAO_MODO_PROGRAMACAO_FECHAR){
								flaNumBaudRate	=	false;
								classeMiddleware.getClasseComunicacao().setLstComandosLimpar();
								classeMiddleware.getClasseComandos().setComandoFechar();
								return true;
							}
							// A failed signal poll ends quietly: the queue is cleared, no message
							// is set, and the cleared queue stops the loop.
							if (getNumOperacao() == OPERACAO_SINAL_DBM){
								flaNumBaudRate	=	false;
								classeMiddleware.getClasseComunicacao().setLstComandosLimpar();
								setFlaEnviando(false);
								return true;
							}
							// Failure messages are skipped for INICIAR, SMS_MODO and SMS_LER. The
							// stack trace printed below is only a log of where the failure was
							// reported.
							if ((getNumOperacao() != OPERACAO_INICIAR) && (getNumOperacao() != OPERACAO_SMS_MODO) && (getNumOperacao() != OPERACAO_SMS_LER)){
								classeMiddleware.setNumMensagem(0);
								classeMiddleware.setNumMensagemMostrar(1);
								if (getNumOperacao() == OPERACAO_AGENDA_IMPORTAR){
									classeMiddleware.setStrMensagem("Agenda lotada. \n Verifique os números importados.");
								} else if (getNumOperacao() == OPERACAO_RESET){
									classeMiddleware.setStrMensagem("Aguarde o ItCell terminar a reinicialização \n antes de se conectar ao aparelho.");
								} else if (getNumOperacao() == OPERACAO_SMS_ENVIAR){
									classeMiddleware.setStrMensagem("Não foi possível enviar a mensagem.\n Confira se o seu chip suporta o envio de SMS e se \n o número do centro de distribuição está correto.\n Consulte a sua operadora para obter estas informações.");
								}else{
									classeMiddleware.setStrMensagem("Operação não realizada.\nVerifique a comunicação com equipamento.");
								}
								new Exception().printStackTrace();
							}
						}
						
						// Pushes the message fields set above to the view.
						if (flaNumBaudRate){
							classeMiddleware.getSoftItView().setSerialMensagem(classeMiddleware);
						}
			
					}else{
			
						// Last command with no reply read: the operation alone decides the
						// message.
						boolean flaTesteTela	=	true;
						
						// Closing sets no message; entering programming mode also turns SMS mode
						// off in the middleware.
						if ((getNumOperacao() == OPERACAO_FECHAR) || (getNumOperacao() == OPERACAO_MODO_PROGRAMACAO)) {
							
							if (getNumOperacao() == OPERACAO_MODO_PROGRAMACAO) {
								classeMiddleware.setFlaSms(false);
							}
							
							
						}else if (getNumOperacao() == OPERACAO_INICIAR){
							
							classeMiddleware.setNumMensagemMostrar(0);
							classeMiddleware.setStrMensagem("");
							
						} else if (getNumOperacao() == OPERACAO_ALTERAR_SENHA){
							
							classeMiddleware.setNumMensagem(1);
							classeMiddleware.setNumMensagemMostrar(1);
							
							classeMiddleware.setStrMensagem("Vai ser necessário acessar novamente \npara entrar com a nova senha.");
			       			
						}else if (getNumOperacao() == OPERACAO_RESET){
							
							classeMiddleware.setNumMensagem(1);
							classeMiddleware.setNumMensagemMostrar(1);
							
							classeMiddleware.setStrMensagem("Vai ser necessário acessar novamente \npara ver os dados do equipamento.");
							
						}else if (getNumOperacao() == OPERACAO_SMS_INICIO){
							// Starting SMS drops the head, allows one read, switches the serial
							// screen operation to INICIO_SMS and queues the SMS-mode command.
							flaTesteTela	=	false;
							classeMiddleware.getClasseComunicacao().setLstComandosRemoverInicio();
							classeMiddleware.getClasseComunicacao().setNumTentativas(1);
							classeMiddleware.getClasseComunicacao().setNumTentativasLimite(1);
							classeMiddleware.getClasseComunicacao().getClasseSerial().setNumOperacaoTela(OPERACAO_INICIO_SMS);
							classeMiddleware.getClasseComandos().setComandoSmsModo();
							return true;
							
						}else if (getNumOperacao() == OPERACAO_MODO_PROGRMACAO_DADOS){
							// Queues the data-programming start with a limit of 5 reads on a fresh
							// queue.
							flaTesteTela	=	false;
							classeMiddleware.getClasseComunicacao().setLstComandosLimpar();
							classeMiddleware.getClasseComunicacao().setNumTentativas(4);
							classeMiddleware.getClasseComunicacao().setNumTentativasLimite(5);
							classeMiddleware.getClasseComandos().setComandoModoProgramacaoDadosInicio();
							return true;
							
							
						}else if (getNumOperacao() == OPERACAO_AGENDA_IMPORTAR){
	
						}else{
							// Generic success for operations not listed. AGENDA_IMPORTAR, just
							// above, changes no message fields, but the view is still refreshed.
							classeMiddleware.setNumMensagem(1);
							classeMiddleware.setNumMensagemMostrar(1);
	        				classeMiddleware.setStrMensagem("Operação realizada com sucesso.");
						}
						
						if (flaTesteTela){
							classeMiddleware.getSoftItView().setSerialMensagem(classeMiddleware);
						}
						
						
					}
					// After the last command the lists are cleared unless a SENHA reply passed; in
					// that case the final check below decides.
					if (!(testeRetorno) || (getNumOperacao() != OPERACAO_SENHA) ){
						setLstComandosLimpar();
					}
				} else {
					// Operator precedence makes this CSCA, or CPMS/RECEBER/CMGD when the head
					// command's text is not "S". Anything else with commands remaining takes the
					// final else and simply advances.
					if ( (getNumOperacao() == OPERACAO_SMS_CSCA) || (((getNumOperacao() == OPERACAO_SMS_CPMS) || (getNumOperacao() == OPERACAO_SMS_RECEBER) 
							|| (getNumOperacao() == OPERACAO_SMS_CMGD)  )) && 
							(!(classeMiddleware.getClasseComunicacao().getLstComandosEnviarObj().toString().equals("S")))  ) {
						if ((getNumOperacao() == OPERACAO_SMS_CPMS)  ){
							// CPMS reads the stored-message count; a non-zero count queues the
							// receive command for it, while zero falls through and ends the
							// sequence.
							int qtde = classeDados.getQuantidadeSMS(getClasseSerial().getClasseSerialRetorno().getStrBfRetorno());
							if (qtde != 0){
								classeMiddleware.getClasseComunicacao().setLstComandosRemoverInicio();
								classeMiddleware.getClasseComunicacao().getClasseSerial().setLimpaEntrada();
								classeMiddleware.getClasseComunicacao().setNumTentativas(3);
								classeMiddleware.getClasseComunicacao().setNumTentativasLimite(4);
								classeMiddleware.getClasseComandos().setComandoSmsReceber(qtde);
								return true;
							}
						} else if ((getNumOperacao() == OPERACAO_SMS_CMGD)  ){
							// CMGD yields message positions; a non-empty array queues the receive
							// command for them.
							int[] valores = classeDados.getQuantidadeSMS3G(getClasseSerial().getClasseSerialRetorno().getStrBfRetorno());
							if (valores.length > 0){
								classeMiddleware.getClasseComunicacao().setLstComandosRemoverInicio();
								classeMiddleware.getClasseComunicacao().getClasseSerial().setLimpaEntrada();
								classeMiddleware.getClasseComunicacao().setNumTentativas(3);
								classeMiddleware.getClasseComunicacao().setNumTentativasLimite(4);
								classeMiddleware.getClasseComandos().setComandoSmsReceber(valores);
								return true;
							}
						} else {
							if ( (getNumOperacao() == OPERACAO_SMS_CSCA) ){
						
								
								// Stores the parsed service-centre number, refreshes the SMS panel
								// and queues CPMS.
								classeDados.setCSCA(classeDados.getNumeroCSCA(getClasseSerial().getClasseSerialRetorno().getStrBfRetorno()));
			
								getClasseMiddleware().getSoftItView().setPanSmsRecebido(classeMiddleware);
								
								classeMiddleware.getClasseComunicacao().setLstComandosRemoverInicio();
								classeMiddleware.getClasseComunicacao().getClasseSerial().setLimpaEntrada();
								classeMiddleware.getClasseComunicacao().setNumTentativas(3);
								classeMiddleware.getClasseComunicacao().setNumTentativasLimite(4);
								classeMiddleware.getClasseComandos().setComandoCPMS();
								return true;
								
							} else{
								
								if (getNumOperacao() == OPERACAO_SMS_RECEBER){
									
									// A passed receive stores replies longer than 50 characters,
									// together with the head command's text. It then drops the
									// head if present and returns true, so the next receive runs.
									if (testeRetorno){
										
										
										String sms = getClasseSerial().getClasseSerialRetorno().getStrBfRetorno().toString();
										
										if (sms.length() > 50){
											classeDados.setCamposSms(getClasseSerial().getClasseSerialRetorno().getStrBfRetorno(),classeMiddleware.getClasseComunicacao().getLstComandosEnviarObj().toString());
											classeMiddleware.getSoftItView().setPanSmsRecebido(classeMiddleware);
										}
										
										
									
										if (classeMiddleware.getClasseComunicacao().lstComandosEnviar.size() > 0){
											classeMiddleware.getClasseComunicacao().setLstComandosRemoverInicio();
											classeMiddleware.getClasseComunicacao().getClasseSerial().setLimpaEntrada();
										}
										
										
										return true;
									}else{
										// A failed receive only refreshes the panel and falls to
										// the final check.
										classeMiddleware.getSoftItView().setPanSmsRecebido(classeMiddleware);
									}
								}
								
							}
						
						}
					
					}else{
						// Normal progression inside a multi-command sequence: drop the head, clear
						// serial input, run the next.
						classeMiddleware.getClasseComunicacao().setLstComandosRemoverInicio();
						classeMiddleware.getClasseComunicacao().getClasseSerial().setLimpaEntrada();
						return true;
					}
				}
			}
			
		}catch (Exception e) {
			// Any exception in the step clears the queue, marks the operation OPERACAO_FALHA,
			// shows the generic failure message and stops the loop.
			setFlaEnviando(false);
			classeMiddleware.getClasseComunicacao().setLstComandosLimpar();
			classeMiddleware.getClasseComunicacao().setNumOperacao(OPERACAO_FALHA);
			classeMiddleware.setNumMensagem(0);
			classeMiddleware.setNumMensagemMostrar(1);
			classeMiddleware.setStrMensagem("Operação não realizada.\nVerifique a comunicação com equipamento.");
			classeMiddleware.getSoftItView().setSerialMensagem(classeMiddleware);
			
			e.printStackTrace();
			return false;
		}
		


		
		// Reached only by branches that did not return. With no password error and TesteTela true,
		// the lists are cleared as well; a successful SENHA whose fields parsed ends this way.
		if ((classeMiddleware.getClasseComunicacao().isFlaSenhaErro()) || (!TesteTela)){
			setFlaEnviando(false);
			return false;
		}else{
			setFlaEnviando(false);
			classeMiddleware.getClasseComunicacao().setLstComandosLimpar();
		}
		
		setFlaEnviando(false);
		return false;

	}

	
	/**
	 * Discards everything queued and queues the programming-mode command in its place.
	 */
	private void finalizaModoSMS(ClasseMiddleware classeMiddleware){
		classeMiddleware.getClasseComunicacao().setLstComandosLimpar();
		classeMiddleware.getClasseComandos().setComandoModoProgramacao();
		
		
	}
	
	
	
	/**
	 * Opens the named port through ClasseSerial.
	 */
	public void setClasseSerialPorta (String strPorta){
		
		classeSerial.setConnectPort(strPorta);
	}



	public ClasseMiddleware getClasseMiddleware() {
		return classeMiddleware;
	}



	public void setClasseMiddleware(ClasseMiddleware classeMiddleware) {
		this.classeMiddleware = classeMiddleware;
	}



	public StringBuffer getStrBfMensagemRetorno() {
		return strBfMensagemRetorno;
	}



	public void setStrBfMensagemRetorno(StringBuffer strBfMensagemRetorno) {
		this.strBfMensagemRetorno = strBfMensagemRetorno;
	}
	
	public void setStrBfMensagemRetornoLimpar() {
		this.strBfMensagemRetorno = new StringBuffer();
	}


	public int getNumTamanhoRetorno() {
		return numTamanhoRetorno;
	}



	public void setNumTamanhoRetorno(int numTamanhoRetorno) {
		this.numTamanhoRetorno = numTamanhoRetorno;
	}



	public int getNumOperacao() {
	
		return numOperacao;
	}



	// Synchronized with setLstComandosFormato: a command built while the signal poll is being
	// sent waits for it (SoftCellView.DbmRunnable).
	public synchronized void setNumOperacao(int numOperacao) {
		this.numOperacao = numOperacao;
	}
	
	
	
	/**
	 * 
	 * @return Numero de caracteres utilizados na resposta do equipamento para confirmar operacao.
	 */
	public int getNumRetornoVerifica() {
		return numRetornoVerifica;
	}
	
	/**
	 * Trimmed length of the head's expected text, or 0 with no expected text queued; for example,
	 * "  OK " gives 2.
	 */
	public int getNumRetornoVerificaLista() {
		if (getLstComandosRetornoVerificar().size() > 0 ){
			return  (getLstComandosRetornoVerificar().get(0).trim().length());
		}
		return 0;
	}



	public void setNumRetornoVerifica(int numRetornoVerifica) {
	
		this.numRetornoVerifica = numRetornoVerifica;
	}



	public boolean isFlaEnviando() {
	
		return flaEnviando;
	}



	public void setFlaEnviando(boolean flaEnviando) {
	
		this.flaEnviando = flaEnviando;
	}



	public boolean isFlaSenhaErro() {
	
		return flaSenhaErro;
	}



	public void setFlaSenhaErro(boolean flaSenhaErro) {
	
		this.flaSenhaErro = flaSenhaErro;
	}



	public Object getObjMensagemEnvio() {
		return objMensagemEnvio;
	}



	public void setObjMensagemEnvio(Object objMensagemEnvio) {
		this.objMensagemEnvio = objMensagemEnvio;
	}



	/*
	 * Arrays
	 */
	
	 	
		/**
		 * Retorna a sequencia de operacoes passadas para serial.
		 * @return Lista com os comandos a serem enviados em toda sequencia de ações.
		 */
		public List<Object> getLstComandosEnviar (){
			return lstComandosEnviar;
		}
		
		/**
		 * Head command; throws IndexOutOfBoundsException on an empty queue. It is used in the step
		 * logs and in the "S" test of the SMS branch.
		 */
		public Object getLstComandosEnviarObj(){
			return (getLstComandosEnviar().get(0));
		}
		
		/**
		 * Uma mensagem por operacao. Devem ser setados antes da execucao dos comandos
		 * @return Lista com todos os valores para confirmar determinada operacao.
		 */
		
		public List<String> getLstComandosRetornoVerificar (){
			return lstComandosRetornoVerificar;
		}
		
		/**
		 * Head expected text; throws on an empty list like the other head accessors.
		 */
		public String getLstComandosRetornoVerificarStr(){
			return (getLstComandosRetornoVerificar().get(0));
		}
		/**
		 * Tipo de retorno de cada comando.
		 * @return Lista de inteiros de definem o retorno do comando.
		 */
		
		public List<Integer> getLstComandosRetorno(){
			return lstComandosRetorno;
		}
		
		public int getLstComandosRetornoNum(){
			return (getLstComandosRetorno().get(0));
		}
		

		/**
		 * Formatos dos comandos que compõem determinada sequencia.
		 * @return Lista de inteiros com todas os formatos de comando utilizado.
		 */
		
		public List<Integer> getLstComandosFormato(){
			return lstComandosFormato;
		}
		
		public int getLstComandosFormatoNum(){
			return (getLstComandosFormato().get(0));
		}
		
		/*
		 *  Set de dados nas lista 
		 */
		
		
		public void setLstComandosEnviar(Object objCmd){
					
			lstComandosEnviar.add(objCmd);
		}
		
		public void setLstComandosRetornoVerificar(String ret){
			
			lstComandosRetornoVerificar.add(ret);
		}
		
		public void setLstComandosRetorno(int num){
			
			lstComandosRetorno.add(num);
		}
		
		public synchronized void setLstComandosFormato(int numFormato){
		
			lstComandosFormato.add(numFormato);
		}
		
		
		/*
		 * Remover do inicio das listas
		 */
		
		public void setLstComandosEnviarRemover(int num){
					
			// Removes by index and throws when the queue is empty.
			lstComandosEnviar.remove(num);
		}
		
		public void setLstComandosRetornoVerificarRemover(int num){
			
			// The only removal guarded by a size check, so the expected-text list may be shorter
			// than the others.
			if (lstComandosRetornoVerificar.size() > 0){
				lstComandosRetornoVerificar.remove(num);
			}
		}
		
		public void setLstComandosRetornoRemover(int num){
			
			// With an int argument, List<Integer>.remove picks remove(int index), so remove(0)
			// drops the head rather than a stored value 0.
			lstComandosRetorno.remove(num);
		}
		
		public void setLstComandosFormatoRemover(int num){
		
			lstComandosFormato.remove(num);
		}
		
		
		
		/**
		 * Dequeues the head from all four lists. An empty command, type or format list throws, and
		 * the step's catch then fails the operation.
		 */
		public void setLstComandosRemoverInicio(){
			
			setLstComandosEnviarRemover(0);
			setLstComandosRetornoVerificarRemover(0);
			setLstComandosRetornoRemover(0);
			setLstComandosFormatoRemover(0);
		}
		
		/*
		 * Limpar Array
		 */
		
		public void setLstComandosEnviarLimpar(){
					
			lstComandosEnviar.clear();
		}
		
		public void setLstComandosRetornoVerificarLimpar(){
			
			lstComandosRetornoVerificar.clear();
		}
		
		public void setLstComandosRetornoLimpar(){
			
			lstComandosRetorno.clear();
		}
		
		public void setLstComandosFormatoLimpar(){
		
			lstComandosFormato.clear();
		}

		/**
		 * Empties all four lists and resets the message buffer; used at the end of a sequence and
		 * on every failure.
		 */
		public void setLstComandosLimpar(){
			
			setLstComandosEnviarLimpar();
			setLstComandosRetornoVerificarLimpar();
			setLstComandosRetornoLimpar();
			setLstComandosFormatoLimpar();
			setStrBfMensagemRetornoLimpar();

		}


		public int getNumTentativas() {
			return numTentativas;
		}


		public void setNumTentativas(int numTentativas) {
			this.numTentativas = numTentativas;
		}
		
		
		/**
		 * Nothing in this class reads the counter it increments.
		 */
		public void setNumTentativasSomar() {
			this.numTentativas++;
		}	
		
		/**
		 * Retorna a quantidade de tentativas. (Padrao 1);
		 * @return Numero com a quantidade de tentativas. (Padrao 1);
		 */
		public int getNumTentativasLimite() {
			return numTentativasLimite;
		}



		public void setNumTentativasLimite(int numTentativasLimite) {
			this.numTentativasLimite = numTentativasLimite;
		}



		/**
		 * Operations that share the getStringBufferRetorno2 read with the expected length and 3000
		 * ms timeout.
		 */
		private boolean checkOperacaoSMS(int numOperacao) {
			
			return ((numOperacao == OPERACAO_SMS_RECEBER) || (numOperacao == OPERACAO_SMS_CSCA) || (numOperacao == OPERACAO_ATE) || (numOperacao == OPERACAO_SMS_CMGD));
		}


		
		/**
		 * Builds the task on the shared Application instance and runs it through the view
		 * application's TaskService. Marking it as the TaskMonitor's foreground task makes its
		 * state the one reported; the method returns while the sequence still runs.
		 */
		public Task startTask() {
			StartSoftCellTask task = new StartSoftCellTask(Application.getInstance());
			ApplicationContext context =
					classeMiddleware.getSoftItView().getApplication().getContext();
			
			TaskMonitor taskMonitor = context.getTaskMonitor();
			TaskService taskService = context.getTaskService();
			taskService.execute(task);
			taskMonitor.setForegroundTask(task);
			return task;
		}
		
		
		
		/**
		 * Runs the command loop off the calling thread.
		 */
		private class StartSoftCellTask
		extends Task<Void, Void> {

			StartSoftCellTask(Application app) {
				super(app);
			}
			
			@Override
			protected Void doInBackground() {
				
				// An exception that escapes the sequence ends it as a failed command does: the
				// queue is cleared, the send is over and the failure is shown.
				try {
					setClasseSerialBypass();
					
				}catch (Exception e) {
					e.printStackTrace();
					setFlaEnviando(false);
					setLstComandosLimpar();
					setNumOperacao(OPERACAO_FALHA);
					classeMiddleware.setNumMensagem(0);
					classeMiddleware.setNumMensagemMostrar(1);
					classeMiddleware.setStrMensagem("Operação não realizada.\nVerifique a comunicação com equipamento.");
					classeMiddleware.getSoftItView().setSerialMensagem(classeMiddleware);
				}
				
				return null;
			}
			
			/**
			 * Does nothing, since each step already reports its result through the middleware and
			 * view.
			 */
			@Override
			protected void succeeded(Void result) {
				
			}
		}



}
