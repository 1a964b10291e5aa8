/*
 * Builds scripts of commands for a cellular device by handing them to a ClasseComunicacao, one
 * step at a time. Each public builder first sets an operation code, then describes each command
 * with four calls in a fixed order: encoding format, payload, return mode, and expected reply. The
 * keypad-style menu builders send FORMATO_HEXA payloads checked against RETORNO_OK. The SMS
 * builders send standard GSM AT command lines as FORMATO_STRING_PARA_BYTE. Two model flags held
 * here, plus flags read through getClasseMiddleware().getClasseItCell(), pick optional steps and
 * reply patterns at call time, so they must be set before a builder runs.
 */
package br.com.sytevex.softcell.classes.com;

import static br.com.sytevex.softcell.classes.com.ClasseComunicacao.FORMATO_HEXA;
import static br.com.sytevex.softcell.classes.com.ClasseComunicacao.FORMATO_STRING_PARA_BYTE;
import static br.com.sytevex.softcell.classes.com.ClasseComunicacao.FORMATO_BYTE;
import static br.com.sytevex.softcell.util.SoftCellConstants.*;

/**
 * Every command in every builder is the same group of four calls, always in the same order:
 * setLstComandosFormato, setLstComandosEnviar, setLstComandosRetorno,
 * setLstComandosRetornoVerificar. A new step should copy the whole group rather than change only
 * the payload, because the builders keep that grouping intact throughout. Builders that share a
 * step, such as the lone "A" with return mode 0, repeat it in full rather than calling one
 * another.
 */
public class ClasseComandos {

	/**
	 * This field is static although the constructor assigns it. Constructing a second
	 * ClasseComandos therefore redirects every existing instance to the newer communication
	 * object. Any builder called before a constructor has run throws NullPointerException, because
	 * the field starts null.
	 */
	private static ClasseComunicacao classeComunicacao = null;
	/**
	 * Selects the expected reply in most AT builders. In setComandoATE, setComandoSmsApagar and
	 * setComandoSmsEnviar both this flag and fla3G_11 are tested, and this one is tested first, so
	 * it wins when both are true.
	 */
	private boolean flaItCellFlex = false;
	/**
	 * Decides the reply pattern on its own only in setComandoSMS_CMGD. In every other builder it
	 * is consulted only when flaItCellFlex is false.
	 */
	private boolean fla3G_11 = false;
	/**
	 * Starts true and turns false after either flag setter runs, even when that setter is passed
	 * false. Nothing in the class sets it back to true. It therefore tells only whether a model
	 * flag was ever assigned, not which one or to what value.
	 */
	private boolean undefined = true;

	/**
	 * Lets a caller detect that both model flags still hold their false defaults because no setter
	 * has been called yet.
	 */
	public boolean isUndefined() {
		return undefined;
	}

	/**
	 * Overwrites the static target shared by all instances. A null argument is stored without
	 * complaint and fails only when a builder later calls through it.
	 */
	public ClasseComandos(final ClasseComunicacao itcom) {

		classeComunicacao = itcom;
	}

	/**
	 * Delegates straight to setLstComandosLimpar and sets no operation code. No builder in this
	 * class calls it, so deciding when it runs is left entirely to the caller.
	 */
	public void setComandosLimpar() {

		classeComunicacao.setLstComandosLimpar();
	}

	/**
	 * Besides storing the flag, clears undefined, so a call with false still counts as the model
	 * having been chosen.
	 */
	public void setItCellFlex(final boolean flag) {

		this.flaItCellFlex = flag;
		undefined = false;
	}

	/**
	 * Has the same effect on undefined as setItCellFlex. The two flags are independent and both
	 * may be true. Where both are tested, flaItCellFlex takes precedence.
	 */
	public void setFla3G_11(final boolean flag) {

		this.fla3G_11 = flag;
		undefined = false;
	}

	public boolean isFla3G_11() {

		return fla3G_11;
	}

	public boolean isItCellFlex() {

		return flaItCellFlex;
	}

	/**
	 * Queues two commands. The first is an "A" with return mode 0 and an empty check value, the
	 * same step setComandoFechar sends alone. The second is a "*" checked against RETORNO_OK, the
	 * whole of setComandoTeste.
	 */
	public void setComandoIniciar() {

		classeComunicacao.setNumOperacao(OPERACAO_INICIAR);//OPERAÇÃO 
		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);//FORMATO 
		classeComunicacao.setLstComandosEnviar("A");//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(0);//QUAL A FORMA DE RETONO
		classeComunicacao.setLstComandosRetornoVerificar("");//O QUE DEVE SER VERIFICADO NO RETORNO

