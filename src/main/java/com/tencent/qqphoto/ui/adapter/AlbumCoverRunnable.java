package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class AlbumCoverRunnable implements Runnable {

	final AlbumCoverCallback callback;
	private final Bitmap bitmap;
	private final String url;

	AlbumCoverRunnable(AlbumCoverCallback callback, Bitmap bitmap, String url) {
		this.callback = callback;
		this.bitmap = bitmap;
		this.url = url;
	}

	/**
	 * Runs on the UI thread, and sets the cover only while the row still shows this URL.
	 */
	@Override
	public void run() {
		if(callback.holder.cover.getTag().equals(url))
			callback.holder.cover.setImageBitmap(bitmap);
	}
}
