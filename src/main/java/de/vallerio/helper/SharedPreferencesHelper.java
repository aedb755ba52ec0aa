/*
 * Holds one app-wide SharedPreferences file named after the package and opened in private mode;
 * init must run before get, which otherwise throws on the missing instance.
 */
package de.vallerio.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
    private static SharedPreferencesHelper mInstance;

    // fields
    private SharedPreferences mSharedPreferences;

    // constructor
    private SharedPreferencesHelper(Context context) {
        super();
        mSharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        mInstance = new SharedPreferencesHelper(context);
    }

    public synchronized static SharedPreferences get() {
        return mInstance.mSharedPreferences;
    }
}
