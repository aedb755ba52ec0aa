/*
 * Stacks every player surface in one FrameLayout: native VideoView, ExoPlayer texture layout, cast
 * screen, overlay, subtitles, settings, VAST, FreeWheel, midroll view and a spinner. It routes a
 * playlist of process results to the matching controller. start() picks the item at currentVideo,
 * and _playCurrent dispatches it: external controllers first, then Adverserve/VAST, FreeWheel, and
 * otherwise a connected remote device or ExoPlayer. Controllers report back through
 * onComplete/onError, which _advance through the list until onAllCompleted. Shared state is
 * currentController, currentItem, currentVideo and started. MidrollHandler times midrolls and
 * overlays over local content, and the remote-connection callbacks move the current item between
 * local and remote playback.
 */
package at.cyvovio.l1videolibrary.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import at.cyvovio.l1videolibrary.L1ChromecastConnectionListener;
import at.cyvovio.l1videolibrary.L1VideoRemoteConnectionListener;
import at.cyvovio.l1videolibrary.L1VideoRemotePlayerInterface;
import at.cyvovio.l1videolibrary.R;
import at.cyvovio.l1videolibrary.akamaianalytics.L1AkamaiAnalyticsTracker;
import at.cyvovio.l1videolibrary.config.L1VideoConfiguration;
import at.cyvovio.l1videolibrary.config.L1VideoSettingsConfig;
import at.cyvovio.l1videolibrary.exceptions.L1VideoPlaybackTerminateException;
import at.cyvovio.l1videolibrary.listeners.VideoListener;
import at.cyvovio.l1videolibrary.result.L1FreeWheelProcessResult;
import at.cyvovio.l1videolibrary.result.L1VastProcessResult;
import at.cyvovio.l1videolibrary.result.L1VideoAdverserveProcessResult;
import at.cyvovio.l1videolibrary.result.L1VideoOverlayProcessResult;
import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;
import at.cyvovio.l1videolibrary.ui.views.L1VideoGoogleVastPlayer;
import at.cyvovio.l1videolibrary.ui.views.L1VideoHeaderView;
import at.cyvovio.l1videolibrary.ui.views.L1VideoSettingsView;
import at.cyvovio.l1videolibrary.utils.L1VideoUtils;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own remote-status listener: setRemotePlayerInterface and setupPlayingRemoteDevice
 * register this instance on the interface they receive.
 */
public class L1VideoManager extends FrameLayout implements L1VideoRemoteConnectionListener {

    /**
     * Broadcast action filtered by the receiver that onAttachedToWindow registers; when it
     * arrives, whatever controller is current is resumed.
     */
    public static final String ACTION_AD_CLOSED = "Ad closed";

    /**
     * Set first in init, before createMediaControls and createProgressView run, because both build
     * their views from it.
     */
    private Context ctx;

    private View progress = null;
    private L1VideoMediaControls mediaControls = null;
    private L1VideoHeaderView headerView = null;

    /**
     * Set by start() and setupPlayingRemoteDevice, cleared by stop() and at the end of the list.
     * _advance returns early when it is false, which is how an outside stop() halts the chain.
     */
    private boolean started = false;

    /** Items to play */
    private List<L1VideoProcessResult> videos = null;
    /** Items to play as midroll */
    private List<L1VideoProcessResult> midrolls = null;

    /** Callback to the hosting activity */
    private VideoListener mVideoListener = null;
    /** Additional observers of the playback state */
    private List<VideoListener> mVideoObservers = null;

    /** Callback for Chromecast connection changes */
    private L1ChromecastConnectionListener mChromecastConnectionListener;

    /** Ad click listener */
    private AdClickListener mAdClickListener = null;

    /** Flag indicator if user is currently disconnecting from remote device */
    private boolean isRemoteDeviceDisconnecting = false;

    /** Show fullscreen button in video player controls */
    private boolean fullscreenBtnEnabled = true;

    /** Current position in videos */
    private int currentVideo = 0;

    /** Whether the main video has started */
    private boolean mainVideoStarted = false;

    /** Midroll scheduler */
    private MidrollHandler midrollHandler = new MidrollHandler();

    /** Runs the play time limit (playFor) of the current item */
    private Handler playForHandler = new Handler();

    /** Various media controllers */
    private L1MainVideoController mainVideoController = null;
    /**
     * Plays Adverserve midrolls in a separate VideoView that MidrollHandler shows over the paused
     * ExoPlayer content.
     */
    private L1MidrollVideoController midrollVideoController = null;
    private L1OverlayVideoController overlayController = null;
    private L1VastVideoController vastController = null;
    private L1FreewheelVideoController freewheelController = null;
    private L1RemoteVideoController remoteVideoController = null;
    private L1ExoVideoController2 exoVideoController = null;
    /**
     * Checked before any built-in type in _playCurrent, in the order they were added; the list
     * index is what _playExternal and _setupExternalVideoView use.
     */
    private ArrayList<L1AbstractVideoController> externalVideoControllers = null;
    /**
     * Target of resume/pause/stop. Each _setup*View method sets it, and MidrollHandler swaps it to
     * the midroll or overlay controller and back to ExoPlayer.
     */
    private L1VideoController currentController = null;
    /**
     * Item last handed to _startVideo or setupPlayingRemoteDevice. Remote handoffs write the play
     * position into it so the other side resumes there.
     */
    private L1VideoProcessResult currentItem = null;
    /**
     * Registered on attach and unregistered on detach, so it only reacts while the view is in a
     * window.
     */
    private AdBroadcastReceiver adReceiver = new AdBroadcastReceiver();
    /**
     * Hidden while an ad item plays and shown for local content; remote playback leaves its
     * visibility unchanged.
     */
    private View logo;

    /**
     * When set, connected and not mid-disconnect, content items are sent to the remote device
     * instead of ExoPlayer.
     */
    private L1VideoRemotePlayerInterface remoteInterface = null;
    /**
     * One MATCH_PARENT, centered params instance, set on each full-size child and on views given
     * to addOwnVideoController.
     */
    private FrameLayout.LayoutParams childLayoutParams = null;

    /**
     * Held only for getActivity; nothing in this class reads it otherwise.
     */
    private Activity act = null;

    /**
     * Bottom-aligned, full width; its visibility is changed only by setVideoSettingsConfig.
     */
    private SubtitleView subtitleView;

    /**
     * Starts as a default instance, so getVideoSettingsConfig never returns null unless a caller
     * sets null.
     */
    private L1VideoSettingsConfig videoSettingsConfig = new L1VideoSettingsConfig();

