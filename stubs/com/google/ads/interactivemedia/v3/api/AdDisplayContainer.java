package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

/**
 * Stand-in for the Google IMA SDK (not served; an ad service, not rebuilt): the view for the ad UI
 * and the player the ads play in.
 */
public class AdDisplayContainer {

    private final VideoAdPlayer player;

    AdDisplayContainer(ViewGroup container, VideoAdPlayer player) {
        this.player = player;
    }

    public VideoAdPlayer getPlayer() {
        return player;
    }
}
