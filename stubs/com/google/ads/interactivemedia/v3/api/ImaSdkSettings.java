package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the Google IMA SDK (not served; an ad service, not rebuilt): SDK settings; the
 * stand-in has none to set.
 */
public class ImaSdkSettings {
}
