/*
 * Builds command sequences on a ClasseComunicacao object to register or erase a number, a
 * least-cost route and two lists of dialer numbers (GSM and SMS). Each public set... method first
 * calls setNumOperacao with its operation code. It then makes groups of four calls: FORMATO_HEXA
 * as the format, a text to send, 1 as the return count and RETORNO_OK as the reply to check. Every
 * sequence starts with a code ("19", "18" or "20"), then a sub-option digit, then the data if any,
 * and ends with "#". Callers fill Numero, RotaMenorCusto or the lists through the setters before
 * calling the matching method, and the route and list methods always run their erase sequence
 * before the register one.
 */
package br.com.sytevex.softcell.classes;

import br.com.sytevex.softcell.classes.com.ClasseComunicacao;

import java.util.ArrayList;
import java.util.List;

import static br.com.sytevex.softcell.classes.com.ClasseComunicacao.FORMATO_HEXA;
import static br.com.sytevex.softcell.util.SoftCellConstants.*;

public class ClasseSigaMe {

    /**
     * Static, so each constructor call replaces it for every instance: all instances send through
     * the ClasseComunicacao passed to the most recent constructor.
     */
    private static ClasseComunicacao classeComunicacao = null;
    /**
     * Sent unchanged as the data step of setCadastrarNro; unlike the dialer numbers it gets no
     * zero padding.
     */
    private String Numero = "";
    /**
     * Five route entries: the constructor sets the first two to 9 and 8, and the rest stay 0. Any
     * entry equal to 255 is left out when setCadastrarRotaMenorCusto builds its digit string.
     */
    private int[] RotaMenorCusto = new int[5];
    /**
     * Numbers sent by setCadastrarNrosDiscadoraGSM, each left-padded with zeros to 11 characters.
     * The constructor creates empty lists, so without a setter call the register methods send only
     * their erase sequence.
     */
    private List<String> lstNrosDiscGSM = null;
    /**
     * Handled like the GSM list, but through sub-options "3" (register) and "4" (erase) under code
     * "20".
     */
    private List<String> lstNrosDiscSMS = null;

    public ClasseSigaMe(ClasseComunicacao itcom) {
        classeComunicacao = itcom;
        RotaMenorCusto[0] = 9;
        RotaMenorCusto[1] = 8;
        lstNrosDiscGSM = new ArrayList<>();
        lstNrosDiscSMS = new ArrayList<>();
    }

    /**
     * Sends code "19", sub-option "1", the current Numero and then "#", each step checked against
     * RETORNO_OK, so setNumero must be called first.
     */
    public void setCadastrarNro() {

        classeComunicacao.setNumOperacao(OPERACAO_SIGAME_CADASTRAR_NRO);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("19");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("1");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar(Numero);
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("#");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

    }

    /**
     * Erase counterpart of setCadastrarNro: code "19", sub-option "2", then "#", with no number
     * sent.
     */
    public void setApagarNro() {

        classeComunicacao.setNumOperacao(OPERACAO_SIGAME_APAGAR_NRO);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("19");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("2");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("#");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

    }

    public void setCadastrarRotaMenorCusto() {
        // deletando numeros da rota

        setApagarRotaMenorCusto();

        // Concatenates the decimal form of every entry other than 255, in array order. The
        // constructor's values {9, 8, 0, 0, 0} give "98000", and {255, 3, 255, 12, 255} gives
        // "312", because a multi-digit entry adds all of its digits.
        String nros = "";
        // conferir se ha algum numero cadastrado na rota
        for (int i = 0; i < RotaMenorCusto.length; i++) {
            if (RotaMenorCusto[i] != 255) {
                nros = nros + RotaMenorCusto[i];
            }
        }

        // se nao houver nenhum numero cadastrado na rota, nao cadastrar rota
        if (nros.isEmpty()) {
            // By this point the erase sequence has already been issued, so an all-255 route ends
            // with the route erased and nothing registered.
            return;
        }

        classeComunicacao.setNumOperacao(OPERACAO_SIGAME_CAD_ROTA_MC);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("18");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("1");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar(nros);
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("#");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
    }

    /**
     * Code "18" with sub-option "2"; setCadastrarRotaMenorCusto calls it first, so every route
     * registration is preceded by this erase.
     */
    public void setApagarRotaMenorCusto() {

        classeComunicacao.setNumOperacao(OPERACAO_SIGAME_DES_ROTA_MC);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("18");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("2");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("#");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

    }

