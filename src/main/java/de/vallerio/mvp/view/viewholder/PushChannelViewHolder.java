/*
 * Binds a push channel row to the layout's channel variable. Clicks on the switch, with the switch
 * and its checked state, go to the model's listener.
 */
package de.vallerio.mvp.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemPushChannelBinding;
import de.vallerio.mvp.model.item.MvpItemPushChannel;

public class PushChannelViewHolder extends AbsItemViewHolder<MvpItemPushChannel, ItemPushChannelBinding> {

    public PushChannelViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpItemPushChannel model) {
        mBinding.setChannel(model);
        // Drops the row click listener set by the base constructor, so taps elsewhere on the row
        // do nothing and only the switch calls onClick.
        mBinding.getRoot().setOnClickListener(null);
        mBinding.switcher.setOnClickListener(this);
        super.bind(model);
    }

    @Override
    public void onClick(View v) {
        // Reads the switch's checked state at click time. With no model or no listener, the click
        // is ignored.
        if (mModel != null && mModel.getListener() != null)
            mModel.getListener().onCheckedChanged(mBinding.switcher, mBinding.switcher.isChecked(), mModel);
    }

}
