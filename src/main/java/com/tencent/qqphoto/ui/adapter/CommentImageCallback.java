/*
 * Receives avatar load events for one comment row and acts only on a finished load, which it posts
 * to the UI thread as a CommentImageRunnable. The adapter's context must be an Activity.
 */
package com.tencent.qqphoto.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

final class CommentImageCallback implements BitmapCallback {

	final CommentViewHolder holder;

	@Override
	public void onProgress(int progress, String url) {
	}

	@Override
	public void onFailed(String url) {
	}

	@Override
	public void onLoaded(Bitmap bitmap, String url) {
		((Activity) holder.adapter.context).runOnUiThread(new CommentImageRunnable(this, url,
				bitmap));
	}

	CommentImageCallback(CommentViewHolder holder) {
		super();
		this.holder = holder;
	}
}
