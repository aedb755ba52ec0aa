package at.elralix.misc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import at.elralix.connection.LaolaPersistentCookieStore;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;

public class LaolaUtils {

    private static final String TAG = "LaolaUtils";

    /**
     * HTTP connections of the app keep their cookies in a LaolaPersistentCookieStore, so they
     * survive a restart.
     */
    public static void setConnectionSettings(Context context) {
        CookieHandler.setDefault(new CookieManager(new LaolaPersistentCookieStore(context), null));
    }

    /**
     * Asks the server for the document's Last-Modified time (HEAD request). Blocks, so call it off
     * the main thread. -1 when the server gives none or can't be reached.
     */
    public static long getLastModifiedTimestamp(String url, int timeoutMs) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            long lastModified = connection.getLastModified();
            return lastModified > 0 ? lastModified : -1;
        } catch (Exception e) {
            Log.w(TAG, "getLastModifiedTimestamp " + url, e);
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Height of the theme's action bar in px, 0 when the theme has none.
     */
    public static int getActionbarSize(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Height of the system status bar in px, 0 when unknown.
     */
    public static int getStatusbarSize(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Shows a short toast just above the view, at its left edge.
     */
    public static void showToastAboveView(View view, String text) {
        Toast toast = Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        toast.setGravity(Gravity.TOP | Gravity.START, location[0], location[1] - view.getHeight());
        toast.show();
    }
}