    /**
     * Single-number step for setCadastrarNrosDiscadoraGSM. It sets the GSM register operation
     * again for each number and sends code "20", sub-option "1", the padded number and "#".
     */
    private void setCadastrarNroDiscadoraGSM(String nro) {


        classeComunicacao.setNumOperacao(OPERACAO_SIGAME_CAD_DISC_GSM);


        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("20");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("1");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar(nro);
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("#");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

    }

    public void setCadastrarNrosDiscadoraGSM() {

        // The erase sequence always runs first, even when the list is empty.
        setApagarNrosDiscadoraGSM();

        String nro = "";
        for (int i = 0; i < lstNrosDiscGSM.size(); i++) {
            nro = lstNrosDiscGSM.get(i);
            // Left-pads to 11 characters, so "912345678" (9 characters) becomes "00912345678".
            // Numbers of 11 or more characters are sent unchanged, and a null element throws here.
            while (nro.length() < 11) {
                nro = "0" + nro;
            }
            setCadastrarNroDiscadoraGSM(nro);
        }
    }

    /**
     * Code "20" with sub-option "2" and no number, so one sequence covers the whole GSM list.
     */
    public void setApagarNrosDiscadoraGSM() {

        classeComunicacao.setNumOperacao(OPERACAO_SIGAME_DES_DISC_GSM);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("20");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("2");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("#");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

    }

    /**
     * SMS version of the single-number step, using sub-option "3" where the GSM version uses "1".
     */
    private void setCadastrarNroDiscadoraSMS(String nro) {

        classeComunicacao.setNumOperacao(OPERACAO_SIGAME_CAD_DISC_SMS);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("20");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("3");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar(nro);
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("#");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
    }

    public void setCadastrarNrosDiscadoraSMS() {

        // Runs the SMS erase (sub-option "4") before registering, as in the GSM method.
        setApagarNrosDiscadoraSMS();

        String nro = "";
        for (int i = 0; i < lstNrosDiscSMS.size(); i++) {
            nro = lstNrosDiscSMS.get(i);
            // Pads to 11 characters with leading zeros, the same way as the GSM list.
            while (nro.length() < 11) {
                nro = "0" + nro;
            }
            setCadastrarNroDiscadoraSMS(nro);
        }
    }

    /**
     * Sub-option "4" under code "20"; setCadastrarNrosDiscadoraSMS runs it before registering any
     * number.
     */
    public void setApagarNrosDiscadoraSMS() {

        classeComunicacao.setNumOperacao(OPERACAO_SIGAME_DES_DISC_SMS);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("20");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("4");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

        classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
        classeComunicacao.setLstComandosEnviar("#");
        classeComunicacao.setLstComandosRetorno(1);
        classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);
    }

    /**
     * @return the Numero
     */
    public String getNumero() {
        return Numero;
    }

    /**
     * @param Numero the Numero to set
     */
    public void setNumero(String Numero) {
        this.Numero = Numero;
    }

    /**
     * @return the RotaMenorCusto
     */
    public int[] getRotaMenorCusto() {
        // Returns the array itself, so a caller's changes to it are used by the next
        // setCadastrarRotaMenorCusto.
        return RotaMenorCusto;
    }

    /**
     * @param RotaMenorCusto the RotaMenorCusto to set
     */
    public void setRotaMenorCusto(int[] RotaMenorCusto) {
        // Any length is accepted because the route loop walks the whole array. A null array makes
        // setCadastrarRotaMenorCusto throw after its erase sequence.
        this.RotaMenorCusto = RotaMenorCusto;
    }

    /**
     * @return the lstNrosDiscGSM
     */
    public List<String> getLstNrosDiscGSM() {
        // Returns the live list, so adding to it changes what setCadastrarNrosDiscadoraGSM sends.
        return lstNrosDiscGSM;
    }

    /**
     * @param lstNrosDiscGSM the lstNrosDiscGSM to set
     */
    public void setLstNrosDiscGSM(List<String> lstNrosDiscGSM) {
        // A null list makes setCadastrarNrosDiscadoraGSM throw after its erase sequence has run.
        this.lstNrosDiscGSM = lstNrosDiscGSM;
    }

    /**
     * @return the lstNrosDiscSMS
     */
    public List<String> getLstNrosDiscSMS() {
        return lstNrosDiscSMS;
    }

    /**
     * @param lstNrosDiscSMS the lstNrosDiscSMS to set
     */
    public void setLstNrosDiscSMS(List<String> lstNrosDiscSMS) {
        this.lstNrosDiscSMS = lstNrosDiscSMS;
    }
}
