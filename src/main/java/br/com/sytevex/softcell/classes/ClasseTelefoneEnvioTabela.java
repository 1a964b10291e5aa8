/*
 * Represents one row of a phone send table: a checked flag plus a ClasseTelefone to which the DDD
 * and number accessors forward. Ordering, equality and hashing all go through that phone, so two
 * rows with the same DDD and number are equal whatever their flags.
 */
package br.com.sytevex.softcell.classes;

import java.io.Serializable;

public class ClasseTelefoneEnvioTabela implements Comparable<ClasseTelefoneEnvioTabela>, Serializable {
    private static final long serialVersionUID = 1L;
    private boolean flaMarcado;
    private ClasseTelefone classeTelefone;

    public ClasseTelefoneEnvioTabela() {
        classeTelefone = new ClasseTelefone();
    }

    /**
     * The phone is created before the setters because they forward to it.
     */
    public ClasseTelefoneEnvioTabela(boolean flaMarcado, String numDdd, String numTelefone) {
        this.setFlaMarcado(flaMarcado);
        this.setClasseTelefone(new ClasseTelefone());
        this.setNumDdd(numDdd);
        this.setNumTelefone(numTelefone);
    }

    /**
     * Keeps the given phone reference, so changes made through either holder are seen by both; a
     * null phone makes the forwarding accessors throw.
     */
    public ClasseTelefoneEnvioTabela(boolean flaMarcado, ClasseTelefone telefone) {
        this.setFlaMarcado(flaMarcado);
        this.setClasseTelefone(telefone);
    }

    public boolean isFlaMarcado() {
        return flaMarcado;
    }

    public void setFlaMarcado(boolean flaMarcado) {
        this.flaMarcado = flaMarcado;
    }

    public String getNumDdd() {
        return getClasseTelefone().getNumDdd();
    }

    public void setNumDdd(String numDdd) {
        getClasseTelefone().setNumDdd(numDdd);
    }

    public String getNumTelefone() {
        return getClasseTelefone().getNumTelefone();
    }

    public void setNumTelefone(String numTelefone) {
        getClasseTelefone().setNumTelefone(numTelefone);
    }

    public ClasseTelefone getClasseTelefone() {
        return classeTelefone;
    }

    public void setClasseTelefone(ClasseTelefone classeTelefone) {
        this.classeTelefone = classeTelefone;
    }

    @Override
    public int compareTo(ClasseTelefoneEnvioTabela o) {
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
        final ClasseTelefoneEnvioTabela other = (ClasseTelefoneEnvioTabela) obj;
        // Rows are equal when compareTo returns zero, meaning the same DDD and number. This
        // matches ClasseTelefone.equals and the hashCode used below.
        if (this.getClasseTelefone().compareTo(other.getClasseTelefone()) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 47 * hash + this.getClasseTelefone().hashCode();
        return hash;
    }

}
