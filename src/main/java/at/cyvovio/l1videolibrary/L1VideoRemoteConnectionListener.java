package at.cyvovio.l1videolibrary;

/**
 * Connection and player state of a remote playback device, as reported by an
 * {@link L1VideoRemotePlayerInterface}.
 */
public interface L1VideoRemoteConnectionListener {

    void onDeviceSelected();

    void onConnected();

    /**
     * @param currentPosition position in ms the remote device had reached
     */
    void onDisconnected(long currentPosition);

    void onConnectionError();

    void onConnectionSuspended();

    void onConnectionRecovered();

    void onRemoteStatusChanged();

    void onRemotePlayerBuffering();

    void onRemotePlayerPlaying();

    void onRemotePlayerPaused();

    void onRemotePlayerIdle();
}
