/*
 * Removes uuid="..." attributes from a text file in place. removerUuid clears the shared line
 * list, Abrir fills it with the file's lines as ISO-8859-1, and each line is edited in the list.
 * Gravar writes the file back, but only when at least one line was changed.
 */
package br.com.sytevex.softcell.classes;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class TrataiReportXML {

    /**
     * Abrir only appends to this list, so it must be cleared before each new file is read.
     */
    private List<String> lstArquivo = new ArrayList<String>();

    protected boolean Abrir(String arquivo) {
        try {


            InputStream is = new BufferedInputStream(new FileInputStream(arquivo));
            InputStreamReader isr = new InputStreamReader(is, "ISO-8859-1");
            LineNumberReader lnr = new LineNumberReader(isr);
            String temp = "";

            while (true) {

                temp = lnr.readLine();

                if (temp == null) {
                    break;
                }
                lstArquivo.add(temp);
            }

            is.close();
            isr.close();
            lnr.close();

            return true;
        } catch (Exception e) {
            System.err.println("Falha ao abrir arquivo.\nDescrição: " + e);
            return false;
        }
    }

    protected boolean Gravar(String Nome) {

        try {
            OutputStream fout = new FileOutputStream(Nome);
            OutputStream bout = new BufferedOutputStream(fout);
            OutputStreamWriter out = new OutputStreamWriter(bout, "ISO-8859-1");

            for (int i = 0; i < lstArquivo.size(); i++) {
                // Every line is written with CRLF, whatever line endings the file had.
                out.write(lstArquivo.get(i) + "\r\n");
            }

            out.flush();
            out.close();

            return true;
        } catch (Exception e) {
            System.err.println("Falha ao gravar arquivo.\nDescrição: " + e);
            return false;
        }

    }

    public void removerUuid(String arquivo) {

        lstArquivo.clear();
        if (!Abrir(arquivo)) {
            return;
        }

        String temp = "";
        String saida = "";

        boolean alterou = false;

        int ini = 0;
        int end = 0;

        for (int i = 0; i < lstArquivo.size(); i++) {
            temp = lstArquivo.get(i);
            // Only the first uuid attribute in each line is removed.
            ini = temp.indexOf("uuid=\"");



            if (ini != -1) {
                // Searches after the opening quote, so end is relative to ini + 6. A line with no
                // closing quote is left as it is.
                end = temp.substring(ini + 6).indexOf("\"");
                if (end == -1) {
                    System.err.println("Erro inesperado.");
                    continue;
                }

                end = end + ini + 6;

                // For `<a uuid="x1" b="2">`, ini is 3 and end is 11, the closing quote. The result
                // is `<a  b="2">`, and the space before the attribute stays.
                saida = temp.substring(0, ini);
                saida = saida + temp.substring(end + 1);

                lstArquivo.set(i, saida);
                alterou = true;
            }
        }

        if (alterou) {
            Gravar(arquivo);
        }

    }
}
