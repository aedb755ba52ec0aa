/*
 * Drives the home screen against a stub server whose entry-page feed each test may rewrite before
 * the app starts. entryPage(String, ...) builds a feed variant from the stub file on disk.
 * entryPage() goes through homePager, which stores the found ViewPager in the static pager field,
 * and returns the entry page's binding once its model is bound. swipe reads that same field, so it
 * only works after homePager or entryPage has run in the test. Overrides of the feed or config
 * come first so they are in place when the app starts and loads its pages.
 */
package de.vallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import de.vallerio.databinding.FragmentEntryPageBinding;
import de.vallerio.helper.ContentHelper;
import de.vallerio.mvp.view.adapter.PagerAdapter;
import de.vallerio.mvp.view.fragment.AbsBaseFragment;
import de.vallerio.mvp.view.fragment.EntryPageFragment;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The home pager and its entry page: teams with countdown or score, smart actions, and
 * the CMS config's landing page switch.
 */
public class HomeTest extends AppTestBase {

    /**
     * Server path of the entry page feed; the stub file read in entryPage lies at the same path
     * under stubs/server, and override swaps what the server answers there.
     */
    private static final String FEED = "/data/feeds/entry_page.json";

    /** The served entry page with its match set to this status, kick-off and scores. */
    private static String entryPage(String status, long kickoffSeconds, String homeScore, String guestScore) throws Exception {
        // Plain text replacement: every quoted PRE becomes the given status and the stub's
        // kick-off seconds become kickoffSeconds, so passing PRE leaves the status untouched.
        String doc = new String(Files.readAllBytes(Paths.get("stubs/server/data/feeds/entry_page.json")), "UTF-8")
                .replace("\"PRE\"", "\"" + status + "\"").replace("1913297400", String.valueOf(kickoffSeconds));
        // Scores are optional: with a null homeScore neither team gets a score object, and
        // guestScore is only read when homeScore is set.
        if (homeScore != null) {
            // Each score is inserted by matching the closing brace right after the team's short
            // name, e.g. "VFB"} becomes "VFB", "score": {...}}, so the stub must end each team
            // object with its name.
            doc = doc.replace("\"VFB\"}", "\"VFB\", \"score\": " + homeScore + "}").replace("\"FCN\"}", "\"FCN\", \"score\": " + guestScore + "}");
        }
        return doc;
    }

    /**
     * Static and shared by homePager, entryPage and swipe; each test sets it again by calling
     * homePager.
     */
    private static ViewPager pager;

