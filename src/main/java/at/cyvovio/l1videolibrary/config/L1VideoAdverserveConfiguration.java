/*
 * Holds the settings for an Adverserve ad on top of the shared video configuration: position,
 * commercial, start time, repeat and premium rules. These values come from
 * AdverserveSpecificDataBuilder and are fixed after build. The base URL and app identifier are not
 * in the builder and can only be set later through setters. The getters for position, commercial
 * and app identifier return an empty string instead of null, while getAdBaseUrl returns null until
 * setAdBaseUrl is called.
 */
package at.cyvovio.l1videolibrary.config;

import android.content.Context;

public class L1VideoAdverserveConfiguration extends L1VideoConfiguration{
    private String adPosition;
    private String adBaseUrl;
    private String commercial;

    /**
     * The constructor always replaces this -1 with the builder value, which starts at 0.
     */
    private long startTime = -1;
    private boolean showAtPremium = false;
    private boolean ifPremiumShowOnlyWhenLive = false;
    private boolean repeat = false;
    private String adAppIdentifier;

    private L1VideoAdverserveConfiguration(AdverserveSpecificDataBuilder builder) {
        super(builder);
        this.adPosition = builder.adPosition;
        this.commercial = builder.commercial;
        this.startTime = builder.startTime;
        this.repeat = builder.repeat;
        this.showAtPremium = builder.showAtPremium;
        this.ifPremiumShowOnlyWhenLive = builder.ifPremiumShowOnlyWhenLive;
    }

    public String getAdPosition() {
        // Returns "" when no position was given, for example when the builder was created with
        // null.
        return (this.adPosition != null) ? this.adPosition : "";
    }

    public String getAdBaseUrl() {
        return adBaseUrl;
    }

    public String getAdAppIdentifier() {
        return (this.adAppIdentifier != null) ? this.adAppIdentifier : "";
    }

    public String getCommercial() {
        return (this.commercial != null) ? this.commercial : "";
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public boolean isShowAtPremium() {
        return showAtPremium;
    }

    public boolean isIfPremiumShowOnlyWhenLive() {
        return ifPremiumShowOnlyWhenLive;
    }

    public void setAdBaseUrl(String adBaseUrl) {
        this.adBaseUrl = adBaseUrl;
    }

    public void setAdAppIdentifier(String adAppIdentifier) {
        this.adAppIdentifier = adAppIdentifier;
    }

    /**
     * Builder for the ad configuration. The position is required at construction, and the other
     * fields default to 0 or false. The setters here return this builder type, but inherited
     * setters such as title return the base builder, so call these first in a chain.
     */
    public static class AdverserveSpecificDataBuilder extends L1VideoConfiguration.VideoSpecificDataBuilder {
        private String adPosition;
        private String commercial;
        private long startTime;
        private boolean showAtPremium;
        private boolean ifPremiumShowOnlyWhenLive;
        private boolean repeat;

        public AdverserveSpecificDataBuilder(Context ctx, String adPosition) {
            super(ctx);
            this.adPosition = adPosition;

            // Explicit defaults: start at 0, no repeat, not shown for premium, and no live-only
            // rule.
            this.startTime = 0;
            this.repeat = false;
            this.showAtPremium = false;
            this.ifPremiumShowOnlyWhenLive = false;

        }

        public AdverserveSpecificDataBuilder commercial(String commercial) {
            this.commercial = commercial;
            return this;
        }

        public AdverserveSpecificDataBuilder startTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public AdverserveSpecificDataBuilder repeat(boolean repeat) {
            this.repeat = repeat;
            return this;
        }

        public AdverserveSpecificDataBuilder showAtPremium(boolean showAtPremium) {
            this.showAtPremium = showAtPremium;
            return this;
        }

        public AdverserveSpecificDataBuilder ifPremiumShowOnlyWhenLive(boolean ifPremiumShowOnlyWhenLive) {
            this.ifPremiumShowOnlyWhenLive = ifPremiumShowOnlyWhenLive;
            return this;
        }

        public L1VideoAdverserveConfiguration build() {
            // The parent constructor copies the base fields before the ad fields are set.
            return new L1VideoAdverserveConfiguration(this);
        }
    }
}
