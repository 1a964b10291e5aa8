/*
 * Holds one received SMS: an id, a status, a date-time, the message text and a ClasseTelefone with
 * DDD and number. The five-argument constructor parses raw text: it reduces the status to "Lida"
 * or "Nova", splits the phone into DDD and number, and rearranges the date-time. The six-argument
 * constructor stores already formatted values through the ...Str setters. equals, hashCode and
 * compareTo use status, date-time, message and phone, and never id.
 */
package br.com.sytevex.softcell.classes;

import java.io.Serializable;

/**
 * Classe que define o SMS recebido
 */
public class ClasseSmsRecebido implements Comparable<ClasseSmsRecebido>, Serializable {

    private static final long serialVersionUID = 1L;
    private int id;
    private String strStatus;
    private String strDataHora;
    private String strMensagem;
    private ClasseTelefone classeTelefone;

    public ClasseSmsRecebido() {
        setClasseTelefone(new ClasseTelefone());
    }

    /**
     * Raw-input constructor. Status and phone must be non-null, and the phone must be non-blank. A
     * date-time must be non-null, and if it is not blank it needs at least 16 characters.
     */
    public ClasseSmsRecebido(int id, String strStatus, String strTelefone, String strDataHora, String strMensagem) {
        this.setId(id);
        this.setStrStatus(strStatus);
        setClasseTelefone(new ClasseTelefone());
        this.setNumTelefone(strTelefone);
        this.setStrDataHora(strDataHora);
        this.setStrMensagem(strMensagem);
    }

