/*
 * Stores cookies as text. encodeCookie Java-serializes a LaolaSerializableCookie and writes each
 * byte as two lowercase hex digits. decodeCookie reverses this and returns the restored
 * HttpCookie, whose max age the wrapper's readObject has already recomputed. Both return null
 * instead of throwing.
 */
package at.elralix.connection;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpCookie;

/**
 * Turns cookies into text for the preferences (hex of their Java serialization) and back.
 */
public class LaolaCookieConversion {

    private static final String TAG = "LaolaCookieConversion";

    /**
     * Null when the cookie can't be written.
     */
    public static String encodeCookie(LaolaSerializableCookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(cookie);
        } catch (IOException e) {
            Log.d(TAG, "IOException in encodeCookie", e);
            return null;
        }
        StringBuilder hex = new StringBuilder(bytes.size() * 2);
        for (byte b : bytes.toByteArray()) {
            // Masking with 0xff turns negative bytes into 0 to 255, so byte -1 becomes "ff" rather
            // than a sign-extended value.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * Null when the text isn't an encoded cookie.
     */
    public static HttpCookie decodeCookie(String cookieString) {
        try {
            // An odd trailing character is ignored. Non-hex digits, a null string or a stream of
            // another class all end in the catch below.
            byte[] bytes = new byte[cookieString.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                // parseInt gives 0 to 255, and the byte cast maps "ff" back to -1.
                bytes[i] = (byte) Integer.parseInt(cookieString.substring(i * 2, i * 2 + 2), 16);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
                return ((LaolaSerializableCookie) in.readObject()).getCookie();
            }
        } catch (Exception e) {
            Log.d(TAG, "Cookie can't be decoded", e);
            return null;
        }
    }
}
