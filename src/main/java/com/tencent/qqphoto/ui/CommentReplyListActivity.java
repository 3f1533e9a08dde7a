/*
 * Shows one comment of the current photo as a list header, with the replies in the list below, and
 * sends the user's replies. onCreate reads the photo and the 'comment.id' extra, builds the views
 * and calls loadCommentDetail. The static helpers take the activity as an argument and fill the
 * header from the detail response, show an error with the retry option, hide the loading view or
 * mark the data as modified. The header's delete button and the reply input show only for the uins
 * the code checks. On back, or when finishWithUser ends the activity, the reply count goes back to
 * the caller, together with the modified flag on back, or the user and a 'finish' flag from
 * finishWithUser.
 */
package com.tencent.qqphoto.ui;

import FenneTia.SuiPaiCommentDetailRsp;
import FenneTia.SvcResponseUserConfig;
import FenneTia.TSuiPaiCmtReply;
import FenneTia.TSuiPaiPhotoCmt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.camera.Camera;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.helper.request.AddReplyHelper;
import com.tencent.qqphoto.helper.request.CommentDetailHelper;
import com.tencent.qqphoto.helper.request.SuiPaiDelCommentHelper;
import com.tencent.qqphoto.helper.request.SuiPaiDelReplyHelper;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.image.PrefEditor;
import com.tencent.qqphoto.span.MentionUtil;
import com.tencent.qqphoto.ui.adapter.CommentReplyAdapter;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.model.PhotoItem;
import com.tencent.qqphoto.ui.widget.HeadBar;
import com.tencent.qqphoto.ui.widget.PhotoLinkMovementMethod;

public class CommentReplyListActivity extends BaseActivity {
	boolean detailLoaded;
	/**
	 * Set only through setModified, and reported to the caller as 'modified' by returnReplyCount.
	 */
	boolean modified;
	private CommentDetailHelper detailLoader;
	CommentReplyAdapter replyAdapter;
	Context activityContext;
	Handler handler;
	String commentId;
	long commentUin;
	View loadingLayout;
	View retryLayout;
	View progressLayout;
	View headerView;
	ListView listView;
	/**
	 * True when the signed-in uin equals the feed's owner uin; it controls the header's delete
	 * button and is handed to the reply adapter.
	 */
	boolean isOwnPhoto;
	RequestCallback dataListener = new CommentReplyListCallback(this);
	PhotoFeed photo;
	PhotoItem photoInfo;
	private View retryView;
	private AddReplyHelper replySender;
	String replyContent;
	private SuiPaiDelCommentHelper replyListLoader;
	TSuiPaiCmtReply selectedReply;
	private SuiPaiDelReplyHelper replyToReplySender;

