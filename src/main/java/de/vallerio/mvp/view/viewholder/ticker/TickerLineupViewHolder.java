/*
 * Binds a ticker lineup row by passing the model to the layout's lineup variable. The base bind
 * then applies it at once and keeps the model for row clicks.
 */
package de.vallerio.mvp.view.viewholder.ticker;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemTickerLineupBinding;
import de.vallerio.mvp.model.ticker.item.MvpTickerLineup;
import de.vallerio.mvp.view.viewholder.AbsItemViewHolder;

public class TickerLineupViewHolder extends AbsItemViewHolder<MvpTickerLineup, ItemTickerLineupBinding> {

    public TickerLineupViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpTickerLineup model) {
        mBinding.setLineup(model);
        super.bind(model);
    }
}
