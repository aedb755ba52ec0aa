/*
 * Binds the root JSON object to an EntryPageFeed and stores it in FeedProvider under the request
 * URL. Any exception from parsing or storing is caught and dropped, which leaves no feed stored
 * for that URL.
 */
package de.vallerio.data.handler.json;

import android.content.Context;
import android.os.Bundle;

import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.ILaolaJSONParseListener;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.LaolaJSONParserEventHandler;

import de.vallerio.data.feed.EntryPageFeed;
import de.vallerio.data.feed.FeedProvider;

public class EntryPageJsonHandler extends LaolaJSONParserEventHandler {

    public EntryPageJsonHandler(Context context, ILaolaJSONParseListener caller, String dataUrl, Bundle additionalData) {
        super(context, caller, dataUrl, additionalData);
    }

    @Override
    public void readyToParse() {

        try {

            EntryPageFeed feed = getGson().fromJson(getRootObject().toString(), EntryPageFeed.class);
            FeedProvider.getInstance().putFeed(getUrl(), feed);

        } catch (Exception e) {

        }

        // Placed outside the try, so completion is signalled whether or not parsing succeeded.
        finished();

    }

}
