/*
 * Shows one player action as an icon with a count. setAction stores the action and marks it dirty.
 * executeBindings then writes the icon resource to the image view and the count to the text view,
 * and hides the text for counts below 2. Dirty bits live in one long guarded by the instance lock:
 * 0x1 for a new action and 0x2 for invalidateAll. No observable fields are registered, so changes
 * inside an action object appear only after setAction or invalidateAll is called again.
 */
package de.vallerio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.vallerio.mvp.model.ticker.item.MvpTickerLineup;
import de.vallerio.utils.DataBindingAdapter;
import de.vallerio.view.VfbTextView;

public class ItemTickerLineupPlayerActionBindingImpl extends ItemTickerLineupPlayerActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final VfbTextView mboundView2;

    public ItemTickerLineupPlayerActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root frame at index 0, the icon at 1 and the count text at
        // 2; there are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTickerLineupPlayerActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing inside the action is observed.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (VfbTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 so that the 0x3 mask in executeBindings is hit on the next pass.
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
        // Only the action id is accepted; other ids return false without changing state.
        if (de.vallerio.BR.action == variableId) {
            setAction((MvpTickerLineup.Player.Action) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAction(@Nullable MvpTickerLineup.Player.Action Action) {
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.vallerio.BR.action);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered for observation, so there is no change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so an action set during binding schedules another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        de.vallerio.mvp.model.ticker.item.MvpTickerLineup.Player.Action action = mAction;
        java.lang.String actionCountJavaLangString = null;
        int actionIcon = 0;
        int actionCountGONEViewVISIBLE = 0;
        int actionCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null action leaves icon 0 and count 0, so the text becomes "0" and is hidden.
                if (action != null) {
                    // read action.icon
                    actionIcon = action.icon;
                    // read action.count
                    actionCount = action.count;
                }

                // read String.valueOf(action.count)
                actionCountJavaLangString = java.lang.String.valueOf(actionCount);

                // read action.count < 2
                boolean actionCountLess2 = actionCount < 2;
            // Example: count 1 gives GONE, so a single action shows only its icon; count 3 sets
            // the text "3" and makes it VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(actionCountLess2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read action.count < 2 ? View.GONE : View.VISIBLE
                actionCountGONEViewVISIBLE = ((actionCountLess2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapter.setImageViewResource(this.mboundView1, actionIcon);
            TextViewBindingAdapter.setText(this.mboundView2, actionCountJavaLangString);
            this.mboundView2.setVisibility(actionCountGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before the
     * first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
