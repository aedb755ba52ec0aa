/*
 * Shows an ad slot's remaining seconds as white text on a dark translucent background: setNewSlot
 * stores the slot and shows its total duration, startCountdown refreshes the text once per second
 * from the slot's playhead, and stopCountdown ends the updates and hides the view.
 */
package at.cyvovio.l1videolibrary.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

import tv.freewheel.ad.interfaces.ISlot;

public class FWCountdownView extends AppCompatTextView {

	private ISlot slot;
	private Timer countdownTimer;
	private Context context;

	private String countdownText = "Werbung endet in ";

	public FWCountdownView(Context context) {
		super(context);
		this.context = context;
		setTextColor(Color.WHITE);
		setBackgroundResource(android.R.drawable.screen_background_dark_transparent);
	}

	public void setNewSlot(ISlot slot) {
		this.slot = slot;
		setText(countdownText + ((int)this.slot.getTotalDuration()) + "s");
	}

	public void startCountdown() {
		setVisibility(VISIBLE);

		countdownTimer = new Timer();
		// The Timer runs on its own thread, so each tick posts the update to the main looper; a
		// total of 30.0 minus 12.6 played truncates to 17s.
		countdownTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				(new Handler(context.getMainLooper())).post(new Runnable() {
					@Override
					public void run() {
						setText(countdownText + ((int)(slot.getTotalDuration() - slot.getPlayheadTime())) + "s");
						if(getParent() != null) {
							FWCountdownView.this.getParent().bringChildToFront(FWCountdownView.this);
						}
					}
				});
			}
		}, 1000, 1000);
	}

	public void stopCountdown() {
		if(countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}

		setText("");
		setVisibility(INVISIBLE);
	}
}
