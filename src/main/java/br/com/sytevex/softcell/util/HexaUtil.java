/*
 * Converts between bytes and text made of hexadecimal digits. toHexa, toHexaString and dumpBytes
 * render each byte as two uppercase digits. toByteArray parses digit pairs through toByte, except
 * three pairs that map to fixed codes. toHexString sends the bytes through a hex string into
 * BigInteger and back.
 */
package br.com.sytevex.softcell.util;

import java.math.BigInteger;

public final class HexaUtil {

    private HexaUtil() {
    }
    private static final char[] HEXAS = "0123456789ABCDEF".toCharArray();

    public static final String toHexa(byte bits) {
        int lo = (bits & 0xf);
        // The mask is needed because the byte is widened with its sign: for -1, bits >>> 4 is
        // 0x0FFFFFFF, and & 0xf leaves 15, giving "FF".
        int hi = ((bits >>> 4) & 0xf);
        return String.valueOf(HEXAS[hi]) + String.valueOf(HEXAS[lo]);
    }

    public static final String toHexaString(byte[] bytes) {

        StringBuffer buffer = new StringBuffer();
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            buffer.append(toHexa(bytes[i]));
        }
        return buffer.toString();
    }

    

    public static final byte toByte(String hexa) {

        // Subtracts the code of '0' from the pair's value: "35" is 53, giving 5. "30" gives 0,
        // which is returned as 10.
        if((Short.parseShort(hexa.toUpperCase(),16)-'0')==0){
            return 10;
        }
        else {
            return (byte) ((byte) Short.parseShort(hexa.toUpperCase(),16) - '0');
        }
    }

   

    public static final byte[] toByteArray(String hexaString) 
    {
        char[] chars = hexaString.toCharArray();
        int length = chars.length;
        byte[] byteArray = new byte[length / 2];
        String hexa = null;

        int i = 0;
        int j = 0;
        // Each step consumes two characters, so an odd-length string throws on chars[i+1] at its
        // last character.
        while (i < length) {
            hexa = new String(new char[] { chars[i], chars[i+1] });
            if(hexa.equals("2A")){
                byteArray[j] = 11;
            }
            else if(hexa.equals("23")){
                byteArray[j] = 12;
            }
            else if(hexa.equals("41")){
                byteArray[j] = 13;
            }
            else{
                byteArray[j] = toByte(hexa);
            }
            i += 2;
            j++;
        }

        return byteArray;
    }

    public static final byte[] toHexString(byte[] bytes)
    {
      
      StringBuffer retString = new StringBuffer();
      for (int i = 0; i < bytes.length; ++i)
      {
         // Adding 0x100 forces three hex digits, so substring(1) keeps two with any leading zero:
         // 0x0A gives "10a", then "0a".
         retString.append(Integer.toHexString(0x100 + (bytes[i] & 0xff)).substring(1));
      }
      // BigInteger yields the shortest two's-complement form. Leading zero bytes are dropped
      // ({0x00, 0x01} becomes {0x01}), and a 0x00 is prepended when the top bit is set ({0x80}
      // becomes {0x00, 0x80}). An empty input throws NumberFormatException.
      byte [ ] bts = new BigInteger ( retString.toString(), 16 ).toByteArray ();
      
      return bts;
    }

    private final static byte[] HEX_CHAR = new byte[] {
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
    'A', 'B', 'C', 'D', 'E', 'F'
  };

    public final static String dumpBytes(byte[] buffer) {
    // Unlike toHexaString, a null array gives an empty string instead of an exception.
    if (buffer == null) {
      return "";
    }

    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < buffer.length; i++) {
      sb.append((char) HEX_CHAR[(buffer[i] & 0xf0) >> 4]).
          append((char) HEX_CHAR[buffer[i] & 0xf]);
    }

    return sb.toString();
  }
}
