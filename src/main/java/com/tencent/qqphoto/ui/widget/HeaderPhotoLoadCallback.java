/*
 * Receives avatar bitmaps for the pinned header and posts each one to the header's handler as a
 * HeaderPhotoRunnable; failures and progress reports are ignored.
 */
package com.tencent.qqphoto.ui.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.tencent.qqphoto.cache.BitmapCallback;

final class HeaderPhotoLoadCallback implements BitmapCallback {
	final HeaderScrollListener owner;
	private final ImageView photoView;

	HeaderPhotoLoadCallback(HeaderScrollListener _owner, ImageView _photoView) {
		this.owner = _owner;
		this.photoView = _photoView;
	}

	@Override
	public void onLoaded(Bitmap bitmap, String url) {
		// 视图已脱离窗口时没有Handler
		Handler handler = owner.header.getHandler();
		// Posting moves the bitmap onto the view's thread instead of touching the view from the
		// loader's callback; with no handler the bitmap is dropped.
		if (handler != null) {
			handler.post(new HeaderPhotoRunnable(this, photoView, url, bitmap));
		}
	}

	@Override
	public void onFailed(String url) {
	}

	@Override
	public void onProgress(int fileLen, String url) {
	}
}
