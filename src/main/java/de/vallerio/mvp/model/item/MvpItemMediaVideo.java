/*
 * Video list item that adds a Drawable icon to its parent media item and reports VIDEO; the click
 * listener is passed on to the parent constructor.
 */
package de.vallerio.mvp.model.item;

import android.graphics.drawable.Drawable;

import de.vallerio.mvp.model.MvpListModel;

public class MvpItemMediaVideo extends MvpItemMedia {

    public Drawable videoIcon;

    public MvpItemMediaVideo(MvpListModel.OnItemClickListener clickListener) {
        super(clickListener);
    }

    @Override
    public Type getType() {
        return Type.VIDEO;
    }

    public Drawable getVideoIcon() {
        return videoIcon;
    }

    public void setVideoIcon(Drawable videoIcon) {
        this.videoIcon = videoIcon;
    }
}
