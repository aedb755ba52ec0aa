/*
 * Counts started activities to tell listeners when the app's visibility changes. onActivityStarted
 * fires onBecameForeground when the count leaves 0, and onActivityStopped fires onBecameBackground
 * when it returns to 0. init() creates and registers the single instance, and get() returns null
 * until then.
 */
package at.elralix.misc.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app comes to the foreground (its first activity starts) and when
 * it goes to the background (its last started activity stops). init() must run before get().
 */
public class LaolaForeground implements Application.ActivityLifecycleCallbacks {

    public interface LaolaAppVisibilityListener {

        void onBecameForeground();

        void onBecameBackground();
    }

    private static LaolaForeground sInstance;

    /**
     * Copy-on-write lets a listener be added while callbacks are being delivered without
     * disturbing the loop.
     */
    private final List<LaolaAppVisibilityListener> mListeners = new CopyOnWriteArrayList<>();
    private int mStartedActivities = 0;

    /**
     * Called once per process, from the application's onCreate.
     */
    public static LaolaForeground init(Application application) {
        sInstance = new LaolaForeground();
        application.registerActivityLifecycleCallbacks(sInstance);
        return sInstance;
    }

    public static LaolaForeground get() {
        return sInstance;
    }

    public void addListener(LaolaAppVisibilityListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count, so only the start from 0 to 1 notifies. When one
        // activity opens another, the new one starts before the old one stops, so the count goes
        // 1, 2, 1 and nothing fires.
        if (mStartedActivities++ == 0) {
            for (LaolaAppVisibilityListener listener : mListeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when a stop arrives for an activity
        // started before registration.
        if (mStartedActivities > 0 && --mStartedActivities == 0) {
            for (LaolaAppVisibilityListener listener : mListeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
