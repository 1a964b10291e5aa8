package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;

/**
 * Painel Siga-me.
 */
public class PanSigaMe extends javax.swing.JPanel {

    public PanSigaMe(SoftCellView softview) {
        this.softview = softview;
    }

    private SoftCellView softview = null;
}
