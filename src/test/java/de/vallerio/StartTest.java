/*
 * Runs the app start against the stub server: the base class's startApp and startSplash launch it,
 * and the remote config at CONFIG_PATH drives the menu, the dialogs and the kill switch. Tests
 * change the config by overriding it with the stub file's text after a replacement, before the
 * start. waitForDialog waits for the latest alert dialog to show a given message and returns it,
 * so tests can press its buttons. The last tests work on ContentHelper's fragment stack, back
 * navigation and Config's version comparison directly.
 */
package de.vallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.vallerio.activity.MainActivity;
import de.vallerio.activity.SplashActivity;
import de.vallerio.config.Config;
import de.vallerio.data.handler.json.MediaJsonHandler;
import de.vallerio.content.ContentTarget;
import de.vallerio.content.ContentType;
import de.vallerio.databinding.ActivityMainBinding;
import de.vallerio.helper.ContentHelper;
import de.vallerio.mvp.view.fragment.AbsBaseFragment;
import de.vallerio.mvp.view.fragment.VerticalPagerFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * The app's start: splash, remote config and its dialogs, the main screen, back navigation. The
 * first test is also the README's start command: it leaves a screenshot of the main screen in
 * target/start.png.
 */
public class StartTest extends AppTestBase {

    /**
     * Server path of the remote config; config() reads the same file from stubs/server so a test
     * can change one value by text replacement.
     */
    private static final String CONFIG_PATH = "/data/android/2_0_4/config.json";

    private static String config() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server" + CONFIG_PATH)), StandardCharsets.UTF_8);
    }

    private static AlertDialog waitForDialog(String message) {
        waitFor("a dialog saying " + message, () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // contentEquals compares against the dialog's CharSequence message, which need not be
            // a String; the latest dialog is fetched again below because the lambda cannot return
            // it.
            return dialog != null && dialog.isShowing() && message.contentEquals(shadowOf(dialog).getMessage());
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsMainScreenWithMenuToolbarAndFirstPage() throws Exception {
        MainActivity main = startApp();

        ActivityMainBinding binding = DataBindingUtil.findBinding(main.findViewById(R.id.fragmentMain));
        // Checked non-empty first, so the count check below cannot pass with no menu items and no
        // children.
        assertFalse(Config.getMenuItemsForMenu().isEmpty());
        assertEquals(Config.getMenuItemsForMenu().size(), binding.menu.menuView.getChildCount());
        assertEquals(View.VISIBLE, binding.toolbar.getRoot().getVisibility());
        assertEquals(View.VISIBLE, binding.toolbar.user.getVisibility());
        Fragment first = main.getSupportFragmentManager().findFragmentById(R.id.fragmentMain);
        assertTrue(first instanceof VerticalPagerFragment);
        // The first page is the home vertical pager, keyed home_content.
        assertEquals("home_content", ((VerticalPagerFragment) first).getContentKey());

        View root = main.getWindow().getDecorView();
        // The native graphics mode makes drawing produce real pixels; the file goes into target,
        // which must already exist for FileOutputStream to open it.
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            // PNG is lossless, so the quality argument 100 has no effect.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Keys like "vertical_pager" and "media" are matched without the device's dotted capital I. */
    @Test
    public void aTurkishDeviceOpensTheSamePagesWithTheirFeeds() {
        // The device locale is put back in finally so later tests run under it again.
        Locale device = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            MainActivity main = startApp();
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragmentMain) instanceof VerticalPagerFragment);
            // The news page's parsing info must still name MediaJsonHandler under tr-TR.
            assertEquals(MediaJsonHandler.class.getName(), Config.getParsingInfo("news").getHandlerClass());
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void serverDownShowsNoNetworkDialogAndRetryWorksOnceItIsUp() throws Exception {
        // With the server stopped the config request fails and the timeout dialog shows; the
        // server is restarted before retry so the second attempt reaches the main screen.
        server.stop();
        ActivityController<SplashActivity> splash = startSplash();
        AlertDialog dialog = waitForDialog(splash.get().getString(R.string.dialog_message_network_timeout));

        server.restart();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the main screen", () -> shadowOf(splash.get()).getNextStartedActivity() != null);
    }

    @Test
    public void unparsableConfigShowsParseErrorDialog() {
        // A truncated JSON array makes the config unparsable; the splash shows the parsing error
        // and starts no activity.
        server.override(CONFIG_PATH, "{\"menu\": [");
        ActivityController<SplashActivity> splash = startSplash();
        waitForDialog(splash.get().getString(R.string.parsing_error));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void activeNotifierShowsItsDialogBeforeTheMainScreen() throws Exception {
        // Turns the notifier on by matching its text right before the bomb key, so the stub's
        // exact spacing matters.
        server.override(CONFIG_PATH, config().replace("\"active\": false, \"bomb\"", "\"active\": true, \"bomb\""));
        ActivityController<SplashActivity> splash = startSplash();
        AlertDialog dialog = waitForDialog("Wartungsarbeiten am Wochenende.");
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // The negative button closes the notice, after which the splash goes on to the main
        // screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("the main screen", () -> shadowOf(splash.get()).getNextStartedActivity() != null);
    }

    @Test
    public void newerAppUpdateVersionShowsKillSwitchDialog() throws Exception {
        server.override(CONFIG_PATH, config().replace("\"version\": \"2.0.4.6\"", "\"version\": \"2.0.5.0\""));
        startApp();
        AlertDialog dialog = waitForDialog("Bitte aktualisiere die App.");
        assertNotNull(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
    }

    @Test
    public void backClosesTheStackedPageThenLeavesTheApp() {
        MainActivity main = startApp();
        // A DETAIL target stacks on top of the main page, raising the stack count from 1 to 2.
        ContentHelper.get().changeContent(new ContentTarget(ContentType.DETAIL, "imprint"));
        settle();
        assertEquals(2, ContentHelper.get().getFragmentStack());

        // The first back pops the detail; the second, with one page left, finishes the activity.
        main.onBackPressed();
        settle();
        assertEquals(1, ContentHelper.get().getFragmentStack());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aMenuPageReplacesEveryStackedPage() {
        MainActivity main = startApp();
        ContentHelper.get().changeContent(new ContentTarget(ContentType.DETAIL, "imprint"));
        settle();
        // A MAIN target replaces all stacked pages, leaving one back stack entry with the news
        // page shown.
        ContentHelper.get().changeContent(new ContentTarget(ContentType.MAIN, "news"));
        settle();
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("news", ((AbsBaseFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentMain)).getContentKey());
    }

    @Test
    public void appUpdateIsNecessaryOnlyForAHigherConfiguredVersion() {
        assertTrue(Config.isAppUpdateNecessary("2.0.4.6", "2.0.4.7"));
        assertTrue(Config.isAppUpdateNecessary("2.0.4.6", "2.1.0.0"));
        assertFalse(Config.isAppUpdateNecessary("2.0.4.6", "2.0.4.6"));
        assertFalse(Config.isAppUpdateNecessary("2.0.4.6", "2.0.3.9"));
        assertFalse(Config.isAppUpdateNecessary("2.0.4.6", "2.0"));
    }
}
