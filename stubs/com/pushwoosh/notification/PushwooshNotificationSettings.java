package com.pushwoosh.notification;

/**
 * Stand-in for the Pushwoosh SDK's notification settings: whether each push gets a notification
 * of its own (multi mode) or replaces the last one.
 */
public class PushwooshNotificationSettings {

    private static boolean sMultiNotificationMode;

    public static void setMultiNotificationMode(boolean on) {
        sMultiNotificationMode = on;
    }

    public static boolean isMultiNotificationMode() {
        return sMultiNotificationMode;
    }
}
