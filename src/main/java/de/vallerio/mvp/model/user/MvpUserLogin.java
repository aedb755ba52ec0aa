/*
 * Builds the login form from layout_login and wires its controls: sign-up and forgotten-password
 * switch the content to detail targets, while the login button and the keyboard Done action both
 * read email and password and hand them to the listener's onLoginClicked. createView must run
 * before login, because login reads the binding that createView creates.
 */
package de.vallerio.mvp.model.user;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import de.vallerio.R;
import de.vallerio.content.ContentTarget;
import de.vallerio.content.ContentType;
import de.vallerio.databinding.LayoutLoginBinding;
import de.vallerio.helper.ContentHelper;
import de.vallerio.listener.OnUserButtonClickedListener;

public class MvpUserLogin extends MvpUserModel {

    public LayoutLoginBinding mBinding;

    public MvpUserLogin(OnUserButtonClickedListener listener) {
        super(listener);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_login, container, false);

        // subscribe to button events
        mBinding.signUp.setOnClickListener(view -> {
            ContentHelper.get().changeContent(new ContentTarget(ContentType.DETAIL, "user_sign_up"));
        });
        mBinding.loginButton.setOnClickListener(view -> login());
        mBinding.passwordForgotten.setOnClickListener(view -> {
            ContentHelper.get().changeContent(new ContentTarget(ContentType.DETAIL, "user_password"));
        });

        // hit the right button on the keypad
        mBinding.password.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done action logs in; returning false for any other action leaves the event
            // unconsumed, so normal keyboard handling goes on.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login();
                return true;
            } else return false;
        });

        return mBinding.getRoot();
    }

    /**
     * Log in with given user credentials.
     */
    private void login() {

        // get user credentials
        Editable emailEditable = mBinding.email.getText();
        Editable passwordEditable = mBinding.password.getText();
        // A null Editable becomes an empty string, so the listener always receives non-null
        // credentials, though they may be empty.
        String email = emailEditable != null ? emailEditable.toString() : "";
        String password = passwordEditable != null ? passwordEditable.toString() : "";

        // react
        mListener.onLoginClicked(email, password);
    }

}
