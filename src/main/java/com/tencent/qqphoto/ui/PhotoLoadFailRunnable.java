/*
 * Runs on the UI thread after a photo download fails: hides the viewer's progress bar and posts
 * message 1, the handler's load-failure case.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class PhotoLoadFailRunnable implements Runnable {

	final PhotoLoadCallback2 listener;
	
	PhotoLoadFailRunnable(PhotoLoadCallback2 listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		this.listener.activity.progressBar.setVisibility(View.INVISIBLE);
		this.listener.activity.handler.sendEmptyMessage(1);
	}
}
