/*
 * Bitmap load callback for a reply row's avatar; progress and failure do nothing, and a loaded
 * bitmap is handed to a CommentReplyImageTask.
 */
package com.tencent.qqphoto.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

/**
 * 评论的回复列表中的异步图片下载回调
 * 
 * @File CommentReplyImageCallback.java
 * @Package com.tencent.qqphoto.ui.adapter
 * 
 */
final class CommentReplyImageCallback implements BitmapCallback {

	final CommentReplyHolder holder;

	CommentReplyImageCallback(CommentReplyHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onProgress(int progress, String url) {
	}

	@Override
	public final void onFailed(String url) {

	}

	@Override
	public final void onLoaded(Bitmap bitmap, String url) {
		// The adapter must have been built with an Activity context; the view update is posted to
		// that activity's UI thread.
		Activity activity = (Activity) holder.adapter.context;
		activity.runOnUiThread(new CommentReplyImageTask(this, url, bitmap));
	}
}
