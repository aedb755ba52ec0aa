/*
 * Declares the binding for the ring layout, exposing its left and right views and no data
 * variables. The inflate overloads create the layout and return the binding, and the bind
 * overloads attach to an already inflated root, each through the base ViewDataBinding calls with
 * the default or a given component.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBrustRingBinding extends ViewDataBinding {

    /**
     * Left and right are plain views; any drawing or styling comes from the layout, not from data.
     */
    public final View left;
    public final View right;

    protected LayoutBrustRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View left, View right) {
        super(_bindingComponent, _root, _localFieldCount);
        this.left = left;
        this.right = right;
    }

    @NonNull
    public static LayoutBrustRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutBrustRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return (LayoutBrustRingBinding)ViewDataBinding.<LayoutBrustRingBinding>inflateInternal(inflater, de.vallerio.R.layout.layout_brust_ring, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutBrustRingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutBrustRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view.
        return (LayoutBrustRingBinding)ViewDataBinding.<LayoutBrustRingBinding>inflateInternal(inflater, de.vallerio.R.layout.layout_brust_ring, null, false, component);
    }
    public static LayoutBrustRingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutBrustRingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the ring layout.
        return (LayoutBrustRingBinding)bind(component, view, de.vallerio.R.layout.layout_brust_ring);
    }
}
