package at.cyvovio.l1videolibrary.listeners;

import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;

/**
 * Playback state of an {@link at.cyvovio.l1videolibrary.ui.L1VideoManager}, for the hosting
 * activity and further observers.
 */
public interface VideoListener {

    void onStarted(int position, L1VideoProcessResult item);

    void onCompleted(L1VideoProcessResult item);

    void onAllCompleted();

    void onError(L1VideoProcessResult item, Exception ex);

    void onVideoPaused();

    void onVideoResumed();

    void onVideoStopped();

    void onVideoSeeked();

    boolean isFullscreen();

    void toggleFullscreen();
}
