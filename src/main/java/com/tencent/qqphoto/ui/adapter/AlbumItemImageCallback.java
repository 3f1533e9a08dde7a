package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

final class AlbumItemImageCallback implements BitmapCallback {

	final AlbumItemViewHolder holder;

	AlbumItemImageCallback(AlbumItemViewHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onFailed(String url) {
	}

	@Override
	public void onLoaded(Bitmap bitmap, String url) {
		// The runnable checks the path on the UI thread. The context field is already an Activity,
		// so no cast is needed.
		holder.adapter.context.runOnUiThread(new AlbumItemImageRunnable(this, bitmap, url));
	}

	@Override
	public void onProgress(int progress, String url) {
	}
}
