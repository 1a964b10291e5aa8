package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;

/**
 * Painel de escolha da porta serial.
 */
public class PanConexaoPorta extends javax.swing.JPanel {

    public PanConexaoPorta(SoftCellView softview) {
        this.softview = softview;
    }

    public void setPreencherListaPortas(int numOpcao) {
    }

    public void setIniciarPanConexaoPorta() {
    }

    private SoftCellView softview = null;
}
