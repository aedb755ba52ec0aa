package com.adition.android.sdk;

/**
 * Stand-in for the Adition ad SDK's error codes (the SDK is not served).
 */
public enum AditionErrorCode {
    MISSING_PARAMETER(1, "Missing parameter", "The network id or the content unit id is missing.");

    private final int id;
    private final String name;
    private final String description;

    AditionErrorCode(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
