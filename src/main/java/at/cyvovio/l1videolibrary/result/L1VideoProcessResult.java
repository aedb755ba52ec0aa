package at.cyvovio.l1videolibrary.result;

import at.cyvovio.l1videolibrary.config.L1VideoConfiguration;

/**
 * One playable item that a stream process resolved from a configuration, or the exception that
 * kept it from resolving.
 */
public class L1VideoProcessResult {

    private Exception exception;
    private String mediaUrl;
    private String title;
    private String subTitle;
    private String teaserImgUrl;
    private String shareMessage;
    private String shareUrl;
    private int playFor;
    private boolean showTitleInPlayer;
    private boolean canControl;
    private int currentPlayPosition;
    private L1VideoConfiguration.PlayTime playTime;

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTeaserImgUrl(String teaserImgUrl) {
        this.teaserImgUrl = teaserImgUrl;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /** Seconds after which the manager stops playback; 0 plays to the end. */
    public int getPlayFor() {
        return playFor;
    }

    public void setPlayFor(int playFor) {
        this.playFor = playFor;
    }

    public boolean isShowTitleInPlayer() {
        return showTitleInPlayer;
    }

    public void setShowTitleInPlayer(boolean showTitleInPlayer) {
        this.showTitleInPlayer = showTitleInPlayer;
    }

    /** Whether the user may pause and seek this item. */
    public boolean canControl() {
        return canControl;
    }

    public void setCanControl(boolean canControl) {
        this.canControl = canControl;
    }

    /** Position in milliseconds where playback starts, e.g. after a remote device disconnected. */
    public int getCurrentPlayPosition() {
        return currentPlayPosition;
    }

    public void setCurrentPlayPosition(int currentPlayPosition) {
        this.currentPlayPosition = currentPlayPosition;
    }

    public L1VideoConfiguration.PlayTime getPlayTime() {
        return playTime;
    }

    public void setPlayTime(L1VideoConfiguration.PlayTime playTime) {
        this.playTime = playTime;
    }
}
