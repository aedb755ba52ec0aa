/*
 * Base for list item models: each subclass reports a Type, and the Type ties a numeric id to a
 * layout resource and a view holder class. Every item keeps an optional click listener, which the
 * no-argument constructor leaves null. getById turns a stored id back into its Type by a linear
 * scan over all constants.
 */
package de.vallerio.mvp.model.item;

import de.vallerio.R;
import de.vallerio.mvp.model.IMvpModel;
import de.vallerio.mvp.model.MvpListModel;
import de.vallerio.mvp.view.viewholder.AbsItemViewHolder;
import de.vallerio.mvp.view.viewholder.AdViewHolder;
import de.vallerio.mvp.view.viewholder.DividerViewHolder;
import de.vallerio.mvp.view.viewholder.ErrorViewHolder;
import de.vallerio.mvp.view.viewholder.MoreItemsViewHolder;
import de.vallerio.mvp.view.viewholder.NewsViewHolder;
import de.vallerio.mvp.view.viewholder.OddsBigViewHolder;
import de.vallerio.mvp.view.viewholder.OddsSmallViewHolder;
import de.vallerio.mvp.view.viewholder.PushChannelViewHolder;
import de.vallerio.mvp.view.viewholder.TitleViewHolder;
import de.vallerio.mvp.view.viewholder.VersionViewHolder;
import de.vallerio.mvp.view.viewholder.VideoViewHolder;
import de.vallerio.mvp.view.viewholder.ticker.TickerLineupViewHolder;
import de.vallerio.mvp.view.viewholder.ticker.TickerMatchViewHolder;
import de.vallerio.mvp.view.viewholder.ticker.TickerMessageViewHolder;
import de.vallerio.mvp.view.viewholder.ticker.TickerScoreViewHolder;
import de.vallerio.mvp.view.viewholder.ticker.TickerStandingHeaderViewHolder;
import de.vallerio.mvp.view.viewholder.ticker.TickerStandingViewHolder;
import de.vallerio.mvp.view.viewholder.ticker.TickerStatisticViewHolder;

/**
 * Base class for all item items.
 */
public abstract class AbsMvpItemModel implements IMvpModel {

    /**
     * Each constant's id must be unique for getById to return the right one; ids are grouped by
     * range, 1000s for general items, 2000s for articles and 3000s for ticker items.
     */
    public enum Type {
        /**
         * UNKNOWN is the only constant with layout 0 and a null view holder class, so there is
         * nothing to inflate or instantiate from it.
         */
        UNKNOWN(1000, 0, null),
        ERROR(1001, R.layout.item_error, ErrorViewHolder.class),
        DIVIDER(1002, R.layout.item_divider, DividerViewHolder.class),
        VERSION(1003, R.layout.item_version, VersionViewHolder.class),
        MORE_ITEMS(1004, R.layout.item_more_items, MoreItemsViewHolder.class),
        TITLE(1005, R.layout.item_title, TitleViewHolder.class),
        AD(1006, R.layout.item_ad_container, AdViewHolder.class),
        ODDS_SMALL(1007, R.layout.item_odds_small, OddsSmallViewHolder.class),
        ODDS_BIG(1008, R.layout.item_odds_big, OddsBigViewHolder.class),

        // articles
        NEWS(2002, R.layout.item_news, NewsViewHolder.class),
        VIDEO(2003, R.layout.item_video, VideoViewHolder.class),
        PUSH_CHANNEL(2004, R.layout.item_push_channel, PushChannelViewHolder.class),

        // ticker
        TICKER_SCORE(3001, R.layout.item_ticker_score, TickerScoreViewHolder.class),
        TICKER_MESSAGE(3002, R.layout.item_ticker_message, TickerMessageViewHolder.class),
        TICKER_LINEUP(3003, R.layout.item_ticker_lineup, TickerLineupViewHolder.class),
        TICKER_STATISTIC(3004, R.layout.item_ticker_statistic, TickerStatisticViewHolder.class),
        TICKER_MATCH(3005, R.layout.item_ticker_match, TickerMatchViewHolder.class),
        TICKER_STANDING(3006, R.layout.item_ticker_standing, TickerStandingViewHolder.class),
        TICKER_STANDING_HEADER(3007, R.layout.item_ticker_standing_header, TickerStandingHeaderViewHolder.class);

        public int id;
        public int layoutId;
        public Class<? extends AbsItemViewHolder> viewHolderClass;

        Type(int id, int layoutId, Class<? extends AbsItemViewHolder> viewHolderClass) {
            this.id = id;
            this.layoutId = layoutId;
            this.viewHolderClass = viewHolderClass;
        }

        /**
         * Returns null rather than UNKNOWN when no constant matches, e.g. getById(2001) gives null
         * while getById(1000) gives UNKNOWN.
         */
        public static Type getById(int id) {
            for (Type e : values()) {
                if (e.id == id) return e;
            }
            return null;
        }

        public int getId() {
            return id;
        }

        /**
         * Enum constants are single shared instances, so this setter and the other two change the
         * value for every user of that constant for the rest of the process, and a changed id is
         * what getById then matches.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getLayoutId() {
            return layoutId;
        }

        public void setLayoutId(int layoutId) {
            this.layoutId = layoutId;
        }

        public Class<? extends AbsItemViewHolder> getViewHolderClass() {
            return viewHolderClass;
        }

        public void setViewHolderClass(Class<? extends AbsItemViewHolder> viewHolderClass) {
            this.viewHolderClass = viewHolderClass;
        }
    }


    /**
     * Public and may be null; assigned by the constructor but reassignable by any caller.
     */
    public MvpListModel.OnItemClickListener mClickListener;


    public AbsMvpItemModel() {
        this(null);
    }

    public AbsMvpItemModel(MvpListModel.OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Each subclass returns its constant here, and that constant carries the layout id and view
     * holder class for the item.
     */
    public abstract Type getType();

}
