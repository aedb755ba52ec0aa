/*
 * Binds a more-items row by passing the model to the layout's more variable. The base bind then
 * applies it at once and keeps the model for row clicks.
 */
package de.vallerio.mvp.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemMoreItemsBinding;
import de.vallerio.mvp.model.item.MvpItemMoreItems;

public class MoreItemsViewHolder extends AbsItemViewHolder<MvpItemMoreItems, ItemMoreItemsBinding> {

    public MoreItemsViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpItemMoreItems model) {
        mBinding.setMore(model);
        super.bind(model);
    }
}
