/*
 * Runs on the UI thread after a photo download succeeds. It stores the bitmap on the viewer
 * activity, hides the progress bar, then posts message 0 so the handler shows the bitmap.
 */
package com.tencent.qqphoto.ui;

import android.graphics.Bitmap;
import android.view.View;

final class PhotoBitmapUpdater implements Runnable {
	private final Bitmap bitmap;
	final PhotoLoadCallback2 listener;

	PhotoBitmapUpdater(PhotoLoadCallback2 listener, Bitmap photoBitmap) {
		this.listener = listener;
		this.bitmap = photoBitmap;
	}
	
	@Override
	public final void run() {
		this.listener.activity.bitmap = this.bitmap;
		this.listener.activity.progressBar.setVisibility(View.INVISIBLE);
		this.listener.activity.handler.sendEmptyMessage(0);
	}
}
