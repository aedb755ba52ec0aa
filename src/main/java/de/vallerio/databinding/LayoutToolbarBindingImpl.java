/*
 * Connects the layout_toolbar views to the fields of LayoutToolbarBinding. Each of the ten child
 * views is mapped by resource id to slots 1 to 10 through sViewsWithIds, and slot 0 holds the
 * root. No variables or expressions exist, so the dirty flag only records whether a pass is still
 * due, and executeBindings just clears it.
 */
package de.vallerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot the constructor reads, for example timer at 9 and edge at 10.
        // Changing one side without the other would cast the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.vallerio.R.id.mainView, 1);
        sViewsWithIds.put(de.vallerio.R.id.back, 2);
        sViewsWithIds.put(de.vallerio.R.id.titleContainer, 3);
        sViewsWithIds.put(de.vallerio.R.id.titleText, 4);
        sViewsWithIds.put(de.vallerio.R.id.titleImage, 5);
        sViewsWithIds.put(de.vallerio.R.id.customView, 6);
        sViewsWithIds.put(de.vallerio.R.id.actionItems, 7);
        sViewsWithIds.put(de.vallerio.R.id.user, 8);
        sViewsWithIds.put(de.vallerio.R.id.timer, 9);
        sViewsWithIds.put(de.vallerio.R.id.edge, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are slot 0 for the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (de.vallerio.view.Timer) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (de.vallerio.view.VfbTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings stays true until the first executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever reported.
        return false;
    }

    /**
     * There is nothing to write to the views. Clearing the flags lets hasPendingBindings return
     * false after the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
