package de.vallerio.data.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The CMS config: switches that the CMS sets for the app, read by CmsConfigJsonHandler.
 */
public class CmsConfigFeed implements IFeed {

    /**
     * Whether the home pager starts with the entry page. An absent key reads as false.
     */
    @SerializedName("landing_page")
    private boolean landingPage;

    public boolean isLandingPage() {
        return landingPage;
    }
}
