package de.vallerio.data.feed;

import com.google.gson.annotations.SerializedName;

/**
 * A feed of the club's content API: the payload lies under "data".
 */
public abstract class ApiFeed<DATA> implements IFeed {

    @SerializedName("data")
    private DATA data;

    public DATA getData() {
        return data;
    }
}
