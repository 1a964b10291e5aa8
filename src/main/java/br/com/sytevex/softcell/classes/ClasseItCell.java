/*
 * Holds one device's identity and settings: a type code, a firmware version string, numeric
 * options, and capability flags that other code reads, such as ClasseAgenda through isFlaRamal.
 * setStrTipo and setStrVersao derive most of the flags from their strings. setStrVersao first
 * clears the flags it manages, so calling it after setStrTipo wipes the nine-digit flag that tipo
 * L or C had set, while the Flex and CellBridge flags survive because setStrVersao does not touch
 * them. The get...Equip and setNumeroEnviarEquip methods turn screen values into the device's
 * encoding, and two of them depend on the interface flags.
 */
package br.com.sytevex.softcell.classes;

/**
 * ClasseItCell.
 */
public class ClasseItCell {

    /**
     * Stays null until setStrTipo runs, so getStrTipo returns null before then.
     */
    private String strTipo;
    /**
     * Set only through setStrVersao, which also recomputes the flags derived from it.
     */
    private String strVersao;
    private String strTitulo;
    private String strSenha;
    private int numPin;
    private int numLigRecebida;
    private int numLigRecebidaTempo;
    private int numLigRealizar;
    private int numLigRealizarTempo;
    private int numConfigurarId;
    private int numCallBackUtil;
    private int numCallBackTempo;
    private int numFlashTempo;
    private int numDdd;
    private int numConfigurarOperadora;
    private int numDiscagemTempo;
    private int numRoaming;
    private int numForcarOperadora;
    private int numRXVolume;
    private int numTXVolume;
    private int numTecnologiaEco;
    private int numTecnologia;
    private int numInvPolaridade;
    private int numAgendaEquipTotal;
    /**
     * The signal fields start at 0 and change only through their setters; nothing here derives
     * them.
     */
    private int numDbmValor = 0;
    private int numDbmBarra = 0;

    /**
     * Null until setStrBfDigitosBloq is called, and the getter hands back the same buffer, so a
     * caller's edits change this object's state.
     */
    private StringBuffer strBfDigitosBloq;
    /**
     * Written only by setStrTipo through its private setter, and setStrVersao does not reset it.
     */
    private boolean flaInterfaceFlex;
    private boolean flaInterface3G_11 = false;
    private boolean fla3G_Max = false;
    /**
     * Kept apart from strVersao: it starts empty and is changed only by setDeviceVersion, so it
     * derives no flags.
     */
    private String deviceVersion = "";
    /**
     * Its setter is private and is called only with true for tipo "C", so once set the flag stays
     * true for the life of this object.
     */
    private boolean flaCellBridge = false;
    private boolean flaAgenda9digitos = false;
    private boolean flaInterfaceMax = false;
    private boolean flaInterfaceMaxLight = false;
    private boolean flaSigaMe = false;
    /**
     * ClasseAgenda reads this to choose between 4 and 5 as the highest option, and to name option
     * 4.
     */
    private boolean flaRamal = false;
    private boolean flaPEG_Plus = false;
    /**
     * Starts at 1, and setStrVersao puts it back to 1 before it can raise it to 2 for an "IQN"
     * version.
     */
    private int versaoHW = 1;

    /**
     * isFlaRamal.
     * @return a boolean
     */
    public boolean isFlaRamal() {
        return flaRamal;
    }

    /**
     * setFlaRamal
     * @param flaRamal
     */
    public void setFlaRamal(boolean flaRamal) {
        this.flaRamal = flaRamal;
    }

      /**
     * isFlaSigaMe.
     * @return a boolean
     */
    public boolean isFlaSigaMe() {
        return flaSigaMe;
    }

    /**
     * setFlaSigaMe
     * @param flaSigaMe
     */
    public void setFlaSigaMe(boolean flaSigaMe) {
        this.flaSigaMe = flaSigaMe;
    }

    /**
     * setVersaoHW
     * @param ver
     */
    public void setVersaoHW(int ver){
        versaoHW=ver;
    }

