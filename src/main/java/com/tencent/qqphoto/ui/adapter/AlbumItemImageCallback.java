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
		// Checks the path before posting. The context field is already an Activity, so no cast is
		// needed.
		if(holder.cover.getTag().equals(url))
			holder.adapter.context.runOnUiThread(new AlbumItemImageRunnable(this, bitmap));
	}

	@Override
	public void onProgress(int progress, String url) {
	}
}
