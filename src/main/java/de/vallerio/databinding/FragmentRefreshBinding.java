/*
 * Gives typed access to the fragment_refresh layout through swipeRefreshLayout. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_refresh, and bind wraps a view that is
 * already inflated. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for fragment_refresh: the SwipeRefreshLayout that the content is inflated into.
 */
public abstract class FragmentRefreshBinding extends ViewDataBinding {

    /**
     * Set once in the constructor. The subclass passes slot 0, so this is also the binding root.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    protected FragmentRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, a non-null root supplies layout params, and attachToRoot decides
        // whether the tree is also added to that root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which XML is inflated. The cast matches the type argument of
        // inflateInternal.
        return (FragmentRefreshBinding)ViewDataBinding.<FragmentRefreshBinding>inflateInternal(inflater, de.vallerio.R.layout.fragment_refresh, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return (FragmentRefreshBinding)ViewDataBinding.<FragmentRefreshBinding>inflateInternal(inflater, de.vallerio.R.layout.fragment_refresh, null, false, component);
    }
    public static FragmentRefreshBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRefreshBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_refresh layout, and the result is cast to this
        // type.
        return (FragmentRefreshBinding)bind(component, view, de.vallerio.R.layout.fragment_refresh);
    }
}
