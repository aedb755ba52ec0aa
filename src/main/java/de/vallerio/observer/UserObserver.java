/*
 * Callbacks for a change to the user or a failure to update it, with the error message passed as
 * given.
 */
package de.vallerio.observer;

public interface UserObserver extends IObserver {
    void onUserUpdated();

    void onUserError(String message);
}
