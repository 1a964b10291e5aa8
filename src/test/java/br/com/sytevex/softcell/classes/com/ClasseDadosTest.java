/*
 * Tests setCamposDbm on hex-encoded signal replies. A valid reply sets 20 bars and -73 dBm. A
 * second valid reply gives a dBm value of 0. An unmatched reply returns false, after which the bar
 * count reads 0.
 */
package br.com.sytevex.softcell.classes.com;

import static org.junit.Assert.*;

import org.junit.Test;

import br.com.sytevex.softcell.classes.ClasseItCell;
import br.com.sytevex.softcell.classes.ClasseListas;

public class ClasseDadosTest {

    private final ClasseItCell itCell = new ClasseItCell();
    private final ClasseDados dados = new ClasseDados(itCell, new ClasseListas(), null);

    @Test
    public void nivelDeSinalEmDbmE99Desconhecido() {
        assertTrue(dados.setCamposDbm(new StringBuffer("4E4956454C3230")));
        assertEquals(20, itCell.getNumDbmBarra());
        assertEquals(-73, itCell.getNumDbmValor());

        assertTrue(dados.setCamposDbm(new StringBuffer("4E4956454C3939")));
        assertEquals(0, itCell.getNumDbmValor());

        assertFalse(dados.setCamposDbm(new StringBuffer("4F4B4F4B4F4B4F")));
        assertEquals(0, itCell.getNumDbmBarra());
    }
}