    /**
     * Stores every value as given, without parsing, for values already in display form.
     */
    public ClasseSmsRecebido(int id, String strDdd, String strTelefone, String strStatus, String strDataHora, String strMensagem) {
        this.setId(id);
        setClasseTelefone(new ClasseTelefone());
        this.setNumDdd(strDdd);
        this.setNumTelefoneStr(strTelefone);
        this.setStrStatusStr(strStatus);
        this.setStrDataHoraStr(strDataHora);
        this.setStrMensagem(strMensagem);
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the strStatus
     */
    public String getStrStatus() {
        return strStatus;
    }

    /**
     * @param strStatus the strStatus to set
     */
    public void setStrStatus(String strStatus) {
        // Any text containing "REC READ" becomes "Lida"; anything else, "REC UNREAD" included,
        // becomes "Nova". A null argument throws.
        if (strStatus.contains("REC READ")) {
            this.strStatus = "Lida";
        } else {
            this.strStatus = "Nova";
        }
    }

    /**
     * @param strStatus the strStatus to set
     */
    public void setStrStatusStr(String strStatus) {
        this.strStatus = strStatus;
    }

    /**
     * @return the numTelefone
     */
    public String getNumTelefone() {
        return getClasseTelefone().getNumTelefone();
    }

    /**
     * @param strTelefone the numTelefone to set
     */
    public void setNumTelefone(String strTelefone) {
        // Trace for "+5511987654321": it has 14 characters, so the first three are dropped,
        // leaving "11987654321". It has no leading "0", and 11 > 8, so the DDD is "11" and the
        // number "987654321". For "01187654321" the "0" is dropped, giving DDD "11" and number
        // "87654321". Eight or fewer characters leave the DDD empty.
        if (strTelefone.trim().length() > 11) {
            strTelefone = strTelefone.substring(3, strTelefone.length());
        }
        String numDdd = "", numTelefone = "";
        // An empty or all-blank string throws here, because substring(0, 1) needs at least one
        // character.
        if (strTelefone.trim().substring(0, 1).equals("0")) {
            strTelefone = strTelefone.substring(1, strTelefone.length());
        }
        if (strTelefone.trim().length() > 8) {
            numDdd = strTelefone.substring(0, 2);
            numTelefone = strTelefone.substring(2, strTelefone.length());
        } else {
            numDdd = "";
            numTelefone = strTelefone.substring(0, strTelefone.length());
        }
        getClasseTelefone().setNumDdd(numDdd);
        getClasseTelefone().setNumTelefone(numTelefone);
    }

    /**
     * @param strTelefone the numTelefone to set
     */
    public void setNumTelefoneStr(String strTelefone) {
        // Stores the number as given, without the prefix removal and DDD split done by
        // setNumTelefone.
        getClasseTelefone().setNumTelefone(strTelefone);
    }

    /**
     * @return the numDdd
     */
    public String getNumDdd() {
        return getClasseTelefone().getNumDdd();
    }

    /**
     * @param strDdd the numDdd to set
     */
    public void setNumDdd(String strDdd) {
        getClasseTelefone().setNumDdd(strDdd);
    }

    /**
     * @return the strDataHora
     */
    public String getStrDataHora() {
        return strDataHora;
    }

    /**
     * @param strDataHora the strDataHora to set
     */
    public void setStrDataHora(String strDataHora) {
        // Blank input leaves the field as it was, which is null on a new object.
        if (!strDataHora.trim().equals("")) {
            System.out.println("data-hora: " + strDataHora);
            System.out.println("data-hora length: " + strDataHora.length());
            // Splits the first eight characters on "/" and writes the three parts back in reverse,
            // with "20" before the last one, so "aa/bb/cc" becomes "cc/bb/20aa". Characters 8 to
            // 15 follow after a space as the time.
            String arrData[] = strDataHora.substring(0, 8).split("/");
            String strHora = strDataHora.substring(8, 16);
            String strData = arrData[2] + "/" + arrData[1] + "/20" + arrData[0];
            this.strDataHora = strData + " " + strHora;
            System.out.println("=================Data hora formatada: " + this.strDataHora);
        }
    }

    /**
     * @param strDataHora the strDataHora to set
     */
    public void setStrDataHoraStr(String strDataHora) {
        this.strDataHora = strDataHora;
    }

    /**
     * @return the strMensagem
     */
    public String getStrMensagem() {
        return strMensagem;
    }

    /**
     * @param strMensagem the strMensagem to set
     */
    public void setStrMensagem(String strMensagem) {
        this.strMensagem = strMensagem;
    }

    /**
     * @return the classeTelefone
     */
    public ClasseTelefone getClasseTelefone() {
        return classeTelefone;
    }

    /**
     * @param classeTelefone the classeTelefone to set
     */
    public void setClasseTelefone(ClasseTelefone classeTelefone) {
        this.classeTelefone = classeTelefone;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ClasseSmsRecebido other = (ClasseSmsRecebido) obj;
        if ((this.strStatus == null) ? (other.strStatus != null) : !this.strStatus.equals(other.strStatus)) {
            return false;
        }
        if ((this.strDataHora == null) ? (other.strDataHora != null) : !this.strDataHora.equals(other.strDataHora)) {
            return false;
        }
        if ((this.strMensagem == null) ? (other.strMensagem != null) : !this.strMensagem.equals(other.strMensagem)) {
            return false;
        }
        // The same phone object passes. Otherwise this phone must be non-null and equal to the
        // other's by ClasseTelefone.equals.
        if (this.getClasseTelefone() != other.getClasseTelefone()
                && (this.getClasseTelefone() == null || !classeTelefone.equals(other.classeTelefone))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so objects that differ only in id get the same
        // hash.
        int hash = 3;
        hash = 17 * hash + (this.strStatus != null ? this.strStatus.hashCode() : 0);
        hash = 17 * hash + (this.strDataHora != null ? this.strDataHora.hashCode() : 0);
        hash = 17 * hash + (this.strMensagem != null ? this.strMensagem.hashCode() : 0);
        hash = 17 * hash + (this.getClasseTelefone() != null ? this.getClasseTelefone().hashCode() : 0);
        return hash;
    }

    @Override
    public int compareTo(ClasseSmsRecebido o) {
        // The first of the four field comparisons that differs gives the result; all four equal
        // give 0. Any of the four fields being null makes this throw.
        int numResultado = strStatus.compareTo(o.getStrStatus());
        if (numResultado == 0) {
            numResultado = strDataHora.compareTo(o.getStrDataHora());
        }
        if (numResultado == 0) {
            numResultado = strMensagem.compareTo(o.getStrMensagem());
        }
        if (numResultado == 0) {
            numResultado = getClasseTelefone().compareTo(o.getClasseTelefone());
        }
        return numResultado;
    }
}
