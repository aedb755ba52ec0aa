/*
 * Drives the shared toolbar: back button, a title shown as text or image, a custom view, a timer
 * and the user button. Content changes push the top fragment's type and title through
 * updateToolbar, which skips overlays and leaves the toolbar alone for LAST_TITLE. The user button
 * toggles a user overlay through ContentHelper, with the open state kept in that button's tag. As
 * a registered UserObserver, the button's icon follows the login state. A single instance is kept
 * statically, and init must run before get.
 */
package de.vallerio.helper;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import de.vallerio.R;
import de.vallerio.content.ContentTarget;
import de.vallerio.content.ContentTitle;
import de.vallerio.content.ContentType;
import de.vallerio.databinding.LayoutToolbarBinding;
import de.vallerio.mvp.view.fragment.AbsBaseFragment;
import de.vallerio.observer.ObserverProvider;
import de.vallerio.observer.UserObserver;
import de.vallerio.view.Timer;

public class ToolbarHelper implements UserObserver, View.OnClickListener {

    private static ToolbarHelper mHelper;
    private LayoutToolbarBinding mBinding;

    private ToolbarHelper(LayoutToolbarBinding binding) {
        mBinding = binding;
        // Starts as MAIN with no title: back button and title hidden, user button shown.
        updateToolbar(ContentType.MAIN, null);
        setUserOverlayState(false);
        onUserUpdated();
        mBinding.back.setOnClickListener(this);
        mBinding.user.setOnClickListener(this);
        mBinding.titleContainer.setOnClickListener(this);
        // Registers for user events so onUserUpdated and onUserError refresh the user icon.
        ObserverProvider.getInstance().add(this);
    }

    public static void init(LayoutToolbarBinding binding) {
        mHelper = new ToolbarHelper(binding);
    }

    public static ToolbarHelper get() {
        return mHelper;
    }

    public void updateToolbar() {
        // Reads the top fragment from ContentHelper, so ContentHelper must be initialised first.
        updateToolbar(ContentHelper.get().getLastFragment());
    }

    void updateToolbar(Fragment fragment) {
        if((fragment != null) && (fragment instanceof AbsBaseFragment)) {
            ContentType type = ((AbsBaseFragment) fragment).getContentType();
            String customTitle = ((AbsBaseFragment) fragment).getCustomTitle();
            // A non-empty custom title is shown as text; otherwise the title is looked up by the
            // fragment's content key. A null or non-AbsBaseFragment fragment leaves the toolbar
            // unchanged.
            updateToolbar(type, (customTitle != null) && (!customTitle.isEmpty()) ? new ContentTitle(ContentTitle.Type.TEXT, customTitle) : ContentTitle.getContentTitle(((AbsBaseFragment) fragment).getContentKey()));
        }
    }

    private void updateToolbar(ContentType type, ContentTitle contentTitle) {
        // Overlays and LAST_TITLE keep the toolbar exactly as the page below set it.
        if ((type != null && type == ContentType.OVERLAY) || (contentTitle != null && contentTitle.getType() == ContentTitle.Type.LAST_TITLE)) {
            return; // no Update
        }
        // On each real update any custom view is dropped and the action items are reset to the
        // user button.
        removeCustomView();
        showUser();
        // The back button shows only for DETAIL; MAIN and a null type hide it.
        boolean showBackButton = (type != null) && (type == ContentType.DETAIL);
        mBinding.back.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        if (contentTitle != null) {
            mBinding.titleContainer.setVisibility(View.VISIBLE);
            if (contentTitle.getType() == ContentTitle.Type.TEXT) {
                mBinding.titleText.setVisibility(View.VISIBLE);
                mBinding.titleImage.setVisibility(View.GONE);
                if (contentTitle.getTitle() != null) {
                    mBinding.titleText.setText(contentTitle.getTitle());
                } else {
                    mBinding.titleText.setText("");
                }
            } else {
                mBinding.titleText.setVisibility(View.GONE);
                mBinding.titleImage.setVisibility(View.VISIBLE);
                if (contentTitle.getTitle() != null && !contentTitle.getTitle().isEmpty()) {
                    // For an image title, the title string names a drawable in the app package;
                    // getIdentifier returns 0 when none matches, and the transparent drawable is
                    // shown instead.
                    int resId = mBinding.getRoot().getResources().getIdentifier(contentTitle.getTitle(), "drawable", mBinding.getRoot().getContext().getPackageName());
                    if (resId > 0) {
                        mBinding.titleImage.setImageDrawable(ContextCompat.getDrawable(mBinding.getRoot().getContext(), resId));
                    } else {
                        mBinding.titleImage.setImageResource(R.drawable.transparent_drawable);
                    }
                } else {
                    mBinding.titleImage.setImageResource(R.drawable.transparent_drawable);
                }
            }
        } else {
            mBinding.titleContainer.setVisibility(View.GONE);
        }
    }

