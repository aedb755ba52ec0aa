/*
 * Plays content items in a VideoView and reports their progress to the manager. videoStart sets
 * the header title, share URL and control permission, then loads the media URL, seeks to the
 * stored position and starts. The VideoView's prepared, completion and error callbacks come back
 * here: prepared hides the progress and reports playback started, completion reports the item
 * done, and errors are turned into an exception for the manager. currentVideo is the item that
 * every callback reports.
 */
package at.cyvovio.l1videolibrary.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import at.cyvovio.l1videolibrary.result.L1VideoAkamaiProcessResult;
import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;
import at.cyvovio.l1videolibrary.ui.views.L1VideoHeaderView;

/**
 * Plays content items in the platform's VideoView.
 */
public class L1MainVideoController extends L1AbstractVideoController implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener
{
    private VideoView video;
    private L1VideoMediaControls mediaControls;
    private L1VideoHeaderView headerView;
    private L1VideoProcessResult currentVideo = null;

    public L1MainVideoController(L1VideoManager parManager, VideoView parVideo, L1VideoMediaControls parMediaControls, L1VideoHeaderView parHeaderView)
    {
        super(parManager);
        video = parVideo;
        mediaControls = parMediaControls;
        headerView = parHeaderView;

        video.setOnPreparedListener(this);
        video.setOnCompletionListener(this);
        video.setOnErrorListener(this);
    }

    public boolean isCurrentVideoLivestream()
    {
        // True only for an Akamai result flagged as a livestream. A null or any other current item
        // gives false.
        return currentVideo instanceof L1VideoAkamaiProcessResult && ((L1VideoAkamaiProcessResult) currentVideo).isLivestream();
    }

    @Override
    public void videoStart(L1VideoProcessResult result)
    {
        currentVideo = result;

        // An empty title is set when the item hides its title, so the previous item's title does
        // not remain.
        headerView.setTitle(result.isShowTitleInPlayer() ? result.getTitle() : "");
        headerView.setShareUrl(result.getShareUrl());
        mediaControls.setCanControl(result.canControl());

        video.setVideoPath(result.getMediaUrl());
        // Seeking before start resumes an item at its stored position. An item at position 0
        // starts from the beginning.
        video.seekTo(result.getCurrentPlayPosition());
        video.start();
    }

    @Override
    public void videoPause()
    {
        video.pause();
        mediaControls.updatePausePlay();
    }

    @Override
    public void videoResume()
    {
        video.start();
        mediaControls.updatePausePlay();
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
    public int getCurrentPosition()
    {
        return video.getCurrentPosition();
    }

    @Override
    public void seekTo(int position)
    {
        video.seekTo(position);
        // The manager is told after every seek made through this method.
        getManager().videoSeeked();
    }

    public int getDuration()
    {
        return video.getDuration();
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
        getManager().hideProgress();
        getManager().videoStartedPlaying();
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        getManager().onComplete(currentVideo);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        getManager().hideProgress();
        getManager().onError(new Exception("media player error " + what + "/" + extra), currentVideo);
        // Returning true marks the error as handled, so the MediaPlayer does not also call
        // onCompletion and the manager gets onError without onComplete.
        return true;
    }
}
