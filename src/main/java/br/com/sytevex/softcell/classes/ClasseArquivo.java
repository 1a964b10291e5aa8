package br.com.sytevex.softcell.classes;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.util.FrmProgress;
import br.com.sytevex.softcell.util.ManipulaArquivo;

import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Salva a configuracao do equipamento em arquivo e carrega de volta.
 * O arquivo e texto, um valor por linha: as 19 posicoes que ClasseTela.handleImportacao le
 * (PIN, ID, ligacoes recebidas e tempo, ligacoes realizadas e tempo, digitos bloqueados, tipo e
 * tempo de callback, flash, DDD, forcar operadora, operadora, discagem, roaming, volumes RX e TX,
 * eco e polaridade), seguidas dos pares telefone (DDD e numero) e opcao da agenda.
 */
public class ClasseArquivo implements Runnable {

    private static final int NUM_POSICOES = 19;

    private FrmProgress progress = null;
    private SoftCellView softview = null;
    private String strArquivo = "";
    private boolean flaExportar = false;
    private String[] lstDados = null;
    private String[] lstTelefones = null;

    public ClasseArquivo(FrmProgress progress) {
        this.progress = progress;
    }

    /**
     * Escolhe o arquivo a carregar e confere que e uma configuracao; se nao for, avisa e retorna
     * false.
     */
    public boolean getImportarJanela(SoftCellView softview) {
        if (!setEscolherArquivo(softview, false)) {
            return false;
        }
        ManipulaArquivo arquivo = new ManipulaArquivo();
        arquivo.AbreArquivo(strArquivo);
        if (!setLerConfiguracao(arquivo.getTexto())) {
            softview.getClasseMiddleware().getClasseTela().setAvisoInformacoes("O arquivo escolhido n\u00e3o \u00e9 uma configura\u00e7\u00e3o do equipamento.");
            return false;
        }
        return true;
    }

    public boolean setExportarJanela(SoftCellView softview) {
        return setEscolherArquivo(softview, true);
    }

    public FrmProgress getProgress() {
        return progress;
    }

