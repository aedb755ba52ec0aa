/*
 * Singleton wrapper around Firebase Analytics; call init(context) once before get(). Menu
 * selections are logged as "menu" events carrying the item's pixel category. Media items are
 * logged as "video" or "news" events carrying their numeric id. Every event puts its value under
 * the same "id" key.
 */
package de.vallerio.analytics;

import android.content.Context;
import android.os.Bundle;

import at.cyvovio.lib.config.model.LaolaMenuItem;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.vallerio.mvp.model.item.MvpItemMedia;

public class FBAnalytics {
    private static FBAnalytics instance;
    private FirebaseAnalytics analytics;

    private FBAnalytics(Context context) {
        // FirebaseAnalytics.getInstance returns the library's shared instance for the context.
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public static void init(Context context) {
        instance = new FBAnalytics(context);
    }

    public static FBAnalytics get() {
        return instance;
    }

    public void logMenu(LaolaMenuItem item) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getPixelCategory());
        analytics.logEvent("menu", bundle);
    }

    public void logVideo(MvpItemMedia video) {
        logMedia(video, "video");
    }

    public void logNews(MvpItemMedia news) {
        logMedia(news, "news");
    }

    private void logMedia(MvpItemMedia media, String eventName) {
        Bundle bundle = new Bundle();
        // The numeric id is logged as text; for example, id 42 becomes "42".
        bundle.putString("id", String.valueOf(media.id));
        analytics.logEvent(eventName, bundle);
    }
}
