/*
 * Holds one CMS config feed, shared by all callers, that init sets or replaces; hasLandingPage is
 * false until init gets a non-null feed.
 */
package de.vallerio.config;

import de.vallerio.data.feed.CmsConfigFeed;

public class CmsConfig {

    private static CmsConfigFeed mConfigFeed;

    public static void init(CmsConfigFeed configFeed) {
        mConfigFeed = configFeed;
    }

    public static boolean hasLandingPage() {
        return mConfigFeed != null && mConfigFeed.isLandingPage();
    }
}
