/*
 * Builds the live-match screen model for one game from up to four feeds: a ticker feed, a matchday
 * fixture feed, a standing feed and an odds feed. feedFinished files each finished feed into a
 * field by its type. createModel turns those fields into score, message, lineup, statistic and
 * matchday lists, and uses a one-item error list for a section whose feed reports a problem.
 * createScoreModel must run before the message and statistic builders, because it fills the team
 * models and home-side flag that they read. Odds rows are built only when the config switch is on,
 * and tapping one opens its event page in a browser.
 */
package de.vallerio.mvp.presenter;

import android.graphics.Color;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import at.cyvovio.lib.config.model.LaolaContentParsingRequest;
import at.elralix.misc.LaolaDateParser;

import de.vallerio.R;
import de.vallerio.config.Config;
import de.vallerio.data.ErrorReason;
import de.vallerio.data.feed.BetanoOddsFeed;
import de.vallerio.data.feed.IFeed;
import de.vallerio.data.feed.ticker.TickerFeed;
import de.vallerio.data.feed.ticker.TickerMatchdayFeed;
import de.vallerio.data.feed.ticker.TickerStandingFeed;
import de.vallerio.mvp.model.MvpListModel;
import de.vallerio.mvp.model.item.AbsMvpItemModel;
import de.vallerio.mvp.model.item.MvpItemError;
import de.vallerio.mvp.model.item.MvpItemOdds;
import de.vallerio.mvp.model.item.MvpItemTitle;
import de.vallerio.mvp.model.ticker.MvpTickerMainModel;
import de.vallerio.mvp.model.ticker.item.MvpTickerLineup;
import de.vallerio.mvp.model.ticker.item.MvpTickerMatch;
import de.vallerio.mvp.model.ticker.item.MvpTickerMessage;
import de.vallerio.mvp.model.ticker.item.MvpTickerScore;
import de.vallerio.mvp.model.ticker.item.MvpTickerStanding;
import de.vallerio.mvp.model.ticker.item.MvpTickerStandingHeader;
import de.vallerio.mvp.model.ticker.item.MvpTickerStatistic;
import de.vallerio.mvp.view.IMvpView;
import de.vallerio.utils.ActivityUtils;
import de.vallerio.utils.ErrorUtils;
import de.vallerio.utils.TickerUtils;
import de.vallerio.utils.VfbFont;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Also serves as the click listener for the odds items it creates, since createOddsModel passes
 * this into each MvpItemOdds.
 */
public class MvpTickerPresenter extends AbsMvpDataPresenter<MvpTickerMainModel> implements MvpListModel.OnItemClickListener {

    /**
     * Last delivered ticker feed. createModel reads only its first game, and createScoreModel
     * reads its league name.
     */
    private TickerFeed mTickerFeed;
    private TickerStandingFeed mStandingFeed;
    private TickerMatchdayFeed mMatchdayFeed;

    /**
     * Unlike the other three feeds, this one is not cleared by reload or release, so odds built
     * after a reload can come from the previous odds result.
     */
    private BetanoOddsFeed mOddsFeed;

    /**
     * Team models are filled by createScoreModel and reused by createMessagesModel, so goal score
     * rows in the message list point at the same header objects.
     */
    private MvpTickerScore.TeamModel mHomeModel;
    private MvpTickerScore.TeamModel mGuestModel;

    /**
     * True when the home team id equals the literal "1074". It is set in createScoreModel and
     * passed to every score and statistic item.
     */
    private boolean mIsVfbHome;

    /**
     * Maps the short team names used by the ticker feeds to the team ids of the odds feed.
     * createOddsModel looks up both sides here, and a missing name means no odds for that match.
     */
    private Map<String, String> mBetanoTeamIds = Config.getMap("betanoTeams");

    /**
     * Only the exact string "true" switches odds on. A missing value, or a value in another case
     * such as "TRUE", leaves odds off.
     */
    private boolean oddsActive = "true".equals(Config.getMisc("odds_active"));
    /**
     * Request key of the odds feed. getRequests uses it to drop that request while odds are off.
     */
    private String oddsRequestKey = Config.getMisc("odds_request_key");

    public MvpTickerPresenter(final IMvpView<MvpTickerMainModel> view) {
        super(view);
    }

    @Override
    public void reload() {
        mTickerFeed = null;
        mStandingFeed = null;
        mMatchdayFeed = null;
        super.reload();
    }

    @Override
    public void release() {
        // The base release runs first, then the stored feeds and team models are dropped.
        // mIsVfbHome and mOddsFeed keep their values.
        super.release();
        mTickerFeed = null;
        mStandingFeed = null;
        mMatchdayFeed = null;
        mHomeModel = null;
        mGuestModel = null;
    }

