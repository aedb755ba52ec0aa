/*
 * Routes navigation requests for the main screen. changeContent fills in a ContentTarget from the
 * app config, then adds a fragment, opens a browser or starts video authorization. Added fragments
 * are tagged and back-stacked with a running counter, which getLastFragment and removeLastFragment
 * read to find and pop the top one. Each add or removal also refreshes the toolbar through
 * ToolbarHelper and the sticky banner ad through AdHelper. One instance lives in a static field,
 * and init must run with the activity and its binding before get returns anything but null.
 */
package de.vallerio.helper;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import at.cyvovio.lib.config.model.LaolaContentPage;
import at.cyvovio.lib.config.model.LaolaContentParsingInfo;

import de.vallerio.R;
import de.vallerio.ad.AdConfig;
import de.vallerio.ad.AdHelper;
import de.vallerio.config.Config;
import de.vallerio.content.ContentScrollBehavior;
import de.vallerio.content.ContentTarget;
import de.vallerio.content.ContentType;
import de.vallerio.databinding.ActivityMainBinding;
import de.vallerio.mvp.view.fragment.AbsBaseFragment;
import de.vallerio.utils.ActivityUtils;
import de.vallerio.utils.FragmentUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class ContentHelper {
    private static ContentHelper mHelper;
    private FragmentManager mFragmentManager;
    /**
     * Count of fragments added since the last MAIN reset; its decimal string is both the tag and
     * the back-stack name of the top fragment.
     */
    private int mFragmentStack;
    private ActivityMainBinding mBinding;
    /**
     * Held weakly so the static helper does not keep the activity alive; get() returns null once
     * the activity is collected.
     */
    private WeakReference<AppCompatActivity> mActivity;
    public static boolean mStartHomeWithFirstPage = true;
    private WeakReference<FrameLayout> mStickyBannerAdContainer;
    private ContentScrollBehavior mContentScrollBehavior;

    private ContentHelper(AppCompatActivity activity, ActivityMainBinding binding) {
        mActivity = new WeakReference<>(activity);
        mBinding = binding;
        mFragmentManager = activity.getSupportFragmentManager();
        mFragmentStack = 0;
        mContentScrollBehavior = ContentScrollBehavior.applyBehavior(binding);
        mStickyBannerAdContainer = new WeakReference<>(binding.adContainer);
        mBinding.menu.logoPulseContainer.setVisibility(View.GONE);
        mBinding.menu.menuView.setUp();
        VideoAuthorizationHelper.init(activity);
    }

    public static void init(AppCompatActivity activity, ActivityMainBinding bindings) {
        mHelper = new ContentHelper(activity, bindings);
    }

    public static ContentHelper get() {
        return mHelper;
    }

    public void setScrollBehaviorEnabled(boolean enabled) {
        mContentScrollBehavior.setEnabled(enabled);
    }

    public void setEnableCustomView(boolean enable) {
        mBinding.menu.menuView.setEnableCustomView(enable);
    }

    public void changeContent(ContentTarget target) {
        // Any running video authorization is stopped before each navigation, even for a null
        // target.
        VideoAuthorizationHelper.stop();
        if (target != null) {
            // A MAIN target is looked up in the config only when it has a content key; DETAIL and
            // OVERLAY targets are always looked up.
            if (((target.getContentKey() != null) && target.getType() == ContentType.MAIN) || target.getType() == ContentType.DETAIL || target.getType() == ContentType.OVERLAY) {
                LaolaContentPage laolaContentPage = Config.getContentPage(target.getContentKey());
                if ((laolaContentPage != null) && (laolaContentPage.getExtras() != null) && (laolaContentPage.getParsingRequests() != null && !laolaContentPage.getParsingRequests().isEmpty())) {
                    // Only the first parsing request supplies the URL.
                    LaolaContentParsingInfo parsingInfo = Config.getParsingInfo(laolaContentPage.getParsingRequests().get(0).getRequestKey());
                    LinkedHashMap<String, String> targetExtras = laolaContentPage.getExtras().get("targetExtras");
                    // A page whose targetExtras has "external" set to "true" (parseBoolean ignores
                    // case) is rewritten to BROWSER here, so the switch below opens it externally
                    // instead of adding a fragment.
                    if ((targetExtras != null) && Boolean.parseBoolean(targetExtras.get("external"))) {
                        target.setType(ContentType.BROWSER);
                    }
                    if (parsingInfo != null) {
                        Bundle dataBundle = target.getExtras();
                        if (dataBundle == null) {
                            dataBundle = new Bundle();
                        }
                        // A url already on the target's extras is kept in place of the configured
                        // one.
                        if (!dataBundle.containsKey("url")) {
                            dataBundle.putString("url", parsingInfo.getUrl());
                        }
                        target.setExtras(dataBundle);
                    }
                }
            }

            // MAIN has no break: it turns the toolbar custom view off and then falls through, so
            // it is added like DETAIL and OVERLAY. Any other type does nothing.
            switch (target.getType()) {
                case MAIN:
                    setEnableCustomView(false);
                case DETAIL:
                case OVERLAY:
                    addFragment(target);
                    break;
                case BROWSER:
                    ActivityUtils.startBrowser(mActivity.get(), target);
                    break;
                case VIDEO_PLAYER:
                    VideoAuthorizationHelper.start(target);
                    break;
            }
        }
    }

    private void addFragment(ContentTarget target) {
        if (target.getType() == ContentType.MAIN) {
            // Reset fragment stack
            mFragmentStack = 0;
            // Pops every back-stack entry. The next added fragment then starts again at tag "1".
            mFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // The target's extras, or an empty Bundle, become the fragment arguments, with the content
        // type stored under content_type.
        Bundle args = target.getExtras() != null ? target.getExtras() : new Bundle();
        args.putSerializable("content_type", target.getType());
        AbsBaseFragment f = FragmentUtils.buildFragment(target.getContentKey(), args);
        // OVERLAY fragments go into the overlay container, all other types into the main one.
        addFragment(f, target.getType() == ContentType.OVERLAY ? R.id.fragmentOverlay : R.id.fragmentMain);
    }

    private void addFragment(AbsBaseFragment f, int id) {
        // A null fragment adds nothing and leaves the counter unchanged.
        if (f == null) {
            return;
        }
        try {
            // Incremented before use, so after a MAIN reset the MAIN fragment is tagged "1", a
            // following DETAIL "2", and so on.
            mFragmentStack++;
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            ft.add(id, f, String.valueOf(mFragmentStack));
            ft.addToBackStack(String.valueOf(mFragmentStack));
            // Allowing state loss lets the add run even after the activity has saved its state,
            // where commit would throw; such an add is not restored with that saved state.
            ft.commitAllowingStateLoss();
            ToolbarHelper.get().updateToolbar(f);
            // Existing ads are released before the banner and splash for the new fragment's
            // content key are created.
            AdHelper.get().releaseAds();
            updateStickyBannerAd(f);
            updateSplashAd(f);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateStickyBannerAd(Fragment fragment) {
        // A null or non-AbsBaseFragment input falls back to the key "unknown".
        String contentKey = fragment instanceof AbsBaseFragment ? ((AbsBaseFragment) fragment).getContentKey() : "unknown";
        // Without an AdConfig the banner is still requested, with a null unit id.
        String adUnitId = AdConfig.get() != null ? AdConfig.get().getStickyBannerUnitId(contentKey) : null;
        if (mStickyBannerAdContainer != null) {
            AdHelper.get().createBanner(mStickyBannerAdContainer.get(), adUnitId);
        }
    }

    private void updateSplashAd(Fragment fragment) {
        String contentKey = fragment instanceof AbsBaseFragment ? ((AbsBaseFragment) fragment).getContentKey() : "unknown";
        AdConfig adConfig = AdConfig.get();
        // Unlike the banner, no splash is requested when AdConfig is missing.
        if (adConfig != null) {
            AdHelper.get().createSplash(adConfig.getSplashUnitId(contentKey));
        }
    }

    /**
     * Finds the top fragment by the current counter value; returns null when no fragment carries
     * that tag, as at counter 0.
     */
    Fragment getLastFragment() {
        return mFragmentManager.findFragmentByTag(String.valueOf(mFragmentStack));
    }

    /**
     * Pops the back stack down to and including the entry named index, but only when the fragment
     * with that tag is missing or visible; a hidden fragment stays. Returns the pop result, or
     * true when nothing was popped or the pop threw.
     */
    private boolean removeFragment(int index) {
        Fragment fragment = mFragmentManager.findFragmentByTag(String.valueOf(index));
        if ((fragment == null) || (fragment.isVisible())) {
            try {
                return mFragmentManager.popBackStackImmediate(String.valueOf(index), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void removeLastFragment() {
        // The counter drops only when removeFragment reports success; otherwise the same tag is
        // tried on the next call.
        if (removeFragment(mFragmentStack)) {
            mFragmentStack--;
        }
        ToolbarHelper.get().updateToolbar();
        // The banner then follows the fragment now on top.
        updateStickyBannerAd(getLastFragment());
    }

    public int getFragmentStack() {
        return mFragmentStack;
    }

}
