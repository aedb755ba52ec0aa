/*
 * Holds the data for one ticker screen: a score header plus separate list models for messages,
 * lineup, statistics and matchday. Each part is set on its own through public fields or setters,
 * with no checks, so any part stays null until it is assigned.
 */
package de.vallerio.mvp.model.ticker;

import de.vallerio.mvp.model.IMvpModel;
import de.vallerio.mvp.model.MvpListModel;
import de.vallerio.mvp.model.ticker.item.MvpTickerScore;

public class MvpTickerMainModel implements IMvpModel {

    public MvpTickerScore score;
    public MvpListModel messages;
    public MvpListModel lineup;
    public MvpListModel statistic;
    public MvpListModel matchday;


    public MvpTickerMainModel() {
    }

    public void setScore(MvpTickerScore score) {
        this.score = score;
    }

    public void setMessages(MvpListModel messages) {
        this.messages = messages;
    }

    public void setLineup(MvpListModel lineup) {
        this.lineup = lineup;
    }

    public void setStatistic(MvpListModel statistic) {
        this.statistic = statistic;
    }

    public void setMatchday(MvpListModel matchday) {
        this.matchday = matchday;
    }

}
