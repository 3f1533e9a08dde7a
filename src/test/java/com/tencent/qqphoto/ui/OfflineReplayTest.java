/*
 * Switches the shadow connectivity manager to a disconnected Wi-Fi network after login. It then
 * opens the user's own photo list and expects the no-network dialog and an empty list. Accepting
 * the dialog starts the wireless settings screen for a result. The test then restores the saved
 * network, returns a cancelled result and waits for the list to fill, which shows the request was
 * made again.
 */
package com.tencent.qqphoto.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.ui.widget.HeaderListView;
import com.tencent.stub.Screens;
import com.tencent.stub.Stand;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A request made offline shows the no-network dialog and is replayed when the network is back. */
@RunWith(RobolectricTestRunner.class)
public class OfflineReplayTest {

    @Test
    public void offlineRequestIsReplayedWhenTheNetworkIsBack() throws Exception {
        // An 8×8 JPEG made with ImageIO gives account 10001 a photo, so the repeated request has a
        // row to show.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Stand.server().getPhotoStore().addPhoto(10001L, null, jpeg.toByteArray());
        Activity main = Screens.launchLoggedIn("10001", "111111");
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // Kept to restore the connection after the settings screen.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));

        main.findViewById(R.id.tab_more).performClick();
        Screens.pump(100);
        main.findViewById(R.id.id_to_my_q_pai).performClick();
        Screens.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog noNetwork = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("无网络，请检查网络设置", shadowOf(noNetwork).getMessage().toString());
        ListView list = ((HeaderListView) main.findViewById(R.id.list)).getListView();
        // Only data rows are counted: the footer views are subtracted from the adapter's count.
        assertEquals(0, list.getAdapter().getCount() - list.getFooterViewsCount());

        // The positive button leads to the wireless settings.
        noNetwork.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("android.settings.WIRELESS_SETTINGS", settings.intent.getAction());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The result is cancelled, yet the list is expected to load, since the network is back
        // when the activity gets the result.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        Screens.waitUntil(() -> list.getAdapter().getCount() - list.getFooterViewsCount() > 0);
    }
}
