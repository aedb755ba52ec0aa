/*
 * Decides whether the player may start for a ContentTarget. start stores the target and checks it;
 * content not marked pay plays at once, and a logged-out user gets the user overlay instead. For
 * paid content with a logged-in user, the helper registers as a UserObserver and refreshes the
 * user, and the reply either plays the video, shows a premium alert or shows the error. A single
 * static helper holds only one pending target at a time, and init must run before start or stop.
 */
package de.vallerio.helper;

import android.content.Context;

import de.vallerio.R;
import de.vallerio.content.ContentTarget;
import de.vallerio.data.ErrorReason;
import de.vallerio.observer.ObserverProvider;
import de.vallerio.observer.UserObserver;
import de.vallerio.utils.ActivityUtils;
import de.vallerio.utils.UiUtils;

import java.lang.ref.WeakReference;

/**
 * This is the listener for the authentication result of the currently
 * running authentication process.
 */

class VideoAuthorizationHelper implements UserObserver {

    private static VideoAuthorizationHelper mHelper;
    private WeakReference<Context> mContext;
    private ContentTarget mTarget;

    private VideoAuthorizationHelper(Context context) {
        mContext = new WeakReference<>(context);
    }

    static void init(Context context) {
        mHelper = new VideoAuthorizationHelper(context);
    }

    /**
     * Unregisters the helper and drops the target, so a late callback finds no target and does
     * nothing.
     */
    static void stop() {
        ObserverProvider.getInstance().remove(mHelper);
        mHelper.mTarget = null;
    }

    static void start(ContentTarget target) {
        mHelper.mTarget = target;
        mHelper.startVideoPlayer(true);
    }

    @Override
    public void onUserUpdated() {
        // Unregisters first so later user updates do not start the player again, and passes false
        // so the refresh is not requested a second time.
        ObserverProvider.getInstance().remove(this);
        startVideoPlayer(false);
    }

    @Override
    public void onUserError(String message) {
        mTarget = null;
        ObserverProvider.getInstance().remove(this);

        if(message == null || message.isEmpty()) {
            // A null or empty message is replaced with the text for ErrorReason.UNKNOWN.
            message = mContext.get().getString(ErrorReason.UNKNOWN.stringResId);
        }

        UiUtils.showAlert(mContext.get(), R.string.app_name, message);
    }

    private void startVideoPlayer(boolean isLogInCheckAllowed) {
        if(mTarget == null) {
            return;
        }

        if(mTarget.getExtras().getBoolean("pay")) {
            if (UserHelper.get().isLoggedIn()) {
                // The first check, from start, only triggers a refresh, and the premium check runs
                // once the refreshed user arrives.
                if (isLogInCheckAllowed) {
                    ObserverProvider.getInstance().add(this);
                    UserHelper.get().updateUser();
                    return;
                }
                else if (!UserHelper.get().getUser().isPremium()) {
                    UiUtils.showAlert(mContext.get(), R.string.app_name, R.string.premium_required);
                    return;
                }
            }
            else
            {
                ToolbarHelper.get().toggleUserOverlay(true);
                return;
            }
        }

        ActivityUtils.startVideoPlayer(mContext.get(), mTarget);
    }
}
