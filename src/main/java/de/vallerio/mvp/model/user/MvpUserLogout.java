/*
 * Builds the logout screen from layout_logout, showing the current user's name and routing cancel
 * and logout button taps to the listener. The name is read once, when the view is created, and is
 * not refreshed afterwards.
 */
package de.vallerio.mvp.model.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.vallerio.R;
import de.vallerio.data.user.UserApiFeed;
import de.vallerio.databinding.LayoutLogoutBinding;
import de.vallerio.helper.UserHelper;
import de.vallerio.listener.OnUserButtonClickedListener;

public class MvpUserLogout extends MvpUserModel {

    public LayoutLogoutBinding mBinding;

    public MvpUserLogout(OnUserButtonClickedListener listener) {
        super(listener);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {

        // create view
        UserApiFeed.User user = UserHelper.get().getUser();
        // Picks the first non-empty value among first name, nickname and last name. With an empty
        // first name and a set nickname the nickname is shown, and if all three are null or empty
        // the label is left blank.
        String userName = (user.getFirstname() != null && !user.getFirstname().isEmpty()) ? user.getFirstname()
                : (user.getNickname() != null && !user.getNickname().isEmpty()) ? user.getNickname()
                : (user.getLastname() != null && !user.getLastname().isEmpty()) ? user.getLastname()
                : "";
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_logout, container, false);
        mBinding.username.setText(userName);

        // interact with user input
        mBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onCancelClicked();
            }
        });
        mBinding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onLogoutClicked();
            }
        });

        return mBinding.getRoot();
    }
}
