/*
 * Wraps one SDK banner view for a single AdBanner and sizes it at construction. Callers set the
 * webview config, the browser, the error listener and the placeholder, then call execute(). The
 * SDK then calls back into this listener. On load, the view is moved into the placeholder. On
 * error, the failure is logged and passed to the error listener. The placeholder must be set
 * before the load finishes, or the loaded view is never attached.
 */
package de.vallerio.ad;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adition.android.sdk.AdViewListener;
import com.adition.android.sdk.AditionErrorCode;
import com.adition.android.sdk.AditionView;
import com.adition.android.sdk.WebviewConfig;
import com.adition.android.sdk.browser.AditionBrowser;

import de.vallerio.utils.VfbLog;

public class AdBannerView implements AdViewListener {
    private AditionView aditionView;
    private FrameLayout placeholder;
    private AdBanner banner;
    private AdErrorListener errorListener;

    AdBannerView(Context context, AdBanner banner, int width, int height) {
        this.banner = banner;
        // Reads the network id through AdConfig.get(), so AdConfig.init() must have run first;
        // otherwise get() returns null and this line throws.
        aditionView = new AditionView(context, banner.getUnitId(), AdConfig.get().getNetworkId(), width, height, true);
        aditionView.setAdViewListener(this);
    }

    void setPlaceholder(FrameLayout placeholder) {
        this.placeholder = placeholder;
    }

    void execute() {
        aditionView.execute();
    }

    private void addToPlaceholder() {
        // A view can have only one parent, so the view is detached from any earlier container
        // before addView; otherwise addView would throw IllegalStateException.
        if (aditionView.getParent() != null && aditionView.getParent() instanceof ViewGroup)
            ((ViewGroup) aditionView.getParent()).removeView(aditionView);

        if (placeholder != null) {
            // Clears the placeholder so the new banner is its only child.
            if (placeholder.getChildCount() > 0)
                placeholder.removeAllViews();

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity  = Gravity.CENTER;
            placeholder.addView(aditionView, params);
            VfbLog.d("WERBUNG ADD BANNER", "id=" + banner.getId() + " container=" + placeholder);
        }
    }

    @Override
    public void onAdLoaded() {
        // Attaches only after a successful load, so the container never shows an empty ad view.
        addToPlaceholder();
        VfbLog.d("WERBUNG LOADED BANNER", "id=" + banner.getId());
    }

    @Override
    public void beforeAdSDKEvent(String eventName) {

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
        VfbLog.d("WERBUNG ERROR BANNER", "id=" + banner.getId() + " error=" + errorCode.getId() + ": " + errorCode.getName() + "(" + errorCode.getDescription() + ")");
        // The listener is optional; without one, an error is only logged.
        if (errorListener != null)
            errorListener.onAdError();
    }

    void setWebviewConfig(WebviewConfig config) {
        aditionView.setWebviewConfig(config);
    }

    void setBrowser(AditionBrowser browser) {
        aditionView.setBrowser(browser);
    }

    void setErrorListener(AdErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Called from AdHelper.releaseAds when cached banners are released.
     */
    void closeAd() {
        aditionView.closeAd();
    }
}
