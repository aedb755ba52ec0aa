package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the Google IMA SDK (not served; an ad service, not rebuilt): the position of an ad
 * within its pod.
 */
public class AdPodInfo {
}
