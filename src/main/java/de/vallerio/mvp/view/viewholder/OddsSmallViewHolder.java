/*
 * Binds a compact odds row. Picasso loads the model's icon, and each odds entry gets one small
 * button view showing its name and price. Button views are kept when their count matches the
 * entries, and the container is rebuilt when it does not. The base bind runs last.
 */
package de.vallerio.mvp.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;

import de.vallerio.R;
import de.vallerio.databinding.ItemOddsSmallBinding;
import de.vallerio.mvp.model.item.MvpItemOdds;

public class OddsSmallViewHolder extends AbsItemViewHolder<MvpItemOdds, ItemOddsSmallBinding> {

    public OddsSmallViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(MvpItemOdds model) {
        Picasso.get().load(model.icon).into(mBinding.icon);
        bindButtons(model);
        super.bind(model);
    }

    private void bindButtons(final MvpItemOdds model) {
        // If, for example, there are two entries and two children, only their texts change. If
        // there are two entries and four children, the container is cleared and two new buttons
        // are inflated.
        if (model.oddButtons.size() == mBinding.container.getChildCount()) {
            for (int i = 0; i < model.oddButtons.size(); i++) {
                updateButtonView(mBinding.container.getChildAt(i), model.oddButtons.get(i));
            }
        } else {
            mBinding.container.removeAllViews();
            for (int i = 0; i < model.oddButtons.size(); i++) {
                // Attaching to the container appends the new button as the last child, so child i
                // is the one just inflated.
                LayoutInflater.from(mBinding.getRoot().getContext()).inflate(R.layout.item_odds_small_button, mBinding.container, true);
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
