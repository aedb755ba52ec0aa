/*
 * Binds a video row by passing the video media model to the layout's video variable. The base bind
 * then applies it and keeps the model for clicks.
 */
package de.vallerio.mvp.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemVideoBinding;
import de.vallerio.mvp.model.item.MvpItemMediaVideo;

public class VideoViewHolder extends AbsItemViewHolder<MvpItemMediaVideo, ItemVideoBinding> {

    public VideoViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpItemMediaVideo model) {
        mBinding.setVideo(model);
        super.bind(model);
    }
}
