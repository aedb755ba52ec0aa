/*
 * Gson binding for a matchday ticker. The feed is itself a list, and each element is a Match whose
 * fields Gson fills from the JSON keys in the SerializedName annotations. Match has only getters,
 * so Gson populates it by reflection and callers only read it afterwards.
 * TickerMatchdayJsonHandler builds this list one match at a time from a keyed JSON object, then
 * stores it in FeedProvider. matchStart depends on the date format that handler sets on its Gson
 * instance.
 */
package de.vallerio.data.feed.ticker;

import com.google.gson.annotations.SerializedName;

import de.vallerio.data.feed.IFeed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Extending ArrayList lets the feed be used directly as a list of matches while still being passed
 * to FeedProvider as an IFeed.
 */
public class TickerMatchdayFeed extends ArrayList<TickerMatchdayFeed.Match> implements IFeed  {

    public static class Match {

        @SerializedName("team_heim")
        private String idHome ;

        @SerializedName("team_gast")
        private String idGuest ;

        @SerializedName("heim_name")
        private String nameHomeLong ;

        @SerializedName("gast_name")
        private String nameGuestLong;

        @SerializedName("heim_name_kurz")
        private String nameHomeShort ;

        @SerializedName("gast_name_kurz")
        private String nameGuestShort;

        @SerializedName("heim_name_kuerzel")
        private String nameHomeKuerzel;

        @SerializedName("gast_name_kuerzel")
        private String nameGuestKuerzel ;

        @SerializedName("tore_heim")
        private int goalsHome;

        @SerializedName("tore_gast")
        private int goalsGuest;

        /**
         * These PS counts are kept apart from goalsHome and goalsGuest. An int key missing from
         * the JSON leaves the field at 0, so a real 0 cannot be told apart from an absent value.
         */
        @SerializedName("tore_heim_ps")
        private int goalsHomePS ;

        @SerializedName("tore_gast_ps")
        private int goalsGuestPS;

        /**
         * Parsed with whatever date format the Gson instance carries. With the default format this
         * would fail, which is why the matchday handler builds its own Gson.
         */
        @SerializedName("spielbeginn")
        private Date matchStart;

        @SerializedName("runde")
        private int matchday;

        /**
         * Null when event_status is absent. A string other than the three listed in Status also
         * yields no constant.
         */
        @SerializedName("event_status")
        private Status status;

        @SerializedName("has_ot")
        private boolean hasOT;

        @SerializedName("has_ps")
        private boolean hasPS;

        public String getIdHome() {
            return idHome;
        }

        public String getIdGuest() {
            return idGuest;
        }

        public String getNameHomeLong() {
            return nameHomeLong;
        }

        public String getNameGuestLong() {
            return nameGuestLong;
        }

        public String getNameHomeShort() {
            return nameHomeShort;
        }

        public String getNameGuestShort() {
            return nameGuestShort;
        }

        public String getNameHomeKuerzel() {
            return nameHomeKuerzel;
        }

        public String getNameGuestKuerzel() {
            return nameGuestKuerzel;
        }

        public int getGoalsHome() {
            return goalsHome;
        }

        public int getGoalsGuest() {
            return goalsGuest;
        }

        public int getGoalsHomePS() {
            return goalsHomePS;
        }

        public int getGoalsGuestPS() {
            return goalsGuestPS;
        }

        public Date getMatchStart() {
            return matchStart;
        }

        public int getMatchday() {
            return matchday;
        }

        public Status getStatus() {
            return status;
        }

        public boolean isHasOT() {
            return hasOT;
        }

        public boolean isHasPS() {
            return hasPS;
        }

        /**
         * SerializedName maps the three JSON status strings to these constants, so the Java names
         * do not have to match the JSON text.
         */
        public enum Status {

            @SerializedName("pre-event")
            PRE,

            @SerializedName("mid-event")
            LIVE,

            @SerializedName("post-event")
            POST

        }

    }

}
