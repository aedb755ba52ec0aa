/*
 * Builds one horizontal row of toggle buttons for one renderer of an ExoPlayer
 * DefaultTrackSelector: an automatic choice first, then one button per track in every track group.
 * The constructor reads the current override to mark the active button, and each button's tag
 * holds its group and track index. A tap either clears the renderer's overrides or sets an
 * override for that single track, applies the new parameters, and moves the selected state to the
 * tapped button.
 */
package at.cyvovio.l1videolibrary.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import at.cyvovio.l1videolibrary.R;
import at.cyvovio.l1videolibrary.config.L1VideoSettingsConfig;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;

/**
 * One row of buttons for a renderer: "Auto" and each of its tracks. A tap selects that track (or
 * lets the selector choose again) for the renderer.
 */
public class L1VideoTrackSelectionView extends LinearLayout implements View.OnClickListener {

	private DefaultTrackSelector trackSelector;
	private int rendererIndex;
	private TrackGroupArray trackGroups;

	public L1VideoTrackSelectionView(Context context, L1VideoSettingsConfig settingsConfig, DefaultTrackSelector trackSelector, int rendererIndex) {
		super(context);
		this.trackSelector = trackSelector;
		this.rendererIndex = rendererIndex;
		setOrientation(HORIZONTAL);

		// Groups are read once here and reused in onClick, so the overrides refer to the groups
		// the buttons were built from.
		trackGroups = trackSelector.getCurrentMappedTrackInfo().getTrackGroups(rendererIndex);
		// A null override means the selector chooses by itself, which marks the automatic button.
		DefaultTrackSelector.SelectionOverride override = trackSelector.getParameters().getSelectionOverride(rendererIndex, trackGroups);
		DefaultTrackNameProvider names = new DefaultTrackNameProvider(getResources());

		// Counts the automatic button plus every track. With groups of 3 and 2 tracks, count is 6,
		// so button 0 is FIRST, button 5 is LAST and the rest are BETWEEN.
		int count = 1;
		for (int g = 0; g < trackGroups.length; g++) {
			count += trackGroups.get(g).length;
		}

		// the tag holds group and track index; -1 stands for the automatic selection
		addButton(settingsConfig, context.getString(R.string.exo_track_selection_auto), new int[] {-1, -1}, count, override == null);
		for (int g = 0; g < trackGroups.length; g++) {
			for (int t = 0; t < trackGroups.get(g).length; t++) {
				// A track is marked only when the override names its group and contains its index.
				boolean selected = override != null && override.groupIndex == g && override.containsTrack(t);
				addButton(settingsConfig, names.getTrackName(trackGroups.get(g).getFormat(t)), new int[] {g, t}, count, selected);
			}
		}
	}

	private void addButton(L1VideoSettingsConfig settingsConfig, String text, int[] track, int count, boolean selected) {
		// The index is taken before adding. A row with only the automatic button gets FIRST, since
		// that case is checked first.
		int index = getChildCount();
		L1VideoTrackSelectionButton.Position position = index == 0 ? L1VideoTrackSelectionButton.Position.FIRST
				: index == count - 1 ? L1VideoTrackSelectionButton.Position.LAST : L1VideoTrackSelectionButton.Position.BETWEEN;

		L1VideoTrackSelectionButton button = new L1VideoTrackSelectionButton(getContext(), settingsConfig, text, position);
		button.setTag(track);
		button.setSelected(selected);
		button.setOnClickListener(this);
		addView(button);
	}

	@Override
	public void onClick(View v) {
		int[] track = (int[]) v.getTag();
		DefaultTrackSelector.Parameters.Builder parameters = trackSelector.buildUponParameters();

		if (track[0] < 0) {
			// Clearing removes every override for this renderer, handing the choice back to the
			// selector.
			parameters.clearSelectionOverrides(rendererIndex);
		} else {
			// The override holds just the tapped track of its group.
			parameters.setSelectionOverride(rendererIndex, trackGroups, new DefaultTrackSelector.SelectionOverride(track[0], track[1]));
		}
		// The change takes effect only once the rebuilt parameters are set on the selector.
		trackSelector.setParameters(parameters);

		// Exactly one button ends up selected, which keeps the row consistent with the single
		// override.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(getChildAt(i) == v);
		}
	}
}
