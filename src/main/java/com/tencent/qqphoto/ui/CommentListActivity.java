/*
 * Shows the comments on the current photo of the PhotoFeed passed in the 'suipai.photo' extra,
 * loads them in pages and lets the user add one. onCreate builds the list with a footer row and
 * calls startRefresh. The static helpers take the activity as an argument and switch the loading,
 * retry and footer views. The refreshing flag decides whether a loaded page replaces or extends
 * the adapter's comments. Each request passes the same PhotoItem fields (owner uin, photo id,
 * location and album id), and the caller gets the adapter's comments back as 'comment.list', with
 * 'qq.user' or 'finish.app' added when a menu action ends the activity.
 */
package com.tencent.qqphoto.ui;

import FenneTia.SuiPaiCommentListRsp;
import FenneTia.SvcResponseUserConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.camera.Camera;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.request.AddCommentHelper;
import com.tencent.qqphoto.helper.request.CommentListHelper;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.image.PrefEditor;
import com.tencent.qqphoto.ui.adapter.CommentAdapter;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.model.PhotoItem;
import com.tencent.qqphoto.ui.widget.HeadBar;

public class CommentListActivity extends BaseActivity {
	View progressLayout;
	View loadingLayout;
	View retryLayout;
	Context activityContext;
	PhotoItem photoInfo;
	PhotoFeed photo;
	CommentAdapter commentAdapter;
	CommentListHelper listLoader;
	String draft = "";
	Handler handler;
	private View retryView;
	View footerView;
	ProgressBar footerProgress;
	TextView footerText;
	ListView listView;
	SuiPaiCommentListRsp commentListRsp;
	/**
	 * The text of the last failed load, set by CommentListRequestCallback.
	 */
	String errorMessage;
	RequestCallback dataListener = new CommentListRequestCallback(this);
	boolean loadedMore;
	boolean refreshing;
	String commentContent;
	private AddCommentHelper commentSender;

	/**
	 * Shows the retry layout inside the loading area with its spinner hidden, and also resets the
	 * footer to its idle 'get more' text, so the footer does not keep spinning whichever kind of
	 * load was in progress.
	 */
	static void showRetry(CommentListActivity activity) {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.progressLayout.setVisibility(View.GONE);
		activity.retryLayout.setVisibility(View.VISIBLE);
		activity.footerProgress.setVisibility(View.GONE);
		activity.footerText.setText(R.string.get_more);
	}

	/**
	 * Applies the page held in commentListRsp, which must be set before this runs; refreshing, set
	 * by startRefresh and cleared by loadMore, picks which spinner to hide and whether the page
	 * replaces or extends the adapter.
	 */
	static void onCommentListLoaded(CommentListActivity activity) {
		if (activity.refreshing) {
			activity.loadingLayout.setVisibility(View.GONE);
		} else {
			activity.footerProgress.setVisibility(View.GONE);
		}
		// An iTotal of zero or below marks everything as loaded and removes the footer's click
		// listener; for example iTotal 0 leaves the footer inert, while iTotal 5 keeps it
		// clickable through CommentListRetryClickListener.
		if (activity.commentListRsp.iTotal <= 0) {
			activity.footerText.setText(R.string.getted_all);
			activity.footerView.setOnClickListener(null);
		} else {
			activity.footerText.setText(R.string.get_more);
			activity.footerView.setOnClickListener(new CommentListRetryClickListener(activity));
		}
		SuiPaiCommentListRsp rsp = activity.commentListRsp;
		// a refresh replaces the list, a "more" request appends to it
		if (activity.refreshing) {
			activity.loadedMore = true;
			activity.commentAdapter.setComments(rsp.getVComment());
		} else {
			activity.commentAdapter.addComments(rsp.getVComment());
		}
	}

	/**
	 * Puts the adapter's current comments into the result, including any added here, but does not
	 * finish; on the back key the default handling in super.onKeyDown does that after this runs.
	 */
	final void returnCommentList() {
		Intent intent = new Intent();
		intent.putExtra("comment.list", commentAdapter.getComments());
		setResult(RESULT_OK, intent);
	}

	/**
	 * Fetches the next page: clearing refreshing makes onCommentListLoaded append, and
	 * requestCommentList is used here where startRefresh uses restartCommentList.
	 */
	static void loadMore(CommentListActivity activity) {
		activity.refreshing = false;
		activity.footerProgress.setVisibility(View.VISIBLE);
		activity.footerText.setText(R.string.footerview_loading_text);
		activity.listLoader.requestCommentList(activity.photoInfo.ownerUin,
				activity.photoInfo.photoId, activity.photoInfo.location,
				activity.photoInfo.albumId);
	}

