/*
 * List item holding an icon string, a flag marking that icon as remote, a text and a content
 * target, each set by a plain setter after construction with a click listener.
 */
package de.vallerio.mvp.model.entrypage;

import de.vallerio.content.ContentTarget;
import de.vallerio.mvp.model.MvpListModel;
import de.vallerio.mvp.model.item.AbsMvpItemModel;

public class MvpSmartAction extends AbsMvpItemModel {

    public String icon;
    public boolean remoteIcon;
    public String text;
    public ContentTarget target;

    public MvpSmartAction(MvpListModel.OnItemClickListener clickListener) {
        super(clickListener);
    }

    /**
     * Reports UNKNOWN, whose Type entry has layout 0 and no view holder class.
     */
    @Override
    public Type getType() {
        return Type.UNKNOWN;
    }

    public void setRemoteIcon(boolean bool) {
        this.remoteIcon = bool;
    }

    public void setIcon(String url) {
        this.icon = url;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTarget(ContentTarget target) {
        this.target = target;
    }
}
