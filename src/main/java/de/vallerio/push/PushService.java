/*
 * Receives Firebase messages and tokens for the app. Messages that Pushwoosh recognises are passed
 * to it and others are ignored. Any exception while handling a message is logged instead of
 * thrown. New tokens go through PushHelper, so PushHelper.init must already have run.
 */
package de.vallerio.push;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pushwoosh.firebase.PushwooshFcmHelper;

public class PushService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            if (PushwooshFcmHelper.isPushwooshMessage(remoteMessage)) {
                PushwooshFcmHelper.onMessageReceived(this, remoteMessage);
            }
        } catch (Exception e) {
            // Logs only the exception message, without the stack trace.
            Log.e("PushService", String.format("Exception in PushService.onMessageReceived: %s", e.getMessage()));
        }
    }

    @Override
    public void onNewToken(String token) {
        // get() returns null before init, so this call depends on PushHelper having been
        // initialised.
        PushHelper.get().setToken(token);
        Log.d("PushService", String.format("New token: %s", token));
    }
}
