/*
 * Keeps one observer list per Type in a single shared instance and passes events to them. add and
 * remove choose the list from the sub-interface the observer implements, and an observer that
 * implements none of them is ignored. A back press goes to observers in the order they were added
 * and stops at the first one that returns true. User and title events reach every registered
 * observer of their kind. All public methods synchronize on the instance, so registration and
 * dispatch do not interleave.
 */
package de.vallerio.observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ObserverProvider {
    private static ObserverProvider mInstance;

    private HashMap<IObserver.Type, List<IObserver>> mObserversMap = new HashMap<>();

    private ObserverProvider() {
    }

    public static ObserverProvider getInstance() {
        if (mInstance == null) {
            mInstance = new ObserverProvider();
        }

        return mInstance;
    }

    public synchronized void add(IObserver observer) {
        IObserver.Type type = getType(observer);

        if (type != null) {
            List<IObserver> observers = getObservers(type);
            // There is no duplicate check, so adding the same observer twice makes it notified
            // twice, and one remove then drops only one of the entries.
            observers.add(observer);

            // getObservers hands back a new list that is not yet in the map when the type has no
            // entry, so it must be put back here.
            mObserversMap.put(type, observers);
        }
    }

    public synchronized void remove(IObserver observer) {
        IObserver.Type type = getType(observer);

        if (type != null) {
            List<IObserver> observers = getObservers(type);
            observers.remove(observer);

            // Stores the list even if it was just created, so removing an observer that was never
            // added leaves an empty list under its type.
            mObserversMap.put(type, observers);
        }
    }

    /**
     * Checked in this order, so an object that implements several of these interfaces is filed
     * only under the first match; one implementing both BackPressedObserver and UserObserver gets
     * back presses but never user events.
     */
    private IObserver.Type getType(IObserver observer) {
        return observer instanceof BackPressedObserver ? IObserver.Type.BACK_PRESSED
                : (observer instanceof UserObserver ? IObserver.Type.USER
                    : (observer instanceof TitleClickedObserver ? IObserver.Type.TITLE_CLICKED : null));
    }

    /**
     * Returns the map's own list, so callers change the stored list directly; only for a type with
     * no entry is the list new and unstored.
     */
    private List<IObserver> getObservers(IObserver.Type type) {
        List<IObserver> observers = mObserversMap.get(type);

        if (observers == null) {
            observers = new ArrayList<>();
        }

        return observers;
    }

    public synchronized boolean onBackPressed() {
        // Observers added earlier are asked first; a true result means the press was handled, and
        // false means nobody took it.
        for (IObserver observer : getObservers(IObserver.Type.BACK_PRESSED)) {
            if (observer != null && (observer instanceof BackPressedObserver) && ((BackPressedObserver)observer).onBackPressed()) {
                return true;
            }
        }

        return false;
    }

    public synchronized void onUserUpdated() {
        // A copy: an observer may remove itself while it is told.
        for (IObserver observer : new ArrayList<>(getObservers(IObserver.Type.USER))) {
            if (observer != null && (observer instanceof UserObserver)) {
                ((UserObserver)observer).onUserUpdated();
            }
        }
    }

    public synchronized void onUserError(String message) {
        // A copy: an observer may remove itself while it is told.
        for (IObserver observer : new ArrayList<>(getObservers(IObserver.Type.USER))) {
            if (observer != null && (observer instanceof UserObserver)) {
                ((UserObserver)observer).onUserError(message);
            }
        }
    }

    public synchronized void onTitleClicked() {
        for (IObserver observer : getObservers(IObserver.Type.TITLE_CLICKED)) {
            if (observer != null && (observer instanceof TitleClickedObserver)) {
                ((TitleClickedObserver)observer).onTitleClicked();
            }
        }
    }
}
