/*
 * Tests the settings list of push channels and the handling of incoming pushes. A switched channel
 * is stored in shared preferences under push_channel_ plus its key, which saved reads, and is sent
 * as a tag to the stub server's tags endpoint. push clears earlier notifications, hands one
 * message to PushService and returns the intent the notification would launch, so tests can pass
 * it to SplashActivity or PushHelper.
 */
package de.vallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import de.vallerio.activity.MainActivity;
import de.vallerio.activity.SplashActivity;
import de.vallerio.databinding.ItemPushChannelBinding;
import de.vallerio.databinding.ItemTitleBinding;
import de.vallerio.databinding.ItemVersionBinding;
import de.vallerio.helper.SharedPreferencesHelper;
import de.vallerio.mvp.model.item.AbsMvpItemModel.Type;
import de.vallerio.push.PushHelper;
import de.vallerio.push.PushService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.net.HttpURLConnection;
import java.util.Arrays;

/**
 * The settings page and push: channel switches sent as push tags, and pushes that open
 * the page they name.
 */
public class PushTest extends AppTestBase {

    /**
     * Opens the settings page after start and waits until its rows are there.
     */
    static RecyclerView settings() {
        return NewsTest.list(NewsTest.open("settings"));
    }

    /**
     * Generic binding of a freshly bound row; the caller's assignment or cast picks the binding
     * type.
     */
    static <T extends androidx.databinding.ViewDataBinding> T binding(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(NewsTest.row(list, position).itemView);
    }

    static boolean saved(String channel) {
        // A channel never saved counts as off through the false default.
        return SharedPreferencesHelper.get().getBoolean("push_channel_" + channel, false);
    }

    /** A push of the push service as PushService gets it; returns its notification's intent. */
    static Intent push(String userdata) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first makes index 0 below the notification of this push.
        manager.cancelAll();
        PushService service = Robolectric.setupService(PushService.class);
        // The message carries a pushwoosh marker, a header, a title and the userdata JSON whose
        // type decides which page opens.
        service.onMessageReceived(new RemoteMessage.Builder("push@stand-in").addData("pushwoosh", "1")
                .addData("header", "VfB").addData("title", "Neuigkeiten").addData("userdata", userdata).build());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The content intent is a PendingIntent; Robolectric's shadow returns the Intent saved in
        // it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void settingsListChannelsUnderTheirCategoriesWithTheSavedStateAndTheVersion() {
        NewsTest.start();
        // Saved before the list binds, so the second channel row must come up checked.
        SharedPreferencesHelper.get().edit().putBoolean("push_channel_news_transfer", true).commit();
        RecyclerView list = settings();
        Type T = Type.TITLE, P = Type.PUSH_CHANNEL, D = Type.DIVIDER;
        // The category titles are rows 1 and 5, each followed by two channels and a divider, and
        // the version row closes the list.
        assertEquals(Arrays.asList(T, T, P, P, D, T, P, P, D, Type.VERSION), NewsTest.types(list));

        assertEquals("News", ((ItemTitleBinding) binding(list, 1)).title.getText().toString());
        ItemPushChannelBinding breaking = binding(list, 2);
        assertEquals("Eilmeldungen", breaking.title.getText().toString());
        assertEquals("Die wichtigsten Nachrichten sofort", breaking.description.getText().toString());
        assertFalse(breaking.switcher.isChecked());
        assertTrue(((ItemPushChannelBinding) binding(list, 3)).switcher.isChecked());
        assertEquals("Spiele", ((ItemTitleBinding) binding(list, 5)).title.getText().toString());
        assertEquals("Version: 2.0.4.6 (2046)", ((ItemVersionBinding) binding(list, 9)).version.getText().toString());
    }

    @Test
    public void switchingAChannelSubscribesOrUnsubscribesItAndTheStateIsKept() {
        NewsTest.start();
        RecyclerView list = settings();
        // Row 6 is the first channel under the second category, stored as match_kickoff.
        ItemPushChannelBinding kickoff = binding(list, 6);
        kickoff.switcher.performClick();
        // The state is saved asynchronously after the click, so the test waits for the preference.
        waitFor("the subscription", () -> saved("match_kickoff"));
        assertTrue(kickoff.switcher.isChecked());
        // bound again, the row shows the saved state
        assertTrue(((ItemPushChannelBinding) binding(list, 6)).switcher.isChecked());

        // settings() opens the page again, so this row comes from a new page and reflects the
        // saved state.
        ItemPushChannelBinding reopened = binding(settings(), 6);
        assertTrue(reopened.switcher.isChecked());
        reopened.switcher.performClick();
        waitFor("the unsubscription", () -> !saved("match_kickoff"));
        assertFalse(reopened.switcher.isChecked());
    }

    @Test
    public void savedChannelsAreSentAgainAtStart() {
        SharedPreferencesHelper.get().edit().putBoolean("push_channel_news_transfer", true).commit();
        NewsTest.start();
        // The exact log message under the PUSH tag that reports the saved channels were sent at
        // start; a change in its wording makes this wait fail.
        String sent = "syncPushWooshSubscriptions() result.success=true channels=[news_transfer]";
        waitFor("the saved tags", () -> ShadowLog.getLogsForTag("PUSH").stream().anyMatch(log -> log.msg.equals(sent)));
    }

    @Test
    public void whenSendingFailsTheSwitchGoesBack() {
        NewsTest.start();
        // With the tags endpoint answering 503, the switch must flip back and nothing be saved.
        server.fail("/pushwoosh/tags", HttpURLConnection.HTTP_UNAVAILABLE);
        // Row 7 is the second channel under the second category, stored as match_goals.
        ItemPushChannelBinding goals = binding(settings(), 7);
        goals.switcher.performClick();
        waitFor("the switch to go back", () -> !goals.switcher.isChecked());
        assertFalse(saved("match_goals"));
    }

    @Test
    public void aNewsPushOpensItsDetailPage() {
        String url = server.getBaseUrl() + "/web/news.html?id=1011";
        // Type 2 with a url is a news push that must open that url in the detail page.
        Intent opened = push("{\"type\": \"2\", \"url\": \"" + url + "\"}");
        // The splash gets the notification's intent and starts the main screen; Robolectric does
        // not launch started activities, so the next intent is built into MainActivity by hand.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, opened).setup();
        Intent[] next = new Intent[1];
        waitFor("the main screen", () -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        // Assigned directly so that NewsTest.shown and top look into this activity.
        NewsTest.mainActivity = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();

        WebView web = NewsTest.shown("news_detail").getView().findViewById(R.id.webView);
        waitFor("the page", () -> url.equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void aTickerPushOpensTheTickerAndAPushOfUnknownTypeOpensNothing() {
        NewsTest.start();
        // Type 9 is unknown, so after settle the home page must still be on top.
        PushHelper.processPushData(push("{\"type\": \"9\"}"));
        settle();
        assertEquals("home_content", NewsTest.top().getContentKey());

        // Type 3 opens the ticker page.
        PushHelper.processPushData(push("{\"type\": \"3\"}"));
        NewsTest.shown("ticker");
    }
}
