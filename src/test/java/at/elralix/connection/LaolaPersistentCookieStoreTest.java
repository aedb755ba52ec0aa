/*
 * Checks that cookies added to one LaolaPersistentCookieStore are read by new instances on the
 * same context, that an expired cookie drops out both of the running instance and of new ones
 * while the other keeps its value, domain and secure flag, and that removeAll empties what later
 * instances see.
 */
package at.elralix.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaolaPersistentCookieStoreTest {

    @Test
    public void cookiesOutliveTheStoreUntilTheyExpireOrAreRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        URI uri = URI.create("https://api.test/login");
        HttpCookie session = new HttpCookie("sid", "abc");
        session.setMaxAge(3600);
        session.setSecure(true);
        HttpCookie shortLived = new HttpCookie("tmp", "1");
        // One second of max age; the 2.1 s sleep below gives it margin to expire while the
        // one-hour session cookie stays.
        shortLived.setMaxAge(1);
        LaolaPersistentCookieStore store = new LaolaPersistentCookieStore(context);
        store.add(uri, session);
        store.add(uri, shortLived);
        assertEquals(2, new LaolaPersistentCookieStore(context).get(uri).size());

        Thread.sleep(2100);
        // the running app's store stops sending the expired cookie too
        assertEquals(1, store.get(uri).size());
        List<HttpCookie> cookies = new LaolaPersistentCookieStore(context).get(uri);
        assertEquals(1, cookies.size());
        assertEquals("abc", cookies.get(0).getValue());
        // The domain was never set on the cookie, so it is expected to come from the URI's host.
        assertEquals("api.test", cookies.get(0).getDomain());
        assertTrue(cookies.get(0).getSecure());

        new LaolaPersistentCookieStore(context).removeAll();
        assertEquals(0, new LaolaPersistentCookieStore(context).getCookies().size());
    }
}
