/*
 * Gson binding for a standings table. The feed is a list of Team rows, each filled from the JSON
 * keys in its SerializedName annotations and read only through getters. TickerStandingJsonHandler
 * binds each team object separately and appends it. List order therefore follows the key iteration
 * of the source object, not the position field.
 */
package de.vallerio.data.feed.ticker;

import com.google.gson.annotations.SerializedName;

import de.vallerio.data.feed.IFeed;

import java.util.ArrayList;

public class TickerStandingFeed extends ArrayList<TickerStandingFeed.Team> implements IFeed  {

    public static class Team {

        @SerializedName("_fb_teams")
        private String id;

        @SerializedName("kuerzel")
        private String nameKuerzel;

        @SerializedName("kurzname")
        private String nameShort;

        @SerializedName("name")
        private String nameLong;

        /**
         * Taken from the feed as given. Nothing here sorts the list by it.
         */
        @SerializedName("rang")
        private int position;

        @SerializedName("spiele")
        private int matches;

        @SerializedName("punkte")
        private int points;

        /**
         * goals and againstGoals are stored separately, so any goal difference is left to the
         * caller. For example, 30 and 22 give +8.
         */
        @SerializedName("tore")
        private int goals;

        @SerializedName("gegentore")
        private int againstGoals;

        public String getId() {
            return id;
        }

        public String getNameKuerzel() {
            return nameKuerzel;
        }

        public String getNameShort() {
            return nameShort;
        }

        public String getNameLong() {
            return nameLong;
        }

        public int getPosition() {
            return position;
        }

        public int getMatches() {
            return matches;
        }

        public int getPoints() {
            return points;
        }

        public int getGoals() {
            return goals;
        }

        public int getAgainstGoals() {
            return againstGoals;
        }
    }
}
