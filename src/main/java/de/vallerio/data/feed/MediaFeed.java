/*
 * Maps the news JSON with Gson: the item list comes through ApiFeed's data field, and each item
 * nests its rubric, publish date and images as small objects. Missing keys leave nested objects
 * null and numbers 0, so a reader must check rubric, publishDate and images before reading into
 * them.
 */
package de.vallerio.data.feed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The club's news feed: the items lie under "data", newest first.
 */
public class MediaFeed extends ApiFeed<ArrayList<MediaFeed.Item>> {

    /**
     * Also the base of VideoFeed.Item, so fields added here appear in video items too.
     */
    public static class Item {

        @SerializedName("id")
        private int id;

        @SerializedName("title")
        private String title;

        @SerializedName("text")
        private String text;

        /**
         * The article's web page, opened as the news detail.
         */
        @SerializedName("url")
        private String url;

        @SerializedName("rubric")
        private Rubric rubric;

        /**
         * A nested object rather than a plain number; getPublishDate returns null when the key is
         * missing.
         */
        @SerializedName("publishDate")
        private PublishDate publishDate;

        /**
         * Only the small size is mapped; any other keys under "images" are skipped by Gson.
         */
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

        public String getUrl() {
            return url;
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

        /**
         * Seconds since 1970.
         */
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
