/*
 * Feed-row avatar callback: each loaded bitmap is posted to the row's handler as a
 * PhotoSetRunnable; failures and progress reports are ignored.
 */
package com.tencent.qqphoto.ui.widget;

import android.graphics.Bitmap;
import android.os.Handler;

import com.tencent.qqphoto.cache.BitmapCallback;

final class PhotoLoadCallback implements BitmapCallback {
	final FriendsDynamicItem owner;

	PhotoLoadCallback(FriendsDynamicItem _owner) {
		owner = _owner;
	}

	@Override
	public void onLoaded(Bitmap bitmap, String url) {
		Handler handler = owner.getHandler();
		// A detached view has no handler, and then the bitmap is dropped.
		if (handler != null) {
			handler.post(new PhotoSetRunnable(this, url, bitmap));
		}
	}

	@Override
	public void onFailed(String url) {
	}

	@Override
	public void onProgress(int fileLen, String url) {
	}
}
