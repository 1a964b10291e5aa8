/*
 * General helpers for a Swing desktop program: centring windows, loading images and icons, yes/no
 * and OK dialogs, filtering and validating text, date and time arithmetic on strings,
 * system-property lookups, and packing ints into bytes. An instance only holds format patterns,
 * regex classes and dialog labels that no method changes, so instances can be shared. Date strings
 * move between formats: LimpaStrData turns "dd/MM/yyyy" into "yyyyMMdd", the form that
 * dataAdiciona and dataDiferenca read, while dataAdiciona and DataAtual write "ddMMyyyy". Time
 * strings are expected as "HH:mm" or "HH:mm:ss", the form verificaHora checks and horaDiferenca
 * subtracts.
 */
package br.com.sytevex.softcell.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class clsUtil
{
    /**
     * SimpleDateFormat patterns with no separators, used by DataAtual, getDataFormatada and
     * dataAdiciona (date) and HoraAtual (time), for example "143005" for five past half past two
     * in the afternoon with 5 seconds.
     */
    private String data = "ddMMyyyy";
    private String hora = "HHmmss";
    /**
     * Negated character classes: replaceAll with them deletes every character that is not an ASCII
     * digit, or not an ASCII letter.
     */
    private String patternNumero = "[^0-9]";
    private String patternTexto = "[^A-Za-z]";
    
    /**
     * Dialog button labels; the index of the chosen label is what the dialog methods return.
     */
    private Object[] options = {"Sim","Não"};
    private Object[] options1 = {"OK"};
    
    /**
     * Uses the frame's current size, so it must be sized (setSize or pack) first; at size zero its
     * top-left corner lands at the screen centre.
     */
    public void Centralizar(JFrame pTela){
        Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
        pTela.setLocation((tela.width - pTela.getSize().width) / 2, (tela.height - pTela.getSize().height) / 2);
    }
    
    public boolean ExistFile(String srFile)
    {
        File f1 = new File(srFile);
                
        return f1.exists();
    }
    
    /**
     * getResource resolves a relative path against this class's package and a path starting with
     * "/" from the classpath root; a missing resource or any exception gives null, so callers must
     * check.
     */
    public Image setImage(String path, String description) {
        try {
            URL imageURL = this.getClass().getResource(path);
            if (imageURL == null) {
                return null;
            } else {
                return (new ImageIcon(imageURL, description)).getImage();
            }
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Same lookup and null behaviour as setImage, but returns the ImageIcon itself with no
     * description.
     */
    public Icon setIcon(String path) {
        try {
            URL imageURL = this.getClass().getResource(path);
            if (imageURL == null) {
                return null;
            } else {
                return new ImageIcon(this.getClass().getResource(path));
            }
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Returns 0 for "Sim", 1 for "Não" and JOptionPane.CLOSED_OPTION (-1) when the dialog is
     * closed without a choice.
     */
    public int getRetornoConfirmacao(Component comp, String mensagem, String titulo){         
        int selecionado = JOptionPane.showOptionDialog(comp, mensagem, titulo,
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        return selecionado; 
    }    
        
    /**
     * With the single "OK" label the result is 0 when clicked or -1 when the dialog is closed.
     */
    public int getRetornoInformacao(Component comp, String mensagem, String titulo){         
        int selecionado = JOptionPane.showOptionDialog(comp, mensagem, titulo,
                JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options1, options1[0]);
        return selecionado; 
    }
    
    public int getInformacaoErro(Component comp, String mensagem, String titulo){         
        int selecionado = JOptionPane.showOptionDialog(comp, mensagem, titulo,
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options1, options1[0]);
        return selecionado; 
    }
    
    /**
     * Keeps only the digits in order, e.g. "12.345-6" becomes "123456"; input with no digits gives
     * "".
     */
    public String getNumero(String strNumero){
        String saida = strNumero.replaceAll(patternNumero, "");        
        return saida;
    }
    
    /**
     * Only unaccented A-Z and a-z survive, so accented letters are deleted too: "São" becomes
     * "So".
     */
    public String getTexto(String str){
        String saida = str.replaceAll(patternTexto, "");    
        return saida;
    }
    /**
     * Accepts what Long.parseLong accepts: an optional sign and digits within long range; "",
     * spaces, decimals and "-" alone give false.
     */
    public boolean isNumeric(String valor){
        try {
            Long.parseLong(valor);
            return true;
        }
        catch (Exception e){
            return false;
        }
    }
    
    public void CentralizarDialog(JDialog pTela)
    {
        Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
        pTela.setLocation((tela.width - pTela.getSize().width) / 2, (tela.height - pTela.getSize().height) / 2);
    }
    
    /**
     * Seconds are multiplied into an int of milliseconds, so values above 2147483 overflow.
     */
    public void delay_s(int pTempo){
        delay_ms(pTempo * 1000);
    }
    
    /**
     * Any exception, including an interruption or the IllegalArgumentException from a negative
     * time, is swallowed, so the wait may end early or not happen with no sign to the caller.
     */
    public void delay_ms(int pTempo)
    {        
        try {
            Thread.sleep(pTempo);
        }
        catch (Exception ex) {}
    }
    
    /**
     * Expects "dd/MM/yyyy HH:mm[:ss]" split at a single space; returns "D" for a bad date, "H" for
     * a bad time and "" when both pass. A valid date with no space makes index 1 throw.
     */
    public String verificaDataHora(String DataHora){
        String[] DataeHora = DataHora.split(" ");
        if (verificaData(DataeHora[0]) == false){
            return "D";            
        }
        if (verificaHora(DataeHora[1])==false){
            return "H";            
        }                                
        return "";
    }
    
    public static boolean verificaHora(String hora)
    {
        return verificaHora(hora, false);
    }

    /**
     * The separator is assumed at index 2 and 5: hours come from characters 0-1, minutes from 3-4,
     * seconds from 6-7. A 4-character string fails because substring(3,5) throws and is caught;
     * lengths 6 and 7 return true after the minutes. ignorarValor skips only the range checks, the
     * fields must still parse.
     */
    public static boolean verificaHora(String hora, boolean ignorarValor)
    {
        if ((hora.length() < 4) || (hora.length() > 8))
        {
            return false;
        }
        try
        {
            int lhora = Integer.valueOf(hora.substring(0, 2)).intValue();
            if ((lhora > 23) && (!ignorarValor))
            {
                return false;
            }
            int minuto = Integer.valueOf(hora.substring(3, 5)).intValue();
            if ((minuto > 59) && (!ignorarValor))
            {
                return false;
            }
            if (hora.length() != 8)
            {
                return true;
            }
            int segundo = Integer.valueOf(hora.substring(6, 8)).intValue();
            if ((segundo > 59) && (!ignorarValor))
            {
                return false;
            }
            return true;
        }
        catch (Exception e) {}
        return false;
    }
    
    public String HoraAtual(){       
        Date agora = new Date();
        SimpleDateFormat formata = new SimpleDateFormat(hora);                
        return formata.format(agora); 
    }
    
    /**
     * Full date and time with separators, the same pattern as the static getDataFormat.
     */
    public String getAgora(){       
        Date agora = new Date();
        SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");                
        return formata.format(agora); 
    }
    
    public String DataAtual(){
        //Instanciando a data atual
        Date agora = new Date();

        //Variável data para armazenar o formato da data
        SimpleDateFormat formata = new SimpleDateFormat(data);

        //Retornando a data atual formatada
        return formata.format(agora);
    }  
    
    public String getDataFormatada(Date valor){
        //Variável data para armazenar o formato da data
        SimpleDateFormat formata = new SimpleDateFormat(data);

        //Retornando a data informada formatada
        return formata.format(valor);
    }
    
    /**
     * Reads pdata as "yyyyMMdd" but returns "ddMMyyyy", so the result cannot be passed back in
     * directly. GregorianCalendar carries overflow, so adding 1 to the last day of a month gives
     * day 1 of the next month, and negative values go back.
     */
    public String dataAdiciona(String pdata,int adicionar){
        
        int dia = Integer.parseInt(pdata.substring(6,8));
        int mes = Integer.parseInt(pdata.substring(4,6));
        int ano = Integer.parseInt(pdata.substring(0,4));
        
        // O mês do Calendar começa em zero
        Calendar date = new GregorianCalendar(ano,mes - 1,dia);
        
                
        date.add(Calendar.DATE, adicionar);
        
        //Variável data para armazenar o formato da data
        SimpleDateFormat formata = new SimpleDateFormat(data);

        //Retornando a data calculada formatada
        return formata.format(date.getTime());
    }
    
    /**
     * Returns the number of seconds that phora is after phora2, with missing seconds taken as 0.
     * Example "10:30" and "09:15:20": (10-9)*60 = 60, +15 = 75, *60 = 4500, +(0-20) = 4480. There
     * is no wrap at midnight, so "00:10" minus "23:50" is -85200.
     */
    public int horaDiferenca(String phora,String phora2){
          int dif = 0;
                  
          int hora = Integer.parseInt(phora.substring(0,2));
          int minuto = Integer.parseInt(phora.substring(3,5));
          int segundo = 0;
          if (phora.length() == 8){
            segundo = Integer.parseInt(phora.substring(6,8));
          }
        
          int hora2 = Integer.parseInt(phora2.substring(0,2));
          int minuto2 = Integer.parseInt(phora2.substring(3,5));
          int segundo2 = 0;
          if (phora2.length() == 8){
            segundo2 = Integer.parseInt(phora2.substring(6,8));
          }

          dif = (hora - hora2) * 60;
          dif = dif + (minuto - minuto2);
          dif = dif * 60;
          
          dif = dif + (segundo - segundo2);
          
          return dif;
    }
        
    /**
     * Turns "dd/MM/yyyy" into "yyyyMMdd" after removing the slashes; inputs shorter than 8
     * characters without slashes throw.
     */
    public String LimpaStrData(String pdata){
        
        String saida = "";
        
        pdata = pdata.replace("/","");
                
        saida = pdata.substring(4,8) +
                pdata.substring(2,4) +
                pdata.substring(0,2) ;
        
        return saida;
        
    }
    
    /**
     * Both arguments are "yyyyMMdd"; the result is the number of days from pdata to pdata2,
     * negative when pdata2 is earlier.
     */
    public int dataDiferenca(String pdata,String pdata2){
        
        int dia = Integer.parseInt(pdata.substring(6,8));
        int mes = Integer.parseInt(pdata.substring(4,6));
        int ano = Integer.parseInt(pdata.substring(0,4));
        
        Date dataLow = new Date(ano - 1900,mes - 1,dia);
        
        dia = Integer.parseInt(pdata2.substring(6,8));
        mes = Integer.parseInt(pdata2.substring(4,6));
        ano = Integer.parseInt(pdata2.substring(0,4));
        
        Date dataHigh = new Date(ano - 1900,mes - 1,dia);
        
        GregorianCalendar startTime = new GregorianCalendar();
        GregorianCalendar endTime = new GregorianCalendar();
         
        GregorianCalendar curTime = new GregorianCalendar();
        GregorianCalendar baseTime = new GregorianCalendar();
                
        startTime.setTime(dataLow);
        endTime.setTime(dataHigh);
         
        // The month loop always walks from the earlier date, so the sign is put back afterwards;
        // equal dates take the else branch but give 0.
        int dif_multiplier = 1;
         
        // Verifica a ordem de inicio das datas
        if (dataLow.compareTo(dataHigh) < 0) {
            baseTime.setTime(dataHigh);
            curTime.setTime(dataLow);
            dif_multiplier = 1;
        } else {
            baseTime.setTime(dataLow);
            curTime.setTime(dataHigh);
            dif_multiplier = -1;
        }
         
        int result_years  = 0;
        int result_months = 0;
        int result_days   = 0;
         
        // Para cada mês e ano, vai de mês em mês somando o número de dias
        // até chegar no mês/ano da data final
        while(curTime.get(GregorianCalendar.YEAR) < baseTime.get(GregorianCalendar.YEAR) ||
              curTime.get(GregorianCalendar.MONTH) < baseTime.get(GregorianCalendar.MONTH)) {
             
            int max_day = curTime.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
            result_months += max_day;
            curTime.add(GregorianCalendar.MONTH, 1);
             
        }
         
        // Marca que é um número negativo (data já passou)
        result_months *= dif_multiplier;
         
        // Calcula a diferença de dias
        result_days += endTime.get(GregorianCalendar.DAY_OF_MONTH) - startTime.get(GregorianCalendar.DAY_OF_MONTH);
                 
        return (result_years + result_months + result_days);
        
    }        
    
    /**
     * Today shifted by the given days (negative goes back), in "ddMMyyyy".
     */
    public String DataAtual(int adicionar){
        //Instanciando a data atual
        Calendar date = GregorianCalendar.getInstance();
        
        date.add(Calendar.DATE, adicionar);

        //Variável data para armazenar o formato da data
        SimpleDateFormat formata = new SimpleDateFormat(data);

        //Retornando a data atual formatada
        return formata.format(date.getTime());
    }              
    
    /**
     * Non-lenient parsing rejects impossible dates such as day 31 of a 30-day month. parse(String)
     * does not need to use the whole text, so a valid date followed by other characters still
     * returns true.
     */
    public static boolean verificaData(String texto)
    {
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try
        {
            df.parse(texto);
            return true;
        }
        catch (ParseException ex) {}
        return false;
    }
    
    public static String getDataFormat(Date valor){
        //Variável data para armazenar o formato da data
        SimpleDateFormat formata = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        //Retornando a data informada formatada
        return formata.format(valor);
    }        
    
    /**
     * Each call gives a new renderer that sets centre alignment on every setValue, before the
     * value is shown.
     */
    public DefaultTableCellRenderer setAlinharCentro(){
        DefaultTableCellRenderer centro = new DefaultTableCellRenderer()
        { 
         @Override
         public void setValue(Object value) { 
          setHorizontalAlignment(SwingConstants.CENTER);
          super.setValue(value); 
          } 
        }; 
        return centro;       
    }
    
    /**
     * Linear search over system property names; returns "" rather than null when the property is
     * absent.
     */
    public String getMicroProperties(String strProperty)
    {
        String strValue = "";        
        Properties props = System.getProperties();
        Enumeration enums = props.propertyNames();
        while (enums.hasMoreElements())
        {
            String strName = (String)enums.nextElement();
            String strValuePro =(String)props.get(strName);
            if (strName.equals(strProperty))
            {
                strValue = strValuePro;
                break;
            }
        }
        return strValue;
    }
    
    public void setMicroProperty(String strProperty,String strValue)
    {
        System.setProperty(strProperty,strValue);
    }
    
    /**
     * A match at index 0 is not counted because of "> 0"; "linux" still matches since "nux" starts
     * at index 2.
     */
    public boolean isLinux()
    {
        String so = System.getProperty("os.name").toLowerCase();
        return so.indexOf("nix") > 0 || so.indexOf("nux") > 0;
    }
    
    public String getSO(){
        return System.getProperty("os.name");
    }   
    
    /**
     * Cuts the class path at 8 characters from the start of the match, the length of "SoftCall",
     * whatever strSistema is; a match with fewer than 8 characters left after it makes substring
     * throw. Only an os.name of exactly "Linux" gets the "//home/" prefix. When a ";" follows
     * index 0, only the text after the first ";" is kept: "lib\\a.jar;C:\\SoftCall\\x.jar" becomes
     * "C:\\SoftCall". No match returns "/".
     */
    public String getPath(String strSistema)
    {
        int pos = 0;
        String path;
        String so = getSO();
        if (so.equals("Linux")) {
            path = "//home/" + System.getProperty("java.class.path");            
        } else {
            path = System.getProperty("java.class.path");            
        }                
        
        if (strSistema.trim().length() > 0) {
           pos = path.indexOf(strSistema);
        } else {
           pos = path.indexOf("SoftCall");
        }
           
        if (pos < 0) {
            return "/";
        }
        
        pos += 7;
        path = path.substring(0, pos + 1);
        pos = path.indexOf(";");
        if (pos > 0) {
            path = path.substring(pos + 1);
        }
        return path;    
    }   
    
    /**
     * Casts to char, so only the low 16 bits count: 65 gives "A".
     */
    public static String decimal2string(int valor)
    {
        String strRetorno = "" + (char)valor;

        return strRetorno;
    }
    
    /**
     * Truncates the field to its first max characters; a negative max makes substring throw.
     */
    public void setLenTextField(JTextField jtf,int max){
        
        if (jtf.getText().length() > max){

            jtf.setText(jtf.getText().substring(0, max));            

        }
    }
    
    /**
     * Removes only the last character, so a single typed invalid character is undone but pasted
     * text with several is shortened by one per call.
     */
    public void setNumberTextField(JTextField jtf){
        if (!jtf.getText().isEmpty() && isNumeric(jtf.getText()) == false){
            jtf.setText(jtf.getText().substring(0,jtf.getText().length()-1) );
        }
    }
    
    /**
     * Example 0x01020304: big-endian gives {1, 2, 3, 4} with the most significant byte first,
     * otherwise {4, 3, 2, 1}.
     */
    public static byte[] intToFourBytes(int i, boolean bigEndian)
    {
      if (bigEndian) {
        byte[] data = new byte[4];
        data[3] = ((byte)(i & 0xFF));
        data[2] = ((byte)(i >> 8 & 0xFF));
        data[1] = ((byte)(i >> 16 & 0xFF));
        data[0] = ((byte)(i >> 24 & 0xFF));
        return data;
      }
      byte[] data = new byte[4];
      data[0] = ((byte)(i & 0xFF));
      data[1] = ((byte)(i >> 8 & 0xFF));
      data[2] = ((byte)(i >> 16 & 0xFF));
      data[3] = ((byte)(i >> 24 & 0xFF));
      return data;
    }
    
    /**
     * Same result as intToFourBytes(value, true); >>> versus >> makes no difference once each
     * value is cast to byte.
     */
    public static final byte[] intToByteArray(int value) {
        return new byte[] {
                (byte)(value >>> 24),
                (byte)(value >>> 16),
                (byte)(value >>> 8),
                (byte)value};
    }      
  
}
