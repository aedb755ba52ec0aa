/*
 * Binds a ticker score row by passing the model to the layout's scoreModel variable. The base bind
 * then applies it and keeps the model for row clicks.
 */
package de.vallerio.mvp.view.viewholder.ticker;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemTickerScoreBinding;
import de.vallerio.mvp.model.ticker.item.MvpTickerScore;
import de.vallerio.mvp.view.viewholder.AbsItemViewHolder;

public class TickerScoreViewHolder extends AbsItemViewHolder<MvpTickerScore, ItemTickerScoreBinding> {

    public TickerScoreViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpTickerScore model) {
        mBinding.setScoreModel(model);
        super.bind(model);
    }
}
