package de.vallerio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view; its weight is set through VfbFont where a binding asks for one.
 */
public class VfbTextView extends AppCompatTextView {

    public VfbTextView(Context context) {
        super(context);
    }

    public VfbTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VfbTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
