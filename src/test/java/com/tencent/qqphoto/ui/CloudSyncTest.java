/*
 * Drives the photo app under Robolectric against the Stand server, from login through several
 * flows: phone albums counting unsynced photos, manual sync of chosen photos, browsing and swiping
 * cloud albums, stopping a sync partway, and switching auto sync on and off. The helpers do the
 * setup and navigation. They set mounted storage and Wi-Fi before logging in, write photo files
 * into DCIM folders and follow each screen by building the activity from the intent the last
 * screen started. They also tap list rows by their text and swipe the ViewFlow with synthetic
 * touches. Tests that pause server upload checks with holdUploadChecks release them in a finally
 * block.
 */
package com.tencent.qqphoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.helper.db.CloudPhotoCache;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;
import com.tencent.qqphoto.ui.widget.HeadBar;
import com.tencent.qqphoto.ui.widget.ViewFlow;
import com.tencent.stub.Screens;
import com.tencent.stub.Stand;
import com.tencent.stub.server.PhotoStore;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

/** Phone albums, manual sync to the cloud, cloud albums and auto sync, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    /** Starts the app logged in, with the phone's storage mounted and Wi-Fi connected. */
    private static Activity start() throws IOException {
        // Set before launch so the app sees mounted storage and a connected Wi-Fi network from its
        // first check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // 10001 is the owner the tests later look up in the PhotoStore.
        return Screens.launchLoggedIn("10001", "111111");
    }

    /** A new photo in a folder of the phone's DCIM folder. */
    private static File photo(String folder) throws IOException {
        // The folder name is what the tests expect to see as the album name, such as "Camera".
        File dir = new File(Environment.getExternalStorageDirectory(), "dcim/" + folder);
        dir.mkdirs();
        // createTempFile picks a new name on each call, so repeated photo("Camera") calls add
        // separate files.
        File file = File.createTempFile("IMG_", ".jpg", dir);
        Files.write(file.toPath(), Screens.jpeg());
        return file;
    }

    /** Opens an entry of the more page and follows the screen it starts. */
    private static Activity openMore(Activity main, int entry) {
        main.findViewById(R.id.tab_more).performClick();
        // Lets the more page lay out its entries before findViewById looks for one.
        Screens.pump(100);
        main.findViewById(entry).performClick();
        return next(main);
    }

    /** Follows the activity the app started last. */
    private static Activity next(Activity from) {
        // getNextStartedActivity consumes the intent, so calling next again on the same activity
        // follows the screen started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start and resume, so the new screen is showing when it is
            // returned.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Screens.pump(100);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row of the list or grid that shows the text. */
    private static void tapRow(AdapterView<?> list, String text) {
        // Only laid-out children are searched; a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screens.texts(row).stream().anyMatch(t -> t.startsWith(text))) {
                // The adapter position is the first visible position plus the child index. For
                // example, first visible 5 and child 2 give position 7, which is passed as both
                // position and id.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, position);
                return;
            }
        }
        // The message lists every visible row's texts, to show what was there instead.
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** The texts of each row shown. */
    private static List<List<String>> rows(AdapterView<?> list) {
        List<List<String>> rows = new ArrayList<List<String>>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(Screens.texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** Whether the stand-in's photos include the file's bytes. */
    private static boolean holds(List<byte[]> photos, File file) {
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            // Arrays.equals compares contents, so a match means the server holds an identical copy
            // of the file.
            return photos.stream().anyMatch(p -> Arrays.equals(p, bytes));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Flings the pages a page to the left. */
    private static void swipeLeft(ViewFlow flow) {
        // Settles any scroll already running before the new gesture starts.
        flow.computeScroll();
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 50}};
        for (int[] move : moves) {
            // Event times advance by 10 ms each, from x 400 through 300 and 100 to 50 at height
            // 300. That is 350 pixels to the left in about 30 ms, quick enough to count as a
            // fling.
            flow.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, move[0], move[1], 300, 0));
        }
    }

    @Test
    public void phoneAlbumsCountPhotosNotSynced() throws Exception {
        Activity main = start();
        File synced = photo("Camera");
        photo("Camera");
        photo("Camera");
        photo("Screenshots");
        CloudPhotoCache cache = new CloudPhotoCache();
        // Recording the first file's md5 in the cache marks it as already synced. Camera's count
        // drops from 3 to 2, and the total across albums becomes 3.
        cache.savePhoto(new PhotoUploadTask(synced, false).md5, synced.getPath(), 0, 0, 0);
        cache.close();
        Activity albums = openMore(main, R.id.manual_sync);
        // Waits for the album list to appear before reading its rows.
        Screens.waitUntil(() -> albums.findViewById(R.id.list_layout).isShown());
        ListView list = albums.findViewById(R.id.list);
        // Each row's texts are the folder name followed by its count text. rows(list) is the
        // failure message.
        assertTrue(rows(list).toString(), rows(list).contains(Arrays.asList("Camera", "2 张未同步")));
        assertTrue(rows(list).contains(Arrays.asList("Screenshots", "1 张未同步")));
        assertEquals("共有 3 张照片未同步到云端，点击相册选择照片", ((TextView) albums.findViewById(R.id.mobile_album_tips)).getText().toString());
    }

    @Test
    public void syncSelectedPhotosIntoTheirFolderAlbum() throws Exception {
        Activity main = start();
        List<File> files = Arrays.asList(photo("Camera"), photo("Camera"), photo("Camera"));
        Activity albums = openMore(main, R.id.manual_sync);
        Screens.waitUntil(() -> albums.findViewById(R.id.list_layout).isShown());
        tapRow(albums.findViewById(R.id.list), "Camera");
        Activity album = next(albums);
        GridView grid = album.findViewById(R.id.grid);
        // The file is read before the tap, which toggles the first cell. The sync button then
        // counts 2 of the 3 photos.
        File left = ((PhotoUploadTask) grid.getAdapter().getItem(0)).file;
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        TextView sync = album.findViewById(R.id.sync_btn);
        assertTrue(sync.getText().toString(), sync.getText().toString().startsWith("同步 2 张照片"));
        sync.performClick();
        Activity syncing = next(album);
        // The syncing screen finishes itself once the uploads end.
        Screens.waitUntil(syncing::isFinishing);
        assertEquals("已同步 2 张，剩余 0 张", ((TextView) syncing.findViewById(R.id.syncing_tips)).getText().toString());
        assertEquals(100, ((ProgressBar) syncing.findViewById(R.id.photo_upload_progress)).getProgress());
        // The summary screen is the one the finished syncing screen started.
        Activity info = next(syncing);
        List<String> texts = Screens.texts(info.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("本次同步 2 张照片") && texts.contains("同步完成"));
        List<byte[]> cloud = Stand.server().getPhotoStore().getAlbumPhotos(10001, "Camera");
        for (File file : files) {
            // Each file should be in the cloud album exactly when it is not the deselected one.
            assertEquals(!file.equals(left), holds(cloud, file));
        }
    }

    @Test
    public void cloudAlbumOpensToPhotosThatSwipe() throws Exception {
        // nanoTime makes the album name unique, so its row cannot match another test's album.
        String name = "Trip " + System.nanoTime();
        for (int i = 0; i < 3; i++) {
            Stand.server().getPhotoStore().addPhoto(10001, name, Screens.jpeg());
        }
        Activity main = start();
        Activity albums = openMore(main, R.id.see_clounds_album);
        ListView list = albums.findViewById(R.id.list);
        // Rows are read only after the loading view hides.
        Screens.waitUntil(() -> !albums.findViewById(R.id.loading_layout).isShown());
        // The row text carries the album's photo count, 3 here.
        tapRow(list, name + "  (3张)");
        Activity album = next(albums);
        GridView grid = album.findViewById(R.id.grid);
        // Waits until all three cells are laid out, so child 0 exists to click.
        Screens.waitUntil(() -> grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity viewer = next(album);
        TextView count = viewer.findViewById(R.id.count);
        assertEquals("1/3", count.getText().toString());
        ViewFlow flow = viewer.findViewById(R.id.photo);
        swipeLeft(flow);
        // computeScroll is called on each check because nothing else in the test drives the
        // scroller forward.
        Screens.waitUntil(() -> {
            flow.computeScroll();
            return "2/3".equals(count.getText().toString());
        });
    }

    @Test
    public void aPhotoLoadedAsItsPageIsReusedStaysOffTheNextPhoto() throws Exception {
        String name = "Walk " + System.nanoTime();
        PhotoStore store = Stand.server().getPhotoStore();
        for (int i = 0; i < 7; i++) {
            store.addPhoto(10001, name, Screens.jpeg());
        }
        Activity albums = openMore(start(), R.id.see_clounds_album);
        Screens.waitUntil(() -> !albums.findViewById(R.id.loading_layout).isShown());
        tapRow(albums.findViewById(R.id.list), name + "  (7张)");
        Activity album = next(albums);
        GridView grid = album.findViewById(R.id.grid);
        Screens.waitUntil(() -> grid.getChildCount() == 7);
        Activity viewer;
        // The stand-in sends no photo meanwhile, so the viewer opens on the fourth photo with its
        // neighbours loading.
        synchronized (store) {
            // Cell 3 is the fourth photo, counting from 0.
            grid.performItemClick(grid.getChildAt(3), 3, 3);
            viewer = next(album);
        }
        ViewFlow flow = viewer.findViewById(R.id.photo);
        View page = flow.getChildAt(0);
        // The image view's tag is the URL of the photo that page is loading.
        String url = (String) page.findViewById(R.id.image).getTag();
        assertEquals(View.VISIBLE, page.findViewById(R.id.progress_layout).getVisibility());
        // The second photo arrives, but the UI thread gets to it only after a swipe to the fifth
        // has reused its page for the seventh, which the stand-in holds back.
        for (int i = 0; i < 1000 && !BitmapCache.softCache.containsKey(url); i++) {
            Thread.sleep(10);
        }
        synchronized (store) {
            swipeLeft(flow);
            // Moving the clock on 2 seconds lets the two computeScroll calls finish the swipe's
            // scroll.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
            flow.computeScroll();
            flow.computeScroll();
            // Running the main looper's queue delivers the bitmap that arrived earlier, after the
            // page has been reused.
            shadowOf(Looper.getMainLooper()).idle();
            // The page's tag has changed to another URL, so the page now belongs to a different
            // photo.
            assertFalse(url.equals(page.findViewById(R.id.image).getTag()));
            // The page still shows its loading view: the late bitmap did not fill it.
            assertEquals(View.VISIBLE, page.findViewById(R.id.progress_layout).getVisibility());
        }
    }

    @Test
    public void stoppedSyncSummarySaysWhatWasSynced() throws Exception {
        Activity main = start();
        List<File> files = Arrays.asList(photo("Camera"), photo("Camera"), photo("Camera"));
        Activity albums = openMore(main, R.id.manual_sync);
        Screens.waitUntil(() -> albums.findViewById(R.id.list_layout).isShown());
        tapRow(albums.findViewById(R.id.list), "Camera");
        Activity album = next(albums);
        PhotoStore store = Stand.server().getPhotoStore();
        // Holding one upload check lets exactly one upload stay in progress while the test stops
        // the sync.
        store.holdUploadChecks(1);
        Activity syncing;
        try {
            album.findViewById(R.id.sync_btn).performClick();
            syncing = next(album);
            TextView tips = syncing.findViewById(R.id.syncing_tips);
            // Waits until the check is held and the tips text shows counts 1 and 2.
            Screens.waitUntil(() -> store.getHeldUploadChecks() == 1 && tips.getText().toString().equals("已同步 1 张，剩余 2 张"));
            ((HeadBar) syncing.findViewById(R.id.header)).getRightButton().performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            Screens.pump(100);
            // A dialog is still showing after the neutral button, while the held check keeps the
            // sync from ending.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Releasing the check lets the held upload complete, after which the syncing screen
            // can finish.
            store.releaseUploadChecks();
        }
        Screens.waitUntil(syncing::isFinishing);
        List<String> texts = Screens.texts(next(syncing).getWindow().getDecorView());
        // The held upload counts as synced, which gives 2 synced and 1 left unsynced in the
        // summary.
        assertTrue(texts.toString(), texts.contains("本次同步 2 张照片") && texts.contains("同步结束，1 张照片未同步"));
        List<byte[]> cloud = store.getAlbumPhotos(10001, "Camera");
        // Exactly two of the three files reach the cloud album.
        assertEquals(2, files.stream().filter(f -> holds(cloud, f)).count());
    }

    @Test
    public void autoSyncUploadsNewPhotosUntilStopped() throws Exception {
        Activity main = start();
        // The platform makes the service when the screen binds to it; Robolectric needs it made here.
        CloudsAutoSyncService service = Robolectric.buildService(CloudsAutoSyncService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(main, CloudsAutoSyncService.class), service.onBind(null));
        Activity sync = openMore(main, R.id.sync_clounds);
        CheckBox auto = sync.findViewById(R.id.auto_sync);
        View toggle = sync.findViewById(R.id.auto_sync_layout);
        assertFalse(auto.isChecked());
        File old = photo("Camera");
        // Dated one hour (3,600,000 ms) before auto sync is switched on. The last check expects it
        // not to be uploaded.
        old.setLastModified(System.currentTimeMillis() - 3600000);
        toggle.performClick();
        // Records when the switch was turned on, for the one-second guard below.
        long on = System.currentTimeMillis();
        Screens.pump(100);
        assertTrue(auto.isChecked());
        List<File> files = Arrays.asList(photo("Camera"), photo("Camera"));
        PhotoStore store = Stand.server().getPhotoStore();
        store.holdUploadChecks(1);
        try {
            TextView now = sync.findViewById(R.id.auto_sync_immediate);
            now.performClick();
            TextView status = sync.findViewById(R.id.synced_tip_status);
            // One photo is uploaded and one is left while the second upload's check is held.
            Screens.waitUntil(() -> store.getHeldUploadChecks() == 1 && status.getText().toString().equals("已同步 1 张，剩余 1 张"));
            // The switch ignores a second tap within a second.
            Screens.waitUntil(() -> System.currentTimeMillis() - on > 1000);
            toggle.performClick();
            Screens.pump(100);
            // Confirms turning auto sync off.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.pump(100);
        } finally {
            store.releaseUploadChecks();
        }
        Screens.waitUntil(() -> !auto.isChecked());
        List<byte[]> cloud = store.getAlbumPhotos(10001, "Camera");
        // Both photos added after the switch went on are in the cloud, and the older one is not.
        assertTrue(files.stream().allMatch(f -> holds(cloud, f)) && !holds(cloud, old));
        // Starts the app again; the checkbox reading unchecked shows the off setting outlives the
        // screen that set it.
        Activity again = openMore(Screens.launch(), R.id.sync_clounds);
        assertFalse(((CheckBox) again.findViewById(R.id.auto_sync)).isChecked());
    }
}
