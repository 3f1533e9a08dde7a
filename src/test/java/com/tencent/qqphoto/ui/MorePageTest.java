/*
 * Covers the screens the more tab leads to: settings checkboxes that persist, the about and
 * selection-recommend pages closing by their left button, and the feedback form. It also covers
 * the update check and the APK download. openMore clicks the tab, then follow clicks an item. When
 * the click started an activity, follow builds it from the recorded intent, since Robolectric only
 * records such starts. Results are read back from the server's PhotoStore. The last test runs
 * DownloadThread on its own against a local JDK HTTP server.
 */
package com.tencent.qqphoto.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.http.DownloadThread;
import com.tencent.stub.Screens;
import com.tencent.stub.Stand;
import com.tencent.stub.server.PhotoStore;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The more page and what it opens: settings, about, selection recommend, feedback, update check. */
@RunWith(RobolectricTestRunner.class)
public class MorePageTest {

    /** Opens the more tab, clicks the item and follows the screen it starts, if any. */
    private static Activity openMore(Activity main, int item) throws Exception {
        main.findViewById(R.id.tab_more).performClick();
        Screens.pump(100);
        return follow(main, item);
    }

    /**
     * Returns null when the click changes the current screen instead of starting an activity, as
     * the setting item does; the caller then keeps reading views from main.
     */
    private static Activity follow(Activity main, int item) throws Exception {
        main.findViewById(item).performClick();
        Screens.pump(100);
        Intent started = shadowOf(main).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        // The intent names its target only by class name; the class is loaded and built with
        // setup(), which takes it through create, start and resume.
        Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void settingsFlagsStayAfterRestart() throws Exception {
        Activity main = Screens.launchLoggedIn("10001", "111111");
        // Settings open inside main, so the checkboxes are looked up there.
        openMore(main, R.id.setting);
        CheckBox weibo = main.findViewById(R.id.id_share_to_weibo_check);
        CheckBox save = main.findViewById(R.id.id_save_to_local_album_check);
        assertTrue(weibo.isShown());
        // Defaults are share off and save-to-album on; the two clicks below invert both.
        assertFalse(weibo.isChecked());
        assertTrue(save.isChecked());
        weibo.performClick();
        save.performClick();
        // Finishing and launching anew shows the flags come from stored settings, not from the old
        // views; the new launch is expected to come up on the main tabs without logging in.
        main.finish();

        Activity again = Screens.launch();
        openMore(again, R.id.setting);
        assertTrue(((CheckBox) again.findViewById(R.id.id_share_to_weibo_check)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.id_save_to_local_album_check)).isChecked());
    }

