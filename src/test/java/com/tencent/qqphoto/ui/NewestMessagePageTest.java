/*
 * Seeds the server with Alice's photos and with Bob's comments, @mentions and praises on them,
 * then logs Alice in and checks the badges and the newest-message lists. The app starts
 * GetNewestMessageService itself. runNewestMessageService catches that start, runs the service
 * once and delivers its broadcast, and the badges update from that broadcast. openTab clicks a tab
 * and waits for rows, while content builds a row from the adapter to read its text, even beyond
 * the visible rows. Tags made from nanoTime keep rows from other tests apart.
 */
package com.tencent.qqphoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import FenneTia.TPassiveFeed;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.tencent.qqphoto.R;
import com.tencent.stub.Screens;
import com.tencent.stub.Stand;
import com.tencent.stub.server.PhotoStore;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Newest messages and new-item badges for Alice, while Bob comments on, @mentions and praises her photos. */
@RunWith(RobolectricTestRunner.class)
public class NewestMessagePageTest {
    /**
     * MENTION is the text form of an @ of Alice, appended to a comment to mention her.
     */
    private static final long ALICE = 10001, BOB = 10002;
    private static final String MENTION = " @{uin:10001,nick:Alice}";

    @Test
    public void badgesCountNewCommentsMentionsAndFriendsPhotos() throws Exception {
        PhotoStore store = Stand.server().getPhotoStore();
        String mine = store.addPhoto(ALICE, null, Screens.jpeg());
        QpaiMainActivity main = (QpaiMainActivity) Screens.launchLoggedIn("10001", "111111");
        TextView feedBadge = main.findViewById(R.id.feed_badge);
        TextView messageBadge = main.findViewById(R.id.message_badge);
        // The first run sets the baseline: no new friends' photos, and whatever message count
        // earlier data left, taken as 0 when the badge is hidden.
        runNewestMessageService();
        assertEquals(View.GONE, feedBadge.getVisibility());
        int before = messageBadge.isShown() ? Integer.parseInt(messageBadge.getText().toString()) : 0;
        // Photo times are in seconds: Bob's photo comes after the feed Alice has seen.
        long seen = System.currentTimeMillis() / 1000;
        // Waits for the seconds clock to tick, so Bob's photo is stamped strictly later than the
        // feed Alice has seen.
        Screens.waitUntil(() -> System.currentTimeMillis() / 1000 > seen);
        store.addPhoto(BOB, null, Screens.jpeg());
        store.addComment(BOB, mine, "nice");
        store.addComment(BOB, mine, "look" + MENTION);
        // Moves the main looper's clock 60 s ahead; the next run waits for the app to start the
        // count service again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        runNewestMessageService();
        assertEquals("1", feedBadge.getText().toString());
        // Two comments plus one mention make 3: the mentioning comment counts once as a comment
        // and once as an @, so before 0 gives "3".
        assertEquals(String.valueOf(before + 3), messageBadge.getText().toString());
    }

    @Test
    public void tabsListNewestFirstAndLoadMore() throws Exception {
        PhotoStore store = Stand.server().getPhotoStore();
        String tag = "t" + System.nanoTime();
        String first = store.addPhoto(ALICE, null, Screens.jpeg()), second = store.addPhoto(ALICE, null, Screens.jpeg());
        // Eleven comments, the 11th carrying the mention, so they do not all fit on the first
        // page.
        for (int i = 1; i <= 11; i++) {
            store.addComment(BOB, first, tag + " " + i + (i == 11 ? MENTION : ""));
        }
        store.praise(BOB, first);
        store.praise(BOB, second);
        QpaiMainActivity main = (QpaiMainActivity) Screens.launchLoggedIn("10001", "111111");
        runNewestMessageService();
        ListView comments = openTab(main, R.id.tab_message, R.id.newest_messages_comment_list);
        // Newest first: row 0 is comment 11, which continues with the mention text, and row 1 is
        // comment 10.
        assertTrue(content(comments, 0).startsWith(tag + " 11 "));
        assertEquals(tag + " 10", content(comments, 1));
        // The first page holds comments 11 down to 2, and its last row is the load-more item;
        // clicking it fetches older ones, so row 10 then holds comment 1.
        comments.getAdapter().getView(comments.getCount() - 1, null, comments).performClick();
        Screens.waitUntil(() -> comments.getCount() > 11);
        assertEquals(tag + " 1", content(comments, 10));
        ListView atMe = openTab(main, R.id.newest_messages_btn_at_me, R.id.newest_messages_at_me_list);
        assertTrue(content(atMe, 0).startsWith(tag + " 11 "));
        ListView praises = openTab(main, R.id.newest_messages_btn_praise, R.id.newest_messages_praise_list);
        // The praise list is also newest first: the second photo, praised last, comes at 0.
        assertEquals(second, ((TPassiveFeed) praises.getItemAtPosition(0)).sPhotoID);
        assertEquals(first, ((TPassiveFeed) praises.getItemAtPosition(1)).sPhotoID);
    }

