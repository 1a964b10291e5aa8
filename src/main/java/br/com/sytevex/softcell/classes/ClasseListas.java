/*
 * Keeps five in-memory lists: two of ClasseAgenda (the Equip and Pc lists), one of ClasseTelefone,
 * one of outgoing ClasseSmsEnvio and one of received ClasseSmsRecebido. Most inserts reject
 * duplicates. Each lookup method scans from index 0 and, on the first match, stores that index in
 * the single numPosicao cursor. The no-argument delete methods then remove whatever sits at that
 * cursor. A successful lookup must therefore come right before such a delete, and on the same
 * list, because all five lists share one cursor.
 */
package br.com.sytevex.softcell.classes;

import java.util.ArrayList;

public class ClasseListas{

    private ArrayList<ClasseAgenda> lstClasseAgendaPc = null;
    private ArrayList<ClasseAgenda> lstClasseAgendaEquip = null;
    private ArrayList<ClasseTelefone> lstClasseTelefones = null;
    private ArrayList<ClasseSmsEnvio> lstSmsEnvio = null;
    private ArrayList<ClasseSmsRecebido> lstSmsRecebido = null;

    /**
     * Shared cursor for all five lists, written only by a successful lookup or by setNumPosicao. A
     * failed lookup leaves it unchanged, so it can still point at an earlier match, possibly one
     * in another list.
     */
    private int numPosicao = 0;

    /**
     * All lists start empty rather than null, so every method can use them right after
     * construction.
     */
    public ClasseListas(){

        lstClasseAgendaEquip = new ArrayList<ClasseAgenda>();
        lstClasseAgendaPc = new ArrayList<ClasseAgenda>();
        lstClasseTelefones = new ArrayList<ClasseTelefone>();
        lstSmsEnvio = new ArrayList<ClasseSmsEnvio>();
        lstSmsRecebido = new ArrayList<ClasseSmsRecebido>();

    }

    public int getNumPosicao() {
        return numPosicao;
    }

    public void setNumPosicao(int numPosicao) {
        this.numPosicao = numPosicao;
    }



    /**
     * The duplicate check runs after the objects are built and uses the DDD and number read back
     * from the new ClasseTelefone. A match returns false without adding anything and, as a side
     * effect, moves numPosicao to the existing entry.
     */
    public boolean setAgendaEquipInserir(String numDdd, String numTelefone, int numOpcao) {

        ClasseTelefone telefone = new ClasseTelefone(numDdd, numTelefone) ;

        ClasseAgenda agenda = new ClasseAgenda(telefone.getNumDdd(), telefone.getNumTelefone(), numOpcao);

        boolean flag = getAgendaEquipCadastrado(telefone.getNumDdd(), telefone.getNumTelefone());

        if (flag){
            return false ;
        }

        return lstClasseAgendaEquip.add(agenda) ;

    }

    /**
     * Same rule as the String overload: an existing DDD and number gives false and leaves
     * numPosicao on the match. numOpcao is not part of the duplicate key.
     */
    public boolean setAgendaEquipInserir(ClasseTelefone telefone, int numOpcao) {

        ClasseAgenda agenda = new ClasseAgenda(telefone.getNumDdd(), telefone.getNumTelefone(), numOpcao);

        boolean flag = getAgendaEquipCadastrado(agenda.getClasseTelefone().getNumDdd(), agenda.getClasseTelefone().getNumTelefone());

        if (flag){
            return false ;
        }

        return lstClasseAgendaEquip.add(agenda) ;

    }

    /**
     * Adds without any duplicate check, so the same number can appear more than once in the Equip
     * list through this path.
     */
    public boolean setAgendaPEGEquipInserir(ClasseTelefone telefone) {

        ClasseAgenda agenda = new ClasseAgenda(telefone);

        return lstClasseAgendaEquip.add(agenda) ;

    }

    public ClasseAgenda getAgendaEquip(int index) {
        return lstClasseAgendaEquip.get(index) ;
    }

    /**
     * Returns the field itself, so changes made by the caller go straight into this instance and
     * bypass the duplicate checks.
     */
    public ArrayList<ClasseAgenda> getAgendaEquipList(){

        return lstClasseAgendaEquip;

    }

