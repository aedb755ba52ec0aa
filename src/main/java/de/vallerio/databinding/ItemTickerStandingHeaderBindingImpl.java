/*
 * Binds the standings header row, which has no variables. The constructor collects the root and
 * four id-only views from the layout, and the binding cycle only clears its single dirty bit.
 * invalidateAll, hasPendingBindings and executeBindings share that bit under synchronized(this),
 * and no view is rewritten after inflation.
 */
package de.vallerio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.vallerio.R;
import de.vallerio.view.VfbTextView;

public class ItemTickerStandingHeaderBindingImpl extends ItemTickerStandingHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps these ids to slots 1 to 4, after the root in slot 0; they carry no expressions and
        // are found by id.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.matches, 2);
        sViewsWithIds.put(R.id.difference, 3);
        sViewsWithIds.put(R.id.points, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // 0x1: full rebind pending
    private long mDirtyFlags = -1L;

    public ItemTickerStandingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTickerStandingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to difference and slot 2 to matches, following the base constructor's
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (VfbTextView) bindings[3]
            , (VfbTextView) bindings[2]
            , (VfbTextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is reset, since the other views are reached by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a full rebind; there is nothing finer to track.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write, so a pass only resets the flag, and hasPendingBindings
            // then reports false.
            mDirtyFlags = 0;
        }
    }
}
