/*
 * Binds an odds row. Picasso loads the model's icon into the icon view, and each odds entry gets
 * one button view showing its name and price. Button views are reused when their count matches the
 * entries; otherwise the container is rebuilt. The base bind runs last.
 */
package de.vallerio.mvp.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;

import de.vallerio.R;
import de.vallerio.databinding.ItemOddsBigBinding;
import de.vallerio.mvp.model.item.AbsMvpItemModel;
import de.vallerio.mvp.model.item.MvpItemOdds;

public class OddsBigViewHolder extends AbsItemViewHolder<MvpItemOdds, ItemOddsBigBinding> {

    public OddsBigViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpItemOdds model) {
        Picasso.get().load(model.icon).into(mBinding.icon);
        bindButtons(model);
        super.bind(model);
    }

    private void bindButtons(final MvpItemOdds model) {
        // Views are reused only when the counts match. For example, three entries over three
        // children only rewrites the texts, while three entries over two children clears the
        // container and inflates three new buttons.
        if (model.oddButtons.size() == mBinding.container.getChildCount()) {
            for (int i = 0; i < model.oddButtons.size(); i++) {
                updateButtonView(mBinding.container.getChildAt(i), model.oddButtons.get(i));
            }
        } else {
            mBinding.container.removeAllViews();
            for (int i = 0; i < model.oddButtons.size(); i++) {
                // Rows of type ODDS_BIG get the big button layout, and any other type gets the
                // small one.
                int layout = model.getType() == AbsMvpItemModel.Type.ODDS_BIG ? R.layout.item_odds_big_button : R.layout.item_odds_small_button;
                // Inflating with attach set to true appends to the container, so child i is the
                // view just added.
                LayoutInflater.from(mBinding.getRoot().getContext()).inflate(layout, mBinding.container, true);
                updateButtonView(mBinding.container.getChildAt(i), model.oddButtons.get(i));
            }
        }
    }

    private void updateButtonView(View view, MvpItemOdds.OddButton model) {
        TextView name = view.findViewById(R.id.name);
        TextView price = view.findViewById(R.id.price);
        name.setText(model.name);
        price.setText(model.price);
    }
}
