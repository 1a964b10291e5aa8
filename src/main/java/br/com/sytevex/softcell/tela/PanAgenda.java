package br.com.sytevex.softcell.tela;

import br.com.sytevex.softcell.SoftCellView;

/**
 * Painel da agenda do equipamento.
 */
public class PanAgenda extends javax.swing.JPanel {

    public PanAgenda(SoftCellView softview) {
        this.softview = softview;
    }

    public void setPanAgendaArquivoCsvExportar(boolean flaExportar) {
    }

    public void CarregaTiposOperacao() {
    }

    public void setPanAgendaLista() {
    }

    public void setPanAgendaCadastroCampos() {
    }

    public void setPanAgendaArquivoCsv() {
    }

    public void setPanAgendaArquivoCsvExporta() {
    }

    public void setPanAgendaArquivoCsvImporta() {
    }

    public void setPanAgendaCadastro() {
    }

    public void setSoftItCell(SoftCellView softview) {
        this.softview = softview;
    }

    public void setPanAgendaLimpar() {
    }

    private SoftCellView softview = null;
}
