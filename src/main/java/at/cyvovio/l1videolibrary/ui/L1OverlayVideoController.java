/*
 * Shows an overlay ad as an inflated layout over the content. videoStart replaces the layout's
 * children with the item's inflated ad layout and makes it clickable, and a click reports an ad
 * click to the manager. Visibility is driven only by showYourself and hideYourself, and isPlaying
 * reads it back. videoStop clears the overlay and, when an item was started, reports it through
 * the mid-roll listener type.
 */
package at.cyvovio.l1videolibrary.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import at.cyvovio.l1videolibrary.result.L1VideoOverlayProcessResult;
import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;

/**
 * Shows an overlay item's layout over the running content; a tap on it counts as an ad click.
 */
public class L1OverlayVideoController extends L1VideoController implements View.OnClickListener
{
    private FrameLayout layout;
    private L1VideoProcessResult currentVideo = null;
    /**
     * Uses the mid-roll listener type, so the overlay's end is reported the same way as a
     * mid-roll's.
     */
    private L1MidrollVideoController.OnMidrollCompleteListener listener = null;

    public L1OverlayVideoController(L1VideoManager parManager, FrameLayout parLayout)
    {
        super(parManager);
        layout = parLayout;
        // Hidden until showYourself is called, even after videoStart has added an overlay.
        layout.setVisibility(View.GONE);
    }

    public void setOnMidrollCompleteListener(L1MidrollVideoController.OnMidrollCompleteListener l)
    {
        listener = l;
    }

    /**
     * Lays the overlay out again, e.g. after a rotation.
     */
    public void resize()
    {
        layout.requestLayout();
    }

    @Override
    public void videoStart(L1VideoProcessResult result)
    {
        currentVideo = result;
        // Clearing first keeps at most one overlay in the layout across items.
        layout.removeAllViews();
        // Inflated with the layout as parent but not attached, so its layout params apply when it
        // is added next. A result that is not an L1VideoOverlayProcessResult throws
        // ClassCastException.
        View overlay = LayoutInflater.from(layout.getContext()).inflate(((L1VideoOverlayProcessResult) result).getAdLayoutId(), layout, false);
        overlay.setOnClickListener(this);
        layout.addView(overlay);
    }

    @Override
    public void videoPause()
    {
    }

    @Override
    public void videoResume()
    {
    }

    @Override
    public void videoStop()
    {
        layout.removeAllViews();
        // Completion is reported only after an item has been started. currentVideo is not cleared
        // here, so a later stop reports the same item again.
        if (listener != null && currentVideo != null)
            listener.onMidrollComplete(currentVideo);
    }

    @Override
    public boolean isPlaying()
    {
        // Playing means visible. A started overlay that is still hidden counts as not playing.
        return layout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showYourself()
    {
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideYourself()
    {
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy()
    {
    }

    @Override
    public void onClick(View v)
    {
        getManager().onAdClicked(currentVideo);
    }
}
