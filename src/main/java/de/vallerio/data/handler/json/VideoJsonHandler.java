/*
 * Binds the root JSON object to a VideoFeed, stores it in FeedProvider under the request URL, then
 * calls finished(). No exception is caught, so a failed parse propagates and skips both the store
 * and finished().
 */
package de.vallerio.data.handler.json;

import android.content.Context;
import android.os.Bundle;

import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.ILaolaJSONParseListener;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.LaolaJSONParserEventHandler;

import de.vallerio.data.feed.FeedProvider;
import de.vallerio.data.feed.VideoFeed;

public class VideoJsonHandler extends LaolaJSONParserEventHandler {

    public VideoJsonHandler(Context context, ILaolaJSONParseListener caller, String dataUrl, Bundle additionalData) {
        super(context, caller, dataUrl, additionalData);
    }

    @Override
    public void readyToParse() {

        VideoFeed feed = getGson().fromJson(getRootObject().toString(), VideoFeed.class);
        FeedProvider.getInstance().putFeed(this.getUrl(), feed);
        finished();

    }

}
