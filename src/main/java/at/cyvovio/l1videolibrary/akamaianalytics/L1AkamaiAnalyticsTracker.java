/*
 * Wraps one Akamai AnalyticsPlugin behind a shared static instance so player code can report video
 * metadata, player events and errors. newInstance must be called first. It builds the plugin,
 * starts its session and replaces any earlier instance, and getInstance then returns that same
 * object. sendVideoData copies fields from an IAkamaiAnalyzable into plugin keys, sendPlayerEvent
 * maps the integer constants to plugin handlers, and sendPlayerError reports an error and ends
 * playback.
 */
package at.cyvovio.l1videolibrary.akamaianalytics;

import android.content.Context;
import android.util.Log;

import at.cyvovio.l1videolibrary.config.IAkamaiAnalyzable;

import com.akamai.android.analytics.AnalyticsPlugin;

/**
 * define tracker for Akamai Tracking
 */
public class L1AkamaiAnalyticsTracker {

	private AnalyticsPlugin akaPlugin;
	/**
	 * Holds the most recently created tracker and stays null until newInstance runs.
	 */
	private static L1AkamaiAnalyticsTracker instance;

	/**
	 * Codes accepted by sendPlayerEvent; any other value falls to the default branch and does
	 * nothing.
	 */
	public static final int EVENT_TYPE_PLAY = 1;
	public static final int EVENT_TYPE_PAUSE = 2;
	public static final int EVENT_TYPE_RESUME = 3;
	public static final int EVENT_TYPE_FULLSCREEN = 4;
	public static final int EVENT_TYPE_FINISHED = 5;



	/**
	 * The viewer diagnostics id is set on the plugin class before the plugin is built, and the
	 * session is then started with an L1AkamaiPluginCallback.
	 */
	private L1AkamaiAnalyticsTracker(Context context, String sessionId, String partnerId) {
		AnalyticsPlugin.setViewerDiagnosticsId(sessionId);

		akaPlugin = new AnalyticsPlugin(context, partnerId);

		akaPlugin.handleSessionInit(new L1AkamaiPluginCallback(), false);
	}

	public static L1AkamaiAnalyticsTracker newInstance(Context context, String sessionId, String partnerId) {
		// Each call builds a new tracker and plugin and overwrites the shared instance.
		instance = new L1AkamaiAnalyticsTracker(context, sessionId, partnerId);
		return instance;
	}

	public static L1AkamaiAnalyticsTracker getInstance() {
		if (instance != null) {
			return instance;
		} else {
			// Callers get null here and must check it before use.
			Log.e("L1AkamaiAnalytics", "No instance available");
			return null;
		}
	}

	/**
	 * send video data for Akamai Tracking
	 * @param data parameters for tracking
	 */
	public void sendVideoData(IAkamaiAnalyzable data) {
		akaPlugin.setData("viewerId", data.getInputUserId());
		akaPlugin.setData("title", data.getTitle());
		akaPlugin.setData("eventName", data.getTitle());
		akaPlugin.setData("device", data.getInputAppLabel());
		akaPlugin.setData("portal", data.getPortal());
		akaPlugin.setData("streamID", String.valueOf(data.getVideoId()));
		// The "00" is appended as text, so a partner id of 12 is sent as "1200".
		akaPlugin.setData("partnerID", String.valueOf(data.getPartnerId() + "00"));
		akaPlugin.setData("playerId", "1.0");
		// Joins title and video id, so "News" and 42 give "News #42".
		akaPlugin.setData("streamtitle", data.getTitle() + " #" + data.getVideoId());
	}

	/**
	 * send player event
	 *
	 * set type as
	 *
	 * EVENT_TYPE_PLAY = 1;
	 * EVENT_TYPE_PAUSE = 2;
	 * EVENT_TYPE_RESUME = 3;
	 * EVENT_TYPE_FULLSCREEN = 4;
	 * EVENT_TYPE_FINISHED = 5;
	 *
	 * @param eventType gives event type
	 */
	public void sendPlayerEvent(int eventType) {
		switch (eventType) {
			case EVENT_TYPE_PLAY:
				akaPlugin.handlePlay();
				break;
			case EVENT_TYPE_PAUSE:
				akaPlugin.handlePause();
				break;
			case EVENT_TYPE_RESUME:
				akaPlugin.handleResume(true);
				break;
			case EVENT_TYPE_FINISHED:
				akaPlugin.handlePlayEnd("video finished");
				break;
			case EVENT_TYPE_FULLSCREEN:
				akaPlugin.handleFullScreen(true);
			default:
				break;
		}

	}

	/**
	 * send all relevant error messages
	 *
	 * @param errorMessage error message to report
	 */
	public void sendPlayerError(String errorMessage){
		if(errorMessage==null){
			// A null message is reported as an empty string.
			errorMessage="";
		}
		if (akaPlugin!=null){
			akaPlugin.handleError(errorMessage);
			// After the error is reported, play is also ended with the same message as the reason.
			akaPlugin.handlePlayEnd(errorMessage);
		}

	}
}