    @Override
    protected void feedFinished(final IFeed feed) {
        if (feed instanceof TickerFeed) {
            mTickerFeed = (TickerFeed) feed;
        } else if (feed instanceof TickerMatchdayFeed) {
            mMatchdayFeed = (TickerMatchdayFeed) feed;
        } else if (feed instanceof TickerStandingFeed) {
            mStandingFeed = (TickerStandingFeed) feed;
        } else if (feed instanceof BetanoOddsFeed) {
            mOddsFeed = (BetanoOddsFeed) feed;
        }
    }

    @Override
    protected ArrayList<LaolaContentParsingRequest> getRequests() {
        // Takes the base request list and changes that same list. When odds are off, the loop
        // keeps the last request whose key equals oddsRequestKey, and only that one is removed.
        // Calling getRequestKey on each request means a request with a null key would throw here.
        ArrayList<LaolaContentParsingRequest> requests = super.getRequests();
        if (!oddsActive) {
            LaolaContentParsingRequest delet = null;
            for (LaolaContentParsingRequest r : requests) {
                if (r.getRequestKey().equals(oddsRequestKey)) { delet = r; }
            }
            if (delet != null) { requests.remove(delet); }
        }
        return requests;
    }

    @Override
    protected MvpTickerMainModel createModel() {
        final MvpTickerMainModel model = new MvpTickerMainModel();

        final MvpListModel errorModelTicker = createErrorModelByFeed(mTickerFeed);
        if (errorModelTicker == null) {
            // Only the first game is shown. The guard below covers a null entry, but not an empty
            // game list.
            final TickerFeed.Game game = mTickerFeed.getGames().get(0);

            if (game != null) {
                model.setScore(createScoreModel(game));
                model.setMessages(createMessagesModel(game));
                model.setLineup(createLineupModel(game));
                model.setStatistic(createStatisticModel(game));
            }
        } else {
            model.setMessages(errorModelTicker);
            model.setLineup(errorModelTicker);
            model.setStatistic(errorModelTicker);
        }

        final MvpListModel matchdayModelError = createErrorModelByFeed(mMatchdayFeed);
        final MvpListModel standingModelError = createErrorModelByFeed(mStandingFeed);

        // The matchday section shows an error only when both the matchday and standing feeds
        // report one. Since both are non-null in that branch, the ternary always picks the
        // matchday error. If just one feed failed, createMatchdayModel builds whichever part still
        // has data.
        if (matchdayModelError != null && standingModelError != null) {
            model.setMatchday(matchdayModelError != null ? matchdayModelError : standingModelError);
        } else {
            model.setMatchday(createMatchdayModel());
        }

        return model;
    }