    /**
     * Removes by index with ArrayList.remove(int), so numPosicao must already point into this
     * list, as set by getAgendaEquipCadastrado or getAgendaApartamentoEquipCadastrado. An index at
     * or past the size throws IndexOutOfBoundsException instead of returning false.
     */
    public boolean setAgendaEquipExcluir() {

        int antes = lstClasseAgendaEquip.size() ;
        int depois = 0 ;

        lstClasseAgendaEquip.remove(getNumPosicao());

        depois = lstClasseAgendaEquip.size() ;

        return depois < antes ;

    }

    public void setAgendaEquipLimpar() {
        lstClasseAgendaEquip.clear() ;
    }

    /**
     * Linear scan that stops at the first entry whose ClasseTelefone.Existe accepts the DDD and
     * number, and only that hit updates numPosicao. On an empty list the loop never runs and the
     * result is false.
     */
    public boolean getAgendaEquipCadastrado(String numDdd, String numTelefone) {

        boolean flag = false ;
        ClasseTelefone ct = null ;

        for(int i = 0 ; i < lstClasseAgendaEquip.size() ; i++) {

            ClasseAgenda age = getAgendaEquip(i) ;
            ct = age.getClasseTelefone();

            if (ct.Existe(numDdd, numTelefone)) {

                setNumPosicao(i) ;

                flag = true ;

                break ;

            }

        }

        return flag ;

    }

    /**
     * Strips leading zeros from the argument: "0012" becomes "12", and "000" becomes the empty
     * string because the loop stops once nothing is left. The stored apartment is compared as is,
     * so a stored value with leading zeros never matches.
     */
    public boolean getAgendaApartamentoEquipCadastrado(String apartamento) {
        
        try{
            // A null argument throws inside this try; the exception is swallowed and the scan
            // still runs with null.
            while(apartamento.startsWith("0")){
                apartamento = apartamento.substring(1) ;
            }
        }catch(Exception e){

        }

        boolean flag = false ;
        ClasseTelefone ct = null ;

        for(int i = 0 ; i < lstClasseAgendaEquip.size() ; i++) {

            ClasseAgenda age = getAgendaEquip(i) ;
            ct = age.getClasseTelefone();

            if (ct.getApartamento().equals(apartamento)) {

                setNumPosicao(i) ;

                flag = true ;

                break ;

            }

        }

        return flag ;

    }

    public int getAgendaEquipTotal() {

        return lstClasseAgendaEquip.size() ;

    }


    public boolean setAgendaPEGPcInserir(ClasseTelefone tel) {

        ClasseAgenda agenda = new ClasseAgenda(tel);

        return lstClasseAgendaPc.add(agenda) ;

    }

    /**
     * The duplicate check is given the raw arguments. A hit returns false, adds nothing and leaves
     * numPosicao on the existing entry.
     */
    public boolean setAgendaPcInserir(String numDdd, String numTelefone, int numOpcao) {

        ClasseTelefone telefone = new ClasseTelefone(numDdd, numTelefone) ;

        ClasseAgenda agenda = new ClasseAgenda(telefone.getNumDdd(), telefone.getNumTelefone(), numOpcao) ;

        boolean flag = getAgendaPcCadastrado(numDdd, numTelefone);

        if (flag) {

            return false ;

        }

        return lstClasseAgendaPc.add(agenda);

    }

    public boolean setAgendaPcInserir(ClasseTelefone telefone, int numOpcao) {

        ClasseAgenda agenda = new ClasseAgenda(telefone.getNumDdd(), telefone.getNumTelefone(), numOpcao);

        boolean flag = getAgendaPcCadastrado(telefone.getNumDdd(), telefone.getNumTelefone());

        if (flag) {

            return false ;

        }

        return lstClasseAgendaPc.add(agenda);

    }


    public ClasseAgenda getAgendaPc(int index){

        return lstClasseAgendaPc.get(index) ;

    }

    public ArrayList<ClasseAgenda> getAgendaPcList(){

        return lstClasseAgendaPc;

    }

