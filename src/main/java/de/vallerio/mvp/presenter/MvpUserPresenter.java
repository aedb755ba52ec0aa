/*
 * Presenter for the user screen. It shows a login model when no user is logged in and a logout
 * model otherwise. It forwards the screen's button clicks to the user helper and learns the
 * outcome through the user observer callbacks. Between create and release it is registered with
 * the shared observer provider, so login results reach it asynchronously. The refresh indicator is
 * switched on when a login starts and off when an update or error arrives while the view is
 * visible.
 */
package de.vallerio.mvp.presenter;

import de.vallerio.R;
import de.vallerio.config.Config;
import de.vallerio.helper.ContentHelper;
import de.vallerio.helper.UserHelper;
import de.vallerio.listener.OnUserButtonClickedListener;
import de.vallerio.mvp.model.user.MvpUserLogin;
import de.vallerio.mvp.model.user.MvpUserLogout;
import de.vallerio.mvp.model.user.MvpUserModel;
import de.vallerio.mvp.view.IMvpView;
import de.vallerio.observer.ObserverProvider;
import de.vallerio.observer.UserObserver;
import de.vallerio.utils.ActivityUtils;
import de.vallerio.utils.UiUtils;

public class MvpUserPresenter extends AbsMvpPresenter<MvpUserModel> implements UserObserver, OnUserButtonClickedListener {

    public MvpUserPresenter(IMvpView<MvpUserModel> view) {
        super(view);
    }

    @Override
    public void create() {
        super.create();
        ObserverProvider.getInstance().add(this);
    }

    @Override
    public void release() {
        ObserverProvider.getInstance().remove(this);
        super.release();
    }

    @Override
    protected MvpUserModel createModel() {
        // Re-evaluated on every call, so after a successful login the next model built offers
        // logout instead of login.
        return UserHelper.get().isLoggedIn() ? new MvpUserLogout(this) : new MvpUserLogin(this);
    }

    @Override
    public void onUserUpdated() {
        if (isViewVisible()) {
            reload();
            getView().setRefreshing(false);
        }
    }

    @Override
    public void onUserError(String message) {
        if (isViewVisible()) {
            String errorText = getView().getContext().getString(R.string.login_failed);
            UiUtils.showAlert(getView().getContext(), R.string.app_name, errorText);
            getView().setRefreshing(false);
        }
    }

    @Override
    public void onVerimiLoginClicked() {
        String verimiUrl = Config.getMisc("verimiUrl");
        ActivityUtils.startBrowser(getView().getContext(), verimiUrl);
    }

    @Override
    public void onLoginClicked(String username, String password) {
        if (isViewVisible()) {
            // Only the indicator depends on visibility; the login request is sent either way, and
            // its result comes back through onUserUpdated or onUserError.
            getView().setRefreshing(true);
        }
        UserHelper.get().login(username, password);
    }

    @Override
    public void onLogoutClicked() {
        UserHelper.get().logout();
    }

    @Override
    public void onCancelClicked() {
        ContentHelper.get().removeLastFragment();
    }
}
