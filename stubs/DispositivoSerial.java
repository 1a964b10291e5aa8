/*
 * STAND-IN FOR THE DEVICE. This is not part of the program: it plays the cellular line interface
 * on the other end of the serial port, so that the program can run without one. It reads the
 * program's steps on its standard input and answers on its standard output; socat links these to
 * a pty that the program opens as its serial port (see stubs/iniciar.sh).
 *
 * Uso: java stubs/DispositivoSerial.java <dados.properties> <modelo> <arquivo de log>
 *
 * It answers each step as the program's own checks expect: keypad steps with OK; "A" and "*$%"
 * bring it back to its start without an answer; after "*" the access password gets "OK" and the
 * memory image that ClasseDados.setCampos reads; "NV" gets NIVEL and the signal level; "S" enters
 * the modem mode, where the AT commands are answered as a GSM modem in text mode answers them. It
 * does not act out the device's menus: keypad steps change nothing in its data. Every step it
 * receives is written to the log, one a line.
 */
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeMap;

public class DispositivoSerial {

    private static final int INICIO = 0, SENHA = 1, PROGRAMACAO = 2, MODEM = 3, TEXTO_SMS = 4;
    /** Bytes of the image after the 2-byte header: long enough for the checks of 991 and 889. */
    private static final int TAMANHO_MEMORIA = 12467;
    /** Bytes of the answer to "S": as long as operation 882 waits for. */
    private static final int TAMANHO_MODO_SMS = 12250;

    private final Properties dados = new Properties();
    private final String modelo;
    private final PrintWriter log;
    private final OutputStream saida = System.out;
    private final TreeMap<Integer, String[]> mensagens = new TreeMap<Integer, String[]>();
    private int estado = INICIO;
    private String csca;
    private int numReferenciaSms = 0;
    private final StringBuilder textoSms = new StringBuilder();

