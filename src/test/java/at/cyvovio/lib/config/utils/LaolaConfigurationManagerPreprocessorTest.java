/*
 * Loads a fixed config document from the test server through the library's request queue before
 * each test, then checks how it lands in the config model and how content requests are reported.
 * The before-method serves CONFIG, queues one JSON request with the config parser handler, runs
 * the queue and waits on the looper until the parse listener sets a flag. The after-method clears
 * the shared config singleton. One test reads the model through Config and then reloads it from
 * the local copy; the other sends five keys through the parsing preprocessor and records every
 * report.
 */
package at.cyvovio.lib.config.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import at.cyvovio.lib.LaolaApp;
import at.cyvovio.lib.config.model.LaolaContentPage;
import at.cyvovio.lib.config.model.LaolaContentParsingRequest;
import at.cyvovio.lib.config.parserhandler.LaolaConfigParserHandler;
import at.cyvovio.lib.config.provider.LaolaSystemConfigData;
import at.cyvovio.lib.parsing.dataprocessing.LaolaVolleyDataProcessor;
import at.cyvovio.lib.parsing.dataprocessing.configuration.ILaolaParsingFinishedListener;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.ILaolaJSONParseListener;
import at.cyvovio.lib.settings.LaolaConfigSettings;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;

import de.vallerio.AppTestBase;
import de.vallerio.config.Config;
import de.vallerio.data.feed.FeedProvider;
import de.vallerio.data.feed.ticker.TickerFeed;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The base library's config and request pipeline: the config document parsed into the model, its
 * local copy, and one report per content request.
 */
public class LaolaConfigurationManagerPreprocessorTest extends AppTestBase {

    /**
     * Placeholders written as {{host}} come out as the test server's base URL, as the URL
     * assertions show. Keys mix case (Home_Page, News, NEWS) and the tests look them up in other
     * cases, so lookups must ignore case. The offline entry points at port 1 on the loopback
     * address, where no answer is expected.
     */
    private static final String CONFIG = """
            {"appHealth": {"app_update": {"kill": false, "version": "2.0.4.7", "message": "Bitte aktualisieren", "appstore_link": "market://x"}},
             "notifier": {"active": true, "bomb": false, "title": "Hinweis", "message": "Wartung", "update": {"active": true, "minVersionCode": 3, "storeLink": "market://x", "buttonText": "Los"}},
             "misc": {"teamIconUrl": "{{host}}/t.png"}, "maps": {"teams": {"1074": "VfB"}},
             "menu": [{"type": 1, "contentKey": "Home_Page", "foreignKey": "home"}, {"type": 2, "contentKey": "imprint"}],
             "parsingInfos": {
               "News": {"url": "{{host}}/data/feeds/news.json", "handler": "media"},
               "broken": {"url": "{{host}}/test/broken.json", "handler": "media"},
               "ticker": {"url": "{{host}}/test/ticker.xml", "handler": "ticker"},
               "offline": {"url": "http://127.0.0.1:1/offline.json", "handler": "media"}},
             "contentPages": {"Home_Page": {"subContentKeys": ["news"], "parsingRequests": [{"requestKey": "NEWS"}],
               "extras": {"contentExtras": {"fragment": "refresh_list", "lockOnRefresh": true}}}}}
            """;

    private LaolaApp mApp;

    @Before
    public void loadConfig() {
        mApp = (LaolaApp) RuntimeEnvironment.getApplication();
        // Serves CONFIG at this path for this test; AppTestBase.reset calls server.reset after
        // each test, so the answer is set again here every time.
        server.override("/test/config.json", CONFIG);
        // A one-element array, because the anonymous listener may only capture effectively final
        // locals but must still flip the flag.
        boolean[] done = new boolean[1];
        LaolaVolleyDataProcessor processor = mApp.getConfigurationManager().getProcessor();
        processor.addJsonObjectRequest(Request.Method.GET, new LaolaConfigParserHandler(mApp, new ILaolaJSONParseListener() {
            @Override
            public void onParseFinished(String url) {
                done[0] = true;
            }

            @Override
            public void onJSONParsingError(Exception e, String url) {
                // A parse error raises an AssertionError instead of setting the flag.
                throw new AssertionError(e);
            }
        }, server.getBaseUrl() + "/test/config.json", null), null, null, null, "UTF-8", 0, false);
        // waitFor then advances the main looper until the listener has set the flag.
        processor.processQueue();
        waitFor("the config", () -> done[0]);
    }

    @After
    public void dropConfig() {
        // The config lives in a process-wide singleton that Robolectric keeps between tests, so it
        // is cleared after each one.
        LaolaSystemConfigData.getInstance().setConfigItem(null);
    }

