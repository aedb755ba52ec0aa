/*
 * Marker interface for all observers; its Type values key the separate observer lists that
 * ObserverProvider keeps.
 */
package de.vallerio.observer;

public interface IObserver {
    enum Type {
        BACK_PRESSED,
        TITLE_CLICKED,
        USER
    }
}
