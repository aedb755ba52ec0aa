package at.cyvovio.l1videolibrary;

import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;

/**
 * A remote playback device (such as a Chromecast) that the host app connects; the library plays
 * items on it through this interface.
 */
public interface L1VideoRemotePlayerInterface {

    void setOnRemoteStatusChangedListener(L1VideoRemoteConnectionListener listener);

    boolean isConnected();

    String getDeviceName();

    void load(L1VideoProcessResult item, int position);

    void play();

    void pause();

    void stop();

    void seek(long position);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();
}
