package at.cyvovio.l1videolibrary.result;

/**
 * A video ad from the ad server; a tap on it leads to link_url.
 */
public class L1VideoAdverserveProcessResult extends L1VideoProcessResult {

    private String link_url;
    private boolean repeat;
    private long startTime;

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
