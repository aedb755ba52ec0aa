/*
 * Builds the entry page model from the entry page feed: a header image, a game panel and a row of
 * smart action shortcuts. The data base class loads the feed and passes it to feedFinished, which
 * keeps it for createModel. For a valid game, the panel shows either the score of a live or
 * finished match or a countdown to kickoff. Smart actions open app content or a web view when they
 * are clicked through onItemClick.
 */
package de.vallerio.mvp.presenter;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import at.cyvovio.lib.config.model.LaolaMenuItem;

import de.vallerio.R;
import de.vallerio.config.Config;
import de.vallerio.content.ContentTarget;
import de.vallerio.content.ContentType;
import de.vallerio.data.ErrorReason;
import de.vallerio.data.feed.EntryPageFeed;
import de.vallerio.data.feed.IFeed;
import de.vallerio.helper.ContentHelper;
import de.vallerio.mvp.model.MvpListModel;
import de.vallerio.mvp.model.entrypage.MvpEntryPageModel;
import de.vallerio.mvp.model.entrypage.MvpGameInfoCountdown;
import de.vallerio.mvp.model.entrypage.MvpGameInfoScore;
import de.vallerio.mvp.model.entrypage.MvpSmartAction;
import de.vallerio.mvp.model.item.AbsMvpItemModel;
import de.vallerio.mvp.view.IMvpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Period;

public class MvpEntryPagePresenter extends AbsMvpDataPresenter<MvpEntryPageModel> implements MvpListModel.OnItemClickListener
{
    /**
     * Set by feedFinished during loading; createModel reads it once all requests have reported.
     */
    private EntryPageFeed mFeed;

    public MvpEntryPagePresenter(IMvpView<MvpEntryPageModel> mvpView)
    {
        super(mvpView);
    }

    @Override
    protected void feedFinished(IFeed feed)
    {
        if (feed instanceof EntryPageFeed)
        {
            mFeed = (EntryPageFeed) feed;
        }
    }

    @Override
    protected MvpEntryPageModel createErrorModel(ErrorReason errorReason)
    {
        return null;
    }

