/*
 * Carries the URL of one progressive MP4 file. Its builder takes the context and the URL, and each
 * build call copies that URL into a new configuration, which exposes it only through a getter.
 */
package at.cyvovio.l1videolibrary.config;

import android.content.Context;

public class L1VideoMP4Configuration extends L1VideoConfiguration {

    private String mp4Url;

    private L1VideoMP4Configuration(MP4SpecificDataBuilder builder) {
        super(builder);
        this.mp4Url = builder.mp4Url;
    }

    public String getMp4Url() {
        return mp4Url;
    }

    public static class MP4SpecificDataBuilder extends L1VideoConfiguration.VideoSpecificDataBuilder {

        private String mp4Url;

        public MP4SpecificDataBuilder(Context ctx, String mp4Url) {
            super(ctx);
            this.mp4Url = mp4Url;
        }

        public L1VideoMP4Configuration build() {
            return new L1VideoMP4Configuration(this);
        }
    }
}
