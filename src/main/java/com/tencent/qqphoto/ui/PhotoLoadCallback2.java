/*
 * Bitmap callback for the photo viewer. Progress updates the progress bar directly, while success
 * and failure are moved onto the UI thread by runOnUiThread, through PhotoBitmapUpdater or
 * PhotoLoadFailRunnable respectively.
 */
package com.tencent.qqphoto.ui;

import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

final class PhotoLoadCallback2 implements BitmapCallback
{
	final PhotoViewActivity activity;

	PhotoLoadCallback2(PhotoViewActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onProgress(int process, String url) {
		this.activity.progressBar.setProgress(process);
	}
	
	/* 图片下载成功回调线程 */
	@Override
	public final void onLoaded(Bitmap data, String url) {
		this.activity.runOnUiThread(new PhotoBitmapUpdater(this, data));
	}
	
	/* 图片下载失败回调线程 */
	@Override
	public final void onFailed(String url) {
		this.activity.runOnUiThread(new PhotoLoadFailRunnable(this));
	}
}
