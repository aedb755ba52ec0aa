/*
 * Declares the binding type for item_push_channel. It holds the description, switch and title
 * views as final fields, plus the current channel in mChannel. setChannel is left to the subclass,
 * which stores the channel and schedules the rebind. getChannel returns what was stored. The
 * static inflate and bind overloads create or attach the binding, using DataBindingUtil's default
 * component when none is given.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.mvp.model.item.MvpItemPushChannel;
import de.vallerio.view.VfbTextView;

/**
 * Binding for item_push_channel: title, description and the switch of one push channel.
 */
public abstract class ItemPushChannelBinding extends ViewDataBinding {

    /**
     * Each view field is final and set only in the constructor, from the subclass's mapBindings
     * slots.
     */
    public final VfbTextView description;
    public final SwitchCompat switcher;
    public final VfbTextView title;

    @Bindable
    protected MvpItemPushChannel mChannel;

    protected ItemPushChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        VfbTextView description, SwitchCompat switcher, VfbTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.switcher = switcher;
        this.title = title;
    }

    /**
     * The implementation stores the channel, marks the binding dirty and requests a rebind; the
     * views change only when executeBindings runs.
     */
    public abstract void setChannel(
        @Nullable de.vallerio.mvp.model.item.MvpItemPushChannel Channel);

    @Nullable
    public de.vallerio.mvp.model.item.MvpItemPushChannel getChannel() {
        // Null until setChannel is first called; after that, the last value passed in, null
        // included.
        return mChannel;
    }

    @NonNull
    public static ItemPushChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPushChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters; the inflated view is not
        // added to it.
        return (ItemPushChannelBinding)ViewDataBinding.<ItemPushChannelBinding>inflateInternal(inflater, de.vallerio.R.layout.item_push_channel, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPushChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPushChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the view is neither attached nor given a parent's layout parameters.
        return (ItemPushChannelBinding)ViewDataBinding.<ItemPushChannelBinding>inflateInternal(inflater, de.vallerio.R.layout.item_push_channel, null, false, component);
    }
    public static ItemPushChannelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPushChannelBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding returned for the view is cast to ItemPushChannelBinding.
        return (ItemPushChannelBinding)bind(component, view, de.vallerio.R.layout.item_push_channel);
    }
}
