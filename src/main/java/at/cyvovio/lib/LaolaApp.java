/*
 * Application base that sets up foreground and activity-lifecycle tracking at start. On the first
 * launch of each app version it wipes stored files and sets a flag that forces a fresh
 * configuration load. It lazily creates and caches the configuration manager and its parsing
 * preprocessor. It also records the clock offset to a server and uses it to give server-aligned
 * timestamps.
 */
package at.cyvovio.lib;

import android.app.Application;
import android.os.StrictMode;
import android.util.Log;

import at.cyvovio.lib.config.utils.LaolaConfigurationManagerPreprocessor;
import at.cyvovio.lib.parsing.dataprocessing.configuration.LaolaConfigurationManager;
import at.cyvovio.lib.settings.LaolaConfigSettings;
import at.elralix.misc.LaolaConversion;
import at.elralix.misc.LaolaDateParser;
import at.elralix.misc.LaolaUtils;
import at.elralix.misc.lifecycle.LaolaActivityLifeCycle;
import at.elralix.misc.lifecycle.LaolaForeground;
import at.elralix.settings.LaolaUtilsSettings;

import java.io.File;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class LaolaApp extends Application implements LaolaForeground.LaolaAppVisibilityListener {

    private LaolaConfigurationManager configManager = null;
    private LaolaConfigurationManagerPreprocessor parsingPreprocessor = null;

    /**
     * True only in a process whose onCreate saw the first launch of the installed app version;
     * nothing here resets it.
     */
    private boolean forceParsing = false;
    /**
     * Server time minus device time in milliseconds; stays null until a server timestamp has been
     * parsed.
     */
    private Long timestampOffset = null;
    private Long timeStampFromServer = null;

    @Override
    public void onCreate() {
        super.onCreate();

        LaolaForeground.init(this);
        LaolaActivityLifeCycle.init(this);
        LaolaForeground.get().addListener(this);

        if (isStrictModeEnabled()) {

            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectAll().penaltyLog().penaltyDeath().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().penaltyDeath().build());
        }

        // The wipe and the reset of the stored last-modified value happen before the version is
        // saved as seen.
        if (LaolaUtilsSettings.checkFirstTimeUsePerAppVersion(getApplicationContext())) {
            forceParsing = true;
            clearAppExceptNotifications();
            LaolaUtilsSettings.saveFirstTimeUsePerAppVersion(this);
        }

        LaolaUtils.setConnectionSettings(getApplicationContext());
    }

    protected boolean isStrictModeEnabled() {
        return false;
    }

    /**
     * Dropping both cached objects makes the next getter call build fresh instances.
     */
    public void clearSystemData() {
        configManager = null;
        parsingPreprocessor = null;
    }

    /**
     * Needs an offset from setServerTimestampAndOffset first, because the Long offset is unboxed
     * in this addition; the shifted time is formatted as a UTC yyyyMMddHHmmss string and converted
     * to a number.
     */
    public Long getServerTimestamp() {
        return LaolaConversion.makeSafeLongConversion(LaolaDateParser.getInstance().formatDateAsString(new Date(System.currentTimeMillis() + this.timestampOffset), "yyyyMMddHHmmss", Locale.UK, TimeZone.getTimeZone("UTC")));
    }

    /**
     * The raw value is kept even if it cannot be parsed; only a parseable date updates the offset.
     * Example: a server time 5000 ms ahead of the device clock gives an offset of 5000, and later
     * reads add 5000 ms.
     */
    public void setServerTimestampAndOffset(long serverTimestamp) {
        timeStampFromServer = serverTimestamp;
        Date date = LaolaDateParser.getInstance().createDate(String.valueOf(serverTimestamp), "yyyyMMddHHmmss", TimeZone.getTimeZone("UTC"));
        if (date != null) {
            timestampOffset = date.getTime() - System.currentTimeMillis();
        }
    }

    public Long getTimestampWithServerOffset() {
        return (timestampOffset != null) ? System.currentTimeMillis() + timestampOffset : null;
    }

    /**
     * The cache and files directories are deleted along with their contents; an exception while
     * clearing the cache directory skips the files directory and is only logged.
     */
    public void clearCacheDirectory() {
        try {
            deleteRecursively(getCacheDir());
            deleteRecursively(getFilesDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A directory is deleted only once it is empty, so its contents go first.
     */
    private static void deleteRecursively(File file) {
        // listFiles gives null for a plain file, so recursion stops there and the file is deleted
        // directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    protected void clearAppExceptNotifications() {
        clearCacheDirectory();
        // -1 differs from any real server value, so the splash check will store a new value and
        // reparse.
        LaolaConfigSettings.setConfigLastModified(this, -1L);
    }

    public synchronized LaolaConfigurationManager getConfigurationManager() {
        if (configManager == null) {
            configManager = new LaolaConfigurationManager(this);
        }

        return configManager;
    }

    /**
     * The preprocessor wraps the configuration manager, so building it creates that manager first
     * if needed.
     */
    public synchronized LaolaConfigurationManagerPreprocessor getParsingPreprocessor() {
        if (parsingPreprocessor == null) {
            parsingPreprocessor = new LaolaConfigurationManagerPreprocessor(getConfigurationManager());
        }
        return parsingPreprocessor;
    }

    @Override
    public void onBecameForeground() {

    }

    @Override
    public void onBecameBackground() {

    }

    public boolean forceParsing() {
        return forceParsing;
    }

    public void onTerminate() {
        super.onTerminate();
        Log.i(getClass().getName(), "onTerminate()");
    }

    public void onLowMemory() {
        super.onLowMemory();
        Log.i(getClass().getName(), "onLowMemory()");
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.i(getClass().getName(), "onTrimMemory() level:" + level);
    }
}
