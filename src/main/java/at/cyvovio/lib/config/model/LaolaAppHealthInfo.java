/*
 * Read-only value for one app-health entry, built by LaolaConfigParserHandler from one object of
 * the appHealth group; the version, message and store link are null when that object lacks them.
 */
package at.cyvovio.lib.config.model;

import java.io.Serializable;

/**
 * One entry of the config's appHealth group (end_of_life, device_update, app_update).
 */
public class LaolaAppHealthInfo implements Serializable {

    /**
     * False when the entry has no kill field, because the parser reads it with optBoolean.
     */
    private boolean kill;
    private String version;
    private String message;
    private String appstore_link;

    public LaolaAppHealthInfo(boolean kill, String version, String message, String appstore_link) {
        this.kill = kill;
        this.version = version;
        this.message = message;
        this.appstore_link = appstore_link;
    }

    public boolean isKill() {
        return kill;
    }

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }

    public String getAppstore_link() {
        return appstore_link;
    }
}
