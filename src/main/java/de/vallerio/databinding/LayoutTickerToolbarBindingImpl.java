/*
 * Binds an MvpTickerScore to the ticker toolbar: both team icons, the long team names and the
 * colored score. No includes or id-mapped views exist, so mapBindings fills the 6 slots from the
 * layout alone, and the constructor stores them. setScoreModel sets bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings copies and clears those bits under the lock and rewrites all five views
 * when either bit is set.
 */
package de.vallerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutTickerToolbarBindingImpl extends LayoutTickerToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LayoutTickerToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTickerToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is rootLayout; slots 1 to 5 are score, homeIcon, guestIcon, homeName and
        // guestName. The local field count of 0 means nothing is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (de.vallerio.view.VfbTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (de.vallerio.view.VfbTextView) bindings[4]
            , (de.vallerio.view.VfbTextView) bindings[1]
            );
        this.guestIcon.setTag(null);
        this.guestName.setTag(null);
        this.homeIcon.setTag(null);
        this.homeName.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.score.setTag(null);
        setRootTag(root);
        // Called last so that the first pass runs only after every field is assigned.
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

    public void setScoreModel(@Nullable de.vallerio.mvp.model.ticker.item.MvpTickerScore ScoreModel) {
        // The model is stored before bit 0x1 is set so the scheduled pass reads it.
        // notifyPropertyChanged tells scoreModel listeners about the change.
        this.mScoreModel = ScoreModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.vallerio.BR.scoreModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any change that arrives during the pass in
        // mDirtyFlags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String guestId = null;
        int scoreTextColor = 0;
        java.lang.String scoreModeleGuestNameLong = null;
        java.lang.String scoreScore = null;
        java.lang.String homeId = null;
        java.lang.String scoreModeleHomeNameLong = null;
        de.vallerio.mvp.model.ticker.item.MvpTickerScore.TeamModel scoreModeleHome = null;
        de.vallerio.mvp.model.ticker.item.MvpTickerScore.TeamModel scoreModeleGuest = null;
        de.vallerio.mvp.model.ticker.item.MvpTickerScore scoreModel = mScoreModel;

        // Mask 0x3 covers a model change or a full invalidate. A null model or team leaves ids and
        // names null and scoreTextColor 0. Icons then get a null id, texts are cleared and the
        // score becomes fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {

                if (scoreModel != null) {
                    // read scoreModel.guest
                    scoreModeleGuest = scoreModel.guest;
                    // read scoreModel.score
                    scoreScore = scoreModel.score;
                    // read scoreModel.textColor
                    scoreTextColor = scoreModel.textColor;
                    // read scoreModel.home
                    scoreModeleHome = scoreModel.home;
                }


                if (scoreModeleGuest != null) {
                    // read scoreModel.guest.nameLong
                    scoreModeleGuestNameLong = scoreModeleGuest.nameLong;
                    // read scoreModel.guest.id
                    guestId = scoreModeleGuest.id;
                }
                if (scoreModeleHome != null) {
                    // read scoreModel.home.nameLong
                    scoreModeleHomeNameLong = scoreModeleHome.nameLong;
                    // read scoreModel.home.id
                    homeId = scoreModeleHome.id;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            de.vallerio.utils.DataBindingAdapter.loadTeamIcon(this.guestIcon, guestId);
            // The toolbar shows nameLong, while the header binding shows name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guestName, scoreModeleGuestNameLong);
            de.vallerio.utils.DataBindingAdapter.loadTeamIcon(this.homeIcon, homeId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeName, scoreModeleHomeNameLong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, scoreScore);
            this.score.setTextColor(scoreTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scoreModel
        flag 1 (0x2L): null
    flag mapping end*/
}
