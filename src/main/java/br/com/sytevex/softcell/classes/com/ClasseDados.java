/*
 * Turns the device's hex-text replies into values held by shared model objects. The parsing
 * methods first turn every two hex characters into one byte value, and most of them then map bytes
 * to text through clsUtil.decimal2string. setCampos fills the ClasseItCell settings, the equipment
 * agenda in ClasseListas and, for the matching devices, the public sigaMe and classeRamal objects,
 * which must be assigned before the call. setCamposDbm stores signal level and setCamposSms adds
 * one received message to the lists. The getQuantidade and getNumeroCSCA methods only return what
 * they parse, and failures give false, zero, null or an empty string.
 */
package br.com.sytevex.softcell.classes.com;

import br.com.sytevex.softcell.classes.ClasseItCell;
import br.com.sytevex.softcell.classes.ClasseListas;
import br.com.sytevex.softcell.classes.ClasseRamal;
import br.com.sytevex.softcell.classes.ClasseSigaMe;
import br.com.sytevex.softcell.classes.ClasseTelefone;
import br.com.sytevex.softcell.util.clsUtil;

import java.util.ArrayList;

/**
 * 
 * Classe que vai organizar as respostas recebidas do aparelho.
 * 
 */
public class ClasseDados {

	/**
	 * Target of setCampos and setCamposDbm; stays null when the no-argument constructor is used.
	 */
	private ClasseItCell classeItCell = null;
	private ClasseListas classeListas = null;
	/**
	 * Public and never assigned here: callers must set it before setCampos on a Siga-me device, or
	 * the first use throws and setCampos returns false.
	 */
	public ClasseSigaMe sigaMe = null;
	/**
	 * Must be assigned by the caller before setCampos on a Ramal device, for the same reason as
	 * sigaMe.
	 */
	public ClasseRamal classeRamal = null;
	private clsUtil classeUtil;
	/**
	 * Only written by setCSCA; getNumeroCSCA returns its result without storing it here.
	 */
	private String numeroCSCA = "";

	/**
	 * Leaves all collaborators null, so setCampos, setCamposDbm and setCamposSms fail, returning
	 * false, as soon as they reach one of them.
	 */
	public ClasseDados() {
	}

	/**
	 * Construtor que recebe os objetos compartilhados com o restante do programa.
	 * @param itCell dados do aparelho
	 * @param listas listas de agenda e SMS
	 * @param util utilitários de conversão
	 */
	public ClasseDados(ClasseItCell itCell, ClasseListas listas, clsUtil util) {
		// Holds references to the caller's objects, so every value the parsers set is seen by the
		// rest of the program.
		this.classeItCell = itCell;
		this.classeListas = listas;
		this.classeUtil = util;
	}

