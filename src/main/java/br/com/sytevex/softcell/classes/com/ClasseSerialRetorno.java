package br.com.sytevex.softcell.classes.com;

public class ClasseSerialRetorno {

	private StringBuffer strBfRetorno;
	private int numCaracteres 	= 0;	
	private int delaySerial	 	= 0;	
	
	/**
	 * Recupera o tempo de delay entre leitura de caracteres
	 * 
	 * @return Número de Delay da serial
	 */
	public int getDelaySerial() {
		// Milliseconds slept after each byte read.
		return delaySerial;
	}

	/**
	 * Seta o tempo de delay entre leitura de caracteres
	 * 
	 * @param delaySerial Número de Delay da serial
	 */
	public void setDelaySerial(int delaySerial) {
		this.delaySerial = delaySerial;
	}

	/**
	 * Inicia o buffer
	 */
	public ClasseSerialRetorno(){
		strBfRetorno = new StringBuffer();
	}
	
	/**
	 * Recupera o string de retorno da interface
	 * 
	 * @return String buffer de retorno 
	 */
	public StringBuffer getStrBfRetorno() {
		return strBfRetorno;
	}
	
	/**
	 * Seta o string de retorno da interface
	 * 
	 * @param strBfRetorno String buffer de retorno 
	 */
	public void setStrBfRetorno(StringBuffer strBfRetorno) {
		this.strBfRetorno = strBfRetorno;
		setNumCaracteres(strBfRetorno.length());
	}
	
	/**
	 * Reinicia o string de retorno da interface
	 */
	public void setStrBfRetornoIniciar() {
		// Swaps in a new buffer object. Callers holding the old one keep its contents, unlike
		// setStrBfRetornoLimpar.
		this.strBfRetorno = new StringBuffer();
		setNumCaracteres(0);
	}
	
	/**
	 * Adiciona o string de retorno da interface
	 * 
	 * @param strRetorno String a adicionar ao buffer de retorno 
	 */
	public void setStrBfRetorno(String strRetorno) {
		strBfRetorno.append(strRetorno);
		setNumCaracteres(strBfRetorno.length());
	}

	
	
	/**
	 * Apaga o string de retorno da interface
	 */
	public void setStrBfRetornoLimpar() {
		// Empties the same buffer in place, so every holder of the reference sees it empty.
		strBfRetorno.delete( 0, strBfRetorno.length() );
		setNumCaracteres(strBfRetorno.length());
	}

	/**
	 * Recupera o número de caracteres atual no buffer
	 * 
	 * @return Números de caracteres
	 */
	public int getNumCaracteres() {
		return numCaracteres;
	}
	
	/**
	 * Seta o número de caracteres atual no buffer
	 * 
	 * @param numCaracteres Número de caracteres
	 */
	public void setNumCaracteres(int numCaracteres) {
		// Must match the buffer length. Direct appends through getStrBfRetorno() leave this count
		// stale.
		this.numCaracteres = numCaracteres;
	}
	
}
