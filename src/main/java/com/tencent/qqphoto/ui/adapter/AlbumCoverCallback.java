package com.tencent.qqphoto.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

final class AlbumCoverCallback implements BitmapCallback {

	final AlbumViewHolder2 holder;

	AlbumCoverCallback(AlbumViewHolder2 holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onFailed(String url) {
	}

	@Override
	public void onLoaded(Bitmap bitmap, String url) {
		// The runnable checks the tag on the UI thread, so a cover meant for a recycled row is
		// dropped. The context must be an Activity.
		((Activity) holder.adapter.context).runOnUiThread(new AlbumCoverRunnable(this, bitmap, url));
	}

	@Override
	public void onProgress(int progress, String url) {
	}
}
