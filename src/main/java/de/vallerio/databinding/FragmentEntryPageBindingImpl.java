/*
 * Keeps the entry page views in step with an MvpEntryPageModel and the two included game info
 * bindings. setModel and the include callbacks only set bits in mDirtyFlags and request a rebind.
 * Later, executeBindings takes and clears the flags under the lock, reads each model field once
 * when the model bit or the full-invalidate bit is set, and pushes the values into the views and
 * both includes. Each include is then executed in the same pass. A null model leaves every value
 * null, which hides the game row and both includes.
 */
package de.vallerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds an MvpEntryPageModel: the image, both teams, the countdown or the score include (whichever
 * the model holds) and the smart actions. The game row is hidden while the model has no game.
 * Dirty bits: 0x1 is countdown, 0x2 is score, 0x4 is model and 0x8 is a full invalidate.
 */
public class FragmentEntryPageBindingImpl extends FragmentEntryPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The game row in slot 2 includes the countdown (slot 8) and the score (slot 9).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The three arrays line up by position: each include name matches its slot, 8 or 9, and
        // its layout id.
        sIncludes.setIncludes(2, 
            new String[] {"item_entry_page_game_info_countdown", "item_entry_page_game_info_score"},
            new int[] {8, 9},
            new int[] {de.vallerio.R.layout.item_entry_page_game_info_countdown,
                de.vallerio.R.layout.item_entry_page_game_info_score});
        // No extra id lookups are needed. The ten slots are filled from tagged views and the two
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * This row holds both teams and both includes. executeBindings hides it whenever the model has
     * no home id.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentEntryPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 7 hold views and 8 and 9 hold the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEntryPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 and 1 are countdown and score.
        super(bindingComponent, root, 2
            , (de.vallerio.databinding.ItemEntryPageGameInfoCountdownBinding) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (de.vallerio.view.VfbTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (de.vallerio.view.VfbTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (de.vallerio.databinding.ItemEntryPageGameInfoScoreBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Makes this binding the parent of the countdown include. The same is done for score
        // below.
        setContainedBinding(this.countdown);
        // Clears the binding tags that mapBindings used to find each view.
        this.guestIcon.setTag(null);
        this.guestName.setTag(null);
        this.homeIcon.setTag(null);
        this.homeName.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.score);
        this.smartActionContainer.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first executeBindings writes every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning here instead of or-ing drops any other bits. That is harmless because
                // 0x8 alone already selects the full path through mask 0xc.
                mDirtyFlags = 0x8L;
        }
        // The includes keep their own dirty flags, so each one has to be invalidated separately.
        countdown.invalidateAll();
        score.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked as well, because their pending state is not part of
        // mDirtyFlags.
        if (countdown.hasPendingBindings()) {
            return true;
        }
        if (score.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false, which tells the caller the
        // variable is unknown to this layout.
        if (de.vallerio.BR.model == variableId) {
            // A value that is not an MvpEntryPageModel throws ClassCastException at this cast.
            setModel((de.vallerio.mvp.model.entrypage.MvpEntryPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable de.vallerio.mvp.model.entrypage.MvpEntryPageModel Model) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding learn that model changed before the rebind is scheduled.
        notifyPropertyChanged(de.vallerio.BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their observation follows this lifecycle.
        countdown.setLifecycleOwner(lifecycleOwner);
        score.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the two includes. Any other id reports no change, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCountdown((de.vallerio.databinding.ItemEntryPageGameInfoCountdownBinding) object, fieldId);
            case 1 :
                return onChangeScore((de.vallerio.databinding.ItemEntryPageGameInfoScoreBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountdown(de.vallerio.databinding.ItemEntryPageGameInfoCountdownBinding Countdown, int fieldId) {
        // Only a change of all properties sets the bit. A single named property returns false and
        // schedules nothing.
        if (fieldId == de.vallerio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScore(de.vallerio.databinding.ItemEntryPageGameInfoScoreBinding Score, int fieldId) {
        // Same rule as for countdown, but it sets bit 0x2.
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
        // The flags are copied and cleared in one locked step. Changes that arrive during this
        // pass then set new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageUrl = null;
        java.lang.String modelHomeId = null;
        java.lang.String modelHomeName = null;
        java.lang.String modelGuestId = null;
        java.lang.String modelGuestName = null;
        de.vallerio.mvp.model.entrypage.MvpGameInfoCountdown modelInfoCountdown = null;
        de.vallerio.mvp.model.entrypage.MvpGameInfoScore modelInfoScore = null;
        java.util.List<de.vallerio.mvp.model.entrypage.MvpSmartAction> modelSmartActions = null;
        // A zero default equals View.VISIBLE, but these values are used only inside the 0xc
        // branches, where they are always reassigned first.
        int modelHomeIdVisibility = 0;
        int modelInfoCountdownVisibility = 0;
        int modelInfoScoreVisibility = 0;
        de.vallerio.mvp.model.entrypage.MvpEntryPageModel model = mModel;

        // Mask 0xc is model or a full invalidate; changes inside the includes rebind only them.
        if ((dirtyFlags & 0xcL) != 0) {

                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.imageUrl;
                    // read model.homeId
                    modelHomeId = model.homeId;
                    // read model.homeName
                    modelHomeName = model.homeName;
                    // read model.guestId
                    modelGuestId = model.guestId;
                    // read model.guestName
                    modelGuestName = model.guestName;
                    // read model.infoCountdown
                    modelInfoCountdown = model.infoCountdown;
                    // read model.infoScore
                    modelInfoScore = model.infoScore;
                    // read model.smartActions
                    modelSmartActions = model.smartActions;
                }

                // read model.homeId == null ? View.GONE : View.VISIBLE
                modelHomeIdVisibility = modelHomeId == null ? android.view.View.GONE : android.view.View.VISIBLE;
                // read model.infoCountdown == null ? View.GONE : View.VISIBLE
                modelInfoCountdownVisibility = modelInfoCountdown == null ? android.view.View.GONE : android.view.View.VISIBLE;
                // read model.infoScore == null ? View.GONE : View.VISIBLE
                modelInfoScoreVisibility = modelInfoScore == null ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: a new model with a countdown and no score sets bit 0x4. The countdown include
        // is shown and given its model, and the score include is set to GONE and given null.
        if ((dirtyFlags & 0xcL) != 0) {

            // Each include gets its visibility and its model in the same pass, so a hidden include
            // also drops its old model.
            this.countdown.getRoot().setVisibility(modelInfoCountdownVisibility);
            this.countdown.setModel(modelInfoCountdown);
            de.vallerio.utils.DataBindingAdapter.loadTeamIcon(this.guestIcon, modelGuestId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guestName, modelGuestName);
            de.vallerio.utils.DataBindingAdapter.loadTeamIcon(this.homeIcon, modelHomeId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeName, modelHomeName);
            de.vallerio.utils.DataBindingAdapter.loadImage(this.image, modelImageUrl);
            // The whole game row, including both includes, is hidden when homeId is null, whatever
            // countdown and score hold.
            this.mboundView2.setVisibility(modelHomeIdVisibility);
            this.score.getRoot().setVisibility(modelInfoScoreVisibility);
            this.score.setModel(modelInfoScore);
            de.vallerio.utils.DataBindingAdapter.setSmartActions(this.smartActionContainer, modelSmartActions);
        }
        // Runs each include's pending bindings now, so its views are current when this pass
        // returns. This also covers the case where only bit 0x1 or 0x2 was set.
        executeBindingsOn(countdown);
        executeBindingsOn(score);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countdown
        flag 1 (0x2L): score
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
