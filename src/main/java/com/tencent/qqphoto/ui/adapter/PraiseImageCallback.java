/*
 * Receives avatar load events for one praise row and ignores failure and progress. A loaded bitmap
 * is posted to the UI thread inside a PraiseImageRunnable.
 */
package com.tencent.qqphoto.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

final class PraiseImageCallback implements BitmapCallback {

	final PraiseViewHolder holder;

	PraiseImageCallback(PraiseViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onFailed(String url) {}

	@Override
	public void onLoaded(Bitmap bitmap, String url) {
		((Activity) holder.adapter.context).runOnUiThread(new PraiseImageRunnable(this, url,
				bitmap));
	}

	@Override
	public void onProgress(int progress, String url) {}
}
