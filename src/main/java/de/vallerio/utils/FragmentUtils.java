package de.vallerio.utils;

import android.os.Bundle;

import de.vallerio.config.Config;
import de.vallerio.config.FragmentKey;
import de.vallerio.mvp.view.fragment.AbsBaseFragment;

import java.util.LinkedHashMap;
import java.util.Locale;

public class FragmentUtils {

    /**
     * Baut einen fragment mit einem bestimmten content-key
     * @param contentKey content-key
     * @return das erzeugte Fragment oder null
     */
    public static AbsBaseFragment buildFragment(String contentKey) {
        return buildFragment(contentKey, null);
    }

    /**
     * Baut einen fragment mit einem bestimmten content-key
     * @param contentKey content-key
     * @param args alle Argumente die in das Fragment gesetzt werden sollen, nachdem die Standardwerte gesetzt wurden
     * @return das erzeugte Fragment oder null
     */
    public static AbsBaseFragment buildFragment(String contentKey, Bundle args) {
        AbsBaseFragment fragment = null;
        // Any failure, such as an unknown content key, missing "contentExtras"/"fragment", no
        // matching FragmentKey or no public no-arg constructor, is logged and yields null.
        try {
            LinkedHashMap contentExtras = (LinkedHashMap) Config.getContentPage(contentKey).getExtras().get("contentExtras");
            String fragmentKey = (String) contentExtras.get("fragment");
            // The value is upper-cased before valueOf, so "news" would match a constant NEWS.
            fragment = FragmentKey.valueOf(fragmentKey.toUpperCase(Locale.ROOT)).fragmentClass.getConstructor().newInstance();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (fragment != null) {
            if (args == null) {
                args = new Bundle();
            }

            // Set after the caller's values, so it overwrites any "content_key" in args. The
            // caller's bundle is changed in place.
            args.putSerializable("content_key", contentKey);
            fragment.setArguments(args);
        }
        return fragment;
    }
}
