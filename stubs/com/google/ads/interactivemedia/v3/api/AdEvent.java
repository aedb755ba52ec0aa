package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the Google IMA SDK (not served; an ad service, not rebuilt): a step of ad playback
 * reported to the event listeners.
 */
public class AdEvent {

    public enum AdEventType {
        LOADED,
        STARTED,
        PAUSED,
        RESUMED,
        CLICKED,
        ALL_ADS_COMPLETED
    }

    public interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    private final AdEventType type;

    AdEvent(AdEventType type) {
        this.type = type;
    }

    public AdEventType getType() {
        return type;
    }
}