    /**
     * getVersaoHW
     * @return a ver
     */
    public int getVersaoHW(){
        return versaoHW;
    }

     /**
     * isFlaInterfaceMaxLight.
     * @return a boolean
     */
    public boolean isFlaInterfaceMaxLight() {
        return flaInterfaceMaxLight;
    }

    /**
     * setFlaInterfaceMaxLight
     * @param flaInterfaceMaxLight
     */
    public void setFlaInterfaceMaxLight(boolean flaInterfaceMaxLight) {
        this.flaInterfaceMaxLight = flaInterfaceMaxLight;
    }

    /**
     * isFlaInterfaceMax.
     * @return a boolean
     */
    public boolean isFlaInterfaceMax() {
        return flaInterfaceMax;
    }

    /**
     * setFlaInterfaceMax
     * @param flaInterfaceMax
     */
    public void setFlaInterfaceMax(boolean flaInterfaceMax) {
        this.flaInterfaceMax = flaInterfaceMax;
    }

    /**
     * isFlaAgenda9digitos.
     * @return a boolean
     */
    public boolean isFlaAgenda9digitos() {
        return flaAgenda9digitos;
    }

    /**
     * setFlaAgenda9digitos
     * @param flaAgenda9digitos
     */
    public void setFlaAgenda9digitos(boolean flaAgenda9digitos) {
        this.flaAgenda9digitos = flaAgenda9digitos;
    }

     /**
     * isFlaCellBridge.
     * @return a boolean
     */
    public boolean isFlaCellBridge() {
        return flaCellBridge;
    }

    /**
     * setFlaCellBridge
     * @param flaCellBridge
     */
    private void setFlaCellBridge(boolean flaCellBridge) {
        this.flaCellBridge = flaCellBridge;
    }

    /**
     * Metodo set.
     * @param numAlterar Valor do parametro.
     * @param numZeros quantidade de Zeros.
     * @return o valor precedido pelos zeros.
     */
    public String setNumeroEnviarEquip(int numAlterar, int numZeros) {
        // Prepends exactly numZeros zeros whatever the number's length, so it adds zeros rather
        // than padding to a fixed width: (5, 2) gives "005" and (123, 2) gives "00123". A numZeros
        // of zero or less gives just the number's digits.
        String strValor = "";

        if (numZeros > 0) {
            for (int i = 0; i < numZeros; i++) {
                strValor += "0";
            }
        }

        strValor += numAlterar;

        return strValor;
    }

    /**
     * getStrTipo
     * @return a String
     */
    public String getStrTipo() {
        return strTipo;
    }

    /**
     * Calling this with null throws a NullPointerException at the first equals. Flex is set both
     * ways, for F, G, 9, L and C, but the nine-digit and CellBridge flags are only ever turned on
     * here and never off.
     */
    public void setStrTipo(String chTipo) {
        this.strTipo = chTipo;
        if (strTipo.equals("F") || strTipo.equals("G") || strTipo.equals("9") || strTipo.equals("L") || strTipo.equals("C")) {
            setFlaInterfaceFlex(true);
        } else {
            setFlaInterfaceFlex(false);
        }

        // This sets the nine-digit flag only to true; for other tipos it leaves whatever value it
        // had, and a later setStrVersao resets it.
        if (strTipo.equals("L") || strTipo.equals("C")) {
            setFlaAgenda9digitos(true);
        }
        if (strTipo.equals("C")) {
            this.setFlaCellBridge(true);
        }
    }

    /**
     * isFlaPEGPlus
     * @return
     */
    public boolean isFlaPEG_Plus() {
        return flaPEG_Plus;
    }

    /**
     * setFlaPEGPlus
     * @param flaPEG_Plus
     */
    public void setFlaPEG_Plus(boolean flaPEG_Plus) {
        this.flaPEG_Plus=flaPEG_Plus;
    }

    /**
     * isFlaInterfaceFlex
     * @return
     */
    public boolean isFlaInterfaceFlex() {
        return flaInterfaceFlex;
    }

