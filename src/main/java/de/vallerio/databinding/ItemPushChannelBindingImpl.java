/*
 * Keeps one item_push_channel row in step with an MvpItemPushChannel. setChannel stores the
 * channel and sets dirty bit 0x1, and invalidateAll sets 0x2; both ask for a rebind.
 * executeBindings takes and clears the flags under the lock. It then reads title, description and
 * subscribed state, writes the two texts, and checks or unchecks the switch. A null channel clears
 * both texts and unchecks the switch.
 */
package de.vallerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Applies the MvpItemPushChannel title, description and subscribed state to item_push_channel.
 */
public class ItemPushChannelBindingImpl extends ItemPushChannelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemPushChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 is the root, 1 title, 2 description, 3 switcher.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPushChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor wants description, switcher, title, which are slots 2, 3 and 1.
        super(bindingComponent, root, 0
            , (de.vallerio.view.VfbTextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (de.vallerio.view.VfbTextView) bindings[1]
            );
        // Clears the tag each bound view carried for mapBindings.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switcher.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first executeBindings applies the
        // channel, or the null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs and may drop a pending 0x1. That is harmless,
                // because mask 0x3 in executeBindings treats both bits the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.channel; other ids change nothing. A value that is not an
     * MvpItemPushChannel throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (de.vallerio.BR.channel == variableId) {
            setChannel((de.vallerio.mvp.model.item.MvpItemPushChannel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChannel(@Nullable de.vallerio.mvp.model.item.MvpItemPushChannel Channel) {
        // Written outside the lock; executeBindings copies it into a local once.
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.vallerio.BR.channel);
        // Only schedules the rebind; the row changes when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setChannel arriving mid-bind
        // sets a new bit and triggers its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String channelTitle = null;
        java.lang.String channelDescription = null;
        // The default false means a null channel leaves the switch unchecked.
        boolean channelSubscribed = false;
        de.vallerio.mvp.model.item.MvpItemPushChannel channel = mChannel;

        // Either bit passes the mask. For example, after setChannel the flags are 0x1, and 0x1 &
        // 0x3 = 1, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (channel != null) {
                    // read channel.getTitle()
                    channelTitle = channel.getTitle();
                    // read channel.getDescription()
                    channelDescription = channel.getDescription();
                    // read channel.isSubscribed()
                    channelSubscribed = channel.isSubscribed();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, channelDescription);
            // The switch reflects isSubscribed() on every rebind, so its state is set again from
            // the channel whenever the binding rebinds.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switcher, channelSubscribed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, channelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}