    /**
     * Fetches the element at numPosicao and removes it with remove(Object), which drops the first
     * element equal to it. An out-of-range cursor throws from getAgendaPc before anything is
     * removed.
     */
    public boolean setAgendaPcExcluir() {

        return lstClasseAgendaPc.remove(getAgendaPc(getNumPosicao())) ;

    }

    public void setAgendaPcLimpar() {

        lstClasseAgendaPc.clear() ;

    }

    public boolean getAgendaPcCadastrado(String numDdd, String numTelefone){

        boolean flag = false ;
        ClasseTelefone ct = null ;

        for(int i = 0 ; i < lstClasseAgendaPc.size() ; i++) {

            ClasseAgenda age = getAgendaPc(i) ;
            ct = age.getClasseTelefone();

            if (ct.Existe(numDdd, numTelefone)) {

                setNumPosicao(i) ;

                flag = true ;

                break ;

            }

        }

        return flag ;

    }

    /**
     * Same scan as getAgendaPcCadastrado, but it also passes the apartment to the three-argument
     * Existe. The first hit sets numPosicao.
     */
    public boolean getAgendaPEGPcCadastrado(String numAp, String numDdd, String numTelefone) {

        boolean flag = false ;
        ClasseTelefone ct = null ;

        for(int i = 0 ; i < lstClasseAgendaPc.size() ; i++) {

            ClasseAgenda age = getAgendaPc(i) ;
            ct = age.getClasseTelefone();

            if (ct.Existe(numAp, numDdd, numTelefone)) {

                setNumPosicao(i) ;

                flag = true ;

                break ;

            }

        }

        return flag ;

    }

    public int getAgendaPcTotal() {

        return lstClasseAgendaPc.size() ;

    }


    /**
     * Stores the ClasseTelefone itself rather than a ClasseAgenda. The duplicate key is the DDD
     * and number, compared in getAgendaTelefoneCadastrado.
     */
    public boolean seAgendaTelefoneInserir(String numDdd, String numTelefone) {

        ClasseTelefone telefone = new ClasseTelefone(numDdd, numTelefone) ;

        boolean flag = getAgendaTelefoneCadastrado(telefone.getNumDdd(), telefone.getNumTelefone());

        if (flag) {

            return false ;

        }

        return lstClasseTelefones.add(telefone);

    }

    public boolean seAgendaTelefoneInserir(ClasseTelefone telefone) {

        boolean flag = getAgendaTelefoneCadastrado(telefone.getNumDdd(), telefone.getNumTelefone());

        if (flag) {

            return false ;

        }

        return lstClasseTelefones.add(telefone);

    }

    public ClasseTelefone getAgendaTelefone(int index){

        return lstClasseTelefones.get(index) ;

    }

    public ArrayList<ClasseTelefone> getAgendaTelefoneList(){

        return lstClasseTelefones;

    }

    public boolean setAgendaTelefoneExcluir() {

        return lstClasseTelefones.remove(getAgendaTelefone(getNumPosicao())) ;

    }

    /**
     * Removes by object rather than by cursor, so numPosicao is neither read nor changed. False
     * means no element was equal to the argument.
     */
    public boolean setAgendaTelefoneExcluir(ClasseTelefone Telefone) {

        return lstClasseTelefones.remove(Telefone) ;

    }

    public void setAgendaTelefoneLimpar() {

        lstClasseTelefones.clear() ;

    }


    /**
     * Both fields use exact String equality, so "11" and "011" count as different DDDs.
     */
    public boolean getAgendaTelefoneCadastrado(String numDdd, String numTelefone){

        boolean flag = false ;
        
        for(int i = 0 ; i < lstClasseTelefones.size() ; i++) {

            ClasseTelefone tel = getAgendaTelefone(i) ;

            if (tel.getNumDdd().equals(numDdd) && tel.getNumTelefone().equals(numTelefone)) {

                setNumPosicao(i) ;

                flag = true ;

                break ;

            }

        }

        return flag ;

    }

    public int getAgendaTelefoneTotal() {

        return lstClasseTelefones.size() ;

    }

