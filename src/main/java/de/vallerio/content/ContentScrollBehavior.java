package de.vallerio.content;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import de.vallerio.databinding.ActivityMainBinding;

/**
 * Lets the toolbar, which lies over the page, slide up while the page scrolls its content up and
 * come back when it scrolls down. Pages with their own collapsing header turn it off.
 */
public class ContentScrollBehavior extends CoordinatorLayout.Behavior<View> {

    private View mToolbar;
    private boolean mEnabled = true;

    /**
     * Attaches the behaviour to the main screen's toolbar.
     */
    public static ContentScrollBehavior applyBehavior(ActivityMainBinding binding) {
        ContentScrollBehavior behavior = new ContentScrollBehavior();
        behavior.mToolbar = binding.toolbar.getRoot();
        ((CoordinatorLayout.LayoutParams) behavior.mToolbar.getLayoutParams()).setBehavior(behavior);
        return behavior;
    }

    /**
     * Turning it off shows the toolbar in full again.
     */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        if (!enabled) {
            mToolbar.setTranslationY(0);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return mEnabled && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        float translation = Math.max(-child.getHeight(), Math.min(0, child.getTranslationY() - dy));
        child.setTranslationY(translation);
    }
}
