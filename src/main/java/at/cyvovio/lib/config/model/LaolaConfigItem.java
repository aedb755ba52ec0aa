/*
 * Holds every group of one parsed config. Insertion-ordered maps and a list keep the document's
 * order for menu items, pages and entries. Only the notifier has a setter. The other collections
 * are final and are filled in place through their getters by the parser, so every caller shares
 * and can change the same instances.
 */
package at.cyvovio.lib.config.model;

import at.cyvovio.lib.config.model.notifier.LaolaNotifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The whole remote config as parsed by LaolaConfigParserHandler; it is saved as it is (Java
 * serialization) for LaolaConfigSettings.getLocalConfig. Content-page and parsing-info keys are
 * kept lowercased.
 */
public class LaolaConfigItem implements Serializable {

    /**
     * Keyed by the appHealth group's own entry names, with their case kept as in the document.
     */
    private final LinkedHashMap<String, LaolaAppHealthInfo> appHealth = new LinkedHashMap<>();
    /**
     * Null when the document has no notifier object.
     */
    private LaolaNotifier notifier;
    private final LinkedHashMap<String, String> misc = new LinkedHashMap<>();
    /**
     * One string map per named object of the maps group; the names keep their case.
     */
    private final LinkedHashMap<String, LinkedHashMap<String, String>> maps = new LinkedHashMap<>();
    private final ArrayList<LaolaMenuItem> menuItems = new ArrayList<>();
    private final LinkedHashMap<String, LaolaContentParsingInfo> parsingInfos = new LinkedHashMap<>();
    private final LinkedHashMap<String, LaolaContentPage> contentPages = new LinkedHashMap<>();

    public LinkedHashMap<String, LaolaAppHealthInfo> getAppHealth() {
        return appHealth;
    }

    public LaolaNotifier getNotifier() {
        return notifier;
    }

    public void setNotifier(LaolaNotifier notifier) {
        this.notifier = notifier;
    }

    public LinkedHashMap<String, String> getMisc() {
        return misc;
    }

    public LinkedHashMap<String, LinkedHashMap<String, String>> getMaps() {
        return maps;
    }

    public ArrayList<LaolaMenuItem> getMenuItems() {
        return menuItems;
    }

    public LinkedHashMap<String, LaolaContentParsingInfo> getParsingInfos() {
        return parsingInfos;
    }

    public LinkedHashMap<String, LaolaContentPage> getContentPageMap() {
        return contentPages;
    }
}
