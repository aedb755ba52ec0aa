package de.vallerio.utils;

import de.vallerio.data.feed.ticker.TickerFeed;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the ticker feed. Minutes come as the feed gives them, e.g. "67" or, in added time,
 * "90+3".
 */
public class TickerUtils {

    /**
     * Gibt die Minute zur Anzeige zurück, e.g. "67" → "67'" and "90+3" → "90'+3". Null or empty
     * gives "".
     * @param minute Minute aus dem Feed
     * @return Minute zur Anzeige
     */
    public static String convertMinute(String minute) {
        if (minute == null || minute.trim().isEmpty()) {
            return "";
        }
        String[] parts = minute.trim().split("\\+", 2);
        String converted = parts[0].trim() + "'";
        if (parts.length > 1) {
            converted += "+" + parts[1].trim();
        }
        return converted;
    }

    /**
     * Gibt den Spielstand nach den Toren dieser Minute zurück, e.g. "2:1". Goals count for the side
     * their home flag names; unknown entries and missed or saved shoot-out penalties are not
     * counted. Null when no goal fell in this minute.
     * @param minute Minute aus dem Feed
     * @param goals alle Tore des Spiels
     * @return Spielstand oder null
     */
    public static String getScoreForMinute(String minute, List<TickerFeed.Game.Actions.Goal> goals) {
        long time = toTime(minute);
        boolean found = false;
        int home = 0;
        int guest = 0;

        for (TickerFeed.Game.Actions.Goal goal : goals) {
            TickerFeed.Game.Actions.Goal.Type type = goal.getType();
            if (type == TickerFeed.Game.Actions.Goal.Type.UNKNOWN
                    || type == TickerFeed.Game.Actions.Goal.Type.PENALTY_SHOOTING_MISSED
                    || type == TickerFeed.Game.Actions.Goal.Type.PENALTY_SHOOTING_SAVED) {
                continue;
            }
            long goalTime = toTime(goal.getMinute());
            if (goalTime <= time) {
                found |= goalTime == time;
                if (goal.isHome()) {
                    home++;
                } else {
                    guest++;
                }
            }
        }

        return (time >= 0 && found) ? home + ":" + guest : null;
    }

    /**
     * Gibt die Startelf (starter true) oder die Ersatzbank (starter false) in Feed-Reihenfolge
     * zurück.
     * @param players alle Spieler eines Teams
     * @param starter Startelf oder Ersatzbank
     * @return gefilterte Spieler
     */
    public static List<TickerFeed.Game.Team.Player> getPlayers(List<TickerFeed.Game.Team.Player> players, boolean starter) {
        List<TickerFeed.Game.Team.Player> result = new ArrayList<>();
        for (TickerFeed.Game.Team.Player player : players) {
            if (player.isStarter() == starter) {
                result.add(player);
            }
        }
        return result;
    }

    /**
     * "90+3" → 90003, so added time sorts after its minute and before the next. Anything
     * unreadable gives -1.
     */
    private static long toTime(String minute) {
        if (minute == null) {
            return -1;
        }
        try {
            String[] parts = minute.trim().split("\\+", 2);
            long time = Long.parseLong(parts[0].trim()) * 1000;
            if (parts.length > 1) {
                time += Long.parseLong(parts[1].trim());
            }
            return time;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
