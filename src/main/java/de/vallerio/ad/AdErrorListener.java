/*
 * Callback AdBannerView fires after the ad SDK reports a banner error.
 */
package de.vallerio.ad;

interface AdErrorListener {
    void onAdError();
}
