/*
 * Holds shared constants: int codes named OPERACAO_*, the hex-digit string RETORNO_OK and the long
 * TEMPO_SLEEP_DBM.
 */
package br.com.sytevex.softcell.util;

public class SoftCellConstants {

        /**
         * Values are not unique: OPERACAO_GRAVAR_PIN and OPERACAO_PIN are both 1, and
         * OPERACAO_INICIO_SMS, OPERACAO_GRAVAR_SENHA and OPERACAO_ALTERAR_SENHA are all 3. Code
         * comparing a received int cannot tell those names apart.
         */
        public static final int OPERACAO_GRAVAR_PIN = 1;
        public static final int OPERACAO_INICIO_LOGIN = 2;
        public static final int OPERACAO_INICIO_SMS = 3;
        public static final int OPERACAO_GRAVAR_SENHA = 3;
        /**
         * In the 99x range, 990, 991, 992, 997, 998 and 999 are taken, so a new code there must
         * avoid them.
         */
        public static final int OPERACAO_INICIAR = 990;
        public static final int OPERACAO_SENHA = 991;
        public static final int OPERACAO_FECHAR = 992;
        public static final int OPERACAO_SAINTE_BLOQUEIO = 53;//no placa utilza a 53
        public static final int OPERACAO_RESET = 99;
        public static final int OPERACAO_SINAL_DBM = 98;
        /**
         * Together with the lines around it, every value from 879 to 889 is taken, and 892 and 893
         * are used further down. OPERACAO_SMS_CREG sits apart at 8182.
         */
        public static final int OPERACAO_SMS_APAGAR = 886;
        public static final int OPERACAO_SMS_LER = 885;
        public static final int OPERACAO_SMS_ENVIAR = 884;
        public static final int OPERACAO_SMS_RECEBER = 883;
        public static final int OPERACAO_SMS_MODO = 882;
        public static final int OPERACAO_SMS_CREG = 8182;
        public static final int OPERACAO_SMS_INICIO = 881;
        public static final int OPERACAO_MODO_PROGRAMACAO_SENHA = 889;
        public static final int OPERACAO_MODO_OPERACAO_DADOS_INICIO = 888;
        public static final int OPERACAO_MODO_PROGRMACAO_DADOS = 887;
        public static final int OPERACAO_MODO_PROGRAMACAO_FECHAR = 879;
        public static final int OPERACAO_MODO_PROGRAMACAO = 880;
        /**
         * The agenda codes use 71, 72, 721 and 732.
         */
        public static final int OPERACAO_AGENDA_IMPORTAR = 721;
        public static final int OPERACAO_AGENDA_EXCLUIR = 732;
        public static final int OPERACAO_AGENDA_CADASTRAR = 72;
        public static final int OPERACAO_AGENDA_LIMPAR = 71;
        public static final int OPERACAO_CONFIG_INFORMACAOES = 893;
        public static final int OPERACAO_LIGACAO_ENTRANTE = 4;
        public static final int OPERACAO_ALTERAR_SENHA = 3;
        public static final int OPERACAO_LINHA_INFORMACOES = 892;
        public static final int OPERACAO_PIN = 1;
        public static final int OPERACAO_IMPORTAR = 997;
        public static final int OPERACAO_REINICIAR = 998;
        /**
         * 5001 to 5008 run without gaps through OPERACAO_A, so the next free value in this series
         * is 5009.
         */
        public static final int OPERACAO_SMS_CSCA = 5001;//Configuração da central CSCA
        public static final int OPERACAO_SMS_CPMS = 5002;//Configuração de modo de gravação do modem
        public static final int OPERACAO_SMS_SIM = 5003;
        public static final int OPERACAO_SMS_FLASH = 5004;
        public static final int OPERACAO_SMS_CMGD = 5005;
        public static final int OPERACAO_SMS_CONFIG_CSCA = 5006;
        public static final int OPERACAO_ATE = 5007;
        public static final int OPERACAO_A = 5008;
        /**
         * 51 and 52 sit next to OPERACAO_SAINTE_BLOQUEIO at 53.
         */
        public static final int OPERACAO_LIGACAO_SAINTE = 51;
        public static final int OPERACAO_LIGACAO_SAINTE_DIGITOS = 52;

        public static final int OPERACAO_FALHA = 999;

        
        //desvio
        public static final int OPERACAO_SIGAME_CADASTRAR_NRO = 191;
        /**
         * The SIGAME group uses 191, 192, 19, 182 and 201–204. OPERACAO_TECNOLOGIA_CELULAR takes
         * 205 right after it, and OPERACAO_RAMAL_CADASTRAR_ATENDEDOR takes 18.
         */
        public static final int OPERACAO_SIGAME_APAGAR_NRO = 192;
        public static final int OPERACAO_SIGAME_CAD_ROTA_MC = 19;
        public static final int OPERACAO_SIGAME_DES_ROTA_MC = 182;
        public static final int OPERACAO_SIGAME_CAD_DISC_GSM = 201;
        public static final int OPERACAO_SIGAME_DES_DISC_GSM = 202;
        public static final int OPERACAO_SIGAME_CAD_DISC_SMS = 203;
        public static final int OPERACAO_SIGAME_DES_DISC_SMS = 204;

        public static final int OPERACAO_TECNOLOGIA_CELULAR = 205;

        public static final int OPERACAO_RAMAL_CADASTRAR_ATENDEDOR = 18;

      

        /**
         * Four uppercase hex digits, the same form that HexaUtil.toHexaString produces, so text
         * converted that way can be compared with equals.
         */
        public static final String RETORNO_OK= "4F4B";
        public static final long TEMPO_SLEEP_DBM = 30000;




}