    private L1VideoSettingsView settingsView;

    /**
     * Null until the first PLAY_MAIN item starts, so analytics calls made before then are skipped
     * by their null checks.
     */
    private L1AkamaiAnalyticsTracker akaTracker;

    /**
     * Gets the clicked item plus its link; the link is filled only for Adverserve items and is
     * null for others.
     */
    public interface AdClickListener {
        public abstract void onAdClicked(L1VideoProcessResult item, String url);
    }

    /**
     * Every constructor funnels into init, passing -1 when no default style is given.
     */
    public L1VideoManager(Context context) {
        super(context);
        init(context, null, -1);
    }

    public L1VideoManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public L1VideoManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Internal handler for midroll videos/overlays
     *
     * @see L1VideoOverlayProcessResult#getStartTime() and L1VideoOverlayProcessResult#getShowTime()
     */
    private final class MidrollHandler extends Handler implements L1MidrollVideoController.OnMidrollCompleteListener {

        /**
         * Values of Message.what; msg.obj always carries the midroll item being shown or hidden.
         */
        private static final int MIDROLL_START = 0;
        private static final int MIDROLL_STOP = 1;

        /**
         * Allows one midroll or overlay at a time. stop() and onMidrollComplete clear it, as does
         * MIDROLL_STOP.
         */
        private boolean isMidRollShowing = false;

        @Override
        public void handleMessage(Message msg) {

            // Both message kinds carry the item, so the same cast serves START and STOP.
            L1VideoProcessResult item = (L1VideoProcessResult) msg.obj;

            switch (msg.what) {
                case MIDROLL_START:
                    // Example: a repeat overlay with start time 30000 arriving while another shows
                    // is re-queued 30 s later; a non-repeat item is dropped for this play.
                    if (isMidRollShowing) {

                        // is currently showing, schedule again for later
                        if (item instanceof L1VideoAdverserveProcessResult) {
                            L1VideoAdverserveProcessResult adItem = (L1VideoAdverserveProcessResult) item;
                            if (adItem.isRepeat()) {
                                // A copy is queued because the message being dispatched still
                                // belongs to the looper and cannot be sent again itself.
                                sendMessageDelayed(Message.obtain(msg), adItem.getStartTime());
                            }
                        } else if (item instanceof L1VideoOverlayProcessResult) {
                            L1VideoOverlayProcessResult adItem = ((L1VideoOverlayProcessResult) item);
                            if (adItem.isRepeat()) {
                                sendMessageDelayed(Message.obtain(msg), adItem.getStartTime());
                            }
                        }

                        return;
                    }

                    if (item instanceof L1VideoAdverserveProcessResult) {

                        // Midrolls are scheduled only for content played locally, which ExoPlayer
                        // plays; it waits hidden and paused until the midroll stops.
                        midrollVideoController.showYourself();
                        exoVideoController.hideYourself();
                        exoVideoController.videoPause();
                        overlayController.hideYourself();
                        midrollVideoController.videoStart(item);

                        midrollVideoController.setOnMidrollCompleteListener(this);
                        // Switching currentController makes pause/resume/stop from the host act on
                        // the midroll rather than the hidden content.
                        isMidRollShowing = true;
                        currentController = midrollVideoController;
                        L1VideoAdverserveProcessResult adItem = (L1VideoAdverserveProcessResult) item;
                        // Repeats are re-queued relative to now. Example: start time 60000 gives
                        // one midroll per minute until the queue is cleared by stop() or the main
                        // item's completion.
                        if (adItem.isRepeat()) {
                            sendMessageDelayed(Message.obtain(msg), adItem.getStartTime());
                        }
                    } else if (item instanceof L1VideoOverlayProcessResult) {

                        // An overlay sits over running content, so only the midroll video view is
                        // hidden and ExoPlayer keeps playing.
                        midrollVideoController.hideYourself();
                        overlayController.showYourself();
                        overlayController.videoStart(item);
                        overlayController.setOnMidrollCompleteListener(this);
                        currentController = overlayController;
                        isMidRollShowing = true;

                        L1VideoOverlayProcessResult adItem = ((L1VideoOverlayProcessResult) item);
                        if (adItem.isRepeat()) {
                            sendMessageDelayed(Message.obtain(msg), adItem.getStartTime());
                        }

                        // schedule hiding of overlay at stop time
                        Message message = new Message();
                        message.obj = msg.obj;
                        message.what = MIDROLL_STOP;
                        // The hide is queued showTime ms after the show. Example: start 10000 and
                        // show 5000 puts the overlay up from 10 s to 15 s after scheduling. Delays
                        // run on handler uptime, not on content position.
                        sendMessageDelayed(Message.obtain(message), adItem.getShowTime());
                    }
                    break;
                case MIDROLL_STOP:
                    // no longer showing
                    isMidRollShowing = false;

                    // Only an Adverserve midroll hid the content, so only it shows and resumes
                    // the content again. An overlay sits over content that kept playing.
                    if (item instanceof L1VideoAdverserveProcessResult) {
                        // show the content controller
                        exoVideoController.showYourself();
                        exoVideoController.videoResume();
                    }

                    // Both kinds of stop hand control back to ExoPlayer, the only content
                    // controller midrolls are scheduled for.
                    currentController = exoVideoController;

                    // hide midroll videos
                    midrollVideoController.hideYourself();
                    overlayController.hideYourself();
                    break;

            }

            super.handleMessage(msg);
        }

        @Override
        public void onMidrollComplete(L1VideoProcessResult item) {
            Message msg = new Message();
            msg.what = MIDROLL_STOP;
            msg.obj = item;
            isMidRollShowing = false;
            handleMessage(msg);
        }
    }

    /**
     * Internal callback if one of entries in "videos" collection completed playing.
     * Called from different controllers.
     *
     * @param item The {@link L1VideoProcessResult} that was completed
     */
    public void onComplete(L1VideoProcessResult item) {
        if (mVideoListener != null) {
            mVideoListener.onCompleted(item);

            // The analytics finish event and mainVideoStarted reset happen only inside the
            // listener check, so without a listener they are skipped.
            if (item.getPlayTime() == L1VideoConfiguration.PlayTime.PLAY_MAIN) {
                mainVideoStarted = false;
                if (akaTracker != null) {
                    akaTracker.sendPlayerEvent(L1AkamaiAnalyticsTracker.EVENT_TYPE_FINISHED);
                }
            }
        }
        // Observers are notified whether or not a main listener is set.
        for (VideoListener vl : mVideoObservers) {
            vl.onCompleted(item);
        }

        // unschedule midrolls when the main video is done
        if (item.getPlayTime() == L1VideoConfiguration.PlayTime.PLAY_MAIN) {
            _unscheduleMidrolls();
        }

        _advance();
    }

