/*
 * Drives the main screen through NewsTest's helpers and checks the ad views and the analytics
 * events. The helpers find the ads: ad waits until a container has a child and takes it as the ad,
 * unit reads the ad's first child's text, listAd scrolls a list to a row and waits for that row's
 * ad, sticky is the container at the screen's bottom and splash searches the activity's content
 * root. The tests cover list banners, the sticky banner per page, retries when the ad server
 * refuses, the splash ad and back, banner clicks and the logged events.
 */
package de.vallerio;

import static de.vallerio.NewsTest.list;
import static de.vallerio.NewsTest.open;
import static de.vallerio.NewsTest.row;
import static de.vallerio.NewsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adition.android.sdk.AditionView;

import de.vallerio.activity.MainActivity;
import de.vallerio.content.ContentTarget;
import de.vallerio.content.ContentType;
import de.vallerio.helper.ContentHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ads and analytics: list banners, the sticky banner, the splash interstitial, banner
 * clicks and the analytics events.
 */
public class AdsTest extends AppTestBase {

    private MainActivity main;

    /** The ad shown in this container, once it has loaded. */
    private static AditionView ad(ViewGroup container) {
        waitFor("an ad", () -> container.getChildCount() > 0);
        return (AditionView) container.getChildAt(0);
    }

    /**
     * The ad shows its unit as the text of its first child, e.g. Anzeige 4711.
     */
    private static String unit(AditionView ad) {
        return ((TextView) ad.getChildAt(0)).getText().toString();
    }

    private FrameLayout sticky() {
        return main.findViewById(R.id.adContainer);
    }

    /** The list banner at this position, once the list has scrolled to it and it has loaded. */
    private static AditionView listAd(RecyclerView list, int position) {
        // Scrolling makes the RecyclerView bind the row, and findViewHolderForAdapterPosition
        // stays null until the row is laid out, hence the wait.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return ad((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView);
    }

    private AditionView splash() {
        // The splash ad sits in the activity's content root beside the layout, so it is found by
        // its type there.
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AditionView) {
                return (AditionView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void newsListShowsItsBannersAtTheAdPositions() {
        main = start();
        RecyclerView list = list(open("news"));
        assertEquals("Anzeige 4711", unit(listAd(list, 4)));
        // After a click on the last row the list is expected to hold a second banner at position
        // 9, with unit 4712.
        row(list, list.getAdapter().getItemCount() - 1).itemView.performClick();
        assertEquals("Anzeige 4712", unit(listAd(list, 9)));
    }

    /** Waits until the sticky banner shows this unit. */
    private void stickyShows(String unit) {
        // Checks child and text on each looper step, since the banner is replaced as the page
        // changes.
        waitFor("the sticky banner " + unit, () -> sticky().getChildCount() > 0 && unit((AditionView) sticky().getChildAt(0)).equals("Anzeige " + unit));
    }

    @Test
    public void stickyBannerFollowsThePageShownAndListBannersStayAfterBack() {
        main = start();
        RecyclerView list = list(open("news"));
        assertEquals("Anzeige 4711", unit(listAd(list, 4)));
        // The sticky unit follows the page: 4720 for news, 4722 for its detail, 4720 again after
        // back and 4721 for shop, while the list banner at row 4 is still there after back.
        stickyShows("4720");
        row(list, 0).itemView.performClick();
        NewsTest.shown("news_detail");
        stickyShows("4722");
        main.onBackPressed();
        NewsTest.shown("news");
        stickyShows("4720");
        assertEquals("Anzeige 4711", unit(listAd(list, 4)));
        open("shop");
        stickyShows("4721");
        open("imprint");
        settle();
        // Imprint shows no sticky banner, even after the looper has run on.
        assertEquals(0, sticky().getChildCount());
    }

    @Test
    public void aBannerTheAdServerRefusesIsTriedTwiceThenLeftEmpty() throws Exception {
        String config = "/data/android/2_0_4/config.json";
        // Reads the shipped config file and empties adNetworkId, so every ad request is expected
        // to be refused.
        server.override(config, new String(Files.readAllBytes(Paths.get("stubs/server" + config)), "UTF-8").replace("\"adNetworkId\": \"1234\"", "\"adNetworkId\": \"\""));
        main = start();
        ContentHelper.get().changeContent(new ContentTarget(ContentType.MAIN, "news"));
        // a bounded number of the looper's tasks, as retries without end would never let it idle
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        int errors = 0;
        // Counts refusals logged for id -1; two of them means one try and one retry, after which
        // the sticky container stays empty.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WERBUNG ERROR BANNER")) {
            errors += item.msg.startsWith("id=-1 ") ? 1 : 0;
        }
        assertEquals(2, errors);
        assertEquals(0, sticky().getChildCount());
    }

    @Test
    public void splashShowsOnceAndBackClosesItBeforeLeavingThePage() {
        main = start();
        open("shop");
        // Opening shop is expected to bring up the splash ad.
        waitFor("the splash", () -> splash() != null);
        main.onBackPressed();
        // The first back press only removes the splash and keeps the activity, and settling shows
        // it does not come back; the second back press finishes the activity.
        assertNull(splash());
        assertFalse(main.isFinishing());
        settle();
        assertNull(splash());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappingABannerOpensTheBrowser() {
        main = start();
        open("news");
        ad(sticky()).performClick();
        // The click starts an activity whose data is the ad's page on the server, carrying the
        // unit.
        assertEquals(server.getBaseUrl() + "/web/ad.html?unit=4720", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void tapsOnMenuNewsAndVideoLogTheirEvents() {
        main = start();
        ViewGroup menu = main.findViewById(R.id.menuView);
        // Child 1 of the menu is the news entry, as the logged menu id=news shows; this tap and
        // the two row taps must log exactly these three events, in this order.
        menu.getChildAt(1).performClick();
        row(list(NewsTest.shown("news")), 0).itemView.performClick();
        row(list(open("video")), 0).itemView.performClick();
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        assertEquals(Arrays.asList("menu id=news", "news id=1012", "video id=2010"), events);
    }
}
