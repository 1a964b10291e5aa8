/*
 * Holds the values a screen collects (a chosen option number, one typed text value and a list of
 * text entries) along with a buffer of error messages, and copies those values into the
 * ClasseItCell settings and the agenda and SMS lists of a ClasseMiddleware when an operation is
 * applied. setAtualizarDados switches on the communication object's current operation code and
 * hands each code to one private handler; setAtualizarDados2 does similar work as one long chain
 * of separate if blocks. Both read their input through middleware.getClasseTela(), not through
 * this, so setStrValor, setNumOpcao or setLstDados must be called on that instance before the
 * update runs. The dialog and digit helpers delegate to clsUtil, using the frame of the
 * SoftCellView as parent and title source.
 */
package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.ClasseMiddleware;
import br.com.sytevex.softcell.classes.ClasseTelefone;
import br.com.sytevex.softcell.util.clsUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import static br.com.sytevex.softcell.util.SoftCellConstants.*;

public class ClasseTela {

    /**
     * Used only to reach the frame's content pane and title for the three dialog helpers.
     */
    private SoftCellView frm;
    private clsUtil clutil;
    /**
     * Messages joined by newlines; setErroLimpar replaces it with a new buffer rather than
     * emptying this one.
     */
    private StringBuffer strBfErro;
    /**
     * Reset to 0 by setErroLimpar; otherwise it changes only through its setter.
     */
    private int numErroLocal = 0;
    /**
     * Starts at -1, which matches neither 0 nor 3, the options tested by the call handlers. An
     * unset option therefore falls into their last branch and sets the time to 0.
     */
    private int numOpcao = -1;
    /**
     * Stays null until set. Every handler except handleImportarAgenda dereferences it without a
     * check, so those handlers throw NullPointerException if it is still null.
     */
    private String[] lstDados = null;
    /**
     * One typed value whose meaning depends on the operation: a PIN, a password, a time or blocked
     * digits. The PIN and time paths parse it with Integer.parseInt, so text that is not a number
     * throws NumberFormatException.
     */
    private String strValor;

    public ClasseTela(SoftCellView form, clsUtil util) {
        this.frm = form;
        this.clutil = util;
        // Created here so that setErroAdicionar and getErro work before setErroLimpar is ever
        // called.
        strBfErro = new StringBuffer();
    }

    public clsUtil getClsUtil() {
        return this.clutil;
    }

//--------------------- Alertas/Erros -----------------------------
    public int setConfirmarInformacoes(String mensagem) {
        // Returns whatever int the confirmation dialog in clsUtil gives back. The frame's content
        // pane is the dialog parent and the window title is reused as the dialog title.
        return this.clutil.getRetornoConfirmacao(frm.getFrame().getContentPane(), mensagem, frm.getFrame().getTitle());
    }

    public void setAvisoInformacoes(String mensagem) {
        // Same parent and title as the confirmation dialog; no result is returned.
        this.clutil.getRetornoInformacao(frm.getFrame().getContentPane(), mensagem, frm.getFrame().getTitle());
    }

    public void setInformacaoErro(String mensagem) {
        // Error variant of the same dialog pattern, with the frame content pane as parent and the
        // window title as title.
        this.clutil.getInformacaoErro(frm.getFrame().getContentPane(), mensagem, frm.getFrame().getTitle());
    }

//--------------------- numerico -----------------------------
    public String getNumeroLimiteDigitacao(String strTexto, int numLimite) {
        // Empty input returns "" without calling getNumero. A null input throws
        // NullPointerException at length().
        String strTextoRet = "";
        if (strTexto.length() > 0) {
            strTextoRet = this.clutil.getNumero(strTexto);
            // The test length + 1 > numLimite means length >= numLimite. With numLimite 4 and a
            // 4-character result, 5 > 4, so a result exactly at the limit is also recomputed.
            if ((strTextoRet.length() + 1) > numLimite) {
                // The cut is taken from the raw input, not from the filtered result, and the first
                // numLimite characters are then passed through getNumero again.
                strTextoRet = this.clutil.getNumero(strTexto.substring(0, numLimite));
            }
        }
        return strTextoRet;
    }

    public String getNumeroDigitado(String strNumero) {
        // Straight delegation to clsUtil, with no length limit applied.
        return this.clutil.getNumero(strNumero);
    }

//--------------------- erro -----------------------------
    public void setErroLimpar() {
        // Clears the messages and numErroLocal together, so getErroTamanho returns 0 afterwards.
        this.strBfErro = new StringBuffer();
        this.setNumErroLocal(0);
    }

    public void setErroAdicionar(String strErro) {
        // A newline goes only between messages: adding "A" and then "B" gives "A\nB", with no
        // leading or trailing newline.
        if (strBfErro.length() > 0) {
            strBfErro.append("\n");
        }
        strBfErro.append(strErro);
    }

    public String getErro() {
        return strBfErro.toString();
    }