    public void run() {
        try {
            if (flaExportar) {
                setExportar();
            } else {
                setImportar();
            }
        } finally {
            softview.getClasseMiddleware().getClasseComunicacao().setClasseArquivo(null);
            // Depois do setVisible(true) que SoftCellView faz ao iniciar esta tarefa
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    progress.setVisible(false);
                }
            });
        }
    }

    private boolean setEscolherArquivo(SoftCellView softview, boolean flaExportar) {
        this.softview = softview;
        this.flaExportar = flaExportar;
        JFileChooser jfcArquivo = new JFileChooser();
        int numRetorno = flaExportar ? jfcArquivo.showSaveDialog(softview.getFrame()) : jfcArquivo.showOpenDialog(softview.getFrame());
        if (numRetorno != JFileChooser.APPROVE_OPTION) {
            return false;
        }
        strArquivo = jfcArquivo.getSelectedFile().getPath();
        return true;
    }

    /**
     * Separa as 19 posicoes e os pares da agenda; false quando o texto nao tem essa forma.
     */
    private boolean setLerConfiguracao(String strTexto) {
        if (strTexto == null) {
            return false;
        }
        String[] lstLinhas = strTexto.split("\r?\n");
        if (lstLinhas.length < NUM_POSICOES || (lstLinhas.length - NUM_POSICOES) % 2 != 0) {
            return false;
        }
        for (int i = 0; i < lstLinhas.length; i++) {
            String strFormato = (i == 6) ? "\\d*" : (i >= NUM_POSICOES && i % 2 == 1) ? "\\d{3,}" : "-?\\d{1,9}";
            if (!lstLinhas[i].matches(strFormato)) {
                return false;
            }
        }
        lstDados = Arrays.copyOfRange(lstLinhas, 0, NUM_POSICOES);
        lstTelefones = Arrays.copyOfRange(lstLinhas, NUM_POSICOES, lstLinhas.length);
        return true;
    }

    private void setExportar() {
        ClasseItCell itCell = softview.getClasseMiddleware().getClasseItCell();
        Object[] lstValores = {itCell.getNumPin(), itCell.getNumConfigurarId(), itCell.getNumLigRecebida(),
            itCell.getNumLigRecebidaTempo(), itCell.getNumLigRealizar(), itCell.getNumLigRealizarTempo(),
            itCell.getStrBfDigitosBloq(), itCell.getNumCallBackUtil(), itCell.getNumCallBackTempo(),
            itCell.getNumFlashTempo(), itCell.getNumDdd(), itCell.getNumForcarOperadora(),
            itCell.getNumConfigurarOperadora(), itCell.getNumDiscagemTempo(), itCell.getNumRoaming(),
            itCell.getNumRXVolume(), itCell.getNumTXVolume(), itCell.getNumTecnologiaEco(), itCell.getNumInvPolaridade()};
        StringBuilder strTexto = new StringBuilder();
        for (Object valor : lstValores) {
            strTexto.append(valor).append("\n");
        }
        for (ClasseAgenda agenda : softview.getClasseMiddleware().getClasseListas().getAgendaEquipList()) {
            strTexto.append(agenda.getClasseTelefone().getNumDdd()).append(agenda.getClasseTelefone().getNumTelefone()).append("\n");
            strTexto.append(agenda.getNumOpcao()).append("\n");
        }
        ManipulaArquivo arquivo = new ManipulaArquivo();
        arquivo.setTexto(strTexto.toString());
        arquivo.SalvarArquivo(strArquivo);
        progress.setPorcentagem(100);
    }

    /**
     * Programa o equipamento com setComandoImportar: os valores vao como o equipamento os recebe,
     * e as posicoes lidas ficam em ClasseTela para handleImportacao quando o equipamento responder.
     */
    private void setImportar() {
        ClasseMiddleware middleware = softview.getClasseMiddleware();
        ClasseItCell itCell = middleware.getClasseItCell();
        int numLigRealizar = Integer.parseInt(lstDados[4]);
        // Na ordem de setComandoImportar; ID, ligacoes e eco convertidos como os paineis os enviam
        String[] lstComandos = {setZeros(lstDados[0], 4),
            String.valueOf(itCell.getNumConfigurarIdEquip(Integer.parseInt(lstDados[1]))),
            Integer.parseInt(lstDados[2]) == 0 ? setZeros(lstDados[3], 3) : itCell.getStrLigRecebidaEquip(Integer.parseInt(lstDados[2])),
            numLigRealizar == 0 ? setZeros(lstDados[5], 3) : itCell.getStrLigRealizarEquip(numLigRealizar), lstDados[6],
            lstDados[7], lstDados[8], lstDados[9], lstDados[10], lstDados[12], lstDados[13], lstDados[14], lstDados[11],
            lstDados[15], lstDados[16], String.valueOf(itCell.getNumTecnologiaEcoEquip(Integer.parseInt(lstDados[17]))),
            lstDados[18]};

        middleware.getClasseComunicacao().setNumTentativas(9);
        middleware.getClasseComunicacao().setNumTentativasLimite(10);
        middleware.getClasseComandos().setComandoImportar(lstComandos, numLigRealizar, lstTelefones);
        middleware.getClasseTela().setLstDados(lstDados);
        progress.setValorTotal(middleware.getClasseComunicacao().getLstComandosEnviar().size());
        middleware.getClasseComunicacao().setClasseArquivo(this);
        middleware.setNumMensagem(0);
        middleware.getClasseComunicacao().setClasseSerialBypass();
        // A agenda do programa acompanha a do equipamento, como na importacao de CSV (721)
        for (int f = 0; middleware.getNumMensagem() == 1 && f < lstTelefones.length; f += 2) {
            middleware.getClasseListas().setAgendaEquipInserir(lstTelefones[f].substring(0, 2), lstTelefones[f].substring(2), Integer.parseInt(lstTelefones[f + 1]));
        }
    }

    private String setZeros(String strValor, int numTamanho) {
        while (strValor.length() < numTamanho) {
            strValor = "0" + strValor;
        }
        return strValor;
    }
}