    public DispositivoSerial(String arquivoDados, String modelo, String arquivoLog) throws Exception {
        dados.load(new InputStreamReader(new FileInputStream(arquivoDados), StandardCharsets.UTF_8));
        this.modelo = modelo;
        this.log = new PrintWriter(new FileWriter(arquivoLog, true), true);
        csca = getDado("csca");
        for (String chave : dados.stringPropertyNames()) {
            if (chave.startsWith("sms.") && !chave.equals("sms.capacidade")) {
                mensagens.put(Integer.parseInt(chave.substring(4)), getDado(chave).split("\\|", -1));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        new DispositivoSerial(args[0], args[1], args[2]).executar(System.in);
    }

    /** A value of the chosen model ("modelo.chave"), or the shared one ("chave"). */
    private String getDado(String chave) {
        String valor = dados.getProperty(modelo + "." + chave);
        return (valor != null) ? valor.trim() : dados.getProperty(chave, "").trim();
    }

    private int getNum(String chave) {
        return Integer.parseInt(getDado(chave));
    }

    /** A step is the bytes of one write: what arrives before a short silence. */
    private void executar(InputStream in) throws Exception {
        byte[] buf = new byte[4096];
        while (true) {
            int n = in.read(buf);
            if (n < 0) {
                return;
            }
            ByteArrayOutputStream passo = new ByteArrayOutputStream();
            passo.write(buf, 0, n);
            long ultimo = System.currentTimeMillis();
            while (System.currentTimeMillis() - ultimo < 30) {
                if (in.available() > 0) {
                    n = in.read(buf);
                    passo.write(buf, 0, n);
                    ultimo = System.currentTimeMillis();
                } else {
                    Thread.sleep(2);
                }
            }
            tratar(new String(passo.toByteArray(), StandardCharsets.ISO_8859_1));
        }
    }

    /**
     * Keypad steps (format 0) come as one byte a key: 1 to 9 for the digits, 10 for 0, 11 for *,
     * 12 for # and 13 for A; text steps come as they are.
     */
    private static String decodificarTeclado(String passo) {
        StringBuilder texto = new StringBuilder();
        for (char c : passo.toCharArray()) {
            if (c >= 0x20) {
                texto.append(c);
            } else {
                texto.append(c == 10 ? '0' : c == 11 ? '*' : c == 12 ? '#' : c == 13 ? 'A' : (char) (c + '0'));
            }
        }
        return texto.toString();
    }

    private void tratar(String passo) throws Exception {
        while (passo.length() > 0) {
            if (estado != MODEM && estado != TEXTO_SMS) {
                passo = decodificarTeclado(passo);
            }
            if (estado == TEXTO_SMS) {
                int fim = passo.indexOf('\u001A');
                if (fim < 0) {
                    registrar(passo);
                    textoSms.append(passo);
                    return;
                }
                if (fim > 0) {
                    registrar(passo.substring(0, fim));
                    textoSms.append(passo, 0, fim);
                }
                registrar("\u001A");
                numReferenciaSms++;
                estado = MODEM;
                responder("\r\n+CMGS: " + numReferenciaSms + "\r\n\r\nOK\r\n");
                passo = passo.substring(fim + 1);
            } else if (passo.startsWith("*$%")) {
                registrar("*$%");
                estado = INICIO;
                passo = passo.substring(3);
            } else if (passo.startsWith("A") && !passo.startsWith("AT")) {
                registrar("A");
                estado = INICIO;
                passo = passo.substring(1);
            } else {
                registrar(passo);
                responderPasso(passo);
                return;
            }
        }
    }

    private void responderPasso(String passo) throws Exception {
        if (estado == MODEM) {
            responderModem(passo.trim());
        } else if (estado == SENHA) {
            if (passo.equals(getDado("senha"))) {
                estado = PROGRAMACAO;
                saida.write("OK".getBytes(StandardCharsets.ISO_8859_1));
                saida.write(getMemoria(TAMANHO_MEMORIA));
                saida.flush();
            } else {
                estado = INICIO;
                responder("NO");
            }
        } else if (passo.equals("*")) {
            if (estado == INICIO) {
                estado = SENHA;
            }
            responder("OK");
        } else if (estado == PROGRAMACAO && passo.equals("NV")) {
            responder(String.format("NIVEL%02d", getNum("sinal")));
        } else if (estado != SENHA && passo.equals("S")) {
            estado = MODEM;
            saida.write("OK".getBytes(StandardCharsets.ISO_8859_1));
            saida.write(getMemoria(TAMANHO_MODO_SMS - 2));
            saida.flush();
        } else if (estado == PROGRAMACAO) {
            responder("OK");
        }
    }

    private void responderModem(String comando) throws Exception {
        if (comando.equals("ATE0") || comando.equals("AT+CREG=0")) {
            responder("\r\nOK\r\n");
        } else if (comando.equals("AT+CSCA?")) {
            responder("\r\n+CSCA: \"" + csca + "\"," + (csca.startsWith("+") ? "145" : "129") + "\r\n\r\nOK\r\n");
        } else if (comando.startsWith("AT+CSCA=\"")) {
            csca = comando.substring(9, comando.indexOf('"', 9));
            responder("OK\r\n");
        } else if (comando.equals("AT+CPMS?")) {
            String memoria = "\"SM\"," + mensagens.size() + "," + getNum("sms.capacidade");
            responder("\r\n+CPMS: " + memoria + "," + memoria + "," + memoria + "\r\n\r\nOK\r\n");
        } else if (comando.equals("AT+CMGD=?")) {
            StringBuilder indices = new StringBuilder();
            for (Integer indice : mensagens.keySet()) {
                indices.append(indices.length() > 0 ? "," : "").append(indice);
            }
            responder("\r\n+CMGD: (" + indices + "),(0-4)\r\n\r\nOK\r\n");
        } else if (comando.startsWith("AT+CMGR=")) {
            boolean semMarcar = comando.endsWith(",1");
            int indice = Integer.parseInt(comando.substring(8, semMarcar ? comando.length() - 2 : comando.length()));
            String[] sms = mensagens.get(indice);
            if (sms == null) {
                responder("\r\nOK\r\n");
            } else {
                responder("\r\n+CMGR: \"" + sms[0] + "\",\"" + sms[1] + "\",,\"" + sms[2] + "\"\r\n" + sms[3] + "\r\n\r\nOK\r\n");
                if (!semMarcar) {
                    sms[0] = sms[0].replace("UNREAD", "READ");
                }
            }
        } else if (comando.startsWith("AT+CMGD=")) {
            mensagens.remove(Integer.parseInt(comando.substring(8)));
            responder("\r\nOK\r\n");
        } else if (comando.startsWith("AT+CMGS=")) {
            estado = TEXTO_SMS;
            textoSms.setLength(0);
            responder("\r\n> ");
        } else {
            responder("\r\nERROR\r\n");
        }
    }

    private void responder(String texto) throws Exception {
        saida.write(texto.getBytes(StandardCharsets.ISO_8859_1));
        saida.flush();
    }

    private void registrar(String passo) {
        StringBuilder linha = new StringBuilder();
        for (char c : passo.toCharArray()) {
            if (c == '\r') {
                linha.append("\\r");
            } else if (c == '\n') {
                linha.append("\\n");
            } else if (c < 0x20) {
                linha.append(String.format("\\x%02X", (int) c));
            } else {
                linha.append(c);
            }
        }
        log.println(linha);
    }

    /**
     * The memory image, laid out as ClasseDados.setCampos reads it: version, PIN, ID, password,
     * calls, blocked digits, callback, flash, DDD, operator, dial time, roaming, forced operator,
     * volumes, echo, polarity, [technology], [answering extension], agenda size and records, and
     * the Siga-me area. Unused bytes hold 255.
     */
    private byte[] getMemoria(int tamanho) {
        byte[] m = new byte[tamanho];
        Arrays.fill(m, (byte) 255);
        int p = texto(m, 0, getDado("versao"), 6);
        p = texto(m, p, getDado("pin"), 4);
        p = texto(m, p, getDado("id"), 1);
        p = texto(m, p, getDado("senha"), 4);
        p = palavra(m, p, getNum("ligacoes.recebidas"));
        p = palavra(m, p, getNum("ligacoes.realizadas"));
        texto(m, p, getDado("digitos.bloqueados"), 10);
        p += 10;
        m[p++] = (byte) getNum("callback.uso");
        m[p++] = (byte) getNum("callback.tempo");
        p = palavra(m, p, getNum("flash"));
        p = texto(m, p, getDado("ddd"), 2);
        String operadora = getDado("operadora");
        m[p++] = (byte) Character.getNumericValue(operadora.charAt(0));
        m[p++] = (byte) Character.getNumericValue(operadora.charAt(1));
        p = palavra(m, p, getNum("discagem"));
        for (String chave : new String[] {"roaming", "forcar.operadora", "volume.tx", "volume.rx", "eco", "polaridade"}) {
            m[p++] = (byte) getNum(chave);
        }
        if (!getDado("tecnologia").isEmpty()) {
            m[p++] = (byte) getNum("tecnologia");
        }
        if (!getDado("ramal.atendedor").isEmpty()) {
            p = texto(m, p, getDado("ramal.atendedor"), 4);
        }
        String[] tamanhoAgenda = getDado("agenda.tamanho").split(",");
        m[p++] = (byte) Integer.parseInt(tamanhoAgenda[0]);
        m[p++] = (byte) Integer.parseInt(tamanhoAgenda[1]);
        int totalAgenda = Integer.parseInt(tamanhoAgenda[0]) * Integer.parseInt(tamanhoAgenda[1]);
        int registro = getNum("agenda.registro");
        int r = p;
        for (String entrada : getDado("agenda").split(";")) {
            if (entrada.trim().isEmpty()) {
                continue;
            }
            String[] campo = entrada.trim().split(":", -1);
            if (registro == 16) {
                String ap = String.format("%05d", Integer.parseInt(campo[0]));
                m[r] = (byte) (ap.charAt(0) - '0');
                m[r + 1] = (byte) bcd(ap.substring(1, 3));
                m[r + 2] = (byte) bcd(ap.substring(3, 5));
                telefonePeg(m, r + 3, campo[1], campo[2]);
                telefonePeg(m, r + 9, campo[3], campo[4]);
            } else {
                texto(m, r, campo[0], 2);
                texto(m, r + 2, campo[1], registro - 4);
                m[r + registro - 2] = (byte) campo[2].charAt(0);
            }
            r += registro;
        }
        if (!getDado("sigame.rota").isEmpty()) {
            int s = p + totalAgenda * registro;
            for (String rota : getDado("sigame.rota").split(",")) {
                m[s++] = (byte) Integer.parseInt(rota.trim());
            }
            texto(m, s, getDado("sigame.numero"), 16);
            texto(m, s + 16, getDado("sigame.gsm").replace(",", ""), 55);
            texto(m, s + 16 + 55, getDado("sigame.sms").replace(",", ""), 55);
        }
        return m;
    }

    /** Characters of a text field; what the field does not fill stays 255. */
    private static int texto(byte[] m, int p, String valor, int tamanho) {
        for (int i = 0; i < valor.length() && i < tamanho; i++) {
            m[p + i] = (byte) valor.charAt(i);
        }
        return p + tamanho;
    }

    private static int palavra(byte[] m, int p, int valor) {
        m[p] = (byte) (valor >> 8);
        m[p + 1] = (byte) valor;
        return p + 2;
    }

    private static int bcd(String digitos) {
        return ((digitos.charAt(0) - '0') << 4) | (digitos.charAt(1) - '0');
    }

    /** A PEG Plus phone slot: DDD in two nibbles, a leading digit (0 for none), 8 digits in nibbles. */
    private static void telefonePeg(byte[] m, int p, String ddd, String numero) {
        Arrays.fill(m, p, p + 6, (byte) 0);
        if (numero.isEmpty()) {
            return;
        }
        m[p] = (byte) bcd(ddd);
        m[p + 1] = (byte) ((numero.length() > 8) ? numero.charAt(0) - '0' : 0);
        String oito = numero.substring(numero.length() - 8);
        for (int i = 0; i < 4; i++) {
            m[p + 2 + i] = (byte) bcd(oito.substring(2 * i, 2 * i + 2));
        }
    }
}
