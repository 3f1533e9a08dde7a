/*
 * Applies on the main thread the results that requests post through the adapter's handler,
 * choosing a branch by the message's what code. Request helpers come in failure/success pairs
 * (20/21 praise, 40/41 delete, 100/101 comment, 110/111 comment delete, 30/31 save), uploads use
 * 0, 1 and 10, and 2 reloads the sync tip. Branches change the adapter's shared lists and
 * photoItem, then call notifyDataSetChanged so the list redraws.
 */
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
import com.tencent.qqphoto.ui.QpaiMainActivity;
import com.tencent.qqphoto.ui.model.PhotoItem;

import java.util.ArrayList;
import java.util.Iterator;

final class CommentHandler extends Handler {

	CommentHandler(PhotoCommentAdapter adapter,
			Looper looper) {
		super(looper);
		this.adapter = adapter;
	}

	/**
	 * Every message first hides the wait dialog and assumes the activity is a QpaiMainActivity.
	 * The prompt that a request showed stays, so that the result below can replace its text.
	 */
	@Override
	public final void handleMessage(Message msg) {
		((QpaiMainActivity)this.adapter.activity).dismissWaitDialog();

		switch (msg.what) {

		case 0:
			// The finished task leaves pendingUploads before startNextUpload runs, so it no longer
			// counts toward the two-upload limit although its uploading flag is still set.
			PhotoUploadTask doneTask = (PhotoUploadTask) msg.obj;
			adapter.pendingUploads.remove(doneTask);
			((QpaiMainActivity)adapter.activity).getUploadPanel().retryLoad();
			doneTask.release();
			adapter.startNextUpload();
			adapter.notifyDataSetChanged();
			break;
		case 1:
			PhotoUploadTask failedTask = (PhotoUploadTask) msg.obj;
			// Marked failed first, so this task no longer holds its slot while the next one is
			// picked.
			failedTask.markFailed();
			adapter.startNextUpload();
			adapter.notifyDataSetChanged();
			CommonUtil.prepare();
			break;
		case 2:
			// Posted five seconds after the tip row is drawn; by then loadSyncTips finds the
			// preference already set and hides the tip.
			adapter.loadSyncTips();
			break;
		case 10:
			adapter.notifyDataSetChanged();
			break;
		case 20:
			adapter.activity.showPromptThen(adapter.handler,R.string.photo_praise_fail, (String) msg.obj);
			break;
		case 21:
			// The prompt is chosen from the state before the toggle below: state 1 gives
			// photo_praise_success, any other value gives photo_praised_success.
			PhotoItem praisedPhoto = adapter.photoItem.currentPhoto();
			int promptId;
			if (praisedPhoto.praiseState == 1)
				promptId = R.string.photo_praise_success;
			else
				promptId = R.string.photo_praised_success;
			adapter.activity.showPrompt(adapter.handler, promptId);
			// Toggled locally without rereading from the server, e.g. state 0 and count 5 become
			// state 1 and count 6; any nonzero state goes to 0 with one less.
			if (praisedPhoto.praiseState == 0) {
				praisedPhoto.praiseState = 1;
				praisedPhoto.praiseCount += 1;
			} else {
				praisedPhoto.praiseState = 0;
				praisedPhoto.praiseCount += -1;
			}
			adapter.notifyDataSetChanged();
			break;
		case 30:
			// arg1 selects the toast: 1001 and 1002 have their own messages, any other value gets
			// the generic save failure.
			if (msg.arg1 == 1001) {
				ToastUtil.show(adapter.activity, R.string.save_failed_for_no_sdcard);
				break;
			}
			if (msg.arg1 == 1002) {
				ToastUtil.show(adapter.activity, R.string.not_enough_space);
				break;
			}
			ToastUtil.show(adapter.activity, R.string.photo_save_fail);
			break;
		case 31:
			ToastUtil.show(adapter.activity, R.string.photo_save_success);
			break;
		case 40:
			adapter.activity.showPromptThen(adapter.handler,R.string.photo_delete_fail, (String) msg.obj);
			break;
		case 41:
			adapter.activity.showPrompt(adapter.handler,
					R.string.photo_delete_success);
			// A feed with one photo or fewer is removed whole; otherwise only the current photo
			// goes and the index steps back, e.g. total 3, index 2 becomes total 2, index 1.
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
			adapter.activity.showPromptThen(adapter.handler,R.string.comment_fail, (String) msg.obj);
			break;
		case 101: {
			adapter.activity.showPrompt(adapter.handler,R.string.commented);
			SuiPaiAddCommentRsp rsp = (SuiPaiAddCommentRsp) msg.obj;

			// The comment is built locally: id from the response, sender from the user config or
			// the application's uin with an empty nick, time in seconds, and the unstripped text
			// sendComment saved.
			PhotoItem photo = adapter.photoItem.currentPhoto();
			if (photo.commentCount < 0)
				photo.commentCount = 0;
			if (photo.comments == null)
				photo.comments = new ArrayList();
			SvcResponseUserConfig userConfig = SuiPaiApplication.getUserConfig();
			TSuiPaiPhotoCmt comment ;
			if (userConfig != null) {
				long uin = userConfig.getIUin();
				String nick = userConfig.getSNick();
				long time = System.currentTimeMillis() / 1000L;
				String text = adapter.commentText;
				comment = new TSuiPaiPhotoCmt(
						rsp.sCommentId, uin,
						nick, time, text, "", 0,new ArrayList());
			} else {
				long uin = SuiPaiApplication.getInstance().getUin();
				long time = System.currentTimeMillis() / 1000L;
				String text = adapter.commentText;
				comment = new TSuiPaiPhotoCmt(
						rsp.sCommentId, uin,
						"", time, text, "", 0,new ArrayList());
			}
			// Up to three comments the list grows and visibleCount follows the count; from three
			// on the oldest entry is dropped so the list keeps its size, e.g. count 5 becomes 6
			// with visibleCount unchanged.
			switch (photo.commentCount) {
			case 0:
				photo.commentCount = 1;
				photo.visibleCount = 1;
				photo.comments.add(comment);
				break;
			case 1:
				photo.commentCount = 2;
				photo.visibleCount = 2;
				photo.comments.add(comment);
				break;
			case 2:
				photo.commentCount = 3;
				photo.visibleCount = 3;
				photo.comments.add(comment);
				break;
			default:
				photo.commentCount += 1;
				if ((photo.comments != null)
						&& (photo.comments.size() > 0))
					photo.comments.remove(0);
				photo.comments.add(comment);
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

			Bundle data = msg.getData();
			String commentId = data.getString("comment.id");
			PhotoItem photo = (PhotoItem) data.getSerializable("photo");
			data.getSerializable("feed");
			// Linear search by comment id; comment ends null when no entry matches, and then the
			// counts are left alone.
			Iterator iterator = photo.comments.iterator();
			TSuiPaiPhotoCmt comment;
			do{
				if (!iterator.hasNext()) {
					comment = null;
					break;
				}
				comment = (TSuiPaiPhotoCmt) iterator.next();
			}
			while (!comment.sCommentId.equals(commentId));
			if (comment == null)
				break;
			photo.comments.remove(comment);
			photo.commentCount -= 1;
			photo.visibleCount -= 1;
			adapter.notifyDataSetChanged();
			break;
		}
		default:
			break;
		}
	}

	final PhotoCommentAdapter adapter;
}
