/*
 * Declares the binding for the video item layout: a container, an image with a video icon, and
 * title, text and date labels, plus one video model variable. Concrete subclasses implement
 * setVideo and render the model. The static inflate and bind overloads create or attach the
 * binding through the base ViewDataBinding calls, with the default or a given component.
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
import androidx.percentlayout.widget.PercentRelativeLayout;

import de.vallerio.mvp.model.item.MvpItemMediaVideo;
import de.vallerio.view.VfbTextView;

public abstract class ItemVideoBinding extends ViewDataBinding {

    /**
     * A percent-based layout; the other five views are the ones that show model data.
     */
    public final PercentRelativeLayout container;
    public final VfbTextView date;
    public final ImageView image;
    public final VfbTextView text;
    public final VfbTextView title;
    public final ImageView videoIcon;

    @Bindable
    protected MvpItemMediaVideo mVideo;

    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PercentRelativeLayout container, VfbTextView date, ImageView image, VfbTextView text,
        VfbTextView title, ImageView videoIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.date = date;
        this.image = image;
        this.text = text;
        this.title = title;
        this.videoIcon = videoIcon;
    }

    /**
     * Subclasses must store the model and schedule a rebind; getVideo returns only what was
     * stored.
     */
    public abstract void setVideo(
        @Nullable de.vallerio.mvp.model.item.MvpItemMediaVideo Video);

    @Nullable
    public de.vallerio.mvp.model.item.MvpItemMediaVideo getVideo() {
        return mVideo;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemVideoBinding)ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, de.vallerio.R.layout.item_video, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root.
        return (ItemVideoBinding)ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, de.vallerio.R.layout.item_video, null, false, component);
    }
    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the video item layout.
        return (ItemVideoBinding)bind(component, view, de.vallerio.R.layout.item_video);
    }
}
