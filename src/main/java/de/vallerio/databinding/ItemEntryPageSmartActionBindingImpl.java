/*
 * Keeps a smart-action row in step with its MvpSmartAction. setModel stores the model, sets a flag
 * and requests a rebind. executeBindings, run later by the binding framework, takes and clears the
 * flags under the lock and writes the icon and text. The icon is handed off with the whole model,
 * while the text is read from model.text here.
 */
package de.vallerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the icon (remote or local, see DataBindingAdapter.loadSmartIcon) and the text of an
 * MvpSmartAction. Dirty bits: 0x1 is model and 0x2 is a full invalidate.
 */
public class ItemEntryPageSmartActionBindingImpl extends ItemEntryPageSmartActionBinding  {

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

    public ItemEntryPageSmartActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, icon 1, text 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The icon goes to the base class before the root is taken from slot 0. The setTag calls clear
     * the markers mapBindings found the views by, and invalidateAll queues the first fill.
     */
    private ItemEntryPageSmartActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (de.vallerio.view.VfbTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending model bit, and the result is the same because
                // executeBindings tests both bits with one mask.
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
     * Unknown ids return false and leave the binding unchanged. A value of the wrong type fails
     * the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (de.vallerio.BR.model == variableId) {
            setModel((de.vallerio.mvp.model.entrypage.MvpSmartAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable de.vallerio.mvp.model.entrypage.MvpSmartAction Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // The flags are read and reset together under the lock. A setModel during the pass sets a
        // new bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelText = null;
        de.vallerio.mvp.model.entrypage.MvpSmartAction model = mModel;

        // Mask 0x3 matches both a model change (0x1) and a full invalidate (0x2), so either one
        // repaints icon and text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.text
                    modelText = model.text;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadSmartIcon is also called when no model is set, receiving null, while the text
            // then stays null.
            de.vallerio.utils.DataBindingAdapter.loadSmartIcon(this.icon, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, modelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
