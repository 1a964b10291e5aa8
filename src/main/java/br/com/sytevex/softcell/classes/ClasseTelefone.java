/*
 * Holds an apartment label and up to two phone pairs, each a DDD plus a number. All fields default
 * to empty strings, so the emptiness checks work on a fresh object. The display getters format a
 * pair as "(DDD) prefix-suffix", and the second-pair getters hide values that parse to zero. Three
 * lookup methods test a search against the stored values: an exact pair match, an exact match on
 * any field within an apartment, and a substring match. Equality, ordering and hashing use only
 * the first DDD and number, so the apartment and the second pair never affect them.
 */
package br.com.sytevex.softcell.classes;

import java.io.Serializable;

public class ClasseTelefone implements Comparable<ClasseTelefone>, Serializable {
    private static final long serialVersionUID = 1L;
    private String apartamento = "";
    private String numDdd = "";
    private String numTelefone = "";
    private String numDdd2 = "";
    private String numTelefone2 = "";

    public ClasseTelefone() {
    }

    public String getApartamento() {
        return apartamento;
    }

    public void setApartamento(String apartamento) {
        this.apartamento = apartamento;
    }

    /**
     * Splits the number after 4 digits when it has 5 to 8 digits, and after 5 when it has exactly
     * 9. For example, DDD "11" with "12345678" gives "(11) 1234-5678", and with "123456789" gives
     * "(11) 12345-6789". Numbers of 4 or fewer digits, or 10 or more, are shown unsplit. An empty
     * DDD yields "Não cadastrado" whatever the number is.
     */
    public String getTelefone1() {
        if (numDdd.isEmpty()) {
            return "Não cadastrado";
        } else if ((numTelefone.length() > 4) && (numTelefone.length() <= 8)) {
            return "(" + numDdd + ") " + numTelefone.substring(0, 4) + "-" + numTelefone.substring(4);
        } else if (numTelefone.length() == 9) {
            return "(" + numDdd + ") " + numTelefone.substring(0, 5) + "-" + numTelefone.substring(5);
        } else {
            return "(" + numDdd + ") " + numTelefone;
        }
    }

    /**
     * Same formatting rules as getTelefone1, applied to the second pair.
     */
    public String getTelefone2() {
        if (numDdd2.isEmpty()) {
            return "Não cadastrado";
        } else if ((numTelefone2.length() > 4) && (numTelefone2.length() <= 8)) {
            return "(" + numDdd2 + ") " + numTelefone2.substring(0, 4) + "-" + numTelefone2.substring(4);
        } else if (numTelefone2.length() == 9) {
            return "(" + numDdd2 + ") " + numTelefone2.substring(0, 5) + "-" + numTelefone2.substring(5);
        } else {
            return "(" + numDdd2 + ") " + numTelefone2;
        }
    }
    
    public ClasseTelefone(String numDdd, String numTelefone) {
        this.numDdd = numDdd;
        this.numTelefone = numTelefone;
    }
    
    public ClasseTelefone(String numAp, String numDdd, String numTelefone, String numDdd2, String numTelefone2) {
        this.apartamento = numAp;
        this.numDdd = numDdd;
        this.numTelefone = numTelefone;
        this.numDdd2 = numDdd2;
        this.numTelefone2 = numTelefone2;
    }

    public String getNumDdd() {
        return numDdd;
    }

    public void setNumDdd(String numDdd) {
        this.numDdd = numDdd;
    }

    public String getNumTelefone() {
        return numTelefone;
    }

    public void setNumTelefone(String numTelefone) {
        this.numTelefone = numTelefone;
    }

    /**
     * A DDD that parses to zero, such as "00", reads as empty. Any other non-empty value must be
     * numeric, or Integer.parseInt throws NumberFormatException.
     */
    public String getNumDdd2() {
        if (!numDdd2.isEmpty() && Integer.parseInt(numDdd2) == 0) {
            return "";
        } else {
            return numDdd2;
        }
    }

    public void setNumDdd2(String numDdd) {
        this.numDdd2 = numDdd;
    }