    /**
     * @param flaInterfaceFlex 
     */
    private void setFlaInterfaceFlex(boolean flaInterfaceFlex) {
        this.flaInterfaceFlex = flaInterfaceFlex;
    }

    /**
     * isFlaInterface3G_11.
     * @return a boolean
     */
    public boolean isFlaInterface3G_11() {
        return flaInterface3G_11;
    }

    /**
     * setFlaInterface3G_11
     * @param flaInterface3G_11
     */
    public void setFlaInterface3G_11(boolean flaInterface3G_11) {
        this.flaInterface3G_11 = flaInterface3G_11;
    }

    /**
     * getStrTitulo.
     * @return a String
     */
    public String getStrTitulo() {
        return strTitulo;
    }

    /**
     * @param strTitulo 
     */
    public void setStrTitulo(String strTitulo) {
        this.strTitulo = strTitulo;
    }

    /**
     * getStrVersao
     * @return a String
     */
    public String getStrVersao() {
        return strVersao;
    }

    /**
     * @param strVersao
     */
    public void setStrVersao(String strVersao) {
        this.strVersao = strVersao;
        // Each device read sets these flags afresh, so a device connected after another one in
        // the same session does not keep the earlier device's flags.
        setFlaInterface3G_11(false);
        setFla3G_Max(false);
        setFlaAgenda9digitos(false);
        setFlaInterfaceMax(false);
        setFlaInterfaceMaxLight(false);
        setFlaSigaMe(false);
        setFlaRamal(false);
        setVersaoHW(1);
        // These must match the whole string exactly, unlike the contains checks further down.
        if (strVersao.equals("ITP_12") || strVersao.equals("ITP12B")) {
            setFlaInterface3G_11(true);
        }
        if (strVersao.startsWith("IHL")) {
            setFlaInterface3G_11(true);
            setFla3G_Max(true);
        }
        // substring(3, 6) needs at least six characters or it throws
        // StringIndexOutOfBoundsException, and only positions 3 to 5 are checked for "I". For
        // example, "ITP12B" yields "12B", so the flag stays off.
        if ((strVersao.substring(3, 6)).contains("I")) {
            setFlaAgenda9digitos(true);
            System.out.println("Firmware : " + strVersao + " : 9 digitos.");
        }
        // The checks run in order, so the later ones win: a version containing both "ITC" and
        // "ITL" ends with Max off and MaxLight on, and so does an "ITN", "IQN" or "IR" match.
        if (strVersao.contains("ITC")) {
            setFlaInterfaceMaxLight(false);
            setFlaInterfaceMax(true);
        }
        if (strVersao.contains("ITL")) {
            setFlaInterfaceMax(false);
            setFlaInterfaceMaxLight(true);
        }
        // An "ITN" or "IQN" anywhere in the string turns on SigaMe, nine-digit and MaxLight.
        // Hardware version 2 is chosen only when "IQN" is present, even if "ITN" is there too.
        if(strVersao.contains("ITN") || strVersao.contains("IQN")){
             setVersaoHW(1);
             setFlaSigaMe(true);
            setFlaAgenda9digitos(true);
            setFlaInterfaceMax(false);
            setFlaInterfaceMaxLight(true);
            if(strVersao.contains("IQN")){
                 setVersaoHW(2);
            }

        }
        // This is a substring match anywhere in the version, not only at the start. It sets the
        // flag that ClasseAgenda uses to cap options at 4 and to rename option 4.
        if(strVersao.contains("IR")){
            setFlaRamal(true);
            setFlaAgenda9digitos(true);
            setFlaInterfaceMax(false);
            setFlaInterfaceMaxLight(true);

        }
    }

    /**
     * isFla3G_Max.
     * @return a boolean
     */
    public boolean isFla3G_Max() {
        return fla3G_Max;
    }

    /**
     * setFla3G_Max
     * @param fla3G_Max
     */
    public void setFla3G_Max(boolean fla3G_Max) {
        this.fla3G_Max = fla3G_Max;
    }

    /**
     * getStrSenha.
     * @return a String
     */
    public String getStrSenha() {
        return strSenha;
    }