    /**
     * Internal callback if an error on playing of one of entries in "videos" collection occured.
     * Called from different controllers.
     *
     * @param ex The {@link Exception} that occured
     * @param item The {@link L1VideoProcessResult} that was done.
     */
    public void onError(Exception ex, L1VideoProcessResult item) {
        if (mVideoListener != null) {
            mVideoListener.onError(item, ex);

            // Analytics errors are sent only when a main listener is set; a null exception sends a
            // null message.
            if (akaTracker != null) {
                akaTracker.sendPlayerError(ex != null ? ex.getMessage() : null);
            }
        }

        if (ex != null && ex instanceof L1VideoPlaybackTerminateException) {
            ex.printStackTrace();
        } else {
            _advance();
        }
    }

    public Activity getActivity() {
        return this.act;
    }

    /**
     * Sets the currently running activity for
     * rendering/extending purposes.
     *
     * @param act The {@link Activity}
     */
    public void setActivity(Activity act) {
        this.act = act;
    }

    public void setVideoListener(VideoListener mVideoListener) {
        this.mVideoListener = mVideoListener;
    }

    public void setTitle(String title) {
        mediaControls.setTitle(title);
    }

    public void setChromecastConnectionListener(L1ChromecastConnectionListener l) {
        this.mChromecastConnectionListener = l;
    }

    /**
     * Registers this manager for status changes before storing the interface. Passing null clears
     * it, so later content plays locally.
     */
    public void setRemotePlayerInterface(L1VideoRemotePlayerInterface p) {
        if (p != null) {
            p.setOnRemoteStatusChangedListener(this);
        }
        this.remoteInterface = p;

        // init always creates the remote controller, so after construction this branch forwards
        // the interface with the false flag.
        if (this.remoteVideoController != null) {
            this.remoteVideoController.setRemotePlayerInterface(p, false);
        }
    }

    /**
     * Sets the listener to "intercept" the ad click
     *
     * @param l {@link AdClickListener}
     */
    public void setAdClickListener(AdClickListener l) {
        mAdClickListener = l;
    }

    /**
     * Builds every child view and controller once. addView order sets drawing order at equal
     * elevation, with later views on top.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.ctx = context;
        this.setBackgroundColor(Color.BLACK);

        childLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        externalVideoControllers = new ArrayList<L1AbstractVideoController>();
        mVideoObservers = new ArrayList<VideoListener>();

        // create the native views
        VideoView mainVideoView = new VideoView(context);
        mainVideoView.setLayoutParams(childLayoutParams);

        VideoView midrollVideoView = new VideoView(context);
        midrollVideoView.setLayoutParams(childLayoutParams);

        FrameLayout overlayLayout = new FrameLayout(context);
        overlayLayout.setLayoutParams(childLayoutParams);

        L1VideoGoogleVastPlayer vastPlayer = new L1VideoGoogleVastPlayer(context);
        vastPlayer.setLayoutParams(childLayoutParams);

        FrameLayout freewheelLayout = new FrameLayout(context);
        freewheelLayout.setBackgroundColor(Color.BLACK);
        freewheelLayout.setClickable(true);
        freewheelLayout.setLayoutParams(childLayoutParams);

        // create Exoplayer layout from XML
        AspectRatioFrameLayout exoPlayerLayout = (AspectRatioFrameLayout) LayoutInflater.from(context)
                .inflate(R.layout.exoplayer_controllerview, this, false);

        FrameLayout.LayoutParams fillLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The TextureView fills the aspect-ratio layout and is handed to the ExoPlayer controller
        // together with that layout.
        TextureView textureView = new TextureView(getContext());
        textureView.setLayoutParams(fillLayoutParams);
        exoPlayerLayout.addView(textureView);
        exoPlayerLayout.setLayoutParams(childLayoutParams);


        // remote controller layout
        View remoteControllerLayout = LayoutInflater.from(context).inflate(R.layout.player_chromecast_active, this, false);

        // createMediaControls and createProgressView are overridable and run during construction,
        // so an override runs before a subclass's own field initializers.
        mediaControls = createMediaControls();
        headerView = new L1VideoHeaderView(context);

        // Each controller is given this manager plus its own view. Main and ExoPlayer controllers
        // share one media-controls and header instance.
        mainVideoController = new L1MainVideoController(L1VideoManager.this, mainVideoView, mediaControls, headerView);
        exoVideoController = new L1ExoVideoController2(L1VideoManager.this, exoPlayerLayout, textureView, mediaControls, headerView);
        midrollVideoController = new L1MidrollVideoController(L1VideoManager.this, midrollVideoView);
        vastController = new L1VastVideoController(L1VideoManager.this, vastPlayer);
        freewheelController = new L1FreewheelVideoController(L1VideoManager.this, freewheelLayout);
        overlayController = new L1OverlayVideoController(L1VideoManager.this, overlayLayout);
        settingsView = new L1VideoSettingsView(this);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);

        subtitleView = new SubtitleView(getContext());
        subtitleView.setLayoutParams(layoutParams);

        // Starts hidden; only _setupRemoteVideoView shows it.
        remoteVideoController = new L1RemoteVideoController(L1VideoManager.this, mediaControls, remoteControllerLayout);
        remoteVideoController.hideYourself();

        // spinning progress bar
        progress = createProgressView();

        // raise progress, settings, ads and midrolls above the video views
        progress.setElevation(4);
        settingsView.setElevation(4);
        vastPlayer.setElevation(4);
        freewheelLayout.setElevation(4);
        midrollVideoView.setElevation(4);


        // add the main and remote layout to the view
        addView(mainVideoView);
        addView(exoPlayerLayout);
        addView(remoteControllerLayout);
        addView(overlayLayout);
        addView(subtitleView);
        addView(settingsView);

        // buffer view for VAST,Freewheel and midrolls
        addView(vastPlayer);
        addView(freewheelLayout);
        addView(midrollVideoView);

        addView(progress);

        // Media controls and header are anchored to this whole view, not to a single video
        // surface.
        mediaControls.setAnchorView(L1VideoManager.this);
        headerView.setAnchorView(L1VideoManager.this);
    }

    /**
     * Tints the spinner only when getProgressCircleColor differs from white. The default returns
     * white, so the default spinner is untinted and a subclass override gets an SRC_ATOP tint.
     */
    protected View createProgressView() {
        ProgressBar pb = new ProgressBar(ctx);
        if(getProgressCircleColor() != Color.WHITE){
            pb.getIndeterminateDrawable().setColorFilter(getProgressCircleColor(), PorterDuff.Mode.SRC_ATOP);
        }
        pb.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return pb;
    }

