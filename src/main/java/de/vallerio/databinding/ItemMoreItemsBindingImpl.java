/*
 * Fills the load-more row from an MvpItemMoreItems. setMore stores the value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the flags under the lock and sets the
 * label from the model's string resource id. Only the inner text view is written; the frame root
 * is kept only so its tag can be cleared.
 */
package de.vallerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the row's label from its string resource.
 */
public class ItemMoreItemsBindingImpl extends ItemMoreItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final de.vallerio.view.VfbTextView mboundView1;

    public ItemMoreItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * There are two mapped slots: the frame root at 0 and the label at 1. Clearing both tags
     * removes the mapBindings markers before invalidateAll queues the first bind.
     */
    private ItemMoreItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.vallerio.view.VfbTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Ids other than BR.more return false and leave the binding as it was.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (de.vallerio.BR.more == variableId) {
            setMore((de.vallerio.mvp.model.item.MvpItemMoreItems) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMore(@Nullable de.vallerio.mvp.model.item.MvpItemMoreItems More) {
        this.mMore = More;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.vallerio.BR.more);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step keeps a setMore made during the pass
        // from being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        de.vallerio.mvp.model.item.MvpItemMoreItems more = mMore;
        // Stays 0 when no model is set; otherwise it takes the model's stringId.
        int moreStringId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (more != null) {
                    // read more.stringId
                    moreStringId = more.stringId;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either flag bit is set. The view shows the string that the id names in
            // its resources.
            this.mboundView1.setText(moreStringId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
