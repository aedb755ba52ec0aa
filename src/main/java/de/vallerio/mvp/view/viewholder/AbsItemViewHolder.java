/*
 * Base for the list's row holders. The constructor attaches a data binding to the row view and
 * sends row clicks to this holder. Subclasses set their binding variables in bind, then call this
 * bind, which keeps the model for clicks and applies the bindings at once.
 */
package de.vallerio.mvp.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.vallerio.mvp.model.item.AbsMvpItemModel;

public abstract class AbsItemViewHolder<MODEL extends AbsMvpItemModel, BINDING extends ViewDataBinding> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected MODEL mModel;
    protected BINDING mBinding;

    public AbsItemViewHolder(@NonNull View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
        mBinding.getRoot().setOnClickListener(this);
    }

    public void bind(MODEL model) {
        this.mModel = model;
        mBinding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first bind, or on a model with no listener, do nothing.
        if (mModel != null && mModel.mClickListener != null)
            mModel.mClickListener.onItemClick(mModel);
    }
}
