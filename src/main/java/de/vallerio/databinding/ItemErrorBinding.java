/*
 * Abstract binding for the error row. It holds the error model slot and offers static factories
 * that inflate item_error or wrap a view inflated from it, returning the binding the framework
 * creates. It exposes no view fields; the generated subclass reaches its single text view through
 * the mapped bindings.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.mvp.model.item.MvpItemError;

/**
 * Binding for item_error: one text view showing why a page has no content.
 */
public abstract class ItemErrorBinding extends ViewDataBinding {

    @Bindable
    protected MvpItemError mError;

    /**
     * Takes no view arguments; the layout's only view is held by the subclass.
     */
    protected ItemErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setError(
        @Nullable de.vallerio.mvp.model.item.MvpItemError Error);

    @Nullable
    public de.vallerio.mvp.model.item.MvpItemError getError() {
        return mError;
    }

    /**
     * Delegates to the four-argument form with the default component, and that form inflates
     * item_error.
     */
    @NonNull
    public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemErrorBinding)ViewDataBinding.<ItemErrorBinding>inflateInternal(inflater, de.vallerio.R.layout.item_error, root, attachToRoot, component);
    }
    @NonNull
    public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemErrorBinding)ViewDataBinding.<ItemErrorBinding>inflateInternal(inflater, de.vallerio.R.layout.item_error, null, false, component);
    }
    public static ItemErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the framework's result, so the view passed in must be the root of an item_error
     * layout.
     */
    @Deprecated
    public static ItemErrorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemErrorBinding)bind(component, view, de.vallerio.R.layout.item_error);
    }
}
