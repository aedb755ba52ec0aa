/*
 * Binds a news row by passing the media model to the layout's news variable. The base bind then
 * applies it and keeps the model for clicks.
 */
package de.vallerio.mvp.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemNewsBinding;
import de.vallerio.mvp.model.item.MvpItemMedia;

public class NewsViewHolder extends AbsItemViewHolder<MvpItemMedia, ItemNewsBinding> {

    public NewsViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpItemMedia model) {
        mBinding.setNews(model);
        super.bind(model);
    }
}
