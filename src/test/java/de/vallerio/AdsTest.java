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

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.adition.android.sdk.AditionView;

import de.vallerio.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ads and analytics (issue 11): list banners, the sticky banner, the splash interstitial, banner
 * clicks and the analytics events.
 */
public class AdsTest extends AppTestBase {

    private MainActivity main;

    /** The ad shown in this container, once it has loaded. */
    private static AditionView ad(ViewGroup container) {
        waitFor("an ad", () -> container.getChildCount() > 0);
        return (AditionView) container.getChildAt(0);
    }

    private static String unit(AditionView ad) {
        return ((TextView) ad.getChildAt(0)).getText().toString();
    }

    private FrameLayout sticky() {
        return main.findViewById(R.id.adContainer);
    }

    /** The list banner at this position, once the list has scrolled to it and it has loaded. */
    private static AditionView listAd(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return ad((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView);
    }

    private AditionView splash() {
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
        row(list, list.getAdapter().getItemCount() - 1).itemView.performClick();
        assertEquals("Anzeige 4712", unit(listAd(list, 9)));
    }

    @Test
    public void stickyBannerFollowsThePageShown() {
        main = start();
        RecyclerView list = list(open("news"));
        assertEquals("Anzeige 4720", unit(ad(sticky())));
        row(list, 0).itemView.performClick();
        NewsTest.shown("news_detail");
        assertEquals(0, sticky().getChildCount());
        main.onBackPressed();
        NewsTest.shown("news");
        assertEquals("Anzeige 4720", unit(ad(sticky())));
        open("shop");
        waitFor("the shop's banner", () -> sticky().getChildCount() > 0 && unit((AditionView) sticky().getChildAt(0)).equals("Anzeige 4721"));
        open("imprint");
        settle();
        assertEquals(0, sticky().getChildCount());
    }

    @Test
    public void splashShowsOnceAndBackClosesItBeforeLeavingThePage() {
        main = start();
        open("shop");
        waitFor("the splash", () -> splash() != null);
        main.onBackPressed();
        assertNull(splash());
        assertFalse(main.isFinishing());
        settle();
        assertNull(splash());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void changingThePageClosesTheBannersShown() {
        main = start();
        RecyclerView list = list(open("news"));
        List<View> shown = new ArrayList<>();
        shown.add(listAd(list, 4));
        shown.add(ad(sticky()));
        open("imprint");
        for (View ad : shown) {
            assertNull(ad.getParent());
        }
    }

    @Test
    public void tappingABannerOpensTheBrowser() {
        main = start();
        open("news");
        ad(sticky()).performClick();
        assertEquals(server.getBaseUrl() + "/web/ad.html?unit=4720", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void tapsOnMenuNewsAndVideoLogTheirEvents() {
        main = start();
        ViewGroup menu = main.findViewById(R.id.menuView);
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
