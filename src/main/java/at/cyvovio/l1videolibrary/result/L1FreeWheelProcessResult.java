/*
 * Mutable holder of the FreeWheel ad request values that a resolved item carries. Each field has a
 * plain getter and setter, and nothing is set at construction. The strings therefore start as
 * null, and the network id as 0, until the resolving code fills them in.
 */
package at.cyvovio.l1videolibrary.result;

/**
 * A FreeWheel ad request: server, network, profile, site section, video asset and the pre- and
 * post-roll slots to fill.
 */
public class L1FreeWheelProcessResult extends L1VideoProcessResult {

    private String fwAdsURL;
    private int fwNetworkId;
    private String fwProfile;
    private String fwSiteSectionId;
    private String fwVideoAssetId;
    /**
     * Holds what the configuration calls fwType; getType and setType are its only accessors.
     */
    private String type;
    /**
     * Unlike the configuration's preSlot, the pre-roll id and type are set separately here, so one
     * can be present without the other; the post-roll pair works the same way.
     */
    private String fwPreSlotId;
    private String fwPreSlotType;
    private String fwPostSlotId;
    private String fwPostSlotType;

    public String getFwAdsURL() {
        return fwAdsURL;
    }

    public void setFwAdsURL(String fwAdsURL) {
        this.fwAdsURL = fwAdsURL;
    }

    public int getFwNetworkId() {
        return fwNetworkId;
    }

    /**
     * Stored as an int, so 0 is both the default and a value that can be set.
     */
    public void setFwNetworkId(int fwNetworkId) {
        this.fwNetworkId = fwNetworkId;
    }

    public String getFwProfile() {
        return fwProfile;
    }

    public void setFwProfile(String fwProfile) {
        this.fwProfile = fwProfile;
    }

    public String getFwSiteSectionId() {
        return fwSiteSectionId;
    }

    public void setFwSiteSectionId(String fwSiteSectionId) {
        this.fwSiteSectionId = fwSiteSectionId;
    }

    public String getFwVideoAssetId() {
        return fwVideoAssetId;
    }

    public void setFwVideoAssetId(String fwVideoAssetId) {
        this.fwVideoAssetId = fwVideoAssetId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFwPreSlotId() {
        return fwPreSlotId;
    }

    public void setFwPreSlotId(String fwPreSlotId) {
        this.fwPreSlotId = fwPreSlotId;
    }

    public String getFwPreSlotType() {
        return fwPreSlotType;
    }

    public void setFwPreSlotType(String fwPreSlotType) {
        this.fwPreSlotType = fwPreSlotType;
    }

    public String getFwPostSlotId() {
        return fwPostSlotId;
    }

    public void setFwPostSlotId(String fwPostSlotId) {
        this.fwPostSlotId = fwPostSlotId;
    }

    public String getFwPostSlotType() {
        return fwPostSlotType;
    }

    public void setFwPostSlotType(String fwPostSlotType) {
        this.fwPostSlotType = fwPostSlotType;
    }
}
