package com.tencent.qqphoto.ui.adapter;

import com.tencent.qqphoto.ui.model.PhotoUploadRequest;

/**
 * Posted through runOnUiThread, because the dialog must be shown on the UI thread. It shows the
 * upload's remark.
 */
final class ShowUploadTipRunnable implements Runnable {

	final UploadListener listener;
	private final PhotoUploadRequest result;

	ShowUploadTipRunnable(
			UploadListener paramUploadListener,
			PhotoUploadRequest paramPhotoUploadTask) {
		this.listener = paramUploadListener;
		this.result = paramPhotoUploadTask;
	}

	@Override
	public final void run() {
		listener.adapter.activity.showPromptDialog(listener.adapter.handler,
				this.result.remark);
	}
}
