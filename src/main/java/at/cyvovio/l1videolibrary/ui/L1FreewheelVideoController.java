/*
 * Requests a FreeWheel item's ad slots and plays them one at a time. videoStart builds a fresh
 * AdContext from the item's server, network, profile, site section, asset and optional pre and
 * post slots, then submits the request with this controller as listener. onRequestComplete and
 * onSlotEnded both call playNextSlot, which walks getTemporalSlots by slotIndex. When no slot is
 * left, it reports the item complete to the manager. currentSlot is non-null only while a slot
 * runs, which is what isPlaying reports.
 */
package at.cyvovio.l1videolibrary.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import at.cyvovio.l1videolibrary.result.L1FreeWheelProcessResult;
import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;
import at.cyvovio.l1videolibrary.ui.views.FWCountdownView;

import java.util.List;

import tv.freewheel.ad.AdContext;
import tv.freewheel.ad.AdManager;
import tv.freewheel.ad.interfaces.ISlot;

/**
 * Requests a FreeWheel item's ads and plays its slots one after the other in the given layout,
 * with a countdown of the running slot. The item is complete when the last slot ended.
 */
public class L1FreewheelVideoController extends L1VideoController implements AdContext.Listener
{
    /**
     * Passed unchanged to submitRequest as the request timeout.
     */
    private static final double REQUEST_TIMEOUT = 5;

    private FrameLayout layout;
    private FWCountdownView countdownView;
    private AdContext adContext = null;
    private L1VideoProcessResult currentVideo = null;
    private ISlot currentSlot = null;
    /**
     * Index of the next slot to play in getTemporalSlots. It is reset to 0 for each item and
     * advanced as each slot starts.
     */
    private int slotIndex = 0;

    public L1FreewheelVideoController(L1VideoManager parManager, FrameLayout parLayout)
    {
        super(parManager);
        layout = parLayout;

        countdownView = new FWCountdownView(layout.getContext());
        countdownView.setVisibility(View.INVISIBLE);
        // The countdown sits in the top end corner of the ad layout and stays invisible until
        // FWCountdownView is given a slot.
        layout.addView(countdownView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    public void videoStart(L1VideoProcessResult result)
    {
        // Any result that is not an L1FreeWheelProcessResult throws ClassCastException here.
        L1FreeWheelProcessResult item = (L1FreeWheelProcessResult) result;
        currentVideo = result;
        slotIndex = 0;

        AdManager adManager = new AdManager(layout.getContext());
        adManager.setServer(item.getFwAdsURL());
        adManager.setNetwork(item.getFwNetworkId());

        adContext = adManager.newContext();
        adContext.setProfile(item.getFwProfile());
        adContext.setSiteSection(item.getFwSiteSectionId());
        adContext.setVideoAsset(item.getFwVideoAssetId(), item.getType());
        // Each slot is added only when its id is set, so an item without either id adds no
        // temporal slots here.
        if (item.getFwPreSlotId() != null)
            adContext.addTemporalSlot(item.getFwPreSlotId(), item.getFwPreSlotType(), 0);
        if (item.getFwPostSlotId() != null)
            adContext.addTemporalSlot(item.getFwPostSlotId(), item.getFwPostSlotType(), -1);
        adContext.setVideoDisplayBase(layout);
        // The listener is set before the request is submitted, so the completion callback reaches
        // this controller.
        adContext.setListener(this);
        adContext.submitRequest(REQUEST_TIMEOUT);
    }

    @Override
    public void onRequestComplete(boolean success)
    {
        getManager().hideProgress();
        playNextSlot();
    }

    @Override
    public void onSlotEnded(ISlot slot)
    {
        countdownView.stopCountdown();
        playNextSlot();
    }

    private void playNextSlot()
    {
        List<ISlot> slots = adContext.getTemporalSlots();

        // With two slots, the first call plays index 0 and slotIndex becomes 1. The next
        // onSlotEnded plays index 1 and slotIndex becomes 2. The call after that finds 2 == size
        // and completes the item.
        if (slotIndex < slots.size())
        {
            currentSlot = slots.get(slotIndex++);
            countdownView.setNewSlot(currentSlot);
            countdownView.startCountdown();
            currentSlot.play();
        }
        else
        {
            // Clearing the slot makes isPlaying false and keeps videoStop from stopping a finished
            // slot.
            currentSlot = null;
            getManager().onComplete(currentVideo);
        }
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
        countdownView.stopCountdown();
        if (currentSlot != null)
            currentSlot.stop();
        if (adContext != null)
            adContext.dispose();
    }

    @Override
    public boolean isPlaying()
    {
        return currentSlot != null;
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
        videoStop();
    }
}
