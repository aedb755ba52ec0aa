/*
 * Concrete binding that copies the days, hours and minutes strings of a countdown model into three
 * text views. setModel or setVariable with BR.model stores the model, sets dirty bit 0x1 and
 * schedules a pass; invalidateAll sets 0x2. executeBindings snapshots and clears the flags under
 * the lock, reads the model's three strings if either bit is set, and writes them to the views. No
 * observable fields are tracked, so changes to the model's fields show only after another setModel
 * or invalidateAll.
 */
package de.vallerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the two-digit days, hours and minutes of an MvpGameInfoCountdown. Dirty bits: 0x1 is model
 * and 0x2 is a full invalidate.
 */
public class ItemEntryPageGameInfoCountdownBindingImpl extends ItemEntryPageGameInfoCountdownBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEntryPageGameInfoCountdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, days 1, hours 2, minutes 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEntryPageGameInfoCountdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views come from slots 1 to 3 in days, hours, minutes order; swapping indices here would
        // put values in the wrong fields.
        super(bindingComponent, root, 0
            , (de.vallerio.view.VfbTextView) bindings[1]
            , (de.vallerio.view.VfbTextView) bindings[2]
            , (de.vallerio.view.VfbTextView) bindings[3]
            );
        this.days.setTag(null);
        this.hours.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Root and text views lose the tags that mapBindings used to find them.
        this.mboundView0.setTag(null);
        this.minutes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests 0x3, so a full invalidate still
                // rewrites all three texts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false to tell the caller this layout has
        // no such variable.
        if (de.vallerio.BR.model == variableId) {
            setModel((de.vallerio.mvp.model.entrypage.MvpGameInfoCountdown) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable de.vallerio.mvp.model.entrypage.MvpGameInfoCountdown Model) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding that model changed.
        notifyPropertyChanged(de.vallerio.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setModel running during this pass sets a
            // fresh bit and causes another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDays = null;
        java.lang.String modelHours = null;
        java.lang.String modelMinutes = null;
        // mModel is read once, so all three texts come from the same model even if setModel runs
        // meanwhile.
        de.vallerio.mvp.model.entrypage.MvpGameInfoCountdown model = mModel;

        // Example: after setModel, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the strings are read;
        // with both bits clear the pass writes no view.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all three strings null, so the texts are cleared.
                if (model != null) {
                    // read model.days
                    modelDays = model.days;
                    // read model.hours
                    modelHours = model.hours;
                    // read model.minutes
                    modelMinutes = model.minutes;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text is set even when only one field changed, as the model has a single dirty
            // bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.days, modelDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hours, modelHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minutes, modelMinutes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
