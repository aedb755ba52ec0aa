/*
 * Plays a VAST ad tag through the Google IMA SDK on a player view, as one of the controllers a
 * video manager drives. videoStart stores the result, shows the player and a progress indicator,
 * and asks the shared AdsLoader for ads at the result's media URL. The AdsManager that comes back
 * is initialised, started on LOADED and destroyed on ALL_ADS_COMPLETED, which reports the video as
 * complete to the manager. Most VideoAdPlayer callbacks just record the latest AdMediaInfo, which
 * pause, resume and stop then hand back to the player. An ad error also reports completion, and
 * errorHappened stops ALL_ADS_COMPLETED from reporting it a second time.
 */
package at.cyvovio.l1videolibrary.ui;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;
import at.cyvovio.l1videolibrary.ui.views.L1VideoGoogleVastPlayer;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

/**
 * The constructor registers this instance as the player's touch, prepared and ad-player callback,
 * and as the loader's error and loaded listener; the AdsManager adds it for events later.
 */
public class L1VastVideoController extends L1VideoController implements View.OnTouchListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, AdsLoader.AdsLoadedListener, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, VideoAdPlayer.VideoAdPlayerCallback
{
    /**
     * Null until the first videoStart, so buildAdsRequest depends on videoStart running first; the
     * same object is passed back to the manager on click and on completion.
     */
    private L1VideoProcessResult currentVideo = null;
    private L1VideoGoogleVastPlayer player;

    private AdsManager adsManager = null;
    private AdsLoader adsLoader = null;
    private AdDisplayContainer adsContainer = null;
    private ImaSdkFactory imaFactory = null;
    private ImaSdkSettings imaSettings = null;
    /**
     * Set by onAdError and cleared by videoStart and after ALL_ADS_COMPLETED, so each request
     * reports completion at most once through these two paths.
     */
    private boolean errorHappened = false;

    public L1VastVideoController(L1VideoManager parVideoManager, L1VideoGoogleVastPlayer parPlayer)
    {
        super(parVideoManager);
        player = parPlayer;
        player.setOnTouchListener(this);
        player.setOnPreparedListener(this);

        player.addCallback(this);

        imaFactory = ImaSdkFactory.getInstance();
        // The loader is created once with its own display container and reused for every request,
        // so its listeners are added only here.
        adsLoader = imaFactory.createAdsLoader(getManager().getContext(), getImaSettings(), ImaSdkFactory.createAdDisplayContainer(player.getUiContainer(), player));
        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(this);
    }

    private ImaSdkSettings getImaSettings()
    {
        // Created on first use and cached, so every later call returns the same settings object.
        if (imaSettings == null)
            imaSettings = imaFactory.createImaSdkSettings();

        return imaSettings;
    }

    private AdsRequest buildAdsRequest()
    {
        // A new container is built and kept for each request, while the request itself carries
        // only the ad tag URL taken from currentVideo.
        adsContainer = ImaSdkFactory.createAdDisplayContainer(player.getUiContainer(), player);
        AdsRequest adsRequest = imaFactory.createAdsRequest();
        adsRequest.setAdTagUrl(currentVideo.getMediaUrl());

        return adsRequest;
    }


    @Override
    public void videoStart(L1VideoProcessResult result)
    {
        currentVideo = result;
        errorHappened = false;
        if (player.getVisibility() != View.VISIBLE)
            player.setVisibility(View.VISIBLE);

        // An ad that is still playing is stopped with the last AdMediaInfo reported by the
        // callbacks before the next ad is requested.
        if (player.isPlaying())
        {
            player.stopAd(adMediaInfo);
        }
        // The progress shown here is hidden again by onPrepared, by a buffering update of 100, or
        // by onAdError.
        getManager().showProgress();
        adsLoader.requestAds(buildAdsRequest());
    }

    @Override
    public void videoPause()
    {
        player.pauseAd(adMediaInfo);
    }

    @Override
    public void videoResume()
    {
        player.resumeAd(adMediaInfo);
    }

    @Override
    public void videoStop()
    {
        // Stopping comes before hiding, because hideYourself removes the player from the manager's
        // view hierarchy.
        player.stopAd(adMediaInfo);
        hideYourself();
    }

    @Override
    public boolean isPlaying()
    {
        return player.isPlaying();
    }

