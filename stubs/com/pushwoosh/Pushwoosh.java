package com.pushwoosh;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pushwoosh.exception.PushwooshException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.tags.TagsBundle;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Pushwoosh SDK's entry point (its current API is not served). It registers this
 * device and sends its tags to the push server that the "vallerio.host" setting names (the stand-in
 * server), one request at a time, and answers each tag request through its callback on the main
 * thread: success for a 2xx answer, else a PushwooshException.
 */
public class Pushwoosh {

    private static Pushwoosh sInstance;

    private final String mHwid = UUID.randomUUID().toString();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile String mToken;
    private volatile boolean mRegistered;

    public static synchronized Pushwoosh getInstance() {
        if (sInstance == null) {
            sInstance = new Pushwoosh();
        }
        return sInstance;
    }

    /**
     * Registers this device with its push token (once the token is known, see setToken).
     */
    public void registerForPushNotifications() {
        mRegistered = true;
        register();
    }

    public void sendTags(TagsBundle tags, Callback<Void, PushwooshException> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("hwid", mHwid);
            body.put("tags", tags.toJson());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        mExecutor.execute(() -> {
            Result<Void, PushwooshException> result;
            try {
                post("/pushwoosh/tags", body);
                result = Result.success();
            } catch (IOException e) {
                result = Result.failure(new PushwooshException(e.getMessage()));
            }
            Result<Void, PushwooshException> answer = result;
            if (callback != null) {
                mMainHandler.post(() -> callback.onResult(answer));
            }
        });
    }

    /** The push token changed: a registered device registers again with it. */
    public void setToken(String token) {
        mToken = token;
        if (mRegistered) {
            register();
        }
    }

    private void register() {
        JSONObject body = new JSONObject();
        try {
            body.put("hwid", mHwid);
            body.put("token", mToken == null ? JSONObject.NULL : mToken);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        mExecutor.execute(() -> {
            try {
                post("/pushwoosh/register", body);
            } catch (IOException e) {
                Log.w("Pushwoosh", "registration failed: " + e.getMessage());
            }
        });
    }

    private static void post(String path, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("vallerio.host") + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new IOException("HTTP " + status);
            }
        } finally {
            connection.disconnect();
        }
    }
}
