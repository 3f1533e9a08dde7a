/*
 * On the UI thread, sets the loaded avatar only while the icon's tag still equals the URL it was
 * loaded for, so a recycled row is not overwritten.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class CommentImageRunnable implements Runnable {

	final CommentImageCallback callback;
	private final String url;
	private final Bitmap bitmap;

	CommentImageRunnable(CommentImageCallback callback, String url,
			Bitmap bitmap) {
		this.callback = callback;
		this.url = url;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if(callback.holder.icon.getTag().equals(url))
			callback.holder.icon.setImageBitmap(bitmap);
	}
}
