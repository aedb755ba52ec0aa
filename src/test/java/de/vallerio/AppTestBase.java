package de.vallerio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import de.vallerio.activity.MainActivity;
import de.vallerio.activity.SplashActivity;
import de.vallerio.helper.ContentHelper;
import de.vallerio.observer.ObserverProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server, which each test class starts before
 * the application is created (so that its hosts point at it).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Starts the manifest's content providers, as Android does before the app runs (Robolectric
     * leaves that to the test).
     */
    @Before
    public void startContentProviders() {
        Robolectric.setupContentProvider(PicassoProvider.class, "de.vallerio.com.squareup.picasso");
    }

    /**
     * Each test stands for a new start of the app, but Robolectric keeps static state between
     * tests: the observers of earlier tests' screens are dropped and home opens on its first page.
     */
    @After
    public void reset() throws ReflectiveOperationException {
        server.reset();
        Field observers = ObserverProvider.class.getDeclaredField("mInstance");
        observers.setAccessible(true);
        observers.set(null, null);
        ContentHelper.mStartHomeWithFirstPage = true;
    }

    /**
     * Runs the main looper, 100 ms of its clock a step, while the server answers in real time,
     * until the condition holds (or fails the test after 20 s).
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets the main looper run for a while, e.g. for answers that should not change anything. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor("settling", () -> System.currentTimeMillis() > end);
    }

    /** Starts the launcher activity, which requests the config from the stand-in server. */
    public static ActivityController<SplashActivity> startSplash() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /**
     * Starts the app as a user does: the splash loads the config from the stand-in server, then
     * the main screen opens with its first page.
     */
    public static MainActivity startApp() {
        ActivityController<SplashActivity> splash = startSplash();
        Intent[] next = new Intent[1];
        waitFor("the splash to open the main screen", () -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        settle();
        return main;
    }
}
