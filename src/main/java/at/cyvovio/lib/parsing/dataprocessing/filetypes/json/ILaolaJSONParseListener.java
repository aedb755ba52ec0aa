package at.cyvovio.lib.parsing.dataprocessing.filetypes.json;

/**
 * Result of a JSON handler, called once on the main thread with the handler's URL.
 */
public interface ILaolaJSONParseListener {

    void onParseFinished(String url);

    void onJSONParsingError(Exception e, String url);
}
