/*
 * Describes one lineup row that pairs a home and a guest Player, each with shirt number, names,
 * position, trainer flag and a list of Actions. An Action groups one icon with a count and the
 * match minutes it happened at, and getToastMessage joins those minutes into a single line of
 * text.
 */
package de.vallerio.mvp.model.ticker.item;

import de.vallerio.mvp.model.item.AbsMvpItemModel;
import de.vallerio.utils.TickerUtils;

import java.util.ArrayList;
import java.util.List;

public class MvpTickerLineup extends AbsMvpItemModel {

    public Player home;
    public Player guest;
    public boolean showBackground;

    public void setHome(Player home) {
        this.home = home;
    }

    public void setGuest(Player guest) {
        this.guest = guest;
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    @Override
    public Type getType() {
        return Type.TICKER_LINEUP;
    }


    /**
     * One side of a lineup row; actions stays null until setActions is called.
     */
    public static class Player {
        public List<Action> actions;
        public String number;
        public String firstName;
        public String lastName;
        public String position;
        public boolean isTrainer;
        public boolean showBackground;

        public void setTrainer(boolean trainer) {
            isTrainer = trainer;
        }

        public void setShowBackground(boolean showBackground) {
            this.showBackground = showBackground;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setActions(List<Action> actions) {
            this.actions = actions;
        }


        public static class Action {
            public int icon;
            public int count;
            /**
             * Starts as an empty list so addMinute works at once; setMinutes swaps in the caller's
             * list, and later addMinute calls append to that list.
             */
            private List<String> minutes = new ArrayList<>();

            public void setCount(int count) {
                this.count = count;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }

            public void setMinutes(List<String> minutes) {
                this.minutes = minutes;
            }

            public void addMinute(String minuteString) {
                minutes.add(minuteString);
            }

            /**
             * Converts each stored minute with TickerUtils.convertMinute and joins the results
             * with " | ", so two minutes give "A | B" and no minutes give an empty string. The
             * separator is added only once the text is non-empty, so a first part that converts to
             * an empty string gets no separator after it.
             */
            public String getToastMessage() {
                String message = "";
                for (String minute : minutes) {
                    if (!message.isEmpty()) message += " | ";
                    message += TickerUtils.convertMinute(minute);
                }
                return message;
            }
        }

    }

}
