package com.tencent.qqphoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.tencent.qqphoto.R;
import com.tencent.stub.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher shows the login page; a stand-in account logs in to the main tabs and out again. */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {

    @Test
    public void logInThenOutOffersTheLastAccount() throws Exception {
        Activity activity = Screens.launch();
        assertTrue(activity.findViewById(R.id.id_qq_number).isShown());
        Screens.login(activity, "10002", "222222");
        assertTrue(activity.findViewById(R.id.tab_bar).isShown());
        ((QpaiMainActivity) activity).logout();
        Screens.waitUntil(() -> activity.findViewById(R.id.id_qq_number).isShown());
        assertEquals("10002", ((TextView) activity.findViewById(R.id.id_qq_number)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_bar).getVisibility());
    }
}
