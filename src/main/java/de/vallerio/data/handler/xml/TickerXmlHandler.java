/*
 * Builds a TickerFeed from the start and end element callbacks of an XML parse, keeping the open
 * feed in mFeed and the open game in mGame. A ticker element creates the feed. A game element
 * builds a Game, including both teams and their scores, cards and stats, from its own attributes
 * through the home/guest name pairs in teamAttr. Squad, score, msg, penalty and substitution
 * elements are added to the open game and are dropped while no game is open. When a game closes it
 * is appended to the feed, and when the ticker closes the feed is stored in FeedProvider under
 * this handler's URL. Attribute text that is missing or unparsable becomes null, false or the 0
 * default passed to LaolaConversion.
 */
package de.vallerio.data.handler.xml;

import android.content.Context;
import android.os.Bundle;

import at.cyvovio.lib.parsing.dataprocessing.filetypes.xml.LaolaXMLParserEventHandler;
import at.elralix.misc.LaolaConversion;
import at.elralix.misc.LaolaDateParser;

import de.vallerio.data.feed.FeedProvider;
import de.vallerio.data.feed.ticker.TickerFeed;

import java.sql.Time;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps state across callbacks, so elements must arrive in document order: ticker, then each game
 * with its child elements, then the end of the ticker.
 */
public class TickerXmlHandler extends LaolaXMLParserEventHandler {

    private static final String TAG_TICKER = "ticker";
    private static final String TAG_GAME = "game";
    private static final String TAG_SQUAD = "squad";
    private static final String TAG_SCORE = "score";
    private static final String TAG_MSG = "msg";
    private static final String TAG_PENALTY = "penalty";
    private static final String TAG_SUBSTITUTION = "substitution";

    /**
     * Maps a logical team field to a pair of attribute names, where index 0 is the home name and
     * index 1 the guest name; for example goalTotal for the guest reads attribute "tore_gast". All
     * home and guest values sit on the one game element, so the same attribute map serves both
     * teams.
     */
    private static final Map<String, String[]> teamAttr = new HashMap<String, String[]>();
    static {
        teamAttr.put("id", new String[] {"home", "guest"});
        teamAttr.put("impId", new String[] {"home_imp_team_key", "guest_imp_team_key"});
        teamAttr.put("namekuerzel", new String[] {"home_kuerzel", "guest_kuerzel"});
        teamAttr.put("nameShort", new String[] {"home_short", "guest_short"});
        teamAttr.put("nameLong", new String[] {"home_long", "guest_long"});
        teamAttr.put("trainer", new String[] {"home_trainer", "guest_trainer"});
        teamAttr.put("goalTotal", new String[] {"tore_heim", "tore_gast"});
        teamAttr.put("goalTotalOT", new String[] {"tore_heim_verl", "tore_gast_verl"});
        teamAttr.put("goalTotalPS", new String[] {"tore_heim_em", "tore_gast_em"});
        teamAttr.put("goalHalf1", new String[] {"tore_heim_halb", "tore_gast_halb"});
        teamAttr.put("goalHalf2", new String[] {"tore_heim_90", "tore_gast_90"});
        teamAttr.put("goalOT1", new String[] {"tore_heim_ot_halb", "tore_gast_ot_halb"});
        teamAttr.put("goalOT2", new String[] {"tore_heim_ot", "tore_gast_ot"});
        teamAttr.put("goalPS", new String[] {"tore_heim_ps", "tore_gast_ps"});
        teamAttr.put("cardYellow", new String[] {"yellow_cards_heim", "yellow_cards_gast"});
        teamAttr.put("cardYellowRed", new String[] {"yellowred_cards_heim", "yellowred_cards_gast"});
        teamAttr.put("cardRed", new String[] {"red_cards_heim", "red_cards_gast"});
        teamAttr.put("hands", new String[] {"hands_heim", "hands_gast"});
        teamAttr.put("fouls", new String[] {"fouls_heim", "fouls_gast"});
        teamAttr.put("offsides", new String[] {"offsides_heim", "offsides_gast"});
        teamAttr.put("ballsTouched", new String[] {"balls_touched_heim", "balls_touched_gast"});
        teamAttr.put("tackling", new String[] {"tackling_heim", "tackling_gast"});
        teamAttr.put("scoreAttemptsTotal", new String[] {"score_attempts_heim", "score_attempts_gast"});
        teamAttr.put("scoreAttemptsOut", new String[] {"score_attempts_out_heim", "score_attempts_out_gast"});
        teamAttr.put("scoreAttemptsIn", new String[] {"score_attempts_in_heim", "score_attempts_in_gast"});
        teamAttr.put("scoreAttemptsHead", new String[] {"score_attempts_head_heim", "score_attempts_head_gast"});
        teamAttr.put("cornersTotal", new String[] {"corners_heim", "corners_gast"});
        teamAttr.put("cornersLeft", new String[] {"corners_left_heim", "corners_left_gast"});
        teamAttr.put("cornersRight", new String[] {"corners_right_heim", "corners_right_gast"});
        teamAttr.put("crossesLeft", new String[] {"crosses_left_heim", "crosses_left_gast"});
        teamAttr.put("crossesRight", new String[] {"crosses_right_heim", "crosses_right_gast"});
        teamAttr.put("passes", new String[] {"passes_heim", "passes_gast"});
        teamAttr.put("passes_fail", new String[] {"passes_fail_heim", "passes_fail_gast"});
        teamAttr.put("passes_short", new String[] {"passes_short_heim", "passes_short_gast"});
        teamAttr.put("passes_short_fail", new String[] {"passes_short_fail_heim", "passes_short_fail_gast"});
        teamAttr.put("passes_long", new String[] {"passes_long_heim", "passes_long_gast"});
        teamAttr.put("passes_long_fail", new String[] {"passes_long_fail_heim", "passes_long_fail_gast"});
    }

