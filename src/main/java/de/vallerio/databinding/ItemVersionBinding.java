/*
 * Declares the binding for the version item layout, which holds one text view and no data
 * variables. The inflate overloads create the layout and return its binding, and the bind
 * overloads attach to an already inflated view, each through the base ViewDataBinding calls with
 * an optional binding component.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.view.VfbTextView;

public abstract class ItemVersionBinding extends ViewDataBinding {

    /**
     * The layout's only view, exposed so callers can set its text directly, since no variable
     * feeds it.
     */
    public final VfbTextView version;

    protected ItemVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        VfbTextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.version = version;
    }

    @NonNull
    public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemVersionBinding)ViewDataBinding.<ItemVersionBinding>inflateInternal(inflater, de.vallerio.R.layout.item_version, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned view is not attached; the caller adds it to a parent.
        return (ItemVersionBinding)ViewDataBinding.<ItemVersionBinding>inflateInternal(inflater, de.vallerio.R.layout.item_version, null, false, component);
    }
    public static ItemVersionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVersionBinding bind(@NonNull View view, @Nullable Object component) {
        // The view given must be the root of the version item layout.
        return (ItemVersionBinding)bind(component, view, de.vallerio.R.layout.item_version);
    }
}
