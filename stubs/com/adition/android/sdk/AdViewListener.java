package com.adition.android.sdk;

/**
 * Stand-in for the Adition ad SDK's listener (the SDK is not served): what an AditionView
 * reports about its ad.
 */
public interface AdViewListener {

    void onAdLoaded();

    void beforeAdSDKEvent(String eventName);

    void onAdFiredEvent(String eventName, String parameter);

    void onAdSDKEvent(String eventName, String parameter);

    void onAdClicked();

    void onAdSDKError(AditionErrorCode errorCode, String info);
}
