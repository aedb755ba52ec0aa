package at.elralix.encoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class L1Crypt {

    /**
     * hashes given input string with SHA-1
     * @param input string to hash
     * @return hashed string
     */
    public static String sha1(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // getBytes uses the platform default charset, so for non-ASCII input the hash depends
            // on it.
            md.update(input.getBytes());
            return convertToHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Null is returned only when SHA-1 is unavailable.
        return null;
    }

    /**
     * converts a byte array to an uppercase hex string
     * @param data input data
     * @return string in hex format
     */
    private static String convertToHex(byte[] data) {
        // Each byte becomes two uppercase hex characters, so a 20-byte SHA-1 digest gives 40
        // characters.
        char[] hexDigit = "0123456789ABCDEF".toCharArray();
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF makes the byte unsigned, for example -1 becomes 255, which becomes
            // "FF".
            int v = data[i] & 0xFF;
            out[i * 2] = hexDigit[v >>> 4];
            out[i * 2 + 1] = hexDigit[v & 0x0F];
        }
        return new String(out);
    }
}