    /**
     * Produces one list: a date title, one row per match, then a standing header and one row per
     * team. Either part is skipped when its feed is null or empty, so the result can be an empty
     * list. It is synchronized, and sorts both feed lists in place.
     */
    private synchronized MvpListModel createMatchdayModel() {
        final MvpListModel matchdayModel = new MvpListModel();

        if (mMatchdayFeed != null && mMatchdayFeed.size() > 0) {
            // The sort is done in place, so index 0 is the earliest kick-off and the last index is
            // the latest. The title below relies on that order.
            Collections.sort(mMatchdayFeed, (lhs, rhs) -> lhs.getMatchStart().compareTo(rhs.getMatchStart()));

            final String dateFrom = LaolaDateParser.getInstance().formatDateAsString(mMatchdayFeed.get(0).getMatchStart(), "d.M.yyyy", Locale.getDefault());
            final String dateTo = LaolaDateParser.getInstance().formatDateAsString(mMatchdayFeed.get(mMatchdayFeed.size()-1).getMatchStart(), "d.M.yyyy", Locale.getDefault());

            // The matchday number comes from the earliest match. Its date is always shown, and a
            // range is appended only when the last kick-off falls on another day. For example,
            // matchday 12 spread over two days reads "12. SPIELTAG, <first> - <last>", where both
            // dates use the d.M.yyyy pattern.
            String datetitle = mMatchdayFeed.get(0).getMatchday() + ". SPIELTAG, " + dateFrom;
            if (!dateFrom.equalsIgnoreCase(dateTo)) { datetitle += " - " + dateTo; }

            final MvpItemTitle titleModel = createTitleModel(datetitle, false);

            // createTitleModel centres titles. This one is reset to start gravity, and its start
            // and end margins are content_padding plus _10dp each.
            titleModel.setMarginBottom(getView().getContext().getResources().getDimensionPixelSize(R.dimen.content_padding));
            titleModel.setMarginStart(getView().getContext().getResources().getDimensionPixelSize(R.dimen.content_padding) +
                    getView().getContext().getResources().getDimensionPixelSize(R.dimen._10dp));
            titleModel.setMarginEnd(getView().getContext().getResources().getDimensionPixelSize(R.dimen.content_padding) +
                    getView().getContext().getResources().getDimensionPixelSize(R.dimen._10dp));
            titleModel.setGravity(Gravity.START);

            matchdayModel.add(titleModel);

            for (int i = 0, len = mMatchdayFeed.size(); i < len; i++) {
                final TickerMatchdayFeed.Match match = mMatchdayFeed.get(i);
                final MvpTickerMatch matchModel = new MvpTickerMatch();

                // Stripes every second row, i.e. indexes 1, 3 and 5, starting from the first match
                // after the title.
                matchModel.setShowBackground(i % 2 > 0);
                matchModel.setVfb(match.getIdHome().equals("1074") || match.getIdGuest().equals("1074"));
                // The pattern gives weekday and day.month on the first line and hour:minute on the
                // second, because of the quoted newline.
                matchModel.setDate(LaolaDateParser.getInstance().
                        formatDateAsString(match.getMatchStart(), "EE d.M.'\n'HH:mm", Locale.getDefault()));

                matchModel.setScore(createMatchdayMatchScore(match));

                matchModel.setIdHome(match.getIdHome());
                matchModel.setIdGuest(match.getIdGuest());
                matchModel.setNameHome(match.getNameHomeKuerzel());
                matchModel.setNameGuest(match.getNameGuestKuerzel());

                // Odds are only asked for before kick-off. createOddsModel can return null, in
                // which case the row simply gets no odds.
                if (oddsActive && match.getStatus() == TickerMatchdayFeed.Match.Status.PRE) {
                    matchModel.setOdds(createOddsModel(match.getNameHomeKuerzel(), match.getNameGuestKuerzel(), false));
                }

                matchdayModel.add(matchModel);
            }
        }

        if (mStandingFeed != null && mStandingFeed.size() > 0) {
            // Sorted by table position ascending, so rows appear top of table first, whatever
            // order the feed delivered.
            Collections.sort(mStandingFeed, (lhs, rhs) -> Integer.compare(lhs.getPosition(), rhs.getPosition()));

            matchdayModel.add(new MvpTickerStandingHeader());

            for (int i = 0; i < mStandingFeed.size(); i++) {
                final TickerStandingFeed.Team team = mStandingFeed.get(i);
                final MvpTickerStanding standingModel = new MvpTickerStanding();

                standingModel.setShowBackground(i % 2 > 0);
                standingModel.setVfb(team.getId().equals("1074"));
                standingModel.setName(team.getNameShort());
                standingModel.setId(team.getId());
                standingModel.setMatches(team.getMatches());
                // Goal difference is goals scored minus goals conceded. For example, 40 scored and
                // 25 conceded gives 15, and 20 scored and 31 conceded gives -11.
                standingModel.setDifference(team.getGoals() - team.getAgainstGoals());
                standingModel.setPoints(team.getPoints());
                standingModel.setPosition(team.getPosition());

                matchdayModel.add(standingModel);
            }
        }

        return matchdayModel;
    }

    /**
     * Returns null unless all of these hold: an odds feed exists, the config map exists, both
     * short names map to odds ids, a matching event is found, and its market has at least one
     * selection. There is one button per selection, in the feed's order, labelled with the
     * selection name and price. additionalTitle is true for the score header and false for
     * matchday rows.
     */
    private MvpItemOdds createOddsModel(String nameHome, String nameGuest, boolean additionalTitle) {
        MvpItemOdds oddsModel = null;

        if (mOddsFeed != null && mBetanoTeamIds != null) {
            String  homeId = mBetanoTeamIds.get(nameHome);
            String  guestId = mBetanoTeamIds.get(nameGuest);

            if (guestId != null && homeId != null) {
                BetanoOddsFeed.Event event = getEventOdds(homeId, guestId);

                if (event != null && event.markets != null && event.markets.selections != null
                        && event.markets.selections.size() > 0) {
                    List<MvpItemOdds.OddButton> button = new ArrayList<>();

                    for (BetanoOddsFeed.Event.Markets.Selection selection : event.markets.selections) {
                        button.add(new MvpItemOdds.OddButton(selection.name, selection.price));
                    }

                    oddsModel = new MvpItemOdds(this, button, R.drawable.betano, event.url, additionalTitle);
                }
            }
        }

        return oddsModel;
    }

    /**
     * Returns the first event whose first two team ids equal the two ids in either order, ignoring
     * case. For home "a" and guest "b", an event listing "B" then "A" matches. Events with fewer
     * than two teams are skipped, and null comes back when none match.
     */
    private BetanoOddsFeed.Event getEventOdds(String homeId, String guestId) {
        BetanoOddsFeed.Event ret = null;

        if (mOddsFeed != null) {
            for (BetanoOddsFeed.Event event : mOddsFeed) {
                if (event.teams.size() >= 2) {
                    String id1 = event.teams.get(0).id;
                    String id2 = event.teams.get(1).id;

                    if ((id1.equalsIgnoreCase(homeId) && id2.equalsIgnoreCase(guestId)) ||
                            (id1.equalsIgnoreCase(guestId) && id2.equalsIgnoreCase(homeId))) { ret = event; break; }
                }
            }
        }

        return ret;
    }

