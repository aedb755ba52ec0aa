/*
 * Binds a ticker match row to the layout's match variable. Its odds block is shown through a
 * nested odds holder and hidden when the match has no odds.
 */
package de.vallerio.mvp.view.viewholder.ticker;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemTickerMatchBinding;
import de.vallerio.mvp.model.ticker.item.MvpTickerMatch;
import de.vallerio.mvp.view.viewholder.AbsItemViewHolder;
import de.vallerio.mvp.view.viewholder.OddsSmallViewHolder;

public class TickerMatchViewHolder extends AbsItemViewHolder<MvpTickerMatch, ItemTickerMatchBinding> {

    /**
     * Field initializers run after the base constructor, so mBinding is already set here. The
     * nested holder also takes clicks on the odds block and sends them to the odds model's
     * listener.
     */
    private OddsSmallViewHolder oddsViewHolder = new OddsSmallViewHolder(mBinding.odds.getRoot());

    public TickerMatchViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpTickerMatch model) {
        if (model.odds != null) {
            mBinding.odds.getRoot().setVisibility(View.VISIBLE);
            oddsViewHolder.bind(model.odds);
        } else {
            mBinding.odds.getRoot().setVisibility(View.GONE);
        }
        mBinding.setMatch(model);
        super.bind(model);
    }
}