    /**
     * Add an own created video controller to "videoview" and control playing of items by collection
     * "videos"
     *
     * @param c The {@link L1AbstractVideoController} that controls an item of "videos" collection
     * @param v The {@link View} that holds the video
     * @param position Z position of view in parent layout
     */
    public void addOwnVideoController(L1AbstractVideoController c, View v, int position) {
        // Matching later uses the exact result class, so an item whose class equals the
        // controller's class plays here before any built-in type.
        this.externalVideoControllers.add(c);

        v.setLayoutParams(childLayoutParams);
        // position is the child index, so it picks which built-in layers draw above or below the
        // given view.
        addView(v, position);
    }

    /**
     * Add a logo to the whole view, positioned in a corner
     *
     * @param v The {@link View} contains the logo
     * @param position The alignment in the parent view.
     * [0 = not added, 1 = top left, 2 = top right, 3 = bottom left, 4 = bottom right]
     */
    public void addLogo(View v, int position) {
        // The logo is stored even for position 0, so _playCurrent still toggles its visibility
        // although it is never added.
        this.logo = v;

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Example: position 4 yields RIGHT|BOTTOM. Values outside 1-4 other than 0 keep the
        // default gravity yet are still added.
        switch (position) {
            case 0:
                break;
            case 1:
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case 2:
                layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
            case 3:
                layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case 4:
                layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
        }

        v.setLayoutParams(layoutParams);
        if (position != 0) {
            addView(v);
        }
    }

    /**
     * Force showing or hiding of fullscreen button in video player controls
     *
     * @param show Set false to hide fullscreen button, true is default
     */
    public void setFullscreenButtonEnabled(boolean show) {
        this.fullscreenBtnEnabled = show;
    }

    /**
     * Start with current video item
     */
    public void start() {
        // With no items, onError(null, null) runs. started is still false here, so unless an
        // earlier run set it, _advance returns without touching the list.
        if (videos == null || videos.size() == 0) {
            Log.e(getClass().getName(), "start: no videos provided");

            // we can not start -> send onError to help clear stuff
            onError(null, null);
        } else {
            // Wraps to the first item when the index ran past the end. Example: 3 items with
            // currentVideo 3 calls start(0), which plays index 0.
            if (videos.size() <= currentVideo) {
                start(0);
            } else {
                started = true;
                // The first item gets no onStarted callback; only items reached through _advance
                // do.
                _startVideo(videos.get(currentVideo));
            }
        }

        // Runs on both paths, so a settings panel left open never survives a restart.
        hideSettingView();
    }

    /**
     * Start with video item at position
     *
     * @param position The index
     */
    public void start(int position) {
        currentVideo = position;
        start();
    }

    /**
     * Resume video item
     */
    public void resume() {
        // The resume analytics event is sent for whatever is current, ads included. FreeWheel
        // items are kept from observers, and the main listener is not called here.
        if (currentController != null) {
            currentController.videoResume();

            if (akaTracker != null) {
                akaTracker.sendPlayerEvent(L1AkamaiAnalyticsTracker.EVENT_TYPE_RESUME);
            }
        }

        if (!(currentItem instanceof L1FreeWheelProcessResult)) {
            for (VideoListener vl : mVideoObservers) {
                vl.onVideoResumed();
            }
        }
    }

    /**
     * Pause video item
     */
    public void pause() {
        // Observers hear a pause only when the controls report playing, so a second pause() on
        // paused content does not notify them twice.
        if (this.getMediaControls().isPlaying()) {
            if (!(currentItem instanceof L1FreeWheelProcessResult)) {
                for (VideoListener vl : mVideoObservers) {
                    vl.onVideoPaused();
                }
            }
        }

        if (currentController != null) {
            currentController.videoPause();

            if (akaTracker != null) {
                akaTracker.sendPlayerEvent(L1AkamaiAnalyticsTracker.EVENT_TYPE_PAUSE);
            }
        }
    }

    /**
     * Stop video item
     */
    public void stop() {
        started = false;
        // Pending midrolls, overlays and the play time limit are dropped; the next start
        // schedules them again.
        midrollHandler.removeCallbacksAndMessages(null);
        midrollHandler.isMidRollShowing = false;
        playForHandler.removeCallbacksAndMessages(null);

        if (currentController != null) {
            // External controllers are stopped only when some controller is current, and a
            // finished event goes to analytics in that case too.
            currentController.videoStop();

            for (L1AbstractVideoController vc : externalVideoControllers) {
                vc.videoStop();
            }

            if (akaTracker != null) {
                akaTracker.sendPlayerEvent(L1AkamaiAnalyticsTracker.EVENT_TYPE_FINISHED);
            }
        }

        // Observers are told of the stop even when nothing was playing.
        for (VideoListener vl : mVideoObservers) {
            vl.onVideoStopped();
        }

        // Reset so the next start() begins at the first item.
        currentVideo = 0;
    }

    /**
     * Returns true if currenlty running
     *
     * @return {@link Boolean#TRUE} or {@link Boolean#FALSE}
     */
    public boolean isStarted() {
        return started;
    }

    public boolean isFullscreen() {
        // Without a main listener the view reports not fullscreen, and toggleFullscreen does
        // nothing.
        if(mVideoListener != null) {
            return mVideoListener.isFullscreen();
        }
        return false;
    }

    /**
     * Toggle the current fullscreen mode. Make sure you implement {@link L1VideoManager#setVideoListener(VideoListener)} first!
     */
    public void toggleFullscreen() {
        if(mVideoListener != null) {
            mVideoListener.toggleFullscreen();
        }
    }

    /**
     * Save current position in video item.
     */
    public void saveCurrentPosition() {
        // The position goes to a static field in L1VideoUtils, so all manager instances share one
        // saved value. Livestreams on the main controller are skipped because they have no fixed
        // position.
        if (currentController instanceof L1AbstractVideoController) {

            if (currentController instanceof L1MainVideoController) {
                L1MainVideoController mainController = (L1MainVideoController) currentController;
                if (mainController.isCurrentVideoLivestream()) {
                    return;
                }
            }

            L1VideoUtils.SavedVideoTime = (((L1AbstractVideoController) currentController)
                    .getCurrentPosition());
        }
    }

