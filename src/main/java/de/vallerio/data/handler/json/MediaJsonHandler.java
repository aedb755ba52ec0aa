/*
 * Binds the root JSON object to a MediaFeed, stores it in FeedProvider under the request URL, then
 * calls finished(). No exception is caught here, so a parse failure propagates and finished() is
 * never reached.
 */
package de.vallerio.data.handler.json;

import android.content.Context;
import android.os.Bundle;

import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.ILaolaJSONParseListener;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.LaolaJSONParserEventHandler;

import de.vallerio.data.feed.FeedProvider;
import de.vallerio.data.feed.MediaFeed;

public class MediaJsonHandler extends LaolaJSONParserEventHandler {

    public MediaJsonHandler(Context context, ILaolaJSONParseListener caller, String dataUrl, Bundle additionalData) {
        super(context, caller, dataUrl, additionalData);
    }

    @Override
    public void readyToParse() {

        MediaFeed feed = getGson().fromJson(getRootObject().toString(), MediaFeed.class);
        FeedProvider.getInstance().putFeed(this.getUrl(), feed);
        finished();

    }

}
