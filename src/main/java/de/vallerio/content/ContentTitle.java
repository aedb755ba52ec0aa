package de.vallerio.content;

import java.util.LinkedHashMap;

import at.cyvovio.lib.config.model.LaolaContentPage;

import de.vallerio.config.Config;

/**
 * What the toolbar shows for a page: a text, a drawable (its title is the drawable's name) or
 * the title that is already shown (LAST_TITLE).
 */
public class ContentTitle {

    public enum Type {
        TEXT,
        IMAGE,
        LAST_TITLE
    }

    private Type mType;
    private String mTitle;

    public ContentTitle(Type type, String title) {
        mType = type;
        mTitle = title;
    }

    public Type getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Reads the page's "titleExtras" group ("type": text, image or last_title; "title"). Null when
     * the page or the group is missing; an unknown type counts as text.
     */
    public static ContentTitle getContentTitle(String contentKey) {
        LaolaContentPage page = Config.getContentPage(contentKey);
        if (page == null) {
            return null;
        }
        LinkedHashMap<String, String> titleExtras = page.getExtras().get("titleExtras");
        if (titleExtras == null) {
            return null;
        }
        Type type = Type.TEXT;
        if ("image".equalsIgnoreCase(titleExtras.get("type"))) {
            type = Type.IMAGE;
        } else if ("last_title".equalsIgnoreCase(titleExtras.get("type"))) {
            type = Type.LAST_TITLE;
        }
        return new ContentTitle(type, titleExtras.get("title"));
    }
}
