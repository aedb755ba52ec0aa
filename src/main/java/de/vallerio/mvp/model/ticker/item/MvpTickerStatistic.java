/*
 * Builds one statistic bar comparing a home and a guest value, turning the raw numbers into
 * display strings and into each side's rounded share of their sum. All the work happens in the
 * constructor, and the fields are only read afterwards.
 */
package de.vallerio.mvp.model.ticker.item;

import de.vallerio.mvp.model.item.AbsMvpItemModel;

public class MvpTickerStatistic extends AbsMvpItemModel {

    public boolean isVfbHome;
    public String name, nameLong;
    public int homeValueInPercent, guestValueInPercent;
    public String homeValueString, guestValueString;
    public boolean showPercentText;

    public MvpTickerStatistic(
            boolean isVfbHome,
            String name,
            String nameLong,
            int valueHome,
            int valueGuest,
            boolean showPercentText,
            boolean isPercentValue
    ) {
        this.isVfbHome = isVfbHome;
        this.name = name;
        this.nameLong = nameLong;
        this.showPercentText = showPercentText;

        // When both values are zero or less, each side shows "-" with 0 percent and the percent
        // text is turned off. Otherwise 3 and 1 give 75 and 25, while 1 and 7 give 12.5 and 87.5,
        // which round up to 13 and 88, a sum of 101.
        if (valueHome > 0 || valueGuest > 0) {
            float valueSum = valueHome + valueGuest;

            // isPercentValue appends "%" to both strings, so 60 becomes "60%".
            this.homeValueString = String.valueOf(valueHome) + (isPercentValue ? "%" : "");
            this.guestValueString = String.valueOf(valueGuest) + (!isPercentValue ? "" : "%");

            this.showPercentText = showPercentText;

            this.homeValueInPercent = Math.round((((float) valueHome / valueSum) * 100f));
            this.guestValueInPercent = Math.round((((float) valueGuest / valueSum) * 100f));
        } else {
            this.homeValueString = "-";
            this.guestValueString = "-";

            this.showPercentText = false;

            this.homeValueInPercent = 0;
            this.guestValueInPercent = 0;
        }
    }


    @Override
    public Type getType() {
        return Type.TICKER_STATISTIC;
    }
}
