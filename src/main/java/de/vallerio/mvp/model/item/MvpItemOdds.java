/*
 * Betting odds list item with a list of name and price buttons, an icon int and a web URL, all
 * final. The bigLayout flag, fixed at construction, selects which of two Type constants the item
 * reports.
 */
package de.vallerio.mvp.model.item;

import de.vallerio.mvp.model.MvpListModel;

import java.util.List;

/**
 * Item for betting odds
 */
public class MvpItemOdds extends AbsMvpItemModel {

    public final List<OddButton> oddButtons;
    public final int icon;
    public final String webUrl;
    /**
     * Private and final, so an item never switches between the big and small type after
     * construction.
     */
    private final boolean bigLayout;

    public MvpItemOdds(MvpListModel.OnItemClickListener clickListener,
                       List<OddButton> oddButtons, int icon, String webUrl, boolean bigLayout) {
        super(clickListener);
        this.oddButtons = oddButtons;
        this.icon = icon;
        this.webUrl = webUrl;
        this.bigLayout = bigLayout;
    }

    @Override
    public Type getType() {
        // For example, bigLayout true gives ODDS_BIG with layout item_odds_big, and false gives
        // ODDS_SMALL with item_odds_small.
        return bigLayout ? Type.ODDS_BIG : Type.ODDS_SMALL;
    }

    public static class OddButton {
        public final String name;
        public final String price;

        public OddButton(String name, String price) {
            this.name = name;
            this.price = price;
        }
    }
}
