/*
 * Binds one score row of the ticker list to an MvpTickerScore. setScoreModel or setVariable stores
 * the model, raises a dirty bit and requests a rebind. executeBindings later copies the home and
 * guest names and icon ids, the score text and its color, and a home-or-guest background drawable
 * into the views. The dirty bits are the shared state, guarded by synchronized(this): setters and
 * invalidateAll raise them, and executeBindings takes and clears them in one step before it reads
 * the model. The constructor runs invalidateAll last so that the first binding pass fills every
 * view.
 */
package de.vallerio.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.vallerio.R;
import de.vallerio.mvp.model.ticker.item.MvpTickerScore;
import de.vallerio.utils.DataBindingAdapter;
import de.vallerio.view.VfbTextView;

public class ItemTickerScoreBindingImpl extends ItemTickerScoreBinding  {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null because no view is kept by id alone; every kept view has its own binding slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Image view in slot 1 whose drawable switches between the home and guest backgrounds.
     */
    @NonNull
    private final ImageView mboundView1;

    // 0x1: scoreModel changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public ItemTickerScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven slots: slot 0 is the root RelativeLayout, and slots 1 to 6 are
        // the image and text views passed on below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTickerScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (VfbTextView) bindings[6]
            , (ImageView) bindings[3]
            , (VfbTextView) bindings[5]
            , (VfbTextView) bindings[2]
            );
        // Each bound view's tag is reset to null once mapBindings has located it, which leaves the
        // tag free for other use.
        this.guestIcon.setTag(null);
        this.guestName.setTag(null);
        this.homeIcon.setTag(null);
        this.homeName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.score.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the initial all-ones dirty value with only the full-rebind bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x2 alone already makes executeBindings
                // refresh every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, model change or full rebind, counts as pending until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and reported as false.
        if (de.vallerio.BR.scoreModel == variableId) {
            // A value of another type throws ClassCastException here; null is stored and later
            // binds empty texts.
            setScoreModel((MvpTickerScore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScoreModel(@Nullable MvpTickerScore ScoreModel) {
        // The field is written before the bit is raised, so a pass triggered by that bit reads the
        // new model.
        this.mScoreModel = ScoreModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The views change only when the scheduled pass runs, not inside this call.
        notifyPropertyChanged(de.vallerio.BR.scoreModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes zero local fields), so every
        // change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding raises a
            // fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MvpTickerScore scoreModel = mScoreModel;
        String scoreModelHomeId = null;
        String scoreModelHomeName = null;
        String scoreModelScore = null;
        MvpTickerScore.TeamModel scoreModelHome = null;
        MvpTickerScore.TeamModel scoreModelGuest = null;
        int scoreModelTextColor = 0;
        String scoreModelGuestId = null;
        boolean scoreModelIsVfbHome = false;
        Drawable scoreModelIsVfbHomeMboundView1AndroidDrawableTickerItemBgHomeMboundView1AndroidDrawableTickerItemBgGuest = null;
        String scoreModelGuestName = null;

        // Mask 0x3 covers both the model bit and the full-rebind bit; with neither raised, nothing
        // is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value below keeps its default: null texts, color 0 and
                // isVfbHome false, so the guest background is chosen.
                if (scoreModel != null) {
                    // read scoreModel
                    scoreModelHome = scoreModel.home;
                    scoreModelIsVfbHome = scoreModel.isVfbHome;
                    scoreModelScore = scoreModel.score;
                    scoreModelTextColor = scoreModel.textColor;
                    scoreModelGuest = scoreModel.guest;
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(scoreModelIsVfbHome) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // A missing home team leaves its icon id and name null.
                if (scoreModelHome != null) {
                    // read scoreModel.home.id
                    scoreModelHomeId = scoreModelHome.id;
                    // read scoreModel.home.name
                    scoreModelHomeName = scoreModelHome.name;
                }

            // read scoreModel.isVfbHome ? @drawable/ticker_item_bg_home : @drawable/ticker_item_bg_guest
            scoreModelIsVfbHomeMboundView1AndroidDrawableTickerItemBgHomeMboundView1AndroidDrawableTickerItemBgGuest = scoreModelIsVfbHome ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ticker_item_bg_home) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ticker_item_bg_guest);
                // A missing guest team likewise leaves its icon id and name null.
                if (scoreModelGuest != null) {
                    // read scoreModel.guest.id
                    scoreModelGuestId = scoreModelGuest.id;
                    // read scoreModel.guest.name
                    scoreModelGuestName = scoreModelGuest.name;
                }
        }
        // Every view is written in one go whenever either bit was raised; there is no per-field
        // update.
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAdapter.loadTeamIcon(this.guestIcon, scoreModelGuestId);
            TextViewBindingAdapter.setText(this.guestName, scoreModelGuestName);
            DataBindingAdapter.loadTeamIcon(this.homeIcon, scoreModelHomeId);
            TextViewBindingAdapter.setText(this.homeName, scoreModelHomeName);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, scoreModelIsVfbHomeMboundView1AndroidDrawableTickerItemBgHomeMboundView1AndroidDrawableTickerItemBgGuest);
            TextViewBindingAdapter.setText(this.score, scoreModelScore);
            // Color 0, as left by a null model, is a fully transparent text color.
            this.score.setTextColor(scoreModelTextColor);
        }
    }
}
