package com.tencent.qqphoto.ui;

import FenneTia.GetNewFeedNumRsp;
import FenneTia.SvcResponseUserConfig;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.camera.Camera;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.ui.adapter.PhotoUploadTask;
import com.tencent.qqphoto.ui.model.PhotoFeed;

/**
 * The main screen, started by the launcher. It shows the app's pages (ActivityPanel) one at a
 * time in a container above the tab bar, and numbers them as its callers do: 0 friends' feed,
 * 1 photo hall, 2 newest messages, 3 more (these four are the tabs), 4 my photos, 5 account
 * settings, 6 login, 7 features, 8 one photo's detail, 9 a user's photos, 10 who praised a
 * photo. A page is built the first time it is shown; Back goes to the shown page's onRefresh.
 * While logged out the screen shows the login page, so it stays open without a session.
 */
public class QpaiMainActivity extends BaseActivity {
	static final int PAGE_FEED = 0;
	static final int PAGE_HALL = 1;
	static final int PAGE_MESSAGE = 2;
	static final int PAGE_MORE = 3;
	static final int PAGE_MY_QPAI = 4;
	static final int PAGE_SETTINGS = 5;
	static final int PAGE_LOGIN = 6;
	static final int PAGE_FEATURES = 7;
	static final int PAGE_DETAIL = 8;
	static final int PAGE_USER = 9;
	static final int PAGE_PRAISE = 10;

	/** Period of the refresh tick; MainActivityHandler throttles each refresh by its timeout. */
	private static final long TICK_PERIOD = 60000L;

	private static QpaiMainActivity instance;

	/** When MainActivityHandler last asked for the user config and for the new-item counts. */
	long lastConfigTime;
	long lastNewsTime;

	private final ActivityPanel[] pages = new ActivityPanel[11];
	private ActivityPanel currentPage;
	private int currentIndex = -1;
	private ViewSwitcher switcher;
	private Handler handler;
	private BroadcastReceiver feedNumReceiver;
	private View tabBar;
	private final View[] tabs = new View[4];
	private TextView feedBadge;
	private TextView messageBadge;
	private View cloudsSyncTip;

	/** New-item counts from the last GetNewFeedNumRsp; "exact" is false for a capped count. */
	private int friendFeedNum;
	private boolean friendFeedExact = true;
	private int commentCount;
	private boolean commentCountExact = true;
	private int atMeCount;
	private boolean atMeCountExact = true;

	/**
	 * The main screen that is open, or null.
	 */
	public static QpaiMainActivity getInstance() {
		return instance;
	}

	/**
	 * The refresh tick: asks MainActivityHandler for its refreshes (message 1) and comes again
	 * after TICK_PERIOD.
	 */
	static void handleMainMessage(QpaiMainActivity activity) {
		activity.handler.sendEmptyMessage(1);
		activity.handler.sendEmptyMessageDelayed(0, TICK_PERIOD);
	}

	/**
	 * Stores the new-item counts of the get_new_feed_action broadcast and shows them on the tabs.
	 */
	static void updateNewFeedNum(QpaiMainActivity activity, GetNewFeedNumRsp rsp) {
		if (rsp == null) {
			return;
		}
		activity.friendFeedNum = rsp.iFriendFeedNum;
		activity.friendFeedExact = rsp.iFriendPrecise != 0;
		activity.commentCount = rsp.iPassiveFeedNum;
		activity.commentCountExact = rsp.iPassivePrecise != 0;
		activity.atMeCount = rsp.iPassiveAtNum;
		activity.atMeCountExact = rsp.iPassiveAtPrecise != 0;
		activity.updateBadges();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The login page is one of this screen's pages, so the screen stays open while logged
		// out.
		requireLogin = false;
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.main);
		switcher = new ViewSwitcher((ViewGroup) findViewById(R.id.main_container));
		tabBar = findViewById(R.id.tab_bar);
		// Each tab's tag is the index of its page.
		int[] tabIds = { R.id.tab_feed, R.id.tab_hall, R.id.tab_message, R.id.tab_more };
		View.OnClickListener tabListener = new MainTabClickListener(this);
		for (int i = 0; i < tabIds.length; i++) {
			tabs[i] = findViewById(tabIds[i]);
			tabs[i].setTag(Integer.valueOf(i));
			tabs[i].setOnClickListener(tabListener);
		}
		findViewById(R.id.tab_action).setOnClickListener(new MainActionClickListener(this));
		feedBadge = (TextView) findViewById(R.id.feed_badge);
		messageBadge = (TextView) findViewById(R.id.message_badge);
		cloudsSyncTip = findViewById(R.id.clouds_sync_tip);
		updateCloudsSyncTip();

