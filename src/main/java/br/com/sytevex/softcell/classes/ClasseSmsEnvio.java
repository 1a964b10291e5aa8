package br.com.sytevex.softcell.classes;

import java.io.Serializable;

/*
 * @note		linha da tabela (JTable) com os numeros de telefone para envio de sms
 */
public class ClasseSmsEnvio implements Comparable<ClasseSmsEnvio>, Serializable {

    private static final long serialVersionUID = 1L;
    private boolean flaMarcado;
    /**
     * Each row holds its own ClasseTelefone. The DDD and number accessors read and write through
     * it, and the no-argument constructor creates it.
     */
    private ClasseTelefone classeTelefone;

    public ClasseSmsEnvio() {
        classeTelefone = new ClasseTelefone();
    }

    public ClasseSmsEnvio(boolean flaMarcado, String numDdd, String numTelefone) {
        this.setFlaMarcado(flaMarcado);
        classeTelefone = new ClasseTelefone();
        this.setNumDdd(numDdd);
        this.setNumTelefone(numTelefone);
    }

    /**
     * @return the flaMarcado
     */
    public boolean isFlaMarcado() {
        return flaMarcado;
    }

    /**
     * @param flaMarcado the flaMarcado to set
     */
    public void setFlaMarcado(boolean flaMarcado) {
        this.flaMarcado = flaMarcado;
    }

    /**
     * @return the numDdd
     */
    public String getNumDdd() {
        return getClasseTelefone().getNumDdd();
    }

    /**
     * @param numDdd the numDdd to set
     */
    public void setNumDdd(String numDdd) {
        getClasseTelefone().setNumDdd(numDdd);
    }

    /**
     * @return the numTelefone
     */
    public String getNumTelefone() {
        return getClasseTelefone().getNumTelefone();
    }

    /**
     * @param numTelefone the numTelefone to set
     */
    public void setNumTelefone(String numTelefone) {
        getClasseTelefone().setNumTelefone(numTelefone);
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
    public int compareTo(ClasseSmsEnvio o) {
        // Ordering uses only the telephone and ignores the mark.
        return getClasseTelefone().compareTo(o.getClasseTelefone());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ClasseSmsEnvio other = (ClasseSmsEnvio) obj;
        // Compared by reference, so rows holding separate ClasseTelefone objects with the same
        // numbers are not equal. A change of mark also breaks equality.
        if (this.getClasseTelefone() != other.getClasseTelefone()) {
            return false;
        }
        if (this.flaMarcado != other.flaMarcado) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Only the telephone is hashed. Equal rows share the same telephone object and so hash
        // alike.
        hash = 47 * hash + getClasseTelefone().hashCode();
        return hash;
    }
}
