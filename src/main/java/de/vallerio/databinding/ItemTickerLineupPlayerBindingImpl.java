/*
 * Fills one player row from a player model. setPlayer stores the player and marks it dirty;
 * executeBindings derives texts, visibilities, a gravity and two background drawables and writes
 * them in one pass. The trainer flag sets the first-name gravity and hides last name, number and
 * actions. showBackground picks a gray or white gradient for two plain views, and a null player
 * hides the row. Dirty bits live in one long guarded by the instance lock: 0x1 for a new player
 * and 0x2 for invalidateAll.
 */
package de.vallerio.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.vallerio.R;
import de.vallerio.mvp.model.ticker.item.MvpTickerLineup;
import de.vallerio.utils.DataBindingAdapter;
import de.vallerio.view.VfbTextView;

import java.util.List;

public class ItemTickerLineupPlayerBindingImpl extends ItemTickerLineupPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView6;

    public ItemTickerLineupPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped: root at 0, number 1, position 2, first name 3, last name 4, the
        // two gradient views 5 and 6, and the actions container at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTickerLineupPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, since nothing is observed; bindings 7, 3, 4, 1 and 2 fill actions,
        // firstName, lastName, number and position, in the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (VfbTextView) bindings[3]
            , (VfbTextView) bindings[4]
            , (VfbTextView) bindings[1]
            , (VfbTextView) bindings[2]
            );
        this.actions.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.number.setTag(null);
        this.position.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 so the next executeBindings passes its 0x3 check; the lineup row
                // binding calls this from its own invalidateAll.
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
        // Only the player id is accepted; other ids return false and leave the state as it is.
        if (de.vallerio.BR.player == variableId) {
            setPlayer((MvpTickerLineup.Player) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayer(@Nullable MvpTickerLineup.Player Player) {
        this.mPlayer = Player;
        synchronized(this) {
            // OR keeps an earlier invalidateAll bit until executeBindings clears all bits at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.vallerio.BR.player);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field of the player is observed, so changes inside the player object
        // appear only after setPlayer or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a setPlayer arriving during binding schedules a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerLastName = null;
        java.lang.String playerFirstName = null;
        boolean playerShowBackground = false;
        MvpTickerLineup.Player player = mPlayer;
        java.lang.String playerNumber = null;
        java.lang.String playerPosition = null;
        boolean playerIsTrainer = false;
        boolean playerNull = false;
        int firstNameAndroidGravity = 0;
        Drawable playerShowBackgroundMboundView6Drawable = null;
        int playerIsTrainerUiTrainerActionsUiPlayerActions = 0;
        int playerNullViewGONEViewVISIBLE = 0;
        int playerIsTrainerUiTrainerActions = 0;
        Drawable playerShowBackgroundMboundView5Drawable = null;
        List<MvpTickerLineup.Player.Action> playerActions = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null player every read keeps its default: null strings and actions, and
                // false for isTrainer and showBackground.
                if (player != null) {
                    // read player.lastName
                    playerLastName = player.lastName;
                    // read player.firstName
                    playerFirstName = player.firstName;
                    // read player.isTrainer
                    playerIsTrainer = player.isTrainer;
                    // read player.showBackground
                    playerShowBackground = player.showBackground;
                    // read player.number
                    playerNumber = player.number;
                    // read player.position
                    playerPosition = player.position;
                    // read player.actions
                    playerActions = player.actions;
                }
            // Example: a trainer gets CENTER gravity on the first name and GONE on last name,
            // number and actions; any other player gets BOTTOM gravity and all three VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(playerIsTrainer) {
                        dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                }
            }
            // showBackground true picks gradient_transparent_gray for both views 5 and 6, and
            // false picks gradient_transparent_white, so a null player falls back to white.
            if((dirtyFlags & 0x3L) != 0) {
                if(playerShowBackground) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }

            // Each gradient is loaded through AppCompatResources.getDrawable with the context of
            // the view it is applied to.
            Context mboundView6Context = null;
            // Computed outside the null check above, so it can drive the visibility of the row's
            // own root.
            playerNull = (player) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(playerNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read playerIsTrainer ? Gravity.CENTER : Gravity.BOTTOM
            firstNameAndroidGravity = ((playerIsTrainer) ? (android.view.Gravity.CENTER) : (android.view.Gravity.BOTTOM));
            // read playerIsTrainer ? View.GONE : View.VISIBLE
            playerIsTrainerUiTrainerActionsUiPlayerActions = ((playerIsTrainer) ? (View.GONE) : (View.VISIBLE));
            // read playerIsTrainer ? View.GONE : View.VISIBLE
            playerIsTrainerUiTrainerActions = ((playerIsTrainer) ? (View.GONE) : (View.VISIBLE));
            // read mboundView6.getContext()
            mboundView6Context = mboundView6.getContext();
            // read player.showBackground ? @drawable/gradient_transparent_gray : @drawable/gradient_transparent_white
            playerShowBackgroundMboundView6Drawable = ((playerShowBackground) ? (AppCompatResources.getDrawable(mboundView6Context, R.drawable.gradient_transparent_gray)) : (AppCompatResources.getDrawable(mboundView6Context, R.drawable.gradient_transparent_white)));

            Context mboundView5Context = null;
            // read mboundView5.getContext()
            mboundView5Context = mboundView5.getContext();
            // read player.showBackground ? @drawable/gradient_transparent_gray : @drawable/gradient_transparent_white
            playerShowBackgroundMboundView5Drawable = ((playerShowBackground) ? (AppCompatResources.getDrawable(mboundView5Context, R.drawable.gradient_transparent_gray)) : (AppCompatResources.getDrawable(mboundView5Context, R.drawable.gradient_transparent_white)));
            // read player == null ? View.GONE : View.VISIBLE
            playerNullViewGONEViewVISIBLE = ((playerNull) ? (View.GONE) : (View.VISIBLE));
        }
        // All views are written together whenever 0x3 is hit; with a null player the texts are set
        // to null and the root becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actions.setVisibility(playerIsTrainerUiTrainerActionsUiPlayerActions);
            DataBindingAdapter.setLineupPlayerActions(this.actions, playerActions);
            this.firstName.setGravity(firstNameAndroidGravity);
            TextViewBindingAdapter.setText(this.firstName, playerFirstName);
            TextViewBindingAdapter.setText(this.lastName, playerLastName);
            this.lastName.setVisibility(playerIsTrainerUiTrainerActions);
            this.mboundView0.setVisibility(playerNullViewGONEViewVISIBLE);
            ViewBindingAdapter.setBackground(this.mboundView5, playerShowBackgroundMboundView5Drawable);
            ViewBindingAdapter.setBackground(this.mboundView6, playerShowBackgroundMboundView6Drawable);
            TextViewBindingAdapter.setText(this.number, playerNumber);
            this.number.setVisibility(playerIsTrainerUiTrainerActions);
            // Position is set for trainers and other players alike; unlike the number and last
            // name, its visibility is never changed here.
            TextViewBindingAdapter.setText(this.position, playerPosition);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before the
     * first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
