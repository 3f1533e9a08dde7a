package com.tencent.qqphoto.ui.adapter;

import android.os.Message;

import com.tencent.qqphoto.helper.PhotoTaskCallback;

/**
 * Turns upload events for one task into handler messages, so the list changes only on the UI
 * thread.
 */
final class UploadListener extends PhotoTaskCallback {
	private final PhotoUploadTask photo;
	final PhotoCommentAdapter adapter;

	UploadListener(PhotoCommentAdapter paramPhotoCommentAdapter,
			PhotoUploadTask paramPhotoUploadTask) {
		this.adapter = paramPhotoCommentAdapter;
		this.photo = paramPhotoUploadTask;
	}

	@Override
	public final void onFailure(String paramString) {
	}

	/**
	 * 上传进度
	 */
	@Override
	public final void onProgress(
			com.tencent.qqphoto.ui.model.PhotoUploadTask paramPhotoUploadTask) {
		photo.progress = paramPhotoUploadTask.progress;
		adapter.handler.sendEmptyMessage(10);
	}

	/**
	 * 上传失败
	 * 
	 * @param paramString
	 *            描述
	 * 
	 */
	@Override
	public final void onError(String paramString) {
		Message localMessage = adapter.handler.obtainMessage(1);
		localMessage.obj = photo;
		adapter.handler.sendMessage(localMessage);
	}

	@Override
	public final void onResult(
			com.tencent.qqphoto.ui.model.PhotoUploadTask paramPhotoUploadTask) {
		// Progress shows 100 at once. Removal (message 0) waits 500 ms so the full bar is seen.
		Message localMessage = adapter.handler.obtainMessage(0, photo);
		photo.progress = 100;
		adapter.handler.sendEmptyMessage(10);
		adapter.handler.sendMessageDelayed(localMessage, 500L);
	}

	@Override
	public final void onResultWithMessage(
			com.tencent.qqphoto.ui.model.PhotoUploadTask paramPhotoUploadTask,
			String reason) {
		// A result with a message counts as a failure (message 1). A non-empty remark is also
		// shown in a dialog on the UI thread.
		if (!"".equals(paramPhotoUploadTask.remark)) {
			adapter.activity
					.runOnUiThread(new ShowUploadTipRunnable(this, paramPhotoUploadTask));
		}
		Message localMessage = adapter.handler.obtainMessage(1);
		localMessage.obj = photo;
		adapter.handler.sendMessage(localMessage);
	}
}
