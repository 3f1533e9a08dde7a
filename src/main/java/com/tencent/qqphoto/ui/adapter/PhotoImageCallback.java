package com.tencent.qqphoto.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

/**
 * Forwards load events for one page to the UI thread. There, events whose URL no longer matches
 * the image tag, such as those for a recycled page, are dropped.
 */
final class PhotoImageCallback implements BitmapCallback {

	final PhotoItemHolder holder;

	@Override
	public void onProgress(int progress, String url) {
		((Activity) holder.adapter.context)
				.runOnUiThread(new ProgressUpdateRunnable2(this, progress, url));
	}

	@Override
	public void onFailed(String url) {
		((Activity) holder.adapter.context)
				.runOnUiThread(new ShowRetryRunnable(this, url));
	}

	@Override
	public void onLoaded(Bitmap bitmap, String url) {
		((Activity) holder.adapter.context)
				.runOnUiThread(new PhotoLoadedRunnable(this, bitmap, url));
	}

	PhotoImageCallback(PhotoItemHolder holder) {
		this.holder = holder;
	}
}
