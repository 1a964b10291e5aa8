/*
 * Validates a four-digit numeric extension and, if it passes, queues three hex-format steps on the
 * shared ClasseComunicacao under OPERACAO_RAMAL_CADASTRAR_ATENDEDOR. ConfigurarRamalAtendedor
 * calls setRamalAtendedor first and queues nothing when validation fails.
 */
package br.com.sytevex.softcell.classes;

import br.com.sytevex.softcell.classes.com.ClasseComunicacao;
import br.com.sytevex.softcell.util.clsUtil;

import static br.com.sytevex.softcell.classes.com.ClasseComunicacao.FORMATO_HEXA;
import static br.com.sytevex.softcell.util.SoftCellConstants.*;

public class ClasseRamal {

    /**
     * Static, so each new ClasseRamal replaces the communication object used by every instance.
     */
    private static ClasseComunicacao classeComunicacao = null;
    private String RamalAtendedor = "";
    public String Erro = "";
    private clsUtil util ;
    
    public ClasseRamal(ClasseComunicacao itcom){
            classeComunicacao = itcom;
            util = new clsUtil();
    }

    public String getRamalAtendedor() {
            return RamalAtendedor;
    }

    /**
     * Length is checked before digits, so "123" fails on length and "12a4" fails on digits. A null
     * argument throws NullPointerException. Erro is cleared first, and the stored value changes
     * only on success.
     */
    public boolean setRamalAtendedor(String RamalAtendedor) {
            
            Erro = "";
            
            if (RamalAtendedor.length() != 4) {
                    Erro = "Ramal deve conter somente 4 digitos!" ;
                    return false;
            }

            if (util.isNumeric(RamalAtendedor) == false) {
                    Erro = "Ramal deve conter somente números!" ;
                    return false;
            }

            this.RamalAtendedor = RamalAtendedor;
            return true;
            
    }

    /**
     * Returns true as soon as the steps are queued, without waiting for any reply. The order is
     * "18", then the validated extension, then "#".
     */
    public boolean ConfigurarRamalAtendedor(String RamalAtendedor) {

            if (setRamalAtendedor(RamalAtendedor) == false) {
                    return false;
            }

            classeComunicacao.setNumOperacao(OPERACAO_RAMAL_CADASTRAR_ATENDEDOR);


            classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
            classeComunicacao.setLstComandosEnviar("18");
            classeComunicacao.setLstComandosRetorno(1);
            classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

            classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
            classeComunicacao.setLstComandosEnviar(this.RamalAtendedor);
            classeComunicacao.setLstComandosRetorno(1);
            classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

            classeComunicacao.setLstComandosFormato(FORMATO_HEXA);
            classeComunicacao.setLstComandosEnviar("#");
            classeComunicacao.setLstComandosRetorno(1);
            classeComunicacao.setLstComandosRetornoVerificar(RETORNO_OK);

            return true ;

    }
}
