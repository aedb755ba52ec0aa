/*
 * Binds an MvpTickerScore to the ticker header views and drives an included ItemOddsBigBinding
 * held in odds. The constructor takes every view from mapBindings, then invalidateAll marks
 * everything dirty and schedules a pass. setScoreModel and changes reported for odds set bits in
 * mDirtyFlags. executeBindings takes a snapshot of those bits under the lock, clears them, copies
 * model fields into the views when a model bit is set, and ends by letting odds run its own
 * pending bindings. Every access to the shared flags goes through synchronized(this).
 */
package de.vallerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import de.vallerio.R;

public class LayoutTickerHeaderBindingImpl extends LayoutTickerHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view at slot 1, scoreLayout, contains the item_odds_big include, and its binding
        // lands at slot 11 of the 13-slot array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"item_odds_big"},
            new int[] {11},
            new int[] {de.vallerio.R.layout.item_odds_big});
        // container is looked up by its resource id and stored at slot 12, which the constructor
        // passes on as a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.vallerio.R.id.container, 12);
    }
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout rootLayout;
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout scoreLayout;
    @NonNull
    private final de.vallerio.view.VfbTextView scoreSubText;
    @NonNull
    private final android.widget.ImageView backgroundView;
    @NonNull
    private final de.vallerio.view.VfbTextView leagueText;

    public LayoutTickerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutTickerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and odds is local field 0, which is what
        // onFieldChange expects. Slot indexes must match the layout: 0 rootLayout, 1 scoreLayout,
        // 2 backgroundView, 3 leagueText, 10 scoreSubText, 11 odds, 12 container.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (de.vallerio.view.VfbTextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (de.vallerio.view.VfbTextView) bindings[6]
            , (de.vallerio.view.VfbTextView) bindings[7]
            , (de.vallerio.databinding.ItemOddsBigBinding) bindings[11]
            , (de.vallerio.view.VfbTextView) bindings[9]
            );
        this.guestIcon.setTag(null);
        this.guestName.setTag(null);
        this.homeIcon.setTag(null);
        this.homeName.setTag(null);
        this.info.setTag(null);
        this.rootLayout = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreLayout = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[1];
        this.scoreLayout.setTag(null);
        this.scoreSubText = (de.vallerio.view.VfbTextView) bindings[10];
        this.scoreSubText.setTag(null);
        this.backgroundView = (android.widget.ImageView) bindings[2];
        this.backgroundView.setTag(null);
        this.leagueText = (de.vallerio.view.VfbTextView) bindings[3];
        this.leagueText.setTag(null);
        // Makes this binding the container of odds, so rebind requests from odds are handled
        // through this binding.
        setContainedBinding(this.odds);
        this.score.setTag(null);
        // invalidateAll must come last, once every field is assigned, because it schedules the
        // first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which every update block tests through mask 0x6, so all views are
     * rewritten. odds is invalidated too, because its state lives in its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        odds.invalidateAll();
        requestRebind();
    }

    /**
     * There is work pending if any bit is set here or if odds has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (odds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (de.vallerio.BR.scoreModel == variableId) {
            setScoreModel((de.vallerio.mvp.model.ticker.item.MvpTickerScore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x2 is set, so the pass scheduled by requestRebind reads the
     * new model. notifyPropertyChanged informs listeners registered for scoreModel.
     */
    public void setScoreModel(@Nullable de.vallerio.mvp.model.ticker.item.MvpTickerScore ScoreModel) {
        this.mScoreModel = ScoreModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(de.vallerio.BR.scoreModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        odds.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOdds((de.vallerio.databinding.ItemOddsBigBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts: it sets bit 0x1 and returns true so a rebind
     * follows. No view here is rewritten for 0x1 alone, because the updates test 0x6. The pass
     * still reaches executeBindingsOn(odds).
     */
    private boolean onChangeOdds(de.vallerio.databinding.ItemOddsBigBinding Odds, int fieldId) {
        switch (fieldId) {
            case de.vallerio.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are updated sets new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String guestId = null;
        int scoreSubVisibility = 0;
        boolean scoreSubEmpty = false;
        java.lang.String homeId = null;
        boolean scoreSubNull = false;
        boolean scoreSubNullOrEmpty = false;
        java.lang.String scoreModelGuestName = null;
        java.lang.String scoreModelHomeName = null;
        java.lang.String scoreModelInfo = null;
        int textColor = 0;
        android.graphics.drawable.Drawable isVfbHomeBackgroundImage = null;
        java.lang.String scoreScore = null;
        java.lang.String leagueLeague = null;
        de.vallerio.mvp.model.ticker.item.MvpTickerScore.TeamModel scoreModelGuest = null;
        de.vallerio.mvp.model.ticker.item.MvpTickerScore.TeamModel scoreModelHome = null;
        java.lang.String scoreModelScoreSub = null;
        de.vallerio.mvp.model.ticker.item.MvpTickerScore scoreModel = mScoreModel;
        boolean isVfbHome = false;

        // Mask 0x6 means the model was replaced (0x2) or everything was invalidated (0x4). With a
        // null model every value keeps its default: texts null, textColor 0 and isVfbHome false.
        if ((dirtyFlags & 0x6L) != 0) {

                if (scoreModel != null) {
                    // read scoreModel.guest
                    scoreModelGuest = scoreModel.guest;
                    // read scoreModel.info
                    scoreModelInfo = scoreModel.info;
                    // read scoreModel.textColor
                    textColor = scoreModel.textColor;
                    // read scoreModel.home
                    scoreModelHome = scoreModel.home;
                    // read scoreModel.scoreSub
                    scoreModelScoreSub = scoreModel.scoreSub;
                    // read scoreModel.isVfbHome
                    isVfbHome = scoreModel.isVfbHome;
                    // read scoreModel.score
                    scoreScore = scoreModel.score;
                    // read scoreModel.league
                    leagueLeague = scoreModel.league;
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(isVfbHome) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if (scoreModelGuest != null) {
                    // read scoreModel.guest.id
                    guestId = scoreModelGuest.id;
                    // read scoreModel.guest.name
                    scoreModelGuestName = scoreModelGuest.name;
                }
                if (scoreModelHome != null) {
                    // read scoreModel.home.id
                    homeId = scoreModelHome.id;
                    // read scoreModel.home.name
                    scoreModelHomeName = scoreModelHome.name;
                }
                // read scoreModel.scoreSub == null
                scoreSubNull = (scoreModelScoreSub) == (null);
                // read isVfbHome ? @drawable/ticker_header_bg_home : @drawable/ticker_header_bg_guest
                isVfbHomeBackgroundImage = isVfbHome ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundView.getContext(), R.drawable.ticker_header_bg_home)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundView.getContext(), R.drawable.ticker_header_bg_guest));

                // Bit 0x20 is set only when scoreSub is non-null, and it gates the isEmpty() call
                // below so null is never dereferenced. Bit 0x40 marks the null case.
                if((dirtyFlags & 0x6L) != 0) {
                    if(scoreSubNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // Example: scoreSub "" sets 0x20, and isEmpty() gives true, so the sub score is GONE.
        // scoreSub null sets 0x40, skips this block and is GONE as well. "2:1" ends up VISIBLE.
        if ((dirtyFlags & 0x20L) != 0) {

            if (scoreModelScoreSub != null) {
                // read scoreModel.scoreSub.isEmpty()
                scoreSubEmpty = scoreModelScoreSub.isEmpty();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read scoreModel.scoreSub == null ? true : scoreModel.scoreSub.isEmpty()
            scoreSubNullOrEmpty = scoreSubNull ? true : scoreSubEmpty;
            if((dirtyFlags & 0x6L) != 0) {
                if(scoreSubNullOrEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // hide the sub score when it is null or empty
            scoreSubVisibility = scoreSubNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Every view write shares mask 0x6, so one model change rewrites all fields together. The
        // background is ticker_header_bg_home when isVfbHome is true; otherwise it is
        // ticker_header_bg_guest, including for a null model. It is loaded through
        // AppCompatResources with backgroundView's context. A textColor of 0 from a null model
        // makes the score text fully transparent.
        if ((dirtyFlags & 0x6L) != 0) {

            de.vallerio.utils.DataBindingAdapter.loadTeamIcon(this.guestIcon, guestId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guestName, scoreModelGuestName);
            de.vallerio.utils.DataBindingAdapter.loadTeamIcon(this.homeIcon, homeId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeName, scoreModelHomeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, scoreModelInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreSubText, scoreModelScoreSub);
            this.scoreSubText.setVisibility(scoreSubVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(backgroundView, isVfbHomeBackgroundImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leagueText, leagueLeague);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, scoreScore);
            this.score.setTextColor(textColor);
        }
        // This call sits outside the mask checks, so odds gets a chance in every pass, including
        // one triggered only by bit 0x1.
        executeBindingsOn(odds);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): odds
        flag 1 (0x2L): scoreModel
        flag 2 (0x4L): null
    flag mapping end*/
}
