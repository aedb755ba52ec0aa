/*
 * Robolectric tests for VideoPlayerActivity and its L1VideoManager. player builds the activity
 * with the extras the video list gives it. preRoll waits for the first shown
 * L1VideoTrackingVideoView to get a video path, and playStream ends that ad by hand and waits
 * until the manager reports the 20000 ms duration of the served stream. Tests then drive the
 * manager through content-description clicks, listener calls on Robolectric's video-view shadows
 * and activity lifecycle steps, and read results from views, started intents and dialogs. Time
 * moves only through waitFor, settle and explicit idleFor calls on the main looper.
 */
package de.vallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.cyvovio.l1videolibrary.listeners.VideoListener;
import at.cyvovio.l1videolibrary.result.L1VideoAdverserveProcessResult;
import at.cyvovio.l1videolibrary.ui.L1VideoManager;
import at.cyvovio.l1videolibrary.ui.views.L1VideoTrackSelectionButton;
import at.cyvovio.l1videolibrary.ui.views.L1VideoTrackingVideoView;

import de.vallerio.activity.MainActivity;
import de.vallerio.activity.VideoPlayerActivity;
import de.vallerio.databinding.ItemVideoBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The video player: stream resolution through the stand-in server, the pre-roll, the
 * controls, share, refused streams and leaving.
 */
public class VideoPlayerTest extends AppTestBase {

    /**
     * Title given to every player built here and looked for in the list by the first test; the
     * player's title view must show it back.
     */
    private static final String FREE_VIDEO = "Highlights: Auswärtssieg in Bremen";

    @Test
    public void tappingAFreeVideoPlaysItsStreamAfterThePreRoll() {
        MainActivity main = NewsTest.start();
        RecyclerView list = NewsTest.list(NewsTest.open("video"));
        // Clicks every row whose bound video carries this title; the binding type is checked
        // first, since the list's ad and more rows have other bindings.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = NewsTest.row(list, i).itemView;
            if (DataBindingUtil.getBinding(row) instanceof ItemVideoBinding && FREE_VIDEO.equals(((ItemVideoBinding) DataBindingUtil.getBinding(row)).getVideo().getTitle())) {
                row.performClick();
            }
        }
        // getNextStartedActivity returns the intent started by the row click and removes it;
        // building the player from this very intent shows that the list's extras are enough to
        // play.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());

