package de.vallerio.data.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The club's video list: the media feed's items, with a paid and a live flag on each.
 */
public class VideoFeed extends ApiFeed<List<VideoFeed.Item>> {

    public static class Item extends MediaFeed.Item {
        @SerializedName("pay")
        private boolean pay;
        @SerializedName("livestream")
        private boolean livestream;

        public boolean isPay() {
            return pay;
        }

        public boolean isLivestream() {
            return livestream;
        }
    }
}
