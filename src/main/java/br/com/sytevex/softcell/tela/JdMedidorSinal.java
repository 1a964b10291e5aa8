package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;

/**
 * Medidor do nivel de sinal.
 */
public class JdMedidorSinal extends javax.swing.JDialog {

    public JdMedidorSinal(SoftCellView softview, boolean modal) {
        super(softview.getFrame(), modal);
        this.softview = softview;
    }

    private SoftCellView softview = null;
}
