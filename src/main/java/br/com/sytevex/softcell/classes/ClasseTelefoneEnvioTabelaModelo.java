package br.com.sytevex.softcell.classes;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

/**
 * Swing table model that keeps its rows in its own list. Its three columns are the Enviar
 * checkbox, DDD and phone.
 */
public class ClasseTelefoneEnvioTabelaModelo extends DefaultTableModel {
    private List<ClasseTelefoneEnvioTabela> lstTelefoneTabela;
    private Class[] types;
    private boolean[] canEdit;
    
    public ClasseTelefoneEnvioTabelaModelo(String[] colunas, Class[] tipoDadosColunas, boolean[] camposEditados, List<ClasseTelefoneEnvioTabela> lista) {
        // The base class starts with no rows. Every row lives in lstTelefoneTabela.
        super(new Object[][]{}, colunas);
        types = tipoDadosColunas;
        canEdit = camposEditados;
        if (lista != null){
            // Copies the given list, so later changes to the caller's list do not reach the table.
            lstTelefoneTabela = new ArrayList<ClasseTelefoneEnvioTabela>(lista);
        }else{
            lstTelefoneTabela = new ArrayList<ClasseTelefoneEnvioTabela>();
        }
    }
    
    /**
     * Retorna a classe utilizada na criação da coluna passada como parâmetro
     * em classeTabela
     *
     * @return Tipo da classe da coluna
     */
    @Override
    public Class getColumnClass(int columnIndex) {
        return types[columnIndex];
    }
    
    /**
     * Retorna a quantidade de colunas
     *
     * @return quantidade de colunas
     */
    @Override
    public int getColumnCount() {
        // Fixed at three to match getColumnName and getValueAt. types needs at least three
        // entries.
        return 3;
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
                return "Enviar";
            case 1:
                return "DDD";
            case 2:
                return "Telefone";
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
        if (lstTelefoneTabela == null) {
            return 0;
        } else {
            return lstTelefoneTabela.size();
        }
    }
    
    /**
     * Seta valor na célula
     *
     * @param aValue  Objeto a ser colocado na célula
     * @param row     linha
     * @param column  coluna
     */
    @Override
    public void setValueAt(Object aValue, int row, int column) {
        ClasseTelefoneEnvioTabela tel = lstTelefoneTabela.get(row);
        // Every edit is taken as the Enviar checkbox, whatever the column, so aValue must be a
        // Boolean.
        tel.setFlaMarcado((Boolean) aValue);
    }
    
    /**
     * Retorna o valor da célula
     *
     * @param linha  linha
     * @param coluna coluna
     *
     * @return Object valor contido na célula
     */
    @Override
    public Object getValueAt(int linha, int coluna) {
        // Unlike getValueRow, a row out of range here throws IndexOutOfBoundsException.
        ClasseTelefoneEnvioTabela tel = lstTelefoneTabela.get(linha);
        switch (coluna) {
            case 0:
                return tel.isFlaMarcado();
            case 1:
                return tel.getNumDdd();
            case 2:
                return tel.getNumTelefone();
            default:
                return null;
        }
    }
    
    /**
     * Pega os dados de uma determinada linha
     *
     * @param linha - linha da tabela
     * @return objeto ClasseTelefoneEnvioTabela, null se a linha não existir
     */
    public ClasseTelefoneEnvioTabela getValueRow(int linha) {
        ClasseTelefoneEnvioTabela tel = null;
        
        // Any failure, such as an index out of range, leaves tel null, so callers get null instead
        // of an exception.
        try{
            tel = lstTelefoneTabela.get(linha);
        }catch(Exception e){
            
        }

        return tel;
    }
    
    /**
     * Determina se a célula se encontra editável
     *
     * @param rowIndex    linha a ser verificada
     * @param columnIndex coluna a ser verificada
     *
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
     *
     * @return boolean true se for adicionado na lista
     */
    public boolean adiciona(ClasseTelefoneEnvioTabela tel) {
        boolean flag = false;
        // A row with the same DDD and phone as an existing row is not added again.
        if(getIndice(tel) == -1){
            flag = lstTelefoneTabela.add(tel);
            if (flag) {
                // Announces only the appended last row. For example, a size of 3 after the add
                // gives rows 2 to 2.
                this.fireTableRowsInserted(lstTelefoneTabela.size() - 1, lstTelefoneTabela.size()- 1);
            }
        }
        return flag;
    }

    /**
     * Remove uma linha da tabela
     * 
     * @param indice  linha a ser removida
     */
    public void remove(int indice) {
        // The index must be in range. Otherwise remove throws and no event is fired.
        lstTelefoneTabela.remove(indice);
        this.fireTableRowsDeleted(indice, indice);
    }
    
    /**
     * Obtem o indice da linha que possui o mesmo DDD e telefone
     * @param tel 
     * @return int posicao da linha na tabela -1 se não achar
     */
    public int getIndice(ClasseTelefoneEnvioTabela tel){
        int numRetorno = -1;
        ClasseTelefoneEnvioTabela tel1;
        
        for(int i=0; i<lstTelefoneTabela.size(); i++){
            tel1 = lstTelefoneTabela.get(i);
            // A stored row with a null DDD or phone throws NullPointerException here.
            if(tel1.getNumDdd().equals(tel.getNumDdd()) && tel1.getNumTelefone().equals(tel.getNumTelefone())){
                // Returns the position in the list, so the result can be passed to remove or
                // getValueRow.
                return i;
            }
        }
        
        return numRetorno;
    }

    /**
     * Adiciona uma lista a tabela
     * 
     * @param lista  lista a ser adicionada
     */
    public void adicionaLista(List<ClasseTelefoneEnvioTabela> lista) {
        // Size taken before addAll is the position of the first new row.
        int i = lstTelefoneTabela.size();
        lstTelefoneTabela.addAll(lista);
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
        int i = lstTelefoneTabela.size();
        lstTelefoneTabela.clear();
        // Skipped for an empty list because the range would be reversed.
        if (i > 0) {
            this.fireTableRowsDeleted(0, i - 1);
        }
    }
}
