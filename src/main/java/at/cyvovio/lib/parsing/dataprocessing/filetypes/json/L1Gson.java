package at.cyvovio.lib.parsing.dataprocessing.filetypes.json;

import com.google.gson.GsonBuilder;

/**
 * The Gson set-up shared by the handlers and the app's API clients.
 */
public class L1Gson {

    public static GsonBuilder getGsonBuilder() {
        return new GsonBuilder();
    }
}
