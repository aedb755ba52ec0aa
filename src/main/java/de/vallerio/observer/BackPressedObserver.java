/*
 * Lets an observer consume a back press by returning true, which stops the provider from offering
 * it to later observers.
 */
package de.vallerio.observer;

public interface BackPressedObserver extends IObserver {
    boolean onBackPressed();
}
