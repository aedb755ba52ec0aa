/*
 * Loads the feeds a screen needs and binds a model only after every parsing request has reported
 * back. reload resets the counters and collected results, gets the content page's parsing requests
 * from getRequests and hands them to the app's parsing preprocessor with this presenter as the
 * listener. Each parsingError or parsingFinished callback records its result, counts itself and
 * calls bindModel. bindModel waits until the finished count reaches the request count, then binds
 * either the normal model or an error model.
 */
package de.vallerio.mvp.presenter;

import at.cyvovio.lib.config.model.LaolaContentPage;
import at.cyvovio.lib.config.model.LaolaContentParsingRequest;
import at.cyvovio.lib.parsing.dataprocessing.configuration.ILaolaParsingFinishedListener;

import de.vallerio.config.Config;
import de.vallerio.data.ErrorReason;
import de.vallerio.data.feed.FeedProvider;
import de.vallerio.data.feed.IFeed;
import de.vallerio.mvp.model.IMvpModel;
import de.vallerio.mvp.view.IMvpView;
import de.vallerio.utils.ErrorUtils;
import de.vallerio.utils.VfbLog;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsMvpDataPresenter<MODEL extends IMvpModel> extends AbsMvpPresenter<MODEL> implements ILaolaParsingFinishedListener
{
    /**
     * Parse exceptions of the current load; cleared on reload and release and read by checkErrors.
     */
    private List<Exception> mErrors = new ArrayList<>();
    private List<IFeed> mFeeds = new ArrayList<>();
    /**
     * Number of requests sent by the last reload; it stays 0 when the view was not visible or
     * there were no requests, so the gate in bindModel opens at once.
     */
    private int mRequestCount;
    private int mFinishedRequestCount;

    public AbsMvpDataPresenter(IMvpView<MODEL> mvpView)
    {
        super(mvpView);
    }

    @Override
    public void create()
    {
        // Unlike the base class, create starts a full load instead of binding directly.
        reload();
    }

    @Override
    public void release()
    {
        super.release();
        mErrors.clear();
        mFeeds.clear();
    }

    @Override
    public void reload()
    {
        // Reset first so the new load counts from zero and checkErrors sees none of the earlier
        // results.
        mRequestCount = 0;
        mFinishedRequestCount = 0;

        mErrors.clear();
        mFeeds.clear();

        if (isViewVisible())
        {
            ArrayList<LaolaContentParsingRequest> arrayList = getRequests();
            mRequestCount = (arrayList == null) ? 0 : arrayList.size();

            // Nothing to fetch, so bind straight away; bindModel passes its gate because both
            // counters are 0.
            if ((arrayList == null) || arrayList.isEmpty())
            {
                bindModel();
            }
            else
            {
                // The spinner stays on until the last callback reaches bindModel, which turns it
                // off.
                getView().setRefreshing(true);
                getView().getVfbApp().getParsingPreprocessor().parseContentRequests(arrayList, this, false);
            }
        }
    }

    @Override
    synchronized void bindModel()
    {
        // Gate example: with 3 requests, the first two callbacks leave the finished count at 1 and
        // 2 and bind nothing; the third makes 3 >= 3 and binds. synchronized keeps concurrent
        // callbacks from running the check and the binding at the same time.
        if ((mFinishedRequestCount >= mRequestCount) && isViewVisible())
        {
            getView().setRefreshing(false);

            if (skipFeedErrorCheck())
            {
                getView().bindModel(createModel());
            }
            else
            {
                ErrorReason errorReason = checkErrors();
                if (errorReason == null)
                {
                    getView().bindModel(createModel());
                }
                else
                {
                    getView().bindModel(createErrorModel(errorReason));
                }
            }
        }
    }

    /**
     * Subclasses return true to bind createModel even when parsing failed or a feed reports an
     * error.
     */
    protected boolean skipFeedErrorCheck()
    {
        return false;
    }

    @Override
    public final void parsingStarted(String url, int requestId)
    {
    }

    @Override
    public final void parsingError(Exception e, String url, int requestId)
    {
        VfbLog.e("PARSING ERROR", url, e);

        // A null exception is replaced by a placeholder so the failure still counts in
        // checkErrors.
        if (e != null)
        {
            mErrors.add(e);
        }
        else
        {
            mErrors.add(new Exception("Unknown"));
        }

        // Counted on failure too, otherwise the gate in bindModel would never open for this load.
        mFinishedRequestCount++;

        bindModel();
    }

    @Override
    public final void parsingFinished(String url, int requestId)
    {
        VfbLog.d("PARSING FINISHED", url);

        // The parsed result is looked up by URL; when no feed is stored for it, the request still
        // counts as finished but feedFinished is not called.
        IFeed feed = FeedProvider.getInstance().getFeed(url);
        if (feed != null)
        {
            mFeeds.add(feed);
            feedFinished(feed);
        }

        mFinishedRequestCount++;

        bindModel();
    }

    private ErrorReason checkErrors()
    {
        // Parsing exceptions take precedence, and feeds are checked only when they yield no
        // reason; among the feeds, the first one in arrival order that yields a reason wins.
        ErrorReason errorReason = ErrorUtils.checkErrors(mErrors);

        if (errorReason != null)
        {
            return errorReason;
        }

        for (IFeed feed : mFeeds)
        {
            errorReason = checkFeedError(feed);
            if (errorReason != null)
            {
                return errorReason;
            }
        }

        return null;
    }

    protected ErrorReason checkFeedError(IFeed feed)
    {
        return ErrorUtils.checkFeedError(feed);
    }

    protected ArrayList<LaolaContentParsingRequest> getRequests()
    {
        ArrayList<LaolaContentParsingRequest> laolaContentParsingRequests = new ArrayList<>();

        // The page is chosen by the view's "content_key" argument; a missing page or a page
        // without requests gives an empty list, which makes reload bind immediately.
        LaolaContentPage laolaContentPage = Config.getContentPage(getView().getArguments().getString("content_key"));

        if (laolaContentPage != null && laolaContentPage.getParsingRequests() != null)
            laolaContentParsingRequests.addAll(laolaContentPage.getParsingRequests());

        return laolaContentParsingRequests;
    }

    protected abstract MODEL createErrorModel(ErrorReason errorReason);

    /**
     * Called for each feed found after a successful parse, before the count is raised; subclasses
     * keep the feeds createModel needs.
     */
    protected abstract void feedFinished(IFeed feed);
}
