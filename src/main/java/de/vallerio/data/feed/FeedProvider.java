package de.vallerio.data.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide store of the parsed feeds, keyed by the URL they were loaded from. A handler may
 * store null for a document it could not read.
 */
public class FeedProvider {

    private static FeedProvider mInstance;

    private final Map<String, IFeed> mFeeds = new HashMap<>();

    private FeedProvider() {
    }

    public static synchronized FeedProvider getInstance() {
        if (mInstance == null) {
            mInstance = new FeedProvider();
        }
        return mInstance;
    }

    public synchronized void putFeed(String url, IFeed feed) {
        mFeeds.put(url, feed);
    }

    public synchronized IFeed getFeed(String url) {
        return mFeeds.get(url);
    }
}
