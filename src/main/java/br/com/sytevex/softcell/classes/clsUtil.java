/*
 * Shows modal dialogs with Portuguese button labels and returns the index of the button chosen. It
 * also builds an int from the first two bytes of an array.
 */
package br.com.sytevex.softcell.classes;

import java.awt.Component;

import javax.swing.JOptionPane;

public class clsUtil {

    private Object[] options = {"Sim", "Não"};
    private Object[] options1 = {"OK"};


    /**
     * Returns 0 for "Sim" and 1 for "Não", or JOptionPane.CLOSED_OPTION if the dialog is closed.
     */
    public int getRetornoConfirmacao(Component comp, String mensagem, String titulo){
        
        int selecionado = 0;
        selecionado =JOptionPane.showOptionDialog(comp,
            mensagem,titulo,
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null,
            options,
            options[0]);
        
        
        return selecionado;
        
    }

     public int getRetornoInformacao(Component comp, String mensagem, String titulo){
        
        int selecionado = 0;
        selecionado =JOptionPane.showOptionDialog(comp,
            mensagem,titulo,
            JOptionPane.YES_NO_OPTION,
            JOptionPane.INFORMATION_MESSAGE,
            null,
            options1,
            options1[0]);
        
        
        return selecionado;
        
    }


    /**
     * Each of the first two bytes is shifted up by 128 before it is added. For example, {0, 0}
     * gives 128, then 128 * 256 + 128 = 32896, and {-128, -128} gives 0. Arrays shorter than two
     * bytes throw ArrayIndexOutOfBoundsException.
     */
    public static int bytetoInt(byte[] bytes) {
        int result = 0;
        for (int i = 0; i < 2; i++) {
            result = (result << 8) - Byte.MIN_VALUE + bytes[i];
        }
        return result;
    }
    


}
