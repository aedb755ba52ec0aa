package de.vallerio.push;

import java.util.Map;

/**
 * A push channel of the settings page, read from the page's extras group named by the channel key
 * (type, category, title, description). A missing group leaves all but the key empty.
 */
public class PushChannel {

    public enum Type {
        PUSHWOOSH;

        /**
         * Matches the config's value ignoring case. An unknown or missing value gives null.
         */
        static Type get(String value) {
            for (Type type : values()) {
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    private String key;
    private Type type;
    private String category;
    private String title;
    private String description;

    public PushChannel(String key, Map<String, String> values) {
        this.key = key;
        if (values != null) {
            type = Type.get(values.get("type"));
            category = values.get("category");
            title = values.get("title");
            description = values.get("description");
        }
    }

    public String getKey() {
        return key;
    }

    public Type getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
