/*
 * Builds one network request for each content-page request and queues them on the manager's
 * processor as one batch. Each request gets a fresh id from a counter. It reports parsingStarted
 * once its handler class is found, then gets an XML or JSON handler depending on that class's
 * supertype. Failures that happen before queuing are posted to the main thread, so they reach the
 * listener later, like network results. processQueue runs once, after the loop.
 */
package at.cyvovio.lib.config.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import at.cyvovio.lib.config.model.LaolaContentParsingInfo;
import at.cyvovio.lib.config.model.LaolaContentParsingRequest;
import at.cyvovio.lib.config.provider.LaolaSystemConfigData;
import at.cyvovio.lib.parsing.dataprocessing.LaolaVolleyDataProcessor;
import at.cyvovio.lib.parsing.dataprocessing.configuration.ILaolaParsingFinishedListener;
import at.cyvovio.lib.parsing.dataprocessing.configuration.LaolaConfigurationManager;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.ILaolaJSONParseListener;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.LaolaJSONParserEventHandler;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.xml.LaolaXMLParserEventHandler;

import com.android.volley.Request;

import java.util.List;

/**
 * Turns content-page requests into handler requests: each request key is resolved to its parsing
 * info, whose handler class (set by the app's config preparation) is created by reflection and
 * queued on the processor. Every request reports exactly once to the listener, on the main
 * thread: parsingFinished, or parsingError (also for a key without parsing info or a handler that
 * can't be created).
 */
public class LaolaConfigurationManagerPreprocessor {

    private final LaolaConfigurationManager mConfigurationManager;
    /**
     * Shared by all calls on this instance and never reset, so ids stay distinct across batches.
     */
    private int mLastRequestId = 0;

    public LaolaConfigurationManagerPreprocessor(LaolaConfigurationManager configurationManager) {
        mConfigurationManager = configurationManager;
    }

    public void parseContentRequests(List<LaolaContentParsingRequest> requests, final ILaolaParsingFinishedListener listener, boolean shouldCache) {
        Context context = mConfigurationManager.getContext();
        LaolaVolleyDataProcessor processor = mConfigurationManager.getProcessor();

        for (LaolaContentParsingRequest request : requests) {
            // Pre-increment: the first request ever gets 1, the next gets 2, and later calls
            // continue from there.
            final int requestId = ++mLastRequestId;
            LaolaContentParsingInfo parsingInfo = LaolaSystemConfigData.getInstance().getParsingInfosForItemKey(request.getRequestKey());
            // Without parsing info, the raw key is reported as the URL, so the error still
            // identifies the request.
            String url = parsingInfo != null ? parsingInfo.getUrl() : request.getRequestKey();
            try {
                if (parsingInfo == null) {
                    // Thrown only to reach the shared catch, so this case is reported like every
                    // other setup failure.
                    throw new IllegalArgumentException("No parsing info for request key '" + request.getRequestKey() + "'");
                }
                // Throws ClassNotFoundException for an unknown name and NullPointerException for a
                // null handler. Both land in the catch before parsingStarted, so such a request
                // gets an error without a start.
                Class<?> handlerClass = Class.forName(parsingInfo.getHandlerClass());
                listener.parsingStarted(url, requestId);
                // Any class that is not an XML handler is treated as JSON. A class of neither type
                // fails with ClassCastException at the cast below, after parsingStarted has
                // already been called.
                if (LaolaXMLParserEventHandler.class.isAssignableFrom(handlerClass)) {
                    // The handler class must have exactly this public constructor; otherwise
                    // getConstructor throws NoSuchMethodException, which is caught below.
                    LaolaXMLParserEventHandler handler = (LaolaXMLParserEventHandler) handlerClass.getConstructor(Context.class, String.class, Bundle.class).newInstance(context, url, null);
                    handler.setParsingListener(listener, requestId);
                    // Only added to the pending list here; nothing is sent until processQueue is
                    // called after the loop.
                    processor.addXmlRequest(Request.Method.GET, handler, null, null, null, null, 0, shouldCache);
                } else {
                    // Adapts the JSON callbacks to the batch listener and tags each callback with
                    // this request's id, captured in the final local.
                    ILaolaJSONParseListener jsonListener = new ILaolaJSONParseListener() {
                        @Override
                        public void onParseFinished(String url) {
                            listener.parsingFinished(url, requestId);
                        }

                        @Override
                        public void onJSONParsingError(Exception e, String url) {
                            listener.parsingError(e, url, requestId);
                        }
                    };
                    // Unlike the XML path, the listener goes in through the constructor, so it is
                    // wired before the request exists.
                    LaolaJSONParserEventHandler handler = (LaolaJSONParserEventHandler) handlerClass.getConstructor(Context.class, ILaolaJSONParseListener.class, String.class, Bundle.class).newInstance(context, jsonListener, url, null);
                    processor.addJsonObjectRequest(Request.Method.GET, handler, null, null, null, null, 0, shouldCache);
                }
            } catch (Exception e) {
                // Catches reflection and cast failures alike, and the loop then goes on with the
                // next request.
                reportError(listener, e, url, requestId);
            }
        }

        // Sends the requests added in this loop, together with any others still pending on the
        // shared processor.
        processor.processQueue();
    }

    private void reportError(final ILaolaParsingFinishedListener listener, final Exception e, final String url, final int requestId) {
        // Posting, rather than calling directly, delivers setup errors later on the main thread
        // instead of inside this call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.parsingError(e, url, requestId);
            }
        });
    }
}
