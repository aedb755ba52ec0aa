/*
 * Declares the binding for the title item layout: it holds the single text view and the title
 * model variable that concrete subclasses render. The static inflate overloads inflate the layout,
 * and the bind overloads attach to a view that is already inflated. Each ends in the base
 * ViewDataBinding machinery, with or without an explicit binding component.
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

import de.vallerio.view.VfbTextView;

public abstract class ItemTitleBinding extends ViewDataBinding {

    public final VfbTextView title;

    /**
     * Marked bindable so a property-changed notification under the titleModel id refers to this
     * field.
     */
    @Bindable
    protected de.vallerio.mvp.model.item.MvpItemTitle mTitleModel;

    protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        VfbTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    /**
     * Subclasses must store the model and schedule a rebind; getTitleModel returns only what was
     * stored here.
     */
    public abstract void setTitleModel(@Nullable de.vallerio.mvp.model.item.MvpItemTitle TitleModel);

    @Nullable
    public de.vallerio.mvp.model.item.MvpItemTitle getTitleModel() {
        return mTitleModel;
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemTitleBinding)ViewDataBinding.<ItemTitleBinding>inflateInternal(inflater, de.vallerio.R.layout.item_title, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view tree; the caller must add
        // it to a parent.
        return (ItemTitleBinding)ViewDataBinding.<ItemTitleBinding>inflateInternal(inflater, de.vallerio.R.layout.item_title, null, false, component);
    }
    public static ItemTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, which must be the root of the title item layout.
        return (ItemTitleBinding)bind(component, view, de.vallerio.R.layout.item_title);
    }
}
