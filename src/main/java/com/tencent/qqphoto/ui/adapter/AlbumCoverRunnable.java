package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class AlbumCoverRunnable implements Runnable {

	final AlbumCoverCallback callback;
	private final Bitmap bitmap;

	AlbumCoverRunnable(AlbumCoverCallback callback, Bitmap bitmap) {
		this.callback = callback;
		this.bitmap = bitmap;
	}

	/**
	 * Runs on the UI thread. The URL match was checked before posting.
	 */
	@Override
	public void run() {
		callback.holder.cover.setImageBitmap(bitmap);
	}
}
