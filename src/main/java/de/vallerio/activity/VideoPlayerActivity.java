/*
 * Plays one video or live stream after a pre-roll ad. onCreate sets up the L1VideoManager and
 * builds the Akamai configuration from the extras and misc values, plus a VAST pre-roll. It hands
 * both to an L1VideoStreamAdProcess, whose onPostExecute gives the results to the manager and
 * starts it. The manager calls back through VideoListener and AdClickListener: errors end in a
 * dialog, ad clicks open the browser, and the end of all items closes the activity. Lifecycle
 * methods forward pause, resume, stop, restart and destroy to the manager.
 */
package de.vallerio.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import at.cyvovio.l1videolibrary.L1VideoStreamAdProcess;
import at.cyvovio.l1videolibrary.akamaianalytics.L1AkamaiAnalyticsTracker;
import at.cyvovio.l1videolibrary.config.L1VideoAkamaiConfiguration;
import at.cyvovio.l1videolibrary.config.L1VideoConfiguration;
import at.cyvovio.l1videolibrary.config.L1VideoSettingsConfig;
import at.cyvovio.l1videolibrary.config.L1VideoVastConfiguration;
import at.cyvovio.l1videolibrary.exceptions.L1ExterritoralContentUsageException;
import at.cyvovio.l1videolibrary.exceptions.L1VideoBlockedException;
import at.cyvovio.l1videolibrary.exceptions.L1VideoRestrictedException;
import at.cyvovio.l1videolibrary.listeners.VideoListener;
import at.cyvovio.l1videolibrary.result.L1VideoProcessResult;
import at.cyvovio.l1videolibrary.ui.L1VideoManager;

import de.vallerio.R;
import de.vallerio.config.Config;
import de.vallerio.databinding.ActivityVideoPlayerBinding;
import de.vallerio.utils.ActivityUtils;
import de.vallerio.utils.UiUtils;
import de.vallerio.utils.VfbLog;

import java.util.List;
import java.util.UUID;

/**
 * Plays a video of the list: the extras "id", "title", "live" and "pay" name it. Its Akamai
 * stream is resolved with the values of the config's misc entries, after a VAST pre-roll; errors
 * are shown in a dialog. Leaving the activity stops playback.
 */
public class VideoPlayerActivity extends AppCompatActivity implements VideoListener, L1VideoManager.AdClickListener {

    private static final String TAG = "VideoPlayerActivity";

