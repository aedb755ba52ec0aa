package at.cyvovio.l1videolibrary.config;

/**
 * The stream data that L1AkamaiAnalyticsTracker sends with a session.
 */
public interface IAkamaiAnalyzable {

    String getInputUserId();

    String getTitle();

    String getInputAppLabel();

    String getPortal();

    int getVideoId();

    int getPartnerId();
}
