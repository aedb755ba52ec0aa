/*
 * Builds a TickerStandingFeed from a root JSON object whose values are team objects. Each object
 * value is bound to a Team and appended, and other values are skipped. The list goes to
 * FeedProvider under the request URL. An exception prints its stack trace and stores nothing, and
 * finished() is called in either case.
 */
package de.vallerio.data.handler.json;

import android.content.Context;
import android.os.Bundle;

import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.ILaolaJSONParseListener;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.LaolaJSONParserEventHandler;

import de.vallerio.data.feed.FeedProvider;
import de.vallerio.data.feed.ticker.TickerStandingFeed;

import java.util.Iterator;

import org.json.JSONObject;

public class TickerStandingJsonHandler extends LaolaJSONParserEventHandler {

    public TickerStandingJsonHandler(Context context, ILaolaJSONParseListener caller, String dataUrl, Bundle additionalData) {
        super(context, caller, dataUrl, additionalData);
    }

    @Override
    public void readyToParse() {

        try {

            TickerStandingFeed feed = new TickerStandingFeed();
            for (Iterator<String> iterator = getRootObject().keys(); iterator.hasNext();) {

                String teamKey = iterator.next();
                JSONObject teamObj = getRootObject().optJSONObject(teamKey);
                if (teamObj != null) {

                    // The default Gson is enough here because Team has no Date field that needs a
                    // custom format.
                    TickerStandingFeed.Team team = getGson().fromJson(teamObj.toString(), TickerStandingFeed.Team.class);
                    feed.add(team);

                }

            }

            FeedProvider.getInstance().putFeed(this.getUrl(), feed);

        } catch (Exception ex) {

            ex.printStackTrace();

        }

        finished();

    }

}
