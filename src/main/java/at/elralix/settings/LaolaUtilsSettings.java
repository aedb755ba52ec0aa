package at.elralix.settings;

import android.content.Context;
import android.content.SharedPreferences;

import at.elralix.misc.LaolaUtils;

/**
 * Remembers the app version that last ran, so that the first start of a new version is known.
 */
public class LaolaUtilsSettings {

    private static final String PREFS = "LaolaUtilsSettings";
    private static final String KEY_LAST_VERSION_CODE = "last_version_code";

    /**
     * True until saveFirstTimeUsePerAppVersion() ran for the installed version.
     */
    public static boolean checkFirstTimeUsePerAppVersion(Context context) {
        return getPrefs(context).getInt(KEY_LAST_VERSION_CODE, -1) != LaolaUtils.getVersionCode(context);
    }

    public static void saveFirstTimeUsePerAppVersion(Context context) {
        getPrefs(context).edit().putInt(KEY_LAST_VERSION_CODE, LaolaUtils.getVersionCode(context)).apply();
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
