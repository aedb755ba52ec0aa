/*
 * Callbacks for account buttons; only login receives the entered email and password.
 */
package de.vallerio.listener;

public interface OnUserButtonClickedListener {

    void onLoginClicked(String email, String password);

    void onVerimiLoginClicked();

    void onLogoutClicked();

    void onCancelClicked();

}
