/*
 * Tests the news list and supplies helpers the other test classes reuse. start keeps the launched
 * MainActivity in the static mainActivity, which top, getString and the color lookups of other
 * tests read, so start or an assignment of mainActivity has to come first. open asks ContentHelper
 * to change the content as the menu does, and shown waits until the fragment on top has that key
 * and a view. list, types and row inspect a page's RecyclerView through its own adapter, making
 * and binding a fresh holder per row instead of using views on screen.
 */
package de.vallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.vallerio.activity.MainActivity;
import de.vallerio.content.ContentTarget;
import de.vallerio.content.ContentType;
import de.vallerio.databinding.ItemNewsBinding;
import de.vallerio.helper.ContentHelper;
import de.vallerio.mvp.model.item.AbsMvpItemModel.Type;
import de.vallerio.mvp.view.fragment.AbsBaseFragment;
import de.vallerio.mvp.view.fragment.WebViewFragment;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The news page: rows from the news feed, paging, refresh, error rows and the detail.
 */
public class NewsTest extends AppTestBase {

    /**
     * Server path of the news feed that override and fail act on.
     */
    private static final String FEED = "/data/feeds/news.json";

    /**
     * Set by start and, for the push test that builds its own activity, directly; every lookup in
     * these helpers goes through it.
     */
    static MainActivity mainActivity;

    /** Opens a page as the menu does and waits until its fragment shows. */
    public static AbsBaseFragment open(String contentKey) {
        ContentHelper.get().changeContent(new ContentTarget(ContentType.MAIN, contentKey));
        return shown(contentKey);
    }

    /** Waits until this page is the one on top. */
    public static AbsBaseFragment shown(String contentKey) {
        // A view is required as well, because callers call getView on the result straight away.
        waitFor(contentKey, () -> top() != null && contentKey.equals(top().getContentKey()) && top().getView() != null);
        return top();
    }

    public static AbsBaseFragment top() {
        // Fragments are tagged with the stack depth as a string, e.g. "1" for the single page
        // after start; before ContentHelper exists the result is null, which shown treats as not
        // yet shown.
        return (AbsBaseFragment) (ContentHelper.get() == null ? null : mainActivity.getSupportFragmentManager().findFragmentByTag(String.valueOf(ContentHelper.get().getFragmentStack())));
    }

    public static MainActivity start() {
        return mainActivity = startApp();
    }

    /** The page's list, once its rows have come. */
    static RecyclerView list(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // Waits only for the first row; callers needing a particular count wait again themselves.
        waitFor("rows", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    static List<Type> types(RecyclerView list) {
        List<Type> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Maps each view type id back to its Type, so a list's layout can be compared as one
            // sequence.
            types.add(Type.getById(list.getAdapter().getItemViewType(i)));
        }
        return types;
    }

    /** The row at this position, as the list's adapter makes and binds it. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Each call makes and binds a new holder off screen, so two calls for the same position
        // return different views.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void showsFiveRowsAtATimeWhileAnyRemain() {
        start();
        RecyclerView list = list(open("news"));
        Type N = Type.NEWS;
        // The first page shows five news with an ad after the fourth and a row to load more, seven
        // rows in all.
        assertEquals(Arrays.asList(N, N, N, N, Type.AD, N, Type.MORE_ITEMS), types(list));

        ItemNewsBinding first = DataBindingUtil.getBinding(row(list, 0).itemView);
        assertEquals("Auswärtssieg in Bremen", first.title.getText().toString());
        assertEquals("Alles Wichtige zu: Auswärtssieg in Bremen.", first.text.getText().toString());
        assertEquals("Profis, 10. Juni 2024", first.date.getText().toString());
        assertNotNull(first.image.getDrawable());
        assertEquals(getString(R.string.load_more_news), ((TextView) ((android.view.ViewGroup) row(list, 6).itemView).getChildAt(0)).getText().toString());

        // 12 items: page 2 shows 10 with an ad after every 4, and a more row for the last 2
        row(list, 6).itemView.performClick();
        assertEquals(Arrays.asList(N, N, N, N, Type.AD, N, N, N, N, Type.AD, N, N, Type.MORE_ITEMS), types(list));
        // Position 12 is the more row of the second page; the third page adds the last two news
        // and no more row, since none remain.
        row(list, 12).itemView.performClick();
        assertEquals(Arrays.asList(N, N, N, N, Type.AD, N, N, N, N, Type.AD, N, N, N, N), types(list));
    }

    @Test
    public void pullToRefreshReloadsTheFeed() {
        start();
        AbsBaseFragment page = open("news");
        RecyclerView list = list(page);
        // The replacement has a single item without a date, which the row shows as empty text.
        server.override(FEED, "{\"data\": [{\"id\": 1, \"title\": \"Neu\", \"text\": \"t\", \"url\": \"u\"}]}");
        ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
        waitFor("the new feed", () -> list.getAdapter().getItemCount() == 1);
        ItemNewsBinding row = DataBindingUtil.getBinding(row(list, 0).itemView);
        assertEquals("Neu", row.title.getText().toString());
        assertEquals("", row.date.getText().toString());
    }

    @Test
    public void errorRowSaysWhyTheFeedFailedOrIsEmpty() {
        start();
        // A 500 answer turns the whole list into one error row with the unknown-error text.
        server.fail(FEED, HttpURLConnection.HTTP_INTERNAL_ERROR);
        RecyclerView list = list(open("news"));
        assertEquals(Arrays.asList(Type.ERROR), types(list));
        assertEquals(getString(R.string.error_unknown), ((TextView) row(list, 0).itemView).getText().toString());

        // The failure is dropped before the empty feed is served, so the refresh gets the empty
        // data and the same single row switches to the no-data text.
        server.reset();
        server.override(FEED, "{\"data\": []}");
        ((SwipeRefreshLayout.OnRefreshListener) top()).onRefresh();
        // row binds position 0 again on each check, so the new text shows although the list object
        // stays the same.
        waitFor("the empty answer", () -> ((TextView) row(list, 0).itemView).getText().toString().equals(getString(R.string.error_no_data)));
    }

    @Test
    public void tappingARowOpensTheDetailWithItsUrl() {
        start();
        RecyclerView list = list(open("news"));
        // The first row's item has id 1012; tapping it opens news_detail, whose web view must load
        // that item's page on the stub server.
        row(list, 0).itemView.performClick();
        waitFor("the detail", () -> top() instanceof WebViewFragment);
        assertEquals("news_detail", top().getContentKey());
        WebView web = top().getView().findViewById(R.id.webView);
        assertEquals(server.getBaseUrl() + "/web/news.html?id=1012", shadowOf(web).getLastLoadedUrl());
    }

    static String getString(int id) {
        return mainActivity.getString(id);
    }
}
