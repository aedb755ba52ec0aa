/*
 * Writes a debug log line with the activity's simple class name and the event for every lifecycle
 * callback except saving instance state. init() registers a new instance with the application.
 */
package at.elralix.misc.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs the lifecycle of the app's activities.
 */
public class LaolaActivityLifeCycle implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "LaolaActivityLifeCycle";

    /**
     * Each call registers another instance, so calling it twice logs every event twice.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new LaolaActivityLifeCycle());
    }

    private static void log(Activity activity, String event) {
        // Simple names drop the package, so two activities with the same class name in different
        // packages log alike.
        Log.d(TAG, activity.getClass().getSimpleName() + " " + event);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
