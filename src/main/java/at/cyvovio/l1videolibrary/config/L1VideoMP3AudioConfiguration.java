/*
 * Carries the URL of one MP3 audio file. The builder takes the context and the URL, and build
 * copies the URL into a new configuration that only reads it back. There is nothing optional to
 * set.
 */
package at.cyvovio.l1videolibrary.config;

import android.content.Context;

public class L1VideoMP3AudioConfiguration extends L1VideoConfiguration {

    private String mp3url;

    private L1VideoMP3AudioConfiguration(MP3SpecificDataBuilder builder) {
        super(builder);
        this.mp3url = builder.mp3url;
    }

    public String getMp3url() {
        return mp3url;
    }

    public static class MP3SpecificDataBuilder extends L1VideoConfiguration.VideoSpecificDataBuilder {

        private String mp3url;

        /**
         * The URL is stored exactly as given; the builder has no other settings.
         */
        public MP3SpecificDataBuilder(Context ctx, String mp3url) {
            super(ctx);
            this.mp3url = mp3url;
        }

        public L1VideoMP3AudioConfiguration build() {
            return new L1VideoMP3AudioConfiguration(this);
        }
    }
}