    public void hideAllActionItems() {
        // Child count is read once; hiding each action item lets showUser and showTimer start from
        // a blank set.
        for (int i = 0, max = mBinding.actionItems.getChildCount(); i < max; i++) {
            mBinding.actionItems.getChildAt(i).setVisibility(View.GONE);
        }
    }

    public void showUser() {
        hideAllActionItems();
        mBinding.user.setVisibility(View.VISIBLE);
    }

    public void showTimer(Timer.TimerCallback callback) {
        hideAllActionItems();
        mBinding.timer.setVisibility(View.VISIBLE);
        mBinding.timer.setCallback(callback);
        // Each show restarts the timer with the given callback and a duration of 30.
        mBinding.timer.setDuration(30);
        mBinding.timer.start();
    }

    public void resetTimer() {
        mBinding.timer.stop();
        // Restarts only when the timer is showing; a hidden timer stays stopped.
        if(mBinding.timer.getVisibility() == View.VISIBLE) {
            mBinding.timer.start();
        }
    }

    public void setCustomView(View customView) {
        mBinding.customView.removeAllViews();
        mBinding.customView.setVisibility(View.VISIBLE);
        mBinding.customView.addView(customView);
        // The custom view replaces the main view by opacity, custom fully shown and main fully
        // transparent; removeCustomView reverses both.
        setCustomViewAlpha(1);
        setMainAlpha(0);
    }

    private void removeCustomView() {
        mBinding.customView.removeAllViews();
        mBinding.customView.setVisibility(View.GONE);
        setCustomViewAlpha(0);
        setMainAlpha(1);
    }

    public void setMainAlpha(float alpha) {
        mBinding.mainView.setAlpha(alpha);
    }

    public void setCustomViewAlpha(float alpha) {
        mBinding.customView.setAlpha(alpha);
    }

    private boolean isUserOverlayOpen() {
        Object tag = mBinding.user.getTag();
        // Open only when the tag is Boolean true; a null or other tag counts as closed.
        return (tag != null) && (tag instanceof Boolean) && ((boolean) tag);
    }

    /**
     * Does not change the tag; the open state changes only through setUserOverlayState. Opening
     * adds an OVERLAY target "user", and closing pops whatever fragment is on top.
     */
    public void toggleUserOverlay(boolean open) {
        if (open && !isUserOverlayOpen()) {
            ContentHelper.get().changeContent(new ContentTarget(ContentType.OVERLAY, "user"));
        } else if (!open && isUserOverlayOpen()) {
            ContentHelper.get().removeLastFragment();
        }
    }

    public void setUserOverlayState(boolean state) {
        mBinding.user.setTag(state);
    }

    @Override
    public void onUserError(String error) {
        // The user may have been logged out before the error, e.g. by a failed session check.
        onUserUpdated();
    }

    @Override
    public void onUserUpdated() {
        // The red login icon is shown while logged in, the plain one otherwise.
        mBinding.user.setImageResource(UserHelper.get().isLoggedIn() ? R.drawable.ic_login_red : R.drawable.ic_login);
    }

    @Override
    public void onClick(View v) {
        // Clicks come from the three views wired in the constructor; a user-button click inverts
        // the stored overlay state.
        switch (v.getId()) {
            case R.id.user:
                toggleUserOverlay(!isUserOverlayOpen());
                break;
            case R.id.back:
                ContentHelper.get().removeLastFragment();
                break;
            case R.id.titleContainer:
                ObserverProvider.getInstance().onTitleClicked();
                break;
        }
    }
}
