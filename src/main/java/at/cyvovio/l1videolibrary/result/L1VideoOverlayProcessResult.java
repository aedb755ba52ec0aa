/*
 * Mutable holder of an overlay item's layout id and timing, filled in field by field through
 * setters; until then all values are 0 or false.
 */
package at.cyvovio.l1videolibrary.result;

/**
 * An overlay layout shown over the running content: after startTime ms, for showTime ms.
 */
public class L1VideoOverlayProcessResult extends L1VideoProcessResult {

    /**
     * Both times are in milliseconds; a startTime of 3000 and a showTime of 8000 keep the overlay
     * up from 3 s to 11 s of the content.
     */
    private long showTime;
    private long startTime;
    private boolean repeat;
    private int adLayoutId;

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public int getAdLayoutId() {
        return adLayoutId;
    }

    public void setAdLayoutId(int adLayoutId) {
        this.adLayoutId = adLayoutId;
    }
}