    /**
     * Replaced on each ticker start and handed to FeedProvider on ticker end; it is null until the
     * first ticker start.
     */
    private TickerFeed mFeed;
    /**
     * The game whose child elements are being collected; set on game start and cleared on game end
     * once it has been added to a feed.
     */
    private TickerFeed.Game mGame;

    public TickerXmlHandler(Context context, String url, Bundle params) {
        super(context, url, params);
    }

    /**
     * Left empty, so nothing is reset between documents: mFeed and mGame keep their values from
     * any earlier parse by the same handler.
     */
    @Override
    public void startDoc() {

    }

    @Override
    public void endDoc() {

    }

    @Override
    public void startElement(String tag, Map<String, String> attribs) {
        // An element with no attributes is skipped entirely, even a known tag such as ticker, so
        // it neither creates a feed nor attaches anything to a game.
        if (tag == null || tag.trim().isEmpty()
            || attribs == null || attribs.isEmpty()) {
            return;
        }

        // Tags that match no case fall through and are ignored; the null check above keeps the
        // string switch from throwing.
        switch (tag) {
            case TAG_TICKER: {
                // A second ticker start replaces the feed, and any games already added to the
                // earlier one are no longer reachable from here.
                mFeed = new TickerFeed();

                mFeed.setLeagueId(attribs.get("ligaId"));
                mFeed.setLeagueName(attribs.get("ligaName"));
                mFeed.setRound(attribs.get("round"));
                break;
            }

            case TAG_GAME: {
                // Replaces any game still open, so a game whose end element never came is not
                // added to the feed.
                mGame = parseGame(attribs);
                break;
            }

            case TAG_SQUAD: {
                if (mGame != null) {
                    // Only "1" or "true", in any case, count as home; a missing or other value
                    // puts the player in the guest squad.
                    boolean isHome = toBoolean(attribs.get("home"));
                    if (isHome) {
                        mGame.getHome().addPlayer(parsePlayer(attribs));
                    } else {
                        mGame.getGuest().addPlayer(parsePlayer(attribs));
                    }
                }
                break;
            }

            case TAG_SCORE: {
                if (mGame != null) {
                    // Goals, penalties and substitutions go into the game's actions list, while
                    // messages below are added to the game itself.
                    mGame.getActions().addGoal(parseGoal(attribs));
                }
                break;
            }

            case TAG_MSG: {
                if (mGame != null) {
                    mGame.addMessage(parseMessage(attribs));
                }
                break;
            }

            case TAG_PENALTY: {
                if (mGame != null) {
                    mGame.getActions().addPenalty(parsePenalty(attribs));
                }
                break;
            }

            case TAG_SUBSTITUTION: {
                if (mGame != null) {
                    mGame.getActions().addSubstitution(parseSubstitution(attribs));
                }
                break;
            }
        }
    }

