/*
 * Binds a ticker standing row by passing the model to the layout's model variable. The base bind
 * then applies it at once and keeps the model for row clicks.
 */
package de.vallerio.mvp.view.viewholder.ticker;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemTickerStandingBinding;
import de.vallerio.mvp.model.ticker.item.MvpTickerStanding;
import de.vallerio.mvp.view.viewholder.AbsItemViewHolder;

public class TickerStandingViewHolder extends AbsItemViewHolder<MvpTickerStanding, ItemTickerStandingBinding> {

    public TickerStandingViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpTickerStanding model) {
        mBinding.setModel(model);
        super.bind(model);
    }
}
