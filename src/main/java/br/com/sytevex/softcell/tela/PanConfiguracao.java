package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;

/**
 * Painel de configuracao do equipamento.
 */
public class PanConfiguracao extends javax.swing.JPanel {

    public PanConfiguracao(SoftCellView softview) {
        this.softview = softview;
    }

    public void VerificaProduto() {
    }

    public void setPanConfiguracaoInformacoes() {
    }

    public void setPanConfiguracaoPin() {
    }

    public void setPanConfiguracaoSenha() {
    }

    public void setPanConfiguracaoReset() {
    }

    private SoftCellView softview = null;
}
