package br.com.sytevex.softcell.classes;

import java.io.Serializable;

/**
 * @see java.io.Serializable
 * Comparable ClasseAgenda.
 */
public class ClasseAgenda implements Comparable<ClasseAgenda>, Serializable {

    private static final long serialVersionUID = 1L;
    /** @serial */
    private int numOpcao;
    /** @serial */
    private ClasseTelefone classeTelefone;
    
    /**
     * Must be assigned before getMaxOpcao, or getStrNumOpcao with option 4, is called, since both
     * read the device flags through it.
     */
    public ClasseMiddleware middleware;

    /**
     * ClasseAgenda construtor.
     */
    public ClasseAgenda() {
        classeTelefone = new ClasseTelefone();
    }

    /**
     * ClasseAgenda construtor.
     * @param numDdd NumDdd
     * @param numTelefone NumTelefone
     * @param numOpcao NumOpcao
     */
    public ClasseAgenda(String numDdd, String numTelefone, int numOpcao) {
        classeTelefone = new ClasseTelefone(numDdd, numTelefone);
        this.numOpcao = numOpcao;
    }

    /**
     * ClasseAgenda construtor.
     */
    public ClasseAgenda(ClasseTelefone tel) {
        // Copies each field into a new telefone so later setter calls on this entry leave tel
        // untouched; numOpcao stays 0.
        classeTelefone = new ClasseTelefone();

        classeTelefone.setApartamento(tel.getApartamento());
        classeTelefone.setNumDdd(tel.getNumDdd());
        classeTelefone.setNumTelefone(tel.getNumTelefone());
        classeTelefone.setNumDdd2(tel.getNumDdd2());
        classeTelefone.setNumTelefone2(tel.getNumTelefone2());
    }

    /**
     * classeAgenda.
     * @param numAp NumAp
     * @param numDdd NumDdd
     * @param numTelefone NumTelefone
     * @param numOpcao NumOpcao
     */
    public ClasseAgenda(String numAp, String numDdd, String numTelefone, int numOpcao) {
        classeTelefone = new ClasseTelefone(numDdd, numTelefone);
        // The apartment is set after construction because the two-argument telefone constructor
        // takes only DDD and number.
        classeTelefone.setApartamento(numAp);
        this.numOpcao = numOpcao;
    }

    /**
     * Metodo get.
     * @return N o numero da Opcao.
     */
    public int getNumOpcao() {
        return numOpcao;
    }

    /**
     * Metodo set
     * @param numOpcao NumOpcao
     */
    public void setNumOpcao(int numOpcao) {
        this.numOpcao = numOpcao;
    }

    /**
     * getMaxOpcao
     * @return a int
     */
    public int getMaxOpcao() {
        // Ramal devices offer options 1 to 4; the others also offer 5, the administrator option.
        if (middleware.getClasseItCell().isFlaRamal()) {
            return 4;
        }else {
            return 5;
        }

    }

    /**
     * Metodo get.
     * @return S o Nome da Opcao.
     */
    public String getStrNumOpcao() {
        return this.getStrNumOpcao(this.getNumOpcao());
    }

    /**
     * Metodo get.
     * @param numOpcao NumOpcao
     * @return S o Nome da Opcao.
     */
    public String getStrNumOpcao(int numOpcao) {
        // Any number outside 1 to 5, including 0 from the default constructor, gives an empty
        // label.
        String strOpcao = "";
        switch (numOpcao) {
            case 1:
                strOpcao = "Callback";
                break;
            case 2:
                strOpcao = "Bloqueio saída";
                break;
            case 3:
                strOpcao = "Callback e bloqueio saída";
                break;
            case 4:
              // The label for option 4 depends on the device flag, so the same stored number reads
              // differently on ramal devices.
              strOpcao = middleware.getClasseItCell().isFlaRamal() ? "Ramal remoto" : "Cellbridge usuário";
            break;
            case 5:
                strOpcao = "Cellbridge administrador";
                break;
        }
        return strOpcao;
    }

    /**
     * Metodo get.
     * @return ClasseTelefone o telefone da agenda.
     */
    public ClasseTelefone getClasseTelefone() {
        return classeTelefone;
    }

    /**
     * Metodo set
     * @param classeTelefone ClasseTelefone
     */
    public void setClasseTelefone(ClasseTelefone classeTelefone) {
        this.classeTelefone = classeTelefone;
    }

    /**
     * Interface compareTo.
     * @param o Objeto
     * @return A Comparacao.
     */
    public int compareTo(ClasseAgenda o) {
        Integer numOpcaoIntAtual = this.numOpcao; //Da classe atual
        Integer numOpcaoIntObjeto = o.numOpcao; //Do objeto
        int numRetorno = numOpcaoIntAtual.compareTo(numOpcaoIntObjeto);

        // Ordered by option number, then by telefone among entries with the same option.
        if (numRetorno == 0) {
            numRetorno = this.classeTelefone.compareTo(o.classeTelefone);
        }
        return numRetorno;
    }

    /**
     * equals.
     * @param obj Objeto
     * @return boolean.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ClasseAgenda other = (ClasseAgenda) obj;
        // Only the telefone is compared, so two entries with the same number but different options
        // are equal and collide in sets and maps.
        if (!this.getClasseTelefone().equals(other.getClasseTelefone())) {
            return false;
        }
        return true;
    }

    /**
     * hashCode.
     * @return a int
     */
    @Override
    public int hashCode() {
        int hash = 5;
        // equals compares only the telefone, so the hash uses only the telefone
        hash = 97 * hash + (this.classeTelefone != null ? this.classeTelefone.hashCode() : 0);
        return hash;
    }
}
