/*
 * Plays an ad in a VideoView and reports playback events to registered IMA VideoAdPlayer
 * callbacks. start and pause take the AdMediaInfo, keep it for later events, and notify each
 * callback. The paused flag decides whether a start counts as a resume or a fresh play. Completion
 * and errors from the MediaPlayer also reach every callback, with the last AdMediaInfo passed in.
 */
package at.cyvovio.l1videolibrary.ui.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * VideoView that plays an ad and tells the registered ad player callbacks when it plays, pauses,
 * resumes, ends or fails.
 */
public class L1VideoTrackingVideoView extends VideoView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	/**
	 * Duplicates are kept, so a callback added twice is notified twice.
	 */
	private final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<>();
	private AdMediaInfo adMediaInfo;
	/**
	 * Set by pause and cleared by start and completion, so only a start after a pause reports
	 * onResume.
	 */
	private boolean paused = false;

	public L1VideoTrackingVideoView(Context context) {
		super(context);
		setOnCompletionListener(this);
		setOnErrorListener(this);
	}

	public void addAdCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
		adCallbacks.add(callback);
	}

	public void removeAdCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
		adCallbacks.remove(callback);
	}

	public void start(AdMediaInfo info) {
		adMediaInfo = info;
		start();
		// copies, since a callback may remove itself
		for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(adCallbacks)) {
			if (paused) {
				callback.onResume(info);
			} else {
				callback.onPlay(info);
			}
		}
		// Cleared after notifying, because the loop needs the old value to pick onResume over
		// onPlay.
		paused = false;
	}

	public void pause(AdMediaInfo info) {
		adMediaInfo = info;
		pause();
		paused = true;
		for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(adCallbacks)) {
			callback.onPause(info);
		}
	}

	/**
	 * Reuses the last AdMediaInfo. Before any start or pause it is null, and callbacks receive
	 * null.
	 */
	public void togglePlayback() {
		if (isPlaying()) {
			pause(adMediaInfo);
		} else {
			start(adMediaInfo);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Reset so that replaying a finished ad reports onPlay rather than onResume.
		paused = false;
		for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(adCallbacks)) {
			callback.onEnded(adMediaInfo);
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		for (VideoAdPlayer.VideoAdPlayerCallback callback : new ArrayList<>(adCallbacks)) {
			callback.onError(adMediaInfo);
		}
		// Returning true stops the MediaPlayer from also calling onCompletion, so a failed ad
		// reports onError without onEnded.
		return true;
	}
}
