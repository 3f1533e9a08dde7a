/*
 * Runnable that applies a loaded avatar to a reply row only when the icon's tag still matches the
 * loaded URL.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

/**
 * 异步图片下载结果处理
 * @File CommentReplyImageTask.java
 * @Package com.tencent.qqphoto.ui.adapter
 *
 */
final class CommentReplyImageTask implements Runnable {

	final CommentReplyImageCallback callback;
	private final String url;

	private final Bitmap bitmap;

	CommentReplyImageTask(CommentReplyImageCallback callback, String url,
			Bitmap bitmap) {
		this.callback = callback;
		this.url = url;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		// A mismatch means the row was reused for another reply after the load began, so the
		// bitmap is dropped.
		if (callback.holder.icon.getTag().equals(url)) {
			callback.holder.icon.setImageBitmap(bitmap);
		}
	}

}
