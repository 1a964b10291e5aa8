/*
 * Represents one row of a received-SMS table: a checked flag kept here plus a ClasseSmsRecebido to
 * which every other getter and setter forwards. The wrapped object must exist before any
 * forwarding accessor runs, which is why both constructors create one first. Sorting goes through
 * the ClasseTelefone held by the wrapped message, while equality needs the very same wrapped
 * instances.
 */
package br.com.sytevex.softcell.classes;

import java.io.Serializable;

public class ClasseSmsRecebidoTabela implements Comparable<ClasseSmsRecebidoTabela>, Serializable {
    private static final long serialVersionUID = 1L;
    private boolean flaMarcado;
    private ClasseSmsRecebido classeSmsRecebido;

    // Construtor
    public ClasseSmsRecebidoTabela() {
        classeSmsRecebido = new ClasseSmsRecebido();
    }

    /**
     * Each setter below forwards to the wrapped object, so it is created first; calling them
     * before that would throw NullPointerException.
     */
    public ClasseSmsRecebidoTabela(boolean flaMarcado, int id, String strDdd, String strTelefone, String strStatus, String strDataHora, String strMensagem) {
        this.setFlaMarcado(flaMarcado);
        this.setClasseSmsRecebido(new ClasseSmsRecebido());
        this.setStrDdd(strDdd);
        this.setStrTelefone(strTelefone);
        this.setStrStatus(strStatus);
        this.setStrDataHora(strDataHora);
        this.setStrMensagem(strMensagem);
        this.setId(id);
    }

    // Métodos

    public int getId() {
        return getClasseSmsRecebido().getId();
    }
    
    public void setId(int Id) {
        getClasseSmsRecebido().setId(Id);
    }
    
    public String getStrStatus() {
        return getClasseSmsRecebido().getStrStatus();
    }
    
    public void setStrStatus(String strStatus) {
        getClasseSmsRecebido().setStrStatusStr(strStatus);
    }
    
    public String getStrDdd() {
        return getClasseSmsRecebido().getNumDdd();
    }
    
    public void setStrDdd(String numDdd) {
        getClasseSmsRecebido().setNumDdd(numDdd);
    }
    
    public String getStrTelefone() {
        return getClasseSmsRecebido().getNumTelefone();
    }
    
    public void setStrTelefone(String numTelefone) {
        getClasseSmsRecebido().setNumTelefoneStr(numTelefone);
    }
    
    public String getStrDataHora() {
        return getClasseSmsRecebido().getStrDataHora();
    }
    
    public void setStrDataHora(String strDataHora) {
        getClasseSmsRecebido().setStrDataHoraStr(strDataHora);
    }
    
    public String getStrMensagem() {
        return getClasseSmsRecebido().getStrMensagem();
    }
    
    public void setStrMensagem(String strMensagem) {
        getClasseSmsRecebido().setStrMensagem(strMensagem);
    }
    
    public ClasseTelefone getClasseTelefone() {
        return getClasseSmsRecebido().getClasseTelefone();
    }

    public void setClasseTelefone(ClasseTelefone classeTelefone) {
        getClasseSmsRecebido().setClasseTelefone(classeTelefone);
    }

    public ClasseSmsRecebido getClasseSmsRecebido() {
        return classeSmsRecebido;
    }

    /**
     * Swapping the wrapped object changes what every forwarding accessor reads and writes; a null
     * here makes them throw NullPointerException.
     */
    public void setClasseSmsRecebido(ClasseSmsRecebido classeSmsRecebido) {
        this.classeSmsRecebido = classeSmsRecebido;
    }

    public boolean isFlaMarcado() {
        return flaMarcado;
    }

    public void setFlaMarcado(boolean flaMarcado) {
        this.flaMarcado = flaMarcado;
    }

    @Override
    public int compareTo(ClasseSmsRecebidoTabela o) {
        // Rows sort by the phone of their message, that is by DDD and then by number, as
        // ClasseTelefone orders them.
        return this.getClasseTelefone().compareTo(o.getClasseTelefone());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ClasseSmsRecebidoTabela other = (ClasseSmsRecebidoTabela) obj;
        // This is a reference comparison: two rows are equal only when they share the same
        // ClasseTelefone and ClasseSmsRecebido instances, not merely equal values.
        if (this.getClasseTelefone() != other.getClasseTelefone()) {
            return false;
        }
        if (this.getClasseSmsRecebido() != other.getClasseSmsRecebido()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Hashes only the phone, with multiplier 47 over seed 7.
        hash = 47 * hash + this.getClasseTelefone().hashCode();
        return hash;
    }
}