    /**
     * A null status or a PRE status gives "-:-". Otherwise the result is "home:guest", with "
     * n.V." appended after overtime. After a shootout, each side's value is joined with its
     * shootout value using + and " n.E." is appended.
     */
    private String createMatchdayMatchScore(final TickerMatchdayFeed.Match match) {
        String sAddInfo = null;

        if (match.getStatus() != null && match.getStatus() != TickerMatchdayFeed.Match.Status.PRE) {
            sAddInfo = match.getGoalsHome() + ":" + match.getGoalsGuest();

            if (match.isHasOT()) {
                if (match.isHasPS()) {
                    sAddInfo = (match.getGoalsHome() + match.getGoalsHomePS()) + ":" +
                            (match.getGoalsGuest() + match.getGoalsGuestPS());
                    sAddInfo = sAddInfo + " n.E.";

                } else {
                    sAddInfo = sAddInfo + " n.V.";
                }
            }

        } else {
            sAddInfo = "-:-";
        }

        return sAddInfo ;
    }

    /**
     * Besides building the header model, this fills mHomeModel, mGuestModel and mIsVfbHome for the
     * later builders. The short name (Kuerzel) becomes the name and the longer name becomes
     * nameLong.
     */
    private synchronized MvpTickerScore createScoreModel(final TickerFeed.Game game) {
        final TickerFeed.Game.Team home = game.getHome();
        final TickerFeed.Game.Team guest = game.getGuest();

        mHomeModel = new MvpTickerScore.TeamModel();
        mHomeModel.setId(home.getId());
        mHomeModel.setName(home.getNameKuerzel());
        mHomeModel.setNameLong(home.getNameShort());

        mGuestModel = new MvpTickerScore.TeamModel();
        mGuestModel.setId(guest.getId());
        mGuestModel.setName(guest.getNameKuerzel());
        mGuestModel.setNameLong(guest.getNameShort());

        mIsVfbHome = home.getId().equals("1074");

        String  sScore = "-:-";
        String  sSubScore = null;

        // Before kick-off the score stays "-:-" and the sub score stays null. After it, the sub
        // score lists the first-half value, adds halfTime2 when either overtime flag is set, and
        // adds totalOverTime when there was a penalty shootout. With halves 1:0 and 1:1 and
        // overtime 2:2, the result is "(1:0, 1:1, 2:2)" and the main score gets " n.E.". Without
        // overtime it is just "(1:0)".
        if (game.getState() != TickerFeed.Game.State.PRE) {
            sScore = home.getScores().getTotal()+ ":" + guest.getScores().getTotal();

            sSubScore = "(" + home.getScores().getHalfTime1() + ":" + guest.getScores().getHalfTime1();

            if (game.isHasOverTime1() || game.isHasOverTime2()) {
                sSubScore += (", " + home.getScores().getHalfTime2() + ":" + guest.getScores().getHalfTime2());

                if (game.isHasPenalty()) {
                    sSubScore += (", " + home.getScores().getTotalOverTime() + ":" +
                            guest.getScores().getTotalOverTime());
                    sScore = sScore + " n.E.";

                } else {
                    sScore = sScore + " n.V.";
                }
            }

            sSubScore += ")";
        }

        final MvpTickerScore scoreModel = new MvpTickerScore();

        scoreModel.setLeague(mTickerFeed.getLeagueName());
        scoreModel.setHome(mHomeModel);
        scoreModel.setGuest(mGuestModel);
        scoreModel.setVfbHome(mIsVfbHome);
        scoreModel.setScore(sScore);
        scoreModel.setScoreSub(sSubScore);
        scoreModel.setInfo(game.getInfo());

        // Only pre-match headers get odds, and they get them with the extra title. Live and
        // finished games never show odds here.
        if (oddsActive && game.getState() == TickerFeed.Game.State.PRE) {
            scoreModel.setOdds(createOddsModel(home.getNameKuerzel(), guest.getNameKuerzel(), true));
        }

        // The live state uses the red colour and every other state uses black.
        scoreModel.setTextColor(game.getState() == TickerFeed.Game.State.LIVE ?
                ContextCompat.getColor(getView().getContext(), R.color.vfb_red) :
                ContextCompat.getColor(getView().getContext(), R.color.vfb_black));

        return scoreModel;
    }

