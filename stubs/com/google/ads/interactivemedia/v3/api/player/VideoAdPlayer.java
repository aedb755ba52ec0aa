package com.google.ads.interactivemedia.v3.api.player;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;

/**
 * Stand-in for the Google IMA SDK (not served; an ad service, not rebuilt): the app's player that
 * the SDK plays ads in. The player reports what happens to the callbacks added to it.
 */
public interface VideoAdPlayer {

    interface VideoAdPlayerCallback {
        default void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate videoProgressUpdate) {
        }

        default void onBuffering(AdMediaInfo adMediaInfo) {
        }

        default void onContentComplete() {
        }

        default void onEnded(AdMediaInfo adMediaInfo) {
        }

        default void onError(AdMediaInfo adMediaInfo) {
        }

        default void onLoaded(AdMediaInfo adMediaInfo) {
        }

        default void onPause(AdMediaInfo adMediaInfo) {
        }

        default void onPlay(AdMediaInfo adMediaInfo) {
        }

        default void onResume(AdMediaInfo adMediaInfo) {
        }

        default void onVolumeChanged(AdMediaInfo adMediaInfo, int percent) {
        }
    }

    void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo);

    void playAd(AdMediaInfo adMediaInfo);

    void pauseAd(AdMediaInfo adMediaInfo);

    void resumeAd(AdMediaInfo adMediaInfo);

    void stopAd(AdMediaInfo adMediaInfo);

    void release();

    void addCallback(VideoAdPlayerCallback callback);

    void removeCallback(VideoAdPlayerCallback callback);

    VideoProgressUpdate getAdProgress();

    int getVolume();
}
