package tv.freewheel.ad;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.freewheel.ad.interfaces.ISlot;

/**
 * Stand-in for the FreeWheel SDK's ad context, which is not served (an ad service, not rebuilt).
 * A request is answered with the temporal slots it asked for, none of them holding an ad, so each
 * slot ends as soon as it plays. Events reach the listener on the main thread.
 */
public class AdContext {

    public interface Listener {
        void onRequestComplete(boolean success);

        void onSlotEnded(ISlot slot);
    }

    private static final String TAG = "FreeWheelStandIn";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ISlot> slots = new ArrayList<>();
    private Listener listener;

    public void setProfile(String profile) {
    }

    public void setSiteSection(String siteSectionId) {
    }

    public void setVideoAsset(String videoAssetId, String idType) {
    }

    public void setVideoDisplayBase(ViewGroup base) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * @param timePosition seconds into the content, -1 after it
     */
    public void addTemporalSlot(String customId, String adUnit, double timePosition) {
        slots.add(new Slot());
    }

    public void submitRequest(double timeoutSeconds) {
        Log.i(TAG, "ad request for " + slots.size() + " slots");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRequestComplete(true);
                }
            }
        });
    }

    public List<ISlot> getTemporalSlots() {
        return slots;
    }

    public void dispose() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private class Slot implements ISlot {

        @Override
        public double getTotalDuration() {
            return 0;
        }

        @Override
        public double getPlayheadTime() {
            return 0;
        }

        @Override
        public void play() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSlotEnded(Slot.this);
                    }
                }
            });
        }

        @Override
        public void stop() {
        }
    }
}
