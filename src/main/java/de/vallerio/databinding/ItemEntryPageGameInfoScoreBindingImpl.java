/*
 * Keeps the score row of an entry page in step with its model. setModel and invalidateAll record
 * the change in the flag word and ask the binding framework for a rebind. executeBindings, run
 * later by that framework, takes and clears the flags under the instance lock and then writes
 * text, colour and visibility to the views. Those three view properties are written only in
 * executeBindings.
 */
package de.vallerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the score text and colour and the half-time line of an MvpGameInfoScore; the line is
 * hidden when it is null or empty. Dirty bits: 0x1 is model and 0x2 is a full invalidate.
 */
public class ItemEntryPageGameInfoScoreBindingImpl extends ItemEntryPageGameInfoScoreBinding  {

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
    private final android.widget.LinearLayout mboundView0;

    public ItemEntryPageGameInfoScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, score 1, scoreSub 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 and 2 of the mapped array become score and scoreSub in the base class, and slot 0 is
     * the root layout. Clearing the tags removes the markers mapBindings used to find the views.
     * invalidateAll then queues the first bind, so the row is filled even before any model is set.
     */
    private ItemEntryPageGameInfoScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.vallerio.view.VfbTextView) bindings[1]
            , (de.vallerio.view.VfbTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.score.setTag(null);
        this.scoreSub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces rather than ORs any pending model bit, and the outcome does not change
        // because executeBindings tests both bits with one mask.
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
     * Any id other than BR.model returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (de.vallerio.BR.model == variableId) {
            setModel((de.vallerio.mvp.model.entrypage.MvpGameInfoScore) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable de.vallerio.mvp.model.entrypage.MvpGameInfoScore Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.vallerio.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setModel that arrives during the
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelScore = null;
        java.lang.String modelScoreSub = null;
        int modelTextColor = 0;
        boolean modelScoreSubNullOrEmpty = false;
        int modelScoreSubVisibility = 0;
        de.vallerio.mvp.model.entrypage.MvpGameInfoScore model = mModel;

        // Both blocks use the same mask, so any set flag rebinds every view. After only setModel
        // the flags are 0x1, and 0x1 & 0x3 = 1. After invalidateAll, 0x2 & 0x3 = 2. Both are
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stay: no score text, colour 0 (fully transparent
                // ARGB), and a hidden line because scoreSub is null.
                if (model != null) {
                    // read model.score
                    modelScore = model.score;
                    // read model.scoreSub
                    modelScoreSub = model.scoreSub;
                    // read model.textColor
                    modelTextColor = model.textColor;
                }

                // read model.scoreSub == null || model.scoreSub.isEmpty()
                modelScoreSubNullOrEmpty = modelScoreSub == null || modelScoreSub.isEmpty();
                // For example, scoreSub "(1:0)" gives VISIBLE, while null or "" gives GONE, so the
                // line takes no space.
                modelScoreSubVisibility = modelScoreSubNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, modelScore);
            this.score.setTextColor(modelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreSub, modelScoreSub);
            this.scoreSub.setVisibility(modelScoreSubVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
