package at.cyvovio.l1videolibrary.ui;

import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;

/**
 * A controller whose playback has a position. Host apps add their own through
 * L1VideoManager.addOwnVideoController; the manager hands such a controller the items of the
 * class that getResultClassName names.
 */
public abstract class L1AbstractVideoController extends L1VideoController
{
    public L1AbstractVideoController(L1VideoManager parManager)
    {
        super(parManager);
    }

    /**
     * @return position in ms
     */
    public abstract int getCurrentPosition();

    /**
     * @param position position in ms
     */
    public abstract void seekTo(int position);

    /**
     * @return the result class this controller plays; the built-in controllers are chosen by the
     * manager itself and return null
     */
    public Class<? extends L1VideoProcessResult> getResultClassName()
    {
        return null;
    }
}
