/*
 * Static access to the loaded system configuration: every lookup first checks
 * LaolaSystemConfigData.isConfigValid and returns null (or an empty list) otherwise. prepareConfig
 * must run after the config has loaded. It rewrites each parsing info's handler key into a handler
 * class name via HandlerKey, then rebuilds the shared push-channel list from the "settings" page
 * extras. getKillSwitchDialogText checks the app-health entries in a fixed order and uses
 * isAppUpdateNecessary for the version comparison.
 */
package de.vallerio.config;

import android.os.Build;
import android.util.Log;

import at.cyvovio.lib.config.model.LaolaAppHealthInfo;
import at.cyvovio.lib.config.model.LaolaContentPage;
import at.cyvovio.lib.config.model.LaolaContentParsingInfo;
import at.cyvovio.lib.config.model.LaolaMenuItem;
import at.cyvovio.lib.config.provider.LaolaSystemConfigData;

import de.vallerio.push.PushChannel;
import de.vallerio.utils.VfbLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class Config {

    /**
     * Shared static list that preparePushChannels refills; getPushChannels hands out this same
     * instance, not a copy.
     */
    private static List<PushChannel> mPushChannels = new ArrayList<>();

    public static String getUrl() {
        return Environment.get()
                          .getUrl();
    }

    public static void prepareConfig() {
        prepareHandlerClassesInParsingInfos();
        preparePushChannels();
    }

    /**
     * Runs once per loaded config, because afterwards the entries hold class names rather than
     * keys.
     */
    private static void prepareHandlerClassesInParsingInfos() {
        LaolaSystemConfigData config = LaolaSystemConfigData.getInstance();
        if (config.isConfigValid()) {
            Map<String, LaolaContentParsingInfo> parsingInfos = config.getConfigItem()
                                                                     .getParsingInfos();

            if (parsingInfos != null) {
                Set<String> parsingInfosKeys = parsingInfos.keySet();

                for (String parsingInfoKey : parsingInfosKeys) {
                    LaolaContentParsingInfo parsingInfo = parsingInfos.get(parsingInfoKey);

                    if (parsingInfo != null) {
                        String handlerKey = parsingInfo.getHandlerClass();
                        if (handlerKey != null) {
                            try {
                                // Case-insensitive match: "ticker_standing" becomes
                                // TICKER_STANDING, and the stored value becomes
                                // TickerStandingJsonHandler's fully qualified name.
                                parsingInfo.setHandlerClass(HandlerKey.valueOf(handlerKey.toUpperCase(Locale.ROOT)).handlerClass.getName());
                            } catch (IllegalArgumentException e) {
                                // An unknown key makes valueOf throw; it is logged and that entry
                                // keeps its original string.
                                VfbLog.e("FragmentUtils",
                                        "handler key '" + handlerKey + "' not found !!!");
                            }
                        }
                    }
                }
            }
        }
    }

    private static void preparePushChannels() {
        // Cleared first so that repeated prepareConfig calls, or an invalid config, do not leave
        // stale or duplicate channels.
        mPushChannels.clear();

        LaolaSystemConfigData config = LaolaSystemConfigData.getInstance();
        if (config.isConfigValid()) {
            LaolaContentPage settingsPage = getContentPage("settings");
            if (settingsPage != null && settingsPage.getExtras() != null) {
                LinkedHashMap<String, String> pushChannels = settingsPage.getExtras()
                                                                                                         .get(
                                                                                                                 "pushChannels");
                if (pushChannels != null) {
                    // Keys "0" up to size-1 give the order. Each value names another extras entry,
                    // so {"0":"news","1":"ticker"} yields channels news and ticker with the maps
                    // extras["news"] and extras["ticker"]. A non-numeric key or a gap in the
                    // numbers means some entries are not reached.
                    for (int i = 0; i < pushChannels.size(); i++) {
                        String key = pushChannels.get(String.valueOf(i));

                        if (key != null && !key.isEmpty()) {
                            // This map may be null when no extras entry has that name; it is
                            // passed to PushChannel as is.
                            Map<String, String> pushValue = settingsPage.getExtras()
                                                                                              .get(key);
                            mPushChannels.add(new PushChannel(key, pushValue));
                        }
                    }
                }
            }
        }
    }

    public static List<PushChannel> getPushChannels() {
        return mPushChannels;
    }

    public static List<LaolaMenuItem> getMenuItems() {
        LaolaSystemConfigData config = LaolaSystemConfigData.getInstance();
        return config.isConfigValid() ? config.getMenuItemsForDrawer() : null;
    }

    public static List<LaolaMenuItem> getMenuItemsForMenu() {
        // Keeps only items whose type equals 1, and returns an empty list rather than null when
        // the config is invalid.
        List<LaolaMenuItem> menuItems = getMenuItems();
        List<LaolaMenuItem> menuItems_ret = new ArrayList<>();

        if (menuItems != null) {
            for (LaolaMenuItem menuItem : menuItems) {
                if (menuItem.getType() == 1) {
                    menuItems_ret.add(menuItem);
                }
            }
        }

        return menuItems_ret;
    }

    public static LaolaMenuItem getMenuItemByContentKey(String contentKey) {
        LaolaSystemConfigData config = LaolaSystemConfigData.getInstance();
        return config.isConfigValid() ? config.getMenuItemByContentKey(contentKey) : null;
    }

    public static LaolaMenuItem getMenuItemByForeignKey(String foreignKey) {
        LaolaSystemConfigData config = LaolaSystemConfigData.getInstance();
        return config.isConfigValid() ? config.getMenuItemByForeignKey(foreignKey) : null;
    }

    public static Map<String, LaolaContentPage> getContentPages() {
        LaolaSystemConfigData config = LaolaSystemConfigData.getInstance();
        return config.isConfigValid() ? config.getConfigItem()
                                              .getContentPageMap() : null;
    }

    public static LaolaContentPage getContentPage(String pagePath) {
        LaolaSystemConfigData config = LaolaSystemConfigData.getInstance();
        // The path is lower-cased before lookup, so content keys match regardless of the caller's
        // case; a null path gives null.
        return (config.isConfigValid() && pagePath != null) ? config.getContentPageByContentKey(pagePath.toLowerCase()) : null;
    }

    public static LaolaContentParsingInfo getParsingInfo(String parsingInfoKey) {
        LaolaSystemConfigData config = LaolaSystemConfigData.getInstance();
        // Like getContentPage, the key is lower-cased and a null key returns null.
        return (config.isConfigValid() && parsingInfoKey != null) ? config.getParsingInfosForItemKey(parsingInfoKey.toLowerCase()) : null;

    }

    public static String getMisc(String key) {
        LaolaSystemConfigData config = LaolaSystemConfigData.getInstance();
        return (config.isConfigValid() && key != null) ? config.getMiscValueByKey(key) : null;
    }

    public static Map<String, String> getMap(String key) {
        LaolaSystemConfigData config = LaolaSystemConfigData.getInstance();
        return (config.isConfigValid() && key != null) ? config.getMapByKey(key) : null;
    }

    public static LaolaAppHealthInfo getAppHealth(String healthKey) {
        LaolaSystemConfigData config = LaolaSystemConfigData.getInstance();
        return (config.isConfigValid()) ? config.getAppHealth(healthKey) : null;
    }

    /**
     * The checks run in a fixed order and the first match wins: a kill flag on end_of_life, then a
     * device SDK below device_update's integer version, then app_update's version above the fixed
     * app version. The code requires all three entries to exist and device_update's version to
     * parse as an integer.
     */
    public static LaolaAppHealthInfo getKillSwitchDialogText() {
        int sdkVersion = Build.VERSION.SDK_INT;
        LaolaSystemConfigData config = LaolaSystemConfigData.getInstance();
        if (config.isConfigValid()) {
            LaolaAppHealthInfo appHealthInfo = config.getAppHealth("end_of_life");
            if (appHealthInfo.isKill()) {
                return appHealthInfo;
            }

            appHealthInfo = config.getAppHealth("device_update");
            if (sdkVersion < Integer.parseInt(appHealthInfo.getVersion())) {
                return appHealthInfo;
            }

            appHealthInfo = config.getAppHealth("app_update");
            if (isAppUpdateNecessary("2.0.4.6", appHealthInfo.getVersion())) {
                return appHealthInfo;
            }

        }

        return null;
    }

    public static boolean isAppUpdateNecessary(String appVersion, String configAppVersion) {
        //NO: appVersion (2.0.1.1), configAppVersion (2.0.1.1)
        //YES: appVersion (2.0.1.1), configAppVersion (2.0.1.2)
        String[] appVersionSplit = appVersion.split("\\.");
        String[] configAppVersionSplit = configAppVersion.split("\\.");
        try {
            if (!appVersion.equals(configAppVersion)) {
                // the first differing part decides
                for (int i = 0; i < 4; i++) {
                    int appPart = Integer.parseInt(appVersionSplit[i]);
                    int configPart = Integer.parseInt(configAppVersionSplit[i]);
                    if (appPart != configPart) {
                        return appPart < configPart;
                    }
                }
            }
        } catch (Exception e){
            Log.d("Exception:", e.getMessage(), e);
        }

        return false;
    }
}
