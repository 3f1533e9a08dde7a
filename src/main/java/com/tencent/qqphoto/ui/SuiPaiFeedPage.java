/*
 * Panel that shows a feed list. buildContent inflates the list with a header bar and a footer and
 * fills the adapter with queued local uploads, then onInit creates the handler and loads cached
 * feeds. Requests go through FriendFeedListHelper, whose callback posts to SuiPaiFeedHandler,
 * which updates these package-visible views. The refreshing, loadingMore and requesting flags are
 * set by reloadFeeds, retryLoad and loadMoreFeeds and cleared by the handler after every message,
 * and they decide which of those calls is accepted.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.request.FriendFeedListHelper;
import com.tencent.qqphoto.image.ToastUtil;
import com.tencent.qqphoto.provider.db.UploadTask;
import com.tencent.qqphoto.ui.adapter.PhotoCommentAdapter;
import com.tencent.qqphoto.ui.adapter.PhotoUploadTask;
import com.tencent.qqphoto.ui.widget.HeadBar;
import com.tencent.qqphoto.ui.widget.HeaderListView;

/**
 * 首页面
 * 
 */
public class SuiPaiFeedPage extends ActivityPanel {

	/**
	 * Created in the constructor and handed to requestHelper, so every request outcome reaches
	 * handler through it.
	 */
	RequestCallback callback;

	PhotoCommentAdapter feedAdapter;

	private FriendFeedListHelper requestHelper;

	View progressLayout;

	View retryView;

	/**
	 * True while a full reload or retry is pending; loadMoreFeeds refuses during it, and the
	 * handler uses it to choose header or footer progress.
	 */
	boolean refreshing;

	/**
	 * Set only by reloadFeeds; it lets the handler's code 0 show the retry layout after a failed
	 * full reload.
	 */
	boolean loadingMore;

	/**
	 * Created in onInit on the main looper, before the first request, because the callback posts
	 * every outcome here.
	 */
	Handler handler;

	View loadingLayout;

	/**
	 * Set by loadMoreFeeds so that retryLoad refuses until the handler clears it.
	 */
	boolean requesting;

	View noneView;

	ProgressBar progressLarge;

	private HeaderListView feedListView;

	View footerView;

	ProgressBar headerProgress;
	ProgressBar footerProgress;

	TextView moreText;

	HeadBar listHeaderBar;

	HeadBar headBar;

	View retryLayout;

	public SuiPaiFeedPage(Activity act) {
		super(act);
		callback = new SuiPaiFeedRequestCallback(this);
		requestHelper = new FriendFeedListHelper(activity, callback);
	}

	/**
	 * Reads upload rows newest first and queues each one in feedAdapter as a pending upload, with
	 * its row URI built from _id. Getter indexes follow the columns array, so index 3 is
	 * to_server. A null cursor adds nothing.
	 */
	private void loadLocalPhotoRecords() {
		String columns[] = { "_id", "file_url", "effect_id", "to_server",
				"description", "share_type" };
		String order = "_id desc";

		Cursor c = this.activity.getContentResolver().query(UploadTask.CONTENT_URI, columns,
				null, null, order);
		while (c != null && c.moveToNext()) {
			String url = c.getString(1);
			int effect = c.getInt(2);
			String to = c.getString(3);
			String description = c.getString(4);
			int shareType = c.getInt(5);
			PhotoUploadTask task = new PhotoUploadTask(this.activity, url,
					effect, to, description, shareType,
					ContentUris.withAppendedId(UploadTask.CONTENT_URI,
							c.getInt(0)));

			this.feedAdapter.addPendingUpload(task);
		}
		if (c != null)
			c.close();
	}

	@Override
	public void buildContent(ViewGroup contentView) {
		final RelativeLayout container = (RelativeLayout) contentView;

		View view = inflater.inflate(R.layout.friends_dynamic, null);
		loadingLayout = view.findViewById(R.id.loading_layout);
		progressLayout = view.findViewById(R.id.progress_layout);
		retryLayout = view.findViewById(R.id.retry_layout);
		retryView = view.findViewById(R.id.retry);
		noneView = view.findViewById(R.id.friends_dynamic_none);

		listHeaderBar = (HeadBar) inflater.inflate(
				R.layout.friends_dynamic_list_header, null);
		headerProgress = (ProgressBar) listHeaderBar.findViewById(R.id.progress);

		footerView = inflater.inflate(R.layout.listview_footer_view, null);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.progress);
		moreText = (TextView) footerView.findViewById(R.id.more);