    /**
     * Restore saved position in video item
     */
    public void restoreSavedPosition() {
        // Seeks to the shared static value, whatever was last saved by any instance, with the same
        // livestream exception as saving.
        if (currentController instanceof L1AbstractVideoController) {

            if (currentController instanceof L1MainVideoController) {
                L1MainVideoController mainController = (L1MainVideoController) currentController;
                if (mainController.isCurrentVideoLivestream()) {
                    return;
                }
            }

            ((L1AbstractVideoController) currentController)
                    .seekTo(L1VideoUtils.SavedVideoTime);
        }
    }

    /**
     * Callback when video playing was paused
     */
    public void videoPaused() {
        // Unlike pause(), this controller-side callback reaches both the main listener and every
        // observer.
        if (mVideoListener != null) {
            mVideoListener.onVideoPaused();
        }

        for (VideoListener vl : mVideoObservers) {
            vl.onVideoPaused();
        }
    }

    /**
     * Callback when video playing was started
     */
    public void videoStarted() {

        // A start is reported through onVideoResumed; listeners get no separate start callback
        // here.
        if (mVideoListener != null) {
            Log.i(getClass().getName(), "Video started!");
            mVideoListener.onVideoResumed();
        }

        for (VideoListener vl : mVideoObservers) {
            vl.onVideoResumed();
        }
    }

    /**
     * Callback when video playing was resumed from seek.
     */
    public void videoSeeked() {
        // Only the main listener is told of seeks; observers are not.
        if (mVideoListener != null) {
            mVideoListener.onVideoSeeked();
        }
    }

    /**
     * Called from a {@link L1AbstractVideoController} by skipping video items
     *
     * @param position The position to jump to.
     */
    public void setVideoPosition(int position) {
        // Seeks inside the current item; currentVideo and the playlist are not changed.
        if (currentController instanceof L1AbstractVideoController) {
            ((L1AbstractVideoController) currentController)
                    .seekTo(position);
        }
    }

    /**
     * Attach a seeking listener to the video
     *
     * @param listener The {@link SeekBar.OnSeekBarChangeListener}
     */
    public void setSeekListener(SeekBar.OnSeekBarChangeListener listener) {
        // These setters forward to the controls created in init or set later.
        if (mediaControls != null) {
            mediaControls.setOnSeekBarChangeListener(listener);
        }
    }

    /**
     * Set a thumb for the seeking timeline
     */
    public void setSeekerThumb(Drawable seekerThumb) {
        if (mediaControls != null) {
            mediaControls.setSeekerThumb(seekerThumb);
        }
    }

    /**
     * Set a progress drawable for the seeking timeline
     */
    public void setSeekerProgressDrawable(Drawable seekerDrawable) {
        mediaControls.setSeekerProgressDrawable(seekerDrawable);
    }

    /**
     * Create the media controls used by the video controllers
     *
     * @return The new {@link L1VideoMediaControls}
     */
    public L1VideoMediaControls createMediaControls() {
        // Called once from init. Overriding it swaps the controls shared by the main, ExoPlayer
        // and remote controllers.
        return new L1VideoMediaControls(ctx);
    }

    /**
     * Get current video controller
     *
     * @return The {@link L1VideoMediaControls}
     */
    public L1VideoMediaControls getMediaControls() {
        return mediaControls;
    }

    /**
     * Set own media controls
     * @param mediaControls
     */
    public void setMediaControls(L1VideoMediaControls mediaControls) {
        // Replaces only this field. The instance passed to the controllers and anchored in init is
        // not touched here.
        this.mediaControls = mediaControls;
    }


    /**
     * Setup a remote device for playing an item by remote player interface
     *
     * @param rpi The {@link L1VideoRemotePlayerInterface}
     * @param item The {@link L1VideoProcessResult} to play
     */
    public void setupPlayingRemoteDevice(L1VideoRemotePlayerInterface rpi,
                                         L1VideoProcessResult item) {
        // Skips _startVideo, so no spinner, no PLAY analytics event and no midroll scheduling
        // happen for this item.
        if (remoteVideoController != null) {
            rpi.setOnRemoteStatusChangedListener(this);

            // The index is bumped before the item is appended to the list, which is created here
            // if none was set.
            currentVideo++;

            // The list is held, not copied, so appending here also grows a list the caller passed
            // to setVideos.
            if (videos == null) videos = new ArrayList<L1VideoProcessResult>();
            videos.add(item);

            currentItem = item;
            remoteVideoController.setRemotePlayerInterface(rpi, true);

            currentController = remoteVideoController;

            _setupRemoteVideoView();

            started = true;
        }
    }

    /**
     * Runs after each completion or non-terminating error. It always clears the playFor timer and
     * bumps the index, even when playback was stopped.
     */
    private void _advance() {
        Log.d("AKADEBUG", "advance()");
        // The item's play time limit ends with the item.
        playForHandler.removeCallbacksAndMessages(null);

        currentVideo++;

        if (!this.isStarted()) {
            // playback was stopped from outside
            return;
        }

        // Example: 2 items and currentVideo 1 becomes 2, so onAllCompleted fires and state resets.
        // That reset happens only with a main listener; otherwise started stays true, and the next
        // start() wraps through start(0).
        if (currentVideo < videos.size()) {
            L1VideoProcessResult item = videos.get(currentVideo);
            _startVideo(item);

            if (mVideoListener != null) {
                mVideoListener.onStarted(currentVideo, item);
            }

            for (VideoListener vl : mVideoObservers) {
                vl.onStarted(currentVideo, item);
            }
        } else {
            if (mVideoListener != null) {
                mVideoListener.onAllCompleted();
                currentVideo = 0;
                started = false;
            }
        }
    }

