/*
 * Describes one Akamai video or stream to be resolved. The builder's constructor fixes the video
 * id and whether it is a video or a stream, and its chained setters add the partner, folder, UNAS
 * base URL and secret, app label, portal, club membership and stream access URL. build copies
 * those values into the configuration, which exposes them through getters and, for the analytics
 * tracker, through IAkamaiAnalyzable. The fields the builder has no setter for keep the defaults
 * declared here.
 */
package at.cyvovio.l1videolibrary.config;

import android.content.Context;

import java.util.HashMap;

/**
 * An Akamai stream. Its tokenized URL comes from the UNAS token service, either through a request
 * signed with the UNAS secret or, with a stream access URL, through the stream access service.
 */
public class L1VideoAkamaiConfiguration extends L1VideoConfiguration implements IAkamaiAnalyzable {

    /**
     * Passed to the builder's constructor together with the video id, so every configuration
     * carries its kind from the start.
     */
    public enum StreamType
    {
        TYPE_VIDEO,
        TYPE_STREAM
    }

    private int videoId;
    private int partnerId;
    private StreamType streamType;
    private String folder;
    private String inputBaseUrl;
    private String inputUNASSecret;
    private String inputAppLabel;
    private String inputArea;
    private String inputUserId;
    /**
     * An Integer rather than an int, so it can be null; callers that unbox it must check for null
     * first.
     */
    private Integer inputBandwidth;
    private String portal;
    private boolean clubMember;
    private String streamAccessUrl;
    private HashMap<String, String> streamAccessPostParams;
    private HashMap<String, String> streamAccessHeaderParams;
    /** 0 lets the stream process take the current GMT time. */
    private long timestamp = 0;
    /** Negative values leave the start and end parameters out of the request. */
    private int startTime = -1;
    private int endTime = -1;
    private boolean useDVR = false;
    private int DVRTime = 0;

    /**
     * Copies only the values the builder holds; every other field keeps its declared default, so
     * startTime and endTime stay -1, timestamp stays 0 and useDVR stays false.
     */
    private L1VideoAkamaiConfiguration(AkamaiSpecificDataBuilder builder) {
        super(builder);
        this.videoId = builder.videoId;
        this.streamType = builder.streamType;
        this.partnerId = builder.partnerId;
        this.folder = builder.folder;
        this.inputBaseUrl = builder.inputBaseUrl;
        this.inputUNASSecret = builder.inputUNASSecret;
        this.inputAppLabel = builder.inputAppLabel;
        this.portal = builder.portal;
        this.clubMember = builder.clubMember;
        this.streamAccessUrl = builder.streamAccessUrl;
    }

    /**
     * Together with getPartnerId, getInputAppLabel, getPortal and getInputUserId, this also serves
     * the IAkamaiAnalyzable view that the analytics tracker reads.
     */
    public int getVideoId() {
        return videoId;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public String getFolder() {
        return folder;
    }

    public String getInputBaseUrl() {
        return inputBaseUrl;
    }

    public String getInputUNASSecret() {
        return inputUNASSecret;
    }

    public String getInputAppLabel() {
        return inputAppLabel;
    }

    public String getInputArea() {
        return inputArea;
    }

    public String getInputUserId() {
        return inputUserId;
    }

    public Integer getInputBandwidth() {
        return inputBandwidth;
    }

    public String getPortal() {
        return portal;
    }

    public boolean isClubMember() {
        return clubMember;
    }

    public String getStreamAccessUrl() {
        return streamAccessUrl;
    }

    /**
     * Returns the stored map itself, not a copy, so a caller's changes are seen by every later
     * reader.
     */
    public HashMap<String, String> getStreamAccessPostParams() {
        return streamAccessPostParams;
    }

    public HashMap<String, String> getStreamAccessHeaderParams() {
        return streamAccessHeaderParams;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public boolean isUseDVR() {
        return useDVR;
    }

    public int getDVRTime() {
        return DVRTime;
    }

    /**
     * Call the methods declared here before the inherited ones, which return the base builder.
     */
    public static class AkamaiSpecificDataBuilder extends L1VideoConfiguration.VideoSpecificDataBuilder {
        /**
         * When their setters are not called, partnerId stays 0, clubMember stays false and the
         * string values stay null.
         */
        private int videoId;
        private StreamType streamType;
        private int partnerId;
        private String folder;
        private String inputBaseUrl;
        private String inputUNASSecret;
        private String inputAppLabel;
        private String portal;
        private boolean clubMember;
        private String streamAccessUrl;

        /**
         * The video id and stream type are the only required values; everything else is set
         * through the chained methods below, each of which returns this builder.
         */
        public AkamaiSpecificDataBuilder(Context ctx, int videoId, StreamType streamType) {
            super(ctx);
            this.videoId = videoId;
            this.streamType = streamType;
        }

        public AkamaiSpecificDataBuilder partnerId(int partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public AkamaiSpecificDataBuilder folder(String folder) {
            this.folder = folder;
            return this;
        }

        /** The UNAS base URL, ending in "/". */
        public AkamaiSpecificDataBuilder inputBaseUrl(String inputBaseUrl) {
            this.inputBaseUrl = inputBaseUrl;
            return this;
        }

        public AkamaiSpecificDataBuilder inputUNASSecret(String inputUNASSecret) {
            this.inputUNASSecret = inputUNASSecret;
            return this;
        }

        public AkamaiSpecificDataBuilder inputAppLabel(String inputAppLabel) {
            this.inputAppLabel = inputAppLabel;
            return this;
        }

        public AkamaiSpecificDataBuilder portal(String portal) {
            this.portal = portal;
            return this;
        }

        public AkamaiSpecificDataBuilder clubMember(boolean clubMember) {
            this.clubMember = clubMember;
            return this;
        }

        /** With a stream access URL, the signed UNAS request is replaced by that service's answer. */
        public AkamaiSpecificDataBuilder streamAccessUrl(String streamAccessUrl) {
            this.streamAccessUrl = streamAccessUrl;
            return this;
        }

        /**
         * Builds a new configuration each time from the current builder values, so later changes
         * to the builder leave earlier configurations as they were.
         */
        public L1VideoAkamaiConfiguration build() {
            return new L1VideoAkamaiConfiguration(this);
        }
    }
}
