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

/**
 * Rows, in order: the cloud-sync tip (only while tipsShown is false), then pendingUploads, then
 * photoList. Upload and request callbacks reach the adapter only through handler.
 */
public final class PhotoCommentAdapter extends BaseAdapter {
	List pendingUploads = new ArrayList();
	BaseActivity activity;
	List photoList = null;
	private LayoutInflater inflater;
	private PraiseHelper praiseRequest;
	PhotoFeed photoItem;
	String commentText;
	private AddCommentHelper commentRequest;
	private TSuiPaiPhotoCmt mainComment;
	private DelSuiPaiPhotoHelper deleteRequest;
	private boolean tipsShown;
	private ActivityPanel host;

	Handler handler;
	
	public PhotoCommentAdapter(BaseActivity paramBaseActivity,ActivityPanel paramActivityPanel){
		this.activity=paramBaseActivity;
		this.inflater=LayoutInflater.from(activity);
		host=paramActivityPanel;
		// The handler is bound to the main looper, so callbacks from any thread update the list on
		// the UI thread.
		handler = new CommentHandler(this, paramBaseActivity.getMainLooper());
		loadSyncTips();
	}
	
	/**
	 * 开始下一个上传任务
	 */
	final void startNextUpload()
	{
		// 遍历所有任务，找出下一个上传的任务
		PhotoUploadTask task = null;
		// Picks the first task that is neither failed nor uploading. If there is none, nothing
		// starts.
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
		// At most two tasks upload at once. When both slots are taken, this call leaves the task
		// as it is.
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
				// On a WAP connection the task fails at once and the facade is never used.
				Log.i("WapNetTest", "You network is wap. Qpai can not support this network");
				onUploadFailed(upload);
				SuiPaiApplication.getInstance().showWapDialog(activity);
			} 
			else {
				facade.uploadPhoto(new com.tencent.qqphoto.ui.model.PhotoUploadTask(new File(upload.filePath), upload.type, upload.mode, upload.description));
			}
			
		}
	}
	
	/**
	 * The stored flag is read before it is set. So only the first load can show the tip row, and
	 * any later call (such as the delayed message 2) hides it.
	 */
	public final void loadSyncTips(){
		SharedPreferences localSharedPreferences = activity.getSharedPreferences("qpai.pref", Context.MODE_PRIVATE);
		this.tipsShown = localSharedPreferences.getBoolean("clouds_sync_tips_show", false);
		if (!this.tipsShown) {
			SharedPreferences.Editor localEditor = localSharedPreferences.edit();
			localEditor.putBoolean("clouds_sync_tips_show", true);
			localEditor.commit();
		}

		notifyDataSetChanged();
	}
	
	/**
	 * Without a main comment, only the refresh happens.
	 */
	public final void setReplyCount(int paramInt) {
		if (this.mainComment != null)
			this.mainComment.iReplyCnt = paramInt;
		notifyDataSetChanged();
	}

	public final void setMainComment(TSuiPaiPhotoCmt paramTSuiPaiPhotoCmt) {
		this.mainComment = paramTSuiPaiPhotoCmt;
	}

	/**
	 * Unlike addPendingUpload, this also refreshes the list and tries to start the task.
	 */
	public final void addUpload(PhotoUploadTask upload){
		this.pendingUploads.add(upload);
		notifyDataSetChanged();
		uploadPhoto(upload);
	}
	
	/**
	 * The handler's success branch (41) edits adapter.photoItem, not paramFeed, so both must refer
	 * to the same feed.
	 */
	public final void deletePhoto(PhotoFeed paramFeed) {
		if (CommonUtil.isNetworkConnected(this.activity))
			this.activity.showPromptLayout().showLoading();
		PhotoItem localPhotoItem = paramFeed.currentPhoto();
		if (this.deleteRequest == null)
			this.deleteRequest = new DelSuiPaiPhotoHelper(this.activity,
					new DeleteCallback(this));
		this.deleteRequest.deletePhoto(localPhotoItem.photoId,
				localPhotoItem.location, localPhotoItem.albumId);
	}

	@Override
	public final int getCount() {
		int j;
		if (this.pendingUploads == null)
			j = 0;
		else
			j = this.pendingUploads.size();
		int k;
		if (this.photoList == null)
			k = 0;
		else
			k = this.photoList.size();
		int m;
		if (!this.tipsShown)
			m = 1;
		else
			m = 0;
		return j + k + m;
	}

	/**
	 * Example with the tip showing (i = 1) and two uploads (j = 2): 0 is the tip, 1 and 2 are
	 * uploads 0 and 1, and 3 is photoList entry 3 - 2 - 1 = 0.
	 */
	@Override
	public final Object getItem(int paramInt) {
		int i = 1;
		int j = 0;
		Object localObject;
		if (!this.tipsShown && paramInt == 0)
			localObject = Boolean.valueOf(true);
		else {
			if (this.tipsShown)
				i = 0;
			if (this.pendingUploads != null)
				j = this.pendingUploads.size();
			if (paramInt - i > j - 1) {
				if (this.photoList == null)
					localObject = null;
				else
					localObject = this.photoList.get(paramInt - j - i);
			} else {
				if (this.pendingUploads == null)
					localObject = null;
				else
					localObject = this.pendingUploads.get(paramInt - i);
			}
		}
		return localObject;
	}

	@Override
	public final long getItemId(int paramInt) {
		// The position doubles as the id, so ids shift when rows before an item are added or
		// removed.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		Object localObject = getItem(paramInt);
		if ((localObject instanceof Boolean)) {
			paramView = this.inflater.inflate(R.layout.clouds_sync_tips_item,
					null);
			TextView localTextView = (TextView) paramView
					.findViewById(R.id.tips);
			String str = this.activity.getString(R.string.clouds_sync_tips);
			SpannableString localSpannableString = new SpannableString(str);
			int i = str.length();
			// The link span covers the last seven characters of clouds_sync_tips, so that string
			// must be at least seven long.
			localSpannableString.setSpan(new CloudsSyncClickListener(this),
					i - 7, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			localTextView.setText(localSpannableString);
			localTextView.setMovementMethod(PhotoLinkMovementMethod
					.getInstance());
			// Every bind of the tip schedules message 2, which rereads the flag and hides the tip
			// after five seconds.
			this.handler.sendEmptyMessageDelayed(2, 5000L);
		} else if ((localObject instanceof PhotoFeed)) {
			// Only a FriendsDynamicItem is reused. Tip and upload rows are inflated anew on every
			// call.
			if ((paramView != null)
					&& ((paramView instanceof FriendsDynamicItem)))
				paramView = (FriendsDynamicItem) paramView;
			else {
				paramView = new FriendsDynamicItem(activity,host);
				((FriendsDynamicItem) paramView).setCommentCallback(this);
			}
			((FriendsDynamicItem) paramView)
					.bindPhoto((PhotoFeed) localObject);
		} else {
			paramView = this.inflater.inflate(R.layout.photo_upload_progress,
					null);
			ProgressBar localProgressBar = (ProgressBar) paramView
					.findViewById(R.id.photo_upload_progress);
			ImageView localImageView = (ImageView) paramView
					.findViewById(R.id.icon);
			View localView1 = paramView.findViewById(R.id.failed);
			View localView2 = paramView.findViewById(R.id.reupload);
			View localView3 = paramView.findViewById(R.id.delete);
			PhotoUploadTask j = (PhotoUploadTask) localObject;
			// A failed task shows retry and delete buttons in place of the progress bar.
			if (j.failed) {
				localView1.setVisibility(View.VISIBLE);
				localProgressBar.setVisibility(View.GONE);
				localView2.setOnClickListener(new ReuploadClickListener(this, j));
				localView3.setOnClickListener(new DeleteClickListener(this, j));
			} else {
				localView1.setVisibility(View.GONE);
				localProgressBar.setVisibility(View.VISIBLE);
				localProgressBar.setProgress(j.progress);
			}
			localImageView.setImageBitmap(j.thumbnail);
		}
		return paramView;
	}

	public final void setPhotoList(List paramList) {
		photoList = paramList;
		notifyDataSetChanged();
	}

	public final void sendComment(String paramString) {
		// The prompt shows only when connected. The handler's result message replaces its text.
		if (CommonUtil.isNetworkConnected(this.activity))
			this.activity.showPromptLayout().showLoading();
		this.commentText = paramString;
		// Needs photoItem set first, by setPhotoItem or praisePhoto.
		PhotoItem localPhotoItem = this.photoItem.currentPhoto();
		if (this.commentRequest == null)
			this.commentRequest = new AddCommentHelper(this.activity,
					new CommentCallback(this));
		// Mentions are sent without the nickname: "@{uin:123,nick:Bob}" becomes
		// "@{uin:123,nick:}". commentText keeps the full text for the local copy built on success.
		this.commentRequest.addComment(localPhotoItem.ownerUin,
				localPhotoItem.photoId, paramString.replaceAll(
						"(@\\{uin:[-0-9]+,nick:)([^\\}]*)(\\})", "$1$3"),
				localPhotoItem.location, localPhotoItem.albumId);
	}

	public final void removeMainComment() {
		PhotoItem localPhotoItem = this.photoItem.currentPhoto();
		// The deleted comment leaves the count as well, as CommentHandler's 111 does.
		if (localPhotoItem.comments.remove(this.mainComment)) {
			localPhotoItem.commentCount -= 1;
			localPhotoItem.visibleCount -= 1;
		}
		notifyDataSetChanged();
	}

	public final void appendPhotoList(List paramList) {
		// Needs setPhotoList first. Entries are added straight into the list passed there.
		this.photoList.addAll(paramList);
		notifyDataSetChanged();
	}

	public final void addPendingUpload(PhotoUploadTask paramPhotoUploadTask) {
		this.pendingUploads.add(paramPhotoUploadTask);
	}

	public final void praisePhoto(PhotoFeed paramPhotoItem) {
		if (CommonUtil.isNetworkConnected(this.activity))
			this.activity.showPromptLayout().showLoading();
		if (this.praiseRequest == null)
			this.praiseRequest = new PraiseHelper(this.activity,
					new PraiseCallback(this));
		// Stored so that the success branch (21) toggles this feed's praise state.
		this.photoItem = paramPhotoItem;
		PhotoItem localPhotoItem = paramPhotoItem.currentPhoto();
		this.praiseRequest.sendPraise(localPhotoItem.praiseState,
				localPhotoItem.ownerUin, localPhotoItem.photoId,
				localPhotoItem.albumId, localPhotoItem.location);
	}

	public final PhotoCommentAdapter setPhotoItem(PhotoFeed paramPhotoItem) {
		this.photoItem = paramPhotoItem;
		return this;
	}
	
	/**
	 * startNextUpload runs before markFailed, so this task still counts toward the two-slot limit
	 * while the next one is chosen.
	 */
	private void onUploadFailed(PhotoUploadTask paramPhotoUploadTask) {
		startNextUpload();
		paramPhotoUploadTask.markFailed();
		notifyDataSetChanged();
	}	

}
