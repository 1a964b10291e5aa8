/*
 * Keeps key/value settings in resources/SoftCell.properties, resolved against the working
 * directory. The constructor loads the file, first creating it with an empty cscaNumber entry if
 * it is absent. setValor changes one key in memory and then rewrites the whole file from that set.
 * Failures are printed and swallowed, so callers still get a Properties object, empty if loading
 * failed.
 */
package br.com.sytevex.softcell.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class ClasseProperties {

    private String filePath = "resources";
    private String fileName = "SoftCell.properties";
    private String fs = File.separator;
    private Properties properties = null;
    private File arquivoProperties = null;

    public ClasseProperties() {
        loadProps();
    }

    public Properties getProperties() {
        return properties;
    }

    /**
     * store writes every key in memory plus a timestamp comment line, so comments or layout in the
     * old file are lost. A null key or value throws inside the try and is only printed.
     */
    public void setValor(String key, String valor) {
        try {
            properties.setProperty(key, valor);
            FileOutputStream saida = new FileOutputStream(filePath + fs + fileName);
            properties.store(saida, null);
            saida.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadProps() {
        try {
            properties = new Properties();
            File arquivoProperties = new File(filePath + fs + fileName);
            // A missing file is created first so the load below has something to read. If creation
            // fails, the FileInputStream throws and properties stays empty.
            if (!arquivoProperties.exists()) {
                createArquivoProperties();
            }
            this.arquivoProperties = new File(filePath + fs + fileName);

            FileInputStream entrada = new FileInputStream(this.arquivoProperties);
            properties.load(entrada);
            entrada.close();
            System.out.println("Csca from properties: " + properties.getProperty("cscaNumber") );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createArquivoProperties() {
        try {
            // mkdir makes only the last directory of the path, which is enough because the path is
            // a single relative name.
            File diretorio = new File(filePath);
            if(!diretorio.exists()){
                diretorio.mkdir();
            }
            Properties props = new Properties();
            props.setProperty("cscaNumber", "");
            FileOutputStream saida = new FileOutputStream(filePath + fs + fileName);
            props.store(saida, null);
            saida.close();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
