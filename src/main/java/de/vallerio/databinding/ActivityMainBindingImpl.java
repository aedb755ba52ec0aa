/*
 * Maps the root's views into six slots and passes them to the base constructor. sIncludes puts the
 * toolbar and menu in slots 1 and 2 inside root slot 0, and sViewsWithIds puts the three
 * containers in slots 3 to 5 by id. mDirtyFlags holds three bits: 0x1 menu changed, 0x2 toolbar
 * changed, 0x4 full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the toolbar and menu bindings, so the included layouts update
 * together with this one.
 */
package de.vallerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Maps activity_main: the included toolbar (slot 1) and menu (slot 2) bindings and the page and
 * ad containers by id. Nothing is bound here; passes go on to the two included bindings.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root, two includes and three views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The three arrays line up by position, so "layout_toolbar" goes to slot 1 with
        // R.layout.layout_toolbar and "layout_menu" to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "layout_menu"},
            new int[] {1, 2},
            new int[] {de.vallerio.R.layout.layout_toolbar,
                de.vallerio.R.layout.layout_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.vallerio.R.id.fragmentMain, 3);
        sViewsWithIds.put(de.vallerio.R.id.adContainer, 4);
        sViewsWithIds.put(de.vallerio.R.id.fragmentOverlay, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must match the slots used by sIncludes and sViewsWithIds, or the casts below
        // index out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order comes from sViewsWithIds, so slot 4 is adContainer and slot 3 is
        // fragmentMain, not the order they are declared in.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (de.vallerio.databinding.LayoutMenuBinding) bindings[2]
            , (de.vallerio.databinding.LayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included bindings with this one, so their changes reach onFieldChange.
        setContainedBinding(this.menu);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full rebind bit already covers any pending
                // menu or toolbar bit.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in a child counts even while this binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (menu.hasPendingBindings()) {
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
        toolbar.setLifecycleOwner(lifecycleOwner);
        menu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((de.vallerio.databinding.LayoutMenuBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((de.vallerio.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(de.vallerio.databinding.LayoutMenuBinding Menu, int fieldId) {
        // Only a change of every field (BR._all) marks the menu dirty; any other field id returns
        // false and triggers no rebind. Example: with 0x4 pending, a menu _all change leaves
        // mDirtyFlags at 0x5.
        if (fieldId == de.vallerio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(de.vallerio.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == de.vallerio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change raised during
            // their binding sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(menu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
