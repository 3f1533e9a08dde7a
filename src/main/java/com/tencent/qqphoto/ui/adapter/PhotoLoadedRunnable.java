package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class PhotoLoadedRunnable implements Runnable {

	final PhotoImageCallback callback;
	private final Bitmap bitmap;

	@Override
	public void run() {
		// Shows the image and hides the progress and retry overlay together.
		callback.holder.image.setImageBitmap(bitmap);
		callback.holder.progressLayout.setVisibility(8);
	}

	PhotoLoadedRunnable(PhotoImageCallback callback, Bitmap bitmap) {
		this.callback = callback;
		this.bitmap = bitmap;
	}
}
