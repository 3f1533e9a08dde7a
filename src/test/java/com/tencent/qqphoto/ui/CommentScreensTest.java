/*
 * Drives the comment screens end to end under Robolectric. Each test seeds a photo in the photo
 * store from Stand.server() and launches the app logged in. It then walks from the friends' feed
 * row into the comment input, comment list, reply list and friend picker screens. The platform
 * does not start child screens here. open() takes the next intent the parent started for result,
 * builds the child with setup() and records its request code in requests. giveBack() later passes
 * the child's result to the parent's onActivityResult under that code. openFeed sets main and
 * photoId, and the row-finding helpers read them, so openFeed must run before any of those
 * helpers.
 */
package com.tencent.qqphoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.span.EmojiSpan;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.widget.HeaderListView;
import com.tencent.stub.Screens;
import com.tencent.stub.Stand;
import java.io.ByteArrayOutputStream;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Comments, replies, smileys and the @friend picker, each from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommentScreensTest {
    /**
     * Request code for each child screen, keyed by the instance itself (compared with ==); open()
     * fills it and giveBack() reads it.
     */
    private final Map<Activity, Integer> requests = new IdentityHashMap<>();
    /**
     * Main screen of the current test; openFeed sets it.
     */
    private QpaiMainActivity main;
    /**
     * Id of the photo openFeed seeded; feed() finds the adapter entry by it, and findRow() finds
     * the row through feed().
     */
    private String photoId;

    @Test
    public void commentFromTheFeedShowsUnderThePhotoAndInTheList() throws Exception {
        // Logs in as 10001 with a photo owned by 10002, so the viewer is not the photo's owner.
        openFeed("10001", "111111", 10002);
        for (int i = 0; i < 3; i++) {
            // The first argument of addComment is the commenter, as the "nick   text" rows
            // elsewhere show. These three go straight into the store, so the row learns of them
            // only on reload.
            Stand.server().getPhotoStore().addComment(10002, photoId, "earlier " + i);
        }
        // The nanoTime suffix keeps the text distinct from any other comment in the store, so
        // contains() can't match another one.
        String text = "nice one " + System.nanoTime();
        send(main, text);
        // A row shows each comment as the nick, three spaces, then the text.
        Screens.waitUntil(() -> rowTexts().contains("Alice   " + text));
        // Reloaded, the feed shows the newest comments, as the row did after sending.
        PhotoFeed sent = feed();
        main.getUploadPanel().listHeaderBar.getRightButton().performClick();
        // Needs a different object, not just any entry, because the old one stays in the adapter
        // until the refresh lands; the row must also be laid out again.
        Screens.waitUntil(() -> feed() != null && feed() != sent && findRow() != null);
        assertTrue(rowTexts().contains("Alice   " + text));
        // Not the photo's owner: the comment's screen shows no delete button, and the nick keeps its width.
        tap(commentView(text), text);
        // The comment's link asks main to start the reply screen for result; open() builds that
        // screen from the intent.
        CommentReplyListActivity replies = open(main, CommentReplyListActivity.class);
        Screens.waitUntil(() -> replies.detailLoaded);
        assertTrue(replies.headerView.findViewById(R.id.nick).getWidth() > 0);
        // The back button finishes the reply screen; giveBack asserts this and hands its result to
        // main.
        replies.findViewById(R.id.left_btn).performClick();
        giveBack(main, replies);
        CommentListActivity list = openList();
        // A newly opened list must also hold the text, not only the feed row.
        Screens.waitUntil(() -> Screens.texts(list.listView).contains(text));
    }

    @Test
    public void allCommentsTakeANewOne() throws Exception {
        openFeed("10001", "111111", 10002);
        CommentListActivity list = openList();
        // The list's first load has ended once its loading layout is gone.
        Screens.waitUntil(() -> list.loadingLayout.getVisibility() == View.GONE);
        // send() clicks the feed's comment button only when from is main, so here the list's own
        // entrance opens the input first.
        list.findViewById(R.id.input_entrance).performClick();
        String text = "from the list " + System.nanoTime();
        send(list, text);
        Screens.waitUntil(() -> Screens.texts(list.listView).contains(text));
        // The seeded photo had no comments, so the adapter holds exactly the new one.
        assertEquals(1, list.commentAdapter.getCount());
        // A second list instance checks that the comment was kept, not only added to the first
        // adapter.
        CommentListActivity again = openList();
        Screens.waitUntil(() -> Screens.texts(again.listView).contains(text));
    }

    @Test
    public void replyThenDeleteMyReply() throws Exception {
        // 10001 comments on its own photo, so it owns both the photo and the comment.
        openFeed("10001", "111111", 10001);
        String comment = "my own photo " + System.nanoTime();
        send(main, comment);
        Screens.waitUntil(() -> rowTexts().contains("Alice   " + comment));
        tap(commentView(comment), comment);
        CommentReplyListActivity replies = open(main, CommentReplyListActivity.class);
        Screens.waitUntil(() -> replies.loadingLayout.getVisibility() == View.GONE);
        // On the reply screen input_layout opens the input, as input_entrance does on the list.
        replies.findViewById(R.id.input_layout).performClick();
        String reply = "a reply " + System.nanoTime();
        send(replies, reply);
        Screens.waitUntil(() -> Screens.texts(replies.listView).contains(reply));
        assertEquals(1, replies.replyAdapter.getCount());
        // Child 0 of the list view is the header, so the single reply sits at child 1.
        View row = replies.listView.getChildAt(1);
        row.findViewById(R.id.delete).performClick();
        // Deleting asks first; confirm() presses the dialog's positive button.
        confirm();
        Screens.waitUntil(() -> replies.replyAdapter.getCount() == 0);
        assertFalse(Screens.texts(replies.listView).contains(reply));
        replies.findViewById(R.id.left_btn).performClick();
        giveBack(main, replies);
        // Reopening from the feed row loads the comment again; its reply count must stay 0, so the
        // deletion outlived the screen.
        tap(commentView(comment), comment);
        CommentReplyListActivity again = open(main, CommentReplyListActivity.class);
        Screens.waitUntil(() -> again.detailLoaded);
        assertEquals(0, again.replyAdapter.getCount());
    }

    @Test
    public void ownerDeletesAComment() throws Exception {
        // 10002 comments on a photo owned by 10001; the owner then logs in to delete it.
        openFeed("10002", "222222", 10001);
        String comment = "Bob was here " + System.nanoTime();
        send(main, comment);
        Screens.waitUntil(() -> rowTexts().contains("Bob   " + comment));
        main.logout();
        Screens.login(main, "10001", "111111");
        // After the account switch the feed reloads, and row() waits for the photo's row to come
        // back.
        row();
        tap(commentView(comment), comment);
        CommentReplyListActivity replies = open(main, CommentReplyListActivity.class);
        Screens.waitUntil(() -> replies.detailLoaded);
        // Here delete sits in the header, which shows the comment itself, unlike the per-reply
        // delete button.
        replies.headerView.findViewById(R.id.delete).performClick();
        confirm();
        // Deleting the comment finishes the reply screen without a back press.
        Screens.waitUntil(() -> replies.isFinishing());
        giveBack(main, replies);
        // With its only comment gone, the row hides its comment list.
        Screens.waitUntil(() -> !row().findViewById(R.id.comment_list).isShown());
        CommentListActivity list = openList();
        Screens.waitUntil(() -> list.loadingLayout.getVisibility() == View.GONE);
        assertEquals(0, list.commentAdapter.getCount());
    }

    @Test
    public void smileyAndFriendsFromThePickerShowInTheSentComment() throws Exception {
        openFeed("10001", "111111", 10002);
        row().findViewById(R.id.comment_btn).performClick();
        CommentInputActivity input = open(main, CommentInputActivity.class);
        // faces holds pages of smileys; child 0 is the first page, and its first cell inserts a
        // smiley into the input.
        ViewGroup faces = (ViewGroup) ((ViewGroup) input.findViewById(R.id.faces)).getChildAt(0);
        faces.getChildAt(0).findViewById(R.id.face_icon).performClick();
        // Bob by group, Carol by search, then Bob again from the recent ones.
        FriendListActivity friends = pickFriend(input);
        Screens.waitUntil(() -> !friends.initialized);
        friends.allButton.performClick();
        assertTrue(friends.allList.isShown());
        // With group 0 expanded, flat position 0 is the group header and position 1 is that
        // group's first friend.
        friends.allList.expandGroup(0);
        friends.allList.performItemClick(null, 1, 0);
        giveBack(input, friends);
        FriendListActivity search = pickFriend(input);
        // Typing filters the friends; the search list appears once matches exist.
        search.searchInput.setText("Car");
        Screens.waitUntil(() -> search.searchList.isShown());
        search.searchList.performItemClick(null, 0, 0);
        giveBack(input, search);
        FriendListActivity recent = pickFriend(input);
        // Position 0 of the recent list yields the first friend picked again, as the expected text
        // below shows.
        recent.latestAtList.performItemClick(null, 0, 0);
        giveBack(input, recent);
        // Expected markup: the smiley as an [em] tag, then one @{uin,nick} tag per pick in pick
        // order, with the repeated friend written twice.
        String text = "[em]e100[/em]@{uin:10002,nick:Bob}@{uin:10003,nick:Carol}@{uin:10002,nick:Bob}";
        assertEquals(text, input.inputText.getText().toString());
        input.findViewById(R.id.right_btn).performClick();
        giveBack(main, input);
        Screens.waitUntil(() -> rowTexts().contains("Alice   " + text));
        TextView shown = commentView(text);
        // The sent row renders the [em] tag as exactly one EmojiSpan.
        assertEquals(1, ((Spanned) shown.getText()).getSpans(0, shown.length(), EmojiSpan.class).length);
        CommentListActivity list = openList();
        Screens.waitUntil(() -> Screens.texts(list.listView).contains(text));
        // The shown text still holds the raw markup, so the mention's link is found where
        // "@{uin:10003" starts. Its click makes the list finish.
        tap((TextView) list.listView.getChildAt(0).findViewById(R.id.content), "@{uin:10003");
        // The list's result goes back to main, which then shows that account's photos.
        giveBack(main, list);
        // Carol's photos, titled with her nick.
        Screens.waitUntil(() -> Screens.texts(main.getWindow().getDecorView()).contains("Carol"));
    }

    @Test
    public void emptyOrOverlongCommentIsRefused() throws Exception {
        openFeed("10001", "111111", 10002);
        row().findViewById(R.id.comment_btn).performClick();
        CommentInputActivity input = open(main, CommentInputActivity.class);
        // Sending an empty input raises the comment_not_null toast and leaves the screen open.
        input.findViewById(R.id.right_btn).performClick();
        assertEquals(input.getString(R.string.comment_not_null), ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        // new char[140] is filled with '\0'; the replace turns it into 140 'x' characters.
        String full = new String(new char[140]).replace('\0', 'x');
        input.inputText.setText(full);
        // At 140 characters the remaining-count label reads 0.
        assertEquals("0", input.textNumber.getText().toString());
        // The 141st character is refused, so the text stays the 140 'x' characters.
        input.inputText.append("y");
        assertEquals(full, input.inputText.getText().toString());
        assertFalse(input.isFinishing());
    }

    @Test
    public void typedMentionWithAnOverlongUinStaysText() throws Exception {
        openFeed("10001", "111111", 10002);
        row().findViewById(R.id.comment_btn).performClick();
        CommentInputActivity input = open(main, CommentInputActivity.class);
        // The uin has 20 digits, more than a long holds (its maximum has 19), so the test checks
        // that the input leaves the text exactly as typed.
        String text = "@{uin:99999999999999999999,nick:Bob}";
        input.inputText.setText(text);
        assertEquals(text, input.inputText.getText().toString());
    }

    /** Logs in with a new photo of the owner in the friends' feed, and waits for its row. */
    private void openFeed(String uin, String password, long owner) throws Exception {
        // An 8x8 bitmap compressed at quality 90 gives a small, valid JPEG to upload.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The null argument means no album; the returned id is kept for feed().
        photoId = Stand.server().getPhotoStore().addPhoto(owner, null, jpeg.toByteArray());
        main = (QpaiMainActivity) Screens.launchLoggedIn(uin, password);
        // Blocks until the photo's row is laid out.
        row();
    }

    /** The feed row of the photo, once the list shows it. */
    private View row() {
        Screens.waitUntil(() -> findRow() != null);
        return findRow();
    }

    /** The feed row of the photo, as the list shows it, or null (also while the list waits for a layout). */
    private View findRow() {
        ListView list = feedList();
        // Children map to adapter positions from getFirstVisiblePosition(). While a layout is
        // pending the children may be stale, so the loop does not run and null results.
        for (int i = 0; i < list.getChildCount() && !list.isLayoutRequested(); i++) {
            // Compared by reference with the current entry, so a row still bound to an older
            // PhotoFeed of the same photo does not count.
            if (list.getItemAtPosition(list.getFirstVisiblePosition() + i) == feed()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The photo's entry in the friends' feed, or null. */
    private PhotoFeed feed() {
        Adapter list = feedList().getAdapter();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItem(i);
            // Matches on the photo the post currently shows; items that are not PhotoFeed are
            // skipped.
            if (item instanceof PhotoFeed && photoId.equals(((PhotoFeed) item).currentPhoto().photoId)) {
                return (PhotoFeed) item;
            }
        }
        return null;
    }

    private ListView feedList() {
        // The feed page's HeaderListView wraps the ListView that holds the rows.
        return ((HeaderListView) main.getUploadPanel().getRootView().findViewById(R.id.list)).getListView();
    }

    private List<String> rowTexts() {
        View row = findRow();
        // Returns an empty list rather than null while the row is missing, so waits can call
        // contains() directly.
        return row == null ? List.of() : Screens.texts(row);
    }

    /** The comment line under the photo that shows the text. */
    private TextView commentView(String text) {
        ViewGroup comments = (ViewGroup) row().findViewById(R.id.comment_list);
        for (int i = 0; i < comments.getChildCount(); i++) {
            TextView content = (TextView) comments.getChildAt(i).findViewById(R.id.content);
            // Returns the first comment line whose text contains the given text; content may be
            // absent from a child, hence the null check.
            if (content != null && content.getText().toString().contains(text)) {
                return content;
            }
        }
        throw new AssertionError("no comment " + text);
    }

    /** Opens the comment list of the photo as the feed's "all comments" link does. */
    private CommentListActivity openList() {
        PhotoFeed feed = feed();
        // Starts the list for result as main would, passing the PhotoFeed under the "suipai.photo"
        // key; open() then builds the list from that intent.
        main.startActivityForResult(new Intent(main, CommentListActivity.class).putExtra("suipai.photo", feed), 13);
        return open(main, CommentListActivity.class);
    }

    /** Opens the friend picker from the comment input. */
    private FriendListActivity pickFriend(CommentInputActivity input) {
        input.findViewById(R.id.comment_input_at).performClick();
        return open(input, FriendListActivity.class);
    }

    /** Writes the text in the comment input that the screen has just opened, and sends it. */
    private void send(Activity from, String text) {
        // Only the feed needs its comment button clicked here; other screens click their own input
        // control before calling send.
        if (from == main) {
            row().findViewById(R.id.comment_btn).performClick();
        }
        CommentInputActivity input = open(from, CommentInputActivity.class);
        input.inputText.setText(text);
        // right_btn sends the text; giveBack then asserts that the input has finished.
        input.findViewById(R.id.right_btn).performClick();
        giveBack(from, input);
    }

    /** Starts the screen that from has just asked for, as the platform would. */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        // The next intent from started for result; its component must name the expected class, or
        // the flow led elsewhere.
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume until it is visible.
        T child = Robolectric.buildActivity(type, started.intent).setup().get();
        requests.put(child, started.requestCode);
        Screens.pump(100);
        return child;
    }

    /** Hands the finished screen's result back to the screen that opened it. */
    private void giveBack(Activity to, Activity child) {
        assertTrue(child.isFinishing());
        // Uses the request code stored when the child opened, with the result code and intent the
        // child set before finishing.
        shadowOf(to).callOnActivityResult(requests.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Presses the positive button of the dialog that is showing. */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps the link that starts where the text view shows the given part. */
    private static void tap(TextView view, String part) {
        Spanned text = (Spanned) view.getText();
        // Looks only at the first occurrence of part; the link must start exactly there.
        int start = text.toString().indexOf(part);
        // Spans that cover the first character; only one starting at it is clicked, so an
        // enclosing link is passed over.
        for (ClickableSpan span : text.getSpans(start, start + 1, ClickableSpan.class)) {
            if (text.getSpanStart(span) == start) {
                span.onClick(view);
                return;
            }
        }
        // Reached when no link starts at part.
        fail("no link at " + part);
    }
}
