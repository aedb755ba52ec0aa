/*
 * List item holding a click listener and an int stringId, both fixed by the constructor; it
 * reports MORE_ITEMS.
 */
package de.vallerio.mvp.model.item;

import de.vallerio.mvp.model.MvpListModel;

public class MvpItemMoreItems extends AbsMvpItemModel {

    public int stringId;

    public MvpItemMoreItems(MvpListModel.OnItemClickListener clickListener, int stringId) {
        super(clickListener);
        this.stringId = stringId;
    }

    @Override
    public Type getType() {
        return Type.MORE_ITEMS;
    }
}
