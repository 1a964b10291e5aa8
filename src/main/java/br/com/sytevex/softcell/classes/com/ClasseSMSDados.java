/*
 * Prepares the serial link to read the device's SMS messages when run on its own thread. run calls
 * getSMSMessages, which clears the SMS panel and sets the serial operation and retry settings. It
 * then issues the SMS start command, links the serial class back to the middleware, and shows the
 * tab chosen by numAba. Any failure notifies the progress observer with TRUE and shows an error
 * message.
 */
package br.com.sytevex.softcell.classes.com;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.util.FrmProgress;

import java.util.Observable;
import java.util.Observer;

import static br.com.sytevex.softcell.util.SoftCellConstants.*;

public class ClasseSMSDados extends Observable implements Runnable{
   
    SoftCellView softview = null;
    Thread smsThread = null;
    private FrmProgress progresso;
    private int numAba = 0; //0 - Aba Configurar Cinco Sms // 1 - Aba Configurar Dois Sms // 2 - Aba todos SMS

    /**
     * The observer must be a FrmProgress, because it is cast before it is registered.
     */
    public ClasseSMSDados(SoftCellView softview, Observer obs, int numAba){
        this.numAba = numAba;
        this.softview = softview;
        progresso = (FrmProgress) obs;
        addObserver(obs);
    }
    
    private void getSMSMessages(){
        try {
            // the inbox is read again from the device
            softview.setPanSmsLimpar();
            softview.getClasseMiddleware().getClasseComunicacao().getClasseSerial().setNumOperacaoTela(OPERACAO_INICIO_SMS);// segue o processo de cadastro de sms
            // The attempt count and the limit are both set to 1.
            softview.getClasseMiddleware().getClasseComunicacao().setNumTentativas(1);
            softview.getClasseMiddleware().getClasseComunicacao().setNumTentativasLimite(1);
            softview.getClasseMiddleware().getClasseComandos().setComandoSmsInicio();
            softview.getClasseMiddleware().getClasseComunicacao().getClasseSerial().setClasseMiddleware(softview.getClasseMiddleware());
            softview.getClasseMiddleware().getClasseComunicacao().setClasseSerialRetorno(softview.getClasseMiddleware());
            softview.setViewPanSms(numAba);
        } catch (Exception e) {
            // The progress screen is closed and the failure shown.
            e.printStackTrace();
            setChanged();
            notifyObservers(Boolean.TRUE);
            softview.getClasseMiddleware().getClasseTela().setInformacaoErro("Operação não realizada.\nVerifique a comunicação com equipamento.");
        }

    }

    @Override
    public void run(){
            getSMSMessages();
    }
}
