/*
 * Keeps one process-wide Picasso instance, optionally built with an OkHttp downloader that adds an
 * HTTP Basic Authorization header to every network request. The first call to either with method
 * decides the configuration; later calls return the same instance and ignore their arguments,
 * including credentials. load(String) falls back to a default drawable for a null or empty URL.
 */
package at.elralix.imageloading;

import android.content.Context;

import at.elralix.R;
import at.elralix.encoding.Base64;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoTools;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class L1Picasso {

    private static L1Picasso mL1Picasso;
    private Picasso mPicasso;
    private int mDefaultImageResId = R.drawable.transparent_drawable;

    private L1Picasso(Context context) {
        Picasso.Builder builder = new Picasso.Builder(context);
        mPicasso = builder.build();
    }

    /**
     * The interceptor captures the credentials, so they stay fixed for the lifetime of the
     * instance.
     */
    private L1Picasso(Context context, String htaccesUserName, String htaccessPassword) {
        Picasso.Builder builder = new Picasso.Builder(context);
        builder.downloader(getHtaccessDownLoader(context, htaccesUserName, htaccessPassword));
        mPicasso = builder.build();
    }

    public static L1Picasso with(Context context) {
        if (mL1Picasso == null) {
            mL1Picasso = new L1Picasso(context);
        }
        return mL1Picasso;
    }

    public static L1Picasso with(Context context, String htaccesUserName, String htaccessPassword) {
        if (mL1Picasso == null) {
            mL1Picasso = new L1Picasso(context, htaccesUserName, htaccessPassword);
        }
        return mL1Picasso;
    }

    //Downloader that adds basic auth headers for htaccess protection
    private static Downloader getHtaccessDownLoader(final Context context, final String htaccesUserName, final String htaccessPassword) {
        // As a network interceptor it runs for each request sent over the network, including
        // redirects, and not for responses served from a cache.
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Map<String, String> headers = getHeaders(context, htaccesUserName, htaccessPassword);
                Request.Builder builder = chain.request().newBuilder();
                for (String key : headers.keySet()) {
                    if (headers.get(key) != null) {
                        builder.addHeader(key, headers.get(key));
                    }
                }
                return chain.proceed(builder.build());
            }
        }).build();
        return new OkHttp3Downloader(client);
    }

    /**
     * Joins user name and password with a colon, so "a" and "b" give "a:b". It then Base64-encodes
     * the default-charset bytes of that text after the "Basic " prefix.
     */
    private static Map<String, String> getHeaders(Context context, String htaccesUserName, String htaccessPassword) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Basic " + Base64.encodeBytes((htaccesUserName + ":" + htaccessPassword).getBytes()));
        return headers;
    }

    /**
     * Affects only later load(String) calls with a null or empty URL; RequestCreators created
     * earlier keep the resource chosen at that time.
     */
    public void setDefaultImageResId(int drawableRessourceId) {
        this.mDefaultImageResId = drawableRessourceId;
    }

    public RequestCreator load(int drawableResId) {
        return mPicasso.load(drawableResId);
    }

    /**
     * The fallback avoids handing Picasso an empty path, which it rejects with an exception.
     */
    public RequestCreator load(String url) {
        if (url == null || url.isEmpty()) {
            return mPicasso.load(mDefaultImageResId);
        } else {
            return mPicasso.load(url);
        }
    }

    public void clearCache() {
        PicassoTools.clearCache(mPicasso);
    }
}
