/*
 * Declares typed handles for the fragment_user layout and the static factories that create its
 * binding. Every inflate overload ends in inflateInternal with R.layout.fragment_user, and bind
 * wraps a view that is already inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_user: the included brust ring and the container that takes the login or
 * logout form. No variables.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {

    /**
     * A child binding for the included layout, not a view. Its views are reached through that
     * binding.
     */
    public final LayoutBrustRingBinding brustRing;
    public final FrameLayout container;

    /**
     * The subclass decides the local field count and passes both handles, which are then fixed for
     * the life of the binding.
     */
    protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutBrustRingBinding brustRing, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brustRing = brustRing;
        this.container = container;
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, a non-null root supplies layout params, and attachToRoot decides
        // whether the tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentUserBinding)ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, de.vallerio.R.layout.fragment_user, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return (FragmentUserBinding)ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, de.vallerio.R.layout.fragment_user, null, false, component);
    }
    public static FragmentUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_user layout, and the result is cast to this
        // type.
        return (FragmentUserBinding)bind(component, view, de.vallerio.R.layout.fragment_user);
    }
}
