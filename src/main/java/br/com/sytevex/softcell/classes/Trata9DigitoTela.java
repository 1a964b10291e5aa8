/*
 * Keeps the phone-number mask of a formatted field in step with how many digits have been typed,
 * when the middleware flag for 9-digit numbers is on. KeyPressed switches to the 9-digit mask once
 * ten digits are present, so the eleventh key has room. KeyReleased shows the 8-digit mask again
 * while there are ten digits or fewer. VerificaTelefone rebuilds a plain text field as "(DD)" plus
 * parts, and KeyTyped with isTelefone blocks keys that are not phone characters.
 */
package br.com.sytevex.softcell.classes;

import br.com.sytevex.softcell.SoftCellView;

import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class Trata9DigitoTela {

    private SoftCellView softview;
    /**
     * Copied from the middleware at the start of each key handler, so it follows the current
     * setting.
     */
    public boolean flaAgenda9Digitos = false;
    private DefaultFormatterFactory ffdigitos = null;
    private MaskFormatter mfdigitos = null;

    /**
     * Builds a 9-digit mask formatter, but both key handlers replace these fields with the field's
     * own formatter before using them.
     */
    public Trata9DigitoTela(SoftCellView softview) {
        this.softview = softview;

        try {
            mfdigitos = new MaskFormatter("(##)#####-####");
            ffdigitos = new DefaultFormatterFactory(mfdigitos);
        } catch (Exception e) {
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, e);
        }



    }

    public void KeyPressed(JFormattedTextField jftCampo, JPanel pan) {

        // Nothing changes unless the flag is on and exactly ten digits are present.
        flaAgenda9Digitos = softview.getClasseMiddleware().getClasseItCell().isFlaAgenda9digitos();


        String mask = "(##)#####-####";
        //pega somente os numeros
        String temp = jftCampo.getText().trim();
        temp = temp.replaceAll("\\D+", "");

        if (flaAgenda9Digitos && (temp.length() == 10)) {

            // The casts require the field's factory to be a DefaultFormatterFactory whose default
            // formatter is a MaskFormatter; otherwise a ClassCastException is thrown outside the
            // try.
            ffdigitos = (DefaultFormatterFactory) jftCampo.getFormatterFactory();
            mfdigitos = (MaskFormatter) ffdigitos.getDefaultFormatter();

            //try para nao ter problemas caso seja apagado um char
            try {
                mfdigitos.setMask(mask);
                // The new mask takes effect only once the formatter is installed again.
                mfdigitos.install(jftCampo);
                // The text is set to digits only, so the newly installed mask lays them out again.
                jftCampo.setText(temp);
            } catch (Exception ex) {
            }
        }




    }

    public void KeyReleased(JFormattedTextField jftCampo, JButton btnExcluir, JPanel pan) {


        flaAgenda9Digitos = softview.getClasseMiddleware().getClasseItCell().isFlaAgenda9digitos();

        // Enables the delete button once at least ten digits are present, whether or not the
        // 9-digit flag is on.
        String numStrTelefone = softview.getClasseMiddleware().getClasseTela().getNumeroDigitado(jftCampo.getText().trim());

        String mask = "(##)#####-####";

        if (numStrTelefone.length() >= 10) {
            btnExcluir.setEnabled(true);
        } else {
            btnExcluir.setEnabled(false);
        }

        if (flaAgenda9Digitos) {
            //pega somente os numeros
            String temp = jftCampo.getText().trim();
            temp = temp.replaceAll("\\D+", "");

            // Ten digits or fewer means an 8-digit local number, so the shorter mask replaces the
            // one KeyPressed may have set.
            if (temp.length() <= 10) {
                mask = "(##)####-####";

                ffdigitos = (DefaultFormatterFactory) jftCampo.getFormatterFactory();
                mfdigitos = (MaskFormatter) ffdigitos.getDefaultFormatter();

                //try para nao ter problemas caso seja apagado um char
                try {
                    mfdigitos.setMask(mask);
                    // The new mask takes effect only once the formatter is installed again.
                    mfdigitos.install(jftCampo);
                    jftCampo.setText(temp);
                } catch (Exception ex) {
                }
            } else {
                System.out.println("Released: " + temp);
            }
        }
    }

    /**
     * Checks each character against Nros and returns false at the first one not found. For example
     * "(11)" gives true and "a" gives false. An empty string gives true, and a null value throws
     * inside the try, so it gives false.
     */
    public boolean isTelefone(String valor) {
        String[] Nros = {"+", "-", "(", ")", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        int i = 0;
        int x = 0;

        try {
            // x is 0 here, so the scan starts at the first character.
            for (i = x; i < valor.length(); i++) {
                for (x = 0; x < Nros.length && !valor.substring(i, i + 1).equals(Nros[x]); x++) {
                    ;
                }

                // A character that matches none of Nros is not part of a phone.
                if (x == Nros.length) {
                    return false;
                } //fim do if


            }//fim do for
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Keeps only digits and splits them into area code and two parts, using five digits for the
     * middle part when there are eleven or more. For example, "11912345678" becomes
     * "(11)91234-5678", and "1134567890" becomes "(11)3456-7890". Digits after the eleventh are
     * dropped, and with fewer than two digits the field is left unchanged.
     */
    public void VerificaTelefone(JTextField jtfCampo) {

        String nro = jtfCampo.getText();
        nro = nro.replaceAll("\\D+", "");

        String ddd = "";
        String nro_p1 = "";
        String nro_p2 = "";

        if (nro.length() >= 2) {
            ddd = nro.substring(0, 2);
        }

        if (nro.length() >= 3) {
            if (nro.length() >= 11) {
                nro_p1 = nro.substring(2, 7);
            } else if (nro.length() >= 6) {
                nro_p1 = nro.substring(2, 6);
            } else {
                nro_p1 = nro.substring(2);
            }

        }

        if (nro.length() >= 7) {
            if (nro.length() >= 11) {
                nro_p2 = nro.substring(7, 11);
            } else if (nro.length() >= 10) {
                nro_p2 = nro.substring(6, 10);
            } else {
                nro_p2 = nro.substring(6);
            }

        }

        nro = "";
        if (!ddd.isEmpty()) {
            nro = "(" + ddd + ")";
            if (!nro_p1.isEmpty()) {
                nro = nro + nro_p1;
                if (!nro_p2.isEmpty()) {
                    nro = nro + "-" + nro_p2;
                }

            }
        }

        if (!nro.isEmpty()) {
            jtfCampo.setText(nro);
        }
    }

    /**
     * Backspace always passes. Any other key that isn't a digit or one of + - ( ) is consumed and
     * never reaches the field.
     */
    public void KeyTyped(JTextField jtfCampo, KeyEvent evt) {

        if (evt.getKeyChar() == KeyEvent.VK_BACK_SPACE) {
            return;
        }

        if (!isTelefone(String.valueOf(evt.getKeyChar()))) {
            evt.consume();
        }

    }
}
