/*
 * Holds the ticker header: home and guest TeamModel, the main and secondary score texts, info and
 * league strings, a text colour and optional odds. It is the type of MvpTickerMainModel.score and
 * reports item type TICKER_SCORE, and every value is stored unchanged from its setter.
 */
package de.vallerio.mvp.model.ticker.item;

import de.vallerio.mvp.model.item.AbsMvpItemModel;
import de.vallerio.mvp.model.item.MvpItemOdds;

public class MvpTickerScore extends AbsMvpItemModel {

    public int textColor;
    public TeamModel home;
    public TeamModel guest;
    public String score;
    public String scoreSub;
    public String info;
    public String league;
    public boolean isVfbHome;
    /**
     * Null unless setOdds is called.
     */
    public MvpItemOdds odds;

    @Override
    public Type getType() {
        return Type.TICKER_SCORE;
    }


    public void setHome(TeamModel home) {
        this.home = home;
    }

    public void setGuest(TeamModel guest) {
        this.guest = guest;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreSub(String scoreSub) {
        this.scoreSub = scoreSub;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setVfbHome(boolean vfbHome) {
        isVfbHome = vfbHome;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setOdds(MvpItemOdds odds) {
        this.odds = odds;
    }

    /**
     * Identifies one team by id plus a short and a long name; all three are free strings and stay
     * null until set.
     */
    public static class TeamModel {
        public String id;
        public String name;
        public String nameLong;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameLong(String nameLong) {
            this.nameLong = nameLong;
        }
    }
}
