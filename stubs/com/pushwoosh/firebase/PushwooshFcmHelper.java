package com.pushwoosh.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.notification.PushwooshNotificationSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the Pushwoosh SDK's Firebase bridge (its current API is not served). A push of the
 * stand-in push server carries "pushwoosh" in its data, with "header", "title" and "userdata" (a
 * JSON object as text). It becomes a notification that opens the app's launcher with the push as
 * JSON ({header, title, userdata}) under the PUSH_RECEIVE_EVENT extra.
 */
public class PushwooshFcmHelper {

    private static final String CHANNEL_ID = "pushwoosh";
    private static int sNotificationId;

    public static void onTokenRefresh(String token) {
        Pushwoosh.getInstance().setToken(token);
    }

    public static boolean isPushwooshMessage(RemoteMessage remoteMessage) {
        return remoteMessage.getData().containsKey("pushwoosh");
    }

    public static boolean onMessageReceived(Context context, RemoteMessage remoteMessage) {
        if (!isPushwooshMessage(remoteMessage)) {
            return false;
        }
        Map<String, String> data = remoteMessage.getData();
        JSONObject event = new JSONObject();
        try {
            event.put("header", data.get("header"));
            event.put("title", data.get("title"));
            if (data.get("userdata") != null) {
                event.put("userdata", new JSONObject(data.get("userdata")));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("malformed push userdata", e);
        }

        // Multi mode: each push its own notification; else each push replaces the last one.
        int id = PushwooshNotificationSettings.isMultiNotificationMode() ? ++sNotificationId : 0;
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PUSH_RECEIVE_EVENT", event.toString());
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.get("header"))
                .setContentText(data.get("title"))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
        return true;
    }
}
