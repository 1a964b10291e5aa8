/*
 * File helper that holds one file name, a text buffer and a byte buffer, and moves them to and
 * from disk. SalvarArquivo and AbreArquivo handle the text; SalvarArquivoBin and
 * AbreArquivoBinario handle the bytes. I/O errors are shown in dialogs rather than thrown. The
 * no-argument SalvarArquivo and AbreArquivo use NomeArquivo. Only setNomeArquivo, ExisteArquivo,
 * SalvarArquivoBin and AbreArquivoBinario set that name, so one of them must run first.
 */
package br.com.sytevex.softcell.util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.JOptionPane;

public class ManipulaArquivo {

    private byte[] valores;
    private String Texto;           //atributo de texto
    private String NomeArquivo;

    public void setNomeArquivo(String vData) {
        NomeArquivo = vData;
    }

    public String getNomeArquivo() {
        return (NomeArquivo);
    }

    public void setValores(byte[] valor){
        valores = valor;
    }
    public byte[] getValores(){
        return valores;
    }

    public void setTexto(String pTexto) {
        Texto = pTexto;
    }

    public String getTexto() {
        return (Texto);
    }


    /**
     * An empty name returns silently. A write error is shown in a dialog.
     */
    public void SalvarArquivoBin(String pNome, byte[] dados) {
        if (pNome.equals("")) {
            return;
        }
        setNomeArquivo(pNome);
        // getName is empty for a path with no last component, such as a root path, and such a path
        // gets the dialog.
        File arquivoNome = new File(pNome);
        if (arquivoNome == null || arquivoNome.getName().equals("")) {
            JOptionPane.showMessageDialog(null, "Nome de Arquivo Invalido", "Nome de Arquivo Invalido", JOptionPane.ERROR_MESSAGE);
        } else {
            try {
                
                RandomAccessFile file = new RandomAccessFile(arquivoNome, "rw");
                // The buffer is replaced before writing, so valores holds the new data even if the
                // write then fails.
                valores = dados;
                file.write(dados);
                // "rw" does not truncate: a shorter save drops the old bytes past its end.
                file.setLength(dados.length);
                file.close();
            
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "File error: " + e.toString());
            }
        }
    }

    /**
     * False when the name is empty, or, after a dialog, when it is invalid or the file can't be
     * written.
     */
    public boolean SalvarArquivo(String pNome) {
        if (pNome.equals("")) {
            return false;
        }
        File arquivoNome = new File(pNome);


        if (arquivoNome == null || arquivoNome.getName().equals("")) {
            JOptionPane.showMessageDialog(null, "Nome de Arquivo Inv\ufffdlido", "Nome de Arquivo Inv\ufffdlido", JOptionPane.ERROR_MESSAGE);
        } else {
            try {
                // Encoded with the platform default charset, matching the decoding in AbreArquivo.
                // An unset text fails here, before the old file is deleted.
                byte[] dados = Texto.getBytes();
                // Deleting first removes any longer old content, since opening with "rw" alone
                // would not truncate.
                arquivoNome.delete(); // deleta o arquivo
                RandomAccessFile file = new RandomAccessFile(arquivoNome, "rw");
                file.write(dados);
                file.close();
                return true;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "File error: " + e.toString());
            }
        }
        return false;
    }

    /**
     * Uses NomeArquivo. If no name has been set, pNome.equals throws NullPointerException.
     */
    public void SalvarArquivo() {
        SalvarArquivo(NomeArquivo);
    }

    /**
     * Returns bare names, not paths. For a path that isn't a directory, listFiles returns null and
     * this throws NullPointerException.
     */
    public String[] getArquivo(String pasta) {
        File file = new File(pasta);
        int arq = file.listFiles().length;
        return file.list();
    }

    /**
     * Also stores the name, so a following no-argument AbreArquivo or SalvarArquivo acts on this
     * file.
     */
    public boolean ExisteArquivo(String arquivo) {
        setNomeArquivo(arquivo);
        File file = new File(getNomeArquivo());
        return file.exists();

    }

    public void AbreArquivo(String pNome) {
        if (pNome.equals("")) {
            return;
        }


        try {
            File file = new File(pNome);
            // A missing file clears Texto and returns without a dialog. AbreArquivoBinario instead
            // shows a file-not-found error.
            if (!file.exists()) {
                Texto = "";
                return;
            }
            FileInputStream isTwo = new FileInputStream("" + file.getPath());
            DataInputStream dsTwo = new DataInputStream(isTwo);
            // For a file stream, available() gives the bytes left, so the buffer is sized to the
            // whole file and filled by one read. The text is then decoded with the platform
            // default charset.
            int nBytes = dsTwo.available();
            byte[] data = new byte[nBytes];
            dsTwo.read(data);
            Texto = new String(data);
            dsTwo.close();
            isTwo.close();

        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "File error: " + e.toString());
        }
    }

    public void AbreArquivoBinario(String pNome) {
        if (pNome.equals("")) {
            return;
        }
        setNomeArquivo(pNome);

        try {
            File file = new File(getNomeArquivo());

            // There is no existence check here: a missing file raises FileNotFoundException, which
            // is shown in the dialog, and valores keeps its old contents.
            FileInputStream isTwo = new FileInputStream("" + file.getPath());  
            DataInputStream dsTwo = new DataInputStream(isTwo);
            int nBytes = dsTwo.available();
            byte[] data = new byte[nBytes];
            dsTwo.read(data);
            valores = data;
            dsTwo.close();
            isTwo.close();

        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, "File error: " + e.toString());
        }
    }


    //Abre o arquivo
    public void AbreArquivo() {
        AbreArquivo(NomeArquivo);
    }
}
