package at.cyvovio.l1videolibrary.utils;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class L1VideoUtils {

    /** Position in ms that L1VideoManager saves and restores across a pause of the activity. */
    public static int SavedVideoTime = 0;

    private static final Random random = new Random();

    public static boolean fileExists(Context context, String url) {
        return fileExists(context, url, true);
    }

    /**
     * Asks the server for the file: it exists when the answer is 2xx and, with videoOnly, its
     * content type is a video type.
     */
    public static boolean fileExists(Context context, String url, boolean videoOnly) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            String type = connection.getContentType();
            return code >= 200 && code < 300 && (!videoOnly || (type != null && type.startsWith("video/")));
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * @return the MD5 hash of the UTF-8 bytes as 32 lowercase hex digits
     */
    public static String generateMD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return count random decimal digits
     */
    public static String generateRandomNumbers(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }
}