    /**
     * Walks the messages in feed order. A GOAL message is preceded by a score row built from the
     * goals up to that message's time, unless TickerUtils returns null. Each message's event must
     * be non-null, because its icon is read.
     */
    private MvpListModel createMessagesModel(final TickerFeed.Game game) {
        final MvpListModel messagesModel = new MvpListModel();

        // Counts only message rows, not the inserted score rows, so the striping alternates across
        // messages even when goal rows sit between them.
        int i = 0;

        for (final TickerFeed.Game.Message message : game.getMessages()) {
            if (message.getEvent() == TickerFeed.Game.Message.Event.GOAL) {
                String score = TickerUtils.getScoreForMinute(message.getTime(), game.getActions().getGoals());
                if (score != null) {
                    final MvpTickerScore scoreModel = new MvpTickerScore();

                    scoreModel.setHome(mHomeModel);
                    scoreModel.setGuest(mGuestModel);
                    scoreModel.setVfbHome(mIsVfbHome);
                    scoreModel.setScore(score);
                    scoreModel.setTextColor(ContextCompat.getColor(getView().getContext(), R.color.vfb_black));

                    messagesModel.add(scoreModel);
                }
            }

            final MvpTickerMessage messageModel = new MvpTickerMessage();

            messageModel.setTitle(message.getTitle());
            messageModel.setText(message.getText());
            messageModel.setMinute(TickerUtils.convertMinute(message.getTime()));
            messageModel.setShowBackground(i % 2 > 0);
            messageModel.setEvent(message.getEvent().icon);

            messagesModel.add(messageModel);
            i++;
        }

        // An empty list still gets one NO_DATA error item, so the view never receives an empty
        // section.
        if (messagesModel.isEmpty()) {
            messagesModel.add(new MvpItemError(ErrorReason.NO_DATA));
        }

        return messagesModel;
    }

    /**
     * Up to three titled blocks, in this order: starters, bench, coaches. Each block is added only
     * when it has rows. Only the starters title has no top margin, so a bench title still gets its
     * margin when there are no starters. If all three are empty, the list holds one NO_DATA error
     * item.
     */
    private MvpListModel createLineupModel(final TickerFeed.Game game) {
        final MvpListModel lineupModel = new MvpListModel();

        final List<MvpTickerLineup> starter = createLineupModels(game, true);

        if (!starter.isEmpty()) {
            final MvpItemTitle title = createTitleModel("Startelf", false);
            lineupModel.add(title);
            lineupModel.addAll(starter);
        }

        final List<MvpTickerLineup> bench = createLineupModels(game, false);

        if (!bench.isEmpty()) {
            final MvpItemTitle title = createTitleModel("Ersatzbank", true);
            lineupModel.add(title);
            lineupModel.addAll(bench);
        }

        final List<MvpTickerLineup> trainer = createLineupTrainerModels(game);

        if (!trainer.isEmpty()) {
            final MvpItemTitle title = createTitleModel("Trainer", true);
            lineupModel.add(title);
            lineupModel.addAll(trainer);
        }

        if (lineupModel.isEmpty()) {
            lineupModel.add(new MvpItemError(ErrorReason.NO_DATA));
        }

        return lineupModel;
    }

    /**
     * Pairs home and guest players by index, one row each. The shorter side gets null players. For
     * example, 11 home and 10 guest players give 11 rows, and the last row has no guest player.
     */
    private List<MvpTickerLineup> createLineupModels(final TickerFeed.Game game, boolean starter) {
        final List<MvpTickerLineup> lineupModels = new ArrayList<>();

        final List<TickerFeed.Game.Team.Player> homePlayer = TickerUtils.getPlayers(game.getHome().getPlayers(), starter);
        final List<TickerFeed.Game.Team.Player> guestPlayer = TickerUtils.getPlayers(game.getGuest().getPlayers(), starter);

        final int count = Math.max(homePlayer.size(), guestPlayer.size());

        for (int i = 0; i < count; i++) {
            final TickerFeed.Game.Team.Player home = homePlayer.size() > i ? homePlayer.get(i) : null;
            final TickerFeed.Game.Team.Player guest = guestPlayer.size() > i ? guestPlayer.get(i) : null;

            final boolean showBackground = i % 2 > 0;

            final MvpTickerLineup lineupModel = new MvpTickerLineup();

            lineupModel.setShowBackground(showBackground);
            lineupModel.setHome(createLineupPlayerModel(game, home, showBackground));
            lineupModel.setGuest(createLineupPlayerModel(game, guest, showBackground));

            lineupModels.add(lineupModel);
        }

        return lineupModels;
    }

