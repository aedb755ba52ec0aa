package at.elralix.misc;

/**
 * Conversions of text values (config, feeds) that give the default, or null, instead of throwing
 * on a missing or malformed value.
 */
public class LaolaConversion {

    public static Long makeSafeLongConversion(String value) {
        try {
            return Long.valueOf(value.trim());
        } catch (Exception e) {
            return null;
        }
    }

    public static long makeSafeLongConversion(String value, long defaultValue) {
        Long result = makeSafeLongConversion(value);
        return result != null ? result : defaultValue;
    }

    public static int makeSafeIntegerConversion(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float makeSafeFloatConversion(String value, float defaultValue) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Only "true" and "false", in any case, are read; anything else gives the default.
     */
    public static boolean makeSafeBooleanConversion(String value, boolean defaultValue) {
        if (value != null) {
            if (value.trim().equalsIgnoreCase("true")) {
                return true;
            } else if (value.trim().equalsIgnoreCase("false")) {
                return false;
            }
        }
        return defaultValue;
    }
}
