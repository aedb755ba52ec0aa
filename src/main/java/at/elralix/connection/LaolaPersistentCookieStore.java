package at.elralix.connection;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Persistent cookie store which saves cookies in Application context preferences
 * to be persisted between Application restarts.
 */
public class LaolaPersistentCookieStore implements CookieStore {
    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private static final String COOKIE_NAME_STORE = "names";
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    /**
     * Keys are the cookie name directly followed by its domain, with no separator. The prefs use
     * the same key after "cookie_", and "names" holds the keys joined by commas.
     */
    private final ConcurrentHashMap<String, HttpCookie> cookies;
    private final SharedPreferences cookiePrefs;

    /**
     * Construct a persistent cookie store.
     *
     * @param context Context to attach cookie store to
     */
    public LaolaPersistentCookieStore (Context context) {
        // A ConcurrentHashMap allows clearExpired to remove entries while it iterates without a
        // ConcurrentModificationException.
        cookies = new ConcurrentHashMap<>();

        // Get the Shared Preferences, which are based on the Context of your application
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);

        String storedCookieNames = cookiePrefs.getString(COOKIE_NAME_STORE, null);
        // With no stored names the store starts empty and no expiry pass runs.
        if (storedCookieNames != null) {
            String[] cookieNames = TextUtils.split(storedCookieNames, ",");
            for (String name : cookieNames) {
                String encodedCookie = cookiePrefs.getString(COOKIE_NAME_PREFIX + name, null);
                // A name with no stored entry, or one that fails to decode, is skipped and not
                // loaded into memory.
                if (encodedCookie != null) {
                    HttpCookie decodedCookie = LaolaCookieConversion.decodeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        cookies.put(name, decodedCookie);
                    }
                }
            }

            // Clear out expired cookies
            clearExpired();
        }
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        // Cookies without a domain belong to the host they came from
        if (cookie.getDomain() == null && uri != null && uri.getHost() != null) {
            // The domain is set before the key is built, so the key includes the host. For
            // example, "sid" from host "api.test" becomes "sidapi.test".
            cookie.setDomain(uri.getHost());
        }

        // Cookies are keyed by name and domain
        String name = getCookieKeyName(cookie);

        // Save cookie into local store, or remove if expired
        if(!cookie.hasExpired()) {
            cookies.put(name, cookie);
        } else {
            cookies.remove(name);
        }

        // Save cookie into persistent store
        SharedPreferences.Editor editor = cookiePrefs.edit();
        // The names list is rebuilt from the in-memory keys on every add, so it always matches
        // memory.
        editor.putString(COOKIE_NAME_STORE, TextUtils.join(",", ((AbstractMap<String, HttpCookie>) cookies).keySet()));
        // An expired cookie deletes the stored one instead of being written.
        if (!cookie.hasExpired()) {
            editor.putString(COOKIE_NAME_PREFIX + name, LaolaCookieConversion.encodeCookie(new LaolaSerializableCookie(cookie)));
        } else {
            editor.remove(COOKIE_NAME_PREFIX + name);
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        // Only cookies whose domain matches the uri's host are returned
        List<HttpCookie> result = new ArrayList<>();
        if (uri == null) {
            return result;
        }
        for (HttpCookie cookie : cookies.values()) {
            // A cookie whose max-age passed while the app runs is not sent any more.
            if (!cookie.hasExpired() && matchesUri(uri, cookie)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private static boolean matchesUri(URI uri, HttpCookie cookie) {
        String host = uri.getHost();
        String domain = cookie.getDomain();
        if (host == null || domain == null) {
            return false;
        }
        // Locale.US keeps lowercasing independent of the device locale, for example the Turkish
        // dotless i.
        host = host.toLowerCase(Locale.US);
        domain = domain.toLowerCase(Locale.US);
        // A leading dot is ignored. Domain "test.org" matches "test.org" and "a.test.org" but not
        // "xtest.org", because a suffix match needs a dot before it.
        if (domain.startsWith(".")) {
            domain = domain.substring(1);
        }
        if (domain.isEmpty() || (!host.equals(domain) && !host.endsWith("." + domain))) {
            return false;
        }
        // Secure cookies are returned only for https URIs.
        return !cookie.getSecure() || "https".equalsIgnoreCase(uri.getScheme());
    }

    @Override
    public List<HttpCookie> getCookies() {
        return new ArrayList<>(cookies.values());
    }

    @Override
    public List<URI> getURIs() {
        // Not tracked by this store
        return null;
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        // Remove in memory and from prefs (if there)
        boolean removeFromPersistence = false;
        boolean didRemove = false;
        SharedPreferences.Editor editor = cookiePrefs.edit();

        // Only the cookie's name and domain decide what is removed; the uri is not used.
        String name = getCookieKeyName(cookie);
        if (cookies.containsKey(name)) {
            cookies.remove(name);
            editor.remove(COOKIE_NAME_PREFIX + name);
            didRemove = true;
            removeFromPersistence = true;
        }

        if (removeFromPersistence) {
            editor.putString(COOKIE_NAME_STORE, TextUtils.join(",", ((AbstractMap<String, HttpCookie>) cookies).keySet()));
            editor.remove(COOKIE_NAME_PREFIX + name);
        }

        editor.commit();
        return didRemove;
    }

    private String getCookieKeyName(HttpCookie cookie) {
        return cookie.getName() + cookie.getDomain();
    }

    @Override
    public boolean removeAll() {
        // Remove all values in persistence & memory
        SharedPreferences.Editor editor = cookiePrefs.edit();
        for (String name : ((AbstractMap<String, HttpCookie>) cookies).keySet()) {
            editor.remove(COOKIE_NAME_PREFIX + name);
        }
        editor.remove(COOKIE_NAME_STORE);
        editor.commit();

        // True when there were cookies to remove.
        boolean didRemove = !cookies.isEmpty();
        cookies.clear();
        return didRemove;
    }

    private void clearExpired() {
        SharedPreferences.Editor editor = cookiePrefs.edit();
        boolean didRemove = false;

        for (Map.Entry<String, HttpCookie> cookie : cookies.entrySet()) {
            String name = cookie.getKey();
            HttpCookie c = cookie.getValue();
            if (c.hasExpired()) {

                cookies.remove(name);
                editor.remove(COOKIE_NAME_PREFIX + name);
                didRemove = true;
            }
        }

        // The names list is rewritten only when something expired, but commit always runs.
        if (didRemove) {
            editor.putString(COOKIE_NAME_STORE, TextUtils.join(",", ((AbstractMap<String, HttpCookie>) cookies).keySet()));
        }

        editor.commit();
    }

}
