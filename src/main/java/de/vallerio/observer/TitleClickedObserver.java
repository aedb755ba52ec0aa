/*
 * Callback for a click on the title, dispatched to every registered TitleClickedObserver.
 */
package de.vallerio.observer;

public interface TitleClickedObserver extends IObserver {
    void onTitleClicked();
}
