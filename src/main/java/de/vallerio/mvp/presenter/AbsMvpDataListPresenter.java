/*
 * Fixes the data presenter to a list model and makes subclasses handle clicks on items of that
 * list.
 */
package de.vallerio.mvp.presenter;

import de.vallerio.mvp.model.MvpListModel;
import de.vallerio.mvp.view.IMvpView;

public abstract class AbsMvpDataListPresenter extends AbsMvpDataPresenter<MvpListModel> implements MvpListModel.OnItemClickListener
{
    public AbsMvpDataListPresenter(IMvpView<MvpListModel> mvpView)
    {
        super(mvpView);
    }
}
