/*
 * Holds a standing table header row that sets no binding variable, so bind only stores the model
 * for clicks and applies pending bindings.
 */
package de.vallerio.mvp.view.viewholder.ticker;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemTickerStandingHeaderBinding;
import de.vallerio.mvp.model.ticker.item.MvpTickerStandingHeader;
import de.vallerio.mvp.view.viewholder.AbsItemViewHolder;

public class TickerStandingHeaderViewHolder extends AbsItemViewHolder<MvpTickerStandingHeader, ItemTickerStandingHeaderBinding> {

    public TickerStandingHeaderViewHolder(@NonNull View view) {
        super(view);
    }

}
