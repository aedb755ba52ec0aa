/*
 * Singleton that places banner ads into containers and shows splash interstitials for one
 * activity, held weakly. createBanner waits for the container's first layout if it has no size
 * yet. It then builds an AdBannerView with the shared webview config and browser, and retries once
 * if the load fails. createSplash loads an interstitial, shows it when it loads and retries once
 * on error. The instance registers as a back-press observer, so the back key closes a showing
 * splash. Call init(activity) before get(), and call AdConfig.init() before any ad is created,
 * because both paths read the network id.
 */
package de.vallerio.ad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.adition.android.sdk.AdViewListener;
import com.adition.android.sdk.AditionErrorCode;
import com.adition.android.sdk.AditionView;
import com.adition.android.sdk.WebviewConfig;
import com.adition.android.sdk.browser.AditionBrowser;

import de.vallerio.observer.BackPressedObserver;
import de.vallerio.observer.ObserverProvider;
import de.vallerio.utils.VfbLog;

import java.lang.ref.WeakReference;

public class AdHelper implements BackPressedObserver {

    private static boolean DEBUG = true;
    private static AdHelper mHelper;
    /**
     * A weak reference, so the helper does not keep the activity alive; get() may return null once
     * the activity is gone.
     */
    private WeakReference<Activity> mActivity;
    private WebviewConfig mWebviewConfig;
    /**
     * Banner views keyed by AdBanner id. createBanner reuses an entry when one exists, and
     * releaseAds closes and clears every entry.
     */
    private SparseArray<AdBannerView> mBannerHolder;
    private AditionBrowser mBrowser;
    /**
     * Non-null only while a loaded splash is shown. onBackPressed relies on this.
     */
    private AditionView mSplashAd;

    private AdHelper(Activity activity) {
        mBannerHolder = new SparseArray<>();
        mActivity = new WeakReference<>(activity);
        mWebviewConfig = new WebviewConfig();
        mWebviewConfig.hardwareAccelerated = true;
        // Clicked ad URLs open as an ACTION_VIEW intent, and only while the activity still exists.
        mBrowser = url -> {
            if (mActivity != null && mActivity.get() != null)
                mActivity.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        };

        ObserverProvider.getInstance().add(this);
    }

    public static void init(Activity activity) {
        mHelper = new AdHelper(activity);
    }

    public static AdHelper get() {
        return mHelper;
    }

    public void createBanner(FrameLayout container, String unitId) {
        // Every banner created from a bare unit id shares id -1, and so shares one cache key.
        createBanner(container, new AdBanner(-1, unitId));
    }

    public void createBanner(final FrameLayout container, final AdBanner banner) {
        if (container == null)
            return;

        // One positive dimension is enough. For example, a 320x0 container proceeds at once with
        // height 0.
        if (container.getWidth() > 0 || container.getHeight() > 0) {
            createBanner(container, banner, container.getWidth(), container.getHeight());
        } else {
            // wait for the layout pass so the container has a size
            ViewTreeObserver.OnPreDrawListener drawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so it fires only for the first draw; returning
                    // true lets that draw go on.
                    container.getViewTreeObserver().removeOnPreDrawListener(this);
                    createBanner(container, banner, container.getWidth(), container.getHeight());
                    return true;
                }
            };
            container.getViewTreeObserver().addOnPreDrawListener(drawListener);
        }
    }

    private void createBanner(FrameLayout container, AdBanner banner, int width, int height) {
        createBanner(container, banner, width, height, true);
    }

    private void createBanner(FrameLayout container, AdBanner banner, int width, int height, boolean createOnError) {
        // The container is made visible and cleared even when the banner turns out to be invalid
        // and the method returns.
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();

        if (banner == null || banner.getUnitId() == null || banner.getUnitId().isEmpty())
            return;

        AdBannerView bannerView = mBannerHolder.get(banner.getId());
        if (bannerView == null) {
            try {
                bannerView = new AdBannerView(mActivity.get(), banner, width, height);
                bannerView.setWebviewConfig(mWebviewConfig);
                bannerView.setBrowser(mBrowser);
                // The first attempt passes createOnError=true, and its error listener rebuilds the
                // banner with false. The retry's listener then does nothing, so there are at most
                // two attempts.
                bannerView.setErrorListener(() -> {
                    if (createOnError)
                        createBanner(container, banner, width, height, false);
                });
            } catch (Exception e) {
                // If construction fails, bannerView stays null and nothing is placed in the
                // container.
                e.printStackTrace();
            }
        }

        if (bannerView != null) {
            bannerView.setPlaceholder(container);
            bannerView.execute();
        }
    }

    public void createSplash(String unitId) {
        createSplash(unitId, true);
    }

    private void createSplash(String unitId, boolean retryOnError) {
        // Closes any splash that is showing before a new one is requested.
        if (mSplashAd != null)
            closeSplash();

        if (unitId == null || unitId.isEmpty())
            return;

        AditionView adView = new AditionView(mActivity.get(), unitId, AdConfig.get().getNetworkId(), false);
        adView.setBackgroundColor(Color.WHITE);
        adView.setGravity(Gravity.CENTER);
        adView.setAdViewListener(new AdViewListener() {
            @Override
            public void onAdLoaded() {
                // The splash is recorded only on load, so a pending or failed load leaves
                // mSplashAd null.
                mSplashAd = adView;
                mSplashAd.showInterstitial();
            }

            @Override
            public void beforeAdSDKEvent(String eventName) {
                // Clearing on "ad_close" stops a later back press from being consumed by a splash
                // that is already closed.
                if ("ad_close".equalsIgnoreCase(eventName))
                    mSplashAd = null;

                VfbLog.d("WERBUNG EVENT SPLASH", eventName);
            }

            @Override
            public void onAdFiredEvent(String eventName, String parameter) {

            }

            @Override
            public void onAdSDKEvent(String eventName, String parameter) {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdSDKError(AditionErrorCode errorCode, String info) {
                VfbLog.d("WERBUNG ERROR SPLASH", " error=" + errorCode.getId() + ": " + errorCode.getName() + "(" + errorCode.getDescription() + ")");

                // The first failure retries once with retryOnError=false. A second failure only
                // closes a splash if one is showing.
                if (retryOnError) {
                    createSplash(unitId, false);
                } else if (mSplashAd != null) {
                    closeSplash();
                }

            }
        });
        adView.setWebviewConfig(mWebviewConfig);
        adView.setBrowser(mBrowser);
        adView.execute();
    }

    private void closeSplash() {
        // mSplashAd must be non-null here; every caller checks it first.
        mSplashAd.closeInterstitial();
        mSplashAd = null;
    }

    @Override
    public boolean onBackPressed() {
        if (mSplashAd != null) {
            closeSplash();
            // Returning true reports the back press as handled.
            return true;
        }
        return false;
    }

    /**
     * Closes each cached banner before emptying the cache.
     */
    public synchronized void releaseAds() {
        for (int i = 0; i < mBannerHolder.size(); i++) {
            AdBannerView ad = mBannerHolder.get(mBannerHolder.keyAt(i));
            if (ad != null)
                ad.closeAd();
        }
        mBannerHolder.clear();
    }
}
