/*
 * Binds a ticker statistic row by passing the model to the layout's model variable. The base bind
 * then applies it at once and keeps the model for row clicks.
 */
package de.vallerio.mvp.view.viewholder.ticker;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemTickerStatisticBinding;
import de.vallerio.mvp.model.ticker.item.MvpTickerStatistic;
import de.vallerio.mvp.view.viewholder.AbsItemViewHolder;

public class TickerStatisticViewHolder extends AbsItemViewHolder<MvpTickerStatistic, ItemTickerStatisticBinding> {

    public TickerStatisticViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpTickerStatistic model) {
        mBinding.setModel(model);
        super.bind(model);
    }
}
