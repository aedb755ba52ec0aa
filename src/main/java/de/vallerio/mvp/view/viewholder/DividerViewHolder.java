/*
 * Holds a divider row that sets no binding variable, so the base bind only stores the model.
 */
package de.vallerio.mvp.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemDividerBinding;
import de.vallerio.mvp.model.item.MvpItemDivider;

public class DividerViewHolder extends AbsItemViewHolder<MvpItemDivider, ItemDividerBinding> {

    public DividerViewHolder(@NonNull View view) {
        super(view);
    }

}
