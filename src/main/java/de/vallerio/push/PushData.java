/*
 * Holds the decoded user data of a push and turns it into a content target to open. Gson fills the
 * fields, and the SerializedName codes map type values "1" to "3" onto the enum. Only NEWS and
 * TICKER produce a target, which carries the url as an extra when one is present.
 */
package de.vallerio.push;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

import de.vallerio.content.ContentTarget;
import de.vallerio.content.ContentType;

public class PushData {
    public enum Type {
        @SerializedName("1") DEEP_LINK,
        @SerializedName("2") NEWS,
        @SerializedName("3") TICKER,
        UNKNOWN
    }

    private Type type;
    private int id;
    private String url;

    public ContentTarget toContentTarget() {
        ContentTarget contentTarget = null;

        // DEEP_LINK and UNKNOWN have no case here, so for them the method returns null and nothing
        // is opened.
        switch (type) {
            case NEWS:
                contentTarget = new ContentTarget(ContentType.DETAIL, "news_detail");
                break;
            case TICKER:
                contentTarget = new ContentTarget(ContentType.MAIN, "ticker");
                break;
        }

        if (contentTarget != null) {
            // The Bundle is set even when url is null, so the target always has extras, possibly
            // empty.
            Bundle extras = new Bundle();
            if (url != null) {
                extras.putString("url", url);
            }
            contentTarget.setExtras(extras);
        }

        return contentTarget;
    }
}
