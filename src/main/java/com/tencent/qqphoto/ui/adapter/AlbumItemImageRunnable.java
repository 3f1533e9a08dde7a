package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class AlbumItemImageRunnable implements Runnable {

	final AlbumItemImageCallback callback;
	private final Bitmap bitmap;

	AlbumItemImageRunnable(AlbumItemImageCallback callback, Bitmap bitmap) {
		this.callback = callback;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		// Runs on the UI thread after the path was matched.
		callback.holder.cover.setImageBitmap(bitmap);
	}
}
