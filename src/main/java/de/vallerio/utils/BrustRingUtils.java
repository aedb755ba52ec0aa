package de.vallerio.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import at.elralix.misc.LaolaUtils;

import de.vallerio.R;
import de.vallerio.databinding.LayoutBrustRingBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrustRingUtils {

    /**
     * Duration in ms shared by every animated toggle, including the extra animators passed in.
     */
    public static long ANIM_DUATION = 300;

    /**
     * Gibt die Höhe des Brustrings zurück
     * @param context Context
     * @return Höhe in px
     */
    public static float getBrustRingHeight(Context context) {
        Point displaySize = UiUtils.getDisplaySize(context);
        // 30% of the display height, e.g. 1920 px → 576 px.
        return displaySize.y * 0.3f;
    }

    /**
     * Gibt die Y-Position des Brustrings zurück
     * @param context Context
     * @return Y Position in px
     */
    public static float getBrustRingY(Context context) {
        int statusbarHeight = LaolaUtils.getStatusbarSize(context);
        Point displaySize = UiUtils.getDisplaySize(context);
        // 35% of the display height minus the status bar, e.g. 1920 * 0.35 = 672, minus 72 → 600
        // px.
        return (displaySize.y * 0.35f) - statusbarHeight;
    }

    public static void setUp(final LayoutBrustRingBinding binding) {
        float brustRingY = getBrustRingY(binding.getRoot().getContext());
        float brustRingNewHeight = getBrustRingHeight(binding.getRoot().getContext());
        binding.getRoot().setY(brustRingY);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.getRoot().getLayoutParams();
        // Without CENTER_VERTICAL the explicit setY above decides the position. The params are
        // changed in place and apply on the next layout pass.
        params.removeRule(RelativeLayout.CENTER_VERTICAL);
        params.height = Math.round(brustRingNewHeight);
        // The ring starts shown, without animation.
        toggleBrustRing(binding, false);
    }

    /**
     * versteckt oder zeigt den Brust Ring
     * @param binding Binding
     * @param hide boolean true = hide, false = show
     */
    public static void toggleBrustRing(final LayoutBrustRingBinding binding, boolean hide) {
        toggleBrustRing(binding, hide, false, null);
    }

    /**
     * versteckt oder zeigt den Brust Ring
     * @param binding Binding
     * @param hide boolean true = hide, false = show
     * @param animated boolean true = animiert, false = nicht animiert
     * @param anims andere animationen
     */
    public static void toggleBrustRing(final LayoutBrustRingBinding binding, boolean hide, boolean animated, Animator.AnimatorListener animatorListener, Animator... anims) {

        // canceln der aktuellen animation
        if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof AnimatorSet) {
            // Only a running set is cancelled. Its listeners are removed first so the earlier
            // caller's listener gets no cancel/end callback.
            if (((AnimatorSet) binding.getRoot().getTag()).isRunning()) {
                ((AnimatorSet)binding.getRoot().getTag()).removeAllListeners();
                ((AnimatorSet) binding.getRoot().getTag()).cancel();
            }
        }

        int widthTo;
        if (hide) {
            Point displaySize = UiUtils.getDisplaySize(binding.getRoot().getContext());
            // Hidden means each side is half the display width plus 1 px, e.g. 1080 → 541 each,
            // 1082 together.
            widthTo = Math.round((displaySize.x / 2f) + 1f);

        } else {
            widthTo = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.content_padding);
        }

        if (animated) {
            // Starts from the current width of left; right is set to the same values and is
            // assumed to match.
            int widhtFrom = binding.left.getWidth();
            // animation
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator widthAnimator = ValueAnimator.ofInt(widhtFrom, widthTo);
            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // left view
                    int val = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParamsLeft = binding.left.getLayoutParams();
                    layoutParamsLeft.width = val;
                    binding.left.setLayoutParams(layoutParamsLeft);
                    // right view
                    ViewGroup.LayoutParams layoutParamsRight = binding.right.getLayoutParams();
                    layoutParamsRight.width = val;
                    binding.right.setLayoutParams(layoutParamsRight);
                }
            });

            List<Animator> animList = new ArrayList<>();
            animList.add(widthAnimator);

            if (anims != null) {
                Collections.addAll(animList, anims);
            }

            animatorSet.setDuration(ANIM_DUATION);
            // setDuration on the set overrides the durations of the extra animators, so all run
            // for ANIM_DUATION.
            animatorSet.playTogether(animList);
            if (animatorListener != null) {
                animatorSet.addListener(animatorListener);
            }
            // The tag holds the running set so a later toggle can find and cancel it.
            binding.getRoot().setTag(animatorSet);
            animatorSet.start();
        } else {
            // Clearing the tag keeps a later toggle from cancelling a finished set.
            binding.getRoot().setTag(null);
            binding.left.getLayoutParams().width = widthTo;
            binding.right.getLayoutParams().width = widthTo;
            // The new widths take effect on the next layout, which is asked for here.
            binding.getRoot().requestLayout();
        }
    }
}
