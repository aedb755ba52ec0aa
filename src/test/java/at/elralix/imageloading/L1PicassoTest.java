/*
 * Tests the plain and the basic-auth loader of L1Picasso against images served by the test server.
 * The loader is held in the static field mL1Picasso, so it is set to null by reflection before and
 * after each test and each test's first with() builds a new one with its own arguments. Loads
 * finish asynchronously, and waitFor runs the main looper until the view has a drawable.
 */
package at.elralix.imageloading;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.ImageView;

import de.vallerio.AppTestBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import standin.ImageAuthStandIn;

/**
 * Both loaders against the stand-in server's images; the first with() makes the process's loader,
 * so each test starts without one.
 */
public class L1PicassoTest extends AppTestBase {

    private Context mContext;

    /**
     * Both annotations run this method; it also sets mContext before each test.
     */
    @Before
    @After
    public void dropLoader() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        Field field = L1Picasso.class.getDeclaredField("mL1Picasso");
        field.setAccessible(true);
        field.set(null, null);
    }

    private ImageView load(L1Picasso picasso, String path) {
        ImageView view = new ImageView(mContext);
        picasso.load(server.getBaseUrl() + path).into(view);
        return view;
    }

    @Test
    public void loadsIntoImageViewsUntilTheCacheIsCleared() {
        L1Picasso picasso = L1Picasso.with(mContext);
        ImageView first = load(picasso, "/data/images/team_1074.png");
        waitFor("the team icon", () -> first.getDrawable() != null);

        // A second load of the cached image sets the drawable at once, with no waiting.
        assertNotNull("from the cache", load(picasso, "/data/images/team_1074.png").getDrawable());
        picasso.clearCache();
        ImageView again = load(picasso, "/data/images/team_1074.png");
        // Right after clearCache the same load has no drawable yet, then gets one from the server
        // again.
        assertNull("not in the cache", again.getDrawable());
        waitFor("the reloaded icon", () -> again.getDrawable() != null);
    }

    @Test
    public void basicAuthLoaderGetsTheProtectedImage() {
        L1Picasso picasso = L1Picasso.with(mContext, ImageAuthStandIn.USER, ImageAuthStandIn.PASSWORD);
        ImageView view = load(picasso, ImageAuthStandIn.PREFIX + "secret.png");
        waitFor("the protected image", () -> view.getDrawable() != null);
    }
}
