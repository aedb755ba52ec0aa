/*
 * Forwards playback commands to a remote player interface that the host sets and removes at
 * runtime. While no interface is set, each command is a no-op, position and duration read 0, and
 * isPlaying is false. showYourself and hideYourself only toggle the layout that tells the user
 * playback is remote.
 */
package at.cyvovio.l1videolibrary.ui;

import android.view.View;

import at.cyvovio.l1videolibrary.L1VideoRemotePlayerInterface;
import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;

/**
 * Plays content on a remote device through the host app's L1VideoRemotePlayerInterface while the
 * given layout tells the user so.
 */
public class L1RemoteVideoController extends L1AbstractVideoController
{
    private L1VideoMediaControls mediaControls;
    private View layout;
    /**
     * Null until setRemotePlayerInterface. Every playback method checks it first.
     */
    private L1VideoRemotePlayerInterface remote = null;

    public L1RemoteVideoController(L1VideoManager parManager, L1VideoMediaControls parMediaControls, View parLayout)
    {
        super(parManager);
        mediaControls = parMediaControls;
        layout = parLayout;
    }

    /**
     * @param alreadyPlaying true when the device is already playing the current item, so only the
     *                       controls need to follow it
     */
    public void setRemotePlayerInterface(L1VideoRemotePlayerInterface p, boolean alreadyPlaying)
    {
        remote = p;

        // Only the pause/play button is refreshed here; nothing is loaded when the device already
        // plays the item.
        if (alreadyPlaying)
            mediaControls.updatePausePlay();
    }

    public void removeRemotePlayerInterface()
    {
        remote = null;
    }

    @Override
    public void videoStart(L1VideoProcessResult result)
    {
        if (remote != null)
        {
            mediaControls.setCanControl(result.canControl());
            // The item is loaded at its stored position, so playback continues where the local
            // player left off.
            remote.load(result, result.getCurrentPlayPosition());
        }
    }

    @Override
    public void videoPause()
    {
        if (remote != null)
            remote.pause();
    }

    @Override
    public void videoResume()
    {
        if (remote != null)
            remote.play();
    }

    @Override
    public void videoStop()
    {
        if (remote != null)
            remote.stop();
    }

    @Override
    public boolean isPlaying()
    {
        return remote != null && remote.isPlaying();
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
    public int getCurrentPosition()
    {
        // The remote position is narrowed to int; with no remote, the result is 0.
        return remote != null ? (int) remote.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int position)
    {
        if (remote != null)
        {
            remote.seek(position);
            // videoSeeked is reported only when a remote actually took the seek.
            getManager().videoSeeked();
        }
    }

    public int getDuration()
    {
        // The remote duration is narrowed to int like the position, and it is 0 without a remote.
        return remote != null ? (int) remote.getDuration() : 0;
    }
}
