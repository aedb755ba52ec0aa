/*
 * Builds the user fragment's binding, which owns one nested binding for the included ring layout
 * and passes each binding step on to it. The constructor fills three slots by tag and id, links
 * the child, and invalidates, which marks both bindings dirty and schedules a pass.
 * executeBindings clears this binding's flags and then runs the child's pending work. Change
 * notices from the child arrive through onFieldChange as local field 0 and set dirty bit 0x1, so
 * the next pass reruns the child.
 */
package de.vallerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * The included layout_brust_ring sits in slot 1 inside the root; the container is mapped by id.
 */
public class FragmentUserBindingImpl extends FragmentUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity, 3, matches the slot count passed to mapBindings, so the include and id
        // entries index into the same array the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_brust_ring"},
            new int[] {1},
            new int[] {de.vallerio.R.layout.layout_brust_ring});
        sViewsWithIds = new SparseIntArray();
        // R.id.container maps to slot 2, which the constructor casts to FrameLayout; changing the
        // slot here means changing that cast index too.
        sViewsWithIds.put(de.vallerio.R.id.container, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single local field id, 0, that onFieldChange
        // handles for brustRing.
        super(bindingComponent, root, 1
            , (de.vallerio.databinding.LayoutBrustRingBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child to this binding, so a rebind the child requests is passed up here and
        // run through executeBindingsOn instead of on its own schedule.
        setContainedBinding(this.brustRing);
        // Stores this binding on the root view, so a later bind or getBinding on that root returns
        // this instance.
        setRootTag(root);
        // Sets the starting dirty state and schedules the first pass; until that pass runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind reaches the ring layout's own
        // expressions and not only this binding's flag word.
        brustRing.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding's pass is what
        // runs it.
        if (brustRing.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding observes with the same lifecycle as this
        // one.
        brustRing.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBrustRing((de.vallerio.databinding.LayoutBrustRingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBrustRing(de.vallerio.databinding.LayoutBrustRingBinding brustRing, int fieldId) {
        // Only the catch-all notice from the child marks this binding dirty; a notice for a single
        // field returns false and leaves the flags as they are.
        if (fieldId == de.vallerio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change notice that arrives during the
            // child's pass sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, inside this pass.
        executeBindingsOn(brustRing);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brustRing
        flag 1 (0x2L): null
    flag mapping end*/
}
