package com.google.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Installations, whose client registers each installation with Google's
 * installation server (which can't be had here). This one keeps the installation id (FID) in the
 * app's preferences and issues its auth tokens itself, valid for an hour, so that Firebase Instance
 * ID runs without that server.
 */
public class FirebaseInstallations implements FirebaseInstallationsApi {

    private static final String PREF_FID = "fid";
    private static final long TOKEN_LIFETIME_MS = TimeUnit.HOURS.toMillis(1);

    private final SharedPreferences mPrefs;
    private final Set<FidListener> mListeners = new CopyOnWriteArraySet<>();
    private InstallationTokenResult mToken;

    FirebaseInstallations(Context context) {
        mPrefs = context.getSharedPreferences("firebase_installations_stand_in", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized Task<String> getId() {
        String fid = mPrefs.getString(PREF_FID, null);
        if (fid == null) {
            // The FID is a random UUID made on the device, unlike Firebase, which registers its
            // FID with the installation server.
            fid = UUID.randomUUID().toString();
            mPrefs.edit().putString(PREF_FID, fid).apply();
            for (FidListener listener : mListeners) {
                listener.onFidChanged(fid);
            }
        }
        return Tasks.forResult(fid);
    }

    @Override
    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        long now = System.currentTimeMillis();
        if (forceRefresh || mToken == null || mToken.getTokenExpirationTimestamp() <= now) {
            getId();
            // The token is a random UUID valid for one hour, unlike Firebase, which gets its auth
            // token and expiry from its server.
            mToken = InstallationTokenResult.builder()
                    .setToken(UUID.randomUUID().toString())
                    .setTokenCreationTimestamp(now)
                    .setTokenExpirationTimestamp(now + TOKEN_LIFETIME_MS)
                    .build();
        }
        return Tasks.forResult(mToken);
    }

    @Override
    public synchronized Task<Void> delete() {
        mPrefs.edit().remove(PREF_FID).apply();
        mToken = null;
        return Tasks.forResult(null);
    }

    @Override
    public FidListenerHandle registerFidListener(FidListener listener) {
        mListeners.add(listener);
        return () -> mListeners.remove(listener);
    }
}
