package at.cyvovio.lib.parsing.dataprocessing.configuration;

import android.content.Context;

import at.cyvovio.lib.parsing.dataprocessing.LaolaVolleyDataProcessor;

/**
 * Owns the request processor of the current config; LaolaApp drops it with clearSystemData().
 */
public class LaolaConfigurationManager {

    private final Context mContext;
    private final LaolaVolleyDataProcessor mProcessor;

    public LaolaConfigurationManager(Context context) {
        mContext = context;
        mProcessor = new LaolaVolleyDataProcessor(mContext);
    }

    public Context getContext() {
        return mContext;
    }

    public LaolaVolleyDataProcessor getProcessor() {
        return mProcessor;
    }
}
