/*
 * Abstract binding for the load-more row. It holds the MvpItemMoreItems slot and offers static
 * factories that inflate item_more_items or wrap a view already inflated from it. It declares no
 * view fields; the generated subclass keeps its own views and implements setMore.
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

import de.vallerio.mvp.model.item.MvpItemMoreItems;

/**
 * Binding for item_more_items: the row that loads the next page.
 */
public abstract class ItemMoreItemsBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setMore and read back through getMore. It is null until a value is
     * set.
     */
    @Bindable
    protected MvpItemMoreItems mMore;

    protected ItemMoreItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMore(
        @Nullable de.vallerio.mvp.model.item.MvpItemMoreItems More);

    @Nullable
    public de.vallerio.mvp.model.item.MvpItemMoreItems getMore() {
        return mMore;
    }

    /**
     * Shorthand that supplies the default binding component to the four-argument form.
     */
    @NonNull
    public static ItemMoreItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMoreItemsBinding)ViewDataBinding.<ItemMoreItemsBinding>inflateInternal(inflater, de.vallerio.R.layout.item_more_items, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static ItemMoreItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMoreItemsBinding)ViewDataBinding.<ItemMoreItemsBinding>inflateInternal(inflater, de.vallerio.R.layout.item_more_items, null, false, component);
    }
    public static ItemMoreItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches to an existing view. The cast expects the framework to return the binding for
     * item_more_items, so the view must come from that layout.
     */
    @Deprecated
    public static ItemMoreItemsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMoreItemsBinding)bind(component, view, de.vallerio.R.layout.item_more_items);
    }
}
