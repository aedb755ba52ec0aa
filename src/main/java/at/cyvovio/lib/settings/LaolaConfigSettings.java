package at.cyvovio.lib.settings;

import android.content.Context;
import android.content.SharedPreferences;

import at.cyvovio.lib.config.model.LaolaConfigItem;
import at.cyvovio.lib.config.provider.LaolaSystemConfigData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The local copy of the last parsed config (a Java-serialized file in the app's files folder) and
 * the last-modified value of the remote config.
 */
public class LaolaConfigSettings {

    private static final String PREFS = "LaolaConfigSettings";
    private static final String KEY_LAST_MODIFIED = "config_last_modified";
    private static final String CONFIG_FILE = "laola_config.ser";

    /**
     * Restores the saved config into LaolaSystemConfigData. Throws when there is none or it can't
     * be read.
     */
    public static LaolaConfigItem getLocalConfig(Context context) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(getConfigFile(context)))) {
            LaolaConfigItem configItem = (LaolaConfigItem) in.readObject();
            LaolaSystemConfigData.getInstance().setConfigItem(configItem);
            return configItem;
        }
    }

    public static void saveLocalConfig(Context context, LaolaConfigItem configItem) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getConfigFile(context)))) {
            out.writeObject(configItem);
        }
    }

    private static File getConfigFile(Context context) {
        return new File(context.getFilesDir(), CONFIG_FILE);
    }

    /**
     * -1 when unknown; it never equals a real value, so the next check parses.
     */
    public static long getConfigLastModified(Context context) {
        return getPrefs(context).getLong(KEY_LAST_MODIFIED, -1L);
    }

    public static void setConfigLastModified(Context context, long lastModified) {
        getPrefs(context).edit().putLong(KEY_LAST_MODIFIED, lastModified).apply();
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
