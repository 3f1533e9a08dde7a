/*
 * Posted through runOnUiThread by UploadListener to show the upload result's remark in a prompt
 * dialog tied to the adapter's handler.
 */
package com.tencent.qqphoto.ui.adapter;

final class ShowUploadTipRunnable implements Runnable {

	final UploadListener listener;
	private final com.tencent.qqphoto.ui.model.PhotoUploadTask result;

	ShowUploadTipRunnable(
			UploadListener listener,
			com.tencent.qqphoto.ui.model.PhotoUploadTask result) {
		this.listener = listener;
		this.result = result;
	}

	@Override
	public final void run() {
		listener.adapter.activity.showPromptDialog(listener.adapter.handler,
				this.result.remark);
	}
}
