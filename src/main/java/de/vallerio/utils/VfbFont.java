package de.vallerio.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's two text weights.
 */
public class VfbFont {

    public enum Font {
        REGULAR,
        BOLD
    }

    /**
     * A null font counts as REGULAR.
     */
    public static Typeface getTypeface(Context context, Font font) {
        return font == Font.BOLD ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }
}