    /**
     * The duplicate key is the DDD, number and date-time read back from the new ClasseSmsRecebido.
     * The id and message text are not compared, so of two messages from the same number with the
     * same timestamp, only the first is kept.
     */
    public boolean setSmsRecebidoInserir(int id, String strStatus, String strTelefone, String strDataHora, String strMensagem) {

        ClasseSmsRecebido sms = new ClasseSmsRecebido(id,strStatus, strTelefone, strDataHora, strMensagem) ;

        boolean flag = getSmsRecebidoCadastrado(sms.getNumDdd(), sms.getNumTelefone(), sms.getStrDataHora());

        if (flag) {

            return false ;

        }

        return lstSmsRecebido.add(sms);

    }
    
    public ClasseSmsRecebido getSmsRecebido(int index){

        return lstSmsRecebido.get(index) ;

    }

    public ArrayList<ClasseSmsRecebido> getSmsRecebidoList(){

        return lstSmsRecebido;

    }

    public boolean setSmsRecebidoExcluir() {

        return lstSmsRecebido.remove(getSmsRecebido(getNumPosicao())) ;

    }
    
    /**
     * Searches by id, not by the shared cursor, and never changes numPosicao. An id that no stored
     * message has removes nothing and returns false.
     */
    public boolean setSmsRecebidoExcluir(int num) {
        
        int index = -1 ;
        
        for(int f = 0 ; f < lstSmsRecebido.size() ; f++){
            
            ClasseSmsRecebido sms = lstSmsRecebido.get(f) ;
            
            if(sms.getId() == num){
                index = f ;
                break ;
            }
            
        }

        if (index == -1) {
            return false ;
        }

        return lstSmsRecebido.remove(getSmsRecebido(index)) ;

    }

    public void setSmsRecebidoLimpar() {

        lstSmsRecebido.clear() ;

    }

    public boolean getSmsRecebidoCadastrado(String numDdd, String numTelefone, String strDataHora){

        boolean flag = false ;

        for(int i = 0 ; i < lstSmsRecebido.size() ; i++) {

            ClasseSmsRecebido sms = getSmsRecebido(i) ;

            if (sms.getNumDdd().equals(numDdd) && sms.getNumTelefone().equals(numTelefone) && sms.getStrDataHora().equals(strDataHora)) {

                setNumPosicao(i) ;

                flag = true ;

                break ;

            }

        }

        return flag ;

    }

    public int getSmsRecebidoTotal() {

        return lstSmsRecebido.size() ;

    }

    /**
     * The duplicate key is DDD and number only. Inserting a number that is already present returns
     * false even if flaMarcado differs, and the existing entry keeps its own flag.
     */
    public boolean setSmsEnvioInserir(boolean flaMarcado, String numDdd, String numTelefone) {

        ClasseSmsEnvio sms = new ClasseSmsEnvio(flaMarcado, numDdd, numTelefone) ;

        boolean flag = getSmsEnvioCadastrado(numDdd, numTelefone);

        if(flag){
            return false ;
        }

        return lstSmsEnvio.add(sms) ;
    }

    public ClasseSmsEnvio getSmsEnvio(int index){
        return lstSmsEnvio.get(index) ;
    }

    public ArrayList<ClasseSmsEnvio> getSmsEnvioList(){
        return lstSmsEnvio;
    }

    /**
     * Same cursor rule as the other no-argument deletes: call getSmsEnvioCadastrado first so that
     * numPosicao points into this list.
     */
    public boolean setSmsEnvioExcluir() {
        return lstSmsEnvio.remove(getSmsEnvio(getNumPosicao())) ;
    }

    public void setSmsEnvioLimpar() {
        lstSmsEnvio.clear() ;
    }

    public boolean getSmsEnvioCadastrado(String numDdd, String numTelefone){

        boolean flag = false ;

        for(int i = 0 ; i < lstSmsEnvio.size() ; i++) {

            ClasseSmsEnvio sms = getSmsEnvio(i) ;

            if (sms.getClasseTelefone().getNumDdd().equals(numDdd) && sms.getClasseTelefone().getNumTelefone().equals(numTelefone)) {

                setNumPosicao(i) ;

                flag = true ;

                break ;

            }

        }

        return flag ;

    }

    public int getSmsEnvioTotal() {

        return lstSmsEnvio.size() ;

    }


}