    @Override
    protected synchronized MvpEntryPageModel createModel()
    {
        MvpEntryPageModel model = new MvpEntryPageModel();

        model.setImageUrl(mFeed.getImage());

        if (mFeed.isGameValid())
        {
            EntryPageFeed.LiveData liveData = mFeed.getLiveData();
            EntryPageFeed.LiveData.Team home = liveData.getHome();
            EntryPageFeed.LiveData.Team guest = liveData.getGuest();
            EntryPageFeed.LiveData.Status status = liveData.getStatus();

            model.setHomeId(home.getId());
            model.setHomeName(home.getNameShortcut());

            model.setGuestId(guest.getId());
            model.setGuestName(guest.getNameShortcut());

            MvpGameInfoScore mvpGameInfoScore;

            switch (status)
            {
                case POST:
                case LIVE:
                    int resId;
                    // Live games are shown in red, finished games in black.
                    if (EntryPageFeed.LiveData.Status.LIVE.equals(status))
                    {
                        resId = R.color.vfb_red;
                    }
                    else
                    {
                        resId = R.color.vfb_black;
                    }

                    String scoreString = "-:-";
                    String details = null;

                    // Unless both teams have a score, the panel shows "-:-" with no details.
                    if (home.getScore() != null && guest.getScore() != null)
                    {
                        // Example: totals 2 and 1 with first halves 1 and 0 give "2:1" and
                        // "(1:0)". With extra time and second-half values 1 and 1, the details
                        // become "(1:0, 1:1)" and " n.V." is appended. When penalties are also
                        // set, the totalOT pair is added and " n.E." is appended instead. isHasPS
                        // is only consulted when isHasOT is true.
                        scoreString = home.getScore().getTotal() + ":" + guest.getScore().getTotal();
                        details = "(" + home.getScore().getHT1() + ":" + guest.getScore().getHT1();

                        if (liveData.isHasOT())
                        {
                            details += ", " + home.getScore().getHT2() + ":" + guest.getScore().getHT2();
                            if (liveData.isHasPS())
                            {
                                details += ", " + home.getScore().getTotalOT() + ":" + guest.getScore().getTotalOT();
                                scoreString += " n.E.";
                            }
                            else
                            {
                                scoreString += " n.V.";
                            }
                        }

                        details += ")";
                    }

                    mvpGameInfoScore = new MvpGameInfoScore(scoreString, details, ContextCompat.getColor(getView().getContext(), resId));
                    model.setInfoScore(mvpGameInfoScore);
                    break;
                case PRE:
                    // The feed timestamp is in seconds; it is turned into milliseconds to compare
                    // it with the clock.
                    long kickoffTimestamp = mFeed.getLiveData().getTimestamp() * 1000L;

                    Long syncedTimestamp = getView().getVfbApp().getTimestampWithServerOffset();

                    long nowTimestamp = System.currentTimeMillis();

                    // The server-offset time is preferred when the app has one; otherwise the
                    // device clock is used.
                    if (syncedTimestamp != null)
                    {
                        nowTimestamp = syncedTimestamp;
                    }

                    // The countdown shows only while kickoff is still ahead; a PRE game whose
                    // kickoff time has passed shows a black "-:-" score instead.
                    if (kickoffTimestamp > nowTimestamp)
                    {
                        DateTime start = new DateTime(nowTimestamp);

                        DateTime end = new DateTime(kickoffTimestamp);
                        Period period = new Period(start, end);

                        // Days come from a whole-day count, while hours and minutes come from the
                        // period's own fields, which hold only what remains after the larger
                        // units. Example: a kickoff 2 days, 3 hours and 25 minutes ahead gives
                        // "02", "03" and "25".
                        Days d = Days.daysBetween(new DateTime(nowTimestamp), new DateTime(kickoffTimestamp));
                        int days = d.getDays();

                        int hours = period.getHours();
                        int minutes = period.getMinutes();

                        MvpGameInfoCountdown countdown = new MvpGameInfoCountdown(String.format(Locale.getDefault(), "%02d", days), String.format(Locale.getDefault(), "%02d", hours), String.format(Locale.getDefault(), "%02d", minutes));

                        model.setInfoCountdown(countdown);
                    }
                    else
                    {
                        mvpGameInfoScore = new MvpGameInfoScore("-:-", null, ContextCompat.getColor(getView().getContext(), R.color.vfb_black));
                        model.setInfoScore(mvpGameInfoScore);
                    }
                    break;
            }
        }

        if (mFeed.getSmartActions() != null)
        {
            List<MvpSmartAction> smartActions = new ArrayList<>();

            for (EntryPageFeed.SmartAction smartAction : mFeed.getSmartActions())
            {
                // An APP action is shown only if its foreign key resolves to a menu item; it uses
                // that item's title and icon keys with a local icon, and its target opens the
                // item's content key as main content.
                if (smartAction.getType() == EntryPageFeed.SmartAction.Type.APP)
                {
                    LaolaMenuItem laolaMenuItem = Config.getMenuItemByForeignKey(smartAction.getAppForeignKey());

                    if (laolaMenuItem != null)
                    {
                        MvpSmartAction mvpSmartAction = new MvpSmartAction(this);
                        mvpSmartAction.setRemoteIcon(false);
                        mvpSmartAction.setText(laolaMenuItem.getTitleKey());
                        mvpSmartAction.setIcon(laolaMenuItem.getIconKey());

                        ContentTarget target = new ContentTarget(ContentType.MAIN, laolaMenuItem.getContentKey());
                        mvpSmartAction.setTarget(target);

                        smartActions.add(mvpSmartAction);
                    }
                }
                else if (smartAction.getType() == EntryPageFeed.SmartAction.Type.WEB)
                {
                    MvpSmartAction mvpSmartAction = new MvpSmartAction(this);
                    mvpSmartAction.setRemoteIcon(true);
                    mvpSmartAction.setIcon(smartAction.getWebIcon());
                    mvpSmartAction.setText(smartAction.getWebTitle());

                    // A WEB action is added even without a link, but then it has no target and
                    // onItemClick ignores it. With a link, the URL and title go to the "web_view"
                    // detail screen. Types other than APP and WEB are dropped.
                    if (smartAction.getWebLink() != null && !smartAction.getWebLink().isEmpty())
                    {
                        Bundle extras = new Bundle();
                        extras.putString("url", smartAction.getWebLink());
                        extras.putString("title", smartAction.getWebTitle());

                        ContentTarget target = new ContentTarget(ContentType.DETAIL, "web_view");
                        target.setExtras(extras);
                        mvpSmartAction.setTarget(target);
                    }

                    smartActions.add(mvpSmartAction);
                }
            }

            model.setSmartActions(smartActions);
        }

        return model;
    }

    @Override
    public void onItemClick(AbsMvpItemModel itemModel)
    {
        if (itemModel instanceof MvpSmartAction)
        {
            MvpSmartAction model = (MvpSmartAction) itemModel;
            // Actions without a target do nothing when clicked.
            if (model.target != null)
            {
                ContentHelper.get().changeContent(model.target);
            }
        }
    }
}
