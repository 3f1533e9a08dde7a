/*
 * Carries a loaded bitmap to the UI thread for PhotoLoadCallback and puts it into one ImageView.
 */
package com.tencent.qqphoto.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageSetRunnable implements Runnable {
	final PhotoLoadCallback callback;
	private final ImageView image;
	private final String tag;
	private final Bitmap bitmap;

	ImageSetRunnable(PhotoLoadCallback photoLoadCallback, ImageView image,
			String tag, Bitmap bitmap) {
		this.callback = photoLoadCallback;
		this.image = image;
		this.tag = tag;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		// The bitmap is applied only if the view's tag still equals the tag sent with it, so a
		// view re-tagged for another image keeps its current picture.
		if (image.getTag().equals(tag)) {
			image.setImageBitmap(bitmap);
		}
	}
}
