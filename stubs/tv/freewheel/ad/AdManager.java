package tv.freewheel.ad;

import android.content.Context;

/**
 * Stand-in for the FreeWheel SDK's ad manager, which is not served (an ad service, not rebuilt):
 * it makes the contexts that request ads; the server and network it is given are not
 * contacted.
 */
public class AdManager {

    public AdManager(Context context) {
    }

    public void setServer(String server) {
    }

    public void setNetwork(int networkId) {
    }

    public AdContext newContext() {
        return new AdContext();
    }
}
