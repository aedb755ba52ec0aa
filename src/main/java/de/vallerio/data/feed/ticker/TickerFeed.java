/*
 * Models one round's ticker as a mutable tree: the feed holds games, and each game holds two
 * teams, periods, messages and one Actions block of goals, penalties and substitutions. A parser
 * creates the objects and fills them through setters and add methods, which append in call order;
 * nothing here validates or sorts. Every list is final and created empty, so list getters never
 * return null, while single objects such as teams, scores, cards, stats and the referee stay null
 * until set. Wire values become enums through static get methods that fall back to a default
 * constant, or to null for the game state.
 */
package de.vallerio.data.feed.ticker;

import de.vallerio.R;
import de.vallerio.data.feed.IFeed;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The match ticker of one league round, built by TickerXmlHandler: its games with teams, squads,
 * scores, cards, statistics, messages and actions.
 */
public class TickerFeed implements IFeed {

    private String leagueId;
    private String leagueName;
    private String round;
    /**
     * Final and created empty, so getGames never returns null; addGame appends, so the list keeps
     * the order games were added in.
     */
    private final List<Game> games = new ArrayList<>();

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setRound(String round) {
        this.round = round;
    }

    /**
     * Returns the list itself, so a change a caller makes to it changes the feed.
     */
    public List<Game> getGames() {
        return games;
    }

    public void addGame(Game game) {
        games.add(game);
    }

    /**
     * The feed numbers the constants of Position, Event and Period in declaration order from 0;
     * any other number gives the first constant.
     */
    private static <E> E byNumber(E[] values, int number) {
        // values must hold at least one constant, since the fallback reads values[0]. Example with
        // Position: 2 gives DEFENDER, 4 gives STRIKER, 5 and -1 both give UNKNOWN. Because the
        // number is the declaration index, inserting or reordering constants in these enums
        // changes how existing feed numbers are read.
        return number >= 0 && number < values.length ? values[number] : values[0];
    }

    public static class Game {

        private String id;
        private String optaId;
        /**
         * Set from outside as a ready Date; this class does no parsing or time-zone handling.
         */
        private Date date;
        private String info;
        /**
         * Null until set, and also null when State.get found no match, so a null state covers both
         * cases.
         */
        private State state;
        /**
         * All three flags default to false until their setters are called.
         */
        private boolean hasOverTime1;
        private boolean hasOverTime2;
        private boolean hasPenalty;
        /**
         * Periods are appended in call order and may hold null start or end times.
         */
        private final List<Period> periods = new ArrayList<>();
        private Referee referee;
        private String visitors;
        private Team home;
        private Team guest;
        private final List<Message> messages = new ArrayList<>();
        /**
         * Created with the game, so getActions never returns null and callers add goals, penalties
         * and substitutions to this one holder.
         */
        private final Actions actions = new Actions();

        public void setId(String id) {
            this.id = id;
        }

