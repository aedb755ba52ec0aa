/*
 * Binds an error row by passing the model to the layout's error variable. The base bind then
 * applies it and keeps the model for clicks.
 */
package de.vallerio.mvp.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import de.vallerio.databinding.ItemErrorBinding;
import de.vallerio.mvp.model.item.MvpItemError;

public class ErrorViewHolder extends AbsItemViewHolder<MvpItemError, ItemErrorBinding> {

    public ErrorViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpItemError model) {
        mBinding.setError(model);
        super.bind(model);
    }
}