	/**
	 * Fills the header from the detail response and sets detailLoaded; every view is looked up
	 * inside headerView except the reply input, which belongs to the activity layout.
	 */
	static void showCommentDetail(CommentReplyListActivity activity,
			SuiPaiCommentDetailRsp rsp) {
		activity.detailLoaded = true;
		View headerView = activity.headerView;
		ImageView iconView = (ImageView) headerView.findViewById(R.id.icon);
		TextView nickView = (TextView) headerView.findViewById(R.id.nick);
		TextView dateView = (TextView) headerView.findViewById(R.id.date);
		TextView contentView = (TextView) headerView.findViewById(R.id.content);
		ImageButton deleteButton = (ImageButton) headerView
				.findViewById(R.id.delete);
		// Only the photo owner gets a delete button with a listener; for anyone else it is hidden
		// and gets none.
		if (activity.isOwnPhoto) {
			deleteButton.setOnClickListener(new CommentReplyDeleteClickListener(
					activity));
		} else {
			deleteButton.setVisibility(View.GONE);
		}
		TSuiPaiPhotoCmt comment = rsp.getStComment();
		iconView.setOnClickListener(new CommentReplyPhotoAuthorClickListener(activity,
				comment));
		nickView.setOnClickListener(new CommentReplyCommentAuthorClickListener(activity,
				comment));
		// The avatar URL is stored as the view's tag before the cache lookup; when the cache has
		// no bitmap yet the default icon shows and CommentReplyImageCallback is given the view.
		String iconUrl = CommonUtil.getAvatarUrl(comment.iCommentUin,
				CommonUtil.maxCount);
		iconView.setTag(iconUrl);
		Bitmap bitmap = BitmapCache.loadBitmap(iconUrl,
				new CommentReplyImageCallback(activity, iconView));
		if (bitmap == null) {
			iconView.setImageResource(R.drawable.default_icon);
		} else {
			iconView.setImageBitmap(bitmap);
		}
		// The nick comes from the app config for the commenter's uin, falling back to the nick
		// carried in the comment.
		nickView.setText(SuiPaiApplication.getConfigOrDefault(
				String.valueOf(comment.iCommentUin),
				comment.getSCommentNick()));
		dateView.setText(CommonUtil.formatTime(comment.getICommentTime()));
		// The content is wrapped in a SpannableString so MentionUtil can attach spans, and the
		// movement method is set on the view that shows it.
		SpannableString content = new SpannableString(comment.getSContent());
		MentionUtil.applySpans(content, activity.activityContext);
		contentView.setText(content);
		contentView.setMovementMethod(PhotoLinkMovementMethod.getInstance());
		activity.commentUin = comment.iCommentUin;
		View inputLayout = activity.findViewById(R.id.input_layout);
		inputLayout.setOnClickListener(new CommentReplyInputClickListener(activity));
		// only the comment author and the photo owner may reply
		long uin = SuiPaiApplication.uin;
		// For example, with signed-in uin 5, comment author 5 and photo owner 9 the input stays
		// visible; with signed-in uin 7 it is hidden.
		if (uin != activity.commentUin && uin != activity.photoInfo.ownerUin) {
			inputLayout.setVisibility(View.GONE);
		} else {
			inputLayout.setVisibility(View.VISIBLE);
		}
		activity.replyAdapter.setComment(rsp.getStComment());
	}

	/**
	 * Replaces the progress view with the retry option and puts the given message in the error
	 * text.
	 */
	static void showError(CommentReplyListActivity activity, String message) {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		((TextView) activity.findViewById(R.id.error)).setText(message);
		activity.progressLayout.setVisibility(View.GONE);
		activity.retryLayout.setVisibility(View.VISIBLE);
	}

	static void hideLoading(CommentReplyListActivity activity) {
		activity.loadingLayout.setVisibility(View.GONE);
	}

	static void setModified(CommentReplyListActivity activity) {
		activity.modified = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_reply_layout);
		activityContext = this;
		loadingLayout = findViewById(R.id.loading_layout);
		progressLayout = findViewById(R.id.progress_layout);
		retryLayout = findViewById(R.id.retry_layout);
		retryView = findViewById(R.id.retry);
		listView = (ListView) findViewById(android.R.id.list);
		detailLoader = new CommentDetailHelper(this,
				dataListener);
		Intent startIntent = getIntent();

		photo = (PhotoFeed) startIntent.getSerializableExtra("suipai.photo");
		photoInfo = photo.currentPhoto();
		commentId = startIntent.getStringExtra("comment.id");
		// Ownership compares against the feed's ownerUin, while requests and the reply-input check
		// use the current photo's ownerUin.
		isOwnPhoto = SuiPaiApplication.uin == photo.ownerUin;
		replyAdapter = new CommentReplyAdapter(this, isOwnPhoto);
		retryView.setOnClickListener(new CommentReplyRefreshClickListener(this));
		HeadBar headBar = (HeadBar) findViewById(R.id.header);

