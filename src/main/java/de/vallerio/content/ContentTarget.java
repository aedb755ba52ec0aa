package de.vallerio.content;

import android.os.Bundle;

/**
 * A page to open: how it is shown, the content key of its config page and the arguments handed to
 * its fragment (for example "url" or "title").
 */
public class ContentTarget {

    private ContentType mType;
    private String mContentKey;
    private Bundle mExtras;

    public ContentTarget(ContentType type) {
        this(type, null);
    }

    public ContentTarget(ContentType type, String contentKey) {
        mType = type;
        mContentKey = contentKey;
    }

    public ContentType getType() {
        return mType;
    }

    public void setType(ContentType type) {
        mType = type;
    }

    public String getContentKey() {
        return mContentKey;
    }

    public Bundle getExtras() {
        return mExtras;
    }

    public void setExtras(Bundle extras) {
        mExtras = extras;
    }
}
