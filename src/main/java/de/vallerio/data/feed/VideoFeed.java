package de.vallerio.data.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The club's video list: like the media feed, with a paid and a live flag on each item.
 */
public class VideoFeed extends ApiFeed<List<VideoFeed.Item>> {

    public static class Item {
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        @SerializedName("text")
        private String text;
        @SerializedName("pay")
        private boolean pay;
        @SerializedName("livestream")
        private boolean livestream;
        @SerializedName("rubric")
        private Rubric rubric;
        @SerializedName("publishDate")
        private PublishDate publishDate;
        @SerializedName("images")
        private Images images;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public boolean isPay() {
            return pay;
        }

        public boolean isLivestream() {
            return livestream;
        }

        public Rubric getRubric() {
            return rubric;
        }

        public PublishDate getPublishDate() {
            return publishDate;
        }

        public Images getImages() {
            return images;
        }
    }

    public static class Rubric {
        @SerializedName("feTitle")
        private String feTitle;

        public String getFeTitle() {
            return feTitle;
        }
    }

    public static class PublishDate {
        /** Seconds since the epoch. */
        @SerializedName("timestamp")
        private long timestamp;

        public long getTimestamp() {
            return timestamp;
        }
    }

    public static class Images {
        @SerializedName("small")
        private String small;

        public String getSmall() {
            return small;
        }
    }
}
