package tv.freewheel.ad.interfaces;

/**
 * Stand-in for the FreeWheel SDK's ad slot, which is not served: a time position in the content
 * that the ad server fills with ads.
 */
public interface ISlot {

    /** Seconds the slot's ads last. */
    double getTotalDuration();

    /** Seconds played so far. */
    double getPlayheadTime();

    void play();

    void stop();
}
