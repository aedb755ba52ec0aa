/*
 * Collects parser requests in a pending list and hands them to its own Volley queue only when
 * processQueue is called, so a caller can batch several. Each ParserRequest wraps a handler.
 * Volley downloads the handler's URL, and parseNetworkResponse decodes the bytes and runs the
 * handler's parse on the worker thread. deliverResponse or the error listener then reports back
 * through the handler. The add and process methods synchronize on this instance.
 */
package at.cyvovio.lib.parsing.dataprocessing;

import android.content.Context;

import at.cyvovio.lib.parsing.dataprocessing.filetypes.json.LaolaJSONParserEventHandler;
import at.cyvovio.lib.parsing.dataprocessing.filetypes.xml.LaolaXMLParserEventHandler;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the documents of the handlers added to it through Volley, once processQueue() is called.
 * Each request reports once to its handler's listener: finished, the Volley error as it is (e.g.
 * NoConnectionError, TimeoutError), or a ParseError holding the handler's exception.
 */
public class LaolaVolleyDataProcessor {

    /**
     * Backed by a disk cache in a volley folder under the app's cache directory, so cached
     * responses stay on disk between runs.
     */
    private final RequestQueue mRequestQueue;
    /**
     * Guarded by this instance's lock; it holds the requests added since the last processQueue.
     */
    private final List<Request<?>> mPendingRequests = new ArrayList<>();

    public LaolaVolleyDataProcessor(Context context) {
        // The set-up Volley.newRequestQueue() makes, without linking its Apache HttpClient branch.
        mRequestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        // Started here, so requests handed over later are picked up without another call.
        mRequestQueue.start();
    }

    /**
     * headers, body and tag may be null; a timeoutMs of 0 keeps Volley's default; a null charset
     * is taken from the response.
     */
    public synchronized void addJsonObjectRequest(int method, LaolaJSONParserEventHandler handler, Map<String, String> headers, String body, Object tag, String charset, int timeoutMs, boolean shouldCache) {
        // XML and JSON handlers end up as the same request type; the two typed methods only limit
        // which handlers a caller may pass.
        mPendingRequests.add(new ParserRequest(method, handler, headers, body, tag, charset, timeoutMs, shouldCache));
    }

    public synchronized void addXmlRequest(int method, LaolaXMLParserEventHandler handler, Map<String, String> headers, String body, Object tag, String charset, int timeoutMs, boolean shouldCache) {
        mPendingRequests.add(new ParserRequest(method, handler, headers, body, tag, charset, timeoutMs, shouldCache));
    }

    /**
     * Hands every pending request to Volley in the order added, then empties the list, so no
     * request is handed over twice.
     */
    public synchronized void processQueue() {
        for (Request<?> request : mPendingRequests) {
            mRequestQueue.add(request);
        }
        mPendingRequests.clear();
    }

    private static class ParserRequest extends Request<Void> {

        private final LaolaParserEventHandler mHandler;
        private final Map<String, String> mHeaders;
        private final String mBody;
        private final String mCharset;

        ParserRequest(int method, final LaolaParserEventHandler handler, Map<String, String> headers, String body, Object tag, String charset, int timeoutMs, boolean shouldCache) {
            // Volley errors, including the ParseError made below, go through the handler's report,
            // the same single-report path that success takes.
            super(method, handler.getUrl(), new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    handler.report(error);
                }
            });
            mHandler = handler;
            mHeaders = headers;
            mBody = body;
            mCharset = charset;
            // A null tag is allowed. With shouldCache false, Volley neither reads nor writes its
            // disk cache for this request.
            setTag(tag);
            setShouldCache(shouldCache);
            // Zero or a negative value keeps Volley's default policy. Otherwise timeoutMs becomes
            // the initial timeout, with Volley's default retry count and backoff.
            if (timeoutMs > 0) {
                setRetryPolicy(new DefaultRetryPolicy(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            }
        }

        /**
         * Runs on Volley's worker thread.
         */
        @Override
        protected Response<Void> parseNetworkResponse(NetworkResponse response) {
            try {
                // An explicit charset wins. Otherwise the charset comes from the Content-Type
                // header, or is UTF-8 when the header names none.
                String charset = mCharset != null ? mCharset : HttpHeaderParser.parseCharset(response.headers, "UTF-8");
                // An unknown charset name throws here as well and, like any exception from parse,
                // becomes a ParseError.
                mHandler.parse(new String(response.data, charset));
                // The cache headers are kept, so Volley can store a cacheable response when
                // shouldCache allows it.
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(Void response) {
            // The Void response carries no data; only the fact of success is reported.
            mHandler.report(null);
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Null headers fall back to Volley's default headers.
            return mHeaders != null ? mHeaders : super.getHeaders();
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            // The body is encoded with the same charset choice, defaulting to UTF-8. A null body
            // falls back to Volley's default, which gives no body when there are no params.
            return mBody != null ? mBody.getBytes(Charset.forName(mCharset != null ? mCharset : "UTF-8")) : super.getBody();
        }
    }
}
