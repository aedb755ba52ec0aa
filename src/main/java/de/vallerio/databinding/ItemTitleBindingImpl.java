/*
 * Renders a title model into one text view. setTitleModel stores the model and marks bit 0x1,
 * while invalidateAll sets 0x2. executeBindings takes and clears these flags under the lock, then
 * applies four margins, gravity, text, colour, pixel text size and all-caps from the model.
 */
package de.vallerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTitleBindingImpl extends ItemTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is enough because the root view is the title view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.vallerio.view.VfbTextView) bindings[0]
            );
        // Clears the binding tag left from layout lookup once the view is held in a field.
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first pass so the view is set up even before any model is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; executeBindings handles 0x1 and 0x2 the same, so
                // nothing is missed.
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
        // Returns false for any id other than titleModel, so a caller can tell that this binding
        // has no such variable.
        if (de.vallerio.BR.titleModel == variableId) {
            setTitleModel((de.vallerio.mvp.model.item.MvpItemTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleModel(@Nullable de.vallerio.mvp.model.item.MvpItemTitle TitleModel) {
        this.mTitleModel = TitleModel;
        synchronized(this) {
            // Set under the lock so a change made during a running pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.vallerio.BR.titleModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags together, so a change made during the rest of the pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int titleModelGetMarginStart = 0;
        java.lang.String titleModelGetTitle = null;
        int titleModelGetGravity = 0;
        int titleModelGetTextSizeInPx = 0;
        int titleModelGetMarginTop = 0;
        int titleModelGetTextColor = 0;
        boolean titleModelIsAllCaps = false;
        int titleModelGetMarginEnd = 0;
        int titleModelGetMarginBottom = 0;
        // Reads the model once for the whole pass.
        de.vallerio.mvp.model.item.MvpItemTitle titleModel = mTitleModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays at its default: margins 0, no text, gravity
                // 0, colour 0 (fully transparent), text size 0 and all-caps off.
                if (titleModel != null) {
                    // read titleModel.getMarginStart()
                    titleModelGetMarginStart = titleModel.getMarginStart();
                    // read titleModel.getTitle()
                    titleModelGetTitle = titleModel.getTitle();
                    // read titleModel.getGravity()
                    titleModelGetGravity = titleModel.getGravity();
                    // read titleModel.getTextSizeInPx()
                    titleModelGetTextSizeInPx = titleModel.getTextSizeInPx();
                    // read titleModel.getMarginTop()
                    titleModelGetMarginTop = titleModel.getMarginTop();
                    // read titleModel.getTextColor()
                    titleModelGetTextColor = titleModel.getTextColor();
                    // read titleModel.isAllCaps()
                    titleModelIsAllCaps = titleModel.isAllCaps();
                    // read titleModel.getMarginEnd()
                    titleModelGetMarginEnd = titleModel.getMarginEnd();
                    // read titleModel.getMarginBottom()
                    titleModelGetMarginBottom = titleModel.getMarginBottom();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The four margins come from the model and go through the project's binding adapters.
            de.vallerio.utils.DataBindingAdapter.setBottomMargin(this.title, titleModelGetMarginBottom);
            de.vallerio.utils.DataBindingAdapter.setEndMargin(this.title, titleModelGetMarginEnd);
            de.vallerio.utils.DataBindingAdapter.setStartMargin(this.title, titleModelGetMarginStart);
            de.vallerio.utils.DataBindingAdapter.setTopMargin(this.title, titleModelGetMarginTop);
            this.title.setGravity(titleModelGetGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleModelGetTitle);
            this.title.setTextColor(titleModelGetTextColor);
            // The value is applied in pixels; for example, a model reporting 48 gives a 48 px text
            // size whatever the screen density.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.title, titleModelGetTextSizeInPx);
                // setAllCaps exists only from API 14, so older platforms skip it.
                if (getBuildSdkInt() >= 14) {
                    this.title.setAllCaps(titleModelIsAllCaps);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
