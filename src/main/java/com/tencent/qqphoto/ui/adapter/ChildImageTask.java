/*
 * Runnable that sets a loaded bitmap on a friend row's icon, but only while the icon's tag still
 * equals the URL the bitmap was loaded for.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

/**
 * 用于异步显示FriendList
 * 
 * @File ChildImageTask.java
 * @Package com.tencent.qqphoto.ui.adapter
 * 
 */
final class ChildImageTask implements Runnable {

	final ChildImageCallback callback;

	private final String url;

	private final Bitmap bitmap;

	ChildImageTask(ChildImageCallback callback, String url, Bitmap bitmap) {
		this.callback = callback;
		this.url = url;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		// Rows are recycled, so a different tag means the view now shows another friend and this
		// late bitmap is dropped.
		if (callback.holder.icon.getTag().equals(url)) {
			callback.holder.icon.setImageBitmap(bitmap);
		}
	}

}
