/*
 * Deprecated singleton that keeps its view-tracking calls available: init stores an instance and
 * get returns it. addView returns early on a null or empty path and records nothing.
 */
package de.vallerio.analytics;

import de.vallerio.activity.MainActivity;

import java.util.HashMap;

@Deprecated
public class EcondaAnalytics {
    private static EcondaAnalytics instance;
    private static final String CLIENT_KEY = "YOUR_ECONDA_CLIENT_KEY";
    private static final String SITE_ID = "App – Android";

    private EcondaAnalytics(MainActivity activity) {
    }

    public static void init(MainActivity activity) {
        instance = new EcondaAnalytics(activity);
    }

    public static EcondaAnalytics get() {
        return instance;
    }

    public void addView(String path) {
        // The single-argument form forwards with null metadata.
        addView(path, null);
    }

    public void addView(String path, HashMap<String, String> metaData) {
        if (path == null || path.isEmpty())
            return;
    }
}
