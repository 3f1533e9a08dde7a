package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class AlbumItemImageRunnable implements Runnable {

	final AlbumItemImageCallback callback;
	private final Bitmap bitmap;
	private final String url;

	AlbumItemImageRunnable(AlbumItemImageCallback callback, Bitmap bitmap, String url) {
		this.callback = callback;
		this.bitmap = bitmap;
		this.url = url;
	}

	@Override
	public void run() {
		// Runs on the UI thread, while the row still shows this path.
		if(callback.holder.cover.getTag().equals(url))
			callback.holder.cover.setImageBitmap(bitmap);
	}
}
