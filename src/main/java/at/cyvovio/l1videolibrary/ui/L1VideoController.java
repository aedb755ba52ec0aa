/*
 * Base for controllers that a video manager drives. It holds the manager, which subclasses reach
 * through getManager, and the AdMediaInfo that subclasses record and pass to their player, while
 * playback, visibility and teardown are left abstract.
 */
package at.cyvovio.l1videolibrary.ui;

import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;

public abstract class L1VideoController
{
    private L1VideoManager manager;
    protected AdMediaInfo adMediaInfo;

    public L1VideoController(L1VideoManager parManager)
    {
        manager = parManager;
    }

    protected L1VideoManager getManager()
    {
        return manager;
    }

    protected void setManager(L1VideoManager parManager)
    {
        manager = parManager;
    }

    public abstract void videoStart(L1VideoProcessResult parResult);

    public abstract void videoPause();

    public abstract void videoResume();

    public abstract void videoStop();

    public abstract boolean isPlaying();

    public abstract void showYourself();

    public abstract void hideYourself();

    public abstract void onDestroy();
}
