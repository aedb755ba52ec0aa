/*
 * Divider list item with no data and no click listener; it reports DIVIDER.
 */
package de.vallerio.mvp.model.item;

public class MvpItemDivider extends AbsMvpItemModel {

    @Override
    public Type getType() {
        return Type.DIVIDER;
    }
}
