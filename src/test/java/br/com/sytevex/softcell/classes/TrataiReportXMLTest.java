/*
 * Tests removerUuid on temporary .jrxml files written in ISO-8859-1.
 */
package br.com.sytevex.softcell.classes;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class TrataiReportXMLTest {

    @Test
    public void removeOUuidDeCadaLinhaEMantemOResto() throws Exception {
        File arquivo = File.createTempFile("relatorio", ".jrxml");
        arquivo.deleteOnExit();
        Files.write(arquivo.toPath(), "<a uuid=\"1-2\" b=\"1\"/>\n<c d=\"2\"/>\n<e uuid=\"sem fim/>\n".getBytes(StandardCharsets.ISO_8859_1));

        new TrataiReportXML().removerUuid(arquivo.getPath());

        // Removing uuid="1-2" leaves both spaces around it, as in "<a  b". Rewritten lines end in
        // CRLF. A uuid with no closing quote stays as it is.
        assertEquals("<a  b=\"1\"/>\r\n<c d=\"2\"/>\r\n<e uuid=\"sem fim/>\r\n",
                new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.ISO_8859_1));
    }

    @Test
    public void arquivoSemUuidNaoEReescrito() throws Exception {
        File arquivo = File.createTempFile("relatorio", ".jrxml");
        arquivo.deleteOnExit();
        Files.write(arquivo.toPath(), "<c d=\"2\"/>\n".getBytes(StandardCharsets.ISO_8859_1));

        new TrataiReportXML().removerUuid(arquivo.getPath());

        // A file with no uuid keeps its original LF ending, which shows it was not rewritten.
        assertEquals("<c d=\"2\"/>\n", new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.ISO_8859_1));
    }
}
