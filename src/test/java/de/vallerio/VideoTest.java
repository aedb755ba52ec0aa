/*
 * Robolectric tests of the video page in the main activity and of what a tap on a row does. videos
 * starts the app through UserTest.start and opens the video page, so started intents are read from
 * UserTest.main. tap clicks a row, lets the looper settle and returns the next started activity,
 * or null when none was started. loginAs logs in through UserHelper directly and waits for it,
 * without the overlay. Paid rows are checked logged out, logged in without premium and, with the
 * served user document changed, logged in with premium.
 */
package de.vallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.vallerio.activity.VideoPlayerActivity;
import de.vallerio.databinding.ItemVideoBinding;
import de.vallerio.helper.UserHelper;
import de.vallerio.mvp.model.item.AbsMvpItemModel.Type;
import de.vallerio.mvp.view.fragment.AbsBaseFragment;
import de.vallerio.mvp.view.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

/**
 * The video page: the list from the video feed and the paid-video check on a tap.
 */
public class VideoTest extends AppTestBase {

    /** Rows 0 and 1 of the feed are free, row 2 is paid. */
    static RecyclerView videos() {
        UserTest.start();
        return NewsTest.list(NewsTest.open("video"));
    }

    /**
     * Returns null for taps that start nothing, such as paid rows that end in the overlay or an
     * alert.
     */
    static Intent tap(RecyclerView list, int position) {
        NewsTest.row(list, position).itemView.performClick();
        settle();
        return shadowOf(UserTest.main).getNextStartedActivity();
    }

    static void loginAs(String email, String password) {
        // Logs in directly, so no overlay stays open over the list afterwards.
        UserHelper.get().login(email, password);
        waitFor("the login", () -> UserHelper.get().isLoggedIn());
    }

    @Test
    public void listsFiveVideosThenFiveMoreThenTheLastAndARefreshStartsAgain() {
        RecyclerView list = videos();
        AbsBaseFragment page = NewsTest.top();
        // the page's list banner stands at position 4
        assertEquals(Arrays.asList(Type.VIDEO, Type.VIDEO, Type.VIDEO, Type.VIDEO, Type.AD, Type.VIDEO, Type.MORE_ITEMS), NewsTest.types(list));

        ItemVideoBinding free = DataBindingUtil.getBinding(NewsTest.row(list, 0).itemView);
        assertEquals("Highlights: Auswärtssieg in Bremen", free.title.getText().toString());
        assertEquals("Profis, 10. Juni 2024", free.date.getText().toString());
        assertEquals("Video: Highlights: Auswärtssieg in Bremen.", free.text.getText().toString());
        assertTrue(free.image.getDrawable() != null);
        assertEquals(R.drawable.ic_video_free, shadowOf(free.videoIcon.getDrawable()).getCreatedFromResId());
        ItemVideoBinding paid = DataBindingUtil.getBinding(NewsTest.row(list, 2).itemView);
        assertEquals(R.drawable.ic_video_premium, shadowOf(paid.videoIcon.getDrawable()).getCreatedFromResId());

        // Row 6 is the first page's more row; its click adds five videos, for 10 in all.
        NewsTest.row(list, 6).itemView.performClick();
        assertEquals(10, Collections.frequency(NewsTest.types(list), Type.VIDEO));
        // the feed's eleventh video is behind one more row
        NewsTest.row(list, list.getAdapter().getItemCount() - 1).itemView.performClick();
        // After the last row's click all 11 videos are listed and no more row is left.
        assertEquals(11, Collections.frequency(NewsTest.types(list), Type.VIDEO));
        assertFalse(NewsTest.types(list).contains(Type.MORE_ITEMS));

        ((SwipeRefreshLayout.OnRefreshListener) page).onRefresh();
        // Seven rows, as on the first load: five videos, the banner and the more row.
        waitFor("the first page again", () -> list.getAdapter().getItemCount() == 7);
    }

    @Test
    public void freeVideoOpensThePlayerWithIdTitleAndLiveFlag() {
        Intent player = tap(videos(), 0);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // 2010 is the id of row 0, the free video.
        assertEquals(2010, player.getIntExtra("id", 0));
        assertEquals("Highlights: Auswärtssieg in Bremen", player.getStringExtra("title"));
        // The default true means the assertion passes only when the extra is present and false.
        assertFalse(player.getBooleanExtra("live", true));
    }

    @Test
    public void paidVideoWhenLoggedOutOpensTheLoginOverlay() {
        RecyclerView list = videos();
        // null means the paid row started no activity; the overlay then opens instead.
        assertEquals(null, tap(list, 2));
        waitFor("the login overlay", () -> NewsTest.top() instanceof UserFragment);
    }

    @Test
    public void paidVideoWithoutPremiumShowsThePremiumRequiredAlert() {
        RecyclerView list = videos();
        // A user who is logged in but has no premium.
        loginAs("fan@club.example", "rot-weiss");
        assertEquals(null, tap(list, 2));
        waitFor("the alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(UserTest.main.getString(R.string.premium_required), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void paidVideoWithPremiumOpensThePlayer() throws Exception {
        // the stand-in gives no one premium: this test serves users who have it
        server.override("/user/users.json", new String(server.document("/user/users.json"), "UTF-8").replace("\"premium\": false", "\"premium\": true"));
        RecyclerView list = videos();
        // The user document is overridden before this login, so the user read on login carries
        // premium.
        loginAs("jogi@club.example", "brustring");
        NewsTest.row(list, 2).itemView.performClick();
        // The player starts only after the premium check, hence the wait; peek leaves the intent
        // in place for the get that follows.
        waitFor("the player", () -> shadowOf(UserTest.main).peekNextStartedActivity() != null);
        Intent player = shadowOf(UserTest.main).getNextStartedActivity();
        // 2008 is row 2's id, and the pay extra marks it as a paid video.
        assertEquals(2008, player.getIntExtra("id", 0));
        assertTrue(player.getBooleanExtra("pay", false));
    }
}