		// Second command of the script. The four calls repeat in the same order, with one group
		// per command.
		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("*");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
	 * Uses the same operation code as setComandoIniciar but leaves out its leading "A" step, so
	 * only the "*" command is queued.
	 */
	public void setComandoTeste() {

		classeComunicacao.setNumOperacao(OPERACAO_INICIAR);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("*");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
	 * Sends strSenha exactly as given, as a single payload. It gets none of the "0" prefix or
	 * "*"/"#" suffixes that the phone-book builders add.
	 */
	public void setComandoSenha(final String strSenha) {

		classeComunicacao.setNumOperacao(OPERACAO_SENHA);//OPERAÇÃO 
		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);//FORMATO 
		classeComunicacao.setLstComandosEnviar(strSenha);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);//QUAL A FORMA DE RETONO
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);//O QUE DEVE SER VERIFICADO NO RETORNO
	}

	/**
	 * A single "A" step with return mode 0 and an empty check string. It is the same command that
	 * opens setComandoIniciar, setComandoReiniciar and setComandoSmsInicio.
	 */
	public void setComandoFechar() {

		classeComunicacao.setNumOperacao(OPERACAO_FECHAR);//OPERAÇÃO 
		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);//FORMATO 
		classeComunicacao.setLstComandosEnviar("A");//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(0);//QUAL A FORMA DE RETONO
		classeComunicacao.setLstComandosRetornoVerificar("");//O QUE DEVE SER VERIFICADO NO RETORNO
	}

	/**
	 * Queues exactly the same two commands as setComandoIniciar; only the operation code differs.
	 * The two sequences must be edited together if they are to stay identical.
	 */
	public void setComandoReiniciar() {

		classeComunicacao.setNumOperacao(OPERACAO_REINICIAR);//OPERAÇÃO 
		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);//FORMATO 
		classeComunicacao.setLstComandosEnviar("A");//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(0);//QUAL A FORMA DE RETONO
		classeComunicacao.setLstComandosRetornoVerificar("");//O QUE DEVE SER VERIFICADO NO RETORNO

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("*");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
	 * Queues a full configuration as pairs of a field code and a value from lstStrComandos, then
	 * the phone-book entries from lstStrTelefones. lstStrComandos needs at least 17 elements,
	 * because indexes 0 to 16 are read, though index 4 is read only when numOpcao is 3. Every step
	 * is checked against RETORNO_OK, and nothing is validated before the steps are queued.
	 */
	public void setComandoImportar(final String[] lstStrComandos,
			final int numOpcao, final String[] lstStrTelefones) {

		classeComunicacao.setNumOperacao(OPERACAO_IMPORTAR);//OPERAÇÃO 

		// Code "01" followed by lstStrComandos[0] sent twice, the same shape as setComandoPin.
		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("01");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[0]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		// Sends the same value a second time, just as setComandoPin repeats its value after "01".
		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[0]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("02");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[1]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("04");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[2]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		// These six steps are "05", "3", "#" and then "05", "1", lstStrComandos[3]. They match
		// setComandoLigacaoSainteRealizar when its option is anything other than 3.
		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("05");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("3");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("#");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("05");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("1");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[3]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		// Option 3 adds "05", "2", lstStrComandos[4], "#", then "05", "1", "**1". This resembles
		// the digit path of setComandoLigacaoSainteRealizar, but here index 4 goes out as one
		// payload rather than one character per command. Also, the "05", "1", [3] steps above are
		// sent for every option. Any other numOpcao skips this block and never reads index 4.
		if (numOpcao == 3) {
			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("05");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("2");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar(lstStrComandos[4]);//QUOL COMANDO ENVIA
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("#");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("05");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("1");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("**1");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
		}

		// Code "06" appears twice, with sub-values "1" and "2", carrying lstStrComandos[5] and
		// [6]. setComandosConfiguracaoInformacoes uses the "06", "2" form as well.
		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("06");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("1");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[5]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("06");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("2");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[6]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		// From here each code from "08" to "17" is followed by one value, lstStrComandos[7] to
		// [16], in step. For example, "10" carries [9] and "17" carries [16]. Shifting any index
		// would send a value under the wrong code.
		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("08");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[7]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("09");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[8]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("10");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[9]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("11");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[10]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("12");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[11]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("13");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[12]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("14");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[13]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("15");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[14]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("16");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[15]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("17");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[16]);//QUOL COMANDO ENVIA
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		// Counts the pairs written so far. It is incremented once per queued entry and read only
		// by the stop test below.
		int numPares = 0;
		// Walks lstStrTelefones as phone/name pairs, stepping by 2. The first null, empty or
		// whitespace-only phone ends the whole loop, so later pairs are dropped even if they are
		// filled. With an odd length whose last phone is not blank, f + 1 runs past the end and
		// throws ArrayIndexOutOfBoundsException.
		for (int f = 0; f < lstStrTelefones.length; f += 2) {

			// para no primeiro telefone vazio
			if (numPares > lstStrTelefones.length || lstStrTelefones[f] == null
					|| lstStrTelefones[f].isEmpty()
					|| lstStrTelefones[f].trim().length() == 0) {
				break;
			}

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("07");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("2");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			// The phone gets a leading "0" and a trailing "*", so "12345" becomes "012345*". The
			// name follows unmodified, and "#" closes the entry. These are the same five steps
			// setComandoAgendaCadastrar queues.
			classeComunicacao.setLstComandosEnviar("0" + lstStrTelefones[f] + "*");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar(lstStrTelefones[f + 1]);//QUOL COMANDO ENVIA
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("#");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			numPares++;
		}
	}

	/**
	 * Configuração do PIN
	 * 
	 * @param strPin
	 */
	public void setComandoPin(final String strPin) {

		// Code "01" followed by strPin twice, every step checked against RETORNO_OK.
		classeComunicacao.setNumOperacao(OPERACAO_PIN);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("01");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(strPin);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(strPin);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
		 * Configuração nas linhas das impressões
		 * 
		 * @param lstStrComandos
		 */
	public void setComandosLinhaInformacoes(final String[] lstStrComandos) {

		// Reads lstStrComandos[0] to [4], so the array needs at least five elements. The values
		// pair with codes "09", "10", "06", "02" and "13", in that order.
		classeComunicacao.setNumOperacao(OPERACAO_LINHA_INFORMACOES);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("09");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[0]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("10");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[1]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("06");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		// The device type is read at call time through getClasseMiddleware().getClasseItCell().
		// When isFlaPEG_Plus is false, a "1" sub-option is inserted between "06" and
		// lstStrComandos[2]. When it is true, the value follows "06" directly. A null anywhere
		// along that chain throws here, partway through the script.
		if (!(classeComunicacao.getClasseMiddleware().getClasseItCell().isFlaPEG_Plus())) {
			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("1");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
		}

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[2]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("02");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[3]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("13");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[4]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
		 * Configuração da senha de acesso
		 * 
		 * @param strSenha
		 */
	public void setComandoAlterarSenha(final String strSenha) {

		// Queues code "03", then the new password twice, then the same "A" step with return mode 0
		// and an empty check that setComandoFechar sends.
		classeComunicacao.setNumOperacao(OPERACAO_ALTERAR_SENHA);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("03");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(strSenha);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(strSenha);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("A");
		classeComunicacao.setLstComandosRetorno(0);
		classeComunicacao.setLstComandosRetornoVerificar("");
	}

	/**
		 * Configuração da ligação
		 * 
		 * @param strValor
		 *            Valor a ser informado da ligação
		 */
	public void setComandoLigacaoEntranteRecebida(final String strValor) {

		// Operation 4; setComandoLigacaoSaintePEG sends "05" before the value as operation 51.
		classeComunicacao.setNumOperacao(OPERACAO_LIGACAO_ENTRANTE);//OPERAÇÃO 

		// Code "04" followed by strValor as one payload. setComandoImportar sends the same "04"
		// code with lstStrComandos[2].
		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("04");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);

		classeComunicacao.setLstComandosEnviar(strValor);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

	}

	/**
	 * Configuração da ligação
	 * 
	 * @param strValor
	 *            Valor a ser informado da ligação
	 */
	public void setComandoLigacaoSaintePEG(final String strValor) {

		// Operation 51, the outgoing calls, as in setComandoLigacaoSainteRealizar: the reply then
		// updates the outgoing option, not the incoming one.
		classeComunicacao.setNumOperacao(OPERACAO_LIGACAO_SAINTE);//OPERAÇÃO 

		// Queues only two steps, "05" and the value, with no sub-option and no "#". The else path
		// of setComandoLigacaoSainteRealizar, by contrast, inserts "1" between them.
		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("05");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);

		classeComunicacao.setLstComandosEnviar(strValor);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

	}

	/**
		 * Configuração de ligação Sainte
		 * 
		 * @param numOpcao
		 *            3: envia o valor dígito a dígito
		 * @param strValor
		 *            Valor a ser informado da ligação
		 */
	public void setComandoLigacaoSainteRealizar(final int numOpcao, final String strValor) {

		// These three steps are queued before this method sets any operation code. So they are
		// described while whatever operation an earlier builder set is still current. The
		// operation code is set only inside the branch below.
		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("05");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("3");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("#");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		// Option 3 sends the value one character per command: "123" gives the payloads "1", "2",
		// "3", closed by "#". An empty strValor sends no characters but still sends "05", "2" and
		// the "#". Every other option sends strValor whole after "05", "1", under
		// OPERACAO_LIGACAO_SAINTE.
		if (numOpcao == 3) {

			classeComunicacao.setNumOperacao(OPERACAO_LIGACAO_SAINTE_DIGITOS);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("05");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("2");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			for (int f = 0; f < strValor.length(); f++) {
				classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
				classeComunicacao.setLstComandosEnviar(strValor.substring(f, f + 1));
				classeComunicacao.setLstComandosRetorno(1);
				classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
			}

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("#");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
		} else {
			classeComunicacao.setNumOperacao(OPERACAO_LIGACAO_SAINTE);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("05");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("1");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar(strValor);
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
		}

		// A second test of the same option. With 3, the script ends with "05", "1", "**1", the
		// same tail setComandoImportar adds for its option 3. Other options end after the value.
		if (numOpcao == 3) {

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("05");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("1");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("**1");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
		}
	}

	/**
		 * Configuração de ligação Sainte
		 * 
		 */
	public void setComandoLigacaoSainteRealizarDigBloqLimpa() {

		// The same three opening steps as setComandoLigacaoSainteRealizar ("05", "3", "#"), queued
		// under OPERACAO_SAINTE_BLOQUEIO with nothing after the "#".
		classeComunicacao.setNumOperacao(OPERACAO_SAINTE_BLOQUEIO);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("05");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("3");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("#");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
	 * Configuração da Tecnologia
	 * 
	 * @param tipo_busca
	 *            Código da tecnologia enviado ao equipamento
	 */
	public void setComandoConfiguraTecnologia(final int tipo_busca) {

		// Code "18" followed by tipo_busca as decimal text, so 3 becomes "3" and -1 becomes "-1".
		// No range check is made here.
		classeComunicacao.setNumOperacao(OPERACAO_TECNOLOGIA_CELULAR);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("18");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(String.valueOf(tipo_busca));
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
	 * Configuração nas linhas das informações para configuração
	 * 
	 * @param lstStrComandos
	 */
	public void setComandosConfiguracaoInformacoes(final String[] lstStrComandos) {

		// The array is not read in order. Codes "06"/"2", "11", "08", "16", "15", "12", "14", "17"
		// take indexes 0, 1, 2, 3, 7, 5, 6, 4. Moving a step or an index sends a value under
		// another code. The array needs at least eight elements, or nine when the 3G_Max test
		// below is true.
		classeComunicacao.setNumOperacao(OPERACAO_CONFIG_INFORMACAOES);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("06");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("2");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[0]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("11");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[1]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("08");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[2]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("16");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[3]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("15");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[7]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("12");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[5]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("14");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[6]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("17");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[4]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		// Index 8 is read only here, under code "18", the same code setComandoConfiguraTecnologia
		// uses. The flag comes from the middleware chain at call time, so its state when this
		// builder runs decides whether the extra pair is queued.
		if (classeComunicacao.getClasseMiddleware().getClasseItCell().isFla3G_Max()) {
			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("18");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar(lstStrComandos[8]);
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
		}
	}

	/**
		 * Limpar a agenda
		 * 
		 */
	public void setComandoAgendaLimpar() {

		// Code "07" with sub-option "1" and a closing "#", carrying no data. The add builders use
		// "07" with "2", and the delete builders use "07" with "3".
		classeComunicacao.setNumOperacao(OPERACAO_AGENDA_LIMPAR);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("07");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("1");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("#");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
		 * Cadastra o usuário na agenda
		 * 
		 * @param lstStrComandos
		 *            [0] telefone, [1] nome
		 */
	public void setComandoAgendaCadastrar(final String[] lstStrComandos) {

		// Index 0 is the phone, sent with a leading "0" and a trailing "*", so "12345" gives
		// "012345*". Index 1 is the name, sent as is, then "#" closes the entry. A null phone is
		// concatenated as the text "null".
		classeComunicacao.setNumOperacao(OPERACAO_AGENDA_CADASTRAR);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("07");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("2");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("0" + lstStrComandos[0] + "*");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[1]);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("#");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
		 * Cadastra o usuário na agenda (PEG)
		 * 
		 * @param lstStrComandos
		 *            Três valores enviados em sequência
		 */
	public void setComandoAgendaPEGCadastrar(final String[] lstStrComandos) {

		// There is no "0" prefix and no separate "#" step, because the three values carry their
		// own terminators: ["a","b","c"] gives "a*", "b*", "c#". The array needs at least three
		// elements.
		classeComunicacao.setNumOperacao(OPERACAO_AGENDA_CADASTRAR);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("07");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("2");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[0] + "*");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[1] + "*");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(lstStrComandos[2] + "#");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
	 * Excluir os usuários da agenda
	 * 
	 * @param lstStrTelefones
	 *            Telefones a excluir; para no primeiro vazio
	 */
	public void setComandoAgendaExcluir(final String[] lstStrTelefones) {

		// Stops at the first empty or whitespace-only entry and ignores everything after it. A
		// null entry throws NullPointerException on isEmpty, since there is no null test here,
		// unlike the phone loop in setComandoImportar. Each phone goes out as "0" + phone + "*"
		// after "07", "3", then "#".
		classeComunicacao.setNumOperacao(OPERACAO_AGENDA_EXCLUIR);//OPERAÇÃO 

		for (int f = 0; f < lstStrTelefones.length; f++) {

			if (lstStrTelefones[f].isEmpty()
					|| lstStrTelefones[f].trim().length() == 0) {
				break;
			}

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("07");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("3");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("0" + lstStrTelefones[f] + "*");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("#");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
		}
	}

	/**
		 * Excluir os usuários da agenda (PEG)
		 * 
		 * @param lstStrTelefones
		 *            Telefones a excluir; para no primeiro vazio
		 */
	public void setComandoAgendaPEGExcluir(final String[] lstStrTelefones) {

		// The same loop and stop rule as setComandoAgendaExcluir, but the phone is sent
		// unmodified, with no "0" prefix and no "*". Null entries throw the same way.
		classeComunicacao.setNumOperacao(OPERACAO_AGENDA_EXCLUIR);//OPERAÇÃO 

		for (int f = 0; f < lstStrTelefones.length; f++) {

			if (lstStrTelefones[f].isEmpty()
					|| lstStrTelefones[f].trim().length() == 0) {
				break;
			}

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("07");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("3");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar(lstStrTelefones[f]);
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("#");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
		}
	}

	/**
		 * Cadastrar os usuários contidos no arquivo
		 * 
		 * @param lstStrTelefones
		 *            Pares de valores: telefone seguido do nome; pares nulos são ignorados
		 */
	public void setComandoAgendaImportarArquivo(final String[] lstStrTelefones) {

		// A pair is skipped with continue when either value is null or the literal text "null".
		// So, unlike setComandoImportar, a bad pair does not end the loop. With an odd length, the
		// final pass reads f + 1 past the end and throws, unless the last value is null or "null".
		classeComunicacao.setNumOperacao(OPERACAO_AGENDA_IMPORTAR);//OPERAÇÃO 

		for (int f = 0; f < lstStrTelefones.length; f += 2) {

			if (lstStrTelefones[f] == null
					|| lstStrTelefones[f].equals("null")
					|| lstStrTelefones[f + 1] == null
					|| lstStrTelefones[f + 1].equals("null")) {

				continue;
			}

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("07");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("2");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			// Uses the same entry format as setComandoAgendaCadastrar: "0" + phone + "*", then the
			// name, then "#".
			classeComunicacao.setLstComandosEnviar("0" + lstStrTelefones[f] + "*");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar(lstStrTelefones[f + 1]);
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("#");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
		}
	}

	/**
		 * Cadastrar os usuários contidos no arquivo (PEG)
		 * 
		 * @param lstStrTelefones
		 *            Grupos de três valores por usuário
		 */
	public void setComandoAgendaImportarArquivoPEG(final String[] lstStrTelefones) {

		// Steps by three with no checks at all. The length must be a multiple of three, or f + 1
		// or f + 2 throws ArrayIndexOutOfBoundsException. A null value is sent as "null" followed
		// by its terminator, because string concatenation turns null into that text.
		classeComunicacao.setNumOperacao(OPERACAO_AGENDA_IMPORTAR);//OPERAÇÃO 

		for (int f = 0; f < lstStrTelefones.length; f += 3) {

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("07");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar("2");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar(lstStrTelefones[f] + "*");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar(lstStrTelefones[f + 1] + "*");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

			classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
			classeComunicacao.setLstComandosEnviar(lstStrTelefones[f + 2] + "#");
			classeComunicacao.setLstComandosRetorno(1);
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
		}
	}

	/**
		 * Modo de programação
		 * 
		 */
	public void setComandoModoProgramacao() {

		// Sends "*$%" as string bytes, with return mode 0 and no check value. The next two
		// builders send the identical command, so only the operation code tells the three apart.
		classeComunicacao.setNumOperacao(OPERACAO_MODO_PROGRAMACAO);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
		classeComunicacao.setLstComandosEnviar("*$%");
		classeComunicacao.setLstComandosRetorno(0);
		classeComunicacao.setLstComandosRetornoVerificar("");
	}

	/**
		 * Fecha o modo de programação
		 * 
		 */
	public void setComandoModoProgramacaoFechar() {

		// An identical step to setComandoModoProgramacao; only OPERACAO_MODO_PROGRAMACAO_FECHAR
		// differs.
		classeComunicacao.setNumOperacao(OPERACAO_MODO_PROGRAMACAO_FECHAR);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
		classeComunicacao.setLstComandosEnviar("*$%");
		classeComunicacao.setLstComandosRetorno(0);
		classeComunicacao.setLstComandosRetornoVerificar("");
	}

	/**
		 * Preparar o modo de programação 
		 * 
		 */
	public void setComandoModoProgramacaoDados() {

		// A third copy of the "*$%" step, distinguished only by its operation code.
		classeComunicacao.setNumOperacao(OPERACAO_MODO_PROGRMACAO_DADOS);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
		classeComunicacao.setLstComandosEnviar("*$%");
		classeComunicacao.setLstComandosRetorno(0);
		classeComunicacao.setLstComandosRetornoVerificar("");
	}

	/**
		 * Preparar o modo de programação 
		 * 
		 */
	public void setComandoModoProgramacaoDadosInicio() {

		// A single "*" in FORMATO_HEXA checked against RETORNO_OK. It is the same step as
		// setComandoTeste under another operation code.
		classeComunicacao.setNumOperacao(OPERACAO_MODO_OPERACAO_DADOS_INICIO);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("*");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
		 * Preparar o modo de programação 
		 * 
		 */
	public void setComandoModoProgramacaoDadosSenha(final String strSenha) {

		// Sends strSenha alone and unmodified. It differs from setComandoSenha only in the
		// operation code it sets.
		classeComunicacao.setNumOperacao(OPERACAO_MODO_PROGRAMACAO_SENHA);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar(strSenha);
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
		 * Iniciar comunicação com o equipamento interno: iniciar o enavio de SMS/MMS
		 * 
		 */
	public void setComandoSmsInicio() {

		// The same "A" step with return mode 0 and an empty check that setComandoFechar sends,
		// under the SMS start operation.
		classeComunicacao.setNumOperacao(OPERACAO_SMS_INICIO);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("A");
		classeComunicacao.setLstComandosRetorno(0);
		classeComunicacao.setLstComandosRetornoVerificar("");

	}

	/**
		 * Inicia o modo do SIM Card
		 * 
		 */
	public void setComandoSmsModo() {

		// A single "S" sent as string bytes. It is checked against RETORNO_OK rather than against
		// a hex reply pattern like the AT builders that follow.
		classeComunicacao.setNumOperacao(OPERACAO_SMS_MODO);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
		classeComunicacao.setLstComandosEnviar("S");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
		 * Envia o comando AT+CREG=0
		 * 
		 */
	public void setComandoSmsCreg() {

		// From here the payloads are AT command lines ending in CR LF, sent with
		// FORMATO_STRING_PARA_BYTE. The expected reply here depends only on flaItCellFlex. The
		// flex pattern is the same one used by setComandoATE and setComandoSmsApagar.
		classeComunicacao.setNumOperacao(OPERACAO_SMS_CREG);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
		classeComunicacao.setLstComandosEnviar("AT+CREG=0\r\n");
		classeComunicacao.setLstComandosRetorno(1);
		if (isItCellFlex()) {
			classeComunicacao.setLstComandosRetornoVerificar("0D0A4F4B0D0A");
		} else {
			classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
		}
	}

	/**
		 * Desativa o eco dos comandos (ATE0)
		 * 
		 */
	public void setComandoATE() {

		// A three-way choice. flaItCellFlex gives the longer pattern, fla3G_11 alone gives the
		// same longer pattern, and neither gives the shorter one. Because the flex test comes
		// first, fla3G_11 matters only when flaItCellFlex is false.
		classeComunicacao.setNumOperacao(OPERACAO_ATE);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
		classeComunicacao.setLstComandosEnviar("ATE0\r\n");
		classeComunicacao.setLstComandosRetorno(1);
		if (!isItCellFlex()) {
			if (isFla3G_11()) {
				classeComunicacao.setLstComandosRetornoVerificar("0D0A4F4B0D0A");
			} else {
				classeComunicacao.setLstComandosRetornoVerificar("4F4B0D");
			}
		} else {
			classeComunicacao.setLstComandosRetornoVerificar("0D0A4F4B0D0A");
		}
	}

	/**
		 * Consulta o CSCA
		 * 
		 */
	public void setComandoCSCA() {

		// A query form ending in "?". The flex check value is the non-flex one with "0D0A" in
		// front, and it is chosen by flaItCellFlex alone.
		classeComunicacao.setNumOperacao(OPERACAO_SMS_CSCA);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
		classeComunicacao.setLstComandosEnviar("AT+CSCA?\r\n");
		classeComunicacao.setLstComandosRetorno(1);
		if (isItCellFlex()) {
			classeComunicacao.setLstComandosRetornoVerificar("0D0A2B435343413A");
		} else {
			classeComunicacao.setLstComandosRetornoVerificar("2B435343413A");
		}

	}

	/**
	 * Definir o CSCA
	 * 
	 */
	public void setComandoConfigCSCA(final String csca) {

		// csca is placed between quotes without escaping, so "123" gives AT+CSCA="123",145
		// followed by CR LF. A quote inside csca would end the quoted field early. The expected
		// reply is fixed and ignores both model flags.
		classeComunicacao.setNumOperacao(OPERACAO_SMS_CONFIG_CSCA);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
		classeComunicacao.setLstComandosEnviar("AT+CSCA=\"" + csca + "\",145\r\n");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar("4F4B0D");
	}

	/**
		 * Consulta o CPMS
		 * 
		 */
	public void setComandoCPMS() {

		// The check value is chosen by flaItCellFlex alone; fla3G_11 has no effect on this query.
		classeComunicacao.setNumOperacao(OPERACAO_SMS_CPMS);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
		classeComunicacao.setLstComandosEnviar("AT+CPMS?\r\n");

		classeComunicacao.setLstComandosRetorno(1);
		if (isItCellFlex()) {
			classeComunicacao.setLstComandosRetornoVerificar("0D0A2B43504D533A");
		} else {
			classeComunicacao.setLstComandosRetornoVerificar("2B43504D533A20");
		}
	}

	/**
		 * Consulta o CMGD
		 * 
		 */
	public void setComandoSMS_CMGD() {

		// The only AT builder whose check value depends on fla3G_11 alone; flaItCellFlex is not
		// consulted. "=?" is the AT test form, so this asks which indexes can be deleted rather
		// than deleting one.
		classeComunicacao.setNumOperacao(OPERACAO_SMS_CMGD);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
		classeComunicacao.setLstComandosEnviar("AT+CMGD=?\r\n");
		classeComunicacao.setLstComandosRetorno(1);
		if (isFla3G_11()) {
			classeComunicacao.setLstComandosRetornoVerificar("0D0A2B434D47443A");
		} else {
			classeComunicacao.setLstComandosRetornoVerificar("2B434D47443A");
		}

	}

	/**
		 * Definir o multi-storage para o index do SIM Card
		 * 
		 */
	public void setComandoSmsIndexSIM() {

		// The two spaces before CR LF are sent as part of the command line. Its two check values
		// are the same ones setComandoSmsReceber uses.
		classeComunicacao.setNumOperacao(OPERACAO_SMS_SIM);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
		classeComunicacao.setLstComandosEnviar("AT+CPMS=\"SM\",\"SM\",\"SM\"  \r\n");
		classeComunicacao.setLstComandosRetorno(1);
		if (isItCellFlex()) {
			classeComunicacao.setLstComandosRetornoVerificar("0D0A2B434D");
		} else {
			classeComunicacao.setLstComandosRetornoVerificar("2B434D4752");
		}

	}

	/**
		 * Verifica se há novas mensagens SMS/MMS
		 * 
		 */
	public void setComandoSmsReceber(final int numLimite) {

		// Reads indexes 1 through numLimite inclusive, with one AT+CMGR per index. A value of 3
		// gives AT+CMGR=1,1, then =2,1, then =3,1. Zero or a negative limit queues no command but
		// still sets the operation code.
		classeComunicacao.setNumOperacao(OPERACAO_SMS_RECEBER);//OPERAÇÃO 

		for (int f = 1; f <= numLimite; f++) {
			classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
			classeComunicacao.setLstComandosEnviar("AT+CMGR=" + f + ",1\r\n");
			classeComunicacao.setLstComandosRetorno(1);
			if (isItCellFlex()) {
				classeComunicacao.setLstComandosRetornoVerificar("0D0A2B434D");
			} else {
				classeComunicacao.setLstComandosRetornoVerificar("2B434D4752");
			}
		}
	}

	/**
	 * Verifica se há novas mensagens SMS/MMS
	 * 
	 */
	public void setComandoSmsReceber(final int[] valores) {

		// Queues the same command per value as the counting overload, but for caller-chosen
		// indexes in array order. Duplicate indexes are read twice, and an empty array only sets
		// the operation code.
		classeComunicacao.setNumOperacao(OPERACAO_SMS_RECEBER);//OPERAÇÃO 

		for (int f = 0; f < valores.length; f++) {
			classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
			classeComunicacao.setLstComandosEnviar("AT+CMGR=" + valores[f] + ",1\r\n");
			classeComunicacao.setLstComandosRetorno(1);
			if (isItCellFlex()) {
				classeComunicacao.setLstComandosRetornoVerificar("0D0A2B434D");
			} else {
				classeComunicacao.setLstComandosRetornoVerificar("2B434D4752");
			}
		}
	}

	public void setComandoSmsEnviar(final String[] lstStrTelefones, final String strMensagem) {

		// Read once, before the loop, from the middleware chain. Only the final step of each
		// message consults it.
		boolean bSigaMe = classeComunicacao.getClasseMiddleware().getClasseItCell().isFlaSigaMe();

		classeComunicacao.setNumOperacao(OPERACAO_SMS_ENVIAR);//OPERAÇÃO 

		// Queues three steps per phone, so the whole message is repeated for each number: AT+CMGS
		// with "0" prefixed to the phone, the message text, then a single byte. An empty array
		// queues nothing beyond the operation code.
		for (int f = 0; f < lstStrTelefones.length; f++) {

			//Serial Command: |AT+CMGS="TELEFONE"|

			classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
			// The phone "12345" gives AT+CMGS="012345" followed by CR LF. A null phone would be
			// sent as the text "null".
			classeComunicacao.setLstComandosEnviar("AT+CMGS=\"0" + lstStrTelefones[f] + "\"\r\n");
			classeComunicacao.setLstComandosRetorno(1);
			if (isItCellFlex()) {
				classeComunicacao.setLstComandosRetornoVerificar("0D0A2B");
			} else {
				classeComunicacao.setLstComandosRetornoVerificar("3E");
			}

			//Serial Command: |MENSAGEM; "MENSAGEM ...."|
			classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
			classeComunicacao.setLstComandosEnviar(strMensagem);
			// Return mode 0 here, yet without flaItCellFlex the check value is non-empty. It is
			// the only return-mode-0 step in the class with a non-empty check.
			classeComunicacao.setLstComandosRetorno(0);
			if (isItCellFlex()) {
				classeComunicacao.setLstComandosRetornoVerificar("");
			} else {
				classeComunicacao.setLstComandosRetornoVerificar("3E");
			}

			// 0x1A encerra a mensagem
			classeComunicacao.setLstComandosFormato(FORMATO_BYTE);
			byte key = 26;
			// Uses the byte overload of setLstComandosEnviar, paired with FORMATO_BYTE above,
			// rather than a string payload.
			classeComunicacao.setLstComandosEnviar(key);
			classeComunicacao.setLstComandosRetorno(1);
			// The check value is chosen in this order: flaItCellFlex or the SigaMe flag first,
			// then fla3G_11, then the plain default.
			if (isItCellFlex() || bSigaMe) {
				classeComunicacao.setLstComandosRetornoVerificar("0D0A2B434D4753");
			} else {
				if (isFla3G_11()) {
					classeComunicacao.setLstComandosRetornoVerificar("0D0A");
				} else {
					classeComunicacao.setLstComandosRetornoVerificar("2B");
				}
			}
		}
	}

	/**
		 * Lê a mensagem selecionada
		 * 
		 * @param numCodigo
		 *            Posição da mensagem na memória
		 */
	public void setComandoSmsLer(final int numCodigo) {

		// Unlike the read builders above, no ",1" follows the index, so 7 gives AT+CMGR=7 followed
		// by CR LF. The check value depends only on flaItCellFlex.
		classeComunicacao.setNumOperacao(OPERACAO_SMS_LER);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
		classeComunicacao.setLstComandosEnviar("AT+CMGR=" + numCodigo + "\r\n");
		classeComunicacao.setLstComandosRetorno(1);
		if (isItCellFlex()) {
			classeComunicacao.setLstComandosRetornoVerificar("0D0A2B");
		} else {
			classeComunicacao.setLstComandosRetornoVerificar("2B434D47523A");
		}
	}

	/**
		 * Apaga as mensagens da memória
		 * 
		 * @param lstNumCodigo
		 *            Lista de index a serem apagados
		 */
	public void setComandoSmsApagar(final int[] lstNumCodigo) {

		classeComunicacao.setNumOperacao(OPERACAO_SMS_APAGAR);//OPERAÇÃO 

		// Queues one AT+CMGD per index in array order, so {2, 5} gives AT+CMGD=2 then AT+CMGD=5.
		// An empty array sets only the operation code. flaItCellFlex and fla3G_11 lead to the same
		// long check value; otherwise the short one is used.
		for (int f = 0; f < lstNumCodigo.length; f++) {

			int numCodigo = lstNumCodigo[f];

			classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
			classeComunicacao.setLstComandosEnviar("AT+CMGD=" + numCodigo + "\r\n");
			classeComunicacao.setLstComandosRetorno(1);
			if (isItCellFlex()) {
				classeComunicacao.setLstComandosRetornoVerificar("0D0A4F4B0D0A");
			} else {

				if (isFla3G_11()) {
					classeComunicacao.setLstComandosRetornoVerificar("0D0A4F4B0D0A");
				} else {
					classeComunicacao.setLstComandosRetornoVerificar("4F4B0D");
				}
			}
		}
	}

	/**
		 * Verifica o sinal de DBM
		 * 
		 */
	public void setComandoSinalDbm() {

		// A two-character string payload checked against a fixed hex pattern, regardless of either
		// model flag.
		classeComunicacao.setNumOperacao(OPERACAO_SINAL_DBM);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_STRING_PARA_BYTE);
		classeComunicacao.setLstComandosEnviar("NV");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar("4E4956454C");
	}

	public void setComandoReset() {

		// Code "99" closed by "#", both steps checked against RETORNO_OK.
		classeComunicacao.setNumOperacao(OPERACAO_RESET);//OPERAÇÃO 

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);

		classeComunicacao.setLstComandosEnviar("99");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

		classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
		classeComunicacao.setLstComandosEnviar("#");
		classeComunicacao.setLstComandosRetorno(1);
		classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
	}

	/**
	 * Concatenates one RETORNO_OK per character of strValor, so "abc" yields RETORNO_OK three
	 * times in a row and "" yields "". Both the input length and the result are printed to
	 * standard output. A null strValor throws NullPointerException on length().
	 */
	private String getMultiploOk(final String strValor) {

		String retorno = "";

		System.out.println("qtde strValor:" + strValor.length());
		for (int f = 0; f < strValor.length(); f++) {
			retorno += RETORNO_OK;
		}

		System.out.println("qtde strValor:" + retorno);

		return retorno;
	}
}
