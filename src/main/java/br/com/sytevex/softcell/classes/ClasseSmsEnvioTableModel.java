/*
 * Swing table model that shows ClasseSmsEnvio rows in three columns: the Enviar checkbox, DDD and
 * Telefone. The model keeps its own ArrayList, filled by copying a constructor's list and changed
 * through adiciona, remove, adicionaLista and limpaLista. Each of these fires the matching row
 * event so an attached JTable refreshes. setValueAt writes back only column 0, and whether a cell
 * can be edited comes from canEdit.
 */
package br.com.sytevex.softcell.classes;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ClasseSmsEnvioTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;
    private List<ClasseSmsEnvio> lstSmsEnvio = new ArrayList<ClasseSmsEnvio>();
    /**
     * The first two constructors keep these column classes, matching getValueAt, and leave canEdit
     * null, so isCellEditable returns false through its catch.
     */
    private Class[] types = {Boolean.class, String.class, String.class};
    private boolean[] canEdit;

    public ClasseSmsEnvioTableModel() {
        super();
    }

    public ClasseSmsEnvioTableModel(List<ClasseSmsEnvio> lista) {
        this();
        lstSmsEnvio.addAll(lista);
    }

    /**
     * Replaces the default column classes and sets the edit flags. getColumnCount stays 3, so
     * tipoDadosColunas needs at least three entries for getColumnClass. A null lista gives an
     * empty table, while the one-list constructor throws on null.
     */
    public ClasseSmsEnvioTableModel(Class[] tipoDadosColunas, boolean[] camposEditados,
            List<ClasseSmsEnvio> lista) {
        this();


        types = tipoDadosColunas;
        canEdit = camposEditados;


        if (lista != null) {
            lstSmsEnvio.addAll(lista);
        }
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return types[columnIndex];
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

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

    @Override
    public int getRowCount() {
        return lstSmsEnvio.size();
    }

    @Override
    public Object getValueAt(int linha, int coluna) {
        ClasseSmsEnvio tel = lstSmsEnvio.get(linha);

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

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        try {
            // A null canEdit or an index past its end falls into the catch, so the cell is
            // read-only.
            return canEdit[columnIndex];
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Only the Enviar checkbox, column 0, is stored.
        if (columnIndex == 0) {
            // aValue must be a Boolean; null or any other type throws on the cast or the unboxing.
            lstSmsEnvio.get(rowIndex).setFlaMarcado((Boolean) aValue);
            fireTableCellUpdated(rowIndex, columnIndex);
        }
    }

    public void adiciona(ClasseSmsEnvio tel) {
        lstSmsEnvio.add(tel);
        // The new row is the last index, so adding to a 4-row list fires an insert for row 3.
        fireTableRowsInserted(lstSmsEnvio.size() - 1, lstSmsEnvio.size() - 1);
    }

    public void remove(int indice) {
        lstSmsEnvio.remove(indice);
        // Later rows shift down by one. An out-of-range index throws before any event fires.
        fireTableRowsDeleted(indice, indice);
    }

    public int getIndice(ClasseSmsEnvio tel) {
        // Uses ClasseSmsEnvio.equals, which matches only the same ClasseTelefone object with the
        // same flaMarcado, so a separate object with equal digits gives -1.
        return lstSmsEnvio.indexOf(tel);
    }

    public void adicionaLista(List<ClasseSmsEnvio> lista) {
        // Saves the old size for the event range: 3 rows plus a 2-item list fires rows 3 to 4, and
        // an empty list fires nothing.
        int i = lstSmsEnvio.size();
        lstSmsEnvio.addAll(lista);
        if (!lista.isEmpty()) {
            fireTableRowsInserted(i, i + lista.size() - 1);
        }
    }

    public void limpaLista() {
        int i = lstSmsEnvio.size();
        lstSmsEnvio.clear();
        // Deletes rows 0 to the old size minus one, so 5 rows gives 0 to 4. It is skipped for an
        // empty list because the range would be reversed.
        if (i > 0) {
            fireTableRowsDeleted(0, i - 1);
        }
    }
}