    /**
     * Same zero-to-empty rule as getNumDdd2, applied to the second number.
     */
    public String getNumTelefone2() {
        if (!numTelefone2.isEmpty() && Integer.parseInt(numTelefone2) == 0) {
            return "";
        } else {
            return numTelefone2;
        }
    }

    public void setNumTelefone2(String numTelefone) {
        this.numTelefone2 = numTelefone;
    }

    /**
     * Verifica se o numero fornecido é existente em algum DDD ou TELEFONE na
     * classe TELEFONE
     *
     * @param ddd
     * @param nro
     * @return true se existir o telefone
     */
    public boolean Existe(String ddd, String nro) {

        // An empty DDD, an empty number or DDD "00" never matches, so a search with a blank part
        // always returns false.
        if (ddd.isEmpty() || nro.isEmpty() || ddd.equals("00")) {
            return false;
        }

        if (this.numDdd.equals(ddd) && this.numTelefone.equals(nro)) {
            return true;
        }

        // The second pair is compared as stored, not through getNumDdd2, and only when its DDD is
        // set.
        if (!this.numDdd2.isEmpty()) {
            if (this.numDdd2.equals(ddd) && this.numTelefone2.equals(nro)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Verifica se o numero fornecido é existente em algum DDD ou TELEFONE na
     * classe TELEFONE na classe APARTAMENTO TELEFONE
     *
     * @param ap
     * @param ddd
     * @param nro
     * @return true se existir o telefone
     */
    public boolean Existe(String ap, String ddd, String nro) {

        if (!this.apartamento.equals(ap)) {
            return false;
        }

        // A single matching field is enough: with the same apartment, an equal DDD alone returns
        // true even if the number differs.
        if (this.numDdd.equals(ddd) || this.numTelefone.equals(nro) || this.numDdd2.equals(ddd) || this.numTelefone2.equals(nro)) {
            return true;
        }

        return false;
    }

    /**
     * Verifica se o numero fornecido esta contido em algum DDD ou TELEFONE na
     * classe TELEFONE na classe APARTAMENTO TELEFONE
     *
     * @param ap
     * @param ddd
     * @param nro
     * @return true se existir o telefone
     */
    public boolean Contem(String ap, String ddd, String nro) {

        // Runs substring tests on each field and returns true on the first hit; for example, nro
        // "1234" matches a stored "12345678". Empty search terms and empty stored fields are
        // skipped, so an all-empty search returns false.
        if (!(this.apartamento.isEmpty()) && !(ap.isEmpty())) {
            if (this.apartamento.contains(ap)) {
                return true;
            }
        }

        if (!ddd.isEmpty()) {
            if (!this.numDdd.isEmpty()) {
                if (this.numDdd.contains(ddd)) {
                    return true;
                }
            }
            if (!this.numDdd2.isEmpty()) {
                if (this.numDdd2.contains(ddd)) {
                    return true;
                }
            }
        }

        if (!nro.isEmpty()) {
            if (!this.numTelefone.isEmpty()) {
                if (this.numTelefone.contains(nro)) {
                    return true;
                }
            }
            if (!this.numTelefone2.isEmpty()) {
                if (this.numTelefone2.contains(nro)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public int compareTo(ClasseTelefone o) {
        // Uses plain String order, not numeric order: DDD "9" sorts after "11" because "9" is
        // greater than "1".
        int numResultado = this.numDdd.compareTo(o.numDdd);

        // Ordered by DDD, then by number, the two fields that equals and hashCode use.
        if (numResultado == 0) {
            numResultado = this.numTelefone.compareTo(o.numTelefone);
        }

        return numResultado;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ClasseTelefone other = (ClasseTelefone) obj;
        // Only the first DDD and number count; the apartment and the second pair are ignored.
        if (!this.numDdd.equals(other.numDdd) || !this.numTelefone.equals(other.numTelefone)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Uses seed 7 and multiplier 59 over the same two fields that equals compares, so equal
        // objects hash alike.
        hash = 59 * hash + (this.numDdd != null ? this.numDdd.hashCode() : 0);
        hash = 59 * hash + (this.numTelefone != null ? this.numTelefone.hashCode() : 0);
        return hash;
    }

}
