/*
 * Drives MainActivity's web page screen under Robolectric and checks its WebViewClient, download
 * listener, refresh, title tap and back handling through the shadows. Each test first calls
 * webView, which starts the activity, opens a page by its content key and keeps the activity in
 * main. started then reads the next intent that activity launched, so it only works after webView.
 * Page URLs come from AppTestBase's test server, so the expected URLs are built from its base URL.
 */
package de.vallerio;

import static de.vallerio.NewsTest.open;
import static de.vallerio.NewsTest.start;
import static de.vallerio.NewsTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.vallerio.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * Web pages: the page's URL, links by kind, downloads, refresh, back and title taps.
 */
public class WebViewTest extends AppTestBase {

    /**
     * Set by webView and read by started and by the back and permission calls; null until webView
     * runs.
     */
    private MainActivity main;

    private WebView webView(String contentKey) {
        main = start();
        // The view is looked up inside the opened fragment's own layout, so a WebView elsewhere in
        // the activity is not picked up.
        return open(contentKey).getView().findViewById(R.id.webView);
    }

    private Intent started() {
        // Each call takes the intent off Robolectric's queue, so a second call gives the next one,
        // or null when none was started.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void pageLoadsItsUrl() {
        assertEquals(server.getBaseUrl() + "/web/imprint.html", shadowOf(webView("imprint")).getLastLoadedUrl());
    }

    @Test
    public void linksGoByKind() {
        WebView web = webView("imprint");
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A link on the club's own site returns false, so the WebView loads it itself and no
        // intent is sent.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.club.example/verein"));
        assertEquals(null, started());

        // A foreign host is consumed and handed on as an ACTION_VIEW intent with the same URL.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.example/a"));
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://other.example/a", intent.getDataString());

        // The mailto link is split up: the address before the query goes to EXTRA_EMAIL, and the
        // cc and subject parameters go to their own extras.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:info@club.example?subject=Frage&cc=presse@club.example"));
        intent = started();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("info@club.example", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("presse@club.example", intent.getStringArrayExtra(Intent.EXTRA_CC)[0]);
        assertEquals("Frage", intent.getStringExtra(Intent.EXTRA_SUBJECT));

        // Phone links open the dialer with the number instead of placing a call.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:+49711000000"));
        intent = started();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:+49711000000", intent.getDataString());

        // Store links keep their market URL unchanged.
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=de.vallerio"));
        assertEquals("market://details?id=de.vallerio", started().getDataString());

        // with no app that opens it, the link is dropped and the app goes on
        shadowOf(main.getApplication()).checkActivities(true);
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no app resolves, yet the client still returns true and the exception does not reach
        // the test.
        assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=de.vallerio"));
    }

    @Test
    public void openAllLinksVariantSendsClubLinksToTheBrowser() {
        // The shop page uses the all-links variant, so even a club-site link, which the imprint
        // page keeps in the WebView, returns true and goes out as an intent with that URL.
        WebView web = webView("shop");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.club.example/shop/trikot"));
        assertEquals("https://www.club.example/shop/trikot", started().getDataString());
        // closes the shop's splash ad, which would otherwise take a later test's back press
        main.onBackPressed();
    }

    @Test
    public void downloadAsksForStorageThenDownloadsOrOpensTheBrowser() {
        WebView web = webView("imprint");
        String url = server.getBaseUrl() + "/web/plan.pdf";
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Without a storage grant the download only asks for WRITE_EXTERNAL_STORAGE; the answer
        // below reuses that request's code so the activity matches it.
        shadowOf(web).getDownloadListener().onDownloadStart(url, "agent", "attachment; filename=plan.pdf", "application/pdf", 10);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // A denied grant falls back to an intent carrying the file's URL.
        main.onRequestPermissionsResult(request.requestCode, storage, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(url, started().getDataString());

        // an interrupted request answers with no results: nothing is downloaded
        shadowOf(web).getDownloadListener().onDownloadStart(url, "agent", "attachment; filename=plan.pdf", "application/pdf", 10);
        // Empty permission and result arrays, as an interrupted request delivers, queue no
        // download.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());

        // With the grant already in place the download is queued with the DownloadManager at once;
        // the count is 1 because the two earlier attempts queued none.
        shadowOf(main.getApplication()).grantPermissions(storage);
        shadowOf(web).getDownloadListener().onDownloadStart(url, "agent", "attachment; filename=plan.pdf", "application/pdf", 10);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void pullToRefreshAndTitleTapReload() {
        // The top fragment acts as the refresh listener, and one refresh gives exactly one reload
        // of the web view.
        WebView web = webView("imprint");
        ((SwipeRefreshLayout.OnRefreshListener) top()).onRefresh();
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // Loading a blank page first means the URL check can only pass if the title tap loads the
        // page's own URL again.
        web.loadUrl("about:blank");
        main.findViewById(R.id.titleContainer).performClick();
        assertEquals(server.getBaseUrl() + "/web/imprint.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInThePageBeforeLeavingIt() {
        WebView web = webView("imprint");
        // Robolectric's WebView keeps no real history, so canGoBack is set by hand.
        shadowOf(web).setCanGoBack(true);
        main.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // The back press is spent on the page history, so the activity stays open.
        assertFalse(main.isFinishing());

        shadowOf(web).setCanGoBack(false);
        // With no page history left, back reaches the activity and finishes it.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
