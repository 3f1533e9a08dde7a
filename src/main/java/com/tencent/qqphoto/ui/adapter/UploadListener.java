/*
 * Receives one task's upload events and forwards them to the adapter's handler as messages 10
 * (redraw progress), 0 (finished) and 1 (failed), so the list work happens on the main looper.
 */
package com.tencent.qqphoto.ui.adapter;

import android.os.Message;

import com.tencent.qqphoto.helper.PhotoTaskCallback;

final class UploadListener extends PhotoTaskCallback {
	private final PhotoUploadTask task;
	final PhotoCommentAdapter adapter;

	UploadListener(PhotoCommentAdapter adapter,
			PhotoUploadTask task) {
		this.adapter = adapter;
		this.task = task;
	}

	@Override
	public final void onFailure(String message) {
	}

	/**
	 * 上传进度
	 */
	@Override
	public final void onProgress(
			com.tencent.qqphoto.ui.model.PhotoUploadTask upload) {
		task.progress = upload.progress;
		adapter.handler.sendEmptyMessage(10);
	}

	/**
	 * 上传失败
	 * 
	 * @param message
	 *            描述
	 * 
	 */
	@Override
	public final void onError(String message) {
		Message msg = adapter.handler.obtainMessage(1);
		msg.obj = task;
		adapter.handler.sendMessage(msg);
	}

	@Override
	public final void onResult(
			com.tencent.qqphoto.ui.model.PhotoUploadTask upload) {
		Message msg = adapter.handler.obtainMessage(0, task);
		// The bar is redrawn at 100 first and the finished message follows half a second later, so
		// the full bar shows briefly before the row is removed.
		task.progress = 100;
		adapter.handler.sendEmptyMessage(10);
		adapter.handler.sendMessageDelayed(msg, 500L);
	}

	@Override
	public final void onResultWithMessage(
			com.tencent.qqphoto.ui.model.PhotoUploadTask upload,
			String reason) {
		// A result with a message counts as a failure: any non-empty remark is shown first, then
		// the task is marked failed through message 1.
		if (!"".equals(upload.remark)) {
			adapter.activity
					.runOnUiThread(new ShowUploadTipRunnable(this, upload));
		}
		Message msg = adapter.handler.obtainMessage(1);
		msg.obj = task;
		adapter.handler.sendMessage(msg);
	}
}
