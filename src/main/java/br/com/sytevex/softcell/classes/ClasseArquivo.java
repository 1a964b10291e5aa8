package br.com.sytevex.softcell.classes;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.util.FrmProgress;

/**
 * Salva a configuracao do equipamento em arquivo e carrega de volta.
 */
public class ClasseArquivo implements Runnable {

    public ClasseArquivo(FrmProgress progress) {
        this.progress = progress;
    }

    public boolean getImportarJanela(SoftCellView softview) {
        return false;
    }

    public boolean setExportarJanela(SoftCellView softview) {
        return false;
    }

    public FrmProgress getProgress() {
        return progress;
    }

    public void run() {
    }

    private FrmProgress progress = null;
}
