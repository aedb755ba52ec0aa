/*
 * Drives a fresh ExoPlayer for each item. videoStart releases any earlier player, builds a new one
 * on the texture view, fills the header and controls from the result, and prepares the media URL
 * with playWhenReady set. Player.Listener callbacks then report buffering, first readiness, play
 * and pause, completion and errors to the manager, and pass subtitle cues and the video aspect
 * ratio to the views. videoStop and onDestroy release the player, and the control methods do
 * nothing until the next start.
 */
package at.cyvovio.l1videolibrary.ui;

import android.view.TextureView;
import android.view.View;

import at.cyvovio.l1videolibrary.exceptions.L1VideoPlaybackTerminateException;
import at.cyvovio.l1videolibrary.result.L1VideoAkamaiProcessResult;
import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;
import at.cyvovio.l1videolibrary.ui.views.L1VideoHeaderView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Plays content items (HLS streams and files) with ExoPlayer on a texture view. A tap on the video
 * shows the controls and the header. A failing Akamai stream is tried once more with its backup
 * URL; after that the error ends the sequence.
 */
public class L1ExoVideoController2 extends L1AbstractVideoController implements Player.Listener
{
    private AspectRatioFrameLayout layout;
    private TextureView textureView;
    private L1VideoMediaControls mediaControls;
    private L1VideoHeaderView headerView;

    private ExoPlayer player = null;
    private DefaultTrackSelector trackSelector = null;
    /**
     * Kept so completion and errors can name the item, and so its backup URL can be read when
     * playback fails.
     */
    private L1VideoProcessResult currentVideo = null;
    /**
     * Makes videoStartedPlaying fire only on the first READY state of an item, not after each
     * round of rebuffering.
     */
    private boolean startedPlaying = false;
    /**
     * Limits the backup attempt to one per item; videoStart resets it.
     */
    private boolean backupTried = false;

    public L1ExoVideoController2(L1VideoManager parManager, AspectRatioFrameLayout parLayout, TextureView parTextureView, L1VideoMediaControls parMediaControls, L1VideoHeaderView parHeaderView)
    {
        super(parManager);
        layout = parLayout;
        textureView = parTextureView;
        mediaControls = parMediaControls;
        headerView = parHeaderView;

        layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mediaControls.show();
                headerView.show();
            }
        });
    }

    @Override
    public void videoStart(L1VideoProcessResult result)
    {
        // Releasing first detaches this listener from the old player, so that player can no longer
        // report anything once the new item starts.
        releasePlayer();

        currentVideo = result;
        startedPlaying = false;
        backupTried = false;

        // A new track selector comes with each player, so getTrackSelector returns a different
        // object after every start.
        trackSelector = new DefaultTrackSelector(getManager().getContext());
        player = new ExoPlayer.Builder(getManager().getContext()).setTrackSelector(trackSelector).build();
        player.setVideoTextureView(textureView);
        player.addListener(this);

        // An empty string rather than null keeps the header blank when the item hides its title.
        headerView.setTitle(result.isShowTitleInPlayer() ? result.getTitle() : "");
        headerView.setShareUrl(result.getShareUrl());
        headerView.setShareSubject(result.getShareMessage());
        headerView.show();
        mediaControls.setCanControl(result.canControl());

        prepare(result.getMediaUrl());

        // The seek runs after prepare so the resume position applies to the loaded item; for
        // example, 90000 starts playback 90 s in, while 0 plays from the beginning.
        if (result.getCurrentPlayPosition() > 0)
        {
            player.seekTo(result.getCurrentPlayPosition());
        }
    }

    private void prepare(String url)
    {
        // Used for both the first URL and the backup URL, on the same player and with the same
        // listener.
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    private void releasePlayer()
    {
        if (player != null)
        {
            // The listener is removed first, so this controller no longer receives events from a
            // player it has dropped.
            player.removeListener(this);
            player.release();
            // Null means there is no player, and every control method checks for it.
            player = null;
        }
    }

    @Override
    public void videoPause()
    {
        // The null check covers calls made after videoStop or onDestroy.
        if (player != null)
            player.pause();
    }

    @Override
    public void videoResume()
    {
        if (player != null)
            player.play();
    }

    /**
     * Releases the player; the next start makes a new one.
     */
    @Override
    public void videoStop()
    {
        releasePlayer();
    }

    /**
     * True while playback is wanted and a stream is loaded, also while it buffers.
     */
    @Override
    public boolean isPlaying()
    {
        return player != null && player.getPlayWhenReady() && (player.getPlaybackState() == Player.STATE_BUFFERING || player.getPlaybackState() == Player.STATE_READY);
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
        releasePlayer();
    }

    @Override
    public int getCurrentPosition()
    {
        // Cast from long to int; 0 when no player exists.
        return player != null ? (int) player.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int position)
    {
        if (player != null)
        {
            player.seekTo(position);
            // The manager is told of a seek only when a player actually performed it.
            getManager().videoSeeked();
        }
    }

    public int getDuration()
    {
        // C.TIME_UNSET while the duration is not known yet
        return (player == null || player.getDuration() == C.TIME_UNSET) ? 0 : (int) player.getDuration();
    }

    public DefaultTrackSelector getTrackSelector()
    {
        return trackSelector;
    }

    @Override
    public void onPlaybackStateChanged(int state)
    {
        switch (state)
        {
            case Player.STATE_BUFFERING:
                // Buffering can return in the middle of playback; each time, the progress
                // indicator shows until READY hides it again.
                getManager().showProgress();
                break;
            case Player.STATE_READY:
                getManager().hideProgress();
                if (!startedPlaying)
                {
                    startedPlaying = true;
                    getManager().videoStartedPlaying();
                }
                break;
            case Player.STATE_ENDED:
                // Reports the finished item to the manager.
                getManager().onComplete(currentVideo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason)
    {
        // Runs on every change of playWhenReady, including the one made by prepare and those from
        // videoPause and videoResume, so the button and the manager follow each one; videoPause,
        // for example, arrives here with false and reports videoPaused.
        mediaControls.updatePausePlay();

        if (playWhenReady)
        {
            getManager().videoStarted();
        }
        else
        {
            getManager().videoPaused();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error)
    {
        // Trace: if the primary URL fails while backupTried is false and a backup exists, the
        // backup is prepared on the same player. If the backup fails too, backupTried is already
        // true and the error goes to the manager. Items without a backup URL go straight to the
        // error.
        if (!backupTried && currentVideo instanceof L1VideoAkamaiProcessResult && ((L1VideoAkamaiProcessResult) currentVideo).getMediaUrlBackup() != null)
        {
            backupTried = true;
            prepare(((L1VideoAkamaiProcessResult) currentVideo).getMediaUrlBackup());
            return;
        }

        // Hides any progress indicator that buffering left showing, then reports the error;
        // wrapping it in L1VideoPlaybackTerminateException keeps the original error as the cause.
        getManager().hideProgress();
        getManager().onError(new L1VideoPlaybackTerminateException(error.getMessage(), error), currentVideo);
    }

    @Override
    public void onCues(CueGroup cueGroup)
    {
        // Passes each cue group straight to the manager's subtitle view.
        getManager().getSubtitleView().setCues(cueGroup.cues);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize)
    {
        // A height of 0 means the size is not known yet, and this guard avoids dividing by it.
        if (videoSize.height > 0)
        {
            // The width is scaled by the pixel aspect ratio; for example, 1440x1080 with a ratio
            // of 4/3 gives 1920/1080, about 1.78.
            layout.setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
        }
    }
}
