/*
 * Holds the entry page document as Gson fills it from JSON by field reflection: an image, an
 * optional game block under "live_data" and a list of smart actions. Keys that are absent leave
 * the Java defaults, so objects and lists read as null, flags as false and numbers as 0. Callers
 * check isGameValid before reading into the game block, since any of its parts may be missing.
 */
package de.vallerio.data.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The entry page: its image, the next or current game and the smart action shortcuts, read by
 * EntryPageJsonHandler.
 */
public class EntryPageFeed implements IFeed {

    /**
     * Kept as the raw string the JSON gives; nothing here checks it or turns it into a URI.
     */
    @SerializedName("image")
    private String image;

    /**
     * Null when the document has no "live_data" key, which is why isGameValid tests it before
     * touching its fields.
     */
    @SerializedName("live_data")
    private LiveData liveData;

    /**
     * Null, not an empty list, when "smart_actions" is absent, so callers must check before
     * iterating.
     */
    @SerializedName("smart_actions")
    private List<SmartAction> smartActions;

    public String getImage() {
        return image;
    }

    /**
     * A game can be shown only when both teams and a known status are given. Without a game, or
     * with an unknown status, the page shows just its image and actions.
     */
    public boolean isGameValid() {
        // The checks short-circuit left to right, so liveData is tested before its fields are
        // read. Example: a block with both teams but an unrecognised status string has a null
        // status and yields false. Scores are not checked, so a valid game can still have teams
        // without a Score.
        return liveData != null && liveData.home != null && liveData.guest != null && liveData.status != null;
    }

    public LiveData getLiveData() {
        return liveData;
    }

    public List<SmartAction> getSmartActions() {
        return smartActions;
    }

    public static class LiveData {

        @SerializedName("home")
        private Team home;

        @SerializedName("guest")
        private Team guest;

        /**
         * Any other value than the three constants gives null.
         */
        @SerializedName("status")
        private Status status;

        /**
         * Both flags default to false when their keys are missing.
         */
        @SerializedName("has_ot")
        private boolean hasOT;

        @SerializedName("has_ps")
        private boolean hasPS;

        /**
         * Kick-off in seconds since the epoch.
         */
        @SerializedName("timestamp")
        private long timestamp;

        public Team getHome() {
            return home;
        }

        public Team getGuest() {
            return guest;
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
         * Seconds, while java.util.Date and System.currentTimeMillis work in milliseconds, so
         * multiply by 1000 before converting or comparing; a missing key gives 0.
         */
        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Gson maps a JSON string to a constant by its exact name, so only values spelled as these
         * constants are recognised.
         */
        public enum Status {
            PRE,
            LIVE,
            POST
        }

        /**
         * Home and guest share this shape; id and name_shortcut are plain strings with no fallback
         * when missing.
         */
        public static class Team {

            @SerializedName("id")
            private String id;

            @SerializedName("name_shortcut")
            private String nameShortcut;

            /**
             * Absent before kick-off.
             */
            @SerializedName("score")
            private Score score;

            public String getId() {
                return id;
            }

            public String getNameShortcut() {
                return nameShortcut;
            }

            public Score getScore() {
                return score;
            }
        }

        /**
         * All four counts are ints, so a missing key reads as 0 and cannot be told apart from a
         * real zero; only a null Score on the team shows that no score exists yet.
         */
        public static class Score {

            @SerializedName("total")
            private int total;

            @SerializedName("ht1")
            private int HT1;

            @SerializedName("ht2")
            private int HT2;

            @SerializedName("total_ot")
            private int totalOT;

            public int getTotal() {
                return total;
            }

            public int getHT1() {
                return HT1;
            }

            public int getHT2() {
                return HT2;
            }

            public int getTotalOT() {
                return totalOT;
            }
        }
    }

    /**
     * Holds the app and web fields side by side; nothing here ties which ones are filled to the
     * type, so readers choose by getType. An unknown type string gives null.
     */
    public static class SmartAction {

        /**
         * APP opens a menu item's page, WEB a web page.
         */
        @SerializedName("type")
        private Type type;

        @SerializedName("app_foreign_key")
        private String appForeignKey;

        @SerializedName("web_icon")
        private String webIcon;

        @SerializedName("web_title")
        private String webTitle;

        @SerializedName("web_link")
        private String webLink;

        public Type getType() {
            return type;
        }

        public String getAppForeignKey() {
            return appForeignKey;
        }

        public String getWebIcon() {
            return webIcon;
        }

        public String getWebTitle() {
            return webTitle;
        }

        public String getWebLink() {
            return webLink;
        }

        public enum Type {
            APP,
            WEB
        }
    }
}
