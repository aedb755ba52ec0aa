/*
 * Process-wide holder for the current LaolaConfigItem, with lookups into its groups. The single
 * instance is created eagerly, and the reference is volatile, so readers on other threads see a
 * config the parser set on its thread. The lookups read the item with no null check on the
 * reference itself.
 */
package at.cyvovio.lib.config.provider;

import at.cyvovio.lib.config.model.LaolaAppHealthInfo;
import at.cyvovio.lib.config.model.LaolaConfigItem;
import at.cyvovio.lib.config.model.LaolaContentPage;
import at.cyvovio.lib.config.model.LaolaContentParsingInfo;
import at.cyvovio.lib.config.model.LaolaMenuItem;
import at.cyvovio.lib.config.model.notifier.LaolaNotifier;

import java.util.List;
import java.util.Map;

/**
 * Holds the config of this process, parsed from the server or restored from the local copy. The
 * lookups below expect a valid config (isConfigValid()).
 */
public class LaolaSystemConfigData {

    private static final LaolaSystemConfigData INSTANCE = new LaolaSystemConfigData();

    /**
     * Replaced as a whole and never changed by this class, so a reader gets either the old config
     * or the new one.
     */
    private volatile LaolaConfigItem mConfigItem;

    private LaolaSystemConfigData() {
    }

    public static LaolaSystemConfigData getInstance() {
        return INSTANCE;
    }

    public boolean isConfigValid() {
        return mConfigItem != null;
    }

    public LaolaConfigItem getConfigItem() {
        return mConfigItem;
    }

    public void setConfigItem(LaolaConfigItem configItem) {
        mConfigItem = configItem;
    }

    public LaolaNotifier getNotifier() {
        return mConfigItem.getNotifier();
    }

    public LaolaAppHealthInfo getAppHealth(String key) {
        return mConfigItem.getAppHealth().get(key);
    }

    /**
     * Returns the config's own list, not a copy, with items of every type; no filtering by type
     * happens here.
     */
    public List<LaolaMenuItem> getMenuItemsForDrawer() {
        return mConfigItem.getMenuItems();
    }

    /**
     * Linear scan that returns the first match, ignoring case. Items with no contentKey are
     * skipped, and a null argument matches nothing because equalsIgnoreCase(null) is false.
     */
    public LaolaMenuItem getMenuItemByContentKey(String contentKey) {
        for (LaolaMenuItem item : mConfigItem.getMenuItems()) {
            if (item.getContentKey() != null && item.getContentKey().equalsIgnoreCase(contentKey)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same scan as the one above, but on foreignKey.
     */
    public LaolaMenuItem getMenuItemByForeignKey(String foreignKey) {
        for (LaolaMenuItem item : mConfigItem.getMenuItems()) {
            if (item.getForeignKey() != null && item.getForeignKey().equalsIgnoreCase(foreignKey)) {
                return item;
            }
        }
        return null;
    }

    // Content-page and parsing-info keys are stored lowercased, so they are looked up lowercased.
    public LaolaContentPage getContentPageByContentKey(String contentKey) {
        // A null key returns null without touching the config.
        return contentKey != null ? mConfigItem.getContentPageMap().get(contentKey.toLowerCase()) : null;
    }

    public LaolaContentParsingInfo getParsingInfosForItemKey(String itemKey) {
        return itemKey != null ? mConfigItem.getParsingInfos().get(itemKey.toLowerCase()) : null;
    }

    /**
     * misc and maps keep the document's case, so these two lookups are case-sensitive, unlike the
     * page and parsing-info lookups.
     */
    public String getMiscValueByKey(String key) {
        return mConfigItem.getMisc().get(key);
    }

    public Map<String, String> getMapByKey(String key) {
        return mConfigItem.getMaps().get(key);
    }
}
