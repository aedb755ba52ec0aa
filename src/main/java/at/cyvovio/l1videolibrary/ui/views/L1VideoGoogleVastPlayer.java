/*
 * Plays ads for the Google IMA SDK through an L1VideoTrackingVideoView that fills the layout, with
 * a full-size FrameLayout on top that the SDK can use as its ad UI container. The SDK drives it
 * through the VideoAdPlayer methods: loadAd sets the video path, playAd starts it, pauseAd stores
 * the position and resumeAd restarts from it, and getAdProgress reports position and duration.
 * Registered SDK callbacks are handed on to the video view.
 */
package at.cyvovio.l1videolibrary.ui.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

public class L1VideoGoogleVastPlayer extends RelativeLayout implements VideoAdPlayer {

	private L1VideoTrackingVideoView video;
	private int savedPosition = 0;
	private FrameLayout adUiContainer;

	public L1VideoGoogleVastPlayer(Context context) {
		super(context);
		init(context);
	}

	public L1VideoGoogleVastPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public L1VideoGoogleVastPlayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		videoLayoutParams.addRule(CENTER_HORIZONTAL);
		videoLayoutParams.addRule(CENTER_IN_PARENT);
		video = new L1VideoTrackingVideoView(context);
		// Touching the video starts playback when it is not playing; returning false leaves the
		// event unconsumed, so the view's own touch handling still runs.
		video.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!isPlaying()) {
					video.togglePlayback();
				}
				return false;
			}
		});
		addView(video, videoLayoutParams);

		// Added after the video, so it sits above it in drawing and touch order.
		adUiContainer = new FrameLayout(context);
		addView(adUiContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public ViewGroup getUiContainer() {
		return adUiContainer;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		video.setOnPreparedListener(listener);
	}

	public boolean isPlaying() {
		return video.isPlaying();
	}

	public void savePosition() {
		savedPosition = video.getCurrentPosition();
	}

	public void restorePosition() {
		video.seekTo(savedPosition);
	}

	@Override
	public void playAd(AdMediaInfo adMediaInfo) {
		video.start(adMediaInfo);
	}

	@Override
	public void stopAd(AdMediaInfo adMediaInfo) {
		video.stopPlayback();
	}

	@Override
	public void pauseAd(AdMediaInfo adMediaInfo) {
		video.pause(adMediaInfo);
		savePosition();
	}

	@Override
	public void resumeAd(AdMediaInfo adMediaInfo) {
		// Only a stopped or paused video is restarted; seeking after start returns it to the
		// position pauseAd saved, and a call while playing changes nothing.
		if (!video.isPlaying()) {
			video.start(adMediaInfo);
			video.seekTo(savedPosition);
		}
	}

	@Override
	public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
		video.addAdCallback(videoAdPlayerCallback);
	}

	@Override
	public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
		String videoPath = adMediaInfo.getUrl();
		// String.replace swaps every occurrence in the URL, not just the leading scheme.
		if (videoPath.startsWith("http://")) {
			videoPath = videoPath.replace("http://", "https://");
		}
		video.setVideoPath(videoPath);
	}

	@Override
	public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
		video.removeAdCallback(videoAdPlayerCallback);
	}

	@Override
	public VideoProgressUpdate getAdProgress() {
		int duration = video.getDuration();
		// A duration of zero or less means the media is not prepared yet, so the SDK is told the
		// time is not ready instead of getting 0 of 0.
		if (duration <= 0) {
			return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
		}
		return new VideoProgressUpdate(video.getCurrentPosition(), duration);
	}

	@Override
	public void release() {
		//Do nothing
	}

	@Override
	public int getVolume() {
		return 0;
	}
}
