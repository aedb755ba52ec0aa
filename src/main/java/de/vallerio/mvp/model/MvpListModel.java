/*
 * An ordered list of item models that is itself a model, plus the callback items use to report a
 * click.
 */
package de.vallerio.mvp.model;

import de.vallerio.mvp.model.item.AbsMvpItemModel;

import java.util.ArrayList;

/**
 * Mvp list model.
 */
public class MvpListModel extends ArrayList<AbsMvpItemModel> implements IMvpModel {

    public interface OnItemClickListener {
        void onItemClick(AbsMvpItemModel item);
    }
}
