/*
 * Gives typed access to the fragment_list layout, whose only handle is recyclerView. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_list, and bind wraps a view that is
 * already inflated. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_list: the RecyclerView that shows a list model.
 */
public abstract class FragmentListBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor. The subclass passes slot 0, so this is the same view as
     * the binding root.
     */
    public final RecyclerView recyclerView;

    protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, a non-null root supplies layout params, and attachToRoot decides
        // whether the tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentListBinding)ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, de.vallerio.R.layout.fragment_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root gets no layout params from its container, and the caller
        // must add it to one itself.
        return (FragmentListBinding)ViewDataBinding.<FragmentListBinding>inflateInternal(inflater, de.vallerio.R.layout.fragment_list, null, false, component);
    }
    public static FragmentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_list layout, and the result is cast to this
        // type.
        return (FragmentListBinding)bind(component, view, de.vallerio.R.layout.fragment_list);
    }
}