    @Test
    public void tapsOpenRepliesPhotoAndNick() throws Exception {
        PhotoStore store = Stand.server().getPhotoStore();
        String tag = "t" + System.nanoTime();
        String mine = store.addPhoto(ALICE, null, Screens.jpeg());
        store.addPhoto(BOB, null, Screens.jpeg());
        String comment = store.addComment(BOB, mine, tag + MENTION);
        store.addReply(BOB, mine, comment, tag + " reply");
        QpaiMainActivity main = (QpaiMainActivity) Screens.launchLoggedIn("10001", "111111");
        ListView comments = openTab(main, R.id.tab_message, R.id.newest_messages_comment_list);
        // Tapping the comment text starts the reply list for a result; it is built from that
        // intent because Robolectric only records the start.
        comments.getChildAt(0).findViewById(R.id.newest_message_content).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        CommentReplyListActivity replies = Robolectric.buildActivity(CommentReplyListActivity.class, intent).setup().get();
        ListView replyList = replies.findViewById(android.R.id.list);
        Screens.waitUntil(() -> Screens.texts(replyList).contains(tag + " reply"));
        // The reply list shows the original comment with its mention as well as the reply.
        assertTrue(Screens.texts(replyList).contains(tag + MENTION));

        ListView atMe = openTab(main, R.id.newest_messages_btn_at_me, R.id.newest_messages_at_me_list);
        // In the @ tab, tapping the content opens the photo detail inside main's container rather
        // than a new activity.
        atMe.getChildAt(0).findViewById(R.id.newest_message_content).performClick();
        Screens.pump(500);
        List<String> detail = Screens.texts(main.findViewById(R.id.main_container));
        assertEquals(main.getString(R.string.photo_detail_title), detail.get(0));
        assertTrue(detail.contains("Alice"));
        main.onBackPressed();
        Screens.pump(500);
        // Tapping the nickname opens Bob's photos, where his name is expected at text positions 0
        // and 3.
        atMe.getChildAt(0).findViewById(R.id.newest_message_nickname).performClick();
        Screens.pump(500);
        // More than three texts means the photo rows are drawn, not only the header.
        Screens.waitUntil(() -> Screens.texts(main.findViewById(R.id.main_container)).size() > 3);
        List<String> photos = Screens.texts(main.findViewById(R.id.main_container));
        assertEquals("Bob", photos.get(0));
        assertEquals("Bob", photos.get(3));
    }

    /** Taps the tab and waits for the first rows of its list. */
    private static ListView openTab(QpaiMainActivity main, int tab, int list) {
        main.findViewById(tab).performClick();
        // A visible list is not enough: more than one child means rows have loaded besides any
        // footer.
        Screens.waitUntil(() -> main.findViewById(list).isShown() && ((ListView) main.findViewById(list)).getChildCount() > 1);
        return main.findViewById(list);
    }

    /** The content text of the list's row. */
    private static String content(ListView list, int position) {
        // A fresh row from the adapter, so positions below the visible area can be read too.
        View row = list.getAdapter().getView(position, null, list);
        // Trimmed, so text with a trailing space compares equal.
        return ((TextView) row.findViewById(R.id.newest_message_content)).getText().toString().trim();
    }

    /** Runs the count service once the app has started it, as the platform would, and delivers its broadcast. */
    private static void runNewestMessageService() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        // Each call takes the next recorded service start; starts of other services are used up
        // and skipped until the count service's start turns up.
        Screens.waitUntil(() -> (started[0] = app.getNextStartedService()) != null
                && started[0].getComponent().getClassName().equals(GetNewestMessageService.class.getName()));
        // Cleared first, so the wait below sees only this run's broadcast.
        app.clearBroadcastIntents();
        // Creates the service and delivers one start command with startId 1, as the platform would
        // after the app's start request.
        Robolectric.buildService(GetNewestMessageService.class, started[0]).create().startCommand(0, 1);
        Screens.waitUntil(() -> !app.getBroadcastIntents().isEmpty());
        // Runs the main looper so receivers of the broadcast update the views before the test
        // checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
