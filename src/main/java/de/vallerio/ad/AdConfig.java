/*
 * Builds, once per init(), three maps of ad unit ids keyed by content page key. The values come
 * from each page's "adExtras" extras group in the app Config: a list of content banners, one
 * sticky banner unit and one splash unit. init() must run before get(), which returns null until
 * then; calling init() again rebuilds everything. Because content banners are created here only
 * once, their random ids stay the same across calls to getContentBanners.
 */
package de.vallerio.ad;

import at.cyvovio.lib.config.model.LaolaContentPage;

import de.vallerio.config.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdConfig {
    private String mNetworkId;
    private HashMap<String, String> mSplashIds;
    private HashMap<String, String> mStickyBannerIds;
    private HashMap<String, List<AdBanner>> mContentBanners;

    private static AdConfig mAdConfig;

    private AdConfig() {
        mNetworkId = Config.getMisc("adNetworkId");
        mSplashIds = new HashMap<>();
        mStickyBannerIds = new HashMap<>();
        mContentBanners = new HashMap<>();

        Map<String, LaolaContentPage> contentPages = Config.getContentPages();
        if (contentPages != null) {
            for (String key : contentPages.keySet()) {
                LaolaContentPage page = contentPages.get(key);
                if (page != null) {
                    LinkedHashMap<String, LinkedHashMap<String, String>> pageOptionsGroupMap = page.getExtras();
                    if (pageOptionsGroupMap != null) {
                        // Only pages with an "adExtras" group get entries. Pages without one
                        // return null from all three getters.
                        LinkedHashMap<String, String> pageOptionsMap = pageOptionsGroupMap.get("adExtras");
                        if (pageOptionsMap != null) {
                            List<AdBanner> banners = new ArrayList<>();

                            String contentBanner = pageOptionsMap.get("content_banner");
                            if (contentBanner != null && !contentBanner.isEmpty()) {
                                //Content Banner
                                for (String id : contentBanner.split(",")) {
                                    banners.add(new AdBanner(id));
                                }
                            }
                            // This is stored even when the list is empty, so a page with adExtras
                            // but no content_banner yields an empty list rather than null.
                            mContentBanners.put(key, banners);

                            String stickyBanner = pageOptionsMap.get("sticky_banner");
                            if (stickyBanner != null && !stickyBanner.isEmpty()) {
                                //Sticky Banner
                                mStickyBannerIds.put(key, stickyBanner);
                            }

                            String splash = pageOptionsMap.get("splash");
                            if (splash != null && !splash.isEmpty()) {
                                //Splash Banner
                                mSplashIds.put(key, splash);
                            }
                        }
                    }
                }
            }
        }
    }

    public static void init() {
        mAdConfig = new AdConfig();
    }

    public static AdConfig get() {
        return mAdConfig;
    }

    String getNetworkId() {
        return mNetworkId;
    }

    public String getStickyBannerUnitId(String id) {
        // The argument is lowercased, but stored keys are kept as written, so a lookup hits only
        // pages whose keys are already lowercase. A null id throws.
        return mStickyBannerIds.get(id.toLowerCase());
    }

    public String getSplashUnitId(String id) {
        return mSplashIds.get(id.toLowerCase());
    }

    public List<AdBanner> getContentBanners(String id) {
        return mContentBanners.get(id.toLowerCase());
    }
}
