package de.vallerio.mvp.model.ticker.item;

import de.vallerio.mvp.model.item.AbsMvpItemModel;

/**
 * One ticker message row: minute, event icon, optional title and the text.
 */
public class MvpTickerMessage extends AbsMvpItemModel {

    public String title;
    public String text;
    public String minute;
    public boolean showBackground;

    /**
     * A drawable resource id; 0 shows no icon.
     */
    public int event;

    @Override
    public Type getType() {
        return Type.TICKER_MESSAGE;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    public void setEvent(int event) {
        this.event = event;
    }
}
