package at.cyvovio.lib.config.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A screen of the config: its sub pages, its parsing requests and its extras, grouped by name
 * (contentExtras, titleExtras, adExtras, ...). The lists and maps are mutable.
 */
public class LaolaContentPage implements Serializable {

    private ArrayList<String> subContentKeys = new ArrayList<>();
    private ArrayList<LaolaContentParsingRequest> parsingRequests = new ArrayList<>();
    private LinkedHashMap<String, LinkedHashMap<String, String>> extras = new LinkedHashMap<>();

    public ArrayList<String> getSubContentKeys() {
        return subContentKeys;
    }

    public ArrayList<LaolaContentParsingRequest> getParsingRequests() {
        return parsingRequests;
    }

    public LinkedHashMap<String, LinkedHashMap<String, String>> getExtras() {
        return extras;
    }
}