    public int getErroTamanho() {
        // Measured after trim, so a buffer holding only whitespace or newlines counts as 0. A
        // caller can test for a value above 0 to know whether any real message was recorded.
        return strBfErro.toString().trim().length();
    }

//--------------------- Geral -----------------------------
    public int getNumErroLocal() {
        return this.numErroLocal;
    }

    public void setNumErroLocal(int numErroLocal) {
        this.numErroLocal = numErroLocal;
    }

    public int getNumOpcao() {
        return this.numOpcao;
    }

    public void setNumOpcao(int numOpcao) {
        this.numOpcao = numOpcao;
    }

    public String getStrValor() {
        return strValor;
    }

    public void setStrValor(String strValor) {
        this.strValor = strValor;
    }

    /**
     * Returns the stored array reference itself. handleImportarAgenda depends on this when it
     * swaps in a three-entry array and then puts the original back.
     */
    public String[] getLstDados() {
        return lstDados;
    }

    public void setLstDados(String[] lstDados) {
        this.lstDados = lstDados;
    }

//--------------------- Atualizar dados -----------------------------
    public void setAtualizarDados2(ClasseMiddleware middleware) {
        /**
         * definir PIN
         */
        if (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_PIN) {
            // Older if-chain counterpart of setAtualizarDados. It differs from the handlers in
            // several ways: on outgoing calls, option 3 always takes strValor as digits; SMS
            // numbers are reduced by one before deletion; agenda deletes and imports have no
            // PEG_Plus or empty-entry branches; and configuration covers only positions 0 to 7.
            // The PIN is parsed from strValor before anything is stored.
            int numPin = Integer.parseInt(middleware.getClasseTela().getStrValor());
            middleware.getClasseItCell().setNumPin(numPin);
        }
        /**
         * linha da informaÃ§Ã£o
         */
        if (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_LINHA_INFORMACOES) {
            // Positions 0 to 4 hold the DDD, operator, callback type, module id and operator
            // priority. Every entry is parsed, including extra ones that nothing uses.
            for (int i = 0; i < middleware.getClasseTela().getLstDados().length; i++) {
                String str = middleware.getClasseTela().getLstDados()[i];
                int numValor = Integer.parseInt(str);
                //ddd
                if (i == 0) {
                    middleware.getClasseItCell().setNumDdd(numValor);
                }
                //operadora
                if (i == 1) {
                    middleware.getClasseItCell().setNumConfigurarOperadora(numValor);
                }
                //callback
                if (i == 2) {
                    middleware.getClasseItCell().setNumCallBackUtil(numValor);
                }
                //id do modulo
                if (i == 3) {
                    middleware.getClasseItCell().setNumConfigurarId(numValor);
                }
                //prioridade da operadora(sim/nÃ£o)
                if (i == 4) {
                    middleware.getClasseItCell().setNumForcarOperadora(numValor);
                }
            }
        }
        /**
         * senha web
         */
        if (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_ALTERAR_SENHA) {
            middleware.getClasseItCell().setStrSenha(middleware.getClasseTela().getStrValor());
        }
        /**
         * ligaÃ§Ã£o recebida
         */
        if (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_LIGACAO_ENTRANTE) {
            // The option is stored as given. Only option 0 parses strValor as a time, with no
            // digit check, so non-numeric text throws NumberFormatException here.
            middleware.getClasseItCell().setNumLigRecebida(middleware.getClasseTela().getNumOpcao());

            //timer, se for 0 habilita o tempo
            if (middleware.getClasseTela().getNumOpcao() == 0) {
                int numTempo = Integer.parseInt(middleware.getClasseTela().getStrValor());
                middleware.getClasseItCell().setNumLigRecebidaTempo(numTempo);
            } else {
                middleware.getClasseItCell().setNumLigRecebidaTempo(0);
            }
        }
        /**
         * ligação realizada e sms enviado
         */
        if ((middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_LIGACAO_SAINTE)
                || (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_LIGACAO_SAINTE_DIGITOS)) {
            // Option 0 stores the parsed time. Option 3 takes strValor as the blocked digits and
            // leaves the stored time unchanged. Any other option sets the time to 0.
            middleware.getClasseItCell().setNumLigRealizar(middleware.getClasseTela().getNumOpcao());
            //tempo, se for 0 desbloqueia o tempo
            StringBuffer strBf = new StringBuffer();
            if (middleware.getClasseTela().getNumOpcao() == 0) {
                //ok
                //tempo, se for 0 desbloqueia o recebimento
                int numTempo = Integer.parseInt(middleware.getClasseTela().getStrValor());
                middleware.getClasseItCell().setNumLigRealizarTempo(numTempo);
            } else if (middleware.getClasseTela().getNumOpcao() == 3) {
                //ok dedos
                strBf = new StringBuffer(middleware.getClasseTela().getStrValor());
            } else {
                //nok
                middleware.getClasseItCell().setNumLigRealizarTempo(0);
            }
            //dedo(s) bloqueado(s)
            middleware.getClasseItCell().setStrBfDigitosBloq(strBf);
        }
        /**
         * ligação saindo com bloqueio
         */
        if (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_SAINTE_BLOQUEIO) {
            //dedo(s) bloqueado(s)
            StringBuffer strBf = new StringBuffer();
            // Replaces the blocked digits with an empty buffer and touches nothing else.
            middleware.getClasseItCell().setStrBfDigitosBloq(strBf);
        }
        /**
         * informaÃ§Ã£o das configuraÃ§Ãµes
         *
         */
        if (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_CONFIG_INFORMACAOES) {
            // Configuration positions 0 to 7 only. A ninth entry is parsed, but no position
            // matches it.
            for (int i = 0; i < middleware.getClasseTela().getLstDados().length; i++) {
                String str = middleware.getClasseTela().getLstDados()[i];
                int numValor = Integer.parseInt(str);
                //retorno da chamada
                if (i == 0) {
                    middleware.getClasseItCell().setNumCallBackTempo(numValor);
                }
                //discagem direta
                if (i == 1) {
                    middleware.getClasseItCell().setNumDiscagemTempo(numValor);
                }
                //tempo do flash
                if (i == 2) {
                    middleware.getClasseItCell().setNumFlashTempo(numValor);
                }
                //tecnologia de eco
                if (i == 3) {
                    middleware.getClasseItCell().setNumTecnologiaEco(numValor);
                }
                //inversao de polaridade
                if (i == 4) {
                    middleware.getClasseItCell().setNumInvPolaridade(numValor);
                }
                //roaming
                if (i == 5) {
                    middleware.getClasseItCell().setNumRoaming(numValor);
                }
                //rx
                if (i == 6) {
                    middleware.getClasseItCell().setNumRXVolume(numValor);
                }
                //tx
                if (i == 7) {
                    middleware.getClasseItCell().setNumTXVolume(numValor);
                }
            }
        }
        //----------------------- agenda do equipamento (lista minÃºscula)
        /**
         * limpar agenda do equip
         */
        if (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_AGENDA_LIMPAR) {
            middleware.getClasseListas().setAgendaEquipLimpar();
        }
        /**
         * adicionar numero agenda equip
         */
        if (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_AGENDA_CADASTRAR) {

            // The first two characters of the entry are the DDD and the rest is the number:
            // "11987654321" gives "11" and "987654321". An entry shorter than two characters
            // throws StringIndexOutOfBoundsException.
            String strTelefone = middleware.getClasseTela().getLstDados()[0];
            //numero
            String numDdd = strTelefone.substring(0, 2);
            String numTelefone = strTelefone.substring(2, strTelefone.length());
            //callback
            String strOpcao = middleware.getClasseTela().getLstDados()[1];
            int numOpcao = Integer.parseInt(strOpcao);
            ClasseTelefone telefone = new ClasseTelefone(numDdd, numTelefone);
            //adicionar numero agenda equip
            middleware.getClasseListas().setAgendaEquipInserir(telefone, numOpcao);
        }
        /**
         * excluir agenda equip
         */
        if (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_AGENDA_EXCLUIR) {
            // The boolean returned by the lookup is not used here, so setAgendaEquipExcluir runs
            // after every lookup.
            for (int i = 0; i < middleware.getClasseTela().getLstDados().length; i++) {
                /**
                 * buscar dados na lista e excluir
                 */
                String strTelefone = middleware.getClasseTela().getLstDados()[i];
                //numero
                String numDdd = strTelefone.substring(0, 2);
                String numTelefone = strTelefone.substring(2, strTelefone.length());
                //buscar cadastro na lista
                middleware.getClasseListas().getAgendaEquipCadastrado(numDdd, numTelefone);
                //excluir cadastro da lista
                middleware.getClasseListas().setAgendaEquipExcluir();
            }
        }
        /**
         * importação via txt agenda equip
         */
        if (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_AGENDA_IMPORTAR) {

            // Entries come in phone and option pairs, stepping by 2. With an odd count, the read
            // at i + 1 goes past the end of the array.
            for (int i = 0; i < middleware.getClasseTela().getLstDados().length; i += 2) {
                String strTelefone = middleware.getClasseTela().getLstDados()[i];
                //numero
                String numDdd = strTelefone.substring(0, 2);
                String numTelefone = strTelefone.substring(2, strTelefone.length());
                //callback
                String strOpcao = middleware.getClasseTela().getLstDados()[i + 1];
                int numOpcao = Integer.parseInt(strOpcao);
                //save dados tmp
                ClasseTelefone telefone = new ClasseTelefone(numDdd, numTelefone);
                //adicionar numero na lista
                middleware.getClasseListas().setAgendaEquipInserir(telefone, numOpcao);
            }
        }
        /**
         * excluir SMS
         */
        if (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_SMS_APAGAR) {
            // Each number is reduced by one before deletion, so "3" is passed as 2.
            for (int i = 0; i < middleware.getClasseTela().getLstDados().length; i++) {
                String str = middleware.getClasseTela().getLstDados()[i];
                int num = Integer.parseInt(str);
                //excluir SMS
                middleware.getClasseListas().setSmsRecebidoExcluir((num - 1));
            }
        }
        //reiniciar
        if (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_RESET) {
        }
        /**
         * importaÃ§Ã£o de dados
         */
        if (middleware.getClasseComunicacao().getNumOperacao() == OPERACAO_IMPORTAR) {
            // Same 19-position layout as handleImportacao.
            for (int i = 0; i < middleware.getClasseTela().getLstDados().length; i++) {
                String string = middleware.getClasseTela().getLstDados()[i];
                /**
                 * set pin
                 */
                if (i == 0) {
                    int numPin = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumPin(numPin);
                }
                /**
                 * set ID
                 */
                if (i == 1) {
                    int numConfIdStr = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumConfigurarId(numConfIdStr);
                }
                /**
                 *ligaÃ§Ã£o recebida
                 */
                //ligaÃ§Ã£o recebida Ã© true ou false??
                if (i == 2) {
                    int numLigRec = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumLigRecebida(numLigRec);
                }
                //tempo da ligaÃ§Ã£o recebida
                if (i == 3) {
                    int numTempoLigRec = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumLigRecebidaTempo(numTempoLigRec);
                }
                /**
                 * ligaÃ§Ã£o realizada
                 */
                //bloqueio de outgoing
                if (i == 4) {
                    int numLigRea = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumLigRealizar(numLigRea);
                }
                // tempo de bloqueio
                if (i == 5) {
                    int numTempoLigRea = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumLigRealizarTempo(numTempoLigRea);
                }
                //dedos bloqueados
                if (i == 6) {
                    middleware.getClasseItCell().setStrBfDigitosBloq(new StringBuffer(string));
                }
                /**
                 * parametros de callback
                 */
                //tipo de callback
                if (i == 7) {
                    int numCallback = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumCallBackUtil(numCallback);
                }
                //tempo de callback
                if (i == 8) {
                    int numTempoCallback = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumCallBackTempo(numTempoCallback);
                }
                //flash tempo
                if (i == 9) {
                    int numFlashTempoStr = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumFlashTempo(numFlashTempoStr);
                }
                /**
                 * parametros de configuraÃ§Ã£o do numero
                 */
                //DDD
                if (i == 10) {
                    int numDddStr = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumDdd(numDddStr);
                }
                //forçar operadora
                if (i == 11) {
                    int numForcarOperadoraStr = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumForcarOperadora(numForcarOperadoraStr);
                }
                //Operadora
                if (i == 12) {
                    int numOperadoraStr = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumConfigurarOperadora(numOperadoraStr);
                }
                //tempo de discagem
                if (i == 13) {
                    int numTempoDiscStr = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumDiscagemTempo(numTempoDiscStr);
                }
                /**
                 * configuraÃ§Ãµes avanÃ§adas do equipamento
                 */
                //roaming
                if (i == 14) {
                    int numRoamingStr = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumRoaming(numRoamingStr);
                }
                //volume RX
                if (i == 15) {
                    int numVolumeRXStr = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumRXVolume(numVolumeRXStr);
                }
                //volume Tx
                if (i == 16) {
                    int numVolumeTXStr = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumTXVolume(numVolumeTXStr);
                }
                //tecnologia de eco
                if (i == 17) {
                    int numTecnologiaEcoStr = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumTecnologiaEco(numTecnologiaEcoStr);
                }
                //inversao de polaridade
                if (i == 18) {
                    int numInvPolaridadeStr = Integer.parseInt(string);
                    middleware.getClasseItCell().setNumInvPolaridade(numInvPolaridadeStr);
                }
            }
        }
    }

