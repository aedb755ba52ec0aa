/*
 * Fills the error row from an MvpItemError. setError stores it, sets a dirty bit and asks for a
 * rebind. executeBindings later copies the reason's string resource id and the text colour into
 * the single text view, which is also the layout root. The flags are taken and cleared under the
 * instance lock, so changes made during a pass trigger another pass.
 */
package de.vallerio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the error reason's text in the error's text colour.
 */
public class ItemErrorBindingImpl extends ItemErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final de.vallerio.view.VfbTextView mboundView0;

    public ItemErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * With one mapped slot, the root itself is the text view. Clearing its tag removes the
     * mapBindings marker, and invalidateAll queues the first bind.
     */
    private ItemErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (de.vallerio.view.VfbTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Only BR.error is accepted; other ids return false without touching the binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (de.vallerio.BR.error == variableId) {
            setError((de.vallerio.mvp.model.item.MvpItemError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the error before flagging it, so the scheduled pass sees the new value.
     */
    public void setError(@Nullable de.vallerio.mvp.model.item.MvpItemError Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.vallerio.BR.error);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        de.vallerio.mvp.model.item.MvpItemError error = mError;
        // These locals start at null and 0, so a missing error yields resource id 0 and colour 0.
        de.vallerio.data.ErrorReason errorReason = null;
        int errorReasonStringResId = 0;
        int errorTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (error != null) {
                    // read error.reason
                    errorReason = error.reason;
                    // read error.textColor
                    errorTextColor = error.textColor;
                }


                // The reason is checked on its own because an error can carry no reason; the id
                // then stays 0.
                if (errorReason != null) {
                    // read error.reason.stringResId
                    errorReasonStringResId = errorReason.stringResId;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // setText(int) looks the id up in the view's resources, and setTextColor takes an ARGB
            // value, so colour 0 is fully transparent.
            this.mboundView0.setText(errorReasonStringResId);
            this.mboundView0.setTextColor(errorTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
