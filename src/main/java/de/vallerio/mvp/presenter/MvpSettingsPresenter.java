/*
 * Builds the settings list of push channel switches grouped by category, followed by a version
 * row, and changes channel subscriptions when a switch is toggled. The constructor groups the
 * configured push channels once, and createModel turns each group into a title, its channel items
 * and a divider. Each channel item reports toggles to onCheckedChanged, which subscribes or
 * unsubscribes through PushHelper and updates the item and the switch when the callback answers.
 * Location permission results go to a helper that exists only when the view is a Fragment.
 */
package de.vallerio.mvp.presenter;

import android.Manifest;
import android.view.Gravity;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import de.vallerio.R;
import de.vallerio.config.Config;
import de.vallerio.helper.PermissionHelper;
import de.vallerio.listener.OnCheckedChangedListener;
import de.vallerio.mvp.model.MvpListModel;
import de.vallerio.mvp.model.item.MvpItemDivider;
import de.vallerio.mvp.model.item.MvpItemPushChannel;
import de.vallerio.mvp.model.item.MvpItemTitle;
import de.vallerio.mvp.model.item.MvpItemVersion;
import de.vallerio.mvp.view.IMvpView;
import de.vallerio.push.PushChannel;
import de.vallerio.push.PushHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MvpSettingsPresenter extends AbsMvpPresenter<MvpListModel> implements OnCheckedChangedListener<MvpItemPushChannel>
{
    /**
     * Category names in first-seen config order; the StringList contains check makes "News" and
     * "news" count once, keeping the first spelling.
     */
    private StringList mPushCategories = new StringList();
    /**
     * Channels per category, keyed by the lower-cased name in a case-insensitive map, so a lookup
     * by any spelling of a category reaches the same list.
     */
    private Map<String, List<PushChannel>> mPushChannels = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private PermissionHelper mLocationPermissionHelper;

    public MvpSettingsPresenter(IMvpView<MvpListModel> mvpView)
    {
        super(mvpView);

        if (mvpView instanceof Fragment)
        {
            mLocationPermissionHelper = new PermissionHelper((Fragment) mvpView, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PermissionHelper.PERMISSIONS_REQUEST_LOCATION);
        }

        for (PushChannel pushChannel : Config.getPushChannels())
        {
            String category = pushChannel.getCategory();

            // Channels with a null or empty category join no group and so never appear in the
            // list.
            if (category != null && !category.isEmpty())
            {
                if (!mPushCategories.contains(category))
                {
                    mPushCategories.add(category);
                }

                // Example: channels in "Sport" and then "sport" give one category "Sport" and one
                // list holding both channels.
                List<PushChannel> pushChannels = mPushChannels.get(category.toLowerCase());

                if (pushChannels == null)
                {
                    pushChannels = new ArrayList<>();
                }

                pushChannels.add(pushChannel);
                mPushChannels.put(category.toLowerCase(), pushChannels);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (mLocationPermissionHelper != null)
        {
            mLocationPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected MvpListModel createModel()
    {
        MvpListModel model = new MvpListModel();

        MvpItemTitle mvpItemTitle = new MvpItemTitle(getView().getContext());
        mvpItemTitle.setTitle(getView().getContext().getString(R.string.push_notifications));
        mvpItemTitle.setAllCaps(true);
        mvpItemTitle.setGravity(Gravity.CENTER);
        model.add(mvpItemTitle);

        for (String p : mPushCategories)
        {
            mvpItemTitle = new MvpItemTitle(getView().getContext());
            mvpItemTitle.setTitle(p);

            model.add(mvpItemTitle);

            List<PushChannel> channels = mPushChannels.get(p.toLowerCase());

            if (channels != null)
            {
                for (PushChannel pushChannel : channels)
                {
                    // Channels without a type are skipped.
                    if (pushChannel.getType() != null)
                    {
                        MvpItemPushChannel mvpItemPushChannel = convertPushChannelToModel(pushChannel);
                        model.add(mvpItemPushChannel);
                    }
                }
            }

            MvpItemDivider mvpItemDivider = new MvpItemDivider();
            model.add(mvpItemDivider);
        }

        MvpItemVersion mvpItemVersion = new MvpItemVersion();
        model.add(mvpItemVersion);

        return model;
    }

    private MvpItemPushChannel convertPushChannelToModel(PushChannel pushChannel)
    {
        MvpItemPushChannel mvpItemPushChannel = new MvpItemPushChannel();

        mvpItemPushChannel.setPushChannel(pushChannel);
        mvpItemPushChannel.setTitle(pushChannel.getTitle());
        mvpItemPushChannel.setDescription(pushChannel.getDescription());
        mvpItemPushChannel.setListener(this);

        // The subscription state is queried only for PUSHWOOSH channels; other items keep the
        // item's default.
        if (pushChannel.getType() == PushChannel.Type.PUSHWOOSH)
        {
            mvpItemPushChannel.setSubscribed(PushHelper.get().isChannelSubscribed(pushChannel));
        }

        return mvpItemPushChannel;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, final boolean isChecked, final MvpItemPushChannel itemModel)
    {
        PushHelper.ChannelCallback channelCallback = new PushHelper.ChannelCallback()
        {
            @Override
            public void onSuccess()
            {
                // On success the model keeps the new state, so a rebuild shows it; the switch is
                // set only if the view is still shown.
                itemModel.setSubscribed(isChecked);
                if (isViewVisible())
                {
                    getView().setRefreshing(false);
                    view.setChecked(isChecked);
                }
            }

            @Override
            public void onError(Exception e)
            {
                if (isViewVisible())
                {
                    getView().setRefreshing(false);
                    // On failure the switch is turned back to its previous position and the item
                    // model is left unchanged.
                    view.setChecked(!isChecked);
                }
            }
        };

        // Only PUSHWOOSH channels trigger a request; toggling any other channel sends nothing and
        // leaves the item model unchanged.
        if (itemModel.getPushChannel().getType() == PushChannel.Type.PUSHWOOSH)
        {
            getView().setRefreshing(true);

            if (isChecked)
            {
                PushHelper.get().subscribeChannel(itemModel.getPushChannel(), channelCallback);
            }
            else
            {
                PushHelper.get().unsubscribeChannel(itemModel.getPushChannel(), channelCallback);
            }
        }
    }

    /**
     * A list whose contains compares case-insensitively; it expects a String argument.
     */
    private class StringList extends ArrayList<String>
    {
        @Override
        public boolean contains(Object object)
        {
            String stringParam = (String) object;

            for (String e : this)
            {
                if (stringParam.equalsIgnoreCase(e))
                {
                    return true;
                }
            }

            return false;
        }
    }
}