    private ActivityVideoPlayerBinding mBinding;
    private L1VideoStreamAdProcess mProcess;
    private boolean mFullscreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);

        final L1VideoManager manager = mBinding.videoManager;
        manager.setActivity(this);
        manager.setVideoListener(this);
        manager.setAdClickListener(this);
        manager.setVideoSettingsConfig(new L1VideoSettingsConfig().setTrackSelectionVideoEnabled(true)
                                                                  .setTrackSelectionAudioEnabled(true));
        // The progress stays visible while the stream is resolved; onError is where this class
        // hides it.
        manager.showProgress();

        // The intent must carry extras, or the reads below fail; a missing "id" reads as 0.
        Bundle extras = getIntent().getExtras();
        // The id as decimal text fills the ###id### placeholders below, so 815 turns a template
        // ending in "###id###" into one ending in "815".
        String id = String.valueOf(extras.getInt("id"));
        // live picks the stream type and whether a stream access URL is set below. The builder
        // also needs video_partner_id as decimal text, or Integer.parseInt throws out of onCreate.
        boolean live = extras.getBoolean("live");

        // live streams are resolved through the stream access service, videos through a signed
        // UNAS request
        L1VideoAkamaiConfiguration.AkamaiSpecificDataBuilder builder = new L1VideoAkamaiConfiguration.AkamaiSpecificDataBuilder(this, extras.getInt("id"),
                live ? L1VideoAkamaiConfiguration.StreamType.TYPE_STREAM : L1VideoAkamaiConfiguration.StreamType.TYPE_VIDEO)
                .partnerId(Integer.parseInt(Config.getMisc("video_partner_id")))
                .folder(Config.getMisc("video_folder"))
                .inputBaseUrl(Config.getMisc("video_unas_url"))
                .inputUNASSecret(Config.getMisc("video_unas_secret"))
                .inputAppLabel(Config.getMisc("video_app_label"))
                .portal(Config.getMisc("video_portal"))
                .clubMember(extras.getBoolean("pay"));
        if (live) {
            builder.streamAccessUrl(Config.getMisc("video_stream_access_url").replace("###id###", id));
        }
        L1VideoAkamaiConfiguration video = (L1VideoAkamaiConfiguration) builder.title(extras.getString("title"))
                                                                               .showTitleInPlayer(true)
                                                                               .shareUrl(Config.getMisc("video_share_url").replace("###id###", id))
                                                                               .build();

        // The pre-roll is a VAST ad from the video_ad_tag value, marked to play before the
        // content.
        L1VideoVastConfiguration preroll = new L1VideoVastConfiguration.VastSpecificDataBuilder(this, Config.getMisc("video_ad_tag")).build();
        preroll.setPlayTime(L1VideoConfiguration.PlayTime.PLAY_PRE);
        // Screens at least 600dp wide on their shorter side count as tablets, so a 600dp device
        // does and a 599dp one does not.
        preroll.setTablet(getResources().getConfiguration().smallestScreenWidthDp >= 600);

        // Each onCreate makes a fresh random UUID for the tracker, so reopening the same video
        // gets a new one.
        L1AkamaiAnalyticsTracker.newInstance(this, UUID.randomUUID().toString(), Config.getMisc("video_partner_id"))
                                .sendVideoData(video);

        mProcess = new L1VideoStreamAdProcess(this) {
            @Override
            protected void onPostExecute(List<L1VideoProcessResult> results) {
                // no content: the exception of the stream tells why
                if (results.isEmpty()) {
                    // A null item routes resolve failures into the same dialog as player errors.
                    VideoPlayerActivity.this.onError(null, getException());
                    return;
                }
                manager.setVideos(results);
                manager.start();
            }
        };
        // The pre-roll goes in first, then the content; execute() starts resolving both, and the
        // results arrive in onPostExecute above.
        mProcess.addVideo(preroll);
        mProcess.addVideo(video);
        mProcess.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved position is restored before resuming, so playback continues where onPause left
        // it.
        mBinding.videoManager.restoreSavedPosition();
        mBinding.videoManager.resume();
    }

    @Override
    protected void onPause() {
        // The position is saved before pausing and before super, so onResume can restore it.
        mBinding.videoManager.saveCurrentPosition();
        mBinding.videoManager.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Stopping here ends playback when the screen is left; onRestart starts the manager again
        // on return.
        mBinding.videoManager.stop();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mBinding.videoManager.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the stream lookup in case it is still running, then releases the manager.
        mProcess.cancel(true);
        mBinding.videoManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onAdClicked(L1VideoProcessResult item, String url) {
        // A click without a target URL is ignored.
        if (url != null) {
            ActivityUtils.startBrowser(this, url);
        }
    }

    @Override
    public void onStarted(int position, L1VideoProcessResult item) {
        VfbLog.d(TAG, "started item " + position);
    }

    @Override
    public void onCompleted(L1VideoProcessResult item) {
    }

    @Override
    public void onAllCompleted() {
        // Runs when the manager reports every item done, so the activity closes at the end of
        // playback.
        finish();
    }

    /**
     * Says why the video can't be played: the stream is for club members, blocked or not
     * available in this country, or it failed.
     */
    @Override
    public void onError(L1VideoProcessResult item, Exception ex) {
        mBinding.videoManager.hideProgress();
        VfbLog.e(TAG, "video error: " + ex);

        // The generic message is the fallback, also for a null exception, since instanceof is
        // false for null.
        int message = R.string.video_error;
        if (ex instanceof L1VideoRestrictedException) {
            message = R.string.video_error_restricted;
        } else if (ex instanceof L1VideoBlockedException) {
            message = R.string.video_error_blocked;
        } else if (ex instanceof L1ExterritoralContentUsageException) {
            message = R.string.video_error_country;
        }
        UiUtils.showAlert(this, R.string.app_name, message);
    }

    @Override
    public void onVideoPaused() {
    }

    @Override
    public void onVideoResumed() {
    }

    @Override
    public void onVideoStopped() {
    }

    @Override
    public void onVideoSeeked() {
    }

    @Override
    public boolean isFullscreen() {
        return mFullscreen;
    }

    @Override
    public void toggleFullscreen() {
        mFullscreen = !mFullscreen;
        // Fullscreen locks to either landscape orientation by sensor; leaving it lets the system
        // choose again.
        setRequestedOrientation(mFullscreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        L1AkamaiAnalyticsTracker tracker = L1AkamaiAnalyticsTracker.getInstance();
        // The tracker may be null, and only entering fullscreen sends an event.
        if (tracker != null && mFullscreen) {
            tracker.sendPlayerEvent(L1AkamaiAnalyticsTracker.EVENT_TYPE_FULLSCREEN);
        }
    }
}
