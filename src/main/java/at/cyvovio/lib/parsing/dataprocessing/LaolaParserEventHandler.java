package at.cyvovio.lib.parsing.dataprocessing;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the document handlers that LaolaVolleyDataProcessor loads. The document is parsed on a
 * Volley worker thread; the result is reported once, on the main thread.
 */
public abstract class LaolaParserEventHandler {

    private final Context mContext;
    private final String mUrl;
    private boolean mReported = false;

    protected LaolaParserEventHandler(Context context, String url, Bundle additionalData) {
        mContext = context;
        mUrl = url;
    }

    public Context getContext() {
        return mContext;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Parses the loaded document; an exception becomes a parsing error.
     */
    protected abstract void parse(String document) throws Exception;

    protected abstract void notifyFinished();

    protected abstract void notifyError(Exception e);

    /**
     * Reports success (null) or the error on the main thread. Only the first report counts, so a
     * handler that calls finished() and then fails, or is also reported by its request, reports
     * once.
     */
    protected final void report(final Exception error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!mReported) {
                    mReported = true;
                    if (error == null) {
                        notifyFinished();
                    } else {
                        notifyError(error);
                    }
                }
            }
        });
    }
}