    public void setAtualizarDados(ClasseMiddleware middleware) {
        // The case labels come from the statically imported SoftCellConstants and must be
        // compile-time constants. A code with no case only prints a message and changes no data.
        switch (middleware.getClasseComunicacao().getNumOperacao()) {
            case OPERACAO_PIN:
                // A non-numeric PIN throws NumberFormatException before anything is stored.
                handlePin(middleware);
                break;
            case OPERACAO_ALTERAR_SENHA:
                // The password is copied as typed, with no parsing or check.
                middleware.getClasseItCell().setStrSenha(middleware.getClasseTela().getStrValor());
                break;
            case OPERACAO_LIGACAO_ENTRANTE:
                handleLigacaoEntrante(middleware);
                break;
            case OPERACAO_LIGACAO_SAINTE:
            case OPERACAO_LIGACAO_SAINTE_DIGITOS:
                handleLigacaoSainte(middleware);
                break;
            case OPERACAO_SAINTE_BLOQUEIO:
                handleSainteBloqueio(middleware);
                break;
            case OPERACAO_AGENDA_LIMPAR:
                middleware.getClasseListas().setAgendaEquipLimpar();
                break;
            case OPERACAO_AGENDA_CADASTRAR:
                handleCadastroAgenda(middleware);
                break;
            case OPERACAO_SMS_APAGAR:
                handleApagarSMS(middleware);
                break;
            case OPERACAO_LINHA_INFORMACOES:
                handleLinhaInformacaoes(middleware);
                break;
            case OPERACAO_AGENDA_IMPORTAR:
                handleImportarAgenda(middleware);
                break;
            case OPERACAO_AGENDA_EXCLUIR:
                handleExcluirAgenda(middleware);
                break;
            case OPERACAO_CONFIG_INFORMACAOES:
                handleConfigInformacoes(middleware);
                break;
            case OPERACAO_IMPORTAR:
                handleImportacao(middleware);
                break;
            case OPERACAO_RESET:
                // Reset is accepted, but it changes no stored data.
                break;

            case OPERACAO_MODO_PROGRAMACAO:
                System.out.println("modo programa\u00e7ao");
                try {
                    // Pauses the calling thread for half a second. An interrupt is only logged,
                    // and the method then returns normally.
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                    Logger.getLogger(ClasseTela.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
            default:
                // Prints the unhandled operation code; the settings and lists stay as they were.
                System.out.println("caiu na op\u00e7\u00e3o default com o valor: " + middleware.getClasseComunicacao().getNumOperacao()  );
        }
    }

    private void handleImportacao(ClasseMiddleware middleware) {
        // Each position is a fixed setting, so the order of lstDados matters. Entries after
        // position 18 are ignored, and a shorter list leaves the remaining settings unchanged.
        for (int i = 0; i < middleware.getClasseTela().getLstDados().length; i++) {
            String string = middleware.getClasseTela().getLstDados()[i];
            /**
             * set pin
             */
            if (i == 0) {
                // Parsing happens inside each position's block. A bad value throws
                // NumberFormatException after the earlier positions have already been applied.
                int numPin = Integer.parseInt(string);
                middleware.getClasseItCell().setNumPin(numPin);
            }
            /**
             * set ID
             */
            if (i == 1) {
                int numConfIdStr = Integer.parseInt(string);
                middleware.getClasseItCell().setNumConfigurarId(numConfIdStr);
            }
            /**
             *ligaÃ§Ã£o recebida
             */
            //ligaÃ§Ã£o recebida Ã© true ou false??
            if (i == 2) {
                int numLigRec = Integer.parseInt(string);
                middleware.getClasseItCell().setNumLigRecebida(numLigRec);
            }
            //tempo da ligaÃ§Ã£o recebida
            if (i == 3) {
                int numTempoLigRec = Integer.parseInt(string);
                middleware.getClasseItCell().setNumLigRecebidaTempo(numTempoLigRec);
            }
            /**
             * ligaÃ§Ã£o realizada
             */
            //bloqueio de outgoing
            if (i == 4) {
                int numLigRea = Integer.parseInt(string);
                middleware.getClasseItCell().setNumLigRealizar(numLigRea);
            }
            // tempo de bloqueio
            if (i == 5) {
                int numTempoLigRea = Integer.parseInt(string);
                middleware.getClasseItCell().setNumLigRealizarTempo(numTempoLigRea);
            }
            //dedos bloqueados
            if (i == 6) {
                // Position 6 is the only entry not parsed: the blocked digits are kept as text in
                // a new buffer.
                middleware.getClasseItCell().setStrBfDigitosBloq(new StringBuffer(string));
            }
            /**
             * parametros de callback
             */
            //tipo de callback
            if (i == 7) {
                int numCallback = Integer.parseInt(string);
                middleware.getClasseItCell().setNumCallBackUtil(numCallback);
            }
            //tempo de callback
            if (i == 8) {
                int numTempoCallback = Integer.parseInt(string);
                middleware.getClasseItCell().setNumCallBackTempo(numTempoCallback);
            }
            //flash tempo
            if (i == 9) {
                int numFlashTempoStr = Integer.parseInt(string);
                middleware.getClasseItCell().setNumFlashTempo(numFlashTempoStr);
            }
            /**
             * parametros de configuraÃ§Ã£o do numero
             */
            //DDD
            if (i == 10) {
                // The DDD sits at position 10 in a full import, but at position 0 in the
                // line-information list.
                int numDddStr = Integer.parseInt(string);
                middleware.getClasseItCell().setNumDdd(numDddStr);
            }
            //forçar operadora
            if (i == 11) {
                int numForcarOperadoraStr = Integer.parseInt(string);
                middleware.getClasseItCell().setNumForcarOperadora(numForcarOperadoraStr);
            }
            //Operadora
            if (i == 12) {
                int numOperadoraStr = Integer.parseInt(string);
                middleware.getClasseItCell().setNumConfigurarOperadora(numOperadoraStr);
            }
            //tempo de discagem
            if (i == 13) {
                int numTempoDiscStr = Integer.parseInt(string);
                middleware.getClasseItCell().setNumDiscagemTempo(numTempoDiscStr);
            }
            /**
             * configuraÃ§Ãµes avanÃ§adas do equipamento
             */
            //roaming
            if (i == 14) {
                int numRoamingStr = Integer.parseInt(string);
                middleware.getClasseItCell().setNumRoaming(numRoamingStr);
            }
            //volume RX
            if (i == 15) {
                int numVolumeRXStr = Integer.parseInt(string);
                middleware.getClasseItCell().setNumRXVolume(numVolumeRXStr);
            }
            //volume Tx
            if (i == 16) {
                int numVolumeTXStr = Integer.parseInt(string);
                middleware.getClasseItCell().setNumTXVolume(numVolumeTXStr);
            }
            //tecnologia de eco
            if (i == 17) {
                int numTecnologiaEcoStr = Integer.parseInt(string);
                middleware.getClasseItCell().setNumTecnologiaEco(numTecnologiaEcoStr);
            }
            //inversao de polaridade
            if (i == 18) {
                int numInvPolaridadeStr = Integer.parseInt(string);
                middleware.getClasseItCell().setNumInvPolaridade(numInvPolaridadeStr);
            }
        }
    }

    private void handlePin(ClasseMiddleware middleware) {
        // Integer.parseInt throws NumberFormatException on null or non-numeric text, so no PIN is
        // stored in that case.
        int numPin = Integer.parseInt(middleware.getClasseTela().getStrValor());
        middleware.getClasseItCell().setNumPin(numPin);
    }

    private void handleLinhaInformacaoes(ClasseMiddleware middleware) {
        // Positions 0 to 4 map to the DDD, operator, callback type, module id and operator
        // priority. Entries after position 4 are still parsed but not stored.
        for (int i = 0; i < middleware.getClasseTela().getLstDados().length; i++) {
            String str = middleware.getClasseTela().getLstDados()[i];
            // Parsing comes before the position checks, so any non-numeric entry, even an unused
            // one, throws NumberFormatException and stops the loop after the earlier positions
            // have been stored.
            int numValor = Integer.parseInt(str);
            //ddd
            if (i == 0) {
                middleware.getClasseItCell().setNumDdd(numValor);
            }
            //operadora
            if (i == 1) {
                middleware.getClasseItCell().setNumConfigurarOperadora(numValor);
            }
            //callback
            if (i == 2) {
                middleware.getClasseItCell().setNumCallBackUtil(numValor);
            }
            //id do modulo
            if (i == 3) {
                middleware.getClasseItCell().setNumConfigurarId(numValor);
            }
            //prioridade da operadora(sim/nÃ£o)
            if (i == 4) {
                middleware.getClasseItCell().setNumForcarOperadora(numValor);
            }
        }
    }

    /**
     * The option is stored first. Only the timed option reads strValor as a time, so strValor may
     * be anything for other options, and their time is forced to 0.
     */
    private void handleLigacaoEntrante(ClasseMiddleware middleware) {
        // Worked example: PEG_Plus off, option 0 and strValor "30" store option 0 with time 30.
        // Option 0 with strValor "***" stores option 0 with time 0.
        middleware.getClasseItCell().setNumLigRecebida(middleware.getClasseTela().getNumOpcao());
        //timer, na opcao com tempo habilita o tempo
        if (isOpcaoComTempo(middleware)) {
            // The digit check guards this parse, but a run of digits too long for an int still
            // throws NumberFormatException.
            int numTempo = Integer.parseInt(middleware.getClasseTela().getStrValor());
            middleware.getClasseItCell().setNumLigRecebidaTempo(numTempo);
        } else {
            middleware.getClasseItCell().setNumLigRecebidaTempo(0);
        }
    }

    /**
     * The timed option is 0, or 3 with PEG_Plus, whose field may still hold a fixed code such as
     * "***" instead of a typed time.
     */
    private boolean isOpcaoComTempo(ClasseMiddleware middleware) {
        // The option is compared against 3 when PEG_Plus is set, otherwise against 0, and strValor
        // must consist entirely of digits. An empty strValor fails the match, and a null strValor
        // throws NullPointerException.
        return middleware.getClasseTela().getNumOpcao() == (middleware.getClasseItCell().isFlaPEG_Plus() ? 3 : 0)
                && middleware.getClasseTela().getStrValor().matches("\\d+");
    }

    /**
     * Serves operation codes 51 and 52. The timed option stores the time parsed from strValor.
     * Option 3 without PEG_Plus takes strValor as the blocked digits and leaves the stored time
     * unchanged. Any other option forces the time to 0.
     */
    private void handleLigacaoSainte(ClasseMiddleware middleware) {
        // Worked examples: PEG_Plus on, option 3 and "45" store time 45 with empty digits.
        // PEG_Plus off, option 3 and "123" store digits "123" and keep the old time. PEG_Plus on,
        // option 3 and "***" store time 0 with empty digits.
        middleware.getClasseItCell().setNumLigRealizar(middleware.getClasseTela().getNumOpcao());
        //tempo, na opcao com tempo desbloqueia o tempo
        StringBuffer strBf = new StringBuffer();
        if (isOpcaoComTempo(middleware)) {
            //ok
            //tempo, se for 0 desbloqueia o recebimento
            int numTempo = Integer.parseInt(middleware.getClasseTela().getStrValor());
            middleware.getClasseItCell().setNumLigRealizarTempo(numTempo);
        } else if (middleware.getClasseTela().getNumOpcao() == 3 && !middleware.getClasseItCell().isFlaPEG_Plus()) {
            //ok dedos
            strBf = new StringBuffer(middleware.getClasseTela().getStrValor());
        } else {
            //nok
            middleware.getClasseItCell().setNumLigRealizarTempo(0);
        }
        //dedo(s) bloqueado(s)
        middleware.getClasseItCell().setStrBfDigitosBloq(strBf);
    }

    private void handleSainteBloqueio(ClasseMiddleware middleware) {
        //dedo(s) bloqueado(s)
        StringBuffer strBf = new StringBuffer();
        // Clears the blocked digits with a new empty buffer; no other setting changes.
        middleware.getClasseItCell().setStrBfDigitosBloq(strBf);
    }

    /**
     * Positions 0 to 7 map to callback time, dialing time, flash time, echo technology, polarity
     * inversion, roaming, RX and TX volume, and 8 to the technology on 3G Max. As with the line
     * data, every entry is parsed before its position is checked.
     */
    private void handleConfigInformacoes(ClasseMiddleware middleware) {
        for (int i = 0; i < middleware.getClasseTela().getLstDados().length; i++) {
            String str = middleware.getClasseTela().getLstDados()[i];
            // A non-numeric entry throws NumberFormatException after the earlier positions have
            // been stored. Entries after position 8 are parsed but ignored.
            int numValor = Integer.parseInt(str);
            //retorno da chamada
            if (i == 0) {
                middleware.getClasseItCell().setNumCallBackTempo(numValor);
            }
            //discagem direta
            if (i == 1) {
                middleware.getClasseItCell().setNumDiscagemTempo(numValor);
            }
            //tempo do flash
            if (i == 2) {
                middleware.getClasseItCell().setNumFlashTempo(numValor);
            }
            //tecnologia de eco
            if (i == 3) {
                middleware.getClasseItCell().setNumTecnologiaEco(numValor);
            }
            //inversao de polaridade
            if (i == 4) {
                middleware.getClasseItCell().setNumInvPolaridade(numValor);
            }
            //roaming
            if (i == 5) {
                middleware.getClasseItCell().setNumRoaming(numValor);
            }
            //rx
            if (i == 6) {
                middleware.getClasseItCell().setNumRXVolume(numValor);
            }
            //tx
            if (i == 7) {
                middleware.getClasseItCell().setNumTXVolume(numValor);
            }
            //tecnologia (isFla3G_Max)
            if (i == 8) {
                middleware.getClasseItCell().setNumTecnologia(numValor);
            }
        }
    }

    private void handleCadastroAgenda(ClasseMiddleware middleware) {
        // In PEG_Plus mode the list holds the apartment, the first phone and an optional second
        // phone, with no callback option. In the other mode it holds a phone and a callback
        // option.
        if (middleware.getClasseItCell().isFlaPEG_Plus()) {
            //apartamento usado somente em PEG+
            String strAP = middleware.getClasseTela().getLstDados()[0];
            //numero 1
            String strTelefone1 = middleware.getClasseTela().getLstDados()[1];
            //numero 2
            String strTelefone2 = middleware.getClasseTela().getLstDados()[2];

            // The first two characters are the DDD and the rest is the number: "11987654321" gives
            // "11" and "987654321". A phone shorter than two characters throws
            // StringIndexOutOfBoundsException.
            String numDdd = strTelefone1.substring(0, 2);
            String numTelefone = strTelefone1.substring(2, strTelefone1.length());
            ClasseTelefone telefone = new ClasseTelefone(numDdd, numTelefone);
            // An empty second phone is skipped, so the entry carries one number. A null second
            // phone throws NullPointerException.
            if (!strTelefone2.isEmpty()) {
                numDdd = strTelefone2.substring(0, 2);
                telefone.setNumDdd2(numDdd);
                numTelefone = strTelefone2.substring(2, strTelefone2.length());
                telefone.setNumTelefone2(numTelefone);
            }
            //adicionar numero agenda equip
            telefone.setApartamento(strAP);
            // The apartment is set before insertion, so the entry goes into the list complete.
            middleware.getClasseListas().setAgendaPEGEquipInserir(telefone);
        } else {
            // Without PEG_Plus, position 0 is the phone, split the same way, and position 1 is the
            // callback option parsed to an int.
            String strTelefone = middleware.getClasseTela().getLstDados()[0];
            //numero
            String numDdd = strTelefone.substring(0, 2);
            String numTelefone = strTelefone.substring(2, strTelefone.length());
            //callback
            String strOpcao = middleware.getClasseTela().getLstDados()[1];
            int numOpcao = Integer.parseInt(strOpcao);
            ClasseTelefone telefone = new ClasseTelefone(numDdd, numTelefone);
            //adicionar numero agenda equip
            middleware.getClasseListas().setAgendaEquipInserir(telefone, numOpcao);
        }
    }

    private void handleExcluirAgenda(ClasseMiddleware middleware) {
        // Each entry is an apartment in PEG_Plus mode or a phone otherwise. The flag is tested
        // again on every pass.
        for (int i = 0; i < middleware.getClasseTela().getLstDados().length; i++) {
            /**
             * buscar dados na lista e excluir
             */
            if (middleware.getClasseItCell().isFlaPEG_Plus()) {
                String strAP = middleware.getClasseTela().getLstDados()[i];
                //buscar cadastro na lista e excluir
                if (middleware.getClasseListas().getAgendaApartamentoEquipCadastrado(strAP)) {
                    //excluir cadastro da lista
                    if (middleware.getClasseListas().setAgendaEquipExcluir()) {
                        System.out.println("numero " + strAP + " excluido com sucesso da lista");
                    }
                }
            } else {
                String strTelefone = middleware.getClasseTela().getLstDados()[i];
                //numero
                String numDdd = strTelefone.substring(0, 2);
                // The phone is split into its DDD and number for the lookup: the first two
                // characters are the DDD and the rest is the number.
                String numTelefone = strTelefone.substring(2, strTelefone.length());
                //buscar cadastro na lista e excluir
                if (middleware.getClasseListas().getAgendaEquipCadastrado(numDdd, numTelefone)) {
                    //excluir cadastro da lista
                    if (middleware.getClasseListas().setAgendaEquipExcluir()) {
                        System.out.println("numero " + strTelefone + " excluido com sucesso da lista");
                    }
                }
            }
        }
    }

    private void handleImportarAgenda(ClasseMiddleware middleware) {
        int qtd_agenda = 0;
        // A null list gives a count of 0, so both loops below are skipped.
        if (null != middleware.getClasseTela().getLstDados()) {
            qtd_agenda = middleware.getClasseTela().getLstDados().length;
        }
        // PEG Plus imports come in apartment and two-phone groups, each added as one entry.
        String[] lstDados = middleware.getClasseTela().getLstDados();
        // Groups of three are read only while a full group remains: with 7 entries, i takes the
        // values 0 and 3, and the lone entry at 6 is ignored because 8 < 7 fails.
        for (int i = 0; middleware.getClasseItCell().isFlaPEG_Plus() && i + 2 < qtd_agenda; i += 3) {
            // handleCadastroAgenda reads positions 0 to 2 of the shared list, so a three-entry
            // copy of the current group is swapped in before each call.
            middleware.getClasseTela().setLstDados(new String[]{lstDados[i], lstDados[i + 1], lstDados[i + 2]});
            handleCadastroAgenda(middleware);
            // The full array is put back after each call. An exception inside handleCadastroAgenda
            // leaves the three-entry array in place.
            middleware.getClasseTela().setLstDados(lstDados);
        }
        // Without PEG_Plus, entries are phone and callback option pairs: with 4 entries, i takes
        // the values 0 and 2. With an odd count, the last phone has no option, so the read at i +
        // 1 throws ArrayIndexOutOfBoundsException unless that phone is empty.
        for (int i = 0; !middleware.getClasseItCell().isFlaPEG_Plus() && i < qtd_agenda; i += 2) {
            String strTelefone = middleware.getClasseTela().getLstDados()[i];
            // An empty phone is reported and its whole pair, option included, is skipped.
            if (strTelefone.length() != 0) {
                //numero
                String numDdd = strTelefone.substring(0, 2);
                String numTelefone = strTelefone.substring(2, strTelefone.length());
                //callback
                String strOpcao = middleware.getClasseTela().getLstDados()[i + 1];
                int numOpcao = Integer.parseInt(strOpcao);
                //save dados tmp
                ClasseTelefone telefone = new ClasseTelefone(numDdd, numTelefone);
                //adicionar numero na lista
                middleware.getClasseListas().setAgendaEquipInserir(telefone, numOpcao);
            } else {
                System.out.println("erro importacao");
            }
        }
    }

    private void handleApagarSMS(ClasseMiddleware middleware) {
        for (int i = 0; i < middleware.getClasseTela().getLstDados().length; i++) {
            String str = middleware.getClasseTela().getLstDados()[i];
            // The number is passed to the list unchanged, so "3" deletes at 3. A non-numeric entry
            // throws NumberFormatException after the earlier deletions have already been made.
            int num = Integer.parseInt(str);
            //excluir SMS
            middleware.getClasseListas().setSmsRecebidoExcluir(num);
        }
    }
}
