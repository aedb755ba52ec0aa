/*
 * Marker item with no data; its only code reports TICKER_STANDING_HEADER.
 */
package de.vallerio.mvp.model.ticker.item;

import de.vallerio.mvp.model.item.AbsMvpItemModel;

public class MvpTickerStandingHeader extends AbsMvpItemModel {

    @Override
    public Type getType() {
        return Type.TICKER_STANDING_HEADER;
    }

}
