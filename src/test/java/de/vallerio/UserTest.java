/*
 * Robolectric tests that drive the user overlay from the main activity and check the result
 * through its forms, alerts, the toolbar icon and the stored token. start puts the activity from
 * NewsTest.start into the static main, which every other helper reads, so each test calls start
 * before openOverlay, iconShows or login. openOverlay taps the toolbar icon and waits until a
 * UserFragment on top has a form in its container. login fills the bound login form and clicks,
 * then tests wait for the form swap, the alert or the login state.
 */
package de.vallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import de.vallerio.activity.MainActivity;
import de.vallerio.databinding.LayoutLoginBinding;
import de.vallerio.databinding.LayoutLogoutBinding;
import de.vallerio.helper.SharedPreferencesHelper;
import de.vallerio.helper.UserHelper;
import de.vallerio.mvp.view.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The user overlay: login and logout against the stand-in user API, the session check
 * at start, the sign-up and password pages.
 */
public class UserTest extends AppTestBase {

    /**
     * Shared with VideoTest, which reads the activities started from it; each call of start
     * replaces it, so older references point to an earlier activity.
     */
    static MainActivity main;

    static void start() {
        main = NewsTest.start();
    }

    /** Taps the toolbar's user icon and waits for the overlay's form. */
    static UserFragment openOverlay() {
        main.findViewById(R.id.user).performClick();
        // The container must already hold a child, because the fragment can be on top with its
        // view before a form is put into it, and form lookups would then find nothing.
        waitFor("the user overlay", () -> NewsTest.top() instanceof UserFragment && NewsTest.top().getView() != null
                && NewsTest.top().getView().findViewById(R.id.container) != null
                && ((android.view.ViewGroup) NewsTest.top().getView().findViewById(R.id.container)).getChildCount() > 0);
        return (UserFragment) NewsTest.top();
    }

    static <T extends androidx.databinding.ViewDataBinding> T form(UserFragment overlay, int viewId) {
        // findBinding goes up from the given view to the root of the layout that holds it, so any
        // view id inside a form picks out that form's binding; the caller's type parameter decides
        // the binding class, and a wrong one fails at the call site with a ClassCastException.
        return DataBindingUtil.findBinding(overlay.getView().findViewById(viewId));
    }

    static boolean iconShows(int drawable) {
        ImageView icon = main.findViewById(R.id.user);
        // Drawables do not compare by resource, so the Robolectric shadow is asked which resource
        // id the icon's drawable was created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == drawable;
    }

    static UserFragment login(String email, String password) {
        UserFragment overlay = openOverlay();
        LayoutLoginBinding login = form(overlay, R.id.email);
        login.email.setText(email);
        login.password.setText(password);
        // Returns right after the click; the login answer comes later, so callers wait for the
        // logout form, the alert or the logged-in state.
        login.loginButton.performClick();
        return overlay;
    }

    @Test
    public void userIconOpensTheOverlayAndABackgroundTapClosesIt() {
        start();
        UserFragment overlay = openOverlay();
        assertTrue(overlay.getView().findViewById(R.id.loginButton).isShown());

        overlay.getView().findViewById(R.id.background).performClick();
        // Closing the overlay need not be finished when performClick returns, so pending work runs
        // before the top fragment is checked.
        settle();
        assertFalse(NewsTest.top() instanceof UserFragment);
    }

    @Test
    public void rightLoginShowsTheLogoutFormAndRedIconAndLogoutReturnsToLogin() {
        start();
        assertTrue(iconShows(R.drawable.ic_login));
        UserFragment overlay = login("jogi@club.example", "brustring");
        // The logout button exists only once the overlay has swapped its login form for the logout
        // form after the answer arrived.
        waitFor("the logout form", () -> overlay.getView().findViewById(R.id.logoutButton) != null);
        LayoutLogoutBinding logout = form(overlay, R.id.logoutButton);
        // no first name: the nickname is shown
        assertEquals("Jogi", logout.username.getText().toString());
        assertTrue(iconShows(R.drawable.ic_login_red));

        logout.logoutButton.performClick();
        waitFor("the login form", () -> overlay.getView().findViewById(R.id.loginButton) != null);
        assertFalse(UserHelper.get().isLoggedIn());
        assertTrue(iconShows(R.drawable.ic_login));
    }

    @Test
    public void wrongPasswordEndsInTheLoginFailedAlert() {
        start();
        UserFragment overlay = login("fan@club.example", "falsch");
        // getLatestAlertDialog stays null until the first alert of this test is shown, which makes
        // it a usable wait condition.
        waitFor("the alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.login_failed), shadowOf(alert).getMessage().toString());
        assertFalse(UserHelper.get().isLoggedIn());
        // After a refused login the overlay keeps its login form in view.
        assertTrue(overlay.getView().findViewById(R.id.loginButton).isShown());
    }

    @Test
    public void newStartWithAStoredTokenRestoresTheUserAndAnUnknownTokenIsCleared() {
        start();
        login("lena@club.example", "cannstatt");
        waitFor("the login", () -> UserHelper.get().isLoggedIn());

        // a new start: the process has no user, only the stored token
        UserHelper.init(RuntimeEnvironment.getApplication());
        // The next start runs the session check with only the token that the earlier login stored,
        // and the wait ends once that check has set a user.
        start();
        waitFor("the session check", () -> UserHelper.get().getUser() != null);
        assertEquals("Lena", UserHelper.get().getUser().getFirstname());
        assertTrue(iconShows(R.drawable.ic_login_red));

        // the session ended on the server while the process still has the user
        SharedPreferencesHelper.get().edit().putString("user_token", "unbekannt").commit();
        start();
        // Removing the stored token is what the session check does with a token the server does
        // not know, so its disappearance marks the end of that check.
        waitFor("the token to be cleared", () -> SharedPreferencesHelper.get().getString("user_token", null) == null);
        assertNull(UserHelper.get().getUser());
        assertTrue(iconShows(R.drawable.ic_login));
    }

    @Test
    public void signUpAndPasswordForgottenOpenTheirPages() {
        start();
        UserFragment overlay = openOverlay();
        overlay.getView().findViewById(R.id.signUp).performClick();
        NewsTest.shown("user_sign_up");

        overlay.getView().findViewById(R.id.passwordForgotten).performClick();
        NewsTest.shown("user_password");
    }
}
