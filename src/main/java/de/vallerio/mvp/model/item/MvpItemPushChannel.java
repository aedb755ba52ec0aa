/*
 * List model for one push channel on the settings page: it holds the PushChannel, the title and
 * description shown for it, whether it is subscribed, and a checked-change listener typed to this
 * item. All fields are public and also have plain getters and setters. Nothing is derived: title
 * and description are set on their own, not read from pushChannel here.
 */
package de.vallerio.mvp.model.item;

import de.vallerio.listener.OnCheckedChangedListener;
import de.vallerio.push.PushChannel;

public class MvpItemPushChannel extends AbsMvpItemModel {

    /**
     * May be set separately from title and description, so nothing here keeps the two in step.
     */
    public PushChannel pushChannel;
    public String title;
    public String description;
    /**
     * Unsubscribed until setSubscribed is called.
     */
    public boolean subscribed;
    /**
     * Typed to this item, so the callback can receive the row whose switch changed.
     */
    public OnCheckedChangedListener<MvpItemPushChannel> listener;

    /**
     * Renders with item_push_channel and PushChannelViewHolder.
     */
    @Override
    public Type getType() {
        return Type.PUSH_CHANNEL;
    }

    public PushChannel getPushChannel() {
        return pushChannel;
    }

    public void setPushChannel(PushChannel pushChannel) {
        this.pushChannel = pushChannel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        // Only stores the value; it notifies no listener.
        this.subscribed = subscribed;
    }

    public OnCheckedChangedListener<MvpItemPushChannel> getListener() {
        return listener;
    }

    public void setListener(OnCheckedChangedListener<MvpItemPushChannel> listener) {
        this.listener = listener;
    }
}
