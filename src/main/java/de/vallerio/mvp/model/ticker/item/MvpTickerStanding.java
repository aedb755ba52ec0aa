/*
 * One row of a league table: team name and id, table position, matches, difference and points,
 * plus two display flags. The numbers are stored exactly as set, with no check on range or on
 * whether they agree with each other.
 */
package de.vallerio.mvp.model.ticker.item;

import de.vallerio.mvp.model.item.AbsMvpItemModel;

public class MvpTickerStanding extends AbsMvpItemModel {

    public String name, id;
    public boolean isVfb;
    /**
     * All four default to 0 until their setters run.
     */
    public int points, difference, matches, position;
    public boolean showBackground;

    public void setVfb(boolean vfb) {
        isVfb = vfb;
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public void setDifference(int difference) {
        this.difference = difference;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    @Override
    public Type getType() {
        return Type.TICKER_STANDING;
    }
}
