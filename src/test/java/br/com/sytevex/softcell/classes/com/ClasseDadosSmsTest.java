/*
 * Tests the ClasseDados readers for CPMS and CMGR replies. hexa turns a plain-text reply into the
 * hex string that those readers take. JUnit builds new fields for each test, so listas starts
 * empty each time and collects what setCamposSms adds.
 */
package br.com.sytevex.softcell.classes.com;

import static org.junit.Assert.*;

import br.com.sytevex.softcell.classes.ClasseItCell;
import br.com.sytevex.softcell.classes.ClasseListas;
import br.com.sytevex.softcell.classes.ClasseSmsRecebido;
import br.com.sytevex.softcell.util.HexaUtil;
import br.com.sytevex.softcell.util.clsUtil;

import org.junit.Test;

/**
 * Regras dos leitores das respostas CPMS e CMGR do modo SMS.
 */
public class ClasseDadosSmsTest {

    private final ClasseListas listas = new ClasseListas();
    private final ClasseDados dados = new ClasseDados(new ClasseItCell(), listas, new clsUtil());

    private static StringBuffer hexa(String texto) {
        // getBytes() uses the platform's default charset, which only matters for non-ASCII text.
        return new StringBuffer(HexaUtil.toHexaString(texto.getBytes()));
    }

    @Test
    public void cpmsDaQuantidadeDePosicoes() {
        // The count returned is the storage size, 30, not the 2 messages in use. An ERROR reply
        // gives 0.
        assertEquals(30, dados.getQuantidadeSMS(hexa("+CPMS: \"SM\",2,30,\"SM\",2,30,\"SM\",2,30\r\n\r\nOK\r\n")));
        assertEquals(0, dados.getQuantidadeSMS(hexa("ERROR\r\n")));
    }

    @Test
    public void cmgrGuardaMensagemRecebidaComPosicaoRemetenteEData() {
        String resposta = "+CMGR: \"REC UNREAD\",\"+5511987654321\",,\"26/12/17,10:30:00-12\"\r\nOK, Bom dia\r\n\r\nOK\r\n";
        // The position, 12, comes from the command "AT+CMGR=12,1", not from the reply.
        assertTrue(dados.setCamposSms(hexa(resposta), "AT+CMGR=12,1\r\n"));
        assertEquals(1, listas.getSmsRecebidoTotal());
        ClasseSmsRecebido sms = listas.getSmsRecebido(0);
        assertEquals(12, sms.getId());
        assertEquals("Nova", sms.getStrStatus());
        // "+5511987654321" is split after its country prefix into DDD "11" and number "987654321".
        assertEquals("11", sms.getNumDdd());
        assertEquals("987654321", sms.getNumTelefone());
        // The reply's date "26/12/17" is read as year/month/day, giving 17/12/2026.
        assertEquals("17/12/2026 10:30:00", sms.getStrDataHora());
        // The body contains a comma and "OK", yet it is still kept whole.
        assertEquals("OK, Bom dia", sms.getStrMensagem().trim());
    }

    @Test
    public void cmgrIgnoraEnviadasERespostaSemCabecalho() {
        // A sent message counts as read (true) but is not listed. A reply without the +CMGR header
        // returns false.
        assertTrue(dados.setCamposSms(hexa("+CMGR: \"STO SENT\",\"+5511987654321\",,\"26/12/17,10:30:00-12\"\r\nOi\r\n\r\nOK\r\n"), "AT+CMGR=1,1\r\n"));
        assertEquals(0, listas.getSmsRecebidoTotal());
        assertFalse(dados.setCamposSms(hexa("\r\nOK\r\n"), "AT+CMGR=2,1\r\n"));
        assertEquals(0, listas.getSmsRecebidoTotal());
    }
}