    /**
     * Handle started playing of current video
     */
    public void videoStartedPlaying() {
        // The pause/play button is refreshed on every playing start, whether or not a time limit
        // applies.
        mediaControls.updatePausePlay();

        if (currentItem != null) {
            // playFor is in seconds. Example: 30 arms a 30000 ms timer that calls stop() and then
            // onAllCompleted, ending the whole list, not just this item.
            if (currentItem.getPlayFor() > 0) {
                //will stop video after playFor seconds
                Log.i(getClass().getName(), "Video countdown started!");

                // A timer of an earlier start is replaced. stop() and the item's end cancel it.
                playForHandler.removeCallbacksAndMessages(null);
                playForHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        L1VideoManager.this.stop();

                        if (mVideoListener != null) {
                            mVideoListener.onAllCompleted();
                            Log.i(getClass().getName(), "Video stopped!");
                        }
                    }
                }, currentItem.getPlayFor() * 1000);
            }
        }
    }

    private void _startVideo(L1VideoProcessResult item) {
        // While detached, nothing starts and currentItem is left unchanged; onAttachedToWindow
        // does not retry.
        if (isViewDetached) {
            return;
        }

        // The spinner is shown before dispatch; hideProgress is left to whoever reports playback.
        showProgress();

        currentItem = item;

        _playCurrent(item);
    }

    private void _playCurrent(L1VideoProcessResult item) {

        // Exact class equality: a subclass of a registered result class does not match and falls
        // through to the built-in types.
        for (int i = 0; i < externalVideoControllers.size(); i++) {
            L1AbstractVideoController c = externalVideoControllers.get(i);
            if (item.getClass().equals(c.getResultClassName())) {
                _playExternal(item, i);
                return;
            }
        }

        if (item instanceof L1VideoAdverserveProcessResult) {
            _playAdverserve((L1VideoAdverserveProcessResult) item);
            if (this.logo != null) {
                this.logo.setVisibility(View.GONE);
            }
        } else if (item instanceof L1VastProcessResult) {
            _playVast((L1VastProcessResult) item);
            if (this.logo != null) {
                this.logo.setVisibility(View.GONE);
            }
        } else if (item instanceof L1FreeWheelProcessResult) {
            _playFreewheel((L1FreeWheelProcessResult) item);
            if (this.logo != null) {
                this.logo.setVisibility(View.GONE);
            }
        } else {
            // Content goes remote only while the interface reports connected and no disconnect is
            // in progress.
            if (remoteInterface != null && remoteInterface.isConnected()
                    && !isRemoteDeviceDisconnecting) {
                _playOnRemoteDevice(item);
            } else {
                _playVideo(item);
                // The disconnect flag only forces this one local start; afterwards a connected
                // interface can take content again.
                isRemoteDeviceDisconnecting = false;
                if (this.logo != null) {
                    this.logo.setVisibility(View.VISIBLE);
                }
            }
        }

        if (item.getPlayTime() == L1VideoConfiguration.PlayTime.PLAY_MAIN) {
            mainVideoStarted = true;

            // The tracker is fetched anew for each main item and stays cached for pause, resume,
            // stop and error events.
            akaTracker = L1AkamaiAnalyticsTracker.getInstance();
            if (akaTracker != null) {
                akaTracker.sendPlayerEvent(L1AkamaiAnalyticsTracker.EVENT_TYPE_PLAY);
            }
        }
    }

    /**
     * Adverserve items share the VAST controller and view.
     */
    private void _playAdverserve(L1VideoAdverserveProcessResult item) {
        _setupAdverserveView();

        vastController.videoStart(item);
    }

    private void _playVast(L1VastProcessResult item) {

        _setupVastView();

        vastController.videoStart(item);
    }

    private void _playFreewheel(L1FreeWheelProcessResult item) {

        //the ad
        _setupFreeWheelView();
        freewheelController.videoStart(item);
    }

    private void _playVideo(L1VideoProcessResult item) {

        // Local content always plays through ExoPlayer; the native VideoView path is not chosen by
        // the dispatcher.
        _setupExoPlayerView();

        exoVideoController.videoStart(item);

        // Midrolls are queued each time local content starts. Only a PLAY_MAIN completion or
        // stop() clears them.
        _scheduleMidrolls();
    }

    private void _playOnRemoteDevice(L1VideoProcessResult item) {
        // Rebinds the stored interface with the false flag before each remote item.
        if (remoteInterface != null) {
            remoteVideoController.setRemotePlayerInterface(remoteInterface,
                    false);
        }
        _setupRemoteVideoView();
        remoteVideoController.videoStart(item);
    }

    private void _playExternal(L1VideoProcessResult item, int externalId) {

        // externalId is the list index found in _playCurrent.
        _setupExternalVideoView(externalId);
        externalVideoControllers.get(externalId).videoStart(item);
    }

    ///---------------------
    /// View management
    ///---------------------
    private void _setupAdverserveView() {
        // Hides every built-in layer and the chrome, then shows the VAST view used for Adverserve
        // ads.
        mediaControls.hide();
        headerView.hide();
        if (currentController != null) {
            currentController.hideYourself();
        }
        mainVideoController.hideYourself();
        exoVideoController.hideYourself();
        midrollVideoController.hideYourself();
        overlayController.hideYourself();
        remoteVideoController.hideYourself();
        freewheelController.hideYourself();

        vastController.showYourself();
        currentController = vastController;
    }

    private void _setupVastView() {
        // Same end state as the Adverserve setup: only the VAST layer visible and media controls
        // and header hidden.
        if (currentController != null) {
            currentController.hideYourself();
        }
        midrollVideoController.hideYourself();
        overlayController.hideYourself();
        exoVideoController.hideYourself();
        mediaControls.hide();
        headerView.hide();
        mainVideoController.hideYourself();
        remoteVideoController.hideYourself();
        freewheelController.hideYourself();

        vastController.showYourself();
        currentController = vastController;
    }

    private void _setupFreeWheelView() {
        // FreeWheel ads get no media controls or header. The VAST layer is hidden after FreeWheel
        // is shown, so both never stay visible.
        if (currentController != null) {
            currentController.hideYourself();
        }
        midrollVideoController.hideYourself();
        overlayController.hideYourself();
        exoVideoController.hideYourself();
        mediaControls.hide();
        headerView.hide();
        mainVideoController.hideYourself();
        remoteVideoController.hideYourself();

        freewheelController.showYourself();

        vastController.hideYourself();
        currentController = freewheelController;
    }

    /**
     * Shows the native VideoView controller with auto-hiding controls and header, honoring the
     * fullscreen-button setting.
     */
    private void _setupVideoView() {
        if (currentController != null) {
            currentController.hideYourself();
        }
        midrollVideoController.hideYourself();
        overlayController.hideYourself();
        vastController.hideYourself();
        freewheelController.hideYourself();
        exoVideoController.hideYourself();
        remoteVideoController.hideYourself();

        // Local views pass true here; the remote view passes false and always hides the fullscreen
        // button.
        mediaControls.setShouldHide(true);
        mediaControls.show();
        mediaControls.setShowsFullscreenButton(fullscreenBtnEnabled);
        headerView.setShouldHide(true);
        headerView.show();
        mainVideoController.showYourself();
        currentController = mainVideoController;
    }

    /**
     * Hides every other layer but the native VideoView, then shows ExoPlayer with controls and
     * header.
     */
    private void _setupExoPlayerView() {
        if (currentController != null) {
            currentController.hideYourself();
        }
        midrollVideoController.hideYourself();
        overlayController.hideYourself();
        vastController.hideYourself();
        freewheelController.hideYourself();
        remoteVideoController.hideYourself();

        mediaControls.setShouldHide(true);
        mediaControls.show();
        mediaControls.setShowsFullscreenButton(fullscreenBtnEnabled);
        headerView.setShouldHide(true);
        headerView.show();

        exoVideoController.showYourself();

        currentController = exoVideoController;
    }

    /**
     * Controls stay visible without the fullscreen button, since the cast screen replaces the
     * local picture.
     */
    private void _setupRemoteVideoView() {
        if (currentController != null) {
            currentController.hideYourself();
        }
        midrollVideoController.hideYourself();
        overlayController.hideYourself();
        vastController.hideYourself();
        freewheelController.hideYourself();
        mainVideoController.hideYourself();
        exoVideoController.hideYourself();
        mediaControls.setShouldHide(false);
        mediaControls.show();
        mediaControls.setShowsFullscreenButton(false);
        headerView.setShouldHide(false);
        headerView.show();

        remoteVideoController.showYourself();

        currentController = remoteVideoController;
    }

    /**
     * External controllers draw their own UI, so the shared controls and header are hidden.
     */
    private void _setupExternalVideoView(int position) {
        if (currentController != null) {
            currentController.hideYourself();
        }
        midrollVideoController.hideYourself();
        overlayController.hideYourself();
        vastController.hideYourself();
        freewheelController.hideYourself();
        mainVideoController.hideYourself();
        exoVideoController.hideYourself();
        mediaControls.hide();
        mediaControls.setShouldHide(true);
        headerView.hide();
        remoteVideoController.hideYourself();

        externalVideoControllers.get(position).showYourself();
        currentController = externalVideoControllers.get(position);
    }

    /**
     * Set custom header view
     *
     * @param v The {@link View}
     */
    public void setHeaderView(L1VideoHeaderView v) {
        // Replaces only this field; the controllers keep the header given to them in init.
        this.headerView = v;
    }

    /**
     * Register a video listener
     *
     * @param l {@link VideoListener}
     */
    public void addVideoObserver(VideoListener l) {
        // Duplicates are allowed: a listener added twice is notified twice, and each remove drops
        // one entry.
        if (mVideoObservers != null) {
            mVideoObservers.add(l);
        }
    }

    /**
     * Unregister a video listener
     *
     * @param l Listener to remove {@link VideoListener}
     */
    public void removeVideoObserver(VideoListener l) {
        if (mVideoObservers != null) {
            mVideoObservers.remove(l);
        }
    }

    private void _scheduleMidrolls() {
        // Only Adverserve and overlay items are queued; other types in the midroll list are
        // ignored. Example: overlays with start times 5000 and 20000 get START messages 5 s and 20
        // s after content begins.
        if (midrolls != null && midrolls.size() > 0) {
            for (L1VideoProcessResult midroll : midrolls) {
                if (midroll instanceof L1VideoAdverserveProcessResult) {

                    Message msg = new Message();
                    msg.obj = midroll;
                    msg.what = MidrollHandler.MIDROLL_START;

                    midrollHandler.sendMessageDelayed(msg,
                            ((L1VideoAdverserveProcessResult) midroll).getStartTime());
                } else if (midroll instanceof L1VideoOverlayProcessResult) {

                    Message msg = new Message();
                    msg.obj = midroll;
                    msg.what = MidrollHandler.MIDROLL_START;

                    midrollHandler.sendMessageDelayed(msg,
                            ((L1VideoOverlayProcessResult) midroll).getStartTime());
                }
            }
        }
    }

    private void _unscheduleMidrolls() {
        // Drops pending START and STOP messages before forcing the stops, so no queued item
        // reappears afterward.
        if (midrolls != null && midrolls.size() > 0) {

            if (midrollHandler.hasMessages(MidrollHandler.MIDROLL_START)) {
                midrollHandler.removeMessages(MidrollHandler.MIDROLL_START);
            }
            midrollHandler.removeMessages(MidrollHandler.MIDROLL_STOP);

            for (L1VideoProcessResult midroll : midrolls) {

                Message msg = new Message();
                msg.obj = midroll;
                msg.what = MidrollHandler.MIDROLL_STOP;

                // A stop is handled for every midroll, not only the one showing. An Adverserve
                // stop shows and resumes the content. Each runs now, before the next item starts.
                midrollHandler.handleMessage(msg);
            }
        }
    }

    public List<L1VideoProcessResult> getVideos() {
        // Returns the live list, including items appended by setupPlayingRemoteDevice.
        return videos;
    }

    /**
     * Set the items to play: Midrolls will not be init in here
     *
     */
    public void setVideos(List<L1VideoProcessResult> videos) {
        // Changing the list does not reset currentVideo, so start() may resume mid-list or wrap to
        // 0 if the index is past the end.
        this.videos = videos;
    }

    public void setMidrolls(List<L1VideoProcessResult> midrolls) {
        // Read at each local content start, so a new list applies from the next item played by
        // ExoPlayer.
        this.midrolls = midrolls;
    }

    public long getCurrentVideoPosition() {
        // Returns 0 when the current controller has no position, such as before any item started.
        if (currentController instanceof L1AbstractVideoController) {
            return ((L1AbstractVideoController) currentController)
                    .getCurrentPosition();
        }
        return 0;
    }

    public boolean isPlaying() {
        return currentController != null ? currentController.isPlaying() : false;
    }

    public long getVideoDuration() {
        // Only the native, ExoPlayer and remote controllers report a duration; ads, overlays and
        // external controllers give 0.
        if (currentController instanceof L1MainVideoController) {
            return ((L1MainVideoController) currentController)
                    .getDuration();
        } else if (currentController instanceof L1ExoVideoController2) {
            return ((L1ExoVideoController2) currentController)
                    .getDuration();
        } else if (currentController instanceof L1RemoteVideoController) {
            return ((L1RemoteVideoController) currentController)
                    .getDuration();
        }
        return 0;
    }


    /**
     * Show a spinning progress bar whenever a buffering procedure started
     */
    public void showProgress() {
        progress.setVisibility(VISIBLE);
    }

    /**
     * hide local progress bar
     */
    public void hideProgress() {
        progress.setVisibility(GONE);

    }

    public void onDestroy() {
    }

    private class AdBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (L1VideoManager.ACTION_AD_CLOSED.equals(intent.getAction())) {
                if (currentController != null) {
                    currentController.videoResume();
                }
            }
        }

    }

    /**
     * Set on detach and cleared on attach; while set, _startVideo drops every start request.
     */
    private boolean isViewDetached = false;

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so that
        // case is caught and logged.
        try {
            getContext().unregisterReceiver(adReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        isViewDetached = true;

        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        isViewDetached = false;

        // Registered on every attach, matching the unregister on every detach.
        IntentFilter filter = new IntentFilter(ACTION_AD_CLOSED);
        getContext().registerReceiver(adReceiver, filter);
        super.onAttachedToWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only the overlay resizes on rotation; the other layers fill the view through
        // MATCH_PARENT params.
        overlayController.resize();
    }

    @Override
    public void onDeviceSelected() {

        // Spinner stays up until onConnected or onConnectionError hides it.
        showProgress();
    }

    @Override
    public void onConnected() {
        hideProgress();

        if (isStarted()) {
            // move current non-ad item over to the remote device
            if (!(currentItem instanceof L1VideoAdverserveProcessResult)
                    && !(currentItem instanceof L1VastProcessResult)) {

                if (currentController != null) {

                    if (currentController instanceof L1AbstractVideoController) {
                        int playPos = ((L1AbstractVideoController) currentController)
                                .getCurrentPosition();

                        currentItem.setCurrentPlayPosition(playPos);
                    }
                    // The local player is stopped only if it was playing, before the item restarts
                    // remotely.
                    if (currentController.isPlaying()) {
                        currentController.videoStop();
                    }
                }
                _playOnRemoteDevice(currentItem);
            }
        }

        // Listener is notified whether or not an item moved over.
        if (mChromecastConnectionListener != null) {
            mChromecastConnectionListener.onChromecastConnected();
        }
    }

    @Override
    public void onDisconnected(long currentPosition) {
        // disconnected from remote device
        hideProgress();

        if(mChromecastConnectionListener != null) {
            // The listener is told before local playback restarts.
            mChromecastConnectionListener.onChromecastDisconnected(currentPosition);
        }
        startVideoAtPosition(currentPosition);
    }


    public void startVideoAtPosition(long currentPosition) {
        // only if user is watching video on remote device currently
        if(isStarted() && currentController instanceof L1RemoteVideoController) {
            // Zero or negative positions keep the item's stored position. Example: 125000 is cast
            // to int and stored before the restart.
            if(currentPosition > 0) {
                currentItem.setCurrentPlayPosition((int) currentPosition);
            }

            isRemoteDeviceDisconnecting = true;
            remoteVideoController.removeRemotePlayerInterface();
            // Clearing the interface keeps later items local until setRemotePlayerInterface is
            // called again.
            remoteInterface = null;
            _startVideo(currentItem);
        }
    }

    @Override
    public void onConnectionError() {
        // error on connecting
        hideProgress();
        Toast.makeText(getContext(), R.string.remote_device_connection_lost, Toast.LENGTH_SHORT).show();

        // Unlike a normal disconnect, remoteInterface stays set here, so later items can go remote
        // again if it reports connected.
        if (currentController instanceof L1RemoteVideoController) {
            if (remoteInterface != null) {
                remoteInterface.stop();
                remoteVideoController.removeRemotePlayerInterface();
            }

            // continue playing locally
            isRemoteDeviceDisconnecting = true;
            _startVideo(currentItem);
        }
    }

    @Override
    public void onRemoteStatusChanged() {
        if (currentController instanceof L1RemoteVideoController) {
            // Only remote playback needs this refresh, since the cast device changes state on its
            // own.
            mediaControls.updatePausePlay();
        }
    }

    @Override
    public void onConnectionSuspended() {
        // temporary suspended connection to remote device
        showProgress();

        // Spinner stays up until a recovery or another remote state callback hides it.
        Toast.makeText(getContext(), R.string.remote_device_connection_suspended, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionRecovered() {
        hideProgress();
        // recovered connection to remote device

        String msg = getContext().getString(R.string.remote_device_connection_recovered);

        // Uses the localized fallback name when no interface is set, and the literal "Remote
        // Device" when the interface returns a null name.
        String deviceName = (remoteInterface == null) ? getContext().getString(R.string.remote_device) : remoteInterface.getDeviceName();
        // Example: a device named Living Room turns the placeholder ###device### in the message
        // into Living Room.
        msg = msg.replace("###device###", (deviceName == null) ? "Remote Device" : deviceName);

        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRemotePlayerBuffering() {
        // Buffering is the only remote state that shows the spinner; the others hide it.
        showProgress();
    }

    @Override
    public void onRemotePlayerPlaying() {
        hideProgress();
    }

    @Override
    public void onRemotePlayerPaused() {
        hideProgress();
    }

    @Override
    public void onRemotePlayerIdle() {
        hideProgress();
    }

    public void onAdClicked(L1VideoProcessResult item) {
        if (mAdClickListener != null) {
            // Without a listener the click is ignored here.
            mAdClickListener.onAdClicked(item, item instanceof L1VideoAdverserveProcessResult ? ((L1VideoAdverserveProcessResult) item).getLink_url() : null);
        }
    }

    public L1VideoSettingsConfig getVideoSettingsConfig() {
        return videoSettingsConfig;
    }

    public void setVideoSettingsConfig(L1VideoSettingsConfig videoSettingsConfig) {
        this.videoSettingsConfig = videoSettingsConfig;
        // The settings button is refreshed first, then subtitles are shown only when text track
        // selection is enabled. Before this setter runs, subtitle visibility is left as created.
        mediaControls.updateSettingsButton();

        subtitleView.setVisibility(videoSettingsConfig.isTrackSelectionTextEnabled() ? VISIBLE : GONE);
    }

    public void showSettingsView() {
        // The track selector is refreshed only while ExoPlayer is current; otherwise the panel
        // opens with the selector it was last given.
        if (currentController instanceof L1ExoVideoController2) {
            settingsView.setTrackSelector(((L1ExoVideoController2) currentController).getTrackSelector());
        }
        settingsView.show();
    }

    public void hideSettingView() {
        settingsView.hide();
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    public int getProgressCircleColor() {
        // Override hook for the spinner; any value other than white turns on tinting in
        // createProgressView.
        return Color.WHITE;
    }

}