    @Test
    public void aboutAndRecommendOpenAndClose() throws Exception {
        Activity main = Screens.launchLoggedIn("10001", "111111");
        Activity recommend = openMore(main, R.id.id_to_selection_recmmend);
        assertTrue(recommend instanceof SelectionRecommendActivity);
        recommend.findViewById(R.id.left_btn).performClick();
        assertTrue(recommend.isFinishing());

        // About is reached from the settings page, hence the two steps.
        openMore(main, R.id.setting);
        Activity about = follow(main, R.id.id_to_about);
        assertTrue(about instanceof AboutActivity);
        assertTrue(Screens.texts(about.getWindow().getDecorView()).contains("版本 1.0"));
        about.findViewById(R.id.left_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyTextThenSendsAndClearsTheDraft() throws Exception {
        Activity main = Screens.launchLoggedIn("10002", "222222");
        Activity feedback = openMore(main, R.id.id_to_suggestion_feedback);
        TextView input = feedback.findViewById(R.id.id_acc_suggestion);
        input.setText("  ");
        // Whitespace-only text counts as empty: a toast appears and the screen stays open.
        feedback.findViewById(R.id.feedback_right_btn).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        String text = "feedback " + System.nanoTime();
        input.setText(text);
        // An address the server does not know answers 404: sending fails and the screen stays.
        List<String> address = SuiPaiApplication.getUserConfig().vFeedBackAddrSeq;
        // set returns the old entry, kept so it can be restored; the list belongs to the shared
        // user config, so the real address must be put back before the retry.
        String known = address.set(0, address.get(0) + "-missing");
        feedback.findViewById(R.id.feedback_right_btn).performClick();
        String failed = feedback.getString(R.string.acc_label_commit_failed);
        // The failure is an alert dialog whose message is the commit-failed string; the screen
        // stays open afterwards.
        Screens.waitUntil(() -> failed.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertFalse(feedback.isFinishing());
        address.set(0, known);
        feedback.findViewById(R.id.feedback_right_btn).performClick();
        PhotoStore store = Stand.server().getPhotoStore();
        // A successful send finishes the feedback screen.
        Screens.waitUntil(() -> feedback.isFinishing());
        // The last entry on the server is the one just sent; the nanoTime text ties it to this
        // run.
        Map<String, String> received = store.getFeedback().get(store.getFeedback().size() - 1);
        assertEquals(text, received.get("content"));
        assertEquals("10002", received.get("uin"));

        Activity reopened = openMore(main, R.id.id_to_suggestion_feedback);
        // Reopening shows an empty field, so a sent draft is not kept.
        assertEquals("", ((TextView) reopened.findViewById(R.id.id_acc_suggestion)).getText().toString());
    }

    @Test
    public void updateCheckSaysUpToDateThenDownloadsTheAdvertisedApk() throws Exception {

        Activity main = Screens.launchLoggedIn("10002", "222222");
        openMore(main, R.id.setting);
        main.findViewById(R.id.update).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        // With nothing advertised, the check answers in an alert that the app is up to date.
        assertEquals("当前已是最新版本", shadowOf(info).getMessage().toString());
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Registers StatFs figures of 100000 blocks for the data directory, so free-space queries
        // during the download get these numbers.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        // 300 KiB from a fixed seed, so the saved file can be compared byte for byte.
        byte[] apk = new byte[300 * 1024];
        new Random(7).nextBytes(apk);
        PhotoStore store = Stand.server().getPhotoStore();
        store.advertiseUpdate("随拍 2.0 可以更新了", apk);
        try {
            ((QpaiMainActivity) main).logout();
            Screens.waitUntil(() -> main.findViewById(R.id.id_qq_number).isShown());
            Screens.login(main, "10002", "222222");
            openMore(main, R.id.setting);
            main.findViewById(R.id.update).performClick();
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(offer.isShowing());
            assertEquals("随拍 2.0 可以更新了", shadowOf(offer).getMessage().toString());
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.pump(100);
            AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
            // The download dialog's custom view holds one group: the percent text is child 0 and
            // the progress bar child 1.
            ViewGroup progress = (ViewGroup) ((ViewGroup) download.findViewById(android.R.id.custom)).getChildAt(0);
            // The dialog closes when the download ends, and the progress views keep their final
            // values.
            Screens.waitUntil(() -> !download.isShowing());
            assertEquals("已下载 100%", ((TextView) progress.getChildAt(0)).getText().toString());
            assertEquals(100, ((ProgressBar) progress.getChildAt(1)).getProgress());
            // After the download, an install intent for the saved file is started with the
            // package-archive type.
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        } finally {
            // Clears the advertisement even on failure, so later tests see no update.
            store.advertiseUpdate(null, null);
        }
    }

    @Test
    public void downloadWithoutContentLengthCompletes() throws Exception {
        byte[] apk = new byte[300 * 1024];
        new Random(8).nextBytes(apk);
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Length 0: the body goes out chunked, with no Content-Length.
        http.createContext("/qpai.apk", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        http.start();
        try {
            // A one-element array lets onComplete, running on the download thread, hand the file
            // back to the test.
            File[] done = new File[1];
            // Only the context and URL are set; overriding onComplete captures getApkFile() when
            // the thread reports completion.
            new DownloadThread(RuntimeEnvironment.getApplication(), null, null,
                    "http://127.0.0.1:" + http.getAddress().getPort() + "/qpai.apk") {
                @Override
                public void onComplete() {
                    done[0] = getApkFile();
                }
            }.start();
            // Fails after 20 s if the download without a length never completes.
            Screens.waitUntil(() -> done[0] != null);
            assertArrayEquals(apk, Files.readAllBytes(done[0].toPath()));
        } finally {
            // Stops the server at once, whether the download passed or not.
            http.stop(0);
        }
    }
}
