package com.tencent.qqphoto.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.media.CropImage;
import com.tencent.qqphoto.provider.db.UploadTask;
import com.tencent.qqphoto.ui.ImageFilterActivity;
import com.tencent.qqphoto.ui.ShareImageActivity;
import com.tencent.qqphoto.ui.widget.HeaderListView;
import com.tencent.stub.Screens;
import com.tencent.stub.Stand;
import com.tencent.stub.server.PhotoStore;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Take or pick a photo, crop it, filter it and share it, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SharePhotoTest {
    /** Runs what the platform runs for activities that already exist. */
    private final Instrumentation platform = new Instrumentation();
    /** The screens the test has followed, to run their lifecycle as the platform would. */
    private final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState("mounted");
    }

    @Test
    public void takeFilterAndShareUploadsToFeedAndMyPhotos() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        Activity main = Screens.launchLoggedIn("10001", "111111");
        // Settings: no copy in the phone's album.
        more(main, R.id.setting);
        Screens.waitUntil(() -> main.findViewById(R.id.id_save_to_local_album_check) != null);
        main.findViewById(R.id.id_save_to_local_album_check).performClick();
        main.findViewById(R.id.tab_feed).performClick();
        String caption = "sunset " + System.nanoTime();
        filterAndShare(main, takePhoto(main, 800, 600), 1002, caption);
        ListView feed = feed(main);
        Screens.waitUntil(() -> feed.findViewById(R.id.photo_upload_progress) != null);
        assertTrue(feed.findViewById(R.id.photo_upload_progress).isShown());
        Screens.waitUntil(() -> Screens.texts(feed).contains(caption));
        assertEquals(null, feed.findViewById(R.id.photo_upload_progress));
        more(main, R.id.id_to_my_q_pai);
        View page = main.findViewById(R.id.main_container);
        Screens.waitUntil(() -> Screens.texts(page).contains(caption));
        assertFalse(new File(CommonUtil.getPicDirPath()).exists());
        // With no copy asked for, no copy failed.
        assertFalse(ShadowToast.showedToast(main.getString(R.string.save_photo_fail)));
    }

    @Test
    public void pickCropRotateFilterAndShare() throws Exception {
        Activity main = Screens.launchLoggedIn("10001", "111111");
        main.findViewById(R.id.tab_action).performClick();
        Camera camera = (Camera) next(main, Camera.class);
        camera.findViewById(R.id.btn_pick_gallery).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.jpg");
        Files.write(picked.toPath(), jpeg(800, 600));
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        CropImage crop = (CropImage) next(camera, CropImage.class);
        View zoom = crop.findViewById(R.id.zoomView);
        crop.findViewById(R.id.rotate_clockwise).performClick();
        // The screen draws the frame the crop is read from.
        zoom.draw(new Canvas(Bitmap.createBitmap(zoom.getWidth(), zoom.getHeight(), Bitmap.Config.ARGB_8888)));
        crop.findViewById(R.id.save).performClick();
        ImageFilterActivity filter = (ImageFilterActivity) next(crop, ImageFilterActivity.class);
        Bitmap cropped = shown((ImageView) filter.findViewById(R.id.id_iamge_content));
        assertEquals(600, cropped.getWidth());
        // Turned right, the picture's red left half is on top and its blue right half below.
        assertEquals(Color.RED, nearest(cropped.getPixel(300, 100)));
        assertEquals(Color.BLUE, nearest(cropped.getPixel(300, 500)));
        String caption = "gallery " + System.nanoTime();
        // A filter tried, then the original (原图) shared: no effect.
        filterAndShare(main, filter, 1001, caption);
        ListView feed = feed(main);
        Screens.waitUntil(() -> Screens.texts(feed).contains(caption));
        assertEquals(0, Stand.server().getPhotoStore().getEffect(10001, caption));
    }

    @Test
    public void shareBeforeLoginAsksToLogInThenShares() throws Exception {
        Activity main = Screens.launchLoggedIn("10001", "111111");
        ImageFilterActivity filter = takePhoto(main, 600, 600);
        // The session ends while the photo is being filtered: the main screen logs out.
        more(main, R.id.logout_button);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        filter.findViewById(R.id.id_btn_share).performClick();
        ShareImageActivity share = (ShareImageActivity) next(filter, ShareImageActivity.class);
        assertTrue(share.findViewById(R.id.id_share_login_body).isShown());
        assertFalse(share.findViewById(R.id.id_share_body).isShown());
        share.findViewById(R.id.id_share_login_btn).performClick();
        assertEquals(main.getComponentName(), shadowOf(share).getNextStartedActivity().getComponent());
        screens.get(share).pause();
        Screens.login(main, "10001", "111111");
        assertEquals(ShareImageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        screens.get(share).resume();
        assertTrue(share.findViewById(R.id.id_share_body).isShown());
        String caption = "after login " + System.nanoTime();
        send(main, share, caption);
        ListView feed = feed(main);
        Screens.waitUntil(() -> Screens.texts(feed).contains(caption));
    }

    @Test
    public void refusedUploadShowsFailedAndRetryUploads() throws Exception {
        Activity main = Screens.launchLoggedIn("10001", "111111");
        Stand.server().getPhotoStore().refuseNextUpload();
        String caption = "retry " + System.nanoTime();
        filterAndShare(main, takePhoto(main, 800, 600), 1002, caption);
        ListView feed = feed(main);
        Screens.waitUntil(() -> feed.findViewById(R.id.failed) != null && feed.findViewById(R.id.failed).isShown());
        feed.findViewById(R.id.reupload).performClick();
        Screens.waitUntil(() -> Screens.texts(feed).contains(caption));
        assertEquals(null, feed.findViewById(R.id.failed));
    }

    @Test
    public void failedUploadLetsTheWaitingOneStart() throws Exception {
        // Four uploads queued by an earlier run; the feed shows them failed, with retry buttons.
        for (int i = 0; i < 4; i++) {
            File file = new File(Environment.getExternalStorageDirectory(), "queued" + i + ".jpg");
            Files.write(file.toPath(), Screens.jpeg());
            ContentValues values = new ContentValues();
            values.put("owner_uin", 10001L);
            values.put("file_url", file.getPath());
            values.put("description", "queued " + i);
            values.put("to_server", "");
            values.put("effect_id", 0);
            RuntimeEnvironment.getApplication().getContentResolver().insert(UploadTask.CONTENT_URI, values);
        }
        ListView feed = feed(Screens.launchLoggedIn("10001", "111111"));
        PhotoStore store = Stand.server().getPhotoStore();
        // The first retried upload to reach the server is refused, the other waits there.
        store.holdUploadChecks(1);
        store.refuseNextUpload();
        try {
            // Two run at once: the other two wait for a free slot.
            shown(feed, R.id.reupload).forEach(View::performClick);
            // The phone moves to a WAP network, where an upload fails at once.
            NetworkInfo wap = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true);
            shadowOf(wap).setExtraInfo("cmwap");
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wap);
            Screens.waitUntil(() -> !shown(feed, R.id.photo_upload_progress).isEmpty() && !shown(feed, R.id.failed).isEmpty());
            // The refused one's slot went to a waiting one, which failed on WAP and passed its slot
            // to the last; one still runs.
            assertEquals(3, shown(feed, R.id.failed).size());
        } finally {
            store.releaseUploadChecks();
        }
    }

    /** Opens the camera from the main screen and takes a picture of the size: the filter screen opens. */
    private ImageFilterActivity takePhoto(Activity main, int width, int height) {
        main.findViewById(R.id.tab_action).performClick();
        Camera camera = (Camera) next(main, Camera.class);
        camera.findViewById(R.id.btn_shutter).performClick();
        // The platform's camera hands the JPEG to the callback the app gave takePicture.
        camera.pictureCallback.onPictureTaken(jpeg(width, height), camera.camera);
        return (ImageFilterActivity) next(camera, ImageFilterActivity.class);
    }

    /**
     * Picks the first filter (the preview changes), then the chosen one (1001 the original, 1002
     * the first filter again), and shares the result with the caption.
     */
    private void filterAndShare(Activity main, ImageFilterActivity filter, int chosen, String caption) {
        ImageView preview = (ImageView) filter.findViewById(R.id.id_iamge_content);
        int before = shown(preview).getPixel(100, 100);
        filter.findViewById(1002).performClick();
        Screens.waitUntil(() -> shown(preview).getPixel(100, 100) != before);
        filter.findViewById(chosen).performClick();
        filter.findViewById(R.id.id_btn_share).performClick();
        send(main, (ShareImageActivity) next(filter, ShareImageActivity.class), caption);
    }

    /** Types the caption and shares: the share screen hands the queued upload to the main screen. */
    private void send(Activity main, ShareImageActivity share, String caption) {
        ((TextView) share.findViewById(R.id.id_share_content)).setText(caption);
        share.findViewById(R.id.id_btn_share).performClick();
        platform.callActivityOnNewIntent(main, shadowOf(share).getNextStartedActivity());
    }

    /**
     * Waits for the activity to start the next screen, checks its class and starts it; the
     * activity ends if it has finished.
     */
    private Activity next(Activity from, Class<? extends Activity> type) {
        Screens.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (from.isFinishing() && screens.containsKey(from)) {
            screens.remove(from).pause().stop().destroy();
        }
        screens.put(controller.get(), controller);
        return controller.get();
    }

    /** Opens the more tab and clicks the entry. */
    private static void more(Activity main, int entry) {
        main.findViewById(R.id.tab_more).performClick();
        Screens.waitUntil(() -> main.findViewById(entry) != null);
        main.findViewById(entry).performClick();
    }

    private static ListView feed(Activity main) {
        return ((HeaderListView) main.findViewById(R.id.list)).getListView();
    }

    /** The shown views of the id in the list's rows. */
    private static List<View> shown(ListView list, int id) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) {
                views.add(view);
            }
        }
        return views;
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Red or blue, whichever the colour is nearer. */
    private static int nearest(int color) {
        return Color.red(color) > Color.blue(color) ? Color.RED : Color.BLUE;
    }

    /** A JPEG picture: red left half, blue right half. */
    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        new Canvas(bitmap).drawRect(width / 2f, 0, width, height, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
