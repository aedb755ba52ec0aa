/*
 * Holds the parameters of one FreeWheel ad request and is made only through the nested builder.
 * The builder's constructor takes the ad server URL, network id, profile, site section, video
 * asset and type, and the chained preSlot and postSlot calls add the optional slots. build copies
 * every builder field into a new configuration, whose fields then have only getters, so a
 * configuration does not change after it is built.
 */
package at.cyvovio.l1videolibrary.config;

import android.content.Context;

/**
 * A FreeWheel ad request: ad server, network, profile, site section and video asset, with the
 * pre-roll and post-roll slots to fill.
 */
public class L1FreewheelConfiguration extends L1VideoConfiguration {

    private String fwAdsURL;
    private int fwNetworkId;
    private String fwProfile;
    private String fwSiteSectionId;
    private String fwVideoAssetId;
    private String fwType;
    private String fwPreSlotId;
    private String fwPreSlotType;
    private String fwPostSlotId;
    private String fwPostSlotType;

    /**
     * Private, so the builder is the only way to create one; the same builder is also passed on to
     * the base class.
     */
    private L1FreewheelConfiguration(FreewheelSpecificDataBuilder builder) {
        super(builder);
        this.fwAdsURL = builder.fwAdsURL;
        this.fwNetworkId = builder.fwNetworkId;
        this.fwProfile = builder.fwProfile;
        this.fwSiteSectionId = builder.fwSiteSectionId;
        this.fwVideoAssetId = builder.fwVideoAssetId;
        this.fwType = builder.fwType;
        this.fwPreSlotId = builder.fwPreSlotId;
        this.fwPreSlotType = builder.fwPreSlotType;
        this.fwPostSlotId = builder.fwPostSlotId;
        this.fwPostSlotType = builder.fwPostSlotType;
    }

    public String getFwAdsURL() {
        return fwAdsURL;
    }

    public int getFwNetworkId() {
        return fwNetworkId;
    }

    public String getFwProfile() {
        return fwProfile;
    }

    public String getFwSiteSectionId() {
        return fwSiteSectionId;
    }

    public String getFwVideoAssetId() {
        return fwVideoAssetId;
    }

    public String getFwType() {
        return fwType;
    }

    /**
     * Null unless preSlot was called on the builder; the same holds for the pre-roll type and,
     * with postSlot, for the post-roll pair.
     */
    public String getFwPreSlotId() {
        return fwPreSlotId;
    }

    public String getFwPreSlotType() {
        return fwPreSlotType;
    }

    public String getFwPostSlotId() {
        return fwPostSlotId;
    }

    public String getFwPostSlotType() {
        return fwPostSlotType;
    }

    public static class FreewheelSpecificDataBuilder extends L1VideoConfiguration.VideoSpecificDataBuilder {

        private String fwAdsURL;
        private int fwNetworkId;
        private String fwProfile;
        private String fwSiteSectionId;
        private String fwVideoAssetId;
        private String fwType;
        private String fwPreSlotId;
        private String fwPreSlotType;
        private String fwPostSlotId;
        private String fwPostSlotType;

        /**
         * The six ad request values are required here; the slot values stay null and the network
         * id is taken as given, so 0 is stored if 0 is passed.
         */
        public FreewheelSpecificDataBuilder(Context ctx, String fwAdsURL, int fwNetworkId, String fwProfile, String fwSiteSectionId, String fwVideoAssetId, String fwType) {
            super(ctx);
            this.fwAdsURL = fwAdsURL;
            this.fwNetworkId = fwNetworkId;
            this.fwProfile = fwProfile;
            this.fwSiteSectionId = fwSiteSectionId;
            this.fwVideoAssetId = fwVideoAssetId;
            this.fwType = fwType;
        }

        /**
         * Sets id and type as a pair and returns the same builder; a second call replaces both, so
         * a request holds at most one pre-roll slot.
         */
        public FreewheelSpecificDataBuilder preSlot(String id, String type) {
            this.fwPreSlotId = id;
            this.fwPreSlotType = type;
            return this;
        }

        public FreewheelSpecificDataBuilder postSlot(String id, String type) {
            this.fwPostSlotId = id;
            this.fwPostSlotType = type;
            return this;
        }

        /**
         * Each call makes a new configuration from the builder's current values, so the builder
         * can be changed and built again without touching configurations built earlier.
         */
        public L1FreewheelConfiguration build() {
            return new L1FreewheelConfiguration(this);
        }
    }
}
