/*
 * Shows the loaded photo and hides the progress layout, but only while the image's tag still
 * equals this URL; otherwise the page now shows another photo and nothing changes.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

final class PhotoLoadedRunnable implements Runnable {

	final PhotoImageCallback callback;
	private final Bitmap bitmap;
	private final String url;

	@Override
	public void run() {
		if (!callback.holder.image.getTag().equals(url))
			return;
		callback.holder.image.setImageBitmap(bitmap);
		callback.holder.progressLayout.setVisibility(View.GONE);
	}

	PhotoLoadedRunnable(PhotoImageCallback callback, Bitmap bitmap, String url) {
		this.callback = callback;
		this.bitmap = bitmap;
		this.url = url;
	}
}
