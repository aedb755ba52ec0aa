/*
 * Thin wrappers over android.util.Log for the debug, info and error levels. Each wrapper passes
 * the message through String.valueOf, so a null message is logged as the text "null" rather than
 * passed on as null.
 */
package de.vallerio.utils;

import android.util.Log;

/**
 * The app's log: the tags and messages go to logcat.
 */
public class VfbLog {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable throwable) {
        // Log.e appends the throwable's stack trace to the message.
        Log.e(tag, String.valueOf(message), throwable);
    }
}
