package com.akamai.android.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Akamai media analytics SDK's plugin, which is not served (an analytics service,
 * not rebuilt). It keeps the session's data and logs the events it is handed instead of sending
 * beacons.
 */
public class AnalyticsPlugin {

    private static final String TAG = "AkamaiStandIn";

    private static String viewerDiagnosticsId;

    private final Map<String, String> data = new HashMap<>();

    public AnalyticsPlugin(Context context, String beaconId) {
    }

    public static void setViewerDiagnosticsId(String id) {
        viewerDiagnosticsId = id;
    }

    public void handleSessionInit(PluginCallBacks callbacks, boolean isSessionInitWithoutStreamStart) {
        event("session:" + viewerDiagnosticsId);
    }

    public void setData(String name, String value) {
        data.put(name, value);
    }

    public void handlePlay() {
        event("play:" + data.get("streamtitle"));
    }

    public void handlePause() {
        event("pause");
    }

    public void handleResume(boolean isResumeFromPause) {
        event("resume");
    }

    public void handleFullScreen(boolean isFullScreen) {
        event("fullscreen");
    }

    public void handleError(String error) {
        event("error:" + error);
    }

    public void handlePlayEnd(String reason) {
        event("end:" + reason);
    }

    private void event(String event) {
        Log.i(TAG, event);
    }
}
