/*
 * Draws a compact track choice button whose colours come from the settings config and whose
 * corners depend on its place in a row. The background is a GradientDrawable with a 1 dp black
 * border; setSelected recolours text and fill from the config, while setPosition drops the
 * drawable so updateBackground rebuilds it with new corner radii.
 */
package at.cyvovio.l1videolibrary.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import at.cyvovio.l1videolibrary.config.L1VideoSettingsConfig;

public class L1VideoTrackSelectionButton extends AppCompatButton {

	enum Position {
		FIRST,
		LAST,
		BETWEEN;
	}

	private L1VideoSettingsConfig settingsConfig;
	private GradientDrawable backgroundShape;
	private Position position;

	public L1VideoTrackSelectionButton(Context context, L1VideoSettingsConfig settingsConfig, String text, Position position) {
		super(context);

		this.settingsConfig = settingsConfig;
		this.position = position;

		int padding = (int)(5 * getResources().getDisplayMetrics().density);

		// COMPLEX_UNIT_PX leaves 12 unchanged, which setTextSize(float) treats as 12 sp.
		setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, context.getResources().getDisplayMetrics()));
		setAllCaps(false);
		// Zeroing both the View and TextView minimums lets the button shrink to its text plus the
		// 5 dp padding.
		setMinimumHeight(0);
		setMinimumWidth(0);
		setMinHeight(0);
		setMinWidth(0);
		setPadding(padding, padding, padding, padding);
		setText(text);

		updateBackground();
	}

	@Override
	public void setSelected(boolean isSelected) {
		super.setSelected(isSelected);

		setTextColor(isSelected ? settingsConfig.getTrackSelectionButtonSelectedTextColor() : settingsConfig.getTrackSelectionButtonUnselectedTextColor());
		updateBackground();
	}

	public void setPosition(Position position) {
		this.position = position;
		backgroundShape = null;
		updateBackground();
	}

	private void updateBackground() {
		// The shape is built once per position and reused; later calls only change its fill
		// colour.
		if (backgroundShape == null) {
			int borderWidth = (int)(1 * getResources().getDisplayMetrics().density);
			backgroundShape = new GradientDrawable();
			backgroundShape.setShape(GradientDrawable.RECTANGLE);
			backgroundShape.setCornerRadii(getCornerRadius());
			backgroundShape.setStroke(borderWidth, Color.BLACK);
		}

		int backgroundColor = isSelected() ? settingsConfig.getTrackSelectionButtonSelectedBackgroundColor() : settingsConfig.getTrackSelectionButtonUnselectedBackgroundColor();
		backgroundShape.setColor(backgroundColor);
		setBackground(backgroundShape);
	}

	private float[] getCornerRadius() {
		float radius = 5 * getResources().getDisplayMetrics().density;

		// The radii array holds x and y pairs for top-left, top-right, bottom-right and
		// bottom-left: FIRST rounds the left corners, LAST the right ones, BETWEEN none.
		switch (position) {
			case FIRST:
				return new float[] {radius, radius, 0, 0, 0, 0, radius, radius};
			case LAST:
				return new float[] {0, 0, radius, radius, radius, radius, 0, 0};
			default:
				return new float[] {0, 0, 0, 0, 0, 0, 0, 0};
		}
	}

}
