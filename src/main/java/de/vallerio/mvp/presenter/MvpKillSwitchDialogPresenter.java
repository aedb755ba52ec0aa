/*
 * Presenter whose only active work is showing the kill-switch dialog when the config provides its
 * text. The constructor opens the dialog with an empty title, the configured message and a flag
 * that is true when an app store link is set. Feed results are ignored, createModel yields no
 * model and item clicks do nothing; errors are bound as a one-item error list.
 */
package de.vallerio.mvp.presenter;

import at.cyvovio.lib.config.model.LaolaAppHealthInfo;

import de.vallerio.config.Config;
import de.vallerio.data.ErrorReason;
import de.vallerio.data.feed.IFeed;
import de.vallerio.mvp.model.MvpListModel;
import de.vallerio.mvp.model.item.AbsMvpItemModel;
import de.vallerio.mvp.model.item.MvpItemError;
import de.vallerio.mvp.view.IMvpView;
import de.vallerio.utils.ActivityUtils;

public class MvpKillSwitchDialogPresenter extends AbsMvpDataListPresenter
{

    public MvpKillSwitchDialogPresenter(IMvpView<MvpListModel> mvpView)
    {
        super(mvpView);

        LaolaAppHealthInfo dialogInfo = Config.getKillSwitchDialogText();

        if (dialogInfo != null)
        {
            String message = dialogInfo.getMessage();
            boolean storeLink = dialogInfo.getAppstore_link() != null;
            ActivityUtils.startDialog(mvpView.getContext(), "", message, storeLink);
        }
    }

    @Override
    protected void feedFinished(IFeed feed)
    {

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
        return null;
    }

    @Override
    public void onItemClick(AbsMvpItemModel itemModel)
    {

    }
}
