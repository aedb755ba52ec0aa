package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google IMA SDK (not served; an ad service, not rebuilt): plays one loaded ad in
 * the app's player. init loads it and reports LOADED, start plays it and reports STARTED; when the
 * player reports the ad ended, all ads are completed, and a player error becomes an ad error.
 */
public class AdsManager implements VideoAdPlayer.VideoAdPlayerCallback {

    private final VideoAdPlayer player;
    private final AdMediaInfo adMediaInfo;
    private final List<AdEvent.AdEventListener> eventListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();

    AdsManager(VideoAdPlayer player, AdMediaInfo adMediaInfo) {
        this.player = player;
        this.adMediaInfo = adMediaInfo;
    }

    public void addAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.add(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void init() {
        player.addCallback(this);
        player.loadAd(adMediaInfo, new AdPodInfo());
        fire(AdEvent.AdEventType.LOADED);
    }

    public void start() {
        player.playAd(adMediaInfo);
        fire(AdEvent.AdEventType.STARTED);
    }

    public void destroy() {
        player.removeCallback(this);
        player.release();
    }

    @Override
    public void onEnded(AdMediaInfo info) {
        fire(AdEvent.AdEventType.ALL_ADS_COMPLETED);
    }

    @Override
    public void onError(AdMediaInfo info) {
        AdErrorEvent event = new AdErrorEvent(new AdError(AdError.AdErrorType.PLAY, "ad playback failed: " + adMediaInfo.getUrl()));
        for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
            listener.onAdError(event);
        }
    }

    private void fire(AdEvent.AdEventType type) {
        AdEvent event = new AdEvent(type);
        for (AdEvent.AdEventListener listener : new ArrayList<>(eventListeners)) {
            listener.onAdEvent(event);
        }
    }
}