    private List<MvpTickerLineup> createLineupTrainerModels(final TickerFeed.Game game) {
        final List<MvpTickerLineup> lineupModels = new ArrayList<>();

        // One row is made if at least one side has a non-empty coach name. The other side still
        // gets a Player, even if its name is null or empty. The coach name goes into firstName,
        // and the row is never striped.
        if ((game.getHome().getTrainer() != null && !game.getHome().getTrainer().isEmpty()) ||
                (game.getGuest().getTrainer() != null && !game.getGuest().getTrainer().isEmpty())) {
            final MvpTickerLineup.Player homeModel = new MvpTickerLineup.Player();
            homeModel.setFirstName(game.getHome().getTrainer());
            homeModel.setTrainer(true);

            final MvpTickerLineup.Player guestModel = new MvpTickerLineup.Player();
            guestModel.setFirstName(game.getGuest().getTrainer());
            guestModel.setTrainer(true);

            final MvpTickerLineup lineupModel = new MvpTickerLineup();
            lineupModel.setShowBackground(false);
            lineupModel.setHome(homeModel);
            lineupModel.setGuest(guestModel);

            lineupModels.add(lineupModel);
        }

        return lineupModels;
    }

    private MvpTickerLineup.Player createLineupPlayerModel(final TickerFeed.Game game, final TickerFeed.Game.Team.Player player,
            final boolean showBackground) {
        // A null player, meaning the shorter side in a row, yields a null model rather than an
        // empty one.
        if (player == null) return null;

        final MvpTickerLineup.Player model = new MvpTickerLineup.Player();
        model.setShowBackground(showBackground);
        model.setFirstName(player.getFirstName());
        model.setLastName(player.getLastName());
        // The jersey number is turned into text with String.valueOf. The position label is read
        // from the position entry's name field, so getPositionName must not return null.
        model.setNumber(String.valueOf(player.getNumber()));
        model.setPosition(player.getPositionName().name);
        model.setActions(createLineupPlayerActionModels(game.getActions(), player.getId()));

        return model;
    }

    /**
     * Action order is fixed: goals, then cards, then substitutions. Each helper adds only the
     * actions with a count above zero.
     */
    private List<MvpTickerLineup.Player.Action> createLineupPlayerActionModels(
            final TickerFeed.Game.Actions actions, final int playerId) {
        final List<MvpTickerLineup.Player.Action> actionModels = new ArrayList<>();

        actionModels.addAll(createLineupPlayerActionGoalModels(actions.getGoals(), playerId));
        actionModels.addAll(createLineupPlayerActionPenaltyModels(actions.getPenalties(), playerId));
        actionModels.addAll(createLineupPlayerActionSubstitutionModels(actions.getSubstitutions(), playerId));

        return actionModels;
    }

    /**
     * Counts this player's goals into one action and own goals into another, each with the minutes
     * collected in feed order. Unknown, missed-shootout and saved-shootout entries are not
     * counted, and every other type counts as a goal. For example, two goals and one own goal give
     * a goal action with count 2 and an own-goal action with count 1.
     */
    private List<MvpTickerLineup.Player.Action> createLineupPlayerActionGoalModels(
            final List<TickerFeed.Game.Actions.Goal> goals, final int playerId) {
        final List<MvpTickerLineup.Player.Action> actionModels = new ArrayList<>();

        final MvpTickerLineup.Player.Action goalActionModel = new MvpTickerLineup.Player.Action();
        goalActionModel.setIcon(R.drawable.ic_sport_goal);
        goalActionModel.setCount(0);

        final MvpTickerLineup.Player.Action owngoalActionModel = new MvpTickerLineup.Player.Action();
        owngoalActionModel.setIcon(R.drawable.ic_sport_goal_red);
        owngoalActionModel.setCount(0);

        for (final TickerFeed.Game.Actions.Goal goal : goals) {
            if (playerId == goal.getPlayer()) {
                if (goal.getType() == TickerFeed.Game.Actions.Goal.Type.OWN_GOAL) {
                    owngoalActionModel.setCount(owngoalActionModel.count + 1);
                    owngoalActionModel.addMinute(goal.getMinute());

                } else if (goal.getType() != TickerFeed.Game.Actions.Goal.Type.UNKNOWN &&
                        goal.getType() != TickerFeed.Game.Actions.Goal.Type.PENALTY_SHOOTING_MISSED &&
                        goal.getType() != TickerFeed.Game.Actions.Goal.Type.PENALTY_SHOOTING_SAVED) {
                    goalActionModel.setCount(goalActionModel.count + 1);
                    goalActionModel.addMinute(goal.getMinute());
                }
            }
        }

        // The goal action comes before the own-goal action, and an action with a zero count is
        // left out.
        if (goalActionModel.count > 0) {
            actionModels.add(goalActionModel);
        }

        if (owngoalActionModel.count > 0) {
            actionModels.add(owngoalActionModel);
        }

        return actionModels;
    }

