/*
 * Exercises the feed-side screens end to end under Robolectric. Each test seeds photos into the
 * PhotoStore from Stand.server() and logs in as 10001 through start(). It then clicks through the
 * friends' feed, the photo hall, per-account photo pages, praise, deletion, multi-photo posts and
 * the full photo viewer. Rows are found by the id of a post's first photo: ids(), position() and
 * feed() read the list's adapter, and row() scrolls to that position and waits for layout before
 * returning the child view. Paging a gallery needs animateUntil(), which steps the paused main
 * looper and the shadow clock one frame at a time.
 */
package com.tencent.qqphoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.model.PhotoItem;
import com.tencent.qqphoto.ui.widget.HeaderListView;
import com.tencent.qqphoto.ui.widget.MorePhotoGallery;
import com.tencent.stub.Screens;
import com.tencent.stub.Stand;
import com.tencent.stub.server.PhotoStore;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Friends' feed, photo hall, an account's photos, praise, deleting, paging a post and the photo viewer, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FeedPhotosTest {
    /**
     * Account numbers used throughout; start() logs in as ALICE.
     */
    private static final long ALICE = 10001, BOB = 10002, CAROL = 10003;
    /**
     * Read once per test instance; tests seed through it, and one holds its lock.
     */
    private final PhotoStore store;
    private QpaiMainActivity main;

    public FeedPhotosTest() throws Exception {
        store = Stand.server().getPhotoStore();
    }

    @Test
    public void friendsFeedListsNewestFirstRefreshesLoadsMoreAndStartsFromTheCache() throws Exception {
        List<String> seeded = new ArrayList<String>();
        for (int i = 0; i < 12; i++) {
            // Inserting at index 0 keeps seeded newest first, the feed's order; owners alternate
            // between 10002 and 10003.
            seeded.add(0, store.addPhoto(i % 2 == 0 ? BOB : CAROL, null, Screens.jpeg()));
        }
        start();
        SuiPaiFeedPage page = main.getUploadPanel();
        ListView list = feedList();
        // The first page holds ten posts, so two of the twelve wait for the next page.
        Screens.waitUntil(() -> ids(list).size() == 10);
        assertEquals(seeded.subList(0, 10), ids(list));
        // The footer loads the next page, whose posts follow the first ten.
        page.footerView.performClick();
        Screens.waitUntil(() -> ids(list).size() > 10);
        assertEquals(seeded.subList(10, 12), ids(list).subList(10, 12));
        String newer = store.addPhoto(BOB, null, Screens.jpeg());
        page.listHeaderBar.getRightButton().performClick();
        // A refresh resets the list to one page of ten with the new photo on top.
        Screens.waitUntil(() -> ids(list).size() == 10 && ids(list).get(0).equals(newer));
        // Started again, the app shows the first page it keeps; the server's newer photo waits for a refresh.
        String later = store.addPhoto(CAROL, null, Screens.jpeg());
        main = (QpaiMainActivity) Screens.launch();
        ListView again = feedList();
        // Read without waiting: the relaunched list already holds the kept first page, topped by
        // newer rather than later.
        assertEquals(newer, ids(again).get(0));
        assertEquals(10, ids(again).size());
        main.getUploadPanel().listHeaderBar.getRightButton().performClick();
        Screens.waitUntil(() -> ids(again).get(0).equals(later));
    }

    @Test
    public void photoHallShowsRecentPhotosAndATapOpensTheDetail() throws Exception {
        String id = store.addPhoto(CAROL, null, Screens.jpeg());
        String comment = "hall " + System.nanoTime();
        // A comment by 10002 on a photo owned by 10003, which the detail must show.
        store.addComment(BOB, id, comment);
        start();
        main.findViewById(R.id.tab_hall).performClick();
        GridView grid = page().findViewById(R.id.id_photo_hall_list);
        // The newest photo added must be the hall's first grid item.
        Screens.waitUntil(() -> grid.getChildCount() > 0 && id.equals(((PhotoFeed) grid.getItemAtPosition(0)).currentPhoto().photoId));
        grid.getChildAt(0).findViewById(R.id.id_photo_hall_item_img).performClick();
        // The detail page replaces the hall and has its own list.
        ListView detail = shownList();
        Screens.waitUntil(() -> Screens.texts(detail).contains("Bob   " + comment));
        List<String> texts = Screens.texts(page());
        // The page's first text is the detail title, and the owner's nick also appears on it.
        assertEquals(main.getString(R.string.photo_detail_title), texts.get(0));
        assertTrue(texts.contains("Carol"));
        // The detail list holds just this one post.
        assertEquals(1, ids(detail).size());
    }

    @Test
    public void nickOrAvatarOpensThatAccountsPhotosAndMyPhotosOpensMine() throws Exception {
        String bobs = store.addPhoto(BOB, null, Screens.jpeg());
        String carols = store.addPhoto(CAROL, null, Screens.jpeg());
        String mine = store.addPhoto(ALICE, null, Screens.jpeg());
        start();
        // Tapping the nick opens that account's photos.
        row(feedList(), bobs).findViewById(R.id.id_tittle_item_nick_name).performClick();
        assertPhotosOf("Bob", BOB, bobs);
        // Back returns to the feed, so the next row is looked up there again.
        main.onBackPressed();
        ImageView avatar = row(feedList(), carols).findViewById(R.id.id_tittle_item_person_photo);
        // The stand-in's avatar replaces the default icon.
        Drawable.ConstantState icon = main.getDrawable(R.drawable.default_icon).getConstantState();
        Screens.waitUntil(() -> avatar.getDrawable().getConstantState() != icon);
        avatar.performClick();
        assertPhotosOf("Carol", CAROL, carols);
        main.onBackPressed();
        // The own-photos page is titled with the my_qpai_title string.
        openMyPhotos();
        assertPhotosOf(main.getString(R.string.my_qpai_title), ALICE, mine);
    }

    @Test
    public void praiseTwiceTogglesMyPraiseAndTheListShowsWhoPraised() throws Exception {
        String id = store.addPhoto(BOB, null, Screens.jpeg());
        // 10003 praises first, so the line starts at one praise.
        store.praise(CAROL, id);
        start();
        // The two leading spaces are part of the line's text.
        assertEquals("  1人觉得很赞", praiseLine(id));
        row(feedList(), id).findViewById(R.id.praise_btn).performClick();
        // Praise by the logged-in account changes the line to the two-praise text expected here;
        // the second press below restores the first.
        Screens.waitUntil(() -> praiseLine(id).equals("  2人觉得很赞，包括我"));
        // Tapping the praise line opens the list of accounts that praised, found as
        // android.R.id.list.
        row(feedList(), id).findViewById(R.id.praise_show).performClick();
        ListView who = page().findViewById(android.R.id.list);
        Screens.waitUntil(() -> Screens.texts(who).containsAll(List.of("Alice", "Carol")));
        main.onBackPressed();
        // A second press withdraws the logged-in account's praise.
        row(feedList(), id).findViewById(R.id.praise_btn).performClick();
        Screens.waitUntil(() -> praiseLine(id).equals("  1人觉得很赞"));
    }

    @Test
    public void deletingMyPhotoTakesItOutOfMyPhotosAndTheFeed() throws Exception {
        String mine = store.addPhoto(ALICE, null, Screens.jpeg());
        start();
        // The photo must be listed first, so that its later absence comes from the deletion.
        Screens.waitUntil(() -> ids(feedList()).contains(mine));
        ListView photos = openMyPhotos();
        // more_btn opens a dialog with a delete entry; the test confirms the following alert with
        // its neutral button.
        row(photos, mine).findViewById(R.id.more_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_photo).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.waitUntil(() -> !ids(photos).contains(mine));
        // Back on the feed, a refresh must drop the photo as well.
        main.findViewById(R.id.tab_feed).performClick();
        main.getUploadPanel().listHeaderBar.getRightButton().performClick();
        Screens.waitUntil(() -> !ids(feedList()).contains(mine));
    }

    @Test
    public void aPostOfSeveralPhotosPagesThroughThemLoadingTheRestOfTheAlbum() throws Exception {
        String album = "Trip " + System.nanoTime();
        List<String> trip = new ArrayList<String>();
        for (int i = 0; i < 5; i++) {
            // Inserting at index 0 keeps trip newest first; all five share one album and show as
            // one post, found by trip.get(0).
            trip.add(0, store.addPhoto(ALICE, album, Screens.jpeg()));
        }
        start();
        View row = row(feedList(), trip.get(0));
        TextView count = row.findViewById(R.id.count);
        // The count reads position/total, starting at the first photo.
        assertEquals("1/5", count.getText().toString());
        MorePhotoGallery gallery = row.findViewById(R.id.image);
        // Pages to photos 2 through 5 with one fling each.
        for (int i = 2; i <= 5; i++) {
            String shown = i + "/5";
            // The gallery takes one fling in 500 ms.
            long next = System.currentTimeMillis() + 510;
            // The frames of animateUntil run until the real clock passes next.
            animateUntil(() -> System.currentTimeMillis() > next);
            // flickLeft must report that the gallery took the flick.
            assertTrue(flickLeft(gallery));
            animateUntil(() -> count.getText().toString().equals(shown));
        }
        List<String> paged = new ArrayList<String>();
        // The post's photos list must now hold all five in the same newest-first order.
        for (Object photo : feed(feedList(), trip.get(0)).photos) {
            paged.add(((PhotoItem) photo).photoId);
        }
        assertEquals(trip, paged);
    }

    @Test
    public void aTapOnTheOwnerWhileThePagedPhotoLoadsIsIgnored() throws Exception {
        String album = "Walk " + System.nanoTime();
        String post = null;
        for (int i = 0; i < 21; i++) {
            // post ends as the last id added, which heads the post because row() finds posts by
            // their first photo.
            post = store.addPhoto(ALICE, album, Screens.jpeg());
        }
        start();
        View row = row(feedList(), post);
        // The stand-in answers nothing meanwhile, so the 21st photo of the post is not loaded.
        synchronized (store) {
            ((MorePhotoGallery) row.findViewById(R.id.image)).setSelection(20);
            // The count shows 21/21 even though that photo has not loaded.
            Screens.waitUntil(() -> ((TextView) row.findViewById(R.id.count)).getText().toString().equals("21/21"));
            row.findViewById(R.id.id_tittle_item_person_photo).performClick();
            // Both taps land while the paged photo is still loading.
            row.findViewById(R.id.id_tittle_item_nick_name).performClick();
        }
        // The feed is still shown, so neither tap opened a photos page.
        assertTrue(feedList().isShown());
    }

    @Test
    public void fullPhotoViewZoomsInAndOutAndSavesThePhoto() throws Exception {
        // Mounted external storage with registered block counts, so the viewer has somewhere to
        // save.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        String id = store.addPhoto(BOB, null, Screens.jpeg());
        start();
        // A post of one photo has nothing to page to.
        assertFalse(row(feedList(), id).findViewById(R.id.next_image).isShown());
        MorePhotoGallery gallery = row(feedList(), id).findViewById(R.id.image);
        View item = gallery.getSelectedView();
        // Clicks only after the item's progress layout is no longer visible.
        Screens.waitUntil(() -> item.findViewById(R.id.progress_layout).getVisibility() != View.VISIBLE);
        gallery.performItemClick(item, 0, 0);
        // The viewer is started without a result, so it comes from getNextStartedActivity and is
        // built directly.
        Intent intent = shadowOf(main).getNextStartedActivity();
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        // The save button becomes enabled once the viewer is ready.
        Screens.waitUntil(() -> viewer.header.getRightButton().isEnabled());
        viewer.findViewById(R.id.zoom_in).performClick();
        // One zoom in gives 1.25; two zoom outs then reach 0.75, steps of 0.25: 1.25 - 0.25 -
        // 0.25.
        assertEquals(1.25f, viewer.zoomState.getZoom(), 0.001f);
        viewer.findViewById(R.id.zoom_out).performClick();
        viewer.findViewById(R.id.zoom_out).performClick();
        assertEquals(0.75f, viewer.zoomState.getZoom(), 0.001f);
        viewer.header.getRightButton().performClick();
        Screens.waitUntil(() -> viewer.getString(R.string.photo_save_success).equals(ShadowToast.getTextOfLatestToast()));
        // The saved file sits in the picture directory under md5ToPngName(url); a non-zero length
        // shows bytes were written.
        assertTrue(new File(CommonUtil.getPicDirPath(), CommonUtil.md5ToPngName(viewer.url)).length() > 0);
    }

    /** Starts the app and logs in as Alice. */
    private void start() throws Exception {
        main = (QpaiMainActivity) Screens.launchLoggedIn("10001", "111111");
    }

    private ListView feedList() {
        return ((HeaderListView) main.getUploadPanel().getRootView().findViewById(R.id.list)).getListView();
    }

    /** The page the main screen shows, once its slide has ended. */
    private ViewGroup page() {
        ViewGroup container = main.findViewById(R.id.main_container);
        Screens.waitUntil(() -> container.getChildCount() == 1);
        return (ViewGroup) container.getChildAt(0);
    }

    /** The photo list of the page the main screen shows. */
    private ListView shownList() {
        return ((HeaderListView) page().findViewById(R.id.list)).getListView();
    }

    /** The page shows the account's photos under the title, its newest first. */
    private void assertPhotosOf(String title, long uin, String newest) {
        ListView list = shownList();
        // Waits until the list is filled and the given photo is on top.
        Screens.waitUntil(() -> !ids(list).isEmpty() && ids(list).get(0).equals(newest));
        // The page's first text is its title.
        assertEquals(title, Screens.texts(page()).get(0));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each post row must belong to uin; rows of other kinds are skipped.
            if (list.getAdapter().getItem(i) instanceof PhotoFeed) {
                assertEquals(uin, ((PhotoFeed) list.getAdapter().getItem(i)).ownerUin);
            }
        }
    }

    /** Opens "my photos" from the more tab. */
    private ListView openMyPhotos() {
        main.findViewById(R.id.tab_more).performClick();
        // The entry on the more page opens the logged-in account's photos.
        page().findViewById(R.id.id_to_my_q_pai).performClick();
        Screens.pump(100);
        return shownList();
    }

    /**
     * Runs the main looper a frame (16 ms) at a time, as a phone's clock moves, until the condition holds
     * (20 s at most): a gallery that slides posts itself again each frame, so the looper never idles.
     */
    private static void animateUntil(BooleanSupplier condition) {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // A real-time deadline, separate from the shadow clock that the loop moves itself.
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < deadline);
            // Moves the shadow clock one frame so that messages delayed into that frame become
            // due.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // At most 50 tasks per frame, since a gallery that reposts itself would otherwise keep
            // the looper from idling.
            for (int i = 0; i < 50 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            try {
                // A real sleep between frames gives other threads time to run.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Flicks the view from right to left as a finger would; true when it takes the flick as a fling. */
    private static boolean flickLeft(View view) {
        long down = SystemClock.uptimeMillis();
        // Events run along the vertical centre.
        float y = view.getHeight() / 2f;
        // Each entry is an action and an x as a fraction of the width: from 0.6 down to 0.4, a
        // fifth of the width leftwards.
        float[][] moves = {{MotionEvent.ACTION_DOWN, 0.6f}, {MotionEvent.ACTION_MOVE, 0.55f}, {MotionEvent.ACTION_MOVE, 0.45f}, {MotionEvent.ACTION_UP, 0.4f}};
        boolean taken = false;
        for (int i = 0; i < moves.length; i++) {
            // Events are 10 ms apart and share the down time. taken is overwritten each time, so
            // the result is the view's answer to ACTION_UP.
            taken = view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, (int) moves[i][0], moves[i][1] * view.getWidth(), y, 0));
        }
        return taken;
    }

    /** The praise line under the photo in the friends' feed, or "" while it is hidden. */
    private String praiseLine(String id) {
        TextView line = row(feedList(), id).findViewById(R.id.praise_show);
        // A hidden line gives "", so waits can compare the text without a null check.
        return line.isShown() ? line.getText().toString() : "";
    }

    /** The row of the list that shows the post of the photo, scrolled into view. */
    private static View row(ListView list, String id) {
        int[] position = {-1};
        // The one-slot array lets the lambda store the position it found.
        Screens.waitUntil(() -> (position[0] = position(list, id)) >= 0);
        // setSelection schedules a layout; the wait runs until that layout is done and the
        // position lies between the first and last visible ones.
        list.setSelection(position[0]);
        Screens.waitUntil(() -> !list.isLayoutRequested() && list.getFirstVisiblePosition() <= position[0]
                && position[0] <= list.getLastVisiblePosition());
        // The child index is the position counted from the first visible one.
        return list.getChildAt(position[0] - list.getFirstVisiblePosition());
    }

    /** The list position of the post of the photo, or -1. */
    private static int position(ListView list, String id) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // id() gives null for rows of other kinds, and those never match.
            if (id.equals(id(adapter.getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    private static PhotoFeed feed(ListView list, String id) {
        // The post must be in the list; position() gives -1 otherwise.
        return (PhotoFeed) list.getAdapter().getItem(position(list, id));
    }

    /** The posts of the list, in order, each by the id of its first photo. */
    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<String>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows of other kinds, such as a footer, are left out.
            if (id(adapter.getItem(i)) != null) {
                ids.add(id(adapter.getItem(i)));
            }
        }
        return ids;
    }

    /** The id of the first photo of a post, or null for a row of another kind. */
    private static String id(Object item) {
        // photos holds PhotoItem entries; entry 0 names the post.
        return item instanceof PhotoFeed ? ((PhotoItem) ((PhotoFeed) item).photos.get(0)).photoId : null;
    }
}
