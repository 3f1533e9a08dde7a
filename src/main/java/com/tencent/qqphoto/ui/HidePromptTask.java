package com.tencent.qqphoto.ui;

/**
 * Delayed task that hides the screen's prompt dialog.
 */
final class HidePromptTask implements Runnable {
	final BaseActivity activity;

	HidePromptTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.dismissPromptDialog();
	}
}
