/*
 * Binds a title row to the layout's title variable and sets the title view's typeface from the
 * model's font through VfbFont. The base bind then applies the bindings.
 */
package de.vallerio.mvp.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemTitleBinding;
import de.vallerio.mvp.model.item.MvpItemTitle;
import de.vallerio.utils.VfbFont;

public class TitleViewHolder extends AbsItemViewHolder<MvpItemTitle, ItemTitleBinding> {

    public TitleViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpItemTitle model) {
        mBinding.setTitleModel(model);
        mBinding.title.setTypeface(VfbFont.getTypeface(mBinding.getRoot().getContext(), model.getFont()));
        super.bind(model);
    }
}
