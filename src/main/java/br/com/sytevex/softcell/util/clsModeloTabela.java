/*
 * Empty table model whose column classes and editability come from arrays indexed by column; every
 * row of a column shares its editability.
 */
package br.com.sytevex.softcell.util;

import javax.swing.table.DefaultTableModel;

public class clsModeloTabela extends DefaultTableModel{

     private Class[] types ; 
     private boolean[] canEdit ; 

     // Constructor
     public clsModeloTabela(String[] nomeColunas, Class[]  tipoDadosColunas, boolean[] camposEditados) {
          super( new Object[][]{}, nomeColunas);
          types = tipoDadosColunas ;
          canEdit = camposEditados ;
     }
     /**
      * An index past the end of types throws, whereas isCellEditable answers false for a missing
      * entry.
      */
     public Class getColumnClass(int columnIndex) { 
        return types[columnIndex]; 
     }

     public boolean isCellEditable(int rowIndex, int columnIndex) {
        try {
            return canEdit [columnIndex];
        }
        catch (Exception e) {
            return false;
        }
     }
}