		handler = new MainActivityHandler(this);
		feedNumReceiver = new MainActivityReceiver(this);
		registerReceiver(feedNumReceiver, new IntentFilter("get_new_feed_action"));

		if (((SuiPaiApplication) getApplication()).isLoggedIn()) {
			switchTab(PAGE_FEED);
		} else {
			gotoLogin();
		}
		handler.sendEmptyMessage(0);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The share screen comes back here with the upload it has just queued.
		Uri uri = intent.getData();
		if (uri != null) {
			addLocalPhoto(uri);
			switchTab(PAGE_FEED);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Back from the network settings that the no-network dialog opened: replay the pending
		// requests.
		if (requestCode == 10070) {
			handler.postDelayed(new MainStartupRunnable(this), 2000);
		}
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// "Exit" in a child screen's menu closes the app.
		if (data.getIntExtra("finish.app", 0) == 1) {
			finish();
			return;
		}
		switch (requestCode) {
		case 1:
			// The comment input.
			String content = data.getStringExtra("comment.content");
			if (content != null) {
				sendComment(content);
			}
			break;
		case 2:
			// The reply list.
			setReplyCount(data.getIntExtra("reply.count", 0));
			break;
		default:
			break;
		}
		// A user tapped in the comment or reply list (an empty one is the logged-in user).
		SvcResponseUserConfig user = (SvcResponseUserConfig) data.getSerializableExtra("qq.user");
		if (user != null) {
			openPage(PAGE_USER, user);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (currentPage != null) {
			currentPage.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (currentPage != null) {
			currentPage.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeMessages(0);
		unregisterReceiver(feedNumReceiver);
		for (int i = 0; i < pages.length; i++) {
			if (pages[i] != null) {
				destroyPage(i);
			}
		}
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Each page decides where Back leads.
		if (currentPage != null) {
			currentPage.onRefresh();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Shows page index: a tab, or the page to return to.
	 */
	public void switchTab(int index) {
		ActivityPanel page = getPage(index);
		if (index <= PAGE_MORE) {
			for (int i = 0; i < tabs.length; i++) {
				tabs[i].setSelected(i == index);
			}
		}
		if (page == currentPage) {
			return;
		}
		// Pages numbered lower than the shown one come back in from the left.
		if (index < currentIndex) {
			switcher.hide(currentPage, page, index);
		} else {
			switcher.show(currentPage, page, index);
		}
		currentPage = page;
		currentIndex = index;
		tabBar.setVisibility(index == PAGE_LOGIN ? View.GONE : View.VISIBLE);
	}

	/**
	 * Opens a page of the more tab: 4 my photos, whose Back returns to returnIndex, or 5 the
	 * account settings.
	 */
	void switchPage(int index, int returnIndex) {
		ActivityPanel page = getPage(index);
		if (index == PAGE_MY_QPAI) {
			((MyQpaiPage) page).setUin(0, "").setSortType(returnIndex);
		}
		switchTab(index);
	}

	public void openPage(int index) {
		openPage(index, null);
	}

	/**
	 * Opens page index for arg: 8 the detail of a PhotoFeed, 9 the photos of a
	 * SvcResponseUserConfig's user, 10 who praised a PhotoFeed. Back on those returns to the page
	 * shown now. 6, the login page, starts a new attempt with the last account.
	 */
	public void openPage(int index, Object arg) {
		ActivityPanel page = getPage(index);
		switch (index) {
		case PAGE_LOGIN:
			if (page != currentPage) {
				LoginPage login = (LoginPage) page;
				login.pwdEdit.setText("");
				login.loginButton.setClickable(true);
				login.restoreLastUin();
			}
			break;
		case PAGE_DETAIL:
			((PhotoHallDetailPage) page).showItem((PhotoFeed) arg, currentIndex);
			break;
		case PAGE_USER:
			SvcResponseUserConfig user = (SvcResponseUserConfig) arg;
			((MyQpaiPage) page).setUin(user.iUin, user.sNick).setSortType(currentIndex);
			break;
		case PAGE_PRAISE:
			((PraiseListPage) page).setItem((PhotoFeed) arg, currentIndex);
			break;
		default:
			break;
		}
		switchTab(index);
	}

	/**
	 * Shows the login page, e.g. when the server reports that the session is gone.
	 */
	public void gotoLogin() {
		openPage(PAGE_LOGIN);
	}

	/**
	 * Ends the session: the app counts as logged out and drops the session's pending requests,
	 * the auto sync stops, and the pages and counts go, so that the next account starts afresh.
	 */
	void logout() {
		((SuiPaiApplication) getApplication()).initSession(this,
				SuiPaiApplication.getUinString(), false);
		stopService(new Intent(this, CloudsAutoSyncService.class));
		for (int i = 0; i < pages.length; i++) {
			if (pages[i] != null && i != PAGE_LOGIN) {
				destroyPage(i);
			}
		}
		currentPage = null;
		currentIndex = -1;
		friendFeedNum = 0;
		commentCount = 0;
		atMeCount = 0;
		updateBadges();
		gotoLogin();
	}

	/**
	 * The camera button: take a photo.
	 */
	void onActionClick() {
		startActivity(new Intent(this, Camera.class));
	}

	/**
	 * The "new" marker on the more tab stays until the cloud sync screen has been opened once.
	 */
	public void updateCloudsSyncTip() {
		boolean opened = getSharedPreferences("qpai.pref", MODE_PRIVATE).getBoolean(
				"clouds_sync_show", false);
		cloudsSyncTip.setVisibility(opened ? View.GONE : View.VISIBLE);
	}

	/**
	 * The friends' feed is loaded: its new-item badge goes.
	 */
	void updateBadge() {
		friendFeedNum = 0;
		updateBadges();
	}

	void resetCommentCount() {
		commentCount = 0;
		commentCountExact = true;
		updateBadges();
	}

	void resetAtMeCount() {
		atMeCount = 0;
		atMeCountExact = true;
		updateBadges();
	}

	int getCommentCount() {
		return commentCount;
	}

	int getAtMeCount() {
		return atMeCount;
	}

	boolean isCommentCountExact() {
		return commentCountExact;
	}

	boolean isAtMeCountExact() {
		return atMeCountExact;
	}

	/**
	 * The page that shows the pending uploads: the friends' feed.
	 */
	public SuiPaiFeedPage getUploadPanel() {
		return (SuiPaiFeedPage) getPage(PAGE_FEED);
	}

	/**
	 * The page at index, built on first use.
	 */
	private ActivityPanel getPage(int index) {
		if (pages[index] == null) {
			pages[index] = createPage(index);
			pages[index].init();
		}
		return pages[index];
	}

	private ActivityPanel createPage(int index) {
		switch (index) {
		case PAGE_FEED:
			return new SuiPaiFeedPage(this);
		case PAGE_HALL:
			return new PhotoHallPage(this);
		case PAGE_MESSAGE:
			return new NewestMessagePage(this);
		case PAGE_MORE:
			return new MorePage(this);
		case PAGE_MY_QPAI:
		case PAGE_USER:
			return new MyQpaiPage(this);
		case PAGE_SETTINGS:
			return new AccountSettingsView(this);
		case PAGE_LOGIN:
			return new LoginPage(this);
		case PAGE_FEATURES:
			return new MainFeaturesView(this);
		case PAGE_DETAIL:
			return new PhotoHallDetailPage(this);
		case PAGE_PRAISE:
			return new PraiseListPage(this);
		default:
			return null;
		}
	}

	private void destroyPage(int index) {
		ActivityPanel page = pages[index];
		pages[index] = null;
		if (index == PAGE_MESSAGE) {
			((NewestMessagePage) page).unregisterFeedReceiver();
		}
		page.onDestroy();
		switcher.getContainer().removeView(page.getRootView());
	}

	/**
	 * Hands the text of the comment input to the shown page, which posts it on its photo.
	 */
	private void sendComment(String text) {
		switch (currentIndex) {
		case PAGE_FEED:
			((SuiPaiFeedPage) currentPage).deleteFeed(text);
			break;
		case PAGE_MY_QPAI:
		case PAGE_USER:
			((MyQpaiPage) currentPage).keySend(text);
			break;
		case PAGE_DETAIL:
			((PhotoHallDetailPage) currentPage).setMessage(text);
			break;
		default:
			break;
		}
	}

	/**
	 * Hands the reply count of the reply list to the shown page; -1 means the comment is gone.
	 */
	private void setReplyCount(int count) {
		switch (currentIndex) {
		case PAGE_FEED:
			if (count == -1) {
				((SuiPaiFeedPage) currentPage).pauseFeedAdapter();
			} else {
				((SuiPaiFeedPage) currentPage).deleteFeedAt(count);
			}
			break;
		case PAGE_MESSAGE:
			if (count == -1) {
				((NewestMessagePage) currentPage).refreshAdapter();
			}
			break;
		case PAGE_MY_QPAI:
		case PAGE_USER:
			if (count == -1) {
				((MyQpaiPage) currentPage).clearData();
			} else {
				((MyQpaiPage) currentPage).updateItem(count);
			}
			break;
		case PAGE_DETAIL:
			if (count == -1) {
				((PhotoHallDetailPage) currentPage).refresh();
			} else {
				((PhotoHallDetailPage) currentPage).setCount(count);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Puts the upload that the share screen has queued (its upload_task row) at the top of the
	 * friends' feed.
	 */
	private void addLocalPhoto(Uri uri) {
		String[] columns = { "file_url", "effect_id", "to_server", "description", "share_type" };
		Cursor cursor = getContentResolver().query(uri, columns, null, null, null);
		if (cursor == null) {
			return;
		}
		if (cursor.moveToFirst()) {
			PhotoUploadTask task = new PhotoUploadTask(this, cursor.getString(0),
					cursor.getInt(1), cursor.getString(2), cursor.getString(3),
					cursor.getInt(4), uri);
			getUploadPanel().addLocalPhoto(task);
		}
		cursor.close();
	}

	/**
	 * Badges on the tabs: new friends' feed items, and new comments and @-mentions together. The
	 * request callbacks reset the counts on the SDK's thread, so the badges are set on the main
	 * thread.
	 */
	private void updateBadges() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showCount(feedBadge, friendFeedNum, friendFeedExact);
				showCount(messageBadge, commentCount + atMeCount, commentCountExact && atMeCountExact);
			}
		});
	}

	/**
	 * Shows a count above zero, with "+" when it is capped; hides the badge otherwise.
	 */
	private static void showCount(TextView badge, int count, boolean exact) {
		if (count > 0) {
			badge.setText(exact ? String.valueOf(count) : count + "+");
			badge.setVisibility(View.VISIBLE);
		} else {
			badge.setVisibility(View.GONE);
		}
	}
}
