package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class ImageSetRunnable2 implements Runnable {

	final ItemImageCallback holder;
	private final Bitmap bitmap;

	ImageSetRunnable2(ItemImageCallback holder, Bitmap bitmap) {
		this.holder = holder;
		this.bitmap = bitmap;
	}

	/**
	 * Sets the bitmap with no URL check, so the caller must make sure the view still matches.
	 */
	@Override
	public void run() {
		holder.holder.imageView.setImageBitmap(bitmap);
	}
}
