package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.ClasseSmsRecebidoTabela;

/**
 * Mensagem SMS recebida.
 */
public class JdSmsMensagem extends javax.swing.JDialog {

    public JdSmsMensagem(SoftCellView softview, PanSms panSms, boolean modal, ClasseSmsRecebidoTabela tabelaSmsMensagem, boolean flaBotoes) {
        super(softview.getFrame(), modal);
        this.softview = softview;
    }

    private SoftCellView softview = null;
}
