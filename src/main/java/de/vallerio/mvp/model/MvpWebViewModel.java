/*
 * Model for a web page: it holds the URL to load, plus an optional WebViewClient and
 * DownloadListener for the WebView. The URL is fixed at construction, since it has no setter; the
 * client and listener stay null until their setters are called.
 */
package de.vallerio.mvp.model;

import android.webkit.DownloadListener;
import android.webkit.WebViewClient;

/**
 * What a web page shows: its URL, and the client and download listener the WebView gets.
 */
public class MvpWebViewModel implements IMvpModel {

    private String url;
    private WebViewClient webViewClient;
    private DownloadListener downloadListener;

    /**
     * Stores the URL as given, with no check for null or format.
     */
    public MvpWebViewModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    /**
     * Replaces any client set before; null clears it.
     */
    public void setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    /**
     * Replaces any listener set before; null clears it.
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
