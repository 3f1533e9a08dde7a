package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class ImageSetRunnable2 implements Runnable {

	final ItemImageCallback holder;
	private final Bitmap bitmap;
	private final String cacheKey;

	ImageSetRunnable2(ItemImageCallback holder, Bitmap bitmap, String cacheKey) {
		this.holder = holder;
		this.bitmap = bitmap;
		this.cacheKey = cacheKey;
	}

	/**
	 * Sets the bitmap only while the view still shows this cache key.
	 */
	@Override
	public void run() {
		if(holder.holder.imageView.getTag().equals(cacheKey))
			holder.holder.imageView.setImageBitmap(bitmap);
	}
}
