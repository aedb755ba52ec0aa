/*
 * Static helpers for screen code: recursive enabling and disabling of a view tree, the display
 * size in pixels, hiding the soft keyboard for an activity's focused view, and simple alerts with
 * an OK button. The helpers keep no state, and each one works only on the arguments it is given.
 */
package de.vallerio.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * Small view helpers shared by the screens.
 */
public class UiUtils {

    /**
     * Enables or disables the view and, for a group, every view below it.
     */
    public static void enableDisableView(View view, boolean enabled) {
        // The view itself changes first, then each child in turn, depth-first; a plain view that
        // is not a group stops the recursion.
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                enableDisableView(group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Width and height of the display in pixels.
     */
    public static Point getDisplaySize(Context context) {
        // Read from the context's resources, so the values are those of the DisplayMetrics the
        // resources report.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static void hideSoftInput(Activity activity) {
        // Returns without doing anything for a null activity or when no view has focus, since the
        // window token comes from the focused view.
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 means no extra hide conditions.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void showAlert(Context context, int titleResId, int messageResId) {
        // Resolves the message resource to a string, then uses the string overload.
        showAlert(context, titleResId, context.getString(messageResId));
    }

    /**
     * An alert with an OK button.
     */
    public static void showAlert(Context context, int titleResId, String message) {
        // The OK button has a null listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