	/**
	 * Ends with both the given user and the current comment list in the result, so the caller
	 * keeps comment changes even on this exit path.
	 */
	public final void finishWithUser(SvcResponseUserConfig user) {
		Intent intent = new Intent();
		intent.putExtra("qq.user", user);
		intent.putExtra("comment.list", commentAdapter.getComments());
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_list_layout);
		activityContext = this;
		loadingLayout = findViewById(R.id.loading_layout);
		progressLayout = findViewById(R.id.progress_layout);
		retryLayout = findViewById(R.id.retry_layout);
		retryView = findViewById(R.id.retry);
		listView = (ListView) findViewById(android.R.id.list);
		listLoader = new CommentListHelper(this, dataListener);

		Intent startIntent = getIntent();
		photo = (PhotoFeed) startIntent.getSerializableExtra("suipai.photo");
		// photoInfo is taken once here, and every later request reads its fields.
		photoInfo = photo.currentPhoto();
		retryView.setOnClickListener(new CommentListRefreshClickListener(this));

		HeadBar headView = (HeadBar) findViewById(R.id.header);
		headView.setLeftClickListener(new CommentListBackClickListener(this));
		findViewById(R.id.input_entrance).setOnClickListener(
				new CommentListCommentClickListener(this));
		footerView = getLayoutInflater().inflate(
				R.layout.comment_listview_footer_view, null);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.progress);
		footerText = (TextView) footerView.findViewById(R.id.more);
		// The footer is inflated with a null parent and added before setAdapter, the order that
		// older ListView versions require for footers.
		listView.addFooterView(footerView);

		commentAdapter = new CommentAdapter(this, photo);
		listView.setAdapter(commentAdapter);

		handler = new CommentListHandler(this);
		startRefresh();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		PrefEditor prefEditor = new PrefEditor(activityContext, "qpai.pref");
		// The update item is visible only when the stored 'update_version_signl' int equals 1; any
		// other value hides it.
		if (prefEditor.getInt("update_version_signl") == 1) {
			menu.findItem(R.id.update).setVisible(true);
		} else {
			menu.findItem(R.id.update).setVisible(false);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.camera:
			// Request code 9998 has no case in onActivityResult, so the camera's result is not
			// acted on here.
			startActivityForResult(new Intent(this, Camera.class), 9998);
			break;
		case R.id.my_qpai:
			finishWithUser(new SvcResponseUserConfig());
			break;
		case R.id.back_top:
			listView.setSelection(0);
			break;
		case R.id.exit:
			// Only 'finish.app' goes back here, without the comment list.
			Intent intent = new Intent();
			intent.putExtra("finish.app", 1);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.update:
			checkUpdateVersion();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	public final void startRefresh() {
		// Marks the load as a refresh before sending it, so onCommentListLoaded replaces the
		// adapter contents and hides the loading layout.
		refreshing = true;
		loadingLayout.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.VISIBLE);
		retryLayout.setVisibility(View.GONE);
		listLoader.restartCommentList(photoInfo.ownerUin, photoInfo.photoId,
				photoInfo.location, photoInfo.albumId);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			returnCommentList();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 10070 schedules CommentListLoadRunnable after 2000 ms whatever the result
		// code, since this check comes before the result code is tested.
		if (requestCode == 10070) {
			handler.postDelayed(new CommentListLoadRunnable(this), 2000);
		}
		if (RESULT_OK == resultCode) {

			switch (requestCode) {
			case 1:
				if (data != null) {
					commentContent = data.getStringExtra("comment.content");
					// The loading prompt appears only with a network connection, yet the comment
					// is sent either way; the helper is created on first use and reused.
					if (CommonUtil.isNetworkConnected(activityContext)) {
						showPromptLayout().showLoading();
					}
					if (commentSender == null) {
						commentSender = new AddCommentHelper(this,
								new CommentListCallback(this));
					}
					commentSender.addComment(photoInfo.ownerUin,
							photoInfo.photoId, commentContent,
							photoInfo.location, photoInfo.albumId);
				}
				break;
			case 2:
				if (data != null) {
					int updateFinish = data.getIntExtra("finish", 0);
					int exitApp = data.getIntExtra("finish.app", 0);
					// A 'finish.app' of 1 forwards the whole result intent unchanged and returns,
					// so the exit request passes up through this activity as well.
					if (exitApp == 1) {
						setResult(RESULT_OK, data);
						finish();
						return;
					}

					// The count defaults to 0 when absent; the keys read in this case match those
					// CommentReplyListActivity writes in returnReplyCount and finishWithUser.
					int replyCount = data.getIntExtra("reply.count", 0);
					// -1 marks the opened comment as removed
					if (replyCount == -1) {
						commentAdapter.removeSelected();
					} else {
						commentAdapter.setReplyCount(replyCount);
					}
					// A 'finish' of 1 makes this activity end too, passing the returned 'qq.user'
					// on along with the comment list.
					if (updateFinish == 1) {
						finishWithUser((SvcResponseUserConfig) data
								.getSerializableExtra("qq.user"));
						finish();
					}
				}
				break;
			}
		}

	}
}
