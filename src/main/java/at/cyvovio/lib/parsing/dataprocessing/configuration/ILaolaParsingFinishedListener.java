package at.cyvovio.lib.parsing.dataprocessing.configuration;

/**
 * Callbacks of LaolaConfigurationManagerPreprocessor.parseContentRequests: each request ends with
 * exactly one parsingFinished or parsingError, on the main thread, with the handler's URL.
 */
public interface ILaolaParsingFinishedListener {

    void parsingStarted(String url, int requestId);

    void parsingError(Exception e, String url, int requestId);

    void parsingFinished(String url, int requestId);
}
