package at.cyvovio.l1videolibrary.akamaianalytics;

import com.akamai.android.analytics.PluginCallBacks;

/**
 * The callbacks the Akamai plugin is initialised with; the tracker reports all player state
 * through its own events, so there is nothing to answer here.
 */
public class L1AkamaiPluginCallback implements PluginCallBacks {
}
