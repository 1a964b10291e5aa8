package br.com.sytevex.softcell.classes;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

/**
 * Swing table model that keeps its rows in its own list instead of the DefaultTableModel data
 * vector. Row count and cell values are read only from that list.
 */
public class ClasseSmsRecebidoTabelaModelo extends DefaultTableModel {

    private List<ClasseSmsRecebidoTabela> lstSmsRecebidoTabela;
    private Class[] types;
    private boolean[] canEdit;

    public ClasseSmsRecebidoTabelaModelo(String[] colunas, Class[] tipoDadosColunas, boolean[] camposEditados, List<ClasseSmsRecebidoTabela> lista) {
        // The base class starts with no rows. Every row lives in lstSmsRecebidoTabela.
        super(new Object[][]{}, colunas);
        this.setColumnIdentifiers(colunas);
        types = tipoDadosColunas;
        canEdit = camposEditados;
        if (lista != null) {
            // Copies the given list, so later changes to the caller's list do not reach the table.
            lstSmsRecebidoTabela = new ArrayList<ClasseSmsRecebidoTabela>(lista);
        } else {
            lstSmsRecebidoTabela = new ArrayList<ClasseSmsRecebidoTabela>();
        }
    }

    /**
     * Retorna a classe utilizada na criação da coluna passada como parâmetro em
     * classeTabela
     *
     * @return Tipo da classe da coluna
     */
    @Override
    public Class getColumnClass(int columnIndex) {
        // types needs one entry per column, seven in all. A shorter array throws
        // ArrayIndexOutOfBoundsException for the missing columns.
        return types[columnIndex];
    }

    /**
     * Retorna a quantidade de colunas
     *
     * @return quantidade de colunas
     */
    @Override
    public int getColumnCount() {
        // Fixed at seven to match the cases in getColumnName and getValueAt. The length of the
        // colunas array passed in does not change it.
        return 7;
    }

    /**
     * Nome da coluna
     *
     * @param columnIndex índice da coluna
     */
    @Override
    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return "Marcado";
            case 1:
                return "Id";
            case 2:
                return "DDD";
            case 3:
                return "Telefone";
            case 4:
                return "Status";
            case 5:
                return "Data-Hora";
            case 6:
                return "Mensagem";
            default:
                return "";
        }

    }

    /**
     * Retorna a quantidade de linhas na tabela
     *
     * @return quantidade de linhas
     */
    @Override
    public int getRowCount() {
        if (lstSmsRecebidoTabela == null) {
            return 0;
        } else {
            return lstSmsRecebidoTabela.size();
        }
    }

    /**
     * Seta valor na célula
     *
     * @param aValue Objeto a ser colocado na célula
     * @param row linha
     * @param column coluna
     */
    @Override
    public void setValueAt(Object aValue, int row, int column) {
        // Every edit is taken as the Marcado checkbox, whatever the column. aValue must be a
        // Boolean, and only the flag changes.
        ClasseSmsRecebidoTabela tel = lstSmsRecebidoTabela.get(row);
        tel.setFlaMarcado((Boolean) aValue);
    }

    /**
     * Retorna o valor da célula
     *
     * @param linha linha
     * @param coluna coluna
     * @return Object valor contido na célula
     */
    @Override
    public Object getValueAt(int linha, int coluna) {
        // With an empty list, any cell reads as null instead of throwing.
        if (lstSmsRecebidoTabela.size() != 0) {
            ClasseSmsRecebidoTabela tel = lstSmsRecebidoTabela.get(linha);
            switch (coluna) {
                case 0:
                    return tel.isFlaMarcado();
                case 1:
                    return tel.getId();
                case 2:
                    return tel.getStrDdd();
                case 3:
                    return tel.getStrTelefone();
                case 4:
                    return tel.getStrStatus();
                case 5:
                    return tel.getStrDataHora();
                case 6:
                    return tel.getStrMensagem();

                default:
                    return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Pega os dados de uma determinada linha
     *
     * @param linha - linha da tabela
     * @return objeto ClasseSmsRecebidoTabela
     */
    public ClasseSmsRecebidoTabela getValueRow(int linha) {
        return lstSmsRecebidoTabela.get(linha);
    }

    /**
     * Determina se a célula se encontra editável
     *
     * @param rowIndex linha a ser verificada
     * @param columnIndex coluna a ser verificada
     * @return boolean true se a célula estiver editável
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        try {
            // Columns beyond the end of canEdit count as read-only.
            return canEdit[columnIndex];
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Adiciona o objeto à lista da tabela, caso ainda não exista
     *
     * @param tel
     * @return boolean true se for adicionado na lista
     */
    public boolean adiciona(ClasseSmsRecebidoTabela tel) {
        boolean flag = false;
        // A row whose date-hour, DDD and phone match an existing row is not added again.
        if (getIndice(tel) == -1) {
            flag = lstSmsRecebidoTabela.add(tel);
            if (flag) {
                // Announces only the appended last row. For example, a size of 5 after the add
                // gives rows 4 to 4.
                this.fireTableRowsInserted(lstSmsRecebidoTabela.size() - 1, lstSmsRecebidoTabela.size() - 1);
            }
        }
        return flag;
    }

    /**
     * Remove uma linha da tabela
     *
     * @param indice linha a ser removida
     */
    public void remove(int indice) {
        // Removes by position. An index out of range throws before any event is fired.
        lstSmsRecebidoTabela.remove(indice);
        this.fireTableRowsDeleted(indice, indice);
    }

    /**
     * Procura a linha com mesma data-hora, DDD e telefone
     *
     * @param tel
     * @return int id do registro encontrado, -1 se não achar
     */
    public int getIndice(ClasseSmsRecebidoTabela tel) {
        // The result is the id of the matching row, not its position. It must not be passed to
        // remove or getValueRow.
        int numRetorno = -1;
        ClasseSmsRecebidoTabela tel1;

        for (int i = 0; i < lstSmsRecebidoTabela.size(); i++) {
            tel1 = lstSmsRecebidoTabela.get(i);
            // Compares each field with equals, so a stored row with a null date-hour, DDD or phone
            // throws NullPointerException.
            if (tel1.getStrDataHora().equals(tel.getStrDataHora()) && tel1.getStrDdd().equals(tel.getStrDdd()) && tel1.getStrTelefone().equals(tel.getStrTelefone())) {
                return tel1.getId();
            }
        }

        return numRetorno;
    }

    /**
     * Adiciona uma lista a tabela
     *
     * @param lista lista a ser adicionada
     */
    public void adicionaLista(List<ClasseSmsRecebidoTabela> lista) {
        // Size taken before addAll is the position of the first new row.
        int i = lstSmsRecebidoTabela.size();
        lstSmsRecebidoTabela.addAll(lista);
        // Rows i to i+n-1, skipped for an empty list because the range would be reversed.
        if (!lista.isEmpty()) {
            this.fireTableRowsInserted(i, i + lista.size() - 1);
        }
    }

    /**
     * Limpa a lista da tabela
     */
    public void limpaLista() {
        // Size taken before clear so the event can cover every removed row.
        int i = lstSmsRecebidoTabela.size();
        lstSmsRecebidoTabela.clear();
        // Skipped for an empty list because the range would be reversed.
        if (i > 0) {
            this.fireTableRowsDeleted(0, i - 1);
        }
    }
}
