/*
 * Shows the content page's media feed as a paged news list, with ad banners mixed in and a row for
 * loading more news. The data base class loads the feed, feedFinished keeps it, and createModel
 * lists the first mCurrentPage * PAGE_SIZE items. Clicking a news item logs it to analytics and
 * opens its detail page. Clicking the more row raises the page count and rebinds without loading
 * again.
 */
package de.vallerio.mvp.presenter;

import android.os.Bundle;

import at.elralix.misc.LaolaDateParser;

import de.vallerio.R;
import de.vallerio.ad.AdBanner;
import de.vallerio.ad.AdConfig;
import de.vallerio.analytics.EcondaAnalytics;
import de.vallerio.analytics.FBAnalytics;
import de.vallerio.content.ContentTarget;
import de.vallerio.content.ContentType;
import de.vallerio.data.ErrorReason;
import de.vallerio.data.feed.IFeed;
import de.vallerio.data.feed.MediaFeed;
import de.vallerio.helper.ContentHelper;
import de.vallerio.mvp.model.MvpListModel;
import de.vallerio.mvp.model.item.AbsMvpItemModel;
import de.vallerio.mvp.model.item.MvpItemAd;
import de.vallerio.mvp.model.item.MvpItemError;
import de.vallerio.mvp.model.item.MvpItemMedia;
import de.vallerio.mvp.model.item.MvpItemMoreItems;
import de.vallerio.mvp.view.IMvpView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MvpHomePresenter extends AbsMvpDataListPresenter
{
    private final static int PAGE_SIZE = 5;
    private final static int AD_POS = 4;

    private MediaFeed mMediaFeed;
    private int mCurrentPage = 1;
    /**
     * Ad banners configured for this screen's content key, in the order they are placed into the
     * list.
     */
    private List<AdBanner> mAdUnitIds;

    public MvpHomePresenter(IMvpView<MvpListModel> mvpView)
    {
        super(mvpView);

        String contentKey = mvpView.getArguments().getString("content_key");
        mAdUnitIds = AdConfig.get().getContentBanners(contentKey);
    }

    @Override
    public void reload()
    {
        // Reset before the base reload so a new load starts on page 1 and does not render an
        // earlier feed.
        mMediaFeed = null;
        mCurrentPage = 1;
        super.reload();
    }

    @Override
    protected void feedFinished(IFeed feed)
    {
        if (feed instanceof MediaFeed)
        {
            mMediaFeed = (MediaFeed) feed;
        }
    }

    @Override
    protected MvpListModel createErrorModel(ErrorReason errorReason)
    {
        MvpListModel model = new MvpListModel();
        model.add(new MvpItemError(errorReason));
        return model;
    }

    @Override
    protected MvpListModel createModel()
    {
        MvpListModel model = new MvpListModel();

        ArrayList<MediaFeed.Item> mediaItems = mMediaFeed.getData();

        if (mediaItems != null && !mediaItems.isEmpty())
        {
            // Page 1 shows up to 5 items, page 2 up to 10.
            int itemCount = mCurrentPage * PAGE_SIZE;

            for (int i = 0; (i < mediaItems.size() && i < itemCount); ++i)
            {
                MediaFeed.Item item = mediaItems.get(i);
                MvpItemMedia itemModel = convertToMvpModel(item);
                model.add(itemModel);
            }

            if (mAdUnitIds != null)
            {
                for (int i = 0; i < mAdUnitIds.size(); ++i)
                {
                    // each ad follows AD_POS news items, counting the ads already inserted
                    int posOfAd = ((i + 1) * AD_POS) + i;
                    // Example with two banners on page 1 (5 news items): the first goes to index
                    // 4, making 6 entries, and the second would need index 9, so it is skipped. On
                    // page 2 (10 items) both fit, at 4 and 9. The <= bound allows an ad at the
                    // very end.
                    if (posOfAd <= model.size())
                    {
                        model.add(posOfAd, new MvpItemAd(mAdUnitIds.get(i)));
                    }
                }
            }

            // Shown while any item is still hidden. With 12 items it appears on pages 1 and 2.
            if (mediaItems.size() > itemCount)
            {
                MvpItemMoreItems itemModel = new MvpItemMoreItems(this, R.string.load_more_news);
                model.add(itemModel);
            }
        }

        return model;
    }

    @Override
    public void onItemClick(AbsMvpItemModel itemModel)
    {
        switch (itemModel.getType())
        {
            case NEWS:
                if (itemModel instanceof MvpItemMedia)
                {
                    MvpItemMedia mvpItemMedia = (MvpItemMedia) itemModel;

                    ContentTarget target = mvpItemMedia.getTarget();

                    HashMap<String, String> customParamHashMap = new HashMap<>();
                    customParamHashMap.put("newsid", String.valueOf(mvpItemMedia.getId()));

                    EcondaAnalytics.get().addView("news", customParamHashMap);

                    FBAnalytics.get().logNews(mvpItemMedia);

                    ContentHelper.get().changeContent(target);
                }
                break;
            case MORE_ITEMS:
                // Only the page counter changes; createModel rebuilds from the feed already held,
                // so no new request is sent.
                mCurrentPage++;
                bindModel();
                break;
        }
    }

    private MvpItemMedia convertToMvpModel(MediaFeed.Item item)
    {
        MvpItemMedia itemModel = new MvpItemMedia(this);

        // The date line joins the rubric title and the German-formatted publish date with ", ",
        // using whichever is present; with neither, it stays empty.
        String secondTitle = "";
        String secondDate = "";

        if (item.getRubric() != null)
        {
            secondTitle = item.getRubric().getFeTitle();
        }

        if (item.getPublishDate() != null)
        {
            // The feed timestamp is in seconds, so it is scaled to milliseconds for Date.
            Date date = new Date(item.getPublishDate().getTimestamp() * 1000L);
            secondDate = LaolaDateParser.getInstance().formatDateAsString(date, "d. MMMM yyyy", Locale.GERMAN);
        }

        String date = "";

        if (secondTitle != null && !secondTitle.isEmpty())
        {
            date = secondTitle;
        }

        if (secondDate != null && !secondDate.isEmpty())
        {
            if (!date.isEmpty())
            {
                date += ", ";
            }

            date += secondDate;
        }

        itemModel.setDate(date);

        if (item.getImages() != null)
        {
            itemModel.setImageUrl(item.getImages().getSmall());
        }

        itemModel.setTitle(item.getTitle());
        itemModel.setText(item.getText());

        ContentTarget target = createItemTarget(item);
        itemModel.setTarget(target);

        itemModel.setId(item.getId());

        return itemModel;
    }

    private ContentTarget createItemTarget(MediaFeed.Item item)
    {
        Bundle extras = new Bundle();
        extras.putString("url", item.getUrl());

        // Every news item opens the "news_detail" screen with the item's URL as an extra.
        ContentTarget target = new ContentTarget(ContentType.DETAIL, "news_detail");
        target.setExtras(extras);
        return target;
    }
}