		headBar.setLeftClickListener(new CommentReplyBackClickListener(this));
		headerView = getLayoutInflater()
				.inflate(R.layout.comment_reply_item, null);
		headerView.setBackgroundResource(R.drawable.comment_reply_head_item_bg);
		// The header is inflated with a null parent and added before setAdapter, the order older
		// ListView versions require for header views.
		listView.addHeaderView(headerView);
		listView.setAdapter(replyAdapter);
		handler = new CommentReplyListHandler(this);
		// The detail request starts only after headerView and the adapter exist, since its
		// response fills both.
		loadCommentDetail();
	}

	/**
	 * The count is the adapter's item count, which CommentListActivity reads as 'reply.count';
	 * 'modified' tells it whether setModified ran.
	 */
	final void returnReplyCount() {
		Intent intent = new Intent();
		intent.putExtra("reply.count", replyAdapter.getCount());
		intent.putExtra("modified", modified);
		setResult(RESULT_OK, intent);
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
			startActivityForResult(new Intent(this, Camera.class), 9998);
			break;
		case R.id.my_qpai:
			finishWithUser(new SvcResponseUserConfig());
			break;
		case R.id.back_top:
			listView.setSelection(0);
			break;
		case R.id.exit:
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

	/**
	 * Returns to the progress state before requesting, so a retry hides the retry view again; the
	 * request carries commentId alongside the photo fields.
	 */
	final void loadCommentDetail() {
		loadingLayout.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.VISIBLE);
		retryLayout.setVisibility(View.GONE);
		detailLoader.requestCommentDetail(photoInfo.ownerUin,
				photoInfo.photoId, commentId, photoInfo.location,
				photoInfo.albumId);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			returnReplyCount();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The 'finish' flag of 1 makes CommentListActivity end too and pass 'qq.user' on; 'modified'
	 * is not included on this path.
	 */
	public final void finishWithUser(SvcResponseUserConfig user) {
		Intent intent = new Intent();
		intent.putExtra("qq.user", user);
		intent.putExtra("reply.count", replyAdapter.getCount());
		intent.putExtra("finish", 1);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 10070 schedules CommentReplyListLoadRunnable after 2000 ms whatever the
		// result code.
		if (requestCode == 10070) {
			handler.postDelayed(new CommentReplyListLoadRunnable(this), 2000);
		}
		// Only request code 2 with RESULT_OK and data goes on; the reply text arrives under
		// 'comment.content'.
		if (requestCode == 2 && RESULT_OK == resultCode && data != null) {
			replyContent = data.getStringExtra("comment.content");
			String content = replyContent;
			// The prompt shows only with a network connection, yet the reply is sent regardless;
			// the helper is built once and reused.
			if (CommonUtil.isNetworkConnected(activityContext)) {
				showPromptLayout().showLoading();
			}
			if (replySender == null) {
				replySender = new AddReplyHelper(activityContext,
						new CommentReplyPostCallback(this));
			}
			replySender.addReply(photoInfo.ownerUin,
					photoInfo.photoId, commentId, content, photoInfo.location,
					photoInfo.albumId);
		}
	}

	/**
	 * Keeps the reply in selectedReply, then calls sendDelReply on SuiPaiDelReplyHelper with that
	 * reply's id next to commentId and the photo fields; the response goes to
	 * CommentReplyDeleteCallback.
	 */
	public final void replyToReply(TSuiPaiCmtReply reply) {
		selectedReply = reply;
		if (CommonUtil.isNetworkConnected(activityContext)) {
			showPromptLayout().showLoading();
		}
		if (replyToReplySender == null) {
			replyToReplySender = new SuiPaiDelReplyHelper(activityContext,
					new CommentReplyDeleteCallback(this));
		}
		replyToReplySender.sendDelReply(photoInfo.ownerUin, photoInfo.photoId,
				commentId, reply.getIReplyId(), photoInfo.location,
				photoInfo.albumId);
	}

	/**
	 * Calls sendDelComment on SuiPaiDelCommentHelper with commentId and the photo fields but no
	 * reply id, answering to CommentReplyLoadCallback; the helper is created on the first call and
	 * reused.
	 */
	public final void loadReplies() {
		if (CommonUtil.isNetworkConnected(activityContext)) {
			showPromptLayout().showLoading();
		}
		if (replyListLoader == null) {
			replyListLoader = new SuiPaiDelCommentHelper(
					activityContext, new CommentReplyLoadCallback(this));
		}
		replyListLoader.sendDelComment(photoInfo.ownerUin,
				photoInfo.photoId, commentId, photoInfo.location,
				photoInfo.albumId);
	}
}
