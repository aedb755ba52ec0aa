/*
 * Typed binding for the divider item, which exposes no views and holds no model. The short inflate
 * and bind overloads add the default binding component and pass on to the deprecated overloads,
 * which call inflateInternal or the library bind with item_divider's id and cast the result. The
 * instance is mainly a handle whose getRoot gives the inflated line.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_divider: a plain line with no ids and no variables.
 */
public abstract class ItemDividerBinding extends ViewDataBinding {

    /**
     * Declares no view fields; the only handle to the layout is the root returned by getRoot.
     */
    protected ItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the line is added to root or only takes root's layout
        // parameters.
        return (ItemDividerBinding)ViewDataBinding.<ItemDividerBinding>inflateInternal(inflater, de.vallerio.R.layout.item_divider, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemDividerBinding)ViewDataBinding.<ItemDividerBinding>inflateInternal(inflater, de.vallerio.R.layout.item_divider, null, false, component);
    }
    public static ItemDividerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDividerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an inflated item_divider.
        return (ItemDividerBinding)bind(component, view, de.vallerio.R.layout.item_divider);
    }
}
