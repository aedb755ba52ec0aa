/*
 * Holds an ad unit id together with the int key that AdHelper uses to look up a cached banner view
 * for it.
 */
package de.vallerio.ad;

import java.util.UUID;

public class AdBanner {
    private int id;
    private String unitId;

    AdBanner(int id, String unitId) {
        this.id = id;
        this.unitId = unitId;
    }

    //Content Banner
    AdBanner(String unitId) {
        // A content banner takes the hash of a fresh random UUID as its id, so banners built one
        // by one usually get different keys.
        this.id = UUID.randomUUID().hashCode();
        this.unitId = unitId;
    }

    public int getId() {
        return id;
    }

    String getUnitId() {
        return unitId;
    }
}