	/**
	 * Método responsável por preencher a classe 'ClasseItCell' com os dados retornados da primeira conecção quando se
	 * abre a porta do aparelho.
	 * 
	 * @param s
	 *            String hexadecimal com as respostas recebidas do aparelho.
	 * 
	 * @return True se não der erro durante o preenchimento de dados.
	 */
	public boolean setCampos(StringBuffer s) {
		try {
			String digits = "0123456789ABCDEF";
			String res;
			int val;

			ArrayList<Integer> numDados = new ArrayList<Integer>();
			String buferizado = s.toString();

			int size = buferizado.length();
			// Drops the first four hex characters (the first two bytes); a reply shorter than four
			// characters throws and the method returns false.
			StringBuffer strBfRetorno = new StringBuffer(buferizado.substring(4, size));
			// Each pair of uppercase hex digits becomes one value from 0 to 255, e.g. "4E" gives
			// 4*16+14 = 78; an odd last character is read as a single digit.
			for (int i = 0; i < strBfRetorno.length(); i += 2) {
				int j = i + 2;
				if (j > strBfRetorno.length())
					j = strBfRetorno.length();
				res = strBfRetorno.substring(i, j);
				val = 0;
				for (int k = 0; k < res.length(); k++) {
					char c = res.charAt(k);
					int d = digits.indexOf(c);
					val = 16 * val + d;
				}
				numDados.add(val);
			}

			StringBuffer strBfTitulo = new StringBuffer();
			// Bytes 0 to 5 form the version text that is also appended to the title.
			String dadosTitulo = clsUtil.decimal2string(numDados.get(0)) + clsUtil.decimal2string(numDados.get(1))
					+ clsUtil.decimal2string(numDados.get(2)) + clsUtil.decimal2string(numDados.get(3))
					+ clsUtil.decimal2string(numDados.get(4)) + clsUtil.decimal2string(numDados.get(5));

			this.classeItCell.setStrVersao(dadosTitulo);
			// The PEG Plus flag follows each device read; it must be set before the title and
			// every later PEG-dependent offset is chosen.
			this.classeItCell.setFlaPEG_Plus(dadosTitulo.startsWith("PG"));

			// The type comes from byte 2 alone and is checked again below when the agenda position
			// is chosen.
			this.classeItCell.setStrTipo(clsUtil.decimal2string(numDados.get(2)));

			// The first matching flag picks the title, so a Flex interface that is also Ramal is
			// titled "Ramal" even when other flags are set.
			if (this.classeItCell.isFlaInterfaceFlex()) {
				if (this.classeItCell.isFlaRamal()) {
					strBfTitulo.append("Ramal");
				} else if (this.classeItCell.isFlaInterfaceMax()) {
					strBfTitulo.append("Max - CellBridge");
				} else if (this.classeItCell.isFlaInterfaceMaxLight()) {
					strBfTitulo.append("Max");
				} else if (this.classeItCell.isFlaPEG_Plus()) {
					strBfTitulo.append("PEG Plus");
				} else if (this.classeItCell.isFlaInterface3G_11()) {
					strBfTitulo.append("3G");
				} else
					strBfTitulo.append("Flex");
			} else {
				if (this.classeItCell.isFlaSigaMe()) {
					if (this.classeItCell.getVersaoHW() == 1)
						strBfTitulo.append("Siga-me v1");
					else
						strBfTitulo.append("Siga-me v2");
				} else
					strBfTitulo.append("3G");
			}
			strBfTitulo.append(" - " + dadosTitulo);
			this.classeItCell.setStrTitulo(strBfTitulo.toString());

			System.out.println("titulo: " + this.classeItCell.getStrTitulo() + " -versao: " + this.classeItCell.getStrVersao());

			// If bytes 6 to 9 do not parse as an integer, the PIN stays 1234.
			int numPinStr = 1234;
			/* nro Pin */
			try {
				numPinStr = Integer.parseInt(clsUtil.decimal2string(numDados.get(6)) + clsUtil.decimal2string(numDados.get(7))
						+ clsUtil.decimal2string(numDados.get(8)) + clsUtil.decimal2string(numDados.get(9)));
			} catch (Exception eNP) {
				numPinStr = 1234;
			}
			this.classeItCell.setNumPin(numPinStr);

			/* Configurar o ID (0,1 ou 2) */
			int numConfIdStr = Integer.parseInt(clsUtil.decimal2string(numDados.get(10)));
			// Device codes are reversed: 0 becomes 2, 1 stays 1, 2 becomes 0, and any other value
			// gives 0; if byte 10 does not parse, the whole method returns false.
			int numConfIdNum = 0;
			if (numConfIdStr == 0)
				numConfIdNum = 2;
			if (numConfIdStr == 1)
				numConfIdNum = 1;
			if (numConfIdStr == 2)
				numConfIdNum = 0;
			this.classeItCell.setNumConfigurarId(numConfIdNum);

			/* Senha */
			this.classeItCell.setStrSenha(clsUtil.decimal2string(numDados.get(11)) + clsUtil.decimal2string(numDados.get(12))
					+ clsUtil.decimal2string(numDados.get(13)) + clsUtil.decimal2string(numDados.get(14)));

			/* Ligações recebidas */
			if (numDados.get(15) == 255 && numDados.get(16) == 255) {
				// Bytes 255,255 mean code 1 for every device family.
				this.classeItCell.setNumLigRecebida(1);
			} else {
				// Bytes 15 and 16 form one big-endian value split into hundreds, tens and units;
				// rejoining the digits gives the value back, e.g. 1,44 gives 300, split 3,0,0 and
				// rejoined as 300, and all three are zero only when the value is zero.
				int numTempoLigEnt1 = (((numDados.get(15) * 256) + numDados.get(16)) / 100);
				int numTempoLigEnt2 = ((((numDados.get(15) * 256) + numDados.get(16)) % 100) / 10);
				int numTempoLigEnt3 = ((((numDados.get(15) * 256) + numDados.get(16)) % 100) % 10);
				// PEG Plus codes: zero gives 0, 255,254 gives 2, and any other value gives 3 with
				// the value stored as the time.
				if (this.classeItCell.isFlaPEG_Plus()) {
					if (numTempoLigEnt1 == 0 && numTempoLigEnt2 == 0 && numTempoLigEnt3 == 0) {
						this.classeItCell.setNumLigRecebida(0);
					} else {
						if (numDados.get(15) == 255 && numDados.get(16) == 254) {
							this.classeItCell.setNumLigRecebida(2);
						} else {
							this.classeItCell.setNumLigRecebida(3);
							int numTempoLigEnt = Integer.parseInt(String.valueOf(numTempoLigEnt1)
									+ String.valueOf(numTempoLigEnt2) + String.valueOf(numTempoLigEnt3));
							this.classeItCell.setNumLigRecebidaTempo(numTempoLigEnt);
						}
					}
				} else {
					// Other devices: zero gives 2, and any other value gives 0 with the value
					// stored as the time.
					if (numTempoLigEnt1 == 0 && numTempoLigEnt2 == 0 && numTempoLigEnt3 == 0) {
						this.classeItCell.setNumLigRecebida(2);
					} else {
						this.classeItCell.setNumLigRecebida(0);
						int numTempoLigEnt = Integer.parseInt(String.valueOf(numTempoLigEnt1)
								+ String.valueOf(numTempoLigEnt2) + String.valueOf(numTempoLigEnt3));
						this.classeItCell.setNumLigRecebidaTempo(numTempoLigEnt);
					}
				}
			}

			/* Ligações a serem realizadas */
			if (this.classeItCell.isFlaPEG_Plus()) {
				// PEG Plus outgoing codes: 255,255 gives 1, 255,252 gives 2, zero gives 0, and
				// anything else gives 3 with the value as the time.
				int numTempoLigSai1 = (0 + (numDados.get(17) * 256) + numDados.get(18)) / 100;
				int numTempoLigSai2 = ((0 + (numDados.get(17) * 256) + numDados.get(18)) % 100) / 10;
				int numTempoLigSai3 = ((0 + (numDados.get(17) * 256) + numDados.get(18)) % 100) % 10;
				if (numDados.get(17) == 255 && numDados.get(18) == 255) {
					this.classeItCell.setNumLigRealizar(1);
				} else if (numDados.get(17) == 255 && numDados.get(18) == 252) {
					this.classeItCell.setNumLigRealizar(2);
				} else if (numTempoLigSai1 == 0 && numTempoLigSai2 == 0 && numTempoLigSai3 == 0) {
					this.classeItCell.setNumLigRealizar(0);
				} else {
					this.classeItCell.setNumLigRealizar(3);
					int numTempoLigSai = Integer.parseInt(String.valueOf(numTempoLigSai1) + String.valueOf(numTempoLigSai2)
							+ String.valueOf(numTempoLigSai3));
					this.classeItCell.setNumLigRealizarTempo(numTempoLigSai);
				}
			} else {
				// Other devices: markers 255,255 through 255,252 map to codes 2 to 5, zero gives
				// 1, and any other value gives 0 with the value as the time.
				if (numDados.get(17) == 255 && numDados.get(18) == 255) {
					this.classeItCell.setNumLigRealizar(2);
				} else if (numDados.get(17) == 255 && numDados.get(18) == 254) {
					this.classeItCell.setNumLigRealizar(3);
				} else if (numDados.get(17) == 255 && numDados.get(18) == 253) {
					this.classeItCell.setNumLigRealizar(4);
				} else if (numDados.get(17) == 255 && numDados.get(18) == 252) {
					this.classeItCell.setNumLigRealizar(5);
				} else {
					int numTempoLigSai1 = (0 + (numDados.get(17) * 256) + numDados.get(18)) / 100;
					int numTempoLigSai2 = ((0 + (numDados.get(17) * 256) + numDados.get(18)) % 100) / 10;
					int numTempoLigSai3 = ((0 + (numDados.get(17) * 256) + numDados.get(18)) % 100) % 10;
					if (numTempoLigSai1 == 0 && numTempoLigSai2 == 0 && numTempoLigSai3 == 0) {
						this.classeItCell.setNumLigRealizar(1);
					} else {
						this.classeItCell.setNumLigRealizar(0);
						int numTempoLigSai = Integer.parseInt(String.valueOf(numTempoLigSai1) + String.valueOf(numTempoLigSai2)
								+ String.valueOf(numTempoLigSai3));
						this.classeItCell.setNumLigRealizarTempo(numTempoLigSai);
					}
				}
			}

			/* Digitos bloqueados */
			StringBuffer strDigBloqStr = new StringBuffer();
			// Bytes 19 to 28 hold blocked digits: 255 is skipped, a byte is kept only when it
			// differs from the next byte, and entries that fail to parse are silently left out.
			for (int i = 19; i < 29; i++) {
				if (numDados.get(i) != 255) {
					try {
						if (numDados.get(i) != numDados.get(i + 1))
							strDigBloqStr.append(Integer.parseInt(clsUtil.decimal2string(numDados.get(i))));
					} catch (Exception e) {
					}
				}
			}
			this.classeItCell.setStrBfDigitosBloq(strDigBloqStr);

			/* Uso do retorno de ligação */
			this.classeItCell.setNumCallBackUtil(numDados.get(29));

			/* Tempo de retorno de ligação */
			this.classeItCell.setNumCallBackTempo(numDados.get(30));

			/* Tempo de flash */
			int numTempoFlash1 = (0 + (numDados.get(31) * 256) + numDados.get(32)) / 100;
			int numTempoFlash2 = ((0 + (numDados.get(31) * 256) + numDados.get(32)) % 100) / 10;
			int numTempoFlash3 = ((0 + (numDados.get(31) * 256) + numDados.get(32)) % 100) % 10;
			// The 16-bit value is doubled, e.g. bytes 0,50 give 50 and then a flash time of 100.
			int numTempoFlashStr = (Integer.parseInt(numTempoFlash1 + "" + numTempoFlash2 + "" + numTempoFlash3)) * 2;
			this.classeItCell.setNumFlashTempo(numTempoFlashStr);
			System.out.println("flash-tempo: " + this.classeItCell.getNumFlashTempo());

			/* DDD */
			String dezena = clsUtil.decimal2string(numDados.get(33));
			String unidade = clsUtil.decimal2string(numDados.get(34));
			// The trimmed two-character area code must parse as an integer, or the method returns
			// false.
			String ddd = (dezena + unidade).trim();
			System.out.println("ddd:" + ddd + ".");
			int numDddStr = Integer.parseInt(ddd);
			this.classeItCell.setNumDdd(numDddStr);

			/* Operadora */
			int numOperadoraStr = Integer.parseInt("" + numDados.get(35) + "" + numDados.get(36));
			// Bytes 35 and 36 are joined as decimal text, e.g. 1 and 5 give 15, while 12 and 0
			// give 120.
			this.classeItCell.setNumConfigurarOperadora(numOperadoraStr);

			/* Tempo de Discagem */
			int numTempoDisc = ((0 + (numDados.get(37) * 256) + numDados.get(38)) * 2000) / 1000000;
			// The value times 2000 divided by 1000000 equals the value divided by 500 and
			// truncated, e.g. 5,220 (1500) gives 3.
			this.classeItCell.setNumDiscagemTempo(numTempoDisc);

			/* Roaming */
			this.classeItCell.setNumRoaming(numDados.get(39));

			/* Forçar operadora */
			this.classeItCell.setNumForcarOperadora(numDados.get(40));

			/* volume TX */
			this.classeItCell.setNumTXVolume(numDados.get(41));

			/* volume RX */
			this.classeItCell.setNumRXVolume(numDados.get(42));

			/* tecnologia (na Flex o valor vem deslocado de 1) */
			if (this.classeItCell.isFlaInterfaceFlex()) {
				this.classeItCell.setNumTecnologiaEco(numDados.get(43) - 1);
			} else
				this.classeItCell.setNumTecnologiaEco(numDados.get(43));

			/* Inversão de polaridade */
			this.classeItCell.setNumInvPolaridade(numDados.get(44));

			/* Tecnologia de frequencia-GSM */
			int sizeRA = 45;
			// sizeRA is the read cursor and sizeRA_Max the end of the optional fields; a 3G Max
			// device uses byte 45 for technology and moves both to 46.
			int sizeRA_Max = 45;
			if (this.classeItCell.isFla3G_Max()) {
				this.classeItCell.setNumTecnologia(numDados.get(45));
				sizeRA++;
				sizeRA_Max++;
			}

			// Ramal devices read four bytes as characters, shifted four bytes further on
			// CellBridge, e.g. without 3G Max: bytes 49 to 52, with the agenda header then at 53.
			if (this.classeItCell.isFlaRamal()) {
				String ramalAtendedor = "";
				if (this.classeItCell.isFlaCellBridge()) {
					sizeRA = sizeRA + 4;
				}
				sizeRA_Max = sizeRA + 4;
				for (; sizeRA < sizeRA_Max; sizeRA++) {
					ramalAtendedor = ramalAtendedor + (char) (numDados.get(sizeRA) & 255);
				}
				classeRamal.setRamalAtendedor(ramalAtendedor);
			}
			/* Tamanho e nro Agendas */
			int posTotal = sizeRA_Max;
			// The agenda header has two bytes at posTotal, and records begin right after them.
			int inicioAgenda = posTotal + 2;
			int deslocamentoAgenda = 12;

			// Type "C" on devices other than PEG Plus moves both the header and the records four
			// bytes further.
			if (this.classeItCell.getStrTipo().equals("C") && !this.classeItCell.isFlaPEG_Plus()) {
				inicioAgenda += 4;
				posTotal += 4;
			}
			// The record count is the product of the two header bytes, e.g. 2 and 50 give 100.
			int numTotalAgenda = (numDados.get(posTotal) * numDados.get(posTotal + 1));
			this.classeItCell.setNumAgendaEquipTotal(numTotalAgenda);

			int numFim = 0;

			// The equipment agenda is emptied first, so an exception part way leaves only the
			// records read so far.
			classeListas.setAgendaEquipLimpar();
			if (this.classeItCell.isFlaAgenda9digitos()) {
				deslocamentoAgenda = 13;
			}
			// Record size is 12 bytes, 13 with nine-digit numbers, and 16 on PEG Plus, which
			// overrides the nine-digit size.
			if (this.classeItCell.isFlaPEG_Plus()) {
				deslocamentoAgenda = 16;
			}
			int ag = 0;
			int j = 0;
			int i = 0;
			/* preenche agenda */
			int inicioSigame = (inicioAgenda + (numTotalAgenda * deslocamentoAgenda));
			// The Siga-me block starts right after the declared records, e.g. start 47, 100
			// records of 12 bytes gives 1247.
			ClasseTelefone tel = null;
			String nro = "";
			// Only Siga-me devices stop at that point; other devices keep stepping by record size
			// to the end of the data, and a partial last record throws, making the method return
			// false.
			for (ag = inicioAgenda; ag < numDados.size(); ag += deslocamentoAgenda) {

				if (this.classeItCell.isFlaSigaMe() && (ag >= inicioSigame)) {
					break;
				}

				// A 255 in the first byte or the option byte marks an empty record: PEG Plus, 3G
				// Max, and any record after the first such one are skipped; the first one on other
				// devices only increments numFim and continues.
				if (numDados.get(ag).equals(255) || numDados.get(ag + (deslocamentoAgenda - 2)).equals(255)) {
					if (numFim >= 1 || this.classeItCell.isFlaPEG_Plus() || this.classeItCell.isFla3G_Max()) {
						System.out.println("break 1");
						continue;
					} else {
						numFim = numFim + 1;
					}
				}

				if (this.classeItCell.isFlaPEG_Plus()) {
					// The apartment is byte 0 in decimal followed by the four nibbles of bytes 1
					// and 2, parsed to drop leading zeros, e.g. 0, 0x12, 0x34 give "01234" and
					// then "1234".
					String ap = String.valueOf(numDados.get(ag));
					ap = ap + String.valueOf((numDados.get(ag + 1) & 0xF0) >> 4);
					ap = ap + String.valueOf(numDados.get(ag + 1) & 0x0F);
					ap = ap + String.valueOf((numDados.get(ag + 2) & 0xF0) >> 4);
					ap = ap + String.valueOf(numDados.get(ag + 2) & 0x0F);
					int iap = Integer.parseInt(ap);
					ap = String.valueOf(iap);
					tel = new ClasseTelefone();
					tel.setApartamento(ap);
					// Two phone slots of six bytes follow: an area-code byte as two nibbles, a
					// prefix byte in decimal, then four bytes giving eight nibble digits.
					j = ag + 2;
					for (i = 0; i < 2; i++) {
						j++;
						ddd = String.valueOf((numDados.get(j) & 0xF0) >> 4);
						ddd = ddd + String.valueOf(numDados.get(j) & 0x0F);
						if (i == 1) {
							tel.setNumDdd2(ddd);
						} else {
							tel.setNumDdd(ddd);
						}
						j++;
						nro = String.valueOf(numDados.get(j));
						// A prefix byte of 0 adds nothing, so the number is just the eight nibble
						// digits.
						if (nro.equals("0"))
							nro = "";
						j++;
						nro = nro + String.valueOf((numDados.get(j) & 0xF0) >> 4);
						nro = nro + String.valueOf(numDados.get(j) & 0x0F);
						j++;
						nro = nro + String.valueOf((numDados.get(j) & 0xF0) >> 4);
						nro = nro + String.valueOf(numDados.get(j) & 0x0F);
						j++;
						nro = nro + String.valueOf((numDados.get(j) & 0xF0) >> 4);
						nro = nro + String.valueOf(numDados.get(j) & 0x0F);
						j++;
						nro = nro + String.valueOf((numDados.get(j) & 0xF0) >> 4);
						nro = nro + String.valueOf(numDados.get(j) & 0x0F);
						if (i == 1) {
							tel.setNumTelefone2(nro);
						} else {
							tel.setNumTelefone(nro);
						}
					}
					classeListas.setAgendaPEGEquipInserir(tel);
				} else {
					// Records other than PEG Plus whose first byte is 0 or 255 are skipped;
					// otherwise bytes 0 and 1 are the area code and bytes 2 to 9 (or 10) are the
					// number.
					if (!numDados.get(ag).equals(0) && !numDados.get(ag).equals(255)) {

						String numAgendaDdd = clsUtil.decimal2string(numDados.get(ag)) + clsUtil.decimal2string(numDados.get(ag + 1));

						String numAgendaTelefone = clsUtil.decimal2string(numDados.get(ag + 2))
								+ clsUtil.decimal2string(numDados.get(ag + 3)) + clsUtil.decimal2string(numDados.get(ag + 4))
								+ clsUtil.decimal2string(numDados.get(ag + 5)) + clsUtil.decimal2string(numDados.get(ag + 6))
								+ clsUtil.decimal2string(numDados.get(ag + 7)) + clsUtil.decimal2string(numDados.get(ag + 8))
								+ clsUtil.decimal2string(numDados.get(ag + 9));

						if (this.classeItCell.isFlaAgenda9digitos()) {
							numAgendaTelefone = numAgendaTelefone + clsUtil.decimal2string(numDados.get(ag + 10));
						}
						// Removes every non-digit character from the mapped number text.
						numAgendaTelefone = numAgendaTelefone.replaceAll("\\D+", "");
						String valor = "" + clsUtil.decimal2string(numDados.get(ag + (deslocamentoAgenda - 2)));
						// The option byte sits two bytes before the record's end (offset 10, or 11
						// with nine digits); if it does not parse, option 1 is used.
						int numAgendaOpcao = 1;
						try {
							numAgendaOpcao = Integer.parseInt(valor);
						} catch (Exception e) {
						}
						tel = new ClasseTelefone();
						tel.setNumDdd(numAgendaDdd);
						tel.setNumTelefone(numAgendaTelefone);
						classeListas.setAgendaEquipInserir(tel, numAgendaOpcao);
						continue;
					} else {
						System.out.println("break 2");
						continue;
					}
				}
			}
			if (this.classeItCell.isFlaSigaMe()) {

				/* rota de menor custo */
				for (i = inicioSigame; i < inicioSigame + 5; i++) {
					// Copies the five route bytes into positions 0 to 4 of the route array, which
					// must hold at least five entries.
					sigaMe.getRotaMenorCusto()[i - inicioSigame] = numDados.get(i);
				} // fim_for
				inicioSigame = i;
				/* numero(bina) */
				nro = "";
				// The caller ID number is read up to the first 255 or the end of data.
				for (i = inicioSigame; i < numDados.size(); i++) {
					if (numDados.get(i).equals(255))
						break;
					nro = nro + clsUtil.decimal2string(numDados.get(i));
				}
				sigaMe.setNumero(nro);
				// The next field always starts 16 bytes after the route, wherever the caller ID
				// read stopped.
				inicioSigame = inicioSigame + 16;

				/* números de discagem GSM */
				nro = "";
				sigaMe.getLstNrosDiscGSM().clear();
				// The GSM slot ends after its 55 bytes, whether or not a 255 closes it.
				for (i = inicioSigame; i < numDados.size() && i < inicioSigame + 55; i++) {
					if (numDados.get(i).equals(255))
						break;
					if (!numDados.get(i).equals(0)) {
						nro = nro + clsUtil.decimal2string(numDados.get(i));
						// Zero bytes are skipped, and the text is cut into a new entry each time
						// it reaches ten characters.
						if (nro.length() >= 10) {
							sigaMe.getLstNrosDiscGSM().add(nro);
							nro = "";
						}
					}
				}
				// A shorter leftover becomes the last entry.
				if (!nro.isEmpty()) {
					sigaMe.getLstNrosDiscGSM().add(nro);
				}

				/* números de discagem SMS */
				inicioSigame = inicioSigame + 55;
				// SMS numbers start 55 bytes after the GSM slot and run to a 255 or the end of
				// data; zero bytes are ignored before the 255 test, with the same ten-character
				// chunking.
				nro = "";
				sigaMe.getLstNrosDiscSMS().clear();
				for (i = inicioSigame; i < (numDados.size()); i++) {
					if (!numDados.get(i).equals(0)) {
						if (numDados.get(i).equals(255))
							break;
						nro = nro + clsUtil.decimal2string(numDados.get(i));

						if (nro.length() >= 10) {
							sigaMe.getLstNrosDiscSMS().add(nro);
							nro = "";
						}
					}
				}
				if (!nro.isEmpty()) {
					sigaMe.getLstNrosDiscSMS().add(nro);
				}
			} // fim sigame

			return true;
		} catch (Exception e) {
			// Any exception ends parsing with false, and the values already set stay in the shared
			// objects.
			System.out.println("erro-preencher-campos");
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Reads the signal reply: a fixed ten-character header check, then the next two bytes as the
	 * signal bar value, with both stored values reset to 0 when the header does not match.
	 */
	public boolean setCamposDbm(StringBuffer s) {
		try {
			int numDbmBarraCalculo = 0;
			int numDbmValor = 0;
			if (s.substring(0, 10).equals("4E4956454C")) {
				String digits = "0123456789ABCDEF";
				String res;
				int val;
				ArrayList<Integer> numDados = new ArrayList<Integer>();
				// Characters 10 to 13 replace the whole content of the caller's buffer, so the
				// caller sees only those four characters afterwards.
				String str = s.substring(10, 14);
				s.delete(0, s.length());
				s.append(str);
				for (int i = 0; i < s.length(); i += 2) {
					int j = i + 2;
					if (j > s.length())
						j = s.length();
					res = s.substring(i, j);
					// Byte pair "2C" is dropped, so a one-digit reading leaves just one value.
					if (!res.equals("2C")) {
						val = 0;
						for (int k = 0; k < res.length(); k++) {
							char c = res.charAt(k);
							int d = digits.indexOf(c);
							val = 16 * val + d;
						}
						numDados.add(val);
					}
				}

				// Two values are joined as text before parsing, e.g. mapped digits "1" and "5"
				// give 15, and then -113 + 30 = -83 dBm.
				if (numDados.size() > 1) {
					numDbmBarraCalculo = Integer.parseInt("" + clsUtil.decimal2string(numDados.get(0))
							+ clsUtil.decimal2string(numDados.get(1)));
				} else {
					numDbmBarraCalculo = Integer.parseInt("" + clsUtil.decimal2string(numDados.get(0)));
				}
				classeItCell.setNumDbmBarra(numDbmBarraCalculo);
				// cálculo da barra de sinal a partir de -113dbm, 2dbm a cada passo;
				// o valor 99 indica sinal desconhecido
				if (numDbmBarraCalculo == 99) {
					numDbmValor = 0;
				} else {
					numDbmValor = (-113) + (2 * numDbmBarraCalculo);
				}
				classeItCell.setNumDbmValor(numDbmValor);

				return true;
			}
			// A header mismatch stores zero for both values and returns false; input shorter than
			// 14 characters throws, which also returns false.
			classeItCell.setNumDbmBarra(numDbmBarraCalculo);
			classeItCell.setNumDbmValor(numDbmValor);

			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Splits one message reply into header and text, adds the message to the received list unless
	 * it is an unsent or sent status, and takes the message id from the command.
	 */
	public boolean setCamposSms(StringBuffer s, String comando) {
		try {
			StringBuffer strBfSms = new StringBuffer(s.toString());

			// An empty reply returns false at once.
			if (strBfSms.length() <= 0)
				return false;

			String digits = "0123456789ABCDEF";
			String res;
			int val;

			ArrayList<Integer> numDadosCabecalho = new ArrayList<Integer>();
			ArrayList<Integer> numDadosMensagem = new ArrayList<Integer>();
			String str = strBfSms.substring(0, strBfSms.length());
			strBfSms.delete(0, strBfSms.length());
			strBfSms.append(str);

			// The header ends at the first "0D" found from index 10; if none is found, substring
			// throws and the method returns false.
			int posInicio = str.indexOf("0D", 10);
			String cabecalho = str.substring(0, posInicio);
			// The text ends before the closing OK, and its own letters O and K stay in it.
			int posOk = str.lastIndexOf("0D0A4F4B0D0A");
			String mensagem = str.substring(posInicio, posOk > posInicio ? posOk : str.length());

			for (int i = 0; i < cabecalho.length(); i += 2) {
				int j = i + 2;
				if (j > cabecalho.length())
					j = cabecalho.length();
				res = cabecalho.substring(i, j);
				// Header bytes "4F", "4B" and "0D" are dropped before fields are split.
				if (!res.equals("4F") && !res.equals("4B") && !res.equals("0D")) {
					val = 0;
					for (int k = 0; k < res.length(); k++) {
						char c = res.charAt(k);
						int d = digits.indexOf(c);
						val = 16 * val + d;
					}
					numDadosCabecalho.add(val);
				}
			}
			for (int i = 0; i < mensagem.length(); i += 2) {
				int j = i + 2;
				if (j > mensagem.length())
					j = mensagem.length();
				res = mensagem.substring(i, j);
				if (!res.equals("0D")) {
					val = 0;
					for (int k = 0; k < res.length(); k++) {
						char c = res.charAt(k);
						int d = digits.indexOf(c);
						val = 16 * val + d;
					}
					numDadosMensagem.add(val);
				}
			}
			int numero;
			StringBuffer strBfStatus = new StringBuffer("");
			StringBuffer strBfTelefone = new StringBuffer("");
			StringBuffer strBfDataHora = new StringBuffer("");
			StringBuffer strBfMensagem = new StringBuffer("");
			StringBuffer strBfNome = new StringBuffer("");
			int numQtdadeVirgulas = 0;
			// Byte 44 advances the field counter and 34 is dropped: field 0 is the status, 1 the
			// phone, 2 the name, and 3 and 4 together the date and time, so the separator between
			// them is lost.
			for (int i = 0; i < numDadosCabecalho.size(); i++) {
				numero = numDadosCabecalho.get(i);
				if (numero != 44 && numero != 34) {
					if (numQtdadeVirgulas == 0) {
						strBfStatus.append(clsUtil.decimal2string(numero));
					} else {

						if (numQtdadeVirgulas == 1) {
							strBfTelefone.append(clsUtil.decimal2string(numero));
						} else {
							if (numQtdadeVirgulas == 2) {
								strBfNome.append(clsUtil.decimal2string(numero));
							} else {
								if (numQtdadeVirgulas == 3 || numQtdadeVirgulas == 4) {
									strBfDataHora.append(clsUtil.decimal2string(numero));
								}
							}
						}
					}
				} else {
					if (numero == 44)
						numQtdadeVirgulas++;
				}
			}

			for (int i = 0; i < numDadosMensagem.size(); i++) {
				numero = numDadosMensagem.get(i);
				strBfMensagem.append(clsUtil.decimal2string(numero));
			}
			// The id is the text between "=" and the last four characters, e.g. "X=12abcd" gives
			// "12"; no "=" or text that does not parse gives 0.
			int pos1 = comando.indexOf("=");
			String id = "";
			int id_sms = 0;
			if (pos1 != -1) {
				id = comando.substring(pos1 + 1, comando.length() - 4);
			}

			try {
				id_sms = Integer.parseInt(id);
			} catch (Exception e) {
				id_sms = 0;
			}
			// A header with no phone and no date is rejected; sent and unsent statuses return true
			// without being inserted.
			if (strBfTelefone.length() == 0 && strBfDataHora.length() == 0) {
				return false;
			} else {
				if (strBfStatus.toString().indexOf("UNSENT") == -1 && strBfStatus.toString().indexOf("STO SENT") == -1
						&& strBfStatus.toString().indexOf("ST SENT") == -1) {
					classeListas.setSmsRecebidoInserir(id_sms, strBfStatus.toString(), strBfTelefone.toString(),
							strBfDataHora.toString(), strBfMensagem.toString());
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns the third comma-separated field of the decoded reply, or the second when there are
	 * exactly two fields; otherwise, or if parsing fails, it returns 0.
	 */
	public int getQuantidadeSMS(StringBuffer s) {
		int retorno = 0;

		String strBfCPMS = s.toString();

		String[] splitado = null;
		if (strBfCPMS.length() > 0) {
			String digits = "0123456789ABCDEF";
			String res;
			int val;

			ArrayList<Integer> numDados = new ArrayList<Integer>();
			for (int i = 0; i < strBfCPMS.length(); i += 2) {
				int j = i + 2;
				if (j > strBfCPMS.length())
					j = strBfCPMS.length();
				res = strBfCPMS.substring(i, j);
				if (!res.equals("4F") && !res.equals("4B") && !res.equals("0D")) {
					val = 0;
					for (int k = 0; k < res.length(); k++) {
						char c = res.charAt(k);
						int d = digits.indexOf(c);
						val = 16 * val + d;
					}
					numDados.add(val);
				}
			}
			String texto = "";
			int numero;
			for (int i = 0; i < numDados.size(); i++) {
				numero = numDados.get(i);
				texto = texto + clsUtil.decimal2string(numero);
			}
			splitado = texto.split(",");

			try {
				if (splitado.length > 2) {
					System.out.println("qtde:" + splitado[2]);
					retorno = new Integer(splitado[2]);
				} else {
					if (splitado.length == 2)
						retorno = new Integer(splitado[1]);
					System.out.println("split error:" + texto);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		System.out.println("Qtde de SMS max:" + retorno);

		return retorno;
	}

	/**
	 * Returns the numbers found inside the first parentheses of the decoded reply, or null when
	 * the reply is empty.
	 */
	public int[] getQuantidadeSMS3G(StringBuffer s) {
		int[] valores = null;

		String strBfCPMS = s.toString();

		String[] splitado = null;
		if (strBfCPMS.length() > 0) {
			String digits = "0123456789ABCDEF";
			String res;
			int val;

			ArrayList<Integer> numDados = new ArrayList<Integer>();
			for (int i = 0; i < strBfCPMS.length(); i += 2) {
				int j = i + 2;
				if (j > strBfCPMS.length())
					j = strBfCPMS.length();
				res = strBfCPMS.substring(i, j);
				if (!res.equals("4F") && !res.equals("4B") && !res.equals("0D")) {
					val = 0;
					for (int k = 0; k < res.length(); k++) {
						char c = res.charAt(k);
						int d = digits.indexOf(c);
						val = 16 * val + d;
					}
					numDados.add(val);
				}
			}
			String texto = "";
			int numero;
			for (int i = 0; i < numDados.size(); i++) {
				numero = numDados.get(i);
				texto = texto + clsUtil.decimal2string(numero);
			}

			int pos1 = texto.indexOf("(");
			if (pos1 != -1) {
				// Takes from after "(" to one character before the end, then cuts at the first
				// ")", e.g. "x(1,2),(3,4)" becomes "1,2),(3,4" and then "1,2".
				texto = texto.substring(texto.indexOf("(") + 1, texto.length() - 1);
			}

			int pos2 = texto.indexOf(")");
			if (pos2 != -1) {
				texto = texto.substring(0, pos2);
			}
			splitado = texto.split(",");
			// Empty fields stay 0, and a field that fails to parse stops filling, leaving every
			// later entry at 0.
			valores = new int[splitado.length];
			try {
				for (int f = 0; f < splitado.length; f++) {
					if (!splitado[f].equals(""))
						valores[f] = Integer.parseInt(splitado[f]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		System.out.println("Qtde de SMS max:" + (valores == null ? 0 : valores.length));

		return valores;
	}

	/**
	 * Extracts the text between the first pair of double quotes in the decoded reply, minus its
	 * first character; an empty reply gives an empty string.
	 */
	public String getNumeroCSCA(StringBuffer s) {
		String texto = "";
		String strBfCPMS = s.toString();

		if (strBfCPMS.length() > 0) {
			String digits = "0123456789ABCDEF";
			String res;
			int val;

			ArrayList<Integer> numDados = new ArrayList<Integer>();
			for (int i = 0; i < strBfCPMS.length(); i += 2) {
				int j = i + 2;
				if (j > strBfCPMS.length())
					j = strBfCPMS.length();
				res = strBfCPMS.substring(i, j);
				if (!res.equals("4F") && !res.equals("4B") && !res.equals("0D")) {
					val = 0;
					for (int k = 0; k < res.length(); k++) {
						char c = res.charAt(k);
						int d = digits.indexOf(c);
						val = 16 * val + d;
					}
					numDados.add(val);
				}
			}
			int numero;
			for (int i = 0; i < numDados.size(); i++) {
				numero = numDados.get(i);
				texto = texto + clsUtil.decimal2string(numero);
			}

			int pos1 = texto.indexOf("\"");
			if (texto.length() != 0) {
				if (pos1 != -1) {
					// e.g. a"+123",9 becomes +123", here, then +123 at the second quote, and
					// finally 123.
					texto = texto.substring(pos1 + 1, texto.length() - 1);
				}
			}
			int pos2 = texto.indexOf("\"");
			if (texto.length() != 0) {
				if (pos2 != -1) {
					texto = texto.substring(0, pos2);
				}
			}
			if (texto.length() != 0) {
				texto = texto.substring(1, texto.length());
			}
		}
		System.out.println("Numero CSCA:" + texto);

		return texto;
	}

	/**
	 * Returns only the value last given to setCSCA, initially empty.
	 */
	public String getCSCA() {
		return this.numeroCSCA;
	}

	public void setCSCA(String numeroCSCA) {
		this.numeroCSCA = numeroCSCA;
	}

}
