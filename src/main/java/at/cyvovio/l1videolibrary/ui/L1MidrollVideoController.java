/*
 * Plays a mid-roll ad in its own VideoView and hands control back through an
 * OnMidrollCompleteListener. videoStart shows the manager's progress indicator, and onPrepared
 * hides it. Completion and errors both end in onCompletion, which passes the ad item to the
 * listener. A touch ending in ACTION_UP reports an ad click for the current item.
 */
package at.cyvovio.l1videolibrary.ui;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;

/**
 * Plays a mid-roll ad in its own VideoView while the content waits; a tap counts as an ad click.
 */
public class L1MidrollVideoController extends L1VideoController implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, View.OnTouchListener
{
    /**
     * Called with the ad item once the mid-roll has finished or failed.
     */
    public interface OnMidrollCompleteListener
    {
        void onMidrollComplete(L1VideoProcessResult item);
    }

    private VideoView video;
    private L1VideoProcessResult currentVideo = null;
    private OnMidrollCompleteListener listener = null;

    public L1MidrollVideoController(L1VideoManager parManager, VideoView parVideo)
    {
        super(parManager);
        video = parVideo;

        video.setOnPreparedListener(this);
        video.setOnCompletionListener(this);
        video.setOnErrorListener(this);
        video.setOnTouchListener(this);
    }

    public void setOnMidrollCompleteListener(OnMidrollCompleteListener l)
    {
        listener = l;
    }

    @Override
    public void videoStart(L1VideoProcessResult result)
    {
        currentVideo = result;
        // Progress stays visible until onPrepared or onError hides it.
        getManager().showProgress();
        video.setVideoPath(result.getMediaUrl());
        video.start();
    }

    @Override
    public void videoPause()
    {
        video.pause();
    }

    @Override
    public void videoResume()
    {
        video.start();
    }

    @Override
    public void videoStop()
    {
        video.stopPlayback();
    }

    @Override
    public boolean isPlaying()
    {
        return video.isPlaying();
    }

    @Override
    public void showYourself()
    {
        video.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideYourself()
    {
        video.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy()
    {
        video.stopPlayback();
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
        getManager().hideProgress();
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // Without a listener, the end of the ad goes unreported.
        if (listener != null)
            listener.onMidrollComplete(currentVideo);
    }

    /**
     * A failing ad ends like a completed one, so the content goes on.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        getManager().hideProgress();
        onCompletion(mp);
        // Returning true keeps the MediaPlayer from calling onCompletion a second time, so the
        // listener fires once per failure.
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Only ACTION_UP counts, so one tap reports one click rather than one per touch event.
        // Returning true consumes every event on the ad view.
        if (event.getAction() == MotionEvent.ACTION_UP)
            getManager().onAdClicked(currentVideo);
        return true;
    }
}
