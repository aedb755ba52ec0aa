/*
 * Carries one matchday fixture row: date, home and guest ids and names, the score text, optional
 * odds and two display flags. All values are stored exactly as the caller sets them, and the
 * class's own logic only reports its item type, TICKER_MATCH.
 */
package de.vallerio.mvp.model.ticker.item;

import de.vallerio.mvp.model.item.AbsMvpItemModel;
import de.vallerio.mvp.model.item.MvpItemOdds;

public class MvpTickerMatch extends AbsMvpItemModel {

    public String date;
    public String idHome;
    public String idGuest;
    public String nameHome;
    public String nameGuest;
    public String score;
    public boolean isVfb;
    public boolean showBackground;
    /**
     * Stays null unless setOdds is called, so readers must allow for a fixture without odds.
     */
    public MvpItemOdds odds;


    public MvpTickerMatch() {
    }

    @Override
    public Type getType() {
        return Type.TICKER_MATCH;
    }

    public void setVfb(boolean vfb) {
        isVfb = vfb;
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIdHome(String idHome) {
        this.idHome = idHome;
    }

    public void setIdGuest(String idGuest) {
        this.idGuest = idGuest;
    }

    public void setNameHome(String nameHome) {
        this.nameHome = nameHome;
    }

    public void setNameGuest(String nameGuest) {
        this.nameGuest = nameGuest;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setOdds(MvpItemOdds odds) {
        this.odds = odds;
    }
}
