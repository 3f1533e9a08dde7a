/*
 * Backs a list that mixes three row kinds: an optional cloud-sync tip at position 0, then pending
 * photo uploads, then photo feeds from photoList. uploadPhoto starts a task only while fewer than
 * two are uploading; UploadListener reports to the shared handler, a CommentHandler on the main
 * looper, which removes finished tasks or marks failed ones and calls startNextUpload. Comment,
 * praise and delete requests go through lazily created helpers whose callbacks post paired failure
 * and success messages to the same handler, which edits photoItem and redraws. sendComment and
 * deletePhoto read photoItem, so setPhotoItem or praisePhoto must run first.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.TSuiPaiPhotoCmt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.helper.request.AddCommentHelper;
import com.tencent.qqphoto.helper.request.DelSuiPaiPhotoHelper;
import com.tencent.qqphoto.helper.request.PhotoUploadFacade;
import com.tencent.qqphoto.helper.request.PraiseHelper;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.image.NetworkUtil;
import com.tencent.qqphoto.ui.ActivityPanel;
import com.tencent.qqphoto.ui.BaseActivity;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.model.PhotoItem;
import com.tencent.qqphoto.ui.widget.FriendsDynamicItem;
import com.tencent.qqphoto.ui.widget.PhotoLinkMovementMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PhotoCommentAdapter extends BaseAdapter {
	/**
	 * Tasks shown as upload rows, in order; failed ones stay until retried or deleted, and
	 * finished ones are removed by the handler.
	 */
	List pendingUploads = new ArrayList();
	BaseActivity activity;
	List photoList = null;
	private LayoutInflater inflater;
	private PraiseHelper praiseRequest;
	/**
	 * Feed that the handler's praise, comment and delete branches edit; sendComment and
	 * deletePhoto read it too.
	 */
	PhotoFeed photoItem;
	/**
	 * Unstripped text of the last sent comment, which the handler uses to build the local copy.
	 */
	String commentText;
	private AddCommentHelper commentRequest;
	private TSuiPaiPhotoCmt mainComment;
	private DelSuiPaiPhotoHelper deleteRequest;
	private boolean tipsShown;
	private ActivityPanel host;

	Handler handler;
	
	public PhotoCommentAdapter(BaseActivity activity,ActivityPanel host){
		this.activity=activity;
		this.inflater=LayoutInflater.from(activity);
		this.host=host;
		// Bound to the main looper so that every message is handled on the main thread, where the
		// adapter and its views may be changed.
		handler = new CommentHandler(this, activity.getMainLooper());
		loadSyncTips();
	}
	
	/**
	 * 开始下一个上传任务
	 */
	final void startNextUpload()
	{
		// 遍历所有任务，找出下一个上传的任务
		PhotoUploadTask task = null;
		// Picks the first task in list order that is neither failed nor uploading; if none
		// qualifies, nothing starts.
		Iterator it = pendingUploads.iterator();
        while (it.hasNext()) {
        	PhotoUploadTask item = (PhotoUploadTask)it.next();
        	if (item.failed || item.uploading){
        		continue;
        	}
        	else {
        		task = item;
        		break;
        	}
        }
        if (task != null) {
	        uploadPhoto(task);
        }
	}
	
	/**
	 * 触发上传照片任务
	 * @param upload 上传照片任务
	 */
	final void uploadPhoto(PhotoUploadTask upload){
		// Counts running uploads; a new one starts only below two, otherwise this returns and the
		// task waits for startNextUpload.
		int count = 0;
		for (PhotoUploadTask item : (List<PhotoUploadTask>)pendingUploads) {
			if (item.uploading)
				count++;
		}
		if (count < 2)
		{
			upload.markUploading();
			PhotoUploadFacade facade = new PhotoUploadFacade(activity, new UploadListener(this, upload));
			// 如果是wap网络，弹出网络提示
			if (NetworkUtil.isWapNetwork(activity)) {
				Log.i("WapNetTest", "You network is wap. Qpai can not support this network");
				// On a wap network the task is marked failed at once, which also tries the next
				// task, and then a dialog is shown.
				onUploadFailed(upload);
				SuiPaiApplication.getInstance().showWapDialog(activity);
			} 
			else {
				// The upload works on a model copy built from the file path; UploadListener maps
				// its progress and results back onto this adapter task.
				facade.uploadPhoto(new com.tencent.qqphoto.ui.model.PhotoUploadTask(new File(upload.filePath), upload.type, upload.mode, upload.description));
			}
			
		}
	}
	
	public final void loadSyncTips(){
		SharedPreferences prefs = activity.getSharedPreferences("qpai.pref", Context.MODE_PRIVATE);
		// The tip shows only once: the first load reads false and writes true, so the next load,
		// posted five seconds after the tip row is drawn, hides it.
		this.tipsShown = prefs.getBoolean("clouds_sync_tips_show", false);
		if (!this.tipsShown) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("clouds_sync_tips_show", true);
			editor.commit();
		}

		notifyDataSetChanged();
	}
	
	public final void setReplyCount(int count) {
		if (this.mainComment != null)
			this.mainComment.iReplyCnt = count;
		notifyDataSetChanged();
	}

	public final void setMainComment(TSuiPaiPhotoCmt comment) {
		this.mainComment = comment;
	}

	/**
	 * Adds, redraws and tries to start at once, unlike addPendingUpload, which only queues.
	 */
	public final void addUpload(PhotoUploadTask upload){
		this.pendingUploads.add(upload);
		notifyDataSetChanged();
		uploadPhoto(upload);
	}
	
	/**
	 * The handler's success branch (41) edits adapter.photoItem, not feed, so both must refer
	 * to the same feed.
	 */
	public final void deletePhoto(PhotoFeed feed) {
		if (CommonUtil.isNetworkConnected(this.activity))
			this.activity.showPromptLayout().showLoading();
		PhotoItem photo = feed.currentPhoto();
		// Helpers are created on first use and reused, each keeping its callback bound to this
		// adapter.
		if (this.deleteRequest == null)
			this.deleteRequest = new DelSuiPaiPhotoHelper(this.activity,
					new DeleteCallback(this));
		this.deleteRequest.deletePhoto(photo.photoId,
				photo.location, photo.albumId);
	}

	@Override
	public final int getCount() {
		int uploadCount;
		if (this.pendingUploads == null)
			uploadCount = 0;
		else
			uploadCount = this.pendingUploads.size();
		int photoCount;
		if (this.photoList == null)
			photoCount = 0;
		else
			photoCount = this.photoList.size();
		int tipRows;
		if (!this.tipsShown)
			tipRows = 1;
		else
			tipRows = 0;
		// E.g. tip showing, 2 uploads and 10 feeds give 13 rows.
		return uploadCount + photoCount + tipRows;
	}

	/**
	 * Example with the tip showing (tipRows = 1) and two uploads (uploadCount = 2): 0 is the tip, 1 and 2 are
	 * uploads 0 and 1, and 3 is photoList entry 3 - 2 - 1 = 0.
	 */
	@Override
	public final Object getItem(int position) {
		int tipRows = 1;
		int uploadCount = 0;
		Object item;
		if (!this.tipsShown && position == 0)
			item = Boolean.valueOf(true);
		else {
			if (this.tipsShown)
				tipRows = 0;
			if (this.pendingUploads != null)
				uploadCount = this.pendingUploads.size();
			// Positions past the upload rows index photoList after subtracting both the uploads
			// and the tip row.
			if (position - tipRows > uploadCount - 1) {
				if (this.photoList == null)
					item = null;
				else
					item = this.photoList.get(position - uploadCount - tipRows);
			} else {
				if (this.pendingUploads == null)
					item = null;
				else
					item = this.pendingUploads.get(position - tipRows);
			}
		}
		return item;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		// Rows are told apart by item type: Boolean is the tip, PhotoFeed a feed, anything else an
		// upload task.
		Object item = getItem(position);
		if ((item instanceof Boolean)) {
			convertView = this.inflater.inflate(R.layout.clouds_sync_tips_item,
					null);
			TextView tipsText = (TextView) convertView
					.findViewById(R.id.tips);
			String tips = this.activity.getString(R.string.clouds_sync_tips);
			SpannableString tipsSpan = new SpannableString(tips);
			int length = tips.length();
			// Only the last seven characters of the tip text become the link, so the string must
			// have at least seven.
			tipsSpan.setSpan(new CloudsSyncClickListener(this),
					length - 7, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tipsText.setText(tipsSpan);
			tipsText.setMovementMethod(PhotoLinkMovementMethod
					.getInstance());
			this.handler.sendEmptyMessageDelayed(2, 5000L);
		} else if ((item instanceof PhotoFeed)) {
			// Only feed rows reuse convertView; tip and upload rows inflate a new layout each
			// time.
			if ((convertView != null)
					&& ((convertView instanceof FriendsDynamicItem)))
				convertView = (FriendsDynamicItem) convertView;
			else {
				convertView = new FriendsDynamicItem(activity,host);
				((FriendsDynamicItem) convertView).setCommentCallback(this);
			}
			((FriendsDynamicItem) convertView)
					.bindPhoto((PhotoFeed) item);
		} else {
			convertView = this.inflater.inflate(R.layout.photo_upload_progress,
					null);
			ProgressBar progressBar = (ProgressBar) convertView
					.findViewById(R.id.photo_upload_progress);
			ImageView iconView = (ImageView) convertView
					.findViewById(R.id.icon);
			View failedView = convertView.findViewById(R.id.failed);
			View reuploadButton = convertView.findViewById(R.id.reupload);
			View deleteButton = convertView.findViewById(R.id.delete);
			PhotoUploadTask task = (PhotoUploadTask) item;
			// Failed rows get retry and delete buttons instead of the bar; running rows show the
			// progress that UploadListener last copied in.
			if (task.failed) {
				failedView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				reuploadButton.setOnClickListener(new ReuploadClickListener(this, task));
				deleteButton.setOnClickListener(new DeleteClickListener(this, task));
			} else {
				failedView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(task.progress);
			}
			iconView.setImageBitmap(task.thumbnail);
		}
		return convertView;
	}

	public final void setPhotoList(List list) {
		photoList = list;
		notifyDataSetChanged();
	}

	public final void sendComment(String text) {
		// The prompt shows only when connected. The handler's result message replaces its text.
		if (CommonUtil.isNetworkConnected(this.activity))
			this.activity.showPromptLayout().showLoading();
		// Saved for the handler, which on success adds this text, nick mentions intact, to the
		// local comment list.
		this.commentText = text;
		PhotoItem photo = this.photoItem.currentPhoto();
		if (this.commentRequest == null)
			this.commentRequest = new AddCommentHelper(this.activity,
					new CommentCallback(this));
		// The regex empties the nick inside each mention before sending, e.g.
		// "@{uin:123,nick:abc}" becomes "@{uin:123,nick:}".
		this.commentRequest.addComment(photo.ownerUin,
				photo.photoId, text.replaceAll(
						"(@\\{uin:[-0-9]+,nick:)([^\\}]*)(\\})", "$1$3"),
				photo.location, photo.albumId);
	}

	public final void removeMainComment() {
		// Removes the comment set through setMainComment; when it is not in the list, the counts
		// stay as they are.
		PhotoItem photo = this.photoItem.currentPhoto();
		// The deleted comment leaves the count as well, as CommentHandler's 111 does.
		if (photo.comments.remove(this.mainComment)) {
			photo.commentCount -= 1;
			photo.visibleCount -= 1;
		}
		notifyDataSetChanged();
	}

	/**
	 * Requires photoList to be set first through setPhotoList.
	 */
	public final void appendPhotoList(List list) {
		this.photoList.addAll(list);
		notifyDataSetChanged();
	}

	public final void addPendingUpload(PhotoUploadTask upload) {
		this.pendingUploads.add(upload);
	}

	public final void praisePhoto(PhotoFeed feed) {
		if (CommonUtil.isNetworkConnected(this.activity))
			this.activity.showPromptLayout().showLoading();
		if (this.praiseRequest == null)
			this.praiseRequest = new PraiseHelper(this.activity,
					new PraiseCallback(this));
		// Saved so that handler case 21 toggles the praise on this feed's current photo.
		this.photoItem = feed;
		PhotoItem photo = feed.currentPhoto();
		this.praiseRequest.sendPraise(photo.praiseState,
				photo.ownerUin, photo.photoId,
				photo.albumId, photo.location);
	}

	public final PhotoCommentAdapter setPhotoItem(PhotoFeed feed) {
		this.photoItem = feed;
		return this;
	}
	
	/**
	 * markFailed runs before startNextUpload, so this task no longer holds one of the two slots
	 * while the next one is chosen.
	 */
	private void onUploadFailed(PhotoUploadTask upload) {
		upload.markFailed();
		startNextUpload();
		notifyDataSetChanged();
	}	

}