    @Override
    public void showYourself()
    {
        // The player is added only when it has no parent, so repeated calls never add it twice;
        // the touch listener is set again because hideYourself clears it.
        if (player.getParent() == null)
            getManager().addView(player);

        player.setVisibility(View.VISIBLE);
        player.setOnTouchListener(this);
        player.requestFocus();
    }

    @Override
    public void hideYourself()
    {
        if (player.getParent() != null)
            getManager().removeView(player);

        player.setVisibility(View.GONE);
        player.setOnTouchListener(null);
    }

    @Override
    public void onPrepared(MediaPlayer player)
    {
        getManager().hideProgress();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent)
    {
        // Only a full buffer hides the progress, so an update of 99 leaves it showing.
        if (percent == 100)
            getManager().hideProgress();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        try
        {
            // Only ACTION_UP is treated as a click, so one tap reports one click; any exception
            // from the manager is dropped, and returning true consumes every touch.
            if (event.getAction() == MotionEvent.ACTION_UP)
                getManager().onAdClicked(currentVideo);
        }
        catch (Exception exc)
        {
        }
        return true;
    }


    @Override
    public void onAdEvent(AdEvent adEvent)
    {
        switch (adEvent.getType())
        {
            case LOADED:
                // LOADED arrives after adsManager.init() in onAdsManagerLoaded, so adsManager is
                // already set when start is called.
                adsManager.start();
                break;
            // The manager is released and the result reported as finished, unless an ad error
            // already reported it; the error flag is cleared for the next request.
            case ALL_ADS_COMPLETED:
                adsManager.destroy();
                if (!errorHappened)
                    getManager().onComplete(currentVideo);
                errorHappened = false;
                break;
            case CLICKED:
                // A click pauses the ad through the stored AdMediaInfo, and RESUMED resumes the
                // same ad.
                player.pauseAd(adMediaInfo);
                break;
            case STARTED:
                getManager().videoStarted();
                break;
            case RESUMED:
                player.resumeAd(adMediaInfo);
                break;
            case PAUSED:
            default:
                break;
        }
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent)
    {
        getManager().hideProgress();
        Log.e("VastVideoController", "Error when playing ads: " + adErrorEvent.getError().getErrorType() + ", message: " + adErrorEvent.getError().getMessage());
        errorHappened = true;
        // Completion is reported at once on error, and the flag keeps a later ALL_ADS_COMPLETED
        // from reporting it again.
        getManager().onComplete(currentVideo);
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent)
    {
        // Ads were successfully loaded, so get the AdsManager instance. AdsManager has
        // events for ad playback and errors.
        adsManager = adsManagerLoadedEvent.getAdsManager();

        // Attach event and error listeners.
        adsManager.addAdErrorListener(this);
        adsManager.addAdEventListener(this);

        // Initialize the ads manager. Ads will be loaded automatically at this
        // point.
        adsManager.init();
    }

    @Override
    public void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate videoProgressUpdate)
    {
        // Each callback stores the AdMediaInfo it receives, so pause, resume and stop act on the
        // ad the SDK reported most recently.
        this.adMediaInfo = adMediaInfo;
    }

    @Override
    public void onBuffering(AdMediaInfo adMediaInfo)
    {
        this.adMediaInfo = adMediaInfo;
    }

    @Override
    public void onContentComplete()
    {

    }

    @Override
    public void onDestroy()
    {

    }

    @Override
    public void onEnded(AdMediaInfo adMediaInfo)
    {
        this.adMediaInfo = adMediaInfo;
    }

    @Override
    public void onError(AdMediaInfo adMediaInfo)
    {
        this.adMediaInfo = adMediaInfo;
    }

    @Override
    public void onLoaded(AdMediaInfo adMediaInfo)
    {
        this.adMediaInfo = adMediaInfo;
    }

    @Override
    public void onPause(AdMediaInfo adMediaInfo)
    {
        this.adMediaInfo = adMediaInfo;
    }

    @Override
    public void onPlay(AdMediaInfo adMediaInfo)
    {
        this.adMediaInfo = adMediaInfo;
    }

    @Override
    public void onResume(AdMediaInfo adMediaInfo)
    {
        this.adMediaInfo = adMediaInfo;
    }

    @Override
    public void onVolumeChanged(AdMediaInfo adMediaInfo, int i)
    {
        this.adMediaInfo = adMediaInfo;
    }
}
