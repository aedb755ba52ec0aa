/*
 * Binds one ticker statistic row, a home-versus-guest comparison, to its views. A statistic model
 * is stored by setModel or setVariable, which marks the binding dirty and schedules a rebind.
 * executeBindings then copies the model's fields into the name label, the two value labels, the
 * two percent labels and the two progress bars. mDirtyFlags is shared between the setters and
 * executeBindings and is only read or changed under the object's lock. Clicking the name label
 * goes through mCallback1 into _internalCallbackOnClick, which shows a toast with the model's long
 * name.
 */
package de.vallerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import at.elralix.misc.LaolaUtils;

import de.vallerio.R;

/**
 * Implements the callback listener so that clicks on the name label come back into this binding
 * with a source id.
 */
public class ItemTickerStatisticBindingImpl extends ItemTickerStatisticBinding implements de.vallerio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The center spacer carries no binding tag, so mapBindings finds it by its resource id and
        // puts it in slot 8 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemTickerStatisticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 9 slots: slots 0 to 7 for tagged views and slot 8 for the spacer
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemTickerStatisticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the parameter order of the superclass constructor, or
        // views would land in the wrong fields and the casts could fail.
        super(bindingComponent, root, 0
            , (androidx.legacy.widget.Space) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (de.vallerio.view.VfbTextView) bindings[3]
            , (de.vallerio.view.VfbTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (de.vallerio.view.VfbTextView) bindings[2]
            , (de.vallerio.view.VfbTextView) bindings[4]
            , (de.vallerio.view.VfbTextView) bindings[1]
            );
        // Clears the tag that mapBindings used to locate each view, so the tags are free again
        // once the views are wired up.
        this.guestProgress.setTag(null);
        this.guestValue.setTag(null);
        this.guestValueInPercent.setTag(null);
        this.homeProgress.setTag(null);
        this.homeValue.setTag(null);
        this.homeValueInPercent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new de.vallerio.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first rebind fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped; this does no harm
                // because executeBindings treats 0x1 and 0x2 the same for values, and 0x2 also
                // re-attaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is accepted; for any other id it returns false, so the caller knows
        // this binding does not have that variable.
        if (de.vallerio.BR.model == variableId) {
            setModel((de.vallerio.mvp.model.ticker.item.MvpTickerStatistic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable de.vallerio.mvp.model.ticker.item.MvpTickerStatistic Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 records that the model changed. The bit is set under the lock so it cannot
            // be lost while executeBindings is taking and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.vallerio.BR.model);
        // The rebind is scheduled, not run here, so the views change on a later pass, or at once
        // if the caller runs the pending bindings.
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
            // Taking the flags and clearing them in one locked step means a setModel that arrives
            // during this pass marks the binding dirty again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int modelVisibilityPercent = 0;
        java.lang.String modelGuestValue = null;
        int modelGuestValueInPercent = 0;
        java.lang.String modelHomeValue = null;
        int modelHomeValueInPercent = 0;
        java.lang.String modelName = null;
        boolean modelShowPercentText = false;
        boolean modelIsVfbHome = false;
        // Reads the model once, so the whole pass uses one object even if setModel replaces it
        // meanwhile.
        de.vallerio.mvp.model.ticker.item.MvpTickerStatistic model = mModel;
        android.graphics.drawable.Drawable homeProgressHomeProgressAndroidDrawableTickerStatisticProgressRedHomeProgressAndroidDrawableTickerStatisticProgressGray = null;
        java.lang.String modelHomeValueInPercentHomeValueInPercentAndroidStringPercentage = null;
        java.lang.String modelGuestValueInPercentHomeValueInPercentAndroidStringPercentage = null;
        java.lang.String modelGuestValueInPercentGuestValueInPercent = null;
        android.graphics.drawable.Drawable guestProgressGuestProgressAndroidDrawableTickerStatisticProgressRedGuestProgressAndroidDrawableTickerStatisticProgressGray = null;
        java.lang.String modelHomeValueInPercentHomeValueInPercent = null;

        // Runs when the model changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay in place: no texts, both values 0 (shown as
                // "0%"), percent labels hidden, and isVfbHome false, so the home bar is gray and
                // the guest bar is red.
                if (model != null) {
                    // read model.homeValueInPercent
                    modelHomeValueInPercent = model.homeValueInPercent;
                    // read model.guestValueInPercent
                    modelGuestValueInPercent = model.guestValueInPercent;
                    // read model.name
                    modelName = model.name;
                    // read model.guestValueString
                    modelGuestValue = model.guestValueString;
                    // read model.homeValueString
                    modelHomeValue = model.homeValueString;
                    // read model.showPercentText
                    modelShowPercentText = model.showPercentText;
                    // read model.isVfbHome
                    modelIsVfbHome = model.isVfbHome;
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(modelShowPercentText) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelIsVfbHome) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read String.valueOf(modelHomeValueInPercent)
                modelHomeValueInPercentHomeValueInPercentAndroidStringPercentage = java.lang.String.valueOf(modelHomeValueInPercent);
                // read String.valueOf(modelGuestValueInPercent)
                modelGuestValueInPercentHomeValueInPercentAndroidStringPercentage = java.lang.String.valueOf(modelGuestValueInPercent);


                // read (modelShowPercentText) ? (0) : (View.GONE)
                modelVisibilityPercent = ((modelShowPercentText) ? (0) : ((android.view.View.GONE)));



                // read AppCompatResources.getDrawable(guestProgress.getContext(), modelIsVfbHome ? R.drawable.ticker_statistic_progress_gray : R.drawable.ticker_statistic_progress_red)
                guestProgressGuestProgressAndroidDrawableTickerStatisticProgressRedGuestProgressAndroidDrawableTickerStatisticProgressGray = AppCompatResources.getDrawable(guestProgress.getContext(), modelIsVfbHome ? R.drawable.ticker_statistic_progress_gray : R.drawable.ticker_statistic_progress_red);
                // read AppCompatResources.getDrawable(homeProgress.getContext(), modelIsVfbHome ? R.drawable.ticker_statistic_progress_red : R.drawable.ticker_statistic_progress_gray)
                homeProgressHomeProgressAndroidDrawableTickerStatisticProgressRedHomeProgressAndroidDrawableTickerStatisticProgressGray = AppCompatResources.getDrawable(homeProgress.getContext(), modelIsVfbHome ? R.drawable.ticker_statistic_progress_red : R.drawable.ticker_statistic_progress_gray);
                // read (modelHomeValueInPercentHomeValueInPercentAndroidStringPercentage) + ("%")
                modelHomeValueInPercentHomeValueInPercent = modelHomeValueInPercentHomeValueInPercentAndroidStringPercentage + "%";
                // read (modelGuestValueInPercentHomeValueInPercentAndroidStringPercentage) + ("%")
                modelGuestValueInPercentGuestValueInPercent = modelGuestValueInPercentHomeValueInPercentAndroidStringPercentage + "%";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked example: with guestValueInPercent 37, the guest bar shows progress 37 and its
            // label reads "37%"; with homeValueInPercent 63, the home bar gets 63 and "63%".
            this.guestProgress.setProgress(modelGuestValueInPercent);
            // The guest bar is gray when isVfbHome is true and red otherwise. The home bar gets
            // the opposite colour, so only one bar is red at a time.
            this.guestProgress.setProgressDrawable(guestProgressGuestProgressAndroidDrawableTickerStatisticProgressRedGuestProgressAndroidDrawableTickerStatisticProgressGray);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guestValue, modelGuestValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guestValueInPercent, modelGuestValueInPercentGuestValueInPercent);
            // Both percent labels share one visibility: 0 (VISIBLE) when showPercentText is true,
            // GONE otherwise, which also takes them out of the layout.
            this.guestValueInPercent.setVisibility(modelVisibilityPercent);
            this.homeProgress.setProgress(modelHomeValueInPercent);
            this.homeProgress.setProgressDrawable(homeProgressHomeProgressAndroidDrawableTickerStatisticProgressRedHomeProgressAndroidDrawableTickerStatisticProgressGray);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeValue, modelHomeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeValueInPercent, modelHomeValueInPercentHomeValueInPercent);
            this.homeValueInPercent.setVisibility(modelVisibilityPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName);
        }
        // The click listener is attached only on a full invalidation, such as the one in the
        // constructor, and not on each model change, because it never changes.
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener reads the model at click time, so it does not need to be reattached
            // when the model is replaced.
            this.name.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        de.vallerio.mvp.model.ticker.item.MvpTickerStatistic model = mModel;



        // Clicks that arrive while no model is set are ignored.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            // Shows the model's long name in a toast placed above the clicked label.
            LaolaUtils.showToastAboveView(callbackArg_0, model.nameLong);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
