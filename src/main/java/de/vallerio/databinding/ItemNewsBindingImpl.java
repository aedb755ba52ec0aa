/*
 * Keeps the item_news views in step with one MvpItemMedia. setNews stores the item and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2; each then asks for a rebind. Later, executeBindings
 * takes and clears the flags under the lock. It reads date, text, image URL and title from the
 * item and writes them to the three text views and the image. A null item still rebinds: every
 * text is cleared and the image loader gets a null URL.
 */
package de.vallerio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Applies MvpItemMedia texts and image URL to the item_news views.
 */
public class ItemNewsBindingImpl extends ItemNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings has no id-to-slot table here and fills all five slots from the layout's
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 image, 2 date, 3 title, 4 text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order, not slot order: date is slot 2,
        // image 1, text 4, title 3. The 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (de.vallerio.view.VfbTextView) bindings[2]
            , (ImageView) bindings[1]
            , (de.vallerio.view.VfbTextView) bindings[4]
            , (de.vallerio.view.VfbTextView) bindings[3]
            );
        // Clears the tag each bound view carried for mapBindings.
        this.date.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first executeBindings reads whatever
        // news is set by then, even null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost,
                // because executeBindings treats 0x1 and 0x2 alike through mask 0x3.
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
     * Returns true only for BR.news; any other id changes nothing and returns false. A value of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (de.vallerio.BR.news == variableId) {
            setNews((de.vallerio.mvp.model.item.MvpItemMedia) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNews(@Nullable de.vallerio.mvp.model.item.MvpItemMedia News) {
        // Written outside the lock; executeBindings reads it once into a local.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(de.vallerio.BR.news);
        // The rebind is only requested here; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setNews that arrives during
        // binding sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String newsDate = null;
        java.lang.String newsText = null;
        java.lang.String newsImageUrl = null;
        de.vallerio.mvp.model.item.MvpItemMedia news = mNews;
        java.lang.String newsTitle = null;

        // Mask 0x3 covers the news bit and the full-invalidate bit. For example, after setNews the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (news != null) {
                    // read news.getDate()
                    newsDate = news.getDate();
                    // read news.getText()
                    newsText = news.getText();
                    // read news.getImageUrl()
                    newsImageUrl = news.getImageUrl();
                    // read news.getTitle()
                    newsTitle = news.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, newsDate);
            // The URL goes to the app's loadImage adapter, which receives null when news is null.
            de.vallerio.utils.DataBindingAdapter.loadImage(this.image, newsImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, newsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, newsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
