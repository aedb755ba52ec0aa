/*
 * Base presenter that holds its view through a weak reference and rebuilds the view's model on
 * demand, with create and reload both running bindModel.
 */
package de.vallerio.mvp.presenter;

import de.vallerio.mvp.model.IMvpModel;
import de.vallerio.mvp.view.IMvpView;

import java.lang.ref.WeakReference;

public abstract class AbsMvpPresenter<MODEL extends IMvpModel>
{
    private WeakReference<IMvpView<MODEL>> mMvpView;

    public AbsMvpPresenter(IMvpView<MODEL> mvpView)
    {
        // The weak reference lets the view be collected while the presenter lives, so getView may
        // return null.
        mMvpView = new WeakReference<>(mvpView);
    }

    public IMvpView<MODEL> getView()
    {
        return mMvpView != null ? mMvpView.get() : null;
    }

    public void create()
    {
        bindModel();
    }

    public void reload()
    {
        bindModel();
    }

    synchronized void bindModel()
    {
        if (isViewVisible())
        {
            getView().bindModel(createModel());
            getView().setRefreshing(false);
        }
    }

    public void release()
    {
        if (mMvpView != null)
        {
            mMvpView.clear();
            // After release, getView returns null, so isViewVisible is false and every later
            // bindModel does nothing.
            mMvpView = null;
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {

    }

    protected boolean isViewVisible()
    {
        return (getView() != null) && !getView().isDestroyed();
    }

    protected abstract MODEL createModel();
}
