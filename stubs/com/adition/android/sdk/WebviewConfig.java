package com.adition.android.sdk;

/**
 * Stand-in for the Adition ad SDK's web view settings (the SDK is not served).
 */
public class WebviewConfig {

    public boolean hardwareAccelerated;
}
