/*
 * List model for one news row: it holds an id, title, text, date string, image URL and a
 * ContentTarget, all public and also reachable through plain getters and setters. The click
 * listener is handed to AbsMvpItemModel, and getType always reports NEWS whatever the fields hold.
 */
package de.vallerio.mvp.model.item;

import de.vallerio.content.ContentTarget;
import de.vallerio.mvp.model.MvpListModel;

/**
 * A news row: image, title, text and the "rubric, date" line. A tap opens the target.
 */
public class MvpItemMedia extends AbsMvpItemModel {

    /**
     * Fields are public as well as wrapped in accessors, so direct writes and setters change the
     * same state.
     */
    public int id;
    public String title;
    public String text;
    /**
     * Kept as a ready-made string; nothing here parses or formats it.
     */
    public String date;
    public String imageUrl;
    public ContentTarget target;

    /**
     * The click listener goes to AbsMvpItemModel; this class keeps no reference to it.
     */
    public MvpItemMedia(MvpListModel.OnItemClickListener clickListener) {
        super(clickListener);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ContentTarget getTarget() {
        return target;
    }

    public void setTarget(ContentTarget target) {
        this.target = target;
    }

    @Override
    public Type getType() {
        // Fixed value, independent of which fields are set.
        return Type.NEWS;
    }
}