    private List<MvpTickerLineup.Player.Action> createLineupPlayerActionSubstitutionModels(
            final List<TickerFeed.Game.Actions.Substitution> substitutions, final int playerId) {
        final List<MvpTickerLineup.Player.Action> actionModels = new ArrayList<>();

        final MvpTickerLineup.Player.Action inActionModel = new MvpTickerLineup.Player.Action();
        inActionModel.setIcon(R.drawable.ic_sport_substitution_in);
        inActionModel.setCount(0);

        final MvpTickerLineup.Player.Action outActionModel = new MvpTickerLineup.Player.Action();
        outActionModel.setIcon(R.drawable.ic_sport_substitution_out);
        outActionModel.setCount(0);

        for (final TickerFeed.Game.Actions.Substitution substitution : substitutions) {
            // The in side is checked first, so an entry naming the player as both in and out
            // counts only as coming on.
            if (playerId == substitution.getIn()) {
                inActionModel.setCount(inActionModel.count + 1);
                inActionModel.addMinute(substitution.getMinute());

            } else if (playerId == substitution.getOut()) {
                outActionModel.setCount(outActionModel.count + 1);
                outActionModel.addMinute(substitution.getMinute());
            }
        }

        if (inActionModel.count > 0) {
            actionModels.add(inActionModel);
        }

        if (outActionModel.count > 0) {
            actionModels.add(outActionModel);
        }

        return actionModels;
    }

    /**
     * Builds up to three card actions in the order yellow, yellow-red, red. Each counts this
     * player's cards of that type and keeps their minutes. Card types not listed here are ignored.
     */
    private List<MvpTickerLineup.Player.Action> createLineupPlayerActionPenaltyModels(
            final List<TickerFeed.Game.Actions.Penalty> penalties, final int playerId) {
        final List<MvpTickerLineup.Player.Action> actionModels = new ArrayList<>();

        final MvpTickerLineup.Player.Action yellowActionModel = new MvpTickerLineup.Player.Action();
        yellowActionModel.setIcon(R.drawable.ic_sport_card_yellow);
        yellowActionModel.setCount(0);

        final MvpTickerLineup.Player.Action yellowRedActionModel = new MvpTickerLineup.Player.Action();
        yellowRedActionModel.setIcon(R.drawable.ic_sport_card_yellow_red);
        yellowRedActionModel.setCount(0);

        final MvpTickerLineup.Player.Action redActionModel = new MvpTickerLineup.Player.Action();
        redActionModel.setIcon(R.drawable.ic_sport_card_red);
        redActionModel.setCount(0);

        for (final TickerFeed.Game.Actions.Penalty penalty : penalties) {
            if (playerId == penalty.getPlayer()) {
                if (penalty.getType() == TickerFeed.Game.Actions.Penalty.Type.CARD_YELLOW) {
                    yellowActionModel.setCount(yellowActionModel.count + 1);
                    yellowActionModel.addMinute(penalty.getMinute());

                } else if (penalty.getType() == TickerFeed.Game.Actions.Penalty.Type.CARD_YELLOW_RED) {
                    yellowRedActionModel.setCount(yellowRedActionModel.count + 1);
                    yellowRedActionModel.addMinute(penalty.getMinute());
                }

                // Red is tested separately from the yellow chain, but a card has only one type, so
                // each penalty still adds to at most one action.
                if (penalty.getType() == TickerFeed.Game.Actions.Penalty.Type.CARD_RED) {
                    redActionModel.setCount(redActionModel.count + 1);
                    redActionModel.addMinute(penalty.getMinute());
                }
            }
        }

        if (yellowActionModel.count > 0) {
            actionModels.add(yellowActionModel);
        }

        if (yellowRedActionModel.count > 0) {
            actionModels.add(yellowRedActionModel);
        }

        if (redActionModel.count > 0) {
            actionModels.add(redActionModel);
        }

        return actionModels;
    }

