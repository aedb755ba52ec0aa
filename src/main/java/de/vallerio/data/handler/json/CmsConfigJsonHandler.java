/*
 * Binds the whole root JSON object to a CmsConfigFeed and passes it to CmsConfig.init rather than
 * FeedProvider, then signals completion.
 */
package de.vallerio.data.handler.json;

import android.content.Context;
import android.os.Bundle;

import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.ILaolaJSONParseListener;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.LaolaJSONParserEventHandler;

import de.vallerio.config.CmsConfig;
import de.vallerio.data.feed.CmsConfigFeed;

public class CmsConfigJsonHandler extends LaolaJSONParserEventHandler {

    public CmsConfigJsonHandler(Context context, ILaolaJSONParseListener caller, String dataUrl, Bundle additionalData) {
        super(context, caller, dataUrl, additionalData);
    }

    @Override
    public void readyToParse() {

        CmsConfigFeed feed = getGson().fromJson(getRootObject().toString(), CmsConfigFeed.class);
        // init runs before finished(), so the configuration is set by the time completion is
        // signalled. Nothing here catches exceptions, so a parse failure leaves finished()
        // uncalled.
        CmsConfig.init(feed);
        finished();

    }

}
