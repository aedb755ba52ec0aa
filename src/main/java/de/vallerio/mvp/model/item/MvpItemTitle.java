/*
 * Title list item carrying text, font, size, color, margins, gravity and a caps flag, all preset
 * from the Context's resources and then adjustable through setters. Text size is kept in pixels,
 * and setTextSizeInSp converts scaled pixels using the DisplayMetrics captured at construction. It
 * reports TITLE.
 */
package de.vallerio.mvp.model.item;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import de.vallerio.R;
import de.vallerio.mvp.model.MvpListModel;
import de.vallerio.utils.VfbFont;

public class MvpItemTitle extends AbsMvpItemModel {

    public String title;
    public VfbFont.Font font;

    public int textSizeInPx;
    public int textColor;

    public int marginTop;
    public int marginBottom;
    public int marginStart;
    public int marginEnd;

    public int gravity;

    public boolean allCaps;

    /**
     * Taken from the Context in the constructor and read only by setTextSizeInSp; replacing it
     * does not recompute textSizeInPx, so call setTextSizeInSp again afterwards.
     */
    private DisplayMetrics displayMetrics;

    public MvpItemTitle(Context context) {
        this(context, null);
    }

    public MvpItemTitle(Context context, MvpListModel.OnItemClickListener clickListener) {
        super(clickListener);
        // Must be assigned before setTextSizeInSp on the next line, which reads it.
        this.displayMetrics = context.getResources().getDisplayMetrics();
        // Default size is 12sp; with a scaled density of 2.0 this stores 24 px.
        setTextSizeInSp(12);
        this.gravity = Gravity.START;
        this.allCaps = false;
        this.font = VfbFont.Font.BOLD;
        this.textColor = ContextCompat.getColor(context, R.color.vfb_black);
        // Vertical margins default to content_padding_half and horizontal ones to content_padding,
        // each read as a whole pixel size from the resources.
        this.marginTop = context.getResources().getDimensionPixelSize(R.dimen.content_padding_half);
        this.marginBottom = context.getResources().getDimensionPixelSize(R.dimen.content_padding_half);
        this.marginStart = context.getResources().getDimensionPixelSize(R.dimen.content_padding);
        this.marginEnd = context.getResources().getDimensionPixelSize(R.dimen.content_padding);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VfbFont.Font getFont() {
        return font;
    }

    public void setFont(VfbFont.Font font) {
        this.font = font;
    }

    public boolean isAllCaps() {
        return allCaps;
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public void setMarginStart(int marginStart) {
        this.marginStart = marginStart;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public void setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getTextSizeInPx() {
        return textSizeInPx;
    }

    public void setTextSizeInPx(int textSizeInPx) {
        this.textSizeInPx = textSizeInPx;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }

    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public void setTextSizeInSp(int sp) {
        // applyDimension scales by the metrics' scaled density and the cast drops the fraction,
        // e.g. 13sp at 1.5 gives 19.5 and stores 19.
        this.textSizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, this.displayMetrics);
    }

    @Override
    public Type getType() {
        return Type.TITLE;
    }
}
