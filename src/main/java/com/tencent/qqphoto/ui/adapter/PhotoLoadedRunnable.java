package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

final class PhotoLoadedRunnable implements Runnable {

	final PhotoImageCallback callback;
	private final Bitmap bitmap;

	@Override
	public void run() {
		// Shows the image and hides the progress and retry overlay together.
		callback.holder.image.setImageBitmap(bitmap);
		callback.holder.progressLayout.setVisibility(View.GONE);
	}

	PhotoLoadedRunnable(PhotoImageCallback callback, Bitmap bitmap) {
		this.callback = callback;
		this.bitmap = bitmap;
	}
}
