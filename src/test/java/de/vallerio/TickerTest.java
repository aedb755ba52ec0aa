/*
 * Tests the ticker page against the stub ticker XML, whose game status ticker() rewrites from
 * mid-event to another value. open starts the app, opens the ticker page, keeps its fragment in
 * the static page field for the refresh test and waits until the header has a score model. tab
 * selects a pager tab, settles, waits for that tab's rows and binds each one, so assertions read
 * row bindings by index. Tests that change the served ticker or config override them before
 * calling open, since open starts the app.
 */
package de.vallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.vallerio.databinding.FragmentTickerBinding;
import de.vallerio.databinding.ItemOddsSmallBinding;
import de.vallerio.databinding.ItemPagerTabBinding;
import de.vallerio.databinding.ItemTickerLineupBinding;
import de.vallerio.databinding.ItemTickerMatchBinding;
import de.vallerio.databinding.ItemTickerMessageBinding;
import de.vallerio.databinding.ItemTickerScoreBinding;
import de.vallerio.databinding.ItemTickerStandingBinding;
import de.vallerio.databinding.ItemTickerStatisticBinding;
import de.vallerio.mvp.model.item.AbsMvpItemModel.Type;
import de.vallerio.mvp.view.adapter.PagerAdapter;
import de.vallerio.mvp.view.fragment.AbsBaseFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The live ticker: header, tabs for messages, lineup, statistics and matchday, toolbar
 * score and timer, pull to refresh and the odds.
 */
public class TickerTest extends AppTestBase {

    /**
     * Server path of the ticker feed; ticker() reads the same file from stubs/server.
     */
    private static final String TICKER = "/data/feeds/ticker.xml";

    /**
     * Set by open; the refresh test calls onRefresh on it because the ticker fragment is the
     * refresh listener.
     */
    private static AbsBaseFragment page;

    /** The served ticker document with its game set to this status. */
    private static String ticker(String status) throws Exception {
        // Replaces every mid-event, so passing mid-event returns the stub unchanged, which the
        // timer test uses as its base.
        return new String(Files.readAllBytes(Paths.get("stubs/server" + TICKER)), "UTF-8").replace("mid-event", status);
    }

    /** Starts the app, opens the ticker as the menu does and waits for its header. */
    private static FragmentTickerBinding open() {
        NewsTest.start();
        page = NewsTest.open("ticker");
        // The binding is reached through the tab layout view; the header counts as ready once its
        // score model is set.
        FragmentTickerBinding ticker = DataBindingUtil.findBinding(page.getView().findViewById(R.id.tabLayout));
        waitFor("the header", () -> ticker.header.getScoreModel() != null);
        return ticker;
    }

    /** The rows of a tab, each as the list binds it. */
    private static List<ViewDataBinding> tab(FragmentTickerBinding ticker, int position) {
        // setCurrentItem followed by settle lets the pager create the tab's fragment before list
        // asks for its view.
        ticker.viewPager.setCurrentItem(position);
        settle();
        RecyclerView list = NewsTest.list(((PagerAdapter) ticker.viewPager.getAdapter()).getItem(position));
        List<ViewDataBinding> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is made and bound fresh through NewsTest.row, so these bindings are not the
            // views on screen.
            rows.add(DataBindingUtil.getBinding(NewsTest.row(list, i).itemView));
        }
        return rows;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static int color(int id) {
        return ContextCompat.getColor(NewsTest.mainActivity, id);
    }

