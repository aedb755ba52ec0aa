package de.vallerio.data.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of one league from the Betano odds feed, read by BetanoOddsJsonHandler from the
 * league's "events" array.
 */
public class BetanoOddsFeed extends ArrayList<BetanoOddsFeed.Event> implements IFeed {

    public static class Event {

        /**
         * The two teams of the event, in either order.
         */
        public List<Team> teams;
        public Markets markets;

        /**
         * The event's page at the bookmaker.
         */
        public String url;

        public static class Team {
            public String id;
        }

        public static class Markets {
            public List<Selection> selections;

            public static class Selection {
                public String name;
                public String price;
            }
        }
    }
}
