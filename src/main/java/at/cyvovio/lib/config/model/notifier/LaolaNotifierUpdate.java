/*
 * Read-only settings for the notifier's update button, taken from the update object nested in the
 * notifier.
 */
package at.cyvovio.lib.config.model.notifier;

import java.io.Serializable;

/**
 * The store button of the notifier dialog, shown below minVersionCode.
 */
public class LaolaNotifierUpdate implements Serializable {

    private boolean active;
    /**
     * 0 when the JSON lacks the field, because the parser reads it with optInt.
     */
    private int minVersionCode;
    /**
     * storeLink and buttonText are null when absent, because the parser passes null as the
     * optString default.
     */
    private String storeLink;
    private String buttonText;

    public LaolaNotifierUpdate(boolean active, int minVersionCode, String storeLink, String buttonText) {
        this.active = active;
        this.minVersionCode = minVersionCode;
        this.storeLink = storeLink;
        this.buttonText = buttonText;
    }

    public boolean isActive() {
        return active;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public String getStoreLink() {
        return storeLink;
    }

    public String getButtonText() {
        return buttonText;
    }
}
