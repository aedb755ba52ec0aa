/*
 * Describes an overlay by its layout resource id and its timing. The builder requires the layout
 * id, start time and show time and takes repeat as an option. build copies all four values into a
 * configuration that only has getters.
 */
package at.cyvovio.l1videolibrary.config;

import android.content.Context;

/**
 * A layout shown over the content startTime ms after it starts, for showTime ms.
 */
public class L1VideoOverlayConfiguration extends L1VideoConfiguration {

    private int adLayoutId;
    private long startTime;
    private long showTime;
    private boolean repeat;

    private L1VideoOverlayConfiguration(OverlaySpecificDataBuilder builder) {
        super(builder);
        this.adLayoutId = builder.adLayoutId;
        this.startTime = builder.startTime;
        this.showTime = builder.showTime;
        this.repeat = builder.repeat;
    }

    public int getAdLayoutId() {
        return adLayoutId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getShowTime() {
        return showTime;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public static class OverlaySpecificDataBuilder extends L1VideoConfiguration.VideoSpecificDataBuilder {

        private int adLayoutId;
        private long startTime;
        private long showTime;
        private boolean repeat;

        /**
         * Start and show times are in milliseconds; for example, 5000 and 10000 put the overlay up
         * from 5 s to 15 s of the content. repeat stays false unless it is set.
         */
        public OverlaySpecificDataBuilder(Context ctx, int adLayoutId, long startTime, long showTime) {
            super(ctx);
            this.adLayoutId = adLayoutId;
            this.startTime = startTime;
            this.showTime = showTime;
        }

        /**
         * Optional and chainable; it returns the same builder.
         */
        public OverlaySpecificDataBuilder repeat(boolean repeat) {
            this.repeat = repeat;
            return this;
        }

        public L1VideoOverlayConfiguration build() {
            return new L1VideoOverlayConfiguration(this);
        }
    }
}
