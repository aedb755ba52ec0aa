package at.cyvovio.l1videolibrary;

/**
 * Tells the host app when playback moved to a Chromecast device and back.
 */
public interface L1ChromecastConnectionListener {

    void onChromecastConnected();

    /**
     * @param currentPosition position in ms the device had reached
     */
    void onChromecastDisconnected(long currentPosition);
}
