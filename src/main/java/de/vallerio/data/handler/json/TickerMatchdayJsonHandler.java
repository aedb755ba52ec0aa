/*
 * Builds a TickerMatchdayFeed from a root JSON object whose values are match objects keyed by
 * match id. Each object value is bound to a Match and appended, and the keys themselves are
 * dropped. The list is stored in FeedProvider under the request URL. finished() runs even when an
 * exception aborts the loop, and in that case nothing is stored.
 */
package de.vallerio.data.handler.json;

import android.content.Context;
import android.os.Bundle;

import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.ILaolaJSONParseListener;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.LaolaJSONParserEventHandler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.vallerio.data.feed.FeedProvider;
import de.vallerio.data.feed.ticker.TickerMatchdayFeed;

import java.util.Iterator;

import org.json.JSONObject;

public class TickerMatchdayJsonHandler extends LaolaJSONParserEventHandler {

    public TickerMatchdayJsonHandler(Context context, ILaolaJSONParseListener caller, String dataUrl, Bundle additionalData) {
        super(context, caller, dataUrl, additionalData);
    }

    @Override
    public void readyToParse() {

        try {

            TickerMatchdayFeed feed = new TickerMatchdayFeed();

            // optJSONObject returns null for values that are not JSON objects, so those entries
            // are skipped instead of failing the whole feed.
            for (Iterator<String> iterator = getRootObject().keys(); iterator.hasNext();) {

                String matchId = iterator.next();
                JSONObject matchObj = getRootObject().optJSONObject(matchId);
                if (matchObj != null) {

                    GsonBuilder gsonBuilder = getGsonBuilder();
                    gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss"); /* set the right date format cause in this json the date has another pattern */
                    // A Gson is created per match from the configured builder, so each Match is
                    // parsed with the custom date pattern rather than the handler's default Gson.
                    Gson gson = gsonBuilder.create();
                    TickerMatchdayFeed.Match match = gson.fromJson(matchObj.toString(), TickerMatchdayFeed.Match.class);
                    feed.add(match);

                }

            }

            FeedProvider.getInstance().putFeed(this.getUrl(), feed);

        } catch (Exception e) {

        }

        finished();

    }

}
