/*
 * Video configuration for VAST ads. It adds a base URL from the builder, plus a tablet flag and a
 * bitrate that can be set after build. While no bitrate is set, getBitrate falls back to a default
 * for the device class.
 */
package at.cyvovio.l1videolibrary.config;

import android.content.Context;

public class L1VideoVastConfiguration extends L1VideoConfiguration {

    public final static int STANDARD_BITRATE_PHONE = 424;
    public final static int STANDARD_BITRATE_TABLET = 608;

    private String baseUrl = null;
    private boolean isTablet = false;
    /**
     * -1 means unset, and getBitrate then uses the phone or tablet standard.
     */
    private int bitrate = -1;

    private L1VideoVastConfiguration(VastSpecificDataBuilder builder) {
        super(builder);

        this.baseUrl = builder.baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isTablet() {
        return isTablet;
    }

    public void setTablet(boolean tablet) {
        isTablet = tablet;
    }

    public int getBitrate() {
        int val = bitrate;

        // Only negative values fall back: -1 on a tablet gives 608, while setBitrate(0) returns 0.
        if(val < 0)
        {
            if(isTablet)
            {
                val = STANDARD_BITRATE_TABLET;
            }
            else
            {
                val = STANDARD_BITRATE_PHONE;
            }
        }

        return val;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public static class VastSpecificDataBuilder extends L1VideoConfiguration.VideoSpecificDataBuilder {

        private String baseUrl;

        /**
         * baseUrl is required here, unlike the optional base fields.
         */
        public VastSpecificDataBuilder(Context ctx, String baseUrl) {
            super(ctx);
            this.baseUrl = baseUrl;
        }

        public L1VideoVastConfiguration build() {
            return new L1VideoVastConfiguration(this);
        }
    }
}
