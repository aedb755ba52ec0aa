package de.vallerio.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import at.cyvovio.lib.config.model.LaolaAppHealthInfo;

import de.vallerio.R;
import de.vallerio.activity.MainActivity;
import de.vallerio.activity.VideoPlayerActivity;
import de.vallerio.config.Config;
import de.vallerio.content.ContentTarget;

/**
 * Launchers for the app's own screens, the external browser and the maintenance/update dialog.
 */
public class ActivityUtils {

    /**
     * startet die Main Activity
     * @param activity aufrufende Activity
     * @param extras extras
     */
    public static void startMain(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        // The transition is set right after startActivity so it applies to this launch only.
        activity.overridePendingTransition(R.anim.activity_anim_in,R.anim.activity_anim_out);
    }

    /**
     * startet den Video Player
     * @param context Context
     * @param target ContentTarget mit Extras
     */
    public static void startVideoPlayer(Context context, ContentTarget target) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        // target must not be null; its extras are passed to the player unchanged.
        intent.putExtras(target.getExtras());
        context.startActivity(intent);
    }

    /**
     * startet den externen Browser
     * @param context Context
     * @param target ContentTarget mit Extras
     */
    public static void startBrowser(Context context, ContentTarget target) {
        if (target != null && target.getExtras() != null) {
            // Does nothing when target or its extras are null. A missing "url" key passes null on.
            startBrowser(context, target.getExtras().getString("url"));
        }
    }

    /**
     * startet den externen Browser
     * @param context Context
     * @param url Url die geöffnet werden soll
     */
    public static void startBrowser(Context context, String url) {
        try {
            // Every failure, such as no app handling ACTION_VIEW, is only logged and the caller is
            // not told.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void startDialog(Context context, String title, String msg) {
        // The short form always shows the store button.
        startDialog(context, title, msg, true);
    }

    /**
     * startet den Dialog bei der Killswitch Maintenance und App Updates
     * @param context Context
     * @param title Title für Dialog
     * @param msg Message für Dialog
     * @param showKillSwitchButton zeigt den Button, der zum Store führt
     */
    public static void startDialog(final Context context, String title, String msg, boolean showKillSwitchButton) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        // Read once when the dialog is built and captured by the click listener below.
        final LaolaAppHealthInfo appUpdate = Config.getAppHealth("app_update");
        alert.setTitle(title);
        alert.setMessage(msg);
        // Back and outside touches cannot dismiss it. With showKillSwitchButton false the dialog
        // has no button at all and stays open.
        alert.setCancelable(false);
        if(showKillSwitchButton) {
            alert.setNeutralButton(R.string.killswitch_dialog_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    String appPackageName = null;
                    try {
                        // The package name is read before the store link so the fallback URL below
                        // has it if no app can open that link.
                        appPackageName = context.getPackageName();
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdate.getAppstore_link())));
                    } catch (ActivityNotFoundException e) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
        }
        try {
            // show() can throw when the context can no longer host a window. That is only logged.
            alert.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
