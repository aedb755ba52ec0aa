/*
 * Typed binding for the list item that holds a banner, exposing its single FrameLayout. The static
 * inflate overloads without a component pass the default one on to deprecated overloads, which
 * inflate item_ad_container through inflateInternal and cast the result. bind attaches to a view
 * that is already inflated, using the same layout id. container is set once by the constructor and
 * is the layout's root.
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
 * Binding for item_ad_container: the FrameLayout that a list banner is placed in.
 */
public abstract class ItemAdContainerBinding extends ViewDataBinding {

    /**
     * Assigned from slot 0, so it is the same view the binding returns as its root.
     */
    public final FrameLayout container;

    protected ItemAdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ItemAdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated item is added to root or only measured against
        // its layout parameters.
        return (ItemAdContainerBinding)ViewDataBinding.<ItemAdContainerBinding>inflateInternal(inflater, de.vallerio.R.layout.item_ad_container, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent; the caller adds the root to the list's container.
        return (ItemAdContainerBinding)ViewDataBinding.<ItemAdContainerBinding>inflateInternal(inflater, de.vallerio.R.layout.item_ad_container, null, false, component);
    }
    public static ItemAdContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAdContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated item_ad_container, since its tag selects the
        // implementation.
        return (ItemAdContainerBinding)bind(component, view, de.vallerio.R.layout.item_ad_container);
    }
}
