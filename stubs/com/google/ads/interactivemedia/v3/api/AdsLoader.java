/*
 * Fetches the ad tag on a new thread and posts the outcome to the main thread, where the loaded
 * listeners get a manager for one media file, or the error listeners get a LOAD error.
 */
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for the Google IMA SDK (not served; an ad service, not rebuilt): loads a VAST ad tag on
 * a background thread and hands an AdsManager for its first media file to the loaded listeners, or
 * an error to the error listeners, on the main thread.
 */
public class AdsLoader {

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
    }

    private final AdDisplayContainer container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();

    AdsLoader(AdDisplayContainer container) {
        this.container = container;
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void requestAds(final AdsRequest request) {
        new Thread(() -> {
            String mediaUrl = null;
            String error = null;
            try {
                mediaUrl = loadMediaFile(request.getAdTagUrl());
                if (mediaUrl == null) {
                    error = "VAST document without media file";
                }
            } catch (Exception e) {
                error = "VAST document not loaded: " + e;
            }
            final String url = mediaUrl;
            final String message = error;
            handler.post(() -> {
                if (url != null) {
                    AdsManagerLoadedEvent event = new AdsManagerLoadedEvent(new AdsManager(container.getPlayer(), new AdMediaInfo(url)));
                    for (AdsLoadedListener listener : loadedListeners) {
                        listener.onAdsManagerLoaded(event);
                    }
                } else {
                    AdErrorEvent event = new AdErrorEvent(new AdError(AdError.AdErrorType.LOAD, message));
                    for (AdErrorEvent.AdErrorListener listener : errorListeners) {
                        listener.onAdError(event);
                    }
                }
            });
        }).start();
    }

    /**
     * @return the text of the document's first MediaFile element, or null
     */
    private static String loadMediaFile(String adTagUrl) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(adTagUrl).openConnection();
        try (InputStream in = connection.getInputStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Takes the text of the first MediaFile element as it is; the IMA SDK itself
                // follows VAST wrapper redirects, which this stub does not, so a wrapper document
                // has no MediaFile here and ends as a load error.
                if (event == XmlPullParser.START_TAG && "MediaFile".equals(parser.getName())) {
                    return parser.nextText().trim();
                }
            }
            return null;
        } finally {
            connection.disconnect();
        }
    }
}