    /**
     * Builds fixed rows under four titles: a summary, then Offensive, Spielaufbau and Defensive.
     * Several rows, such as goals, shots, fouls and cards, appear both in the summary and in a
     * later section. It reads mIsVfbHome, so createScoreModel must have run first.
     */
    private MvpListModel createStatisticModel(final TickerFeed.Game game) {
        final MvpListModel statisticsModel = new MvpListModel();

        final TickerFeed.Game.Team home = game.getHome();
        final TickerFeed.Game.Team guest = game.getGuest();

        final TickerFeed.Game.Team.Stats homeStats = home.getStats();
        final TickerFeed.Game.Team.Stats guestStats = guest.getStats();

        MvpItemTitle title;

        // The first title has no top margin, and every later title adds content_padding_double
        // above it.
        title = createTitleModel("Statistik", false);

        statisticsModel.add(title);

        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Tore", null, home.getScores().getTotal(),
                guest.getScores().getTotal(), false, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Torschüsse", null,
                homeStats.getGoalAttemptsTotal(), guestStats.getGoalAttemptsTotal(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Ecken", null,
                homeStats.getCornersTotal(), guestStats.getCornersTotal(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Fouls", null, homeStats.getFouls(),
                guestStats.getFouls(), true, false));
        // Ball possession is the only row whose last flag is true. Its values are rounded with
        // Math.round before being passed on.
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Ballbesitz", null,
                Math.round(homeStats.getBallsTouched()), Math.round(guestStats.getBallsTouched()), false, true));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Abseits", null, homeStats.getOffsides(),
                guestStats.getOffsides(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Gelb", null, home.getCards().getYellow(),
                guest.getCards().getYellow(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Gelb-Rot", null,
                home.getCards().getYellowRed(), guest.getCards().getYellowRed(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Rot", null, home.getCards().getRed(),
                guest.getCards().getRed(), true, false));

        title = createTitleModel("Offensive", true);
        statisticsModel.add(title);

        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Tore", null, home.getScores().getTotal(),
                guest.getScores().getTotal(), false, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Torschüsse", null,
                homeStats.getGoalAttemptsTotal(), guestStats.getGoalAttemptsTotal(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Torschüsse außerhalb Strafraum", null,
                homeStats.getGoalAttemptsOut(), guestStats.getGoalAttemptsOut(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Torschüsse innerhalb Strafraum", null,
                homeStats.getGoalAttemptsIn(), guestStats.getGoalAttemptsIn(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Kopfballchancen", null,
                homeStats.getGoalAttemptsHead(), guestStats.getGoalAttemptsHead(), true, false));

        title = createTitleModel("Spielaufbau", true);
        statisticsModel.add(title);

        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "angekommene Pässe", null,
                homeStats.getPasses(), guestStats.getPasses(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Fehlpässe", null,
                homeStats.getPassesFail(), guestStats.getPassesFail(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "angekommene kurze Pässe", null,
                homeStats.getPassesShort(), guestStats.getPassesShort(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "nicht angekommene kurze Pässe", null,
                homeStats.getPassesShortFail(), guestStats.getPassesShortFail(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "angekommene lange Pässe", null,
                homeStats.getPassesLong(), guestStats.getPassesLong(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "nicht angekommene lange Pässe", null,
                homeStats.getPassesLongFail(), guestStats.getPassesLongFail(), true, false));

        title = createTitleModel("Defensive", true);
        statisticsModel.add(title);

        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Fouls", null, homeStats.getFouls(),
                guestStats.getFouls(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Handspiele", null, homeStats.getHands(),
                guestStats.getHands(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Gelb", null, home.getCards().getYellow(),
                guest.getCards().getYellow(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Gelb-Rot", null,
                home.getCards().getYellowRed(), guest.getCards().getYellowRed(), true, false));
        statisticsModel.add(new MvpTickerStatistic(mIsVfbHome, "Rot", null, home.getCards().getRed(),
                guest.getCards().getRed(), true, false));

        return statisticsModel;
    }

    /**
     * Every section title shares this style: 13sp, centred, all caps, black and bold. Callers may
     * change it afterwards, as the matchday title does with its gravity.
     */
    private MvpItemTitle createTitleModel(final String title, final boolean topMargin) {
        final MvpItemTitle titleModel = new MvpItemTitle(getView().getContext());
        titleModel.setTextSizeInSp(13);
        titleModel.setGravity(Gravity.CENTER);
        titleModel.setAllCaps(true);
        titleModel.setTextColor(Color.BLACK);
        titleModel.setFont(VfbFont.Font.BOLD);
        titleModel.setTitle(title);

        if (topMargin) {
            titleModel.setMarginTop(getView().getContext().getResources().
                    getDimensionPixelSize(R.dimen.content_padding_double));
        }

        return titleModel;
    }

    @Override
    protected MvpTickerMainModel createErrorModel(ErrorReason reason) {
        final MvpListModel errorModel = new MvpListModel();
        errorModel.add(new MvpItemError(reason));

        final MvpTickerMainModel mainModel = new MvpTickerMainModel();
        mainModel.setLineup(errorModel);
        mainModel.setMessages(errorModel);
        mainModel.setStatistic(errorModel);
        mainModel.setMatchday(errorModel);
        return mainModel;
    }

    /**
     * Returns null when ErrorUtils finds no error in the feed. Otherwise it returns a new list
     * holding a single error item for that reason. Callers treat null as "build the real content".
     */
    private MvpListModel createErrorModelByFeed(final IFeed feed) {
        final MvpListModel model;

        final ErrorReason reason = ErrorUtils.checkFeedError(feed);
        if (reason != null) {
            model = new MvpListModel();
            model.add(new MvpItemError(reason));
        } else {
            model = null;
        }

        return model;
    }

    @Override
    public void onItemClick(AbsMvpItemModel model) {
        if (model instanceof MvpItemOdds) {
            ActivityUtils.startBrowser(getView().getContext(), ((MvpItemOdds) model).webUrl);
        }
    }

    @Override
    protected boolean skipFeedErrorCheck() {
        return true;
    }
}
