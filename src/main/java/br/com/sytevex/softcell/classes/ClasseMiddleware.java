/*
 * Holds one reference each to SoftCellView, ClasseTelefone, ClasseTela, ClasseListas,
 * ClasseItCell, ClasseComunicacao, ClasseComandos, ClasseDados, ClasseSigaMe, ClasseRamal and
 * ClasseSerial, plus a few message-related values. Each is exposed through a getter and a setter.
 * It contains no logic of its own; code that receives this one object can reach all the others
 * through it, and they all share the same instances. The setters replace a reference for every
 * later caller, so swapping one, such as the ClasseListas, changes what every holder of this
 * object sees.
 */
package br.com.sytevex.softcell.classes;

import br.com.sytevex.softcell.SoftCellView;
import br.com.sytevex.softcell.classes.com.ClasseComandos;
import br.com.sytevex.softcell.classes.com.ClasseComunicacao;
import br.com.sytevex.softcell.classes.com.ClasseDados;
import br.com.sytevex.softcell.classes.com.ClasseSerial;
import br.com.sytevex.softcell.tela.ClasseTela;

public class ClasseMiddleware {

    private SoftCellView softItView  = null ;
    private ClasseTelefone classeTelefone = null ;
    private ClasseTela classeTela  = null ;
    private ClasseListas classeListas = null ;
    private ClasseItCell classeItCell  = null ;
    private ClasseComunicacao classeComunicacao  = null ;
    /**
     * Not among the constructor arguments, so it stays null until setClasseSerial is called.
     */
    private ClasseSerial classeSerial = null ;
    private ClasseComandos classeComandos = null ;
    private ClasseDados classeDados = null ;
    private ClasseSigaMe classeSigame = null ;
    private ClasseRamal classeRamal = null ;

    /**
     * numMensagem and numMensagemMostrar start at 0, strMensagem at the empty string and flaSms at
     * false. No code here reads them; they change only through their setters.
     */
    private int numMensagem = 0 ;

    private int numMensagemMostrar = 0 ;

    private String strMensagem = "" ;

    private boolean flaSms = false;


    /**
     * Leaves every reference null, so each getter returns null until the matching setter has run.
     */
    public ClasseMiddleware(){

    }

    /**
     * Stores the given references as passed, without null checks, so a null argument leaves that
     * field null.
     */
    public ClasseMiddleware(SoftCellView itView, ClasseTelefone telefone, ClasseTela tela, ClasseListas listas, ClasseItCell itCell, ClasseComunicacao comunicacao, ClasseComandos comandos, ClasseDados dados, ClasseSigaMe sigame, ClasseRamal ramal){

        softItView  = itView ;
        classeTelefone = telefone ;
        classeTela  = tela ;
        classeListas = listas ;
        classeItCell  = itCell ;
        classeComunicacao  = comunicacao ;
        classeComandos  = comandos ;
        classeDados = dados ;
        classeSigame = sigame ;
        classeRamal = ramal ;

    }

    public ClasseRamal getClasseRamal() {
        return classeRamal;
    }

    public void setClasseRamal(ClasseRamal classeRamal) {
        this.classeRamal = classeRamal;
    }

    public ClasseSigaMe getClasseSigame() {
        return classeSigame;
    }

    public void setClasseSigame(ClasseSigaMe classeSigame) {
        this.classeSigame = classeSigame;
    }

    public SoftCellView getSoftItView() {
        return softItView;
    }

    public void setSoftItView(SoftCellView softItView) {
        this.softItView = softItView;
    }

    public ClasseTelefone getClasseTelefone() {
        return classeTelefone;
    }

    public void setClasseTelefone(ClasseTelefone classeTelefone) {
        this.classeTelefone = classeTelefone;
    }

    public ClasseTela getClasseTela() {
        return classeTela;
    }

    public void setClasseTela(ClasseTela classeTela) {
        this.classeTela = classeTela;
    }

    public ClasseListas getClasseListas() {
        return classeListas;
    }

    public void setClasseListas(ClasseListas classeListas) {
        this.classeListas = classeListas;
    }

    public ClasseItCell getClasseItCell() {
        return classeItCell;
    }

    public void setClasseItCell(ClasseItCell classeItCell) {
        this.classeItCell = classeItCell;
    }

    public ClasseComunicacao getClasseComunicacao() {
        return classeComunicacao;
    }

    public void setClasseComunicacao(ClasseComunicacao classeComunicacao) {
        this.classeComunicacao = classeComunicacao;
    }

    public ClasseComandos getClasseComandos() {
        return classeComandos;
    }

    public void setClasseComandos(ClasseComandos classeComandos) {
        this.classeComandos = classeComandos;
    }

    public ClasseDados getClasseDados() {
        return classeDados;
    }

    public void setClasseDados(ClasseDados classeDados) {
        this.classeDados = classeDados;
    }

    public int getNumMensagem() {
        return numMensagem;
    }

    public void setNumMensagem(int numMensagem) {
        this.numMensagem = numMensagem;
    }

    public int getNumMensagemMostrar() {
        return numMensagemMostrar;
    }

    public void setNumMensagemMostrar(int numMensagemMostrar) {
        this.numMensagemMostrar = numMensagemMostrar;
    }

    public String getStrMensagem() {
        return strMensagem;
    }

    public void setStrMensagem(String strMensagem) {
        this.strMensagem = strMensagem;
    }

    public ClasseSerial getClasseSerial() {
        return classeSerial;
    }

    public void setClasseSerial(ClasseSerial classeSerial) {
        this.classeSerial = classeSerial;
    }

    public boolean isFlaSms() {
        return flaSms;
    }

    public void setFlaSms(boolean flaSms) {
        this.flaSms = flaSms;
    }
    
}