    /**
     * Starts the app, takes the pager from the home_content page and waits until an adapter with
     * at least one page is attached; the null check covers the time before any adapter is set.
     */
    private static ViewPager homePager() {
        NewsTest.start();
        pager = NewsTest.shown("home_content").getView().findViewById(R.id.viewPager);
        waitFor("the home pages", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return pager;
    }

    /** Starts the app and waits until the entry page shows its model. */
    private static FragmentEntryPageBinding entryPage() {
        homePager();
        // The current item is the entry page only while the CMS config enables the landing page;
        // the instanceof check fails the test otherwise.
        AbsBaseFragment page = ((PagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(page instanceof EntryPageFragment);
        // Ready means the fragment has a view and the binding found through its image view carries
        // a model; the binding is looked up again below because the lambda cannot hand it out.
        waitFor("the entry page", () -> page.getView() != null && DataBindingUtil.<FragmentEntryPageBinding>findBinding(page.getView().findViewById(R.id.image)).getModel() != null);
        return DataBindingUtil.findBinding(page.getView().findViewById(R.id.image));
    }

    private static int color(int id) {
        return ContextCompat.getColor(NewsTest.mainActivity, id);
    }

    @Test
    public void entryPageCountsDownToTheComingMatch() throws Exception {
        // Kick-off is ((2 * 24 + 3) * 60 + 5) * 60 + 40 = 183940 seconds from now, i.e. 2 days, 3
        // hours, 5 minutes and 40 seconds, so the countdown still reads 02, 03 and 05 if some
        // seconds pass before it is drawn.
        long kickoff = System.currentTimeMillis() / 1000 + ((2 * 24 + 3) * 60 + 5) * 60 + 40;
        server.override(FEED, entryPage("PRE", kickoff, null, null));
        FragmentEntryPageBinding page = entryPage();
        assertEquals("VFB", page.homeName.getText().toString());
        assertEquals("FCN", page.guestName.getText().toString());
        assertEquals(View.VISIBLE, page.countdown.getRoot().getVisibility());
        assertEquals("02", page.countdown.days.getText().toString());
        assertEquals("03", page.countdown.hours.getText().toString());
        assertEquals("05", page.countdown.minutes.getText().toString());
        assertEquals(View.GONE, page.score.getRoot().getVisibility());
    }

    @Test
    public void entryPageShowsTheScoreRedWhileLiveThenBlackAfterPenalties() throws Exception {
        // Kick-off at second 1 of the epoch lies in the past; the LIVE status with totals 2 and 1
        // and ht1 values 1 and 0 gives the score 2:1 and the sub line (1:0).
        server.override(FEED, entryPage("LIVE", 1, "{\"total\": 2, \"ht1\": 1}", "{\"total\": 1, \"ht1\": 0}"));
        FragmentEntryPageBinding page = entryPage();
        assertEquals(View.GONE, page.countdown.getRoot().getVisibility());
        assertEquals("2:1", page.score.score.getText().toString());
        assertEquals("(1:0)", page.score.scoreSub.getText().toString());
        assertEquals(color(R.color.vfb_red), page.score.score.getCurrentTextColor());

        // becoming the current page again reloads it
        server.override(FEED, entryPage("POST", 1, "{\"total\": 3, \"ht1\": 1, \"ht2\": 2, \"total_ot\": 2}", "{\"total\": 2, \"ht1\": 0, \"ht2\": 2, \"total_ot\": 2}")
                .replace("false", "true"));
        ((PagerAdapter.Selectable) ((PagerAdapter) pager.getAdapter()).getItem(0)).selected();
        // selected() makes the first page reload, and the new score arrives asynchronously, hence
        // the wait; the POST feed with ht2 and total_ot, and every false in the stub turned to
        // true, must read 3:2 n.E. with the sub line listing ht1, ht2 and overtime scores.
        waitFor("the finished match", () -> "3:2 n.E.".equals(page.score.score.getText().toString()));
        assertEquals("(1:0, 2:2, 2:2)", page.score.scoreSub.getText().toString());
        assertEquals(color(R.color.vfb_black), page.score.score.getCurrentTextColor());
    }

    @Test
    public void kickOffPassedBeforeTheMatchStartsShowsNoCountdown() throws Exception {
        // Status PRE with a kick-off already past: no countdown and no result, so the score shows
        // the placeholder -:- and the sub line is hidden.
        server.override(FEED, entryPage("PRE", 1, null, null));
        FragmentEntryPageBinding page = entryPage();
        assertEquals(View.GONE, page.countdown.getRoot().getVisibility());
        assertEquals("-:-", page.score.score.getText().toString());
        assertEquals(View.GONE, page.score.scoreSub.getVisibility());
    }

    @Test
    public void smartActionsOpenTheWebPageAndTheMenuItemsPage() throws Exception {
        // Uses the unchanged stub feed, which carries four smart actions.
        FragmentEntryPageBinding page = entryPage();
        // four actions: the first two in the upper row, the web actions below
        ViewGroup upper = (ViewGroup) page.smartActionContainer.getChildAt(0);
        ViewGroup lower = (ViewGroup) page.smartActionContainer.getChildAt(1);
        assertEquals(2, upper.getChildCount());
        assertEquals(2, lower.getChildCount());

        // The first web action must open the web page with the stub server's base URL plus the
        // shop path and its tickets anchor, titled from the action.
        lower.getChildAt(0).performClick();
        AbsBaseFragment web = NewsTest.shown("web_view");
        assertEquals(server.getBaseUrl() + "/web/shop.html#tickets", web.getArguments().getString("url"));
        assertEquals("Tickets", web.getArguments().getString("title"));

        // Pops the web page so the home pager is on top again before the upper action is tried.
        ContentHelper.get().removeLastFragment();
        waitFor("home again", () -> "home_content".equals(NewsTest.top().getContentKey()));
        // The first upper action is an app action whose menu item leads to the ticker page.
        upper.getChildAt(0).performClick();
        NewsTest.shown("ticker");
    }

    /** A vertical swipe through the activity's window, in 20 moves 10 ms apart, at these heights of the pager. */
    private static void swipe(float from, float to) {
        // Location in window coordinates, since the events go through the activity's
        // dispatchTouchEvent, which takes window coordinates.
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        float x = at[0] + pager.getWidth() / 2f;
        long start = SystemClock.uptimeMillis();
        // Index 0 is the down event, 21 the up event and 1 to 20 the moves; Math.min keeps the up
        // event at the end point and time of move 20, e.g. from 0.6 to 0.2 on a 1000 px pager y
        // runs from 600 to 200 px in 20 px steps plus the pager's top.
        for (int i = 0; i <= 21; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float y = at[1] + pager.getHeight() * (from + (to - from) * Math.min(i, 20) / 20f);
            // All events share one down time, start, as one gesture needs; the event time grows 10
            // ms per move and the last argument 0 is the meta state.
            NewsTest.mainActivity.dispatchTouchEvent(MotionEvent.obtain(start, start + 10 * Math.min(i, 20), action, x, y, 0));
        }
        // Robolectric draws no frames, so the pager's scroll animation is stepped here.
        waitFor("the pages to settle", () -> {
            // Passes once the scroll offset equals the current page times the width, e.g. page 1
            // on a 1080 px pager needs scrollX 1080.
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
    }

    @Test
    public void swipingUpTurnsFromTheEntryPageToTheNewsAndDownAtTheListsTopTurnsBack() {
        entryPage();
        // Swiping up from 60% to 20% of the pager's height turns to page 1, the news.
        swipe(0.6f, 0.2f);
        assertEquals(1, pager.getCurrentItem());
        // the news list scrolls while it can
        RecyclerView list = ((PagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        // A shorter swipe on page 1 is taken by the list, which then can scroll back up, so the
        // pager stays on page 1.
        swipe(0.6f, 0.3f);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(list.canScrollVertically(-1));
        // Only once the list is back at its top does a downward swipe reach the pager and turn
        // back to page 0.
        list.scrollToPosition(0);
        swipe(0.3f, 0.7f);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void withoutLandingPageTheHomePagerStartsWithTheNews() {
        // The whole config is replaced by this single key, so the pager holds only the news page
        // and its current item 0 is news.
        server.override("/data/feeds/cms_config.json", "{\"landing_page\": false}");
        ViewPager pager = homePager();
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("news", ((PagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getContentKey());
    }

    @Test
    public void entryPageWithoutAMatchShowsOnlyImageAndActions() throws Exception {
        // A feed with no match data, one app action whose foreign key matches no menu item and one
        // web action with no link.
        server.override(FEED, "{\"image\": \"{{host}}/data/images/news.png\", \"smart_actions\": [{\"type\": \"APP\", \"app_foreign_key\": \"none\"}, {\"type\": \"WEB\", \"web_title\": \"Ohne Link\"}]}");
        FragmentEntryPageBinding page = entryPage();
        // The team names sit two levels inside the block that is hidden when the feed has no
        // match.
        assertEquals(View.GONE, ((View) page.homeName.getParent().getParent()).getVisibility());
        // an app action without its menu item is dropped, a web action without link stays
        ViewGroup lower = (ViewGroup) page.smartActionContainer.getChildAt(1);
        assertEquals(1, lower.getChildCount());
        // Clicking the linkless web action must not navigate; settle lets any navigation it might
        // start run before home_content is checked on top.
        lower.getChildAt(0).performClick();
        settle();
        assertEquals("home_content", NewsTest.top().getContentKey());
    }
}