        // setup brings the activity through create, start and resume, so the manager has begun
        // loading before playStream looks for the pre-roll.
        L1VideoManager manager = playStream(Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup());
        assertEquals(FREE_VIDEO, ((TextView) manager.findViewById(at.cyvovio.l1videolibrary.R.id.videoTitle)).getText().toString());
    }

    /** Live streams are resolved through the stream access service. */
    @Test
    public void aLiveStreamPlaysThroughTheStreamAccessService() {
        // Both the live and the pay flag are set, and 2007 is the id whose stream access the error
        // test makes fail.
        L1VideoManager manager = playStream(player(2007, true, true));
        assertTrue(manager.isPlaying());
    }

    @Test
    public void theControlsPauseAndResume() {
        L1VideoManager manager = playStream(player(2010, false, false));
        assertTrue(manager.isPlaying());

        // click finds controls by content description, so these strings must equal the
        // descriptions the library gives its controls in the test's locale.
        click(manager, "Pause");
        assertFalse(manager.isPlaying());
        click(manager, "Abspielen");
        assertTrue(manager.isPlaying());
    }

    @Test
    public void theSettingsButtonListsTheTracks() {
        L1VideoManager manager = playStream(player(2010, false, false));

        List<L1VideoTrackSelectionButton> tracks = new ArrayList<>();
        // The settings click is repeated inside the wait because track buttons are only listed
        // once ExoPlayer has read the stream's variants; the list is cleared each round so buttons
        // from an earlier round are not counted twice.
        waitFor("the tracks", () -> {
            click(manager, "Einstellungen");
            tracks.clear();
            find(manager, L1VideoTrackSelectionButton.class, tracks);
            return !tracks.isEmpty();
        });
        // the served stream's two video variants, after "Auto"
        assertEquals("Auto", tracks.get(0).getText().toString());
        // startsWith accepts whatever the button adds after the resolution.
        assertTrue(tracks.get(1).getText().toString().startsWith("640 × 360"));
        assertTrue(tracks.get(2).getText().toString().startsWith("1280 × 720"));
    }

    @Test
    public void shareSendsTheShareUrl() {
        ActivityController<VideoPlayerActivity> player = player(2010, false, false);
        L1VideoManager manager = playStream(player);

        manager.findViewById(at.cyvovio.l1videolibrary.R.id.share).performClick();
        // The share click starts a chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(player.get()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the server's base url with /video/share/ and the id 2010 from the
        // extras.
        assertEquals(server.getBaseUrl() + "/video/share/2010", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * A paid stream without membership, a blocked one, a live stream of other countries and one
     * whose stream access fails without an answer body.
     */
    @Test
    public void refusedStreamsEndInTheirError() {
        NewsTest.start();
        // Only 2007 gets a failing answer here, a 500, which must lead to the generic video_error;
        // the other three cases rely on what the server gives for their ids.
        server.fail("/video/access/2007", HttpURLConnection.HTTP_INTERNAL_ERROR);
        // Each row holds the video id, the live flag and the string resource of the expected
        // message; the pay flag stays false for all.
        Object[][] cases = {
                {2008, false, R.string.video_error_restricted},
                {2090, false, R.string.video_error_blocked},
                {2092, true, R.string.video_error_country},
                {2007, true, R.string.video_error}};
        for (Object[] refused : cases) {
            // The latest dialog is read before each player starts, so the wait ends only on a
            // dialog shown for this case and not on one left by the row before.
            Dialog before = ShadowDialog.getLatestDialog();
            player((Integer) refused[0], (Boolean) refused[1], false);
            waitFor("the error of " + refused[0], () -> ShadowDialog.getLatestDialog() != before);
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(RuntimeEnvironment.getApplication().getString((Integer) refused[2]), message.getText().toString());
        }
    }

    @Test
    public void aTapOnTheVastPreRollOpensNothingAndAnAdServerAdOpensItsLink() {
        ActivityController<VideoPlayerActivity> player = player(2010, false, false);
        L1VideoManager manager = player.get().findViewById(R.id.videoManager);
        // the VAST player around the ad's video view reports the tap
        ((View) preRoll(manager).getParent()).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertNull(shadowOf(player.get()).getNextStartedActivity());

        L1VideoAdverserveProcessResult ad = new L1VideoAdverserveProcessResult();
        ad.setLink_url(server.getBaseUrl() + "/web/ad.html?unit=video");
        // onAdClicked is called directly with a result that holds only a link, and the manager
        // must start an activity whose data is that link.
        manager.onAdClicked(ad);
        assertEquals(server.getBaseUrl() + "/web/ad.html?unit=video", shadowOf(player.get()).getNextStartedActivity().getDataString());
    }

    /** An ad error ends the pre-roll; the completion the ad SDK still sends ends nothing more. */
    @Test
    public void aPreRollThatFailsIsCompletedOnce() {
        ActivityController<VideoPlayerActivity> player = player(2010, false, false);
        L1VideoManager manager = player.get().findViewById(R.id.videoManager);
        L1VideoTrackingVideoView ad = preRoll(manager);

        // Error and completion both reach the ad view as the SDK sends them; the wait for the
        // 20000 ms stream and the check that the activity is not finishing show that only one of
        // them ended the pre-roll.
        shadowOf(ad).getOnErrorListener().onError(null, 1, 0);
        shadowOf(ad).getOnCompletionListener().onCompletion(null);
        waitFor("the stream", () -> manager.getVideoDuration() == 20000);
        assertFalse(player.get().isFinishing());
    }

    @Test
    public void anAdMidrollPausesTheContentUntilItEndsAndLeavingDropsTheNextOne() {
        ActivityController<VideoPlayerActivity> player = player(2010, false, false);
        L1VideoManager manager = player.get().findViewById(R.id.videoManager);
        // Two midrolls, due at 8000 ms and at 60000 ms of the content.
        manager.setMidrolls(Arrays.asList(midroll("first.mp4", 8000), midroll("second.mp4", 60000)));
        List<String> heard = new ArrayList<>();
        // A dynamic proxy implements every VideoListener method at once and records its name;
        // methods returning boolean get false, since a null from the handler cannot be unboxed
        // into a primitive and would throw a NullPointerException.
        manager.addVideoObserver((VideoListener) Proxy.newProxyInstance(VideoListener.class.getClassLoader(), new Class<?>[] {VideoListener.class},
                (proxy, method, args) -> {
                    heard.add(method.getName());
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                }));
        playStream(player);
        // Both views are looked up after playStream, when the manager has its ExoPlayer layout and
        // its midroll view as children.
        View content = child(manager, AspectRatioFrameLayout.class);
        VideoView ad = child(manager, VideoView.class);

        // Emptied so that only events after the stream began count toward the pause check.
        heard.clear();
        // The midroll at 8000 ms is reached as waitFor lets the looper run, and it gets a path
        // only then.
        waitFor("the midroll", () -> shadowOf(ad).getVideoPath() != null);
        assertEquals(server.getBaseUrl() + "/ads/first.mp4", shadowOf(ad).getVideoPath());
        assertEquals(View.GONE, content.getVisibility());
        assertTrue(heard.contains("onVideoPaused"));

        // Ending the midroll by hand must bring the content back, visible and playing, with the
        // same 20000 ms duration.
        shadowOf(ad).getOnCompletionListener().onCompletion(null);
        settle();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertTrue(manager.isPlaying());
        assertEquals(20000, manager.getVideoDuration());

        player.pause().stop();
        // Sixty seconds more would pass the second midroll's 60000 ms start if it were still due;
        // the view still holding first.mp4 shows the second was never loaded after leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(server.getBaseUrl() + "/ads/first.mp4", shadowOf(ad).getVideoPath());
    }

    @Test
    public void theItemAfterTheContentPlaysThoughMidrollsWereScheduled() {
        ActivityController<VideoPlayerActivity> player = player(2010, false, false);
        L1VideoManager manager = player.get().findViewById(R.id.videoManager);
        manager.setMidrolls(Arrays.asList(midroll("first.mp4", 60000)));
        playStream(player);

        // the pre-roll once more after the content, whose end ExoPlayer reports
        manager.getVideos().add(manager.getVideos().get(0));
        manager.onComplete(manager.getVideos().get(1));
        settle();
        // 0 is the duration playStream sees while the pre-roll plays, so the appended ad item is
        // the one now playing.
        assertEquals(0, manager.getVideoDuration());
        // neither the content nor the main video view shows over it
        for (int i = 0; i < manager.getChildCount(); i++) {
            // getClass() == VideoView.class leaves out VideoView subclasses such as the pre-roll's
            // tracking view, which is meant to stay visible.
            if (manager.getChildAt(i).getClass() == VideoView.class || manager.getChildAt(i) instanceof AspectRatioFrameLayout) {
                assertEquals(View.GONE, manager.getChildAt(i).getVisibility());
            }
        }
    }

    /** A play time limit runs from when the content started, and leaving the player ends it. */
    @Test
    public void thePlayTimeLimitOfAnEarlierStartEndsNothingAfterComingBack() {
        ActivityController<VideoPlayerActivity> player = player(2010, false, false);
        L1VideoManager manager = player.get().findViewById(R.id.videoManager);
        // getVideos stays null until the manager has its list, and the content at index 1 must
        // exist before its limit can be set.
        waitFor("the videos", () -> manager.getVideos() != null);
        // A limit of 3 against 2.5 s away and 1 s back, 3.5 s in all: the activity would be
        // finishing if the limit still counted after leaving.
        manager.getVideos().get(1).setPlayFor(3);
        playStream(player);
        // the limit runs from when the content plays, which hides the progress
        waitFor("the content to play", () -> child(manager, ProgressBar.class).getVisibility() == View.GONE);

        player.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        player.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(manager.isStarted());
        assertFalse(player.get().isFinishing());
    }

    @Test
    public void leavingThePlayerStopsPlayback() {
        ActivityController<VideoPlayerActivity> player = player(2010, false, false);
        L1VideoManager manager = playStream(player);

        // The full teardown must stop playback, not only pause it, so isStarted is false as well
        // as isPlaying.
        player.pause().stop().destroy();
        assertFalse(manager.isPlaying());
        assertFalse(manager.isStarted());
    }

    /** Starts the app, then the player with the extras the video list gives it. */
    private static ActivityController<VideoPlayerActivity> player(int id, boolean live, boolean pay) {
        // The app is started first so the main activity and its state exist before the player is
        // built.
        NewsTest.start();
        Bundle extras = new Bundle();
        extras.putInt("id", id);
        extras.putString("title", FREE_VIDEO);
        extras.putBoolean("live", live);
        extras.putBoolean("pay", pay);
        return Robolectric.buildActivity(VideoPlayerActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtras(extras)).setup();
    }

    /** Plays the pre-roll to its end, then waits until ExoPlayer has the served stream (20 s). */
    private static L1VideoManager playStream(ActivityController<VideoPlayerActivity> player) {
        L1VideoManager manager = player.get().findViewById(R.id.videoManager);
        L1VideoTrackingVideoView ad = preRoll(manager);
        // While the pre-roll plays the manager reports no duration, so the later 20000 ms shows
        // the switch to the content stream.
        assertEquals(0, manager.getVideoDuration());

        // Robolectric plays no media, so the ad's end is signalled by calling its completion
        // listener.
        shadowOf(ad).getOnCompletionListener().onCompletion(null);
        waitFor("the stream", () -> manager.getVideoDuration() == 20000);
        return manager;
    }

    /** Waits until the pre-roll's ad is loaded into its video view. */
    private static L1VideoTrackingVideoView preRoll(L1VideoManager manager) {
        List<L1VideoTrackingVideoView> ads = new ArrayList<>();
        // The list is filled once before waiting, so the tracking view must already be shown when
        // this is called; only its path is waited for.
        find(manager, L1VideoTrackingVideoView.class, ads);
        waitFor("the pre-roll", () -> shadowOf(ads.get(0)).getVideoPath() != null);
        return ads.get(0);
    }

    private static L1VideoAdverserveProcessResult midroll(String file, long startTime) {
        L1VideoAdverserveProcessResult ad = new L1VideoAdverserveProcessResult();
        ad.setMediaUrl(server.getBaseUrl() + "/ads/" + file);
        ad.setStartTime(startTime);
        return ad;
    }

    /** The manager's last child of exactly this class: its ExoPlayer layout or its midroll view. */
    private static <T extends View> T child(ViewGroup manager, Class<T> type) {
        // The last child of exactly this class wins, and the result is null when there is none;
        // subclasses do not match.
        T found = null;
        for (int i = 0; i < manager.getChildCount(); i++) {
            if (manager.getChildAt(i).getClass() == type) {
                found = type.cast(manager.getChildAt(i));
            }
        }
        return found;
    }

    private static void click(View root, String description) {
        List<View> found = new ArrayList<>();
        // findViewsWithText needs an ArrayList; with FIND_VIEWS_WITH_CONTENT_DESCRIPTION it
        // matches content descriptions, and the first match is clicked.
        root.findViewsWithText((ArrayList<View>) found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    private static <T extends View> void find(View view, Class<T> type, List<T> found) {
        // isShown is false when the view or any ancestor is not visible, so hidden controls are
        // skipped; views are collected depth-first, a parent before its children.
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
