package com.pushwoosh.tags;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Pushwoosh SDK's tag set: named values that the server stores for this device.
 */
public class TagsBundle {

    private final Map<String, Object> mTags;

    private TagsBundle(Map<String, Object> tags) {
        mTags = tags;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> tag : mTags.entrySet()) {
            json.put(tag.getKey(), tag.getValue());
        }
        return json;
    }

    public static class Builder {

        private final Map<String, Object> mTags = new LinkedHashMap<>();

        /**
         * Only list tags can be added in this stub; the Pushwoosh builder also takes other tag
         * types.
         */
        public Builder putList(String key, List<String> values) {
            mTags.put(key, new JSONArray(values));
            return this;
        }

        public TagsBundle build() {
            return new TagsBundle(new LinkedHashMap<>(mTags));
        }
    }
}
