/*
 * Binds a ticker message row by passing the model to the layout's message variable. The base bind
 * then applies it at once and keeps the model for row clicks.
 */
package de.vallerio.mvp.view.viewholder.ticker;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemTickerMessageBinding;
import de.vallerio.mvp.model.ticker.item.MvpTickerMessage;
import de.vallerio.mvp.view.viewholder.AbsItemViewHolder;

public class TickerMessageViewHolder extends AbsItemViewHolder<MvpTickerMessage, ItemTickerMessageBinding> {

    public TickerMessageViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpTickerMessage model) {
        mBinding.setMessage(model);
        super.bind(model);
    }
}
