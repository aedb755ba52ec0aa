/*
 * Ad list item wrapping an AdBanner; it reports AD and, through the base no-argument constructor,
 * has no click listener.
 */
package de.vallerio.mvp.model.item;

import de.vallerio.ad.AdBanner;

public class MvpItemAd extends AbsMvpItemModel {

    private AdBanner banner;

    public MvpItemAd(AdBanner banner) {
        this.banner = banner;
    }

    public AdBanner getBanner() {
        return banner;
    }

    @Override
    public Type getType() {
        return Type.AD;
    }
}
