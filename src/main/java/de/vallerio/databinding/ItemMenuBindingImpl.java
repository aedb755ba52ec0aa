/*
 * Keeps a menu row in step with its LaolaMenuItem. setModel records the change and requests a
 * rebind. executeBindings, run later by the binding framework, takes and clears the flags under
 * the lock, reads the title and icon keys, and writes both views. The icon key becomes a drawable
 * id through the icon view's resources and package name, so the lookup runs again on every pass.
 */
package de.vallerio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a LaolaMenuItem to its menu entry: the title text and the icon, a drawable named by the
 * item's icon key (none when no drawable has that name).
 */
public class ItemMenuBindingImpl extends ItemMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 and 2 become icon and title in the base class, and slot 0 is the root layout.
     * Clearing the tags drops the mapBindings markers, and invalidateAll queues the first bind.
     */
    private ItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (de.vallerio.view.VfbTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs pending bits, with no change in outcome, since
                // either bit leads to a full rebind.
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
        if (de.vallerio.BR.model == variableId) {
            setModel((at.cyvovio.lib.config.model.LaolaMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable at.cyvovio.lib.config.model.LaolaMenuItem Model) {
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
        // The flags are copied and zeroed under the lock. A change during the pass raises a bit
        // again, and its rebind request runs a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetTitleKey = null;
        java.lang.String modelGetIconKey = null;
        int iconResourcesGetIdentifierModelGetIconKeyDrawable = 0;
        at.cyvovio.lib.config.model.LaolaMenuItem model = mModel;

        // A null key skips the lookup and keeps id 0. For a key such as "ic_settings",
        // getIdentifier returns the id of the drawable with that name in the app's package.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.getTitleKey()
                    modelGetTitleKey = model.getTitleKey();
                    // read model.getIconKey()
                    modelGetIconKey = model.getIconKey();
                }
                // read icon.getResources().getIdentifier(model.getIconKey(), "drawable", icon.getContext().getPackageName())
                iconResourcesGetIdentifierModelGetIconKeyDrawable = (modelGetIconKey != null) ? icon.getResources().getIdentifier(modelGetIconKey, "drawable", icon.getContext().getPackageName()) : 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // setImageViewResource receives 0 both for a null model and for a key with no matching
            // drawable.
            de.vallerio.utils.DataBindingAdapter.setImageViewResource(this.icon, iconResourcesGetIdentifierModelGetIconKeyDrawable);
            // The title key itself is shown as the text; it is not resolved as a string resource
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelGetTitleKey);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
