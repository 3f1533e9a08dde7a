/*
 * Runnable that sets a loaded avatar on a friend row only while the icon's tag still names the
 * loaded URL.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

/**
 * 用于异步显示FriendList
 * 
 * @File FriendImageTask.java
 * @Package com.tencent.qqphoto.ui.adapter
 * 
 */
final class FriendImageTask implements Runnable {

	final FriendImageCallback callback;
	private final String url;

	private final Bitmap bitmap;

	FriendImageTask(FriendImageCallback callback, String url, Bitmap bitmap) {
		this.callback = callback;
		this.url = url;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		// A different tag means the view now shows another friend, so the late bitmap is ignored.
		if (callback.holder.icon.getTag().equals(url)) {
		    callback.holder.icon.setImageBitmap(bitmap);
		}
	}

}
