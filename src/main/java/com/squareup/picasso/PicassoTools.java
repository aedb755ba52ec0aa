package com.squareup.picasso;

/**
 * Lives in Picasso's package to reach its memory cache, which Picasso doesn't expose.
 */
public class PicassoTools {

    public static void clearCache(Picasso picasso) {
        picasso.cache.clear();
    }
}
