package cz.garrimex.loterie.util;

/**
 * Helpers of the ticket decoding.
 */
public class DecodeHelper {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * The bytes as a hex string, two digits a byte.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            chars[i * 2] = HEX[v >>> 4];
            chars[i * 2 + 1] = HEX[v & 0x0F];
        }
        return new String(chars);
    }
}
