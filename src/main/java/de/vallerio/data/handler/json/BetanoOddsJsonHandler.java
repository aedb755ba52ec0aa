/*
 * Walks an odds JSON tree from sports to regions to leagues to find one league's events, binds
 * them to a BetanoOddsFeed and stores it in FeedProvider under the request URL. The league id
 * comes from the data URL's leagueId query parameter, while the sport and region ids are fixed in
 * readyToParse. Each lookup returns null if its input is null or nothing matches. A miss at any
 * level therefore ends in a null feed instead of an exception.
 */
package de.vallerio.data.handler.json;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.ILaolaJSONParseListener;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.LaolaJSONParserEventHandler;

import de.vallerio.data.feed.BetanoOddsFeed;
import de.vallerio.data.feed.FeedProvider;

import org.json.JSONArray;
import org.json.JSONObject;

public class BetanoOddsJsonHandler extends LaolaJSONParserEventHandler {

    private String leagueId;

    public BetanoOddsJsonHandler(Context context, ILaolaJSONParseListener caller, String dataUrl, Bundle additionalData) {
        super(context, caller, dataUrl, additionalData);

        // Read once at construction. Without a leagueId parameter this is null, and
        // parseLeagueObject then matches nothing because equalsIgnoreCase(null) is false.
        leagueId = Uri.parse(dataUrl).getQueryParameter("leagueId");
    }

    @Override
    public void readyToParse() {

        // Each call receives the previous result. A null from one step makes the next return null
        // immediately, so the order of these calls is fixed.
        JSONObject sportObj = parseSportObject("FOOT");
        JSONObject regionObj = parseRegionObject(sportObj, "24");
        JSONObject leagueObj = parseLeagueObject(regionObj, leagueId);

        BetanoOddsFeed oddsFeed = parseOddsFeed(leagueObj);

        // Called even when oddsFeed is null, for example when the league id is not found.
        FeedProvider.getInstance().putFeed(this.getUrl(), oddsFeed);

        finished();
    }

    /**
     * Returns null when there is no league object or the league has no events array.
     */
    private BetanoOddsFeed parseOddsFeed(JSONObject leagueObject) {

        if (leagueObject != null) {

            JSONArray eventsArray = leagueObject.optJSONArray("events");
            if (eventsArray != null) {

                // The array is turned back into a string so Gson can bind it, which means
                // BetanoOddsFeed must accept a JSON array at its root.
                return getGson().fromJson(eventsArray.toString(), BetanoOddsFeed.class);

            }

        }

        return null;

    }

    /**
     * Linear scan of the region's leagues that returns the first one whose id equals leagueId
     * ignoring case. Later entries with the same id are never reached.
     */
    private JSONObject parseLeagueObject(JSONObject regionObject, String leagueId) {

        if (regionObject != null) {

            JSONArray leaguesArray = regionObject.optJSONArray("leagues");
            if (leaguesArray != null) {

                for (int i = 0; i < leaguesArray.length(); i++) {

                    JSONObject leagueObj = leaguesArray.optJSONObject(i);
                    if (leagueObj != null) {

                        String leagueId_ = leagueObj.optString("id");
                        if (leagueId_ != null && leagueId_.equalsIgnoreCase(leagueId)) {

                            return leagueObj;

                        }

                    }

                }

            }

        }

        return null;

    }

    /**
     * Regions sit one level deeper than leagues: regions is an array of wrapper objects, each
     * holding a region array. Two nested loops are therefore needed, and the first matching id
     * across all wrappers wins.
     */
    private JSONObject parseRegionObject(JSONObject sportObject, String regionId) {

        if (sportObject != null) {

            JSONArray regionsArray = sportObject.optJSONArray("regions");
            if (regionsArray != null) {

                for (int i = 0; i < regionsArray.length(); i++) {

                    JSONObject regionsObj = regionsArray.optJSONObject(i);
                    if (regionsObj != null) {

                        JSONArray regionArray = regionsObj.optJSONArray("region");
                        if (regionArray != null) {

                            for (int j = 0; j < regionArray.length(); j++) {

                                JSONObject regionObj = regionArray.optJSONObject(j);
                                if (regionObj != null) {

                                    String regionId_ = regionObj.optString("id");
                                    if (regionId_ != null && regionId_.equalsIgnoreCase(regionId)) {

                                        return regionObj;

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        return null;

    }

    /**
     * Start of the walk. Only a root object is searched, so an array root yields null. The path
     * runs through sportsfeed to sports and returns the first sport whose id matches ignoring
     * case.
     */
    private JSONObject parseSportObject(String sportId) {

        if (!getRootIsArray()) {

            JSONObject rootObject = getRootObject();
            if (rootObject != null) {

                JSONObject sportsFeedObj = rootObject.optJSONObject("sportsfeed");
                if (sportsFeedObj != null) {

                    JSONArray sportsArray = sportsFeedObj.optJSONArray("sports");
                    if (sportsArray != null) {

                        for (int i = 0; i < sportsArray.length(); i++) {

                            JSONObject sportObj = sportsArray.optJSONObject(i);
                            if (sportObj != null) {

                                String sportId_ = sportObj.optString("id");
                                if (sportId_ != null && sportId_.equalsIgnoreCase(sportId)) {

                                    return sportObj;

                                }

                            }

                        }

                    }

                }

            }

        }

        return null;

    }



}
