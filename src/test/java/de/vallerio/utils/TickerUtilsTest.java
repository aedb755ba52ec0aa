package de.vallerio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.vallerio.data.feed.ticker.TickerFeed.Game.Actions.Goal;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The minute rules of the ticker messages: the running score beside a goal message and the minute
 * shown.
 */
public class TickerUtilsTest {

    private static Goal goal(String minute, boolean home, String type) {
        Goal goal = new Goal();
        goal.setMinute(minute);
        goal.setHome(home);
        goal.setType(Goal.Type.get(type));
        return goal;
    }

    @Test
    public void scoreCountsGoalsUpToTheMinuteWithAddedTimeInOrder() {
        List<Goal> goals = Arrays.asList(goal("45+2", true, "goal"), goal("12", false, "own_goal"),
                goal("46", false, "goal"), goal("90+1", true, "ps_missed"), goal("90+1", true, "penalty"),
                goal("30", true, "unknown"));
        assertEquals("0:1", TickerUtils.getScoreForMinute("12", goals));
        assertEquals("1:1", TickerUtils.getScoreForMinute("45+2", goals));
        assertEquals("1:2", TickerUtils.getScoreForMinute("46", goals));
        // a missed shoot-out penalty in the same minute is not counted
        assertEquals("2:2", TickerUtils.getScoreForMinute("90+1", goals));
        // no goal in this minute (the unknown entry does not count), or no readable minute
        assertNull(TickerUtils.getScoreForMinute("30", goals));
        assertNull(TickerUtils.getScoreForMinute(null, goals));
    }

    @Test
    public void minuteIsShownWithItsAddedTime() {
        assertEquals("67'", TickerUtils.convertMinute("67"));
        assertEquals("90'+3", TickerUtils.convertMinute(" 90 + 3 "));
        assertEquals("", TickerUtils.convertMinute(null));
    }
}