    /**
     * @param strSenha 
     */
    public void setStrSenha(String strSenha) {
        this.strSenha = strSenha;
    }

    /**
     * getStrBfDigitosBloq
     * @return a StringBuffer
     */
    public StringBuffer getStrBfDigitosBloq() {
        // Returns the stored reference itself, not a copy, so this is null when nothing has been
        // set.
        return strBfDigitosBloq;
    }

    /**
     * @param strDigitosBloq 
     */
    public void setStrBfDigitosBloq(StringBuffer strDigitosBloq) {
        this.strBfDigitosBloq = strDigitosBloq;
    }

    /**
     * getNumPin
     * @return a int
     */
    public int getNumPin() {
        return numPin;
    }

    /**
     * @param numPin 
     */
    public void setNumPin(int numPin) {
        this.numPin = numPin;
    }

    /**
     * getNumLigRecebida.
     * @return a int
     */
    public int getNumLigRecebida() {
        return numLigRecebida;
    }

    /**
     * getStrLigRecebidaEquip
     * @param numLigRecebida
     * @return a String
     */
    public String getStrLigRecebidaEquip(int numLigRecebida) {
        // This works from the parameter, which shadows the field of the same name, and never reads
        // the stored value. 1 maps to "***", 2 maps to "000", and any other number gives an empty
        // string.
        String strLigRecebida = "";
        if (numLigRecebida == 1) {
            strLigRecebida = "***";
        }
        if (numLigRecebida == 2) {
            strLigRecebida = "000";
        }
        return strLigRecebida;
    }

    /**
     * @param numLigRecebida 
     */
    public void setNumLigRecebida(int numLigRecebida) {
        this.numLigRecebida = numLigRecebida;
    }

    /**
     * getNumLigRealizar
     * @return a int
     */
    public int getNumLigRealizar() {
        return numLigRealizar;
    }

    /**
     * getStrLigRealizarEquip.
     * @param numLigRealizar
     * @return a String
     */
    public String getStrLigRealizarEquip(int numLigRealizar) {
        // Like the incoming mapping, it uses only the parameter, but here 1 and 2 map the other
        // way round ("000" and "***"). 3 to 5 give "**1" to "**3", and anything else gives an
        // empty string.
        String strLigRealizar = "";

        if (numLigRealizar == 1) {
            strLigRealizar = "000";
        }
        if (numLigRealizar == 2) {
            strLigRealizar = "***";
        }
        if (numLigRealizar == 3) {
            strLigRealizar = "**1";
        }
        if (numLigRealizar == 4) {
            strLigRealizar = "**2";
        }
        if (numLigRealizar == 5) {
            strLigRealizar = "**3";
        }

        return strLigRealizar;
    }

    /**
     * @param numLigRealizar 
     */
    public void setNumLigRealizar(int numLigRealizar) {
        this.numLigRealizar = numLigRealizar;
    }

    /**
     * getNumLigRecebidaTempo.
     * @return a int
     */
    public int getNumLigRecebidaTempo() {
        return numLigRecebidaTempo;
    }

    /**
     * @param numLigRecebidaTempo 
     */
    public void setNumLigRecebidaTempo(int numLigRecebidaTempo) {
        this.numLigRecebidaTempo = numLigRecebidaTempo;
    }

    /**
     * getNumLigRealizarTempo.
     * @return a int
     */
    public int getNumLigRealizarTempo() {
        return numLigRealizarTempo;
    }

    /**
     * @param numLigRealizarTempo 
     */
    public void setNumLigRealizarTempo(int numLigRealizarTempo) {
        this.numLigRealizarTempo = numLigRealizarTempo;
    }

    /**
     * getNumConfigurarOperadora.
     * @return a int
     */
    public int getNumConfigurarOperadora() {
        return numConfigurarOperadora;
    }

    /**
     * @param numConfigurarOperadora 
     */
    public void setNumConfigurarOperadora(int numConfigurarOperadora) {
        this.numConfigurarOperadora = numConfigurarOperadora;
    }

    /**
     * getNumConfigurarId.
     * @return
     */
    public int getNumConfigurarId() {
        return numConfigurarId;
    }

