/*
 * Turns text into Date and back with a SimpleDateFormat built per call, so the shared instance
 * holds no formatter state between threads. createDate reads strictly and returns null for null or
 * unparseable text; formatDateAsString returns null for a null date.
 */
package at.elralix.misc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses and formats dates by pattern. Bad input gives null instead of an exception.
 */
public class LaolaDateParser {

    private static final LaolaDateParser INSTANCE = new LaolaDateParser();

    public static LaolaDateParser getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the value in the device's default time zone.
     */
    public Date createDate(String value, String pattern, Locale locale) {
        return createDate(value, new SimpleDateFormat(pattern, locale));
    }

    public Date createDate(String value, String pattern, TimeZone timeZone) {
        // Locale.US fixes month and day names to English whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(timeZone);
        return createDate(value, format);
    }

    private Date createDate(String value, SimpleDateFormat format) {
        if (value == null) {
            return null;
        }
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // into the next year. Text after a matching prefix is still accepted by parse().
        format.setLenient(false);
        try {
            return format.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public String formatDateAsString(Date date, String pattern, Locale locale) {
        return formatDateAsString(date, pattern, locale, TimeZone.getDefault());
    }

    public String formatDateAsString(Date date, String pattern, Locale locale, TimeZone timeZone) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(timeZone);
        return format.format(date);
    }
}
