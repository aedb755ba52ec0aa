package com.akamai.android.analytics;

/**
 * Stand-in for the Akamai media analytics SDK's player callbacks, which are not served. The
 * stand-in plugin asks the player nothing, so there are no methods.
 */
public interface PluginCallBacks {
}