    /**
     * The text content in values is not read; only the tag name decides what happens.
     */
    @Override
    public void endElement(String tag, String values) {
        if (tag == null || tag.trim().isEmpty()) {
            return;
        }

        if (tag.equals(TAG_TICKER)) {
            // Publishes whatever mFeed holds at this point, keyed by the URL this handler was
            // created with.
            FeedProvider.getInstance().putFeed(getUrl(), mFeed);
        } else if (tag.equals(TAG_GAME)) {
            // A game is only added and cleared when a feed exists, so child elements after it no
            // longer attach to it.
            if (mFeed != null && mGame != null) {
                mFeed.addGame(mGame);
                mGame = null;
            }
        }
    }

    /**
     * Time.valueOf expects "hh:mm:ss", so "19:45:00" gives 19:45:00, while null or text such as
     * "19:45" throws and is caught, giving null.
     */
    private Time toTime(String value) {
        try {
            return Time.valueOf(value);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A null value throws inside the try and is reported there, giving false; any text other than
     * "1" or "true", such as "yes", also gives false.
     */
    private boolean toBoolean(String value) {
        try {
            return value.equalsIgnoreCase("1") || value.equalsIgnoreCase("true");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each numeric helper passes its text to LaolaConversion together with a default of zero of
     * the matching type.
     */
    private int toInt(String value) {
        return LaolaConversion.makeSafeIntegerConversion(value, 0);
    }

    private float toFloat(String value) {
        return LaolaConversion.makeSafeFloatConversion(value, 0.0f);
    }

    private long toLong(String value) {
        return LaolaConversion.makeSafeLongConversion(value, 0l);
    }

    /**
     * Reads game-level attributes and then builds both teams from the same map. The date is parsed
     * with the pattern "yyyy-MM-dd HH:mm:ss" in the device's default locale.
     */
    private TickerFeed.Game parseGame(Map<String, String> attribs) {
        TickerFeed.Game game = new TickerFeed.Game();
        game.setId(attribs.get("id"));
        game.setOptaId(attribs.get("opta_id"));
        game.setDate(LaolaDateParser.getInstance().createDate(attribs.get("datum"), "yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
        game.setInfo(attribs.get("mzeit"));
        game.setState(TickerFeed.Game.State.get(attribs.get("status")));
        game.setHasOverTime1(toBoolean(attribs.get("has_ot")));
        game.setHasOverTime2(toBoolean(attribs.get("has_ot2")));
        game.setHasPenalty(toBoolean(attribs.get("has_ps")));
        // Four periods are always added in order, whether or not their attributes are present; a
        // missing or malformed time becomes null in its Period.
        game.addPeriod(new TickerFeed.Game.Period(toTime(attribs.get("period1_start")), toTime(attribs.get("period1_end"))));
        game.addPeriod(new TickerFeed.Game.Period(toTime(attribs.get("period2_start")), toTime(attribs.get("period2_end"))));
        game.addPeriod(new TickerFeed.Game.Period(toTime(attribs.get("period3_start")), toTime(attribs.get("period3_end"))));
        game.addPeriod(new TickerFeed.Game.Period(toTime(attribs.get("period4_start")), toTime(attribs.get("period4_end"))));
        game.setReferee(new TickerFeed.Game.Referee(attribs.get("referee"), attribs.get("referee_name")));
        game.setVisitors(attribs.get("zuschauer"));
        game.setHome(parseTeam(attribs, true));
        game.setGuest(parseTeam(attribs, false));
        return game;
    }

    private TickerFeed.Game.Team parseTeam(Map<String, String> attribs, boolean home) {
        // Chooses the column in teamAttr: home takes index 0, guest index 1, so nameShort reads
        // "home_short" or "guest_short".
        int idx = home ? 0 : 1;
        TickerFeed.Game.Team team = new TickerFeed.Game.Team();
        team.setId(attribs.get(teamAttr.get("id")[idx]));
        team.setImpId(attribs.get(teamAttr.get("impId")[idx]));
        team.setNameKuerzel(attribs.get(teamAttr.get("namekuerzel")[idx]));
        team.setNameShort(attribs.get(teamAttr.get("nameShort")[idx]));
        team.setNameLong(attribs.get(teamAttr.get("nameLong")[idx]));
        team.setTrainer(attribs.get(teamAttr.get("trainer")[idx]));
        team.setScores(parseScores(attribs, home));
        team.setCards(parseCards(attribs, home));
        team.setStats(parseStats(attribs, home));
        return team;
    }

    /**
     * Uses the same index rule as parseTeam; each goal count goes through toInt, so an absent
     * attribute yields its default.
     */
    private TickerFeed.Game.Team.Scores parseScores(Map<String, String> attribs, boolean home) {
        int idx = home ? 0 : 1;
        TickerFeed.Game.Team.Scores scores = new TickerFeed.Game.Team.Scores();
        scores.setTotal(toInt(attribs.get(teamAttr.get("goalTotal")[idx])));
        scores.setTotalOverTime(toInt(attribs.get(teamAttr.get("goalTotalOT")[idx])));
        scores.setTotalPenaltyShooting(toInt(attribs.get(teamAttr.get("goalTotalPS")[idx])));
        scores.setHalfTime1(toInt(attribs.get(teamAttr.get("goalHalf1")[idx])));
        scores.setHalfTime2(toInt(attribs.get(teamAttr.get("goalHalf2")[idx])));
        scores.setOverTime1(toInt(attribs.get(teamAttr.get("goalOT1")[idx])));
        scores.setOverTime2(toInt(attribs.get(teamAttr.get("goalOT2")[idx])));
        scores.setPenaltyShooting(toInt(attribs.get(teamAttr.get("goalPS")[idx])));
        return scores;
    }

    /**
     * Which team the player joins is decided by the caller from the squad element's home
     * attribute, not here.
     */
    private TickerFeed.Game.Team.Player parsePlayer(Map<String, String> attribs) {
        TickerFeed.Game.Team.Player player = new TickerFeed.Game.Team.Player();
        player.setId(toInt(attribs.get("spieler_id")));
        player.setPosition(TickerFeed.Game.Team.Player.Position.get(toInt(attribs.get("position"))));
        player.setPositionName(TickerFeed.Game.Team.Player.PositionName.get(attribs.get("position_name")));
        player.setNumber(toInt(attribs.get("number")));
        // The literal comes first, so a null status gives false instead of throwing; "Starter" and
        // "STARTER" both count as starter.
        player.setStarter("starter".equalsIgnoreCase(attribs.get("status")));
        player.setNickName(attribs.get("nickname"));
        player.setFirstName(attribs.get("vname"));
        player.setLastName(attribs.get("name"));
        return player;
    }

    /**
     * The time text is stored as given, while ts goes through toLong and event is turned into an
     * Event through its int code.
     */
    private TickerFeed.Game.Message parseMessage(Map<String, String> attribs) {
        TickerFeed.Game.Message message = new TickerFeed.Game.Message();
        message.setTitle(attribs.get("title"));
        message.setText(attribs.get("text"));
        message.setTime(attribs.get("time"));
        message.setTimeStamp(toLong(attribs.get("ts")));
        message.setEvent(TickerFeed.Game.Message.Event.get(toInt(attribs.get("event"))));
        return message;
    }

    private TickerFeed.Game.Team.Cards parseCards(Map<String, String> attribs, boolean home) {
        int idx = home ? 0 : 1;
        TickerFeed.Game.Team.Cards cards = new TickerFeed.Game.Team.Cards();
        cards.setYellow(toInt(attribs.get(teamAttr.get("cardYellow")[idx])));
        cards.setYellowRed(toInt(attribs.get(teamAttr.get("cardYellowRed")[idx])));
        cards.setRed(toInt(attribs.get(teamAttr.get("cardRed")[idx])));
        return cards;
    }

    /**
     * ballsTouched and tackling go through toFloat, so values with decimals are read, and every
     * other statistic goes through toInt.
     */
    private TickerFeed.Game.Team.Stats parseStats(Map<String, String> attribs, boolean home) {
        int idx = home ? 0 : 1;
        TickerFeed.Game.Team.Stats stats = new TickerFeed.Game.Team.Stats();
        stats.setFouls(toInt(attribs.get(teamAttr.get("fouls")[idx])));
        stats.setHands(toInt(attribs.get(teamAttr.get("hands")[idx])));
        stats.setOffsides(toInt(attribs.get(teamAttr.get("offsides")[idx])));
        stats.setBallsTouched(toFloat(attribs.get(teamAttr.get("ballsTouched")[idx])));
        stats.setTackling(toFloat(attribs.get(teamAttr.get("tackling")[idx])));
        stats.setCornersTotal(toInt(attribs.get(teamAttr.get("cornersTotal")[idx])));
        stats.setCornersLeft(toInt(attribs.get(teamAttr.get("cornersLeft")[idx])));
        stats.setCornersRight(toInt(attribs.get(teamAttr.get("cornersRight")[idx])));
        stats.setCrossesLeft(toInt(attribs.get(teamAttr.get("crossesLeft")[idx])));
        stats.setCrossesRight(toInt(attribs.get(teamAttr.get("crossesRight")[idx])));
        stats.setGoalAttemptsTotal(toInt(attribs.get(teamAttr.get("scoreAttemptsTotal")[idx])));
        stats.setGoalAttemptsIn(toInt(attribs.get(teamAttr.get("scoreAttemptsIn")[idx])));
        stats.setGoalAttemptsOut(toInt(attribs.get(teamAttr.get("scoreAttemptsOut")[idx])));
        stats.setGoalAttemptsHead(toInt(attribs.get(teamAttr.get("scoreAttemptsHead")[idx])));
        stats.setPasses(toInt(attribs.get(teamAttr.get("passes")[idx])));
        stats.setPassesFail(toInt(attribs.get(teamAttr.get("passes_fail")[idx])));
        stats.setPassesShort(toInt(attribs.get(teamAttr.get("passes_short")[idx])));
        stats.setPassesShortFail(toInt(attribs.get(teamAttr.get("passes_short_fail")[idx])));
        stats.setPassesLong(toInt(attribs.get(teamAttr.get("passes_long")[idx])));
        stats.setPassesLongFail(toInt(attribs.get(teamAttr.get("passes_long_fail")[idx])));
        return stats;
    }

    private TickerFeed.Game.Actions.Goal parseGoal(Map<String, String> attribs) {
        TickerFeed.Game.Actions.Goal goal = new TickerFeed.Game.Actions.Goal();
        // The minute stays as text and is not converted.
        goal.setMinute(attribs.get("minute"));
        // The hz attribute is read twice, once here as a Period looked up by its int code and once
        // below as the raw int for setHz.
        goal.setPeriod(TickerFeed.Game.Actions.Action.Period.get(toInt(attribs.get("hz"))));
        goal.setAssist(toInt(attribs.get("assist_id")));
        goal.setPlayer(toInt(attribs.get("spieler_id")));
        goal.setHz(toInt(attribs.get("hz")));
        // The goal's team comes from its own home attribute through toBoolean, so a missing
        // attribute marks it as a guest goal.
        goal.setHome(toBoolean(attribs.get("home")));
        goal.setType(TickerFeed.Game.Actions.Goal.Type.get(attribs.get("type")));
        return goal;
    }

    private TickerFeed.Game.Actions.Substitution parseSubstitution(Map<String, String> attribs) {
        TickerFeed.Game.Actions.Substitution substitution = new TickerFeed.Game.Actions.Substitution();
        substitution.setMinute(attribs.get("minute"));
        substitution.setPeriod(TickerFeed.Game.Actions.Action.Period.get(toInt(attribs.get("hz"))));
        // spieler_ein is the incoming player's id and spieler_aus the outgoing one; both go
        // through toInt.
        substitution.setIn(toInt(attribs.get("spieler_ein")));
        substitution.setOut(toInt(attribs.get("spieler_aus")));
        return substitution;
    }

    private TickerFeed.Game.Actions.Penalty parsePenalty(Map<String, String> attribs) {
        TickerFeed.Game.Actions.Penalty penalty = new TickerFeed.Game.Actions.Penalty();
        penalty.setMinute(attribs.get("minute"));
        penalty.setPeriod(TickerFeed.Game.Actions.Action.Period.get(toInt(attribs.get("hz"))));
        penalty.setPlayer(toInt(attribs.get("spieler_id")));
        // The type text is passed unchanged to Penalty.Type.get, just as goal types are passed to
        // Goal.Type.get.
        penalty.setType(TickerFeed.Game.Actions.Penalty.Type.get(attribs.get("type")));
        return penalty;
    }
}
