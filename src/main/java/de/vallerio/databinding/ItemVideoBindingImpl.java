/*
 * Renders a video model into the video item's views. setVideo stores the model and sets bit 0x1,
 * while invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, then
 * sets date, title and text, loads the image from the model's URL and sets the icon drawable.
 */
package de.vallerio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import de.vallerio.R;

public class ItemVideoBindingImpl extends ItemVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container carries no binding tag, so mapBindings finds it by id and stores it in
        // slot 6.
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root, 1 to 5 for tagged views, and 6 for the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order; the container comes first even though
        // its slot is the last one.
        super(bindingComponent, root, 0
            , (PercentRelativeLayout) bindings[6]
            , (de.vallerio.view.VfbTextView) bindings[4]
            , (ImageView) bindings[1]
            , (de.vallerio.view.VfbTextView) bindings[5]
            , (de.vallerio.view.VfbTextView) bindings[3]
            , (ImageView) bindings[2]
            );
        // Only the tagged views have their tags cleared; the container, found by id, is left as it
        // is.
        this.date.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        this.videoIcon.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs even if no video is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits; since 0x1 and 0x2 trigger the same work, nothing is
                // lost.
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
        // Returns false for any id other than video.
        if (de.vallerio.BR.video == variableId) {
            setVideo((de.vallerio.mvp.model.item.MvpItemMediaVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable de.vallerio.mvp.model.item.MvpItemMediaVideo Video) {
        this.mVideo = Video;
        synchronized(this) {
            // Set under the lock so a change made during a running pass triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.vallerio.BR.video);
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
            // Takes and clears the flags together.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String videoDate = null;
        java.lang.String videoText = null;
        java.lang.String videoImageUrl = null;
        android.graphics.drawable.Drawable videoVideoIcon = null;
        // Reads the model once so the whole pass sees one object.
        de.vallerio.mvp.model.item.MvpItemMediaVideo video = mVideo;
        java.lang.String videoTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays null, so the labels get no text, the image
                // loader gets a null URL and the icon gets no drawable.
                if (video != null) {
                    // read video.getDate()
                    videoDate = video.getDate();
                    // read video.getText()
                    videoText = video.getText();
                    // read video.getImageUrl()
                    videoImageUrl = video.getImageUrl();
                    // read video.getVideoIcon()
                    videoVideoIcon = video.getVideoIcon();
                    // read video.getTitle()
                    videoTitle = video.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, videoDate);
            // Image loading is handed to the project's adapter together with the URL string.
            de.vallerio.utils.DataBindingAdapter.loadImage(this.image, videoImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, videoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, videoTitle);
            // The icon drawable comes straight from the model.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.videoIcon, videoVideoIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