    @Test
    public void configIsParsedWithLowercasedKeysAndRestoredFromTheLocalCopy() throws Exception {
        // Looked up as HOME_PAGE though defined as Home_Page; extras values come back as strings,
        // so the JSON true is compared as "true".
        LaolaContentPage page = Config.getContentPage("HOME_PAGE");
        assertEquals("refresh_list", page.getExtras().get("contentExtras").get("fragment"));
        assertEquals("true", page.getExtras().get("contentExtras").get("lockOnRefresh"));
        assertEquals(Arrays.asList("news"), page.getSubContentKeys());
        // The News parsing info is found under news, with {{host}} replaced by the server's base
        // URL.
        assertEquals(server.getBaseUrl() + "/data/feeds/news.json", Config.getParsingInfo("news").getUrl());
        // Of the two menu entries, only the one of type 1 is expected among the items for the
        // menu.
        assertEquals(1, Config.getMenuItemsForMenu().size());
        assertEquals("home", Config.getMenuItemByContentKey("home_page").getForeignKey());
        assertEquals("VfB", Config.getMap("teams").get("1074"));
        assertEquals(server.getBaseUrl() + "/t.png", Config.getMisc("teamIconUrl"));
        assertEquals(3, LaolaSystemConfigData.getInstance().getNotifier().getUpdate().getMinVersionCode());
        assertEquals("Bitte aktualisieren", Config.getAppHealth("app_update").getMessage());

        // With the in-memory config dropped, lookups return null, so the assertion after
        // getLocalConfig only passes if the earlier parse stored a local copy and reading it fills
        // the model again.
        LaolaSystemConfigData.getInstance().setConfigItem(null);
        assertNull(Config.getContentPage("home_page"));
        LaolaConfigSettings.getLocalConfig(mApp);
        assertEquals("NEWS", Config.getContentPage("home_page").getParsingRequests().get(0).getRequestKey());
    }

    @Test
    public void eachRequestReportsOnceOnTheMainThread() {
        Config.prepareConfig();
        // The broken entry answers with a JSON array, which the media handler is expected to
        // reject with a ParseError; the ticker gets a minimal XML document.
        server.override("/test/broken.json", "[]");
        server.override("/test/ticker.xml", "<ticker ligaId=\"1\" ligaName=\"Bundesliga\" round=\"5\"></ticker>");
        // reports is keyed by request id to catch duplicates; byKey is keyed by URL with the
        // server's base removed, so assertions use paths that do not depend on the server's port.
        Map<Integer, Object> reports = new HashMap<>();
        Map<String, Object> byKey = new HashMap<>();
        ArrayList<LaolaContentParsingRequest> requests = new ArrayList<>();
        // Five keys cover the outcomes: NEWS in a different case than its News entry, a body the
        // handler rejects, the XML ticker, an unreachable host and a key with no parsing info.
        for (String key : new String[] {"NEWS", "broken", "ticker", "offline", "missing"}) {
            requests.add(new LaolaContentParsingRequest(key));
        }
        mApp.getParsingPreprocessor().parseContentRequests(requests, new ILaolaParsingFinishedListener() {
            @Override
            public void parsingStarted(String url, int requestId) {
            }

            @Override
            public void parsingError(Exception e, String url, int requestId) {
                report(requestId, url, e);
            }

            @Override
            public void parsingFinished(String url, int requestId) {
                report(requestId, url, "finished");
            }

            private void report(int requestId, String url, Object result) {
                // Every callback must arrive on the main thread, whatever thread did the work.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                // put returns the earlier value, so a second report for the same request id fails
                // the test.
                assertNull("second report for " + url, reports.put(requestId, result));
                // For the key without parsing info the url argument is the key itself, which is
                // why missing is looked up under missing.
                byKey.put(url.replace(server.getBaseUrl(), ""), result);
            }
        }, false);

        waitFor("five reports", () -> reports.size() == 5);
        // After the fifth report the looper keeps running for half a second, so a late extra
        // report would still hit the duplicate check before the count is asserted again.
        settle();
        assertEquals(5, reports.size());
        assertEquals("finished", byKey.get("/data/feeds/news.json"));
        // A finished ticker request leaves a TickerFeed in the feed provider under its full URL.
        assertTrue(FeedProvider.getInstance().getFeed(server.getBaseUrl() + "/test/ticker.xml") instanceof TickerFeed);
        assertEquals("finished", byKey.get("/test/ticker.xml"));
        assertTrue(byKey.get("/test/broken.json") instanceof ParseError);
        // Port 1 on loopback has nothing listening, so the expected error is NoConnectionError.
        assertTrue(byKey.get("http://127.0.0.1:1/offline.json") instanceof NoConnectionError);
        assertTrue(byKey.get("missing") instanceof IllegalArgumentException);
    }
}
