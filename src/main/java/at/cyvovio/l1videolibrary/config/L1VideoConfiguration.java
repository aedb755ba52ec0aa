/*
 * Abstract base for video configurations built with a builder. Each subclass passes its builder
 * up, so the shared fields (context, title, subtitle, teaser image, share text and URL, play
 * duration, control flag) are copied in one place. After construction only the ad state and play
 * time can change, through their setters, and they start as TYPE_PRIME and PLAY_MAIN. The
 * constructor enforces that a positive playFor turns off control, whatever the builder said.
 */
package at.cyvovio.l1videolibrary.config;

import android.content.Context;

public abstract class L1VideoConfiguration {

    /**
     * Ad source state, changed by callers through setStateType and starting as TYPE_PRIME.
     */
    public enum AdStateType
    {
        TYPE_PRIME,
        TYPE_FALLBACK,
    }

    /**
     * Playback stage, changed by callers through setPlayTime and starting as PLAY_MAIN.
     */
    public enum PlayTime
    {
        PLAY_PRE,
        PLAY_MAIN,
        PLAY_MID,
        PLAY_POST
    }

    private Context ctx;
    private String title;
    private String subTitle;
    private String teaserImgUrl;
    private String shareMessage;
    private String shareUrl;
    private int playFor;
    private boolean showTitleInPlayer;
    private boolean canControl;

    private AdStateType stateType;
    private PlayTime playTime;

    protected L1VideoConfiguration(VideoSpecificDataBuilder builder) {
        this.stateType = AdStateType.TYPE_PRIME;
        this.playTime = PlayTime.PLAY_MAIN;

        // This false is overwritten a few lines below by the builder value, which defaults to
        // true.
        this.canControl = false;

        this.ctx = builder.ctx;
        this.title = builder.title;
        this.subTitle = builder.subTitle;
        this.playFor = builder.playFor;
        this.canControl = builder.canControl;
        this.teaserImgUrl = builder.teaserImgUrl;
        this.shareMessage = builder.shareMessage;
        this.shareUrl = builder.shareUrl;
        this.showTitleInPlayer = builder.showTitleInPlayer;
        // playFor takes precedence over canControl: playFor(30) with canControl(true) still gives
        // canControl() == false, while 0 or a negative value keeps the builder value.
        if(this.playFor > 0)
        {
            this.canControl = false;
        }
    }

    public Context getCtx() {
        return ctx;
    }

    public AdStateType getStateType() {
        return stateType;
    }

    public void setStateType(AdStateType stateType) {
        this.stateType = stateType;
    }

    public PlayTime getPlayTime() {
        return playTime;
    }

    public void setPlayTime(PlayTime playTime) {
        this.playTime = playTime;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getPlayFor() {
        return playFor;
    }

    public String getTeaserImgUrl() {
        return teaserImgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isShowTitleInPlayer() {
        return showTitleInPlayer;
    }

    public boolean canControl() {
        return canControl;
    }

    /**
     * Holds the shared builder state. Defaults are no title in the player, control allowed and
     * playFor 0. Each setter returns the base type, so call subclass-specific setters before these
     * in a chain, or cast the result back.
     */
    public static abstract class VideoSpecificDataBuilder {
        private Context ctx;
        private String title;
        private String subTitle;
        private String teaserImgUrl;
        private String shareMessage;
        private String shareUrl;
        private boolean showTitleInPlayer;
        private int playFor;
        private boolean canControl;

        public VideoSpecificDataBuilder(Context ctx) {
            this.ctx = ctx;
            this.showTitleInPlayer = false;
            this.canControl = true;
            this.playFor = 0;
        }

        public VideoSpecificDataBuilder title(String val) {
            this.title = val;
            return this;
        }

        public VideoSpecificDataBuilder subTitle(String val) {
            this.subTitle = val;
            return this;
        }

        public VideoSpecificDataBuilder playFor(int val) {
            this.playFor = val;
            return this;
        }

        public VideoSpecificDataBuilder teaserImgUrl(String url) {
            this.teaserImgUrl = url;
            return this;
        }

        public VideoSpecificDataBuilder shareMessage(String val) {
            this.shareMessage = val;
            return this;
        }

        public VideoSpecificDataBuilder shareUrl(String val) {
            this.shareUrl = val;
            return this;
        }

        public VideoSpecificDataBuilder showTitleInPlayer(boolean val) {
            this.showTitleInPlayer = val;
            return this;
        }

        public VideoSpecificDataBuilder canControl(boolean val) {
            this.canControl = val;
            return this;
        }

        /**
         * Each subclass returns its own configuration type.
         */
        public abstract L1VideoConfiguration build();
    }

}
