package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;

/**
 * Painel da senha de acesso ao equipamento.
 */
public class PanConexaoSenha extends javax.swing.JPanel {

    public PanConexaoSenha(SoftCellView softview) {
        this.softview = softview;
    }

    public void setIniciarPanConexaoSenha() {
    }

    public void setPanConexaoSenhaCampo() {
    }

    private SoftCellView softview = null;
}
