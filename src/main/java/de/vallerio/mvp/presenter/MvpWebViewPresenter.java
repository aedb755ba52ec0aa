/*
 * Shows a web page in a WebView and decides where links and downloads go. createModel hands the
 * view the URL, a WebViewClient and a download listener. The client toggles the refresh indicator
 * while pages load and scrolls the optional nested scroll view back to the top when a page
 * finishes. It keeps club site links inside the WebView and hands other links to external apps.
 * Downloads first ask for storage permission through a PermissionHelper, which exists only when
 * the view is a Fragment; without it, or when permission is refused, the URL opens in the browser.
 * While created, the presenter listens for title clicks and rebinds the model on each one.
 */
package de.vallerio.mvp.presenter;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import at.cyvovio.lib.config.model.LaolaContentPage;
import at.cyvovio.lib.config.model.LaolaContentParsingInfo;

import de.vallerio.R;
import de.vallerio.config.Config;
import de.vallerio.helper.PermissionHelper;
import de.vallerio.mvp.model.MvpWebViewModel;
import de.vallerio.mvp.view.IMvpView;
import de.vallerio.observer.ObserverProvider;
import de.vallerio.observer.TitleClickedObserver;

public class MvpWebViewPresenter extends AbsMvpPresenter<MvpWebViewModel> implements TitleClickedObserver {

    private NestedScrollView mNestedScrollView;
    private PermissionHelper mPermissionHelper;

    public MvpWebViewPresenter(IMvpView<MvpWebViewModel> view) {
        super(view);
        if (view instanceof Fragment) {
            // Request code 100 tags this permission request; the results are forwarded to the
            // helper in onRequestPermissionsResult.
            mPermissionHelper = new PermissionHelper((Fragment) view, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionHelper != null) {
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected MvpWebViewModel createModel() {
        MvpWebViewModel model = new MvpWebViewModel(getUrl());
        model.setWebViewClient(new WVClient());
        model.setDownloadListener(new WVDownloadListener());
        return model;
    }

    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        mNestedScrollView = nestedScrollView;
    }

    private String getUrl() {
        // An explicit "url" argument wins. Otherwise the URL comes from the parsing info of the
        // first parsing request of the content page named by "content_key", and that path also
        // requires the page to have extras. If any lookup fails, the result is null.
        String url = getView().getArguments().getString("url");

        if (url == null) {
            String contentKey = getView().getArguments().getString("content_key");
            LaolaContentPage contentPage = Config.getContentPage(contentKey);
            if (contentPage != null && contentPage.getExtras() != null &&
                    contentPage.getParsingRequests() != null && !contentPage.getParsingRequests().isEmpty()) {
                String parsingRequestKey = contentPage.getParsingRequests().get(0).getRequestKey();
                LaolaContentParsingInfo parsingInfo = Config.getParsingInfo(parsingRequestKey);
                if (parsingInfo != null) {
                    url = parsingInfo.getUrl();
                }
            }
        }
        return url;
    }

    private void startActivity(Intent intent) {
        // A link that no app on the device handles is only logged.
        try {
            getView().getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private Intent newEmailIntent(String to, String subject, String message, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, new String[]{cc});
        intent.setType("message/rfc822");
        return intent;
    }

    private void setRefreshing(boolean refreshing) {
        if (isViewVisible()) {
            getView().setRefreshing(refreshing);
        }
    }

    private void startDownload(String url, String agent, String contentDisposition, String mimeType) {
        // Stops early when the view is already destroyed, because the view's context is needed for
        // the description text and the download service.
        if (getView().isDestroyed()) {
            return;
        }

        try {
            DownloadManager.Request downloadManagerRequest = new DownloadManager.Request(Uri.parse(url));
            downloadManagerRequest.setMimeType(mimeType);
            // The WebView's cookies for this URL and the page's user agent are added as headers,
            // so the download request sends the same cookies and agent as the page.
            String cookies = CookieManager.getInstance().getCookie(url);
            downloadManagerRequest.addRequestHeader("cookie", cookies);
            downloadManagerRequest.addRequestHeader("User-Agent", agent);
            downloadManagerRequest.setDescription(getView().getContext().getString(R.string.app_name));
            downloadManagerRequest.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
            downloadManagerRequest.allowScanningByMediaScanner();
            downloadManagerRequest.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            downloadManagerRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            DownloadManager downloadManager = (DownloadManager) getView().getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(downloadManagerRequest);
        } catch (Exception e) {
            e.printStackTrace();
            startBrowser(url);
        }
    }

    private void startBrowser(String url) {
        try {
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse(url));
            startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void create() {
        ObserverProvider.getInstance().add(this);
        // Registration comes before super.create and is undone in release, so title clicks are
        // received only between the two.
        super.create();
    }

    @Override
    public void release() {
        ObserverProvider.getInstance().remove(this);
        super.release();
    }

    @Override
    public void onTitleClicked() {
        bindModel();
    }

    /**
     * Hook for subclasses: returning true sends club site links to the browser as well, instead of
     * loading them in the WebView.
     */
    protected boolean openAllLinksInBrowser() {
        return false;
    }

    private class WVClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Indicator changes go through setRefreshing, which ignores them while the view is not
            // visible.
            setRefreshing(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mNestedScrollView != null) {
                // Brings the enclosing view back to the top so a newly loaded page starts at its
                // beginning; skipped when no scroll view was set.
                mNestedScrollView.scrollTo(0, 0);
            }
            setRefreshing(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Club site links stay in the WebView (false). Other web links, mail, phone and market
            // links go to external apps, and unknown schemes are only logged. Returning true stops
            // the WebView from loading them itself.
            // The open-all-links variant sends club links to the browser too.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                // Both schemes of the club host are matched by prefix; any other http or https
                // host opens in the browser.
                if (!openAllLinksInBrowser() && (url.startsWith("https://www.club.example") || url.startsWith("http://www.club.example"))) {
                    return false;
                }
                startBrowser(url);
            } else if (url.startsWith("mailto:")) {
                MailTo mt = MailTo.parse(url);
                // The parsed recipient, subject, body and cc fields become a send intent typed
                // message/rfc822.
                Intent emailIntent = newEmailIntent(mt.getTo(), mt.getSubject(), mt.getBody(), mt.getCc());
                startActivity(emailIntent);
            } else if (url.startsWith("tel:")) {
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(callIntent);
            } else if (url.startsWith("market:")) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(myIntent);
            } else {
                Log.e(getClass().getName(), "URL not valid: " + url);
            }
            return true;
        }

    }

    private class WVCClient extends WebChromeClient {
    }

    private class WVDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            if (mPermissionHelper != null) {
                // Permission is asked on every download. Only a grant starts the download manager;
                // a denial by the user or by the system opens the URL in the browser.
                mPermissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        startDownload(url, userAgent, contentDisposition, mimetype);
                    }

                    @Override
                    public void onPermissionDenied() {
                        startBrowser(url);
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        startBrowser(url);
                    }
                });
            } else {
                // Without a helper, because the view is not a Fragment, no download is attempted
                // and the URL opens in the browser.
                startBrowser(url);
            }
        }

    }

}
