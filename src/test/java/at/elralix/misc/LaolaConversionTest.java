/*
 * Checks that the safe conversions fall back to their default on bad input and that the date
 * parser reads and writes dates by pattern, locale and time zone.
 */
package at.elralix.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The safe conversions and the date parser, which feeds and extras are read through.
 */
public class LaolaConversionTest {

    @Test
    public void badInputGivesTheDefault() {
        // Surrounding spaces are accepted, a decimal string is not an integer, and null gives the
        // default.
        assertEquals(12, LaolaConversion.makeSafeIntegerConversion(" 12 ", 0));
        assertEquals(7, LaolaConversion.makeSafeIntegerConversion("1.5", 7));
        assertEquals(7, LaolaConversion.makeSafeIntegerConversion(null, 7));
        assertEquals(0.5f, LaolaConversion.makeSafeFloatConversion("x", 0.5f), 0f);
        assertEquals(20240101L, LaolaConversion.makeSafeLongConversion("20240101", 0L));
        // The one-argument long variant returns null instead of a default when the text is not a
        // number.
        assertNull(LaolaConversion.makeSafeLongConversion("2024-01-01"));
        assertTrue(LaolaConversion.makeSafeBooleanConversion("TRUE", false));
        assertFalse(LaolaConversion.makeSafeBooleanConversion("false", true));
        // TRUE in upper case counts as true; with yes the result matches the true default.
        assertTrue(LaolaConversion.makeSafeBooleanConversion("yes", true));
    }

    @Test
    public void datesAreParsedAndFormattedByPatternAndZone() {
        LaolaDateParser parser = LaolaDateParser.getInstance();
        Date date = parser.createDate("20240301120000", "yyyyMMddHHmmss", TimeZone.getTimeZone("UTC"));
        // The string is read as noon UTC, and its milliseconds since the epoch are pinned here.
        assertEquals(1709294400000L, date.getTime());
        // Formatting in the Berlin zone shows 13:00, one hour ahead of UTC at that instant.
        assertEquals("01.03.2024 13:00", parser.formatDateAsString(date, "dd.MM.yyyy HH:mm", Locale.GERMAN, TimeZone.getTimeZone("Europe/Berlin")));
        // A string that does not match the whole pattern, or null, gives null rather than an
        // exception.
        assertNull(parser.createDate("2024-03-01", "yyyy-MM-dd HH:mm:ss", Locale.GERMAN));
        assertNull(parser.createDate(null, "yyyy-MM-dd HH:mm:ss", Locale.GERMAN));
        assertNull(parser.formatDateAsString(null, "d.M.yyyy", Locale.GERMAN));
    }
}
