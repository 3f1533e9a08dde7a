/*
 * Sets the avatar on the UI thread only while the icon's tag still equals this URL, so a reused
 * row keeps its current avatar.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class PraiseImageRunnable implements Runnable {

	final PraiseImageCallback callback;
	private final String url;
	private final Bitmap bitmap;

	PraiseImageRunnable(PraiseImageCallback callback, String url,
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