    /**
     * @param numConfigurarId 
     */
    public void setNumConfigurarId(int numConfigurarId) {
        this.numConfigurarId = numConfigurarId;
    }

    /**
     * getNumConfigurarIdEquip.
     * @param numConfIdStr
     * @return a int
     */
    public int getNumConfigurarIdEquip(int numConfIdStr) {
        // Reverses 0..2 as 2 minus the value: 0 gives 2, 1 gives 1 and 2 gives 0. Any value
        // outside the range, such as 3 or -1, also gives 0, which cannot be told apart from an
        // input of 2.
        int numConfIdNum = 0;

        if (numConfIdStr == 0) {
            numConfIdNum = 2;
        }
        if (numConfIdStr == 1) {
            numConfIdNum = 1;
        }
        if (numConfIdStr == 2) {
            numConfIdNum = 0;
        }

        return numConfIdNum;
    }

    /**
     * getNumCallBackUtil.
     * @return a int
     */
    public int getNumCallBackUtil() {
        return numCallBackUtil;
    }

    /**
     * @param numCallBackUtil 
     */
    public void setNumCallBackUtil(int numCallBackUtil) {
        this.numCallBackUtil = numCallBackUtil;
    }

    /**
     * getNumCallBackTempo.
     * @return
     */
    public int getNumCallBackTempo() {
        return numCallBackTempo;
    }

    /**
     * @param numCallBackTempo 
     */
    public void setNumCallBackTempo(int numCallBackTempo) {
        this.numCallBackTempo = numCallBackTempo;
    }

    /**
     * getNumFlashTempo.
     * @return a int
     */
    public int getNumFlashTempo() {
        return numFlashTempo;
    }

    /**
     * @param numFlashTempo 
     */
    public void setNumFlashTempo(int numFlashTempo) {
        this.numFlashTempo = numFlashTempo;
    }

    /**
     * getNumDdd
     * @return N o Numero de DDD.
     */
    public int getNumDdd() {
        return numDdd;
    }

    /**
     * @param numDdd 
     */
    public void setNumDdd(int numDdd) {
        this.numDdd = numDdd;
    }

    /**
     * getNumDiscagemTempo.
     * @return a int
     */
    public int getNumDiscagemTempo() {
        return numDiscagemTempo;
    }

    /**
     * @param numDiscagemTempo 
     */
    public void setNumDiscagemTempo(int numDiscagemTempo) {
        this.numDiscagemTempo = numDiscagemTempo;
    }

    /**
     * getNumRoaming.
     * @return a int
     */
    public int getNumRoaming() {
        return numRoaming;
    }

    /**
     * @param numRoaming 
     */
    public void setNumRoaming(int numRoaming) {
        this.numRoaming = numRoaming;
    }

    /**
     * getNumForcarOperadora.
     * @return a int
     */
    public int getNumForcarOperadora() {
        return numForcarOperadora;
    }

    /**
     * @param numForcarOperadora 
     */
    public void setNumForcarOperadora(int numForcarOperadora) {
        this.numForcarOperadora = numForcarOperadora;
    }

    /**
     * getNumRXVolume.
     * @return a int
     */
    public int getNumRXVolume() {
        return numRXVolume;
    }

    /**
     * @param numRXVolume 
     */
    public void setNumRXVolume(int numRXVolume) {
        this.numRXVolume = numRXVolume;
    }

    /**
     * getNumTXVolume.
     * @return a int
     */
    public int getNumTXVolume() {
        return numTXVolume;
    }

    /**
     * @param numTXVolume 
     */
    public void setNumTXVolume(int numTXVolume) {
        this.numTXVolume = numTXVolume;
    }

