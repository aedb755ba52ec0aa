/*
 * Builds a paged list of video items from a video feed, showing five more videos each time the
 * more-items row is clicked, with ad banners for the screen's content key placed among them.
 * feedFinished stores the loaded feed when it is a VideoFeed. createModel then converts the items
 * up to the page limit, inserts the ads and appends a more-items row while videos remain. Clicking
 * a video logs a view with both analytics services and opens a player target. Reload clears the
 * stored feed and the page counter.
 */
package de.vallerio.mvp.presenter;

import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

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
import de.vallerio.data.feed.VideoFeed;
import de.vallerio.helper.ContentHelper;
import de.vallerio.mvp.model.MvpListModel;
import de.vallerio.mvp.model.item.AbsMvpItemModel;
import de.vallerio.mvp.model.item.MvpItemAd;
import de.vallerio.mvp.model.item.MvpItemError;
import de.vallerio.mvp.model.item.MvpItemMedia;
import de.vallerio.mvp.model.item.MvpItemMediaVideo;
import de.vallerio.mvp.model.item.MvpItemMoreItems;
import de.vallerio.mvp.view.IMvpView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MvpVideoPresenter extends AbsMvpDataListPresenter {

    /**
     * Videos shown per page; the visible limit is mCurrentPage * PAGE_SIZE, so 5, 10, 15 and so
     * on.
     */
    private static final int PAGE_SIZE = 5;
    private static final int AD_POS = 4;

    private List<AdBanner> mAdUnitIds;

    private VideoFeed mMediaFeed;
    private int mCurrentPage = 1;

    public MvpVideoPresenter(IMvpView<MvpListModel> view) {
        super(view);
        String contentKey = view.getArguments().getString("content_key");
        // Ad banners configured for this screen's content key; when null, createModel inserts no
        // ads.
        mAdUnitIds = AdConfig.get().getContentBanners(contentKey);
    }

    @Override
    public void reload() {
        mMediaFeed = null;
        // Back to page 1, so after a reload only the first five videos are shown again.
        mCurrentPage = 1;
        super.reload();
    }

    @Override
    protected void feedFinished(IFeed feed) {
        // Feeds of any other type are ignored and leave the previously stored feed in place.
        if (feed instanceof VideoFeed) {
            mMediaFeed = (VideoFeed) feed;
        }
    }

    @Override
    protected MvpListModel createModel() {
        MvpListModel result = new MvpListModel();
        // Relies on feedFinished having stored a VideoFeed before the model is built. A null or
        // empty item list gives an empty model with no ads and no more-items row.
        List<VideoFeed.Item> items = mMediaFeed.getData();
        if (items != null && !items.isEmpty()) {
            int limit = mCurrentPage * PAGE_SIZE;
            for (int i = 0; i < items.size() && i < limit; i++) {
                result.add(convertToMvpModel(items.get(i)));
            }
            if (mAdUnitIds != null) {
                // one ad after every AD_POS items, counting the ads already inserted
                for (int ad = 0; ad < mAdUnitIds.size(); ad++) {
                    // With AD_POS 4 the ads go to indices 4, 9, 14: after the first ad at 4, the
                    // next four videos fill 5 to 8. An ad whose index lies past the list end is
                    // skipped, so page 1 (five videos) gets one ad and page 2 (ten videos) gets
                    // two. An index equal to the size appends the ad at the end.
                    int position = (ad + 1) * AD_POS + ad;
                    if (position <= result.size()) {
                        result.add(position, new MvpItemAd(mAdUnitIds.get(ad)));
                    }
                }
            }

            // The more-items row appears while any video lies beyond the limit.
            if (items.size() > limit) {
                result.add(new MvpItemMoreItems(this, R.string.load_more_videos));
            }
        }
        return result;
    }

    @Override
    public void onItemClick(AbsMvpItemModel model) {
        switch (model.getType()) {
            case VIDEO: {
                if (model instanceof MvpItemMedia) {
                    MvpItemMedia media = (MvpItemMedia) model;
                    ContentTarget target = media.getTarget();
                    HashMap<String, String> values = new HashMap<>();
                    values.put("videoid", String.valueOf(media.getId()));
                    EcondaAnalytics.get().addView("video", values);
                    FBAnalytics.get().logVideo(media);

                    ContentHelper.get().changeContent(target);
                }
                break;
            }
            case MORE_ITEMS: {
                // The larger page raises the limit in createModel by PAGE_SIZE; no new feed is
                // requested here.
                mCurrentPage++;
                bindModel();
                break;
            }
        }
    }

    private MvpItemMedia convertToMvpModel(VideoFeed.Item item) {
        MvpItemMediaVideo result = new MvpItemMediaVideo(this);

        String category = item.getRubric() != null ? item.getRubric().getFeTitle() : "";
        String date = "";
        if (item.getPublishDate() != null) {
            String format = "d. MMMM yyyy";
            // The timestamp is multiplied by 1000, so it is treated as seconds and converted to
            // the milliseconds that Date expects.
            Date d = new Date(item.getPublishDate().getTimestamp() * 1000L);
            date = LaolaDateParser.getInstance().formatDateAsString(d, format, Locale.GERMAN);
        }

        // Joins the parts as "category, date". With only one part present there is no comma, and
        // with neither present the date line is empty.
        String publish = category != null && !category.isEmpty()? category : "";
        if (date != null && !date.isEmpty()) {
            if (!publish.isEmpty()) {
                publish += ", ";
            }
            publish += date;
        }
        result.setDate(publish);

        if (item.getImages() != null) {
            result.setImageUrl(item.getImages().getSmall());
        }
        result.setTitle(item.getTitle());
        result.setText(item.getText());
        // Premium icon for pay videos, free icon otherwise.
        result.setVideoIcon(ContextCompat.getDrawable(getView().getContext(), item.isPay() ? R.drawable.ic_video_premium : R.drawable.ic_video_free));
        // The target's extras carry the id, title and the live and pay flags that the player
        // screen receives.
        result.setTarget(createItemTarget(item));
        result.setId(item.getId());

        return result;
    }

    private ContentTarget createItemTarget(VideoFeed.Item item) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.getId());
        bundle.putString("title", item.getTitle());
        bundle.putBoolean("live", item.isLivestream());
        bundle.putBoolean("pay", item.isPay());

        ContentTarget result = new ContentTarget(ContentType.VIDEO_PLAYER);
        result.setExtras(bundle);

        return result;
    }

    @Override
    protected MvpListModel createErrorModel(ErrorReason reason) {
        MvpListModel result = new MvpListModel();
        result.add(new MvpItemError(reason, Color.WHITE));
        return result;
    }

}
