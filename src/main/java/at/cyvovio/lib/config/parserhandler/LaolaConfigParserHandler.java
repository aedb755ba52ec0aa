/*
 * Parses a downloaded config JSON into a LaolaConfigItem, makes it the process-wide config in
 * LaolaSystemConfigData, then saves it through LaolaConfigSettings. readyToParse drives the work,
 * and parseConfig walks the root groups in a fixed order. It hands each page object to
 * parseContentPage and each flat object to toStringMap. The appHealth, menu, parsingInfos and
 * contentPages groups are required, while notifier, misc and maps may be missing. A missing or
 * malformed required part stops the parse before the shared config is replaced.
 */
package at.cyvovio.lib.config.parserhandler;

import android.content.Context;
import android.os.Bundle;

import at.cyvovio.lib.config.model.LaolaAppHealthInfo;
import at.cyvovio.lib.config.model.LaolaConfigItem;
import at.cyvovio.lib.config.model.LaolaContentPage;
import at.cyvovio.lib.config.model.LaolaContentParsingInfo;
import at.cyvovio.lib.config.model.LaolaContentParsingRequest;
import at.cyvovio.lib.config.model.LaolaMenuItem;
import at.cyvovio.lib.config.model.notifier.LaolaNotifier;
import at.cyvovio.lib.config.model.notifier.LaolaNotifierUpdate;
import at.cyvovio.lib.config.provider.LaolaSystemConfigData;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.ILaolaJSONParseListener;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.LaolaJSONParserEventHandler;
import at.cyvovio.lib.settings.LaolaConfigSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Reads the remote config document into LaolaSystemConfigData and saves it as the local copy.
 * Groups: appHealth, notifier, misc, maps, menu, parsingInfos, contentPages. Content-page and
 * parsing-info keys are stored lowercased.
 */
public class LaolaConfigParserHandler extends LaolaJSONParserEventHandler {

    public LaolaConfigParserHandler(Context context, ILaolaJSONParseListener caller, String dataUrl, Bundle additionalData) {
        super(context, caller, dataUrl, additionalData);
    }

    /**
     * A document that isn't a config object throws, which reports a parsing error and keeps the
     * config there was.
     */
    @Override
    public void readyToParse() {
        try {
            // The item is fully built before anything is published, so a JSONException in any
            // group leaves both LaolaSystemConfigData and the saved copy as they were.
            LaolaConfigItem config = parseConfig(getRootObject());
            LaolaSystemConfigData.getInstance().setConfigItem(config);
            // Saving comes after setConfigItem, so an IOException while saving still leaves the
            // new config active in memory.
            LaolaConfigSettings.saveLocalConfig(getContext(), config);
        } catch (JSONException e) {
            // The unchecked exception leaves readyToParse at once, so finished() below is skipped
            // on this path.
            throw new IllegalStateException("Config can't be parsed", e);
        } catch (IOException e) {
            // The parsed config is still used in this run.
            e.printStackTrace();
        }
        // Reached after a successful parse, whether or not saving worked.
        finished();
    }