    /**
     * getNumVolumeEquip.
     * @param numVol
     * @return a int
     */
    public int getNumVolumeEquip(int numVol) {

        int numVolume = 0;
        // Max and MaxLight are tested before Flex, so a device that is both Max and Flex gets the
        // volume passed through unchanged. Only a Flex device without them reverses 1..4 as 5
        // minus the value (1 becomes 4, 3 becomes 2), and under Flex any other value becomes 0.
        if (isFlaInterfaceMax() || isFlaInterfaceMaxLight()) {
            numVolume = numVol;
        } else if (isFlaInterfaceFlex()) {
            switch (numVol) {
                case 1:
                    numVolume = 4;
                    break;
                case 2:
                    numVolume = 3;
                    break;
                case 3:
                    numVolume = 2;
                    break;
                case 4:
                    numVolume = 1;
                    break;
            }
        } else {
            numVolume = numVol;
        }
        return numVolume;
    }

    /**
     * getNumTecnologiaEco.
     * @return a int
     */
    public int getNumTecnologiaEco() {
        return numTecnologiaEco;
    }

    /**
     * @param numTecnologiaEco 
     */
    public void setNumTecnologiaEco(int numTecnologiaEco) {
        this.numTecnologiaEco = numTecnologiaEco;
    }

    /**
     * getNumTecnologiaEquip.
     * @param numTE
     * @return a int
     */
    public int getNumTecnologiaEquip(int numTE) {
        // The local variable shadows the numTecnologia field, which stays untouched. A positive
        // value shifts down by one (3 becomes 2, 1 becomes 0), and zero or a negative value gives
        // 0.
        int numTecnologia = 0;

        if (numTE > 0) {
            numTecnologia = numTE - 1;
        } else {
            numTecnologia = 0;
        }

        return numTecnologia;
    }

    /**
     * getNumTecnologiaEcoEquip.
     * @param numTE
     * @return a int
     */
    public int getNumTecnologiaEcoEquip(int numTE) {
        int numTecEco = 0;

        // On a Flex device 0..3 shift up by one (2 becomes 3), and any other value gives 0. On
        // other devices the value passes through as is, so the encoding depends on setStrTipo
        // having been called first.
        if (isFlaInterfaceFlex()) {
            switch (numTE) {
                case 0:
                    numTecEco = 1;
                    break;
                case 1:
                    numTecEco = 2;
                    break;
                case 2:
                    numTecEco = 3;
                    break;
                case 3:
                    numTecEco = 4;
                    break;
            }
        } else {
            numTecEco = numTE;
        }
        return numTecEco;
    }

    /**
     * getNumInvPolaridade.
     * @return a int
     */
    public int getNumInvPolaridade() {
        return numInvPolaridade;
    }

    /**
     * @param numInvPolaridade 
     */
    public void setNumInvPolaridade(int numInvPolaridade) {
        this.numInvPolaridade = numInvPolaridade;
    }

    /**
     * getNumAgendaEquipTotal.
     * @return
     */
    public int getNumAgendaEquipTotal() {
        return numAgendaEquipTotal;
    }

    /**
     * @param numAgendaEquipTotal 
     */
    public void setNumAgendaEquipTotal(int numAgendaEquipTotal) {
        this.numAgendaEquipTotal = numAgendaEquipTotal;
    }

    /**
     * getNumDbmBarra.
     * @return a int
     */
    public int getNumDbmBarra() {
        return numDbmBarra;
    }

    /**
     * @param numDbmBarra 
     */
    public void setNumDbmBarra(int numDbmBarra) {
        this.numDbmBarra = numDbmBarra;
    }

    /**
     * @param numDbmValor 
     */
    public void setNumDbmValor(int numDbmValor) {
        this.numDbmValor = numDbmValor;
    }

    /**
     * getNumDbmValor.
     * @return a int
     */
    public int getNumDbmValor() {
        return numDbmValor;
    }

    /**
     * getDeviceVersion.
     * @return a String
     */
    public String getDeviceVersion() {
        return deviceVersion;
    }

    /**
     * setDeviceVersion
     * @param deviceVersion
     */
    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    /**
     * Plain storage only; getNumTecnologiaEquip converts a value passed to it and neither reads
     * nor writes this field.
     */
    public int getNumTecnologia() {
        return this.numTecnologia;
    }

    public void setNumTecnologia(int numTecnologia) {
        this.numTecnologia = numTecnologia;
    }
}
