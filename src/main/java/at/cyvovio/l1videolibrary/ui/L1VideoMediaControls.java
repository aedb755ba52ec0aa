/*
 * Builds a bottom control bar in code: an optional title line above a row with pause/play, a seek
 * bar that fills the remaining width, a settings button and a fullscreen button. Every action goes
 * through the manager given to setAnchorView, which must be set before buttons are tapped. A
 * Handler runs two runnables: showProgress refreshes the seek bar every PROGRESS_INTERVAL ms while
 * the bar is visible, and fadeOut hides it after a timeout. show restarts both, hide cancels both,
 * and any touch or click calls show again. While the user drags, progress updates stop, and the
 * new position is applied on release.
 */
package at.cyvovio.l1videolibrary.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import at.cyvovio.l1videolibrary.R;
import at.cyvovio.l1videolibrary.config.L1VideoSettingsConfig;

/**
 * The control bar pinned to the bottom of the manager: title, play/pause, seek bar, track settings
 * and fullscreen. It acts on the manager's current controller and, if hiding is enabled, hides
 * itself after a timeout.
 */
public class L1VideoMediaControls extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Milliseconds the bar stays visible after show() before fadeOut runs, when hiding is enabled.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    /**
     * Milliseconds between seek bar refreshes while the bar is visible.
     */
    private static final int PROGRESS_INTERVAL = 1000;

    private L1VideoManager manager;
    private TextView titleView;
    private ImageButton pauseButton;
    private SeekBar seekBar;
    private ImageButton settingsButton;
    private ImageButton fullscreenButton;
    private SeekBar.OnSeekBarChangeListener seekListener = null;
    /**
     * When false, show never schedules fadeOut, so the bar stays until hide is called.
     */
    private boolean shouldHide = true;
    /**
     * True while the user drags the thumb. updateProgress then skips updates so it does not pull
     * the thumb back.
     */
    private boolean dragging = false;

    /**
     * Created without a Looper, so it posts to the looper of the thread that builds the view.
     */
    private Handler handler = new Handler();

    private final Runnable fadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable showProgress = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // The loop ends by itself once the bar is not visible, and hide also removes it.
            if (getVisibility() == VISIBLE) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public L1VideoMediaControls(Context context) {
        super(context);

        // The transparent black background spans the whole bar behind the title and the button
        // row.
        setBackgroundResource(R.color.black_transparent);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setVisibility(GONE);
        column.addView(titleView);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        column.addView(row);

        pauseButton = createButton(row, android.R.drawable.ic_media_pause, R.string.video_pause);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        // Width 0 with weight 1 lets the seek bar take all space the buttons leave.
        row.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        settingsButton = createButton(row, R.drawable.video_settings, R.string.video_settings);
        // Hidden until updateSettingsButton finds a track selection enabled.
        settingsButton.setVisibility(GONE);
        fullscreenButton = createButton(row, R.drawable.video_fullscreen, R.string.video_fullscreen);
    }

    private ImageButton createButton(LinearLayout row, int drawableId, int descriptionId) {
        ImageButton button = new ImageButton(getContext());
        button.setBackgroundResource(android.R.color.transparent);
        button.setImageResource(drawableId);
        button.setContentDescription(getContext().getString(descriptionId));
        button.setOnClickListener(this);
        row.addView(button);
        return button;
    }

    /**
     * Adds the controls to the bottom of the manager, whose playback they control.
     */
    public void setAnchorView(L1VideoManager view) {
        this.manager = view;
        // Gravity BOTTOM with match-parent width pins the bar across the bottom of the manager.
        manager.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // A null or empty title hides the line, so the row alone sets the bar's height.
        titleView.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
    }

    public boolean isPlaying() {
        // Without a manager, the bar always shows the play icon.
        return manager != null && manager.isPlaying();
    }

    public void updatePausePlay() {
        boolean playing = isPlaying();
        pauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        pauseButton.setContentDescription(getContext().getString(playing ? R.string.video_pause : R.string.video_play));
    }

    /**
     * Items that may not be controlled get no pause button and no seeking.
     */
    public void setCanControl(boolean canControl) {
        // Disabled views ignore taps and drags but stay visible.
        pauseButton.setEnabled(canControl);
        seekBar.setEnabled(canControl);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.seekListener = listener;
    }

    public void setSeekerThumb(Drawable seekerThumb) {
        seekBar.setThumb(seekerThumb);
    }

    public void setSeekerProgressDrawable(Drawable seekerDrawable) {
        seekBar.setProgressDrawable(seekerDrawable);
    }

    public void setShouldHide(boolean shouldHide) {
        this.shouldHide = shouldHide;
    }

    public void setShowsFullscreenButton(boolean show) {
        fullscreenButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Shows the settings button when the manager's settings config enables any track selection.
     */
    public void updateSettingsButton() {
        // Needs the anchor view set, since manager is read without a null check.
        L1VideoSettingsConfig config = manager.getVideoSettingsConfig();
        boolean enabled = config.isTrackSelectionVideoEnabled() || config.isTrackSelectionAudioEnabled() || config.isTrackSelectionTextEnabled();
        settingsButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * @param timeout ms until the controls hide again when hiding is enabled; 0 keeps them shown
     */
    public void show(int timeout) {
        setVisibility(VISIBLE);
        bringToFront();
        updatePausePlay();

        // Removing before posting keeps repeated show calls from starting parallel refresh loops.
        handler.removeCallbacks(showProgress);
        handler.post(showProgress);

        handler.removeCallbacks(fadeOut);
        // A timeout of 0, or hiding turned off, leaves fadeOut unscheduled, so the bar stays until
        // hide.
        if (shouldHide && timeout != 0) {
            handler.postDelayed(fadeOut, timeout);
        }
    }

    public void hide() {
        setVisibility(GONE);
        handler.removeCallbacks(showProgress);
        handler.removeCallbacks(fadeOut);
    }

    private void updateProgress() {
        if (manager == null || dragging) {
            return;
        }
        // Max and progress use the manager's duration and position as given. A duration of 90000
        // and a position of 30000 put the thumb a third of the way along.
        seekBar.setMax((int) manager.getVideoDuration());
        seekBar.setProgress((int) manager.getCurrentVideoPosition());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch on the bar restarts the hide timeout and is consumed, so it does not reach
        // views below.
        show();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == pauseButton) {
            // The choice follows the manager's playing state, then updatePausePlay reads that
            // state again for the icon.
            if (manager.isPlaying()) {
                manager.pause();
            } else {
                manager.resume();
            }
            updatePausePlay();
        } else if (v == settingsButton) {
            manager.showSettingsView();
        } else if (v == fullscreenButton) {
            manager.toggleFullscreen();
        }
        // Each click restarts the hide timeout.
        show();
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Events are forwarded to the host's listener after this class has handled them.
        if (seekListener != null) {
            seekListener.onProgressChanged(bar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        dragging = true;
        // stays shown while the user drags
        show(0);
        if (seekListener != null) {
            seekListener.onStartTrackingTouch(bar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        dragging = false;
        // Seeking happens only on release, with the bar's progress in the same units that
        // updateProgress set.
        manager.setVideoPosition(bar.getProgress());
        show();
        if (seekListener != null) {
            seekListener.onStopTrackingTouch(bar);
        }
    }
}