    @Test
    public void headerShowsLeagueTeamsScoreAndInfoWithTabsFromTheConfig() {
        FragmentTickerBinding ticker = open();
        View header = ticker.header.getRoot();
        assertEquals("Bundesliga", text(header.findViewById(R.id.league)));
        assertEquals("VFB", text(ticker.header.homeName));
        assertEquals("FCN", text(ticker.header.guestName));
        assertEquals("2:1", text(ticker.header.score));
        // The sub line holds the first-half score, (1:0).
        assertEquals("(1:0)", text(header.findViewById(R.id.scoreSub)));
        assertEquals("2. Halbzeit", text(ticker.header.info));
        // red while live, and no odds once the match has started
        assertEquals(color(R.color.vfb_red), ticker.header.score.getCurrentTextColor());
        assertEquals(View.GONE, ticker.header.odds.getRoot().getVisibility());

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ticker.tabLayout.getTabCount(); i++) {
            // Titles are read from each tab's custom view binding, not from the tab's own text.
            titles.add(text(DataBindingUtil.<ItemPagerTabBinding>getBinding(ticker.tabLayout.getTabAt(i).getCustomView()).text));
        }
        // Four tabs in the order the config lists them.
        assertEquals(Arrays.asList("Ticker", "Aufstellung", "Statistik", "Spieltag"), titles);
    }

    @Test
    public void headerLiesBelowTheToolbar() {
        FragmentTickerBinding ticker = open();
        int[] at = new int[2];
        View toolbar = NewsTest.mainActivity.findViewById(R.id.toolbar);
        toolbar.getLocationInWindow(at);
        // Bottom of the toolbar in window coordinates; each header view's top must lie at or below
        // it, so nothing is hidden under the toolbar.
        int toolbarBottom = at[1] + toolbar.getHeight();
        for (View view : new View[] {ticker.header.getRoot().findViewById(R.id.league), ticker.header.homeName, ticker.header.guestName, ticker.header.score}) {
            view.getLocationInWindow(at);
            assertTrue(at[1] >= toolbarBottom);
        }
    }

    @Test
    public void bigOddsBeforeKickOffOpenTheirEventInTheBrowser() throws Exception {
        // Before kick-off the header shows no score, -:-, and the odds block with three buttons.
        server.override(TICKER, ticker("pre-event"));
        FragmentTickerBinding ticker = open();
        assertEquals("-:-", text(ticker.header.score));
        assertEquals(View.VISIBLE, ticker.header.odds.getRoot().getVisibility());
        ViewGroup buttons = ticker.header.odds.container;
        assertEquals(3, buttons.getChildCount());
        // The first button is named 1 with price 1.85 and the third carries 4.20.
        assertEquals("1", text(buttons.getChildAt(0).findViewById(R.id.name)));
        assertEquals("1.85", text(buttons.getChildAt(0).findViewById(R.id.price)));
        assertEquals("4.20", text(buttons.getChildAt(2).findViewById(R.id.price)));

        // A click on the odds block, not a single button, must fire an ACTION_VIEW intent for the
        // event page under the stub server's base URL.
        ticker.header.odds.getRoot().performClick();
        Intent browser = shadowOf(NewsTest.mainActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.getBaseUrl() + "/web/odds/5001.html", browser.getDataString());
    }

    @Test
    public void messagesShowTheRunningScoreAboveEachGoal() {
        List<ViewDataBinding> rows = tab(open(), 0);
        List<Type> types = new ArrayList<>();
        for (ViewDataBinding row : rows) {
            // Only two kinds are told apart here: any row that is not a score binding counts as a
            // message.
            types.add(row instanceof ItemTickerScoreBinding ? Type.TICKER_SCORE : Type.TICKER_MESSAGE);
        }
        Type M = Type.TICKER_MESSAGE, S = Type.TICKER_SCORE;
        // Messages come newest first, so the running scores above the goals fall from 2:1 at row 1
        // to 1:1 at row 4 and 1:0 at row 7.
        assertEquals(Arrays.asList(M, S, M, M, S, M, M, S, M, M), types);
        assertEquals("2:1", text(((ItemTickerScoreBinding) rows.get(1)).score));
        assertEquals("1:1", text(((ItemTickerScoreBinding) rows.get(4)).score));
        assertEquals("1:0", text(((ItemTickerScoreBinding) rows.get(7)).score));
        ItemTickerMessageBinding goal = (ItemTickerMessageBinding) rows.get(2);
        assertEquals("67'", text(goal.minute));
        assertEquals("Tor für den VfB!", text(goal.title));
        // the first message has no title, and every second row is shaded
        assertEquals(View.GONE, ((ItemTickerMessageBinding) rows.get(0)).title.getVisibility());
        // The goal row at index 2 is one of the shaded rows.
        assertEquals(View.VISIBLE, goal.background.getVisibility());
    }

    @Test
    public void lineupShowsStartersBenchAndTrainersAndTheMinutesOfAnAction() {
        List<ViewDataBinding> rows = tab(open(), 1);
        // title, 4 starters, title, 2 on the bench (the guest's second side empty), title, trainers
        assertEquals(10, rows.size());
        // Row 4 is the last starter row, with a home striker and a guest player side by side.
        ItemTickerLineupBinding lang = (ItemTickerLineupBinding) rows.get(4);
        assertEquals("Lang", text(lang.home.lastName));
        assertEquals("ST", text(lang.home.position));
        assertEquals("Kraus", text(lang.guest.lastName));
        // Row 7 is the second bench row, whose empty guest side is hidden.
        assertEquals(View.GONE, ((ItemTickerLineupBinding) rows.get(7)).guest.getRoot().getVisibility());
        ItemTickerLineupBinding trainers = (ItemTickerLineupBinding) rows.get(9);
        // The trainer row puts the full name into the first-name field and hides the shirt number.
        assertEquals("Peter Hartmann", text(trainers.home.firstName));
        assertEquals(View.GONE, trainers.home.number.getVisibility());

        // Lang scored from the spot, then was substituted: goal first, substitution after
        assertEquals(2, lang.home.actions.getChildCount());
        // Clicking an action icon toasts its minute; the second icon is the substitution at 75'.
        lang.home.actions.getChildAt(1).performClick();
        assertEquals("75'", ShadowToast.getTextOfLatestToast());
        // Haas: yellow, then red
        assertEquals(2, ((ItemTickerLineupBinding) rows.get(2)).guest.actions.getChildCount());
    }

    @Test
    public void statisticsShowValuesBarsAndPercentages() {
        List<ViewDataBinding> rows = tab(open(), 2);
        ItemTickerStatisticBinding shots = (ItemTickerStatisticBinding) rows.get(2);
        assertEquals("Torschüsse", text(shots.name));
        assertEquals("14", text(shots.homeValue));
        assertEquals("8", text(shots.guestValue));
        // Bars show each side's share of the sum: 14 / (14 + 8) = 63.6% rounds to 64 and 8 / 22 =
        // 36.4% to 36.
        assertEquals(64, shots.homeProgress.getProgress());
        assertEquals(36, shots.guestProgress.getProgress());
        assertEquals("64%", text(shots.homeValueInPercent));
        ItemTickerStatisticBinding possession = (ItemTickerStatisticBinding) rows.get(5);
        // Possession already is a percentage, so the value keeps its % sign and the separate
        // percent text is hidden.
        assertEquals("58%", text(possession.homeValue));
        assertEquals(View.GONE, possession.homeValueInPercent.getVisibility());
    }

    @Test
    public void matchdayShowsDateLineMatchesWithSmallOddsAndTheTableWithTheClubMarked() {
        List<ViewDataBinding> rows = tab(open(), 3);
        // title, 3 matches by kick-off, table header, 6 teams by position
        assertEquals(11, rows.size());
        assertEquals("1. SPIELTAG, 16.8.2030 - 18.8.2030", text(rows.get(0).getRoot().findViewById(R.id.title)));
        ItemTickerMatchBinding club = (ItemTickerMatchBinding) rows.get(2);
        assertEquals("2:1", text(club.score));
        // Row 2 is the club's match: red while live and without odds, since it has started.
        assertEquals(color(R.color.vfb_red), club.score.getCurrentTextColor());
        assertEquals(View.GONE, club.odds.getRoot().getVisibility());
        // the coming match gets the odds of the event that lists its teams the other way round
        ItemTickerMatchBinding coming = (ItemTickerMatchBinding) rows.get(3);
        assertEquals("-:-", text(coming.score));
        assertEquals(View.VISIBLE, coming.odds.getRoot().getVisibility());
        ItemOddsSmallBinding odds = coming.odds;
        assertEquals("2.40", text(odds.container.getChildAt(0).findViewById(R.id.price)));

        // Row 6 is position 2, the club's own row, marked red, while row 5 at position 1 stays
        // black.
        ItemTickerStandingBinding second = (ItemTickerStandingBinding) rows.get(6);
        assertEquals("2.", text(second.position));
        assertEquals("VfB Stuttgart", text(second.name));
        assertEquals("1", text(second.difference));
        assertEquals(color(R.color.vfb_red), second.name.getCurrentTextColor());
        assertEquals(color(R.color.vfb_black), ((ItemTickerStandingBinding) rows.get(5)).name.getCurrentTextColor());
    }

    @Test
    public void toolbarShowsTheScoreAsTheHeaderCollapsesAndTheTimerReloads() throws Exception {
        FragmentTickerBinding ticker = open();
        View toolbarScore = NewsTest.mainActivity.findViewById(R.id.customView);
        assertEquals("2:1", text(((ViewGroup) toolbarScore).getChildAt(0).findViewById(R.id.score)));
        // The refresh layout is the parent of the ticker's root view.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ticker.getRoot().getParent();

        // Fully collapsed, the toolbar score is opaque and refresh is off, so a pull does not
        // start a reload; fully expanded, the toolbar score is transparent and refresh is on
        // again.
        int range = ticker.appBarLayout.getTotalScrollRange();
        ticker.appBarLayout.setExpanded(false, false);
        settle();
        assertEquals(1f, toolbarScore.getAlpha(), 0.01f);
        assertFalse(refresh.isEnabled());
        ticker.appBarLayout.setExpanded(true, false);
        settle();
        assertEquals(0f, toolbarScore.getAlpha(), 0.01f);
        // range > 0 proves the header can collapse at all, which the alpha checks above need to
        // mean anything.
        assertTrue(range > 0 && refresh.isEnabled());

        // Raises the guest's goals to 2 in the served ticker; no refresh is called, so the new 2:2
        // has to come from the page's timer reload.
        server.override(TICKER, ticker("mid-event").replace("tore_gast=\"1\"", "tore_gast=\"2\""));
        waitFor("the timer's reload", () -> "2:2".equals(text(ticker.header.score)));
    }

    @Test
    public void pullToRefreshReloadsAndAFailedTickerShowsErrorsButKeepsTheMatchday() {
        FragmentTickerBinding ticker = open();
        server.fail(TICKER, HttpURLConnection.HTTP_INTERNAL_ERROR);
        ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
        waitFor("the error rows", () -> {
            RecyclerView list = ((PagerAdapter) ticker.viewPager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
            return list.getAdapter().getItemCount() == 1 && Type.getById(list.getAdapter().getItemViewType(0)) == Type.ERROR;
        });
        // The matchday tab still binds all its 11 rows after the failed ticker.
        assertEquals(11, tab(ticker, 3).size());
    }

    @Test
    public void withOddsSwitchedOffNoOddsAppear() throws Exception {
        // Same config path as in the start tests, patched here by text replacement.
        String config = "/data/android/2_0_4/config.json";
        server.override(config, new String(Files.readAllBytes(Paths.get("stubs/server" + config)), "UTF-8")
                .replace("\"odds_active\": \"true\"", "\"odds_active\": \"false\""));
        // odds_active is a string in the config; set to "false" together with the pre-event
        // ticker, where odds would show otherwise.
        server.override(TICKER, ticker("pre-event"));
        FragmentTickerBinding ticker = open();
        assertEquals(View.GONE, ticker.header.odds.getRoot().getVisibility());
        // The coming match's model holds no odds at all, not merely a hidden odds view.
        assertNull(((ItemTickerMatchBinding) tab(ticker, 3).get(3)).getMatch().odds);
    }
}
