/*
 * Connects a lineup model to the row's views. setLineup stores the model and marks it dirty;
 * executeBindings later copies its background flag and its home and guest players into the views
 * and the two included player bindings. One long of dirty bits, guarded by the instance lock,
 * records what changed: 0x1 and 0x2 for home and guest child changes, 0x4 for a new lineup, and
 * 0x8 for invalidateAll. invalidateAll, hasPendingBindings and setLifecycleOwner also reach both
 * child bindings, so the row and its players rebind and follow the lifecycle together.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;

import de.vallerio.R;
import de.vallerio.mvp.model.ticker.item.MvpTickerLineup;

public class ItemTickerLineupBindingImpl extends ItemTickerLineupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views are mapped in total; the view at index 2, the container, holds two includes
        // of the player layout, which land at binding indices 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"item_ticker_lineup_player", "item_ticker_lineup_player"},
            new int[] {3, 4},
            new int[] {R.layout.item_ticker_lineup_player,
                R.layout.item_ticker_lineup_player});
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemTickerLineupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTickerLineupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for the children; index 3 becomes home and index 4 guest,
        // matching the include order above.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[1]
            , (PercentRelativeLayout) bindings[2]
            , (ItemTickerLineupPlayerBinding) bindings[4]
            , (ItemTickerLineupPlayerBinding) bindings[3]
            );
        this.background.setTag(null);
        this.container.setTag(null);
        // Registers both included bindings as contained in this one before the invalidateAll below
        // first flushes them.
        setContainedBinding(this.guest);
        setContainedBinding(this.home);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind, so a new row
        // shows the empty state until a lineup is set: the background is hidden and both players
        // are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x8 alone satisfies the 0xc mask tested in
                // executeBindings, so every expression is recomputed.
                mDirtyFlags = 0x8L;
        }
        home.invalidateAll();
        guest.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included player binding counts as pending for the whole row, even
        // when this row's own flags are clear.
        if (home.hasPendingBindings()) {
            return true;
        }
        if (guest.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the lineup id is accepted; any other id returns false and leaves the state
        // untouched, and a non-null value of another type makes the cast throw ClassCastException.
        if (de.vallerio.BR.lineup == variableId) {
            setLineup((MvpTickerLineup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLineup(@Nullable MvpTickerLineup Lineup) {
        this.mLineup = Lineup;
        synchronized(this) {
            // OR keeps bits already set by an earlier call or by invalidateAll until
            // executeBindings clears them all at once.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(de.vallerio.BR.lineup);
        // Listeners on the lineup property are notified first; requestRebind then schedules
        // executeBindings rather than binding immediately.
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        home.setLifecycleOwner(lifecycleOwner);
        guest.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the home binding and 1 the guest binding; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeHome((de.vallerio.databinding.ItemTickerLineupPlayerBinding) object, fieldId);
            case 1 :
                return onChangeGuest((de.vallerio.databinding.ItemTickerLineupPlayerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHome(de.vallerio.databinding.ItemTickerLineupPlayerBinding Home, int fieldId) {
        // Only a change of all properties (BR._all) marks home dirty; a single-property change
        // returns false.
        if (fieldId == de.vallerio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuest(de.vallerio.databinding.ItemTickerLineupPlayerBinding Guest, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setLineup arriving during this
            // pass sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.vallerio.mvp.model.ticker.item.MvpTickerLineup lineup = mLineup;
        de.vallerio.mvp.model.ticker.item.MvpTickerLineup.Player lineupHome = null;
        de.vallerio.mvp.model.ticker.item.MvpTickerLineup.Player lineupGuest = null;
        int lineupShowBackgroundViewVISIBLEViewGONE = 0;
        boolean lineupShowBackground = false;

        // The 0xc mask means a new lineup (0x4) or invalidateAll (0x8); bits 0x1 or 0x2 alone skip
        // this block and leave the views unchanged, though the children are still flushed at the
        // end.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null lineup keeps the defaults: null players and a false background flag,
                // which makes the background GONE.
                if (lineup != null) {
                    // read lineup.home
                    lineupHome = lineup.home;
                    // read lineup.guest
                    lineupGuest = lineup.guest;
                    // read lineup.showBackground
                    lineupShowBackground = lineup.showBackground;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(lineupShowBackground) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read lineup.showBackground ? View.VISIBLE : View.GONE
                lineupShowBackgroundViewVISIBLEViewGONE = ((lineupShowBackground) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: a lineup with showBackground true makes the background VISIBLE and hands
            // lineup.guest and lineup.home to their player bindings; a player binding given null
            // hides its own row.
            this.background.setVisibility(lineupShowBackgroundViewVISIBLEViewGONE);
            this.guest.setPlayer(lineupGuest);
            this.home.setPlayer(lineupHome);
        }
        // Runs the children's pending bindings now, home first and then guest, so they show the
        // players set just above in the same pass.
        executeBindingsOn(home);
        executeBindingsOn(guest);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x8 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
