/*
 * Concrete binding for the pager layout, whose binding pass only resets its dirty flags. The
 * constructor fills a single slot with the root, clears that view's tag, registers itself on the
 * root and invalidates. invalidateAll and executeBindings just set and clear the flag word, and
 * hasPendingBindings reports whether a pass is still due.
 */
package de.vallerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The root view is the pager itself, so slot 0 is viewPager. Nothing is bound: dirty bit 0x1 is a
 * full invalidate only.
 */
public class FragmentVerticalViewpagerBindingImpl extends FragmentVerticalViewpagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id lookups: the only view needed is the root, which mapBindings finds
        // by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentVerticalViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentVerticalViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which handles none and returns false.
        super(bindingComponent, root, 0
            , (de.vallerio.view.VerticalViewPager) bindings[0]
            );
        // Clears the tag mapBindings used to find the root, leaving the view's tag free for other
        // code.
        this.viewPager.setTag(null);
        setRootTag(root);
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
        // No variables in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; it stops hasPendingBindings from reporting
            // true afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
