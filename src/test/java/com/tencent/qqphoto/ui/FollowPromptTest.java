/*
 * Drives an account's first login, accepts the follow prompt, and checks that the server stores
 * the choice and that a toast confirms it. It then logs out and in again to show the prompt does
 * not come back. The private login helper stops waiting at whichever appears first, the tabs or
 * the prompt, so the test can act on the prompt itself.
 */
package com.tencent.qqphoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.tencent.qqphoto.R;
import com.tencent.stub.Screens;
import com.tencent.stub.Stand;
import com.tencent.stub.server.PhotoStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An account's first login asks to follow the official account; the choice is sent, and not asked again. */
@RunWith(RobolectricTestRunner.class)
public class FollowPromptTest {

    /**
     * Unlike Screens.login, this never answers the prompt; it returns as soon as the tabs or the
     * prompt is showing and leaves the choice to the caller.
     */
    private static void submitLogin(Activity main, String uin, String password) {
        ((TextView) main.findViewById(R.id.id_qq_number)).setText(uin);
        ((TextView) main.findViewById(R.id.id_qq_password)).setText(password);
        main.findViewById(R.id.id_login_button).performClick();
        View tabs = main.findViewById(R.id.tab_bar);
        Screens.waitUntil(() -> tabs.isShown() || Screens.followPrompt() != null);
    }

    @Test
    public void firstLoginAsksToFollowAndSendsTheChoiceOnce() throws Exception {
        PhotoStore store = Stand.server().getPhotoStore();
        Activity main = Screens.launch();
        submitLogin(main, "10001", "111111");
        View tabs = main.findViewById(R.id.tab_bar);
        // Hidden tabs prove the helper returned because of the prompt, not because the login went
        // straight through.
        assertFalse(tabs.isShown());
        Screens.followPrompt().findViewById(R.id.sure).performClick();
        // Both conditions are needed: the tabs show when the dialog closes, but the server records
        // the choice from a background request, which may land later.
        Screens.waitUntil(() -> tabs.isShown() && store.getFocus(10001L) != null);
        assertEquals(Integer.valueOf(2), store.getFocus(10001L));
        assertEquals("已关注Q拍官方微博", ShadowToast.getTextOfLatestToast());

        ((QpaiMainActivity) main).logout();
        Screens.waitUntil(() -> main.findViewById(R.id.id_qq_number).isShown());
        submitLogin(main, "10001", "111111");
        // On this login the helper returned on the tabs, so a null prompt means it was not asked
        // again.
        assertNull(Screens.followPrompt());
    }
}
