/*
 * Read-only notifier settings parsed from the config's optional notifier object: two flags, a
 * title, a message and an optional update button.
 */
package at.cyvovio.lib.config.model.notifier;

import java.io.Serializable;

/**
 * The message the splash shows before the main screen; a bomb notifier closes the app instead.
 */
public class LaolaNotifier implements Serializable {

    /**
     * Both flags are false when missing from the JSON, because the parser uses optBoolean.
     */
    private boolean active;
    private boolean bomb;
    private String title;
    private String message;
    /**
     * Null when the notifier object has no update object.
     */
    private LaolaNotifierUpdate update;

    public LaolaNotifier(boolean active, boolean bomb, String title, String message, LaolaNotifierUpdate update) {
        this.active = active;
        this.bomb = bomb;
        this.title = title;
        this.message = message;
        this.update = update;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isBomb() {
        return bomb;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public LaolaNotifierUpdate getUpdate() {
        return update;
    }
}