		feedListView = (HeaderListView) view.findViewById(R.id.list);
		feedListView.getListView().setDivider(null);
		// Header and footer are added before setAdapter, which ListView requires on older platform
		// versions.
		feedListView.getListView().addHeaderView(listHeaderBar);
		feedListView.getListView().addFooterView(footerView);
		feedListView.getListView().setFooterDividersEnabled(false);
		feedListView.getListView().setHeaderDividersEnabled(false);
		feedListView.getListView().setBackgroundColor(Color.TRANSPARENT);

		RelativeLayout.LayoutParams listParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		feedAdapter = new PhotoCommentAdapter((BaseActivity) activity, this);

		// Pending uploads go into the adapter before it is attached, so the first layout already
		// includes them.
		loadLocalPhotoRecords();

		feedListView.getListView().setAdapter(feedAdapter);

		listHeaderBar.setRightClickListener(new ReloadClickListener(this));
		retryView.setOnClickListener(new RetryClickListener(this));

		progressLarge = (ProgressBar) view.findViewById(R.id.progress_l);
		headBar = (HeadBar) view.findViewById(R.id.header);
		headBar.setRightClickListener(new HeaderRefreshClickListener(this));

		listParam.addRule(RelativeLayout.BELOW);
		container.addView(view, listParam);

	}

	/**
	 * Hides the loading overlay so the added upload is visible, then scrolls to the top.
	 */
	public final void addLocalPhoto(PhotoUploadTask task) {
		loadingLayout.setVisibility(View.GONE);
		feedAdapter.addUpload(task);
		onResume();
	}

	public final void deleteFeed(String feedId) {
		feedAdapter.sendComment(feedId);
	}

	/**
	 * With onlyLoadCache true (used by onInit), only cached feeds are loaded; with false (header
	 * refresh and retry view), paging is reset and fresh data is requested.
	 */
	public final void reloadFeeds(boolean onlyLoadCache) {
		refreshing = true;
		loadingMore = true;

		loadingLayout.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.VISIBLE);
		retryLayout.setVisibility(View.GONE);
		listHeaderBar.setRightVisibility(View.INVISIBLE);
		headerProgress.setVisibility(View.VISIBLE);
		noneView.setVisibility(View.GONE);
		headBar.setRightVisibility(View.INVISIBLE);
		progressLarge.setVisibility(View.VISIBLE);

		if (onlyLoadCache)
			requestHelper.loadCachedFeeds();
		else
			requestHelper.resetAndRequest();
	}

	public final void deleteFeedAt(int position) {
		feedAdapter.setReplyCount(position);
	}

	@Override
	public final void onInit() {
		handler = new SuiPaiFeedHandler(this, activity.getMainLooper());
		// The handler was created on the line above because the request callback posts to it.
		reloadFeeds(true);
	}

	@Override
	public final void onRefresh() {
		activity.moveTaskToBack(true);
	}

	@Override
	public final void onResume() {
		// Position 0 is the header bar, which was added before the feeds.
		feedListView.getListView().setSelection(0);
	}

	/**
	 * Unlike reloadFeeds, this leaves loadingMore false and the overlay untouched and shows only
	 * the header progress.
	 */
	public final void retryLoad() {
		if (!requesting) {
			refreshing = true;

			listHeaderBar.setRightVisibility(View.INVISIBLE);
			headerProgress.setVisibility(View.VISIBLE);

			requestHelper.resetAndRequest();
		} else {
			ToastUtil.show(activity, R.string.wait_getting_data);
		}
	}

	/**
	 * Refused during a refresh; requesting then blocks retryLoad until the response arrives.
	 */
	public final void loadMoreFeeds() {
		if (!refreshing) {
			requesting = true;
			refreshing = false;
			footerProgress.setVisibility(View.VISIBLE);
			moreText.setText(R.string.footerview_loading_text);

			requestHelper.requestFeedList();
		} else {
			ToastUtil.show(activity, R.string.wait_refresh);
		}
	}

	public final void pauseFeedAdapter() {
		feedAdapter.removeMainComment();
	}

	public final void resumeFeedAdapter() {
		feedAdapter.loadSyncTips();
	}
}
