package com.adition.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adition.android.sdk.browser.AditionBrowser;

/**
 * Stand-in for the Adition ad SDK's ad view (the SDK and its ad server are not served). It shows
 * a plain "Anzeige" box for its content unit instead of a served ad: execute() loads it on the
 * main thread and reports through the listener, an error when the network or unit id is
 * missing. A tap reports the click and hands the ad's page (on the stand-in server) to the
 * browser. An interstitial covers the activity's content until closeInterstitial() or its close
 * button.
 */
public class AditionView extends RelativeLayout {

    private static final int AD_COLOR = Color.rgb(255, 213, 79);

    private final String mContentUnitId;
    private final String mNetworkId;
    private AdViewListener mListener;
    private AditionBrowser mBrowser;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Counts loads and closes, so that a load answered after a close shows nothing. */
    private int mGeneration;

    public AditionView(Context context, String contentUnitId, String networkId, int width, int height, boolean inline) {
        super(context);
        mContentUnitId = contentUnitId;
        mNetworkId = networkId;
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth(width);
        setMinimumHeight(height > 0 ? height : Math.round(50 * density));
    }

    public AditionView(Context context, String contentUnitId, String networkId, boolean inline) {
        this(context, contentUnitId, networkId, 0, 0, inline);
    }

    public void setAdViewListener(AdViewListener listener) {
        mListener = listener;
    }

    public void setBrowser(AditionBrowser browser) {
        mBrowser = browser;
    }

    /** The stand-in shows no web view, so it has nothing to configure. */
    public void setWebviewConfig(WebviewConfig config) {
    }

    public void execute() {
        final int generation = ++mGeneration;
        mHandler.post(() -> {
            if (generation != mGeneration || mListener == null) {
                return;
            }
            if (isEmpty(mNetworkId) || isEmpty(mContentUnitId)) {
                mListener.onAdSDKError(AditionErrorCode.MISSING_PARAMETER, "network=" + mNetworkId + " unit=" + mContentUnitId);
                return;
            }
            showAd();
            mListener.onAdLoaded();
        });
    }

    private void showAd() {
        removeAllViews();
        setBackgroundColor(AD_COLOR);
        TextView label = new TextView(getContext());
        label.setText("Anzeige " + mContentUnitId);
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(label, params);
        setOnClickListener(v -> {
            mListener.onAdClicked();
            if (mBrowser != null) {
                mBrowser.openUrl(System.getProperty("vallerio.host") + "/web/ad.html?unit=" + mContentUnitId);
            }
        });
    }

    public void showInterstitial() {
        Button close = new Button(getContext());
        close.setText("Schließen");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        addView(close, params);
        close.setOnClickListener(v -> closeInterstitial());
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void closeInterstitial() {
        close();
    }

    public void closeAd() {
        close();
    }

    private void close() {
        mGeneration++;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mListener != null) {
            mListener.beforeAdSDKEvent("ad_close");
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
