package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the Google IMA SDK (not served; an ad service, not rebuilt): why ads could not be
 * loaded or played.
 */
public class AdError {

    public enum AdErrorType {
        LOAD,
        PLAY
    }

    private final AdErrorType errorType;
    private final String message;

    public AdError(AdErrorType errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public AdErrorType getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }
}
