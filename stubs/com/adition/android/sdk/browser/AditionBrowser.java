package com.adition.android.sdk.browser;

/**
 * Stand-in for the Adition ad SDK's browser hook (the SDK is not served): opens the page of a
 * clicked ad.
 */
public interface AditionBrowser {

    void openUrl(String url);
}
