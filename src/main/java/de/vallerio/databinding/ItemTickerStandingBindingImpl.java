/*
 * Binds one standings table row to an MvpTickerStanding. setModel or setVariable stores the model,
 * raises a dirty bit under the lock and requests a rebind. executeBindings then formats position,
 * matches, difference and points as text, loads the team icon and name, shows or hides the
 * background frame, and picks gradient, colors and font. isVfb switches all five text views
 * together between red bold and black regular. showBackground controls both the background frame's
 * visibility and the gradient behind slot 5. Apart from the model, the dirty flags are the only
 * mutable state, and executeBindings takes and clears them atomically before touching any view.
 */
package de.vallerio.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.vallerio.R;
import de.vallerio.mvp.model.ticker.item.MvpTickerStanding;
import de.vallerio.utils.DataBindingAdapter;
import de.vallerio.utils.VfbFont;
import de.vallerio.view.VfbTextView;

public class ItemTickerStandingBindingImpl extends ItemTickerStandingBinding  {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // container has an id but no expression, so it gets slot 9, after the root in slot 0 and
        // the bound views in slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
        /**
         * Plain View in slot 5 whose background becomes the gray or the white gradient.
         */
        @NonNull
        private final View mboundView5;

    // 0x1: model changed, 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public ItemTickerStandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root RelativeLayout, 1 to 8 are views with expressions, and 9 is
        // container from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTickerStandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base constructor: background 1, container 9, difference 7,
        // icon 3, matches 6, name 4, points 8, position 2.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[9]
            , (VfbTextView) bindings[7]
            , (ImageView) bindings[3]
            , (VfbTextView) bindings[6]
            , (VfbTextView) bindings[4]
            , (VfbTextView) bindings[8]
            , (VfbTextView) bindings[2]
            );
        // Tags are reset only on views with expressions; container is skipped because it is found
        // by its id.
        this.background.setTag(null);
        this.difference.setTag(null);
        this.icon.setTag(null);
        this.matches.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.name.setTag(null);
        this.points.setTag(null);
        this.position.setTag(null);
        setRootTag(root);
        // Swaps the initial -1 for the full-rebind bit so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 replaces any bits already pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either the model bit or the full-rebind bit is raised.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and returns false.
        if (de.vallerio.BR.model == variableId) {
            // A value that is not an MvpTickerStanding throws ClassCastException; null is stored
            // and binds default values.
            setModel((MvpTickerStanding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MvpTickerStanding Model) {
        // Stores the model and only schedules the rebind. notifyPropertyChanged informs
        // listeners of the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.vallerio.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no field change ever triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step lets a setModel during this pass raise a new
            // bit and get its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MvpTickerStanding model = mModel;
        int modelPosition = 0;
        boolean modelShowBackground = false;
        int modelShowBackgroundViewVISIBLEViewGONE = 0;
        int modelPoints = 0;
        boolean modelIsVfbBoolean = false;
        Drawable modelShowBackgroundMboundView5AndroidDrawableGradientTransparentGrayMboundView5AndroidDrawableGradientTransparentWhite = null;
        int modelIsVfbModelDifferenceAndroidColorVfbRedModelDifferenceAndroidColorVfbBlack = 0;
        int modelDifference = 0;
        String stringValueOfModelDifference = null;
        String modelId = null;
        String modelName = null;
        int modelIsVfbModelMatchesAndroidColorVfbRedModelMatchesAndroidColorVfbBlack = 0;
        int modelIsVfbModelNameAndroidColorVfbRedModelNameAndroidColorVfbBlack = 0;
        int modelIsVfbModelPointsAndroidColorVfbRedModelPointsAndroidColorVfbBlack = 0;
        int modelIsVfbModelPositionAndroidColorVfbRedModelPositionAndroidColorVfbBlack = 0;
        VfbFont.Font modelIsVfbBoldRegular = null;
        int modelMatches = 0;
        String stringValueOfModelMatches = null;
        String stringValueOfModelPoints = null;
        String stringValueOfModelPositionChar = null;

        // Runs when the model bit 0x1 or the full-rebind bit 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the defaults: numbers 0, id and name null, both flags false.
                // These give texts "0", position "0.", a hidden background frame, the white
                // gradient and black regular text.
                if (model != null) {
                    // read model.matches
                    modelMatches = model.matches;
                    // read model.showBackground
                    modelShowBackground = model.showBackground;
                    // read model.points
                    modelPoints = model.points;
                    // read model.id
                    modelId = model.id;
                    // read model.name
                    modelName = model.name;
                    // read model.isVfb
                    modelIsVfbBoolean = model.isVfb;
                    // read model.difference
                    modelDifference = model.difference;
                    // read model.position
                    modelPosition = model.position;
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(modelShowBackground) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelIsVfbBoolean) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

            // read String.valueOf(model.matches)
            stringValueOfModelMatches = String.valueOf(modelMatches);
            // read model.showBackground ? View.VISIBLE : View.GONE
            modelShowBackgroundViewVISIBLEViewGONE = modelShowBackground ? View.VISIBLE : View.GONE;
            // read model.showBackground ? @drawable/gradient_transparent_gray : @drawable/gradient_transparent_white
            modelShowBackgroundMboundView5AndroidDrawableGradientTransparentGrayMboundView5AndroidDrawableGradientTransparentWhite = modelShowBackground ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.gradient_transparent_gray) : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.gradient_transparent_white);
            // read String.valueOf(model.points)
            stringValueOfModelPoints = String.valueOf(modelPoints);

            // read model.isVfb ? @color/vfb_red : @color/vfb_black
            modelIsVfbModelDifferenceAndroidColorVfbRedModelDifferenceAndroidColorVfbBlack = modelIsVfbBoolean ? getColorFromResource(difference, R.color.vfb_red) : getColorFromResource(difference, R.color.vfb_black);

            // read model.isVfb ? @color/vfb_red : @color/vfb_black
            modelIsVfbModelNameAndroidColorVfbRedModelNameAndroidColorVfbBlack = modelIsVfbBoolean ? getColorFromResource(name, R.color.vfb_red) : getColorFromResource(name, R.color.vfb_black);

            // read model.isVfb ? @color/vfb_red : @color/vfb_black
            modelIsVfbModelPositionAndroidColorVfbRedModelPositionAndroidColorVfbBlack = modelIsVfbBoolean ? getColorFromResource(position, R.color.vfb_red) : getColorFromResource(position, R.color.vfb_black);

            // read model.isVfb ? @color/vfb_red : @color/vfb_black
            modelIsVfbModelMatchesAndroidColorVfbRedModelMatchesAndroidColorVfbBlack = modelIsVfbBoolean ? getColorFromResource(matches, R.color.vfb_red) : getColorFromResource(matches, R.color.vfb_black);

            // read model.isVfb ? @color/vfb_red : @color/vfb_black
            modelIsVfbModelPointsAndroidColorVfbRedModelPointsAndroidColorVfbBlack = modelIsVfbBoolean ? getColorFromResource(points, R.color.vfb_red) : getColorFromResource(points, R.color.vfb_black);

                // Uses the same isVfb choice as the colors: BOLD for true, REGULAR otherwise,
                // shared by all five text views.
                modelIsVfbBoldRegular = modelIsVfbBoolean ? VfbFont.Font.BOLD : VfbFont.Font.REGULAR;
            // read String.valueOf(model.difference)
            stringValueOfModelDifference = String.valueOf(modelDifference);
            // read String.valueOf(model.position) + "."
            stringValueOfModelPositionChar = String.valueOf(modelPosition) + ".";
        }
        // Example: position 3, matches 20, difference -4, points 31, with isVfb and showBackground
        // true, give "3.", "20", "-4" and "31" in red bold, a visible background frame and the
        // gray gradient on slot 5.
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE rather than INVISIBLE, so a hidden background frame takes no space in the
            // layout.
            this.background.setVisibility(modelShowBackgroundViewVISIBLEViewGONE);
            // String.valueOf adds no plus sign, so a difference of 5 shows as "5" and -5 as "-5".
            TextViewBindingAdapter.setText(this.difference, stringValueOfModelDifference);
            this.difference.setTextColor(modelIsVfbModelDifferenceAndroidColorVfbRedModelDifferenceAndroidColorVfbBlack);
            DataBindingAdapter.setFont(this.difference, modelIsVfbBoldRegular);
            // The icon is loaded from the team id, while the name is shown as it is.
            DataBindingAdapter.loadTeamIcon(this.icon, modelId);
            TextViewBindingAdapter.setText(this.matches, stringValueOfModelMatches);
            this.matches.setTextColor(modelIsVfbModelMatchesAndroidColorVfbRedModelMatchesAndroidColorVfbBlack);
            DataBindingAdapter.setFont(this.matches, modelIsVfbBoldRegular);
            // Slot 5 always gets a drawable: gray when the background is shown, white otherwise.
            ViewBindingAdapter.setBackground(this.mboundView5, modelShowBackgroundMboundView5AndroidDrawableGradientTransparentGrayMboundView5AndroidDrawableGradientTransparentWhite);
            TextViewBindingAdapter.setText(this.name, modelName);
            this.name.setTextColor(modelIsVfbModelNameAndroidColorVfbRedModelNameAndroidColorVfbBlack);
            DataBindingAdapter.setFont(this.name, modelIsVfbBoldRegular);
            TextViewBindingAdapter.setText(this.points, stringValueOfModelPoints);
            this.points.setTextColor(modelIsVfbModelPointsAndroidColorVfbRedModelPointsAndroidColorVfbBlack);
            DataBindingAdapter.setFont(this.points, modelIsVfbBoldRegular);
            TextViewBindingAdapter.setText(this.position, stringValueOfModelPositionChar);
            this.position.setTextColor(modelIsVfbModelPositionAndroidColorVfbRedModelPositionAndroidColorVfbBlack);
            DataBindingAdapter.setFont(this.position, modelIsVfbBoldRegular);
        }
    }
}
