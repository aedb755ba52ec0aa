/*
 * Binds an ad row by placing the model's banner into the binding's container through AdHelper,
 * then runs the base bind so row clicks reach the model.
 */
package de.vallerio.mvp.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.ad.AdHelper;
import de.vallerio.databinding.ItemAdContainerBinding;
import de.vallerio.mvp.model.item.MvpItemAd;

public class AdViewHolder extends AbsItemViewHolder<MvpItemAd, ItemAdContainerBinding> {

    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(MvpItemAd model) {
        AdHelper.get().createBanner(mBinding.container, model.getBanner());
        super.bind(model);
    }

}