    private static LaolaConfigItem parseConfig(JSONObject root) throws JSONException {
        // A null root fails through the same JSONException path as a malformed group.
        if (root == null) {
            throw new JSONException("The config root is no object");
        }
        LaolaConfigItem config = new LaolaConfigItem();

        // getJSONObject throws when appHealth is missing or is not an object, which makes this
        // group mandatory.
        JSONObject appHealth = root.getJSONObject("appHealth");
        for (Iterator<String> keys = appHealth.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject info = appHealth.getJSONObject(key);
            // For a missing field, optBoolean gives false and optString with a null default gives
            // null, so entries with only some fields are accepted.
            config.getAppHealth().put(key, new LaolaAppHealthInfo(info.optBoolean("kill"), info.optString("version", null), info.optString("message", null), info.optString("appstore_link", null)));
        }

        // optJSONObject makes the notifier optional; without it, the config's notifier stays null.
        JSONObject notifier = root.optJSONObject("notifier");
        if (notifier != null) {
            JSONObject update = notifier.optJSONObject("update");
            config.setNotifier(new LaolaNotifier(notifier.optBoolean("active"), notifier.optBoolean("bomb"), notifier.optString("title", null), notifier.optString("message", null),
                    update == null ? null : new LaolaNotifierUpdate(update.optBoolean("active"), update.optInt("minVersionCode"), update.optString("storeLink", null), update.optString("buttonText", null))));
        }

        // toStringMap returns an empty map for a missing misc object, so misc then stays empty.
        config.getMisc().putAll(toStringMap(root.optJSONObject("misc")));

        JSONObject maps = root.optJSONObject("maps");
        if (maps != null) {
            for (Iterator<String> keys = maps.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // The maps group is optional, but each of its entries must be an object; any other
                // value throws and fails the whole config.
                config.getMaps().put(key, toStringMap(maps.getJSONObject(key)));
            }
        }

        // The menu array is mandatory, and each element must be an object; all fields of an
        // element are optional, and type defaults to 0.
        JSONArray menu = root.getJSONArray("menu");
        for (int i = 0; i < menu.length(); i++) {
            JSONObject item = menu.getJSONObject(i);
            config.getMenuItems().add(new LaolaMenuItem(item.optInt("type"), item.optString("contentKey", null), item.optString("foreignKey", null), item.optString("titleKey", null), item.optString("iconKey", null), item.optString("pixelCategory", null)));
        }

        JSONObject parsingInfos = root.getJSONObject("parsingInfos");
        for (Iterator<String> keys = parsingInfos.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject info = parsingInfos.getJSONObject(key);
            // Keys are lowercased so that LaolaSystemConfigData can look them up lowercased. Two
            // keys that differ only in case collapse into one, and the one iterated last wins. url
            // is mandatory, while a missing handler is stored as null.
            config.getParsingInfos().put(key.toLowerCase(), new LaolaContentParsingInfo(info.getString("url"), info.optString("handler", null)));
        }

        JSONObject contentPages = root.getJSONObject("contentPages");
        for (Iterator<String> keys = contentPages.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Lowercased like the parsingInfos keys, so keys that differ only in case collapse in
            // the same way.
            config.getContentPageMap().put(key.toLowerCase(), parseContentPage(contentPages.getJSONObject(key)));
        }
        return config;
    }

    private static LaolaContentPage parseContentPage(JSONObject json) throws JSONException {
        LaolaContentPage page = new LaolaContentPage();
        // Every part of a page is optional: a missing subContentKeys, parsingRequests or extras
        // leaves that collection empty, because each loop checks for null first.
        JSONArray subContentKeys = json.optJSONArray("subContentKeys");
        for (int i = 0; subContentKeys != null && i < subContentKeys.length(); i++) {
            page.getSubContentKeys().add(subContentKeys.getString(i));
        }
        JSONArray requests = json.optJSONArray("parsingRequests");
        for (int i = 0; requests != null && i < requests.length(); i++) {
            // Each request element must be an object with a requestKey; otherwise this page, and
            // so the whole config, fails.
            page.getParsingRequests().add(new LaolaContentParsingRequest(requests.getJSONObject(i).getString("requestKey")));
        }
        JSONObject extras = json.optJSONObject("extras");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Each extras entry must itself be an object, which is then flattened to strings.
                page.getExtras().put(key, toStringMap(extras.getJSONObject(key)));
            }
        }
        return page;
    }

    /**
     * Flattens one JSON object into a new ordered string map, and null input gives an empty map.
     * optString turns numbers and booleans into their text, so {"a":1,"b":true} becomes a→"1" and
     * b→"true".
     */
    private static LinkedHashMap<String, String> toStringMap(JSONObject json) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        }
        return map;
    }
}
