package de.vallerio;

import at.cyvovio.lib.LaolaApp;

import com.google.firebase.FirebaseApp;

import de.vallerio.analytics.FBAnalytics;
import de.vallerio.helper.SharedPreferencesHelper;
import de.vallerio.helper.UserHelper;
import de.vallerio.push.PushHelper;
import de.vallerio.utils.Encryption;

/**
 * The app's Application: sets up what the whole process shares before any screen starts.
 */
public class VfbApp extends LaolaApp {

    @Override
    public void onCreate() {
        super.onCreate();

        SharedPreferencesHelper.init(this);
        UserHelper.init(this);
        // The token key is made once; a failed try is not repeated (the token is then kept
        // unencrypted).
        if (!UserHelper.isKeyCreated() && !UserHelper.isKeyTriedToCreate()) {
            new Encryption(this).createNewSymmetricKeys(this);
        }
        FBAnalytics.init(this);
        // The local FirebaseApp (options from the google_* values). Firebase's own start-up
        // provider is not used: under Robolectric providers start only after this.
        FirebaseApp.initializeApp(this);
        PushHelper.init(this);
    }
}
