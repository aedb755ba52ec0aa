/*
 * Abstract binding for a news row. It exposes the date, image, text and title views and the
 * MvpItemMedia slot, and offers static factories that inflate item_news or attach to a view
 * inflated from it. The generated subclass passes the four views into the constructor and
 * implements setNews; getNews only returns the stored field.
 */
package de.vallerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.vallerio.mvp.model.item.MvpItemMedia;
import de.vallerio.view.VfbTextView;

/**
 * Binding for item_news: the preview image, title, text and the "rubric, date" line.
 */
public abstract class ItemNewsBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from views the subclass finds in the layout. They are final, so
     * they cannot be swapped later.
     */
    public final VfbTextView date;
    public final ImageView image;
    public final VfbTextView text;
    public final VfbTextView title;

    @Bindable
    protected MvpItemMedia mNews;

    protected ItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        VfbTextView date, ImageView image, VfbTextView text, VfbTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.image = image;
        this.text = text;
        this.title = title;
    }

    public abstract void setNews(
        @Nullable de.vallerio.mvp.model.item.MvpItemMedia News);

    @Nullable
    public de.vallerio.mvp.model.item.MvpItemMedia getNews() {
        return mNews;
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id selects the binding class the framework creates. With attachToRoot true, the
     * inflated view is added to root.
     */
    @NonNull
    @Deprecated
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemNewsBinding)ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, de.vallerio.R.layout.item_news, root, attachToRoot, component);
    }
    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemNewsBinding)ViewDataBinding.<ItemNewsBinding>inflateInternal(inflater, de.vallerio.R.layout.item_news, null, false, component);
    }
    public static ItemNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from item_news.
     */
    @Deprecated
    public static ItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNewsBinding)bind(component, view, de.vallerio.R.layout.item_news);
    }
}
