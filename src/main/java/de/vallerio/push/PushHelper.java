/*
 * Registers the device for Pushwoosh pushes, forwards Firebase tokens to Pushwoosh, opens content
 * for tapped pushes and manages channel subscriptions. Each subscription is stored as a boolean
 * per channel in SharedPreferences. Pushwoosh receives all subscribed channel keys as one list
 * tag, so every change rebuilds that list from the stored flags or config and sends it whole. A
 * stored flag is written only after Pushwoosh answers. If the last retry fails, the flag is set to
 * the opposite of the requested state. init must run before get() is used, including by
 * PushService.
 */
package de.vallerio.push;

import android.content.Context;
import android.content.Intent;

import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.L1Gson;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.exception.PushwooshException;
import com.pushwoosh.firebase.PushwooshFcmHelper;
import com.pushwoosh.function.Callback;
import com.pushwoosh.notification.PushwooshNotificationSettings;
import com.pushwoosh.tags.TagsBundle;

import de.vallerio.config.Config;
import de.vallerio.content.ContentTarget;
import de.vallerio.helper.ContentHelper;
import de.vallerio.helper.SharedPreferencesHelper;
import de.vallerio.utils.VfbLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class PushHelper {
    private static final String TAG = "PUSH";

    /** Keys for SharedPreferences **/
    private static final String PREF_PUSH_CHANNEL = "push_channel_";
    /**
     * Read with a default of true, and no method here writes it.
     */
    private static final String PREF_PUSH_MARKETING_CLOUD_PUSH = "marketing_cloud_push";

    /** Singleton **/
    private static PushHelper mHelper;

    /**
     * Each call builds a new instance, which registers with Pushwoosh and requests the token
     * again.
     */
    public static PushHelper init(Context context) {
        mHelper = new PushHelper(context);

        return mHelper;
    }

    /**
     * Returns null until init has run.
     */
    public static PushHelper get() {
        return mHelper;
    }

    /**
     * Reads the JSON under PUSH_RECEIVE_EVENT, decodes its userdata object into PushData and
     * switches content to the resulting target. Any parse failure, such as a missing userdata key,
     * is only printed, and nothing opens.
     */
    public static void processPushData(Intent intent) {
        ContentTarget contentTarget = null;

        if (intent != null && intent.getExtras() != null) {
            String pushReceivedEvent = intent.getExtras().getString("PUSH_RECEIVE_EVENT");

            if (pushReceivedEvent != null) {
                try {
                    JSONObject json = new JSONObject(pushReceivedEvent).getJSONObject("userdata");

                    Gson gson = L1Gson.getGsonBuilder().create();
                    PushData pushData = gson.fromJson(json.toString(), PushData.class);
                    contentTarget = pushData.toContentTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The extra is removed even after a parse failure, so a later call with the same
            // intent finds no event and does nothing.
            intent.removeExtra("PUSH_RECEIVE_EVENT");
        }

        // The target is null for push types without a screen, and for failed parsing.
        if (contentTarget != null) {
            ContentHelper.get().changeContent(contentTarget);
        }
    }

    /** Constructor
     * -> Pushwoosh
     **/
    private PushHelper(Context context) {
        // Retrieve current FirebaseInstanceId-Token and send it to Pushwoosh
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            // A failed lookup, or one with no result, sends nothing to Pushwoosh.
            if (task.isSuccessful() && task.getResult() != null) {
                setToken(task.getResult().getToken());
            }
        });

        // Runs at once, without waiting for the token lookup, which completes asynchronously.
        initPushwoosh();
    }

    /** Shared Preferences
     * -> List of Subscribed Channels
     **/
    public boolean isMarketingCloudPushEnabled() {
        // Defaults to true when nothing is stored.
        return SharedPreferencesHelper.get().getBoolean(PREF_PUSH_MARKETING_CLOUD_PUSH, true);
    }

    public boolean isChannelSubscribed(PushChannel pushChannel) {
        // Unknown channels count as unsubscribed, because the default is false.
        return SharedPreferencesHelper.get().getBoolean(PREF_PUSH_CHANNEL + pushChannel.getKey(), false);
    }

    private void saveChannels(List<PushChannel> pushChannels, boolean isSubscribed) {
        for (PushChannel pushChannel : pushChannels) {
            saveChannel(pushChannel, isSubscribed);
        }
    }

    /**
     * apply writes asynchronously, but the value is readable through the same preferences right
     * away.
     */
    private void saveChannel(PushChannel pushChannel, boolean isSubscribed) {
        SharedPreferencesHelper.get()
            .edit()
            .putBoolean(PREF_PUSH_CHANNEL + pushChannel.getKey(), isSubscribed)
            .apply();
    }

    /** Pushwoosh
     * -> Register for push notifications
     **/
    private void initPushwoosh() {
        Pushwoosh.getInstance().registerForPushNotifications();
        PushwooshNotificationSettings.setMultiNotificationMode(true);
    }

    /** Token
     * → FirebaseMessagingService.onNewToken
     * → setToken
     */
    void setToken(String token) {
        // Each call creates a new single-thread executor, so the Pushwoosh token refresh runs off
        // the caller's thread.
        Executors.newSingleThreadExecutor().execute(() -> PushwooshFcmHelper.onTokenRefresh(token));
    }

    /** Callbacks
     * -> onError
     * -> onSuccess
     **/
    public interface ChannelCallback {
        void onSuccess();
        void onError(Exception e);
    }

    /** Pushwoosh
     *
     * -> Subscribe to Channel
     * -> Unsubscribe from Channel
     *
     * -> Subscribe to All Channels
     * -> Unsubscribe from All Channels
     **/
    // region Pushwoosh

    // SUBSCRIBE/UNSUBSCRIBE : Single Channel
    public void subscribeChannel(PushChannel pushChannel, ChannelCallback callback) {
        // Passes countRetries 3 and countProcess 1. A failure retries while countProcess is at
        // most 3, so sends happen with countProcess 1, 2, 3 and 4, four in all, before onError.
        changeChannel(pushChannel, callback,true, 3,1);
    }

    public void unsubscribeChannel(PushChannel pushChannel, ChannelCallback callback) {
        changeChannel(pushChannel, callback,false, 3,1);
    }

    // SUBSCRIBE/UNSUBSCRIBE : Change Single Channel
    private void changeChannel(PushChannel pushChannel, ChannelCallback callback, boolean isSubscribed, int countRetries, int countProcess) {
        // Collect Subscribed Pushwoosh-Channels
        final List<String> subscribedPushwooshChannels = getSubscribedPushwooshChannelKeys();

        // Add/Remove to/from Collection
        if (isSubscribed) {
            // The list starts from the stored flags rather than from Pushwoosh, so a key already
            // stored as subscribed appears twice here.
            subscribedPushwooshChannels.add(pushChannel.getKey());
        } else {
            // Removes only the first matching entry.
            subscribedPushwooshChannels.remove(pushChannel.getKey());
        }

        // Send to Pushwoosh
        sendChannelsToPushwoosh(subscribedPushwooshChannels, result -> {
            // Runs in the Pushwoosh sendTags callback, after the whole list has been sent.
            if (result.isSuccess()) {
                VfbLog.i(TAG, "onSentTagsSuccess() subscribe=" + isSubscribed + " channel=" + pushChannel.getKey());

                // The flag is stored only after Pushwoosh accepts the list, so preferences lag
                // behind until the answer comes.
                saveChannel(pushChannel, isSubscribed);

                // onSuccess
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                VfbLog.i(TAG, "onSentTagsError() subscribe=" + isSubscribed + " channel=" + pushChannel.getKey());

                // Pushwoosh-Error
                // -> Retry
                if (countProcess <= countRetries) {
                    // A retry re-reads the stored flags and rebuilds the list, so other changes
                    // saved in the meantime are included.
                    changeChannel(pushChannel, callback, isSubscribed, countRetries, countProcess + 1);
                } else {
                    // onError
                    saveChannel(pushChannel, !isSubscribed);

                    if (callback != null) {
                        callback.onError(result.getException());
                    }
                }
            }
        });
    }

    // SUBSCRIBE/UNSUBSCRIBE : Multiple Channels
    public void subscribeAllChannels(ChannelCallback callback) {
        changeAllChannels(callback,true, 3,1);
    }

    public void unbscribeAllChannels(ChannelCallback callback) {
        changeAllChannels(callback,false, 3,1);
    }

    // SUBSCRIBE/UNSUBSCRIBE : Change Multiple Channels
    private void changeAllChannels(ChannelCallback callback, boolean isSubscribed, int countRetries, int countProcess) {
        // Starts empty instead of from the stored flags.
        final List<String> pushwooshChannelKeys = new ArrayList<>();

        // Collect All Channels
        final List<PushChannel> pushChannels = Config.getPushChannels();
        for (PushChannel pushChannel : pushChannels) {
            // Only PUSHWOOSH channels go into the tag, but all configured channels are saved
            // later.
            if (pushChannel.getType() == PushChannel.Type.PUSHWOOSH) {
                if (isSubscribed) {
                    pushwooshChannelKeys.add(pushChannel.getKey());
                } else {
                    // Removing from a list that starts empty leaves it empty, so unsubscribing
                    // sends an empty tag list, which clears every channel at once.
                    pushwooshChannelKeys.remove(pushChannel.getKey());
                }
            }
        }

        // Send to Pushwoosh
        sendChannelsToPushwoosh(pushwooshChannelKeys, result -> {
           if (result.isSuccess()) {
               VfbLog.i(TAG, "onSentTagsSuccess() subscribe=" + isSubscribed + " channels=" + Arrays.toString(pushwooshChannelKeys.toArray()));

               // Saves every configured channel, including those that are not PUSHWOOSH, with the
               // same flag.
               saveChannels(pushChannels, isSubscribed);

               // onSuccess
               if (callback != null) {
                   callback.onSuccess();
               }
           } else {
               VfbLog.i(TAG, "onSentTagsError() subscribe=" + isSubscribed + " channels=" + Arrays.toString(pushwooshChannelKeys.toArray()));

               // Pushwoosh-Error
               // -> Retry
               if (countProcess <= countRetries) {
                   // Same retry budget as changeChannel: four sends in all before onError.
                   changeAllChannels(callback, isSubscribed, countRetries, countProcess + 1);
               } else {
                   // onError
                   saveChannels(pushChannels, !isSubscribed);

                   if (callback != null) {
                       callback.onError(result.getException());
                   }
               }
           }
        });
    }

    // Pushwoosh : Send to Pushwoosh
    private void sendChannelsToPushwoosh(List<String> pushwooshChannelKeys, Callback<Void, PushwooshException> result) {
        // The result callback receives isSuccess and, on failure, the exception passed on to
        // ChannelCallback.onError.
        Pushwoosh.getInstance().sendTags(getTagBundle(pushwooshChannelKeys), result);
    }

    // Pushwoosh : Create TagBundle
    private TagsBundle getTagBundle(List<String> channelKeys) {
        // A null list becomes empty, so an empty tag is sent rather than none.
        if (channelKeys == null) {
            channelKeys = new ArrayList<>();
        }

        final TagsBundle.Builder builder = new TagsBundle.Builder();
        // All keys travel under this single tag name, so every send carries the complete
        // subscription list.
        builder.putList("VfB App", channelKeys);

        return builder.build();
    }

    // Pushwoosh : Collect Subscribed Pushwoosh-Channels
    private List<String> getSubscribedPushwooshChannelKeys() {
        // Keys follow the order of Config.getPushChannels().
        final List<String> subscribedPushwooshChannels = new ArrayList<>();

        List<PushChannel> pushChannels = Config.getPushChannels();
        for (PushChannel pushChannel : pushChannels) {
            if (pushChannel.getType() == PushChannel.Type.PUSHWOOSH && isChannelSubscribed(pushChannel)) {
                subscribedPushwooshChannels.add(pushChannel.getKey());
            }
        }

        return subscribedPushwooshChannels;
    }

    // Pushwoosh : Re-Sync Tags
    public void syncPushWooshSubscriptions() {
        // Same budget as the channel changes: up to four sends.
        syncPushWooshSubscriptions(3, 1);
    }

    private void syncPushWooshSubscriptions(int countRetries, int countProcess) {
        final List<String> subscribedPushwooshChannels = getSubscribedPushwooshChannelKeys();

        sendChannelsToPushwoosh(subscribedPushwooshChannels, result -> {
            // Logs every attempt, including each failed retry.
            VfbLog.i(TAG, "syncPushWooshSubscriptions() result.success=" + result.isSuccess() + " channels=" + Arrays.toString(subscribedPushwooshChannels.toArray()));

            // Issue Retry
            if (!result.isSuccess()) {
                // After the last failure it stops silently, and the stored flags stay as they are.
                if (countProcess <= countRetries) {
                    syncPushWooshSubscriptions(countRetries, countProcess + 1);
                }
            }
        });
    }
    // endregion
}
