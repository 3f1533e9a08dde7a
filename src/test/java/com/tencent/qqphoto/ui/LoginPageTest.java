/*
 * Exercises the launcher's login page against the server from Stand.server(). The cases are a
 * correct login reaching the feed tab, a wrong password, empty fields caught before any request,
 * and the verify-code dialog with a refresh. The last case logs out, then checks that a fresh
 * start fills in the last account. The text and tryLogin helpers read a field, or fill in and
 * submit the form without waiting, so each test picks its own wait.
 */
package com.tencent.qqphoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.tencent.qqphoto.R;
import com.tencent.stub.Screens;
import com.tencent.stub.Stand;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher's login page: the last account, login, its refusals, the verify picture, logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only clicks login; the request runs in the background, so callers must pump or waitUntil
     * before checking what it did.
     */
    private static void tryLogin(Activity activity, String uin, String password) {
        ((TextView) activity.findViewById(R.id.id_qq_number)).setText(uin);
        ((TextView) activity.findViewById(R.id.id_qq_password)).setText(password);
        activity.findViewById(R.id.id_login_button).performClick();
    }

    @Test
    public void logInReachesTheFriendsFeed() throws Exception {
        Activity activity = Screens.launch();
        // Checked before any login in this test, because a later launch can fill in the last
        // account, as the logout test expects.
        assertEquals("", text(activity, R.id.id_qq_number));
        Screens.login(activity, "10002", "222222");
        assertTrue(activity.findViewById(R.id.tab_feed).isSelected());
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.feed_title)));
    }

    @Test
    public void wrongPasswordShowsTheMessage() throws Exception {
        Activity activity = Screens.launch();
        tryLogin(activity, "10002", "wrong");
        // The refusal arrives as a toast; the latest dialog must be closed again and the button
        // still clickable so the user can retry.
        Screens.waitUntil(() -> "帐号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.findViewById(R.id.id_login_button).isClickable());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_bar).getVisibility());
    }

    @Test
    public void emptyAccountOrPasswordShowsTheHintAndSendsNothing() throws Exception {
        Activity activity = Screens.launch();
        tryLogin(activity, "", "222222");
        // pump(100) runs two 50 ms looper slices; no waitUntil is needed, since nothing is sent
        // and no reply is awaited.
        Screens.pump(100);
        assertEquals(activity.getString(R.string.hint_input_qq_number), ShadowToast.getTextOfLatestToast());
        tryLogin(activity, "10002", "");
        Screens.pump(100);
        assertEquals(activity.getString(R.string.hint_input_qq_pwd), ShadowToast.getTextOfLatestToast());
        // No dialog ever appeared, so neither empty field started a request.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.findViewById(R.id.id_qq_number).isShown());
    }

    @Test
    public void verifyPictureCanBeRefreshedAndTheRightCodeLogsIn() throws Exception {
        Activity activity = Screens.launch();
        tryLogin(activity, "10003", "333333");
        // The earlier dialog during the request has no code field, so the wait holds only once the
        // verify-code dialog for account 10003 is the latest.
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.code) != null);
        Dialog codeScreen = ShadowDialog.getLatestDialog();
        assertTrue(codeScreen.isShowing());
        // The server's current code for the account, read directly so the test can compare it and
        // later type it.
        String first = Stand.server().getVerifyCode("10003");
        codeScreen.findViewById(R.id.change_code_btn).performClick();
        Screens.waitUntil(() -> codeScreen.findViewById(R.id.image).isShown());
        // Refreshing must make the server issue a new code, so the stored code changes.
        assertNotEquals(first, Stand.server().getVerifyCode("10003"));
        ((TextView) codeScreen.findViewById(R.id.code)).setText(Stand.server().getVerifyCode("10003"));
        codeScreen.findViewById(R.id.submit).performClick();
        // Also dismisses a first-login follow prompt with "later" if one appears.
        Screens.waitForMainTabs(activity);
        assertFalse(codeScreen.isShowing());
    }

    @Test
    public void logOutReturnsToTheLoginPageAndALaterStartOffersTheLastAccount() throws Exception {
        Activity activity = Screens.launchLoggedIn("10001", "111111");
        activity.findViewById(R.id.tab_more).performClick();
        // Gives the more tab time to show its content before its logout button is clicked.
        Screens.pump(300);
        activity.findViewById(R.id.logout_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> activity.findViewById(R.id.id_qq_number).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_bar).getVisibility());
        // Back on the login page finishes the activity rather than returning to the tabs.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Activity again = Screens.launch();
        assertTrue(again.findViewById(R.id.id_qq_number).isShown());
        // The new launch fills in the account that last logged in, but never its password.
        assertEquals("10001", text(again, R.id.id_qq_number));
        assertEquals("", text(again, R.id.id_qq_password));
    }
}
