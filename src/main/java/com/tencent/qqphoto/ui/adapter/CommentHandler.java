package com.tencent.qqphoto.ui.adapter;

import FenneTia.SuiPaiAddCommentRsp;
import FenneTia.SvcResponseUserConfig;
import FenneTia.TSuiPaiPhotoCmt;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.image.ToastUtil;
import com.tencent.qqphoto.ui.BaseActivity;
import com.tencent.qqphoto.ui.QpaiMainActivity;
import com.tencent.qqphoto.ui.model.PhotoItem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Message codes: 0/1 upload done/failed, 2 reload tip, 10 refresh, 20/21 praise, 30/31 save, 40/41
 * delete photo, 100/101 add comment, 110/111 delete comment.
 */
final class CommentHandler extends Handler {

	CommentHandler(PhotoCommentAdapter paramPhotoCommentAdapter,
			Looper paramLooper) {
		super(paramLooper);
		this.adapter = paramPhotoCommentAdapter;
	}

	/**
	 * Every message first hides the wait dialog and assumes the activity is a QpaiMainActivity.
	 * The prompt that a request showed stays, so that the result below can replace its text.
	 */
	@Override
	public final void handleMessage(Message paramMessage) {
		((QpaiMainActivity)this.adapter.activity).dismissWaitDialog();

		switch (paramMessage.what) {

		case 0:
			PhotoUploadTask localPhotoUploadTask = (PhotoUploadTask) paramMessage.obj;
			// Removed before startNextUpload, so the finished task no longer holds an upload slot.
			// release deletes its file, so the task must leave the list first.
			adapter.pendingUploads.remove(localPhotoUploadTask);
			((QpaiMainActivity)adapter.activity).getUploadPanel().retryLoad();
			localPhotoUploadTask.release();
			adapter.startNextUpload();
			adapter.notifyDataSetChanged();
			break;
		case 1:
			PhotoUploadTask localPhotoUploadTask1 = (PhotoUploadTask) paramMessage.obj;
			// The next task is chosen before markFailed, so this task still holds its slot while
			// the next one is picked.
			adapter.startNextUpload();
			localPhotoUploadTask1.markFailed();
			adapter.notifyDataSetChanged();
			BaseActivity localBaseActivity = adapter.activity;
			CommonUtil.prepare();
			break;
		case 2:
			adapter.loadSyncTips();
			break;
		case 10:
			adapter.notifyDataSetChanged();
			break;
		case 20:
			adapter.activity.showPromptThen(adapter.handler,R.string.photo_praise_fail, (String) paramMessage.obj);
			break;
		case 21:
			PhotoItem localPhotoItem2 = adapter.photoItem.currentPhoto();
			BaseActivity localBaseActivity1 = adapter.activity;
			int j;
			// The prompt depends on the state before the toggle. State 0 becomes 1 with one more
			// praise; any other state becomes 0 with one fewer.
			if (localPhotoItem2.praiseState == 1)
				j = R.string.photo_praise_success;
			else
				j = R.string.photo_praised_success;
			localBaseActivity1.showPrompt(adapter.handler, j);
			if (localPhotoItem2.praiseState == 0) {
				localPhotoItem2.praiseState = 1;
				localPhotoItem2.praiseCount += 1;
			} else {
				localPhotoItem2.praiseState = 0;
				localPhotoItem2.praiseCount += -1;
			}
			adapter.notifyDataSetChanged();
			break;
		case 30:
			if (paramMessage.arg1 == 1001) {
				ToastUtil.show(adapter.activity, R.string.save_failed_for_no_sdcard);
				break;
			}
			if (paramMessage.arg1 == 1002) {
				ToastUtil.show(adapter.activity, R.string.not_enough_space);
				break;
			}
			ToastUtil.show(adapter.activity, R.string.photo_save_fail);
			break;
		case 31:
			ToastUtil.show(adapter.activity, R.string.photo_save_success);
			break;
		case 40:
			adapter.activity.showPromptThen(adapter.handler,R.string.photo_delete_fail, (String) paramMessage.obj);
			break;
		case 41:
			adapter.activity.showPrompt(adapter.handler,
					R.string.photo_delete_success);
			// Deleting the last photo of a feed removes the whole feed. Otherwise the current
			// photo goes and index steps back unless it is already 0: total 3, index 2 gives total
			// 2, index 1.
			if (adapter.photoItem.total <= 1) {
				adapter.photoList.remove(adapter.photoItem);
			} else {
				adapter.photoItem.photos.remove(adapter.photoItem.index);
				adapter.photoItem.total -= 1;
				if (adapter.photoItem.index > 0)
					adapter.photoItem.index -= 1;
			}
			adapter.notifyDataSetChanged();
			break;
		case 100:
			adapter.activity.showPromptThen(adapter.handler,R.string.comment_fail, (String) paramMessage.obj);
			break;
		case 101: {
			adapter.activity.showPrompt(adapter.handler,R.string.commented);
			SuiPaiAddCommentRsp localSuiPaiAddCommentRsp = (SuiPaiAddCommentRsp) paramMessage.obj;

			PhotoItem localPhotoItem1 = adapter.photoItem.currentPhoto();
			// A negative count is treated as zero.
			if (localPhotoItem1.commentCount < 0)
				localPhotoItem1.commentCount = 0;
			if (localPhotoItem1.comments == null)
				localPhotoItem1.comments = new ArrayList();
			SvcResponseUserConfig localSvcResponseUserConfig = SuiPaiApplication.getUserConfig();
			TSuiPaiPhotoCmt localTSuiPaiPhotoCmt ;
			// The local copy uses the returned comment id, the time in seconds and the text with
			// nicknames. Without user config, the nickname is empty.
			if (localSvcResponseUserConfig != null) {
				long l2 = localSvcResponseUserConfig.getIUin();
				String str1 = localSvcResponseUserConfig.getSNick();
				long l3 = System.currentTimeMillis() / 1000L;
				String str2 = adapter.commentText;
				localTSuiPaiPhotoCmt = new TSuiPaiPhotoCmt(
						localSuiPaiAddCommentRsp.sCommentId, l2,
						str1, l3, str2, "", 0,new ArrayList());
			} else {
				long l1 = SuiPaiApplication.getInstance().getUin();
				long l2 = System.currentTimeMillis() / 1000L;
				String str1 = adapter.commentText;
				localTSuiPaiPhotoCmt = new TSuiPaiPhotoCmt(
						localSuiPaiAddCommentRsp.sCommentId, l1,
						"", l2, str1, "", 0,new ArrayList());
			}
			// Counts 0 to 2 just append, and visibleCount follows the count. From three on, the
			// oldest entry is dropped before appending, so the list keeps its length and
			// visibleCount stays.
			switch (localPhotoItem1.commentCount) {
			case 0:
				localPhotoItem1.commentCount = 1;
				localPhotoItem1.visibleCount = 1;
				localPhotoItem1.comments.add(localTSuiPaiPhotoCmt);
				break;
			case 1:
				localPhotoItem1.commentCount = 2;
				localPhotoItem1.visibleCount = 2;
				localPhotoItem1.comments.add(localTSuiPaiPhotoCmt);
				break;
			case 2:
				localPhotoItem1.commentCount = 3;
				localPhotoItem1.visibleCount = 3;
				localPhotoItem1.comments.add(localTSuiPaiPhotoCmt);
				break;
			default:
				localPhotoItem1.commentCount += 1;
				if ((localPhotoItem1.comments != null)
						&& (localPhotoItem1.comments.size() > 0))
					localPhotoItem1.comments.remove(0);
				localPhotoItem1.comments.add(localTSuiPaiPhotoCmt);
				break;
			}
			adapter.notifyDataSetChanged();
			break;
		}
		case 110:
			ToastUtil.show(adapter.activity, R.string.delete_comment_fail);
			break;
		case 111: {
			ToastUtil.show(adapter.activity, R.string.delete_comment_success);

			Bundle localBundle = paramMessage.getData();
			String str = localBundle.getString("comment.id");
			PhotoItem localPhotoItem = (PhotoItem) localBundle.getSerializable("photo");
			localBundle.getSerializable("feed");
			Iterator localIterator = localPhotoItem.comments.iterator();
			TSuiPaiPhotoCmt localTSuiPaiPhotoCmt;
			// Finds the comment whose id matches. If none matches, nothing changes.
			do{
				if (!localIterator.hasNext()) {
					localTSuiPaiPhotoCmt = null;
					break;
				}
				localTSuiPaiPhotoCmt = (TSuiPaiPhotoCmt) localIterator.next();
			}
			while (!localTSuiPaiPhotoCmt.sCommentId.equals(str));
			if (localTSuiPaiPhotoCmt == null)
				break;
			localPhotoItem.comments.remove(localTSuiPaiPhotoCmt);
			localPhotoItem.commentCount -= 1;
			localPhotoItem.visibleCount -= 1;
			adapter.notifyDataSetChanged();
			break;
		}
		default:
			break;
		}
	}

	final PhotoCommentAdapter adapter;
}