        public void setOptaId(String optaId) {
            this.optaId = optaId;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public State getState() {
            return state;
        }

        public void setState(State state) {
            this.state = state;
        }

        public boolean isHasOverTime1() {
            return hasOverTime1;
        }

        public void setHasOverTime1(boolean hasOverTime1) {
            this.hasOverTime1 = hasOverTime1;
        }

        public boolean isHasOverTime2() {
            return hasOverTime2;
        }

        public void setHasOverTime2(boolean hasOverTime2) {
            this.hasOverTime2 = hasOverTime2;
        }

        public boolean isHasPenalty() {
            return hasPenalty;
        }

        public void setHasPenalty(boolean hasPenalty) {
            this.hasPenalty = hasPenalty;
        }

        public void addPeriod(Period period) {
            periods.add(period);
        }

        public void setReferee(Referee referee) {
            this.referee = referee;
        }

        public void setVisitors(String visitors) {
            this.visitors = visitors;
        }

        public Team getHome() {
            return home;
        }

        public void setHome(Team home) {
            this.home = home;
        }

        public Team getGuest() {
            return guest;
        }

        public void setGuest(Team guest) {
            this.guest = guest;
        }

        /**
         * In feed order.
         */
        public List<Message> getMessages() {
            return messages;
        }

        public void addMessage(Message message) {
            messages.add(message);
        }

        public Actions getActions() {
            return actions;
        }

        /**
         * The wire values of the "status" attribute; any other value gives null.
         */
        public enum State {
            PRE("pre-event"),
            LIVE("mid-event"),
            POST("post-event");

            private final String value;

            State(String value) {
                this.value = value;
            }

            /**
             * Compares each constant's wire string case-insensitively, so "Mid-Event" gives LIVE.
             * A null argument matches nothing because equalsIgnoreCase(null) is false, and the
             * method then returns null; callers must handle that, unlike the other lookups here,
             * which return a default constant.
             */
            public static State get(String value) {
                for (State state : values()) {
                    if (state.value.equalsIgnoreCase(value)) return state;
                }
                return null;
            }
        }

        /**
         * Start and end of a period; either may be null.
         */
        public static class Period {
            /**
             * Stored as java.sql.Time, which carries a time of day with its date part fixed at the
             * epoch day.
             */
            private final Time start;
            private final Time end;

            public Period(Time start, Time end) {
                this.start = start;
                this.end = end;
            }
        }

        /**
         * id and name are final and set only through the constructor.
         */
        public static class Referee {
            private final String id;
            private final String name;

            public Referee(String id, String name) {
                this.id = id;
                this.name = name;
            }
        }

        /**
         * Home and guest use this one shape. scores, cards and stats start null and are objects of
         * their own, so a team can exist before any of them arrives; the player list is final and
         * starts empty.
         */
        public static class Team {

            private String id;
            private String impId;
            /**
             * Three name forms are kept separately; no method falls back from one to another when
             * a form is missing.
             */
            private String nameKuerzel;
            private String nameShort;
            private String nameLong;
            private String trainer;
            private Scores scores;
            private Cards cards;
            private Stats stats;
            private final List<Player> players = new ArrayList<>();

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImpId(String impId) {
                this.impId = impId;
            }

            public String getNameKuerzel() {
                return nameKuerzel;
            }

            public void setNameKuerzel(String nameKuerzel) {
                this.nameKuerzel = nameKuerzel;
            }

            public String getNameShort() {
                return nameShort;
            }

            public void setNameShort(String nameShort) {
                this.nameShort = nameShort;
            }

            public void setNameLong(String nameLong) {
                this.nameLong = nameLong;
            }

            public String getTrainer() {
                return trainer;
            }

            public void setTrainer(String trainer) {
                this.trainer = trainer;
            }

            public Scores getScores() {
                return scores;
            }

            public void setScores(Scores scores) {
                this.scores = scores;
            }

            public Cards getCards() {
                return cards;
            }

            public void setCards(Cards cards) {
                this.cards = cards;
            }

            public Stats getStats() {
                return stats;
            }

            public void setStats(Stats stats) {
                this.stats = stats;
            }

            /**
             * Starters and substitutes in feed order.
             */
            public List<Player> getPlayers() {
                return players;
            }

            /**
             * Appends without checking for a duplicate id, so adding the same player twice lists
             * it twice.
             */
            public void addPlayer(Player player) {
                players.add(player);
            }

            /**
             * All fields are ints defaulting to 0, so a part that never got a value reads the same
             * as one that ended 0; the totals are stored as given and never summed from the parts
             * here.
             */
            public static class Scores {

                private int total;
                private int totalOverTime;
                private int totalPenaltyShooting;
                private int halfTime1;
                private int halfTime2;
                private int overTime1;
                private int overTime2;
                private int penaltyShooting;

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public int getTotalOverTime() {
                    return totalOverTime;
                }

                public void setTotalOverTime(int totalOverTime) {
                    this.totalOverTime = totalOverTime;
                }

                public void setTotalPenaltyShooting(int totalPenaltyShooting) {
                    this.totalPenaltyShooting = totalPenaltyShooting;
                }

                public int getHalfTime1() {
                    return halfTime1;
                }

                public void setHalfTime1(int halfTime1) {
                    this.halfTime1 = halfTime1;
                }

                public int getHalfTime2() {
                    return halfTime2;
                }

                public void setHalfTime2(int halfTime2) {
                    this.halfTime2 = halfTime2;
                }

                public void setOverTime1(int overTime1) {
                    this.overTime1 = overTime1;
                }

                public void setOverTime2(int overTime2) {
                    this.overTime2 = overTime2;
                }

                public void setPenaltyShooting(int penaltyShooting) {
                    this.penaltyShooting = penaltyShooting;
                }
            }

            /**
             * Counts per card kind as the parser sets them; nothing here derives one count from
             * another.
             */
            public static class Cards {

                private int yellow;
                private int yellowRed;
                private int red;

                public int getYellow() {
                    return yellow;
                }

                public void setYellow(int yellow) {
                    this.yellow = yellow;
                }

                public int getYellowRed() {
                    return yellowRed;
                }

                public void setYellowRed(int yellowRed) {
                    this.yellowRed = yellowRed;
                }

                public int getRed() {
                    return red;
                }

                public void setRed(int red) {
                    this.red = red;
                }
            }

            /**
             * A plain holder: each count is set independently, so totals such as cornersTotal or
             * goalAttemptsTotal are not checked against their parts. Counts default to 0 when
             * never set.
             */
            public static class Stats {

                private int fouls;
                private int hands;
                private int offsides;
                /**
                 * ballsTouched and tackling are floats, unlike the int counts around them, so they
                 * can hold fractional values such as 52.5.
                 */
                private float ballsTouched;
                private float tackling;
                private int cornersTotal;
                private int cornersLeft;
                private int cornersRight;
                private int crossesLeft;
                private int crossesRight;
                private int goalAttemptsTotal;
                private int goalAttemptsIn;
                private int goalAttemptsOut;
                private int goalAttemptsHead;
                private int passes;
                private int passesFail;
                private int passesShort;
                private int passesShortFail;
                private int passesLong;
                private int passesLongFail;

                public int getFouls() {
                    return fouls;
                }

                public void setFouls(int fouls) {
                    this.fouls = fouls;
                }

                public int getHands() {
                    return hands;
                }

                public void setHands(int hands) {
                    this.hands = hands;
                }

                public int getOffsides() {
                    return offsides;
                }

                public void setOffsides(int offsides) {
                    this.offsides = offsides;
                }

                /**
                 * The share of ball possession in percent.
                 */
                public float getBallsTouched() {
                    return ballsTouched;
                }

                public void setBallsTouched(float ballsTouched) {
                    // No range check, so values above 100 or below 0 are stored as given.
                    this.ballsTouched = ballsTouched;
                }

                public void setTackling(float tackling) {
                    this.tackling = tackling;
                }

                public int getCornersTotal() {
                    return cornersTotal;
                }

                public void setCornersTotal(int cornersTotal) {
                    this.cornersTotal = cornersTotal;
                }

                public void setCornersLeft(int cornersLeft) {
                    this.cornersLeft = cornersLeft;
                }

                public void setCornersRight(int cornersRight) {
                    this.cornersRight = cornersRight;
                }

                public void setCrossesLeft(int crossesLeft) {
                    this.crossesLeft = crossesLeft;
                }

                public void setCrossesRight(int crossesRight) {
                    this.crossesRight = crossesRight;
                }

                public int getGoalAttemptsTotal() {
                    return goalAttemptsTotal;
                }

                public void setGoalAttemptsTotal(int goalAttemptsTotal) {
                    this.goalAttemptsTotal = goalAttemptsTotal;
                }

                public int getGoalAttemptsIn() {
                    return goalAttemptsIn;
                }

                public void setGoalAttemptsIn(int goalAttemptsIn) {
                    this.goalAttemptsIn = goalAttemptsIn;
                }

                public int getGoalAttemptsOut() {
                    return goalAttemptsOut;
                }

                public void setGoalAttemptsOut(int goalAttemptsOut) {
                    this.goalAttemptsOut = goalAttemptsOut;
                }

                public int getGoalAttemptsHead() {
                    return goalAttemptsHead;
                }

                public void setGoalAttemptsHead(int goalAttemptsHead) {
                    this.goalAttemptsHead = goalAttemptsHead;
                }

                public int getPasses() {
                    return passes;
                }

                public void setPasses(int passes) {
                    this.passes = passes;
                }

                public int getPassesFail() {
                    return passesFail;
                }

                public void setPassesFail(int passesFail) {
                    this.passesFail = passesFail;
                }

                public int getPassesShort() {
                    return passesShort;
                }

                public void setPassesShort(int passesShort) {
                    this.passesShort = passesShort;
                }

                public int getPassesShortFail() {
                    return passesShortFail;
                }

                public void setPassesShortFail(int passesShortFail) {
                    this.passesShortFail = passesShortFail;
                }

                public int getPassesLong() {
                    return passesLong;
                }

                public void setPassesLong(int passesLong) {
                    this.passesLong = passesLong;
                }

                public int getPassesLongFail() {
                    return passesLongFail;
                }

                public void setPassesLongFail(int passesLongFail) {
                    this.passesLongFail = passesLongFail;
                }
            }

            /**
             * id and number are ints, so a missing value reads as 0; position and positionName are
             * two separate attributes, one numeric and one textual, and nothing keeps them in
             * step.
             */
            public static class Player {

                private int id;
                /**
                 * Null until setPosition runs, even though Position.get itself never returns null.
                 */
                private Position position;
                private PositionName positionName;
                private int number;
                private boolean starter;
                private String nickName;
                private String firstName;
                private String lastName;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setPosition(Position position) {
                    this.position = position;
                }

                public PositionName getPositionName() {
                    return positionName;
                }

                public void setPositionName(PositionName positionName) {
                    this.positionName = positionName;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public boolean isStarter() {
                    return starter;
                }

                public void setStarter(boolean starter) {
                    this.starter = starter;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getFirstName() {
                    return firstName;
                }

                public void setFirstName(String firstName) {
                    this.firstName = firstName;
                }

                public String getLastName() {
                    return lastName;
                }

                public void setLastName(String lastName) {
                    this.lastName = lastName;
                }

                /**
                 * The numeric "position" attribute; any other number gives UNKNOWN.
                 */
                public enum Position {
                    /**
                     * Declaration order is the wire mapping read through byNumber: UNKNOWN is 0,
                     * GOALKEEPER 1, DEFENDER 2, MIDFIELDER 3, STRIKER 4.
                     */
                    UNKNOWN,
                    GOALKEEPER,
                    DEFENDER,
                    MIDFIELDER,
                    STRIKER;

                    public static Position get(int value) {
                        return byNumber(values(), value);
                    }
                }

                /**
                 * The "position_name" attribute, e.g. "Mittelfeld", with the short name shown in
                 * the lineup. Unknown or missing names give UNKNOWN, never null.
                 */
                public enum PositionName {
                    UNKNOWN(""),
                    TORWART("TW"),
                    ABWEHR("AB"),
                    MITTELFELD("MF"),
                    STURM("ST");

                    /**
                     * Distinct from the enum's name(): this field holds the short label, while get
                     * matches on name().
                     */
                    public final String name;

                    PositionName(String name) {
                        this.name = name;
                    }

                    /**
                     * Matches the constant's name() case-insensitively, not its short label.
                     * Example: "Mittelfeld" gives MITTELFELD with label "MF", but "MF" itself
                     * gives UNKNOWN; null also gives UNKNOWN because equalsIgnoreCase(null) is
                     * false.
                     */
                    public static PositionName get(String value) {
                        for (PositionName positionName : values()) {
                            if (positionName.name().equalsIgnoreCase(value)) return positionName;
                        }
                        return UNKNOWN;
                    }
                }
            }
        }

        public static class Message {

            /**
             * time holds the minute as text and timeStamp a separate number; nothing here converts
             * between them.
             */
            private String title;
            private String text;
            private String time;
            private long timeStamp;
            /**
             * Null until setEvent runs, even though Event.get never returns null.
             */
            private Event event;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            /**
             * The minute as the feed gives it, e.g. "67" or "90+3".
             */
            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTimeStamp(long timeStamp) {
                this.timeStamp = timeStamp;
            }

            public Event getEvent() {
                return event;
            }

            public void setEvent(Event event) {
                this.event = event;
            }

            /**
             * The numeric "event" attribute with the icon shown beside the message. Any other
             * number gives NONE, which shows no icon, never null.
             */
            public enum Event {
                /**
                 * Numbers map by position: 1 is GOAL, 2 CARD_YELLOW, 3 CARD_YELLOW_RED, 4
                 * CARD_RED, 5 SUBSTITUTION, while 0, 6 or -1 give NONE. NONE's icon 0 is not a
                 * valid Android resource id, so check for NONE before loading the drawable.
                 */
                NONE(0),
                GOAL(R.drawable.ic_sport_goal),
                CARD_YELLOW(R.drawable.ic_sport_card_yellow),
                CARD_YELLOW_RED(R.drawable.ic_sport_card_yellow_red),
                CARD_RED(R.drawable.ic_sport_card_red),
                SUBSTITUTION(R.drawable.ic_sport_substitution_in);

                public final int icon;

                Event(int icon) {
                    this.icon = icon;
                }

                public static Event get(int value) {
                    return byNumber(values(), value);
                }
            }
        }

        /**
         * Each add method appends in call order and no sorting by minute happens here, so the
         * lists keep the parser's order.
         */
        public static class Actions {

            private final List<Goal> goals = new ArrayList<>();
            private final List<Penalty> penalties = new ArrayList<>();
            private final List<Substitution> substitutions = new ArrayList<>();

            public List<Goal> getGoals() {
                return goals;
            }

            public void addGoal(Goal goal) {
                goals.add(goal);
            }

            public List<Penalty> getPenalties() {
                return penalties;
            }

            public void addPenalty(Penalty penalty) {
                penalties.add(penalty);
            }

            public List<Substitution> getSubstitutions() {
                return substitutions;
            }

            public void addSubstitution(Substitution substitution) {
                substitutions.add(substitution);
            }

            /**
             * Base of goals, penalties and substitutions, giving each its minute text and period.
             */
            public static class Action {

                private String minute;
                /**
                 * period is the enum read from the numeric attribute, while minute stays text so
                 * values like "45+2" keep their form.
                 */
                private Period period;

                /**
                 * The minute as the feed gives it, e.g. "67" or "90+3".
                 */
                public String getMinute() {
                    return minute;
                }

                public void setMinute(String minute) {
                    this.minute = minute;
                }

                public void setPeriod(Period period) {
                    this.period = period;
                }

                /**
                 * The "hz" attribute; any other number gives UNKNOWN.
                 */
                public enum Period {
                    /**
                     * Declaration order is the wire mapping: 1 is HALF_TIME_1, 2 HALF_TIME_2, 3
                     * OVER_TIME_1, 4 OVER_TIME_2, 5 PENALTY_SHOOTING; 0 or anything outside 0 to 5
                     * gives UNKNOWN.
                     */
                    UNKNOWN,
                    HALF_TIME_1,
                    HALF_TIME_2,
                    OVER_TIME_1,
                    OVER_TIME_2,
                    PENALTY_SHOOTING;

                    public static Period get(int value) {
                        return byNumber(values(), value);
                    }
                }
            }

            public static class Goal extends Action {

                /**
                 * assist and player are ints; when setAssist is never called the assist reads 0,
                 * the same as an explicit 0.
                 */
                private int assist;
                private int player;
                /**
                 * hz is stored as a raw int beside the inherited period enum; setHz does not
                 * update period, so both must be set if both are read.
                 */
                private int hz;
                private boolean home;
                private Type type;

                public void setAssist(int assist) {
                    this.assist = assist;
                }

                public int getPlayer() {
                    return player;
                }

                public void setPlayer(int player) {
                    this.player = player;
                }

                public void setHz(int hz) {
                    this.hz = hz;
                }

                /**
                 * Whether the goal counts for the home team.
                 */
                public boolean isHome() {
                    return home;
                }

                public void setHome(boolean home) {
                    this.home = home;
                }

                public Type getType() {
                    return type;
                }

                public void setType(Type type) {
                    this.type = type;
                }

                /**
                 * The "type" attribute; any other value gives UNKNOWN.
                 */
                public enum Type {
                    /**
                     * UNKNOWN has no wire value; get skips its null, so it is only reached as the
                     * fallback.
                     */
                    UNKNOWN(null),
                    GOAL("goal"),
                    PENALTY("penalty"),
                    OWN_GOAL("own_goal"),
                    PENALTY_SHOOTING("ps_goal"),
                    PENALTY_SHOOTING_MISSED("ps_missed"),
                    PENALTY_SHOOTING_SAVED("ps_saved");

                    private final String value;

                    Type(String value) {
                        this.value = value;
                    }

                    /**
                     * The null check on type.value keeps UNKNOWN's null from throwing. Example:
                     * "PS_goal" gives PENALTY_SHOOTING, "own_goal" gives OWN_GOAL, and "ps" or
                     * null gives UNKNOWN.
                     */
                    public static Type get(String value) {
                        for (Type type : values()) {
                            if (type.value != null && type.value.equalsIgnoreCase(value)) return type;
                        }
                        return UNKNOWN;
                    }
                }
            }

            /**
             * One card booking: the player as an int and the card kind as Type.
             */
            public static class Penalty extends Action {

                private int player;
                private Type type;

                public int getPlayer() {
                    return player;
                }

                public void setPlayer(int player) {
                    this.player = player;
                }

                public Type getType() {
                    return type;
                }

                public void setType(Type type) {
                    this.type = type;
                }

                /**
                 * The "type" attribute; any other value gives UNKNOWN.
                 */
                public enum Type {
                    UNKNOWN(null),
                    CARD_YELLOW("yellow"),
                    CARD_YELLOW_RED("yellowred"),
                    CARD_RED("red");

                    private final String value;

                    Type(String value) {
                        this.value = value;
                    }

                    /**
                     * Same pattern as in Goal.Type: "YellowRed" gives CARD_YELLOW_RED, while
                     * "yellow-red" or "yellow_red" gives UNKNOWN, since only a whole-string match
                     * ignoring case counts.
                     */
                    public static Type get(String value) {
                        for (Type type : values()) {
                            if (type.value != null && type.value.equalsIgnoreCase(value)) return type;
                        }
                        return UNKNOWN;
                    }
                }
            }

            /**
             * in and out are ints that read 0 until their setters run; nothing checks that they
             * differ.
             */
            public static class Substitution extends Action {

                private int in;
                private int out;

                public int getIn() {
                    return in;
                }

                public void setIn(int in) {
                    this.in = in;
                }

                public int getOut() {
                    return out;
                }

                public void setOut(int out) {
                    this.out = out;
                }
            }
        }
    }
}
