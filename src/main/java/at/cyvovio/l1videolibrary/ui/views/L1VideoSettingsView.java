/*
 * Builds a dimmed full-screen overlay that lists track choices for the player's renderers, one
 * titled row per enabled track type. The constructor creates a centered content panel holding a
 * close button and a tracks container; setTrackSelector stores the selector and rebuilds the
 * container from its current mapped track info, each row being an L1VideoTrackSelectionView in a
 * horizontal scroll view. The overlay starts hidden, and show and hide only toggle its visibility.
 */
package at.cyvovio.l1videolibrary.ui.views;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.cyvovio.l1videolibrary.R;
import at.cyvovio.l1videolibrary.ui.L1VideoManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

public class L1VideoSettingsView extends FrameLayout implements View.OnClickListener {

	private L1VideoManager videoManager;
	private DefaultTrackSelector trackSelector;
	private LinearLayout contentContainer;
	private LinearLayout tracksContainer;

	private int padding;
	private int margin;

	public L1VideoSettingsView(L1VideoManager videoManager) {
		super(videoManager.getContext());

		this.videoManager = videoManager;

		// Sizes are in density-independent units: at density 2.0 the padding is 10 px and the
		// margin 20 px.
		padding = (int)(5 * getResources().getDisplayMetrics().density);
		margin = (int)(10 * getResources().getDisplayMetrics().density);

		setBackgroundResource(R.color.black_transparent);
		// The overlay itself is clickable and its click listener hides it, so tapping the dimmed
		// area outside the panel closes the settings.
		setClickable(true);
		setFocusable(true);
		setOnClickListener(this);
		setVisibility(View.GONE);

		// The order matters: the close button and tracks container are added into
		// contentContainer, which must exist first.
		createContentContainer();
		createCloseButton();
		createTracksContainerContainer();
	}

	private void createContentContainer() {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		params.setMargins(margin, margin, margin, margin);

		contentContainer = new LinearLayout(getContext());
		contentContainer.setLayoutParams(params);
		// Being clickable, the panel takes taps inside it so they do not reach the overlay and
		// close it.
		contentContainer.setClickable(true);
		contentContainer.setOrientation(LinearLayout.VERTICAL);
		contentContainer.setBackgroundResource(R.color.black_transparent);
		contentContainer.setPadding(padding, padding, padding, padding);

		addView(contentContainer);
	}

	private void createCloseButton() {
		int buttonSize = (int)(25 * getResources().getDisplayMetrics().density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonSize, buttonSize);
		params.gravity = Gravity.END;

		ImageButton closeButton = new ImageButton(getContext());
		closeButton.setBackgroundResource(android.R.color.transparent);
		closeButton.setImageResource(R.drawable.video_close);
		closeButton.setLayoutParams(params);
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});
		// Index 0 places the close button above anything else in the panel.
		contentContainer.addView(closeButton, 0);
	}

	private void createTracksContainerContainer() {
		tracksContainer = new LinearLayout(getContext());
		tracksContainer.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		tracksContainer.setOrientation(LinearLayout.VERTICAL);
		tracksContainer.setGravity(Gravity.CENTER);
		contentContainer.addView(tracksContainer);
	}

	public void setTrackSelector(DefaultTrackSelector trackSelector) {
		this.trackSelector = trackSelector;
		updateTracksSettings();
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		hide();
	}

	private void updateTracksSettings() {
		// Rows are rebuilt from scratch each time; without a selector or mapped track info the
		// container stays empty.
		tracksContainer.removeAllViews();
		if (trackSelector != null && trackSelector.getCurrentMappedTrackInfo() != null) {
			MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
			for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
				// Renderers with no track groups get no section.
				if (mappedTrackInfo.getTrackGroups(i).length == 0) {
					continue;
				}

				int trackType = mappedTrackInfo.getRendererType(i);
				// -1 marks a renderer whose type is not audio, video or text, or whose selection
				// is disabled in the settings config; such renderers are skipped.
				int trackSectionStringId = -1;

				if (trackType == C.TRACK_TYPE_AUDIO && videoManager.getVideoSettingsConfig().isTrackSelectionAudioEnabled()) {
					trackSectionStringId = R.string.exo_track_selection_title_audio;
				} else if (trackType == C.TRACK_TYPE_VIDEO && videoManager.getVideoSettingsConfig().isTrackSelectionVideoEnabled()) {
					trackSectionStringId = R.string.exo_track_selection_title_video;
				} else if (trackType == C.TRACK_TYPE_TEXT && videoManager.getVideoSettingsConfig().isTrackSelectionTextEnabled()) {
					trackSectionStringId = R.string.exo_track_selection_title_text;
				}

				if (trackSectionStringId != -1) {
					tracksContainer.addView(createTrackSection(trackSectionStringId));
					tracksContainer.addView(createTrackItems(i));
				}
			}
		}
	}

	private View createTrackSection(int trackSectionStringId) {
		TextView section = new TextView(getContext());
		section.setPadding(padding, 0, 0, 0);
		section.setText(trackSectionStringId);
		// applyDimension with COMPLEX_UNIT_PX returns 14 unchanged, and setTextSize(float) reads
		// it as scaled pixels, so the heading is 14 sp.
		section.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
		section.setTypeface(section.getTypeface(), Typeface.BOLD);
		section.setTextColor(Color.WHITE);
		return section;
	}

	private View createTrackItems(final int rendererIndex) {
		HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
		scrollView.setHorizontalScrollBarEnabled(false);
		scrollView.setClipToPadding(false);
		scrollView.setPadding(margin, 0, margin, 0);
		// The row gets the same selector and the renderer index this section was built for.
		scrollView.addView(new L1VideoTrackSelectionView(getContext(), videoManager.getVideoSettingsConfig(), trackSelector, rendererIndex));
		return scrollView;
	}

}
