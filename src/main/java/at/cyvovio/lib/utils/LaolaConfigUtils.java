/*
 * Loads the local configuration and, if loading fails, restarts the app. The restart schedules a
 * launch intent that carries the current extras through AlarmManager, finishes the task's
 * activities and exits the process, so the relaunch begins in a fresh process.
 */
package at.cyvovio.lib.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import at.cyvovio.lib.settings.LaolaConfigSettings;

import java.io.IOException;

public class LaolaConfigUtils {

    private static final String TAG = "LaolaConfigUtils";

    /**
     * The loaded configuration is discarded; the call is made only so that loading happens, and
     * only an IOException or ClassNotFoundException leads to restartApp.
     */
    public static void checkConfig(Activity activity) {
        try {
            //ensure LaolaConfig will be loaded
            LaolaConfigSettings.getLocalConfig(activity);
        } catch (IOException | ClassNotFoundException exception) {
            exception.printStackTrace();

            //config could not be loaded, restart the app
            restartApp(activity);

        }
    }

    public static void restartApp(Activity activity) {
        Log.i(TAG, "Try to restart the app");

        try {

            PackageManager packageManager = activity.getPackageManager();
            if (packageManager != null) {


                Intent mStartActivity = packageManager.getLaunchIntentForPackage(activity.getPackageName());
                if (mStartActivity != null) {

                    // CLEAR_TASK together with NEW_TASK makes the launcher activity start in a new
                    // task instead of stacking on the existing one.
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    // The current activity's extras are copied so the relaunched activity receives
                    // the same inputs; a missing intent or missing extras are only logged.
                    if (activity.getIntent() != null) {
                        if (activity.getIntent().getExtras() != null) {
                            mStartActivity.putExtras(activity.getIntent().getExtras());
                        } else {
                            Log.i(TAG, "Intent extras is null");
                        }
                    } else {
                        Log.i(TAG, "Intent is null");
                    }

                    //schedule the relaunch shortly after the process exits
                    PendingIntent mPendingIntent = PendingIntent.getActivity(activity, 223344, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    AlarmManager mgr = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

                    // RTC fires 100 ms after the current wall-clock time. FLAG_CANCEL_CURRENT
                    // replaces any earlier pending restart that has the same request code.
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);

                    ActivityCompat.finishAffinity(activity);

                    // Exiting after finishAffinity ends the process, and the alarm then starts the
                    // launch activity anew. An exception up to this point is logged, and the app
                    // keeps running without a restart.
                    Runtime.getRuntime().exit(0);
                } else {
                    Log.e(TAG, "Was not able to restart application, mStartActivity null");
                }
            } else {
                Log.e(TAG, "Was not able to restart application, PM null");
            }


        } catch (Exception ex) {
            Log.e(TAG, "Was not able to restart application");
            ex.printStackTrace();
        }
    }

}
