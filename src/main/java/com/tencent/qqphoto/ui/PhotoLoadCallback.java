/*
 * Bitmap-cache callback bound to one ImageView of MorePage. onLoaded hands the bitmap and its tag
 * to an ImageSetRunnable, which runs on the activity's UI thread, so the view is changed only on
 * that thread.
 */
package com.tencent.qqphoto.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.tencent.qqphoto.cache.BitmapCallback;

final class PhotoLoadCallback implements BitmapCallback {
	
	final MorePage owner;
	private final ImageView image;

	PhotoLoadCallback(MorePage morePage, ImageView image) {
		owner = morePage;
		this.image = image;
	}

	/**
	 * Failures and progress are ignored, so the view keeps whatever it already shows.
	 */
	@Override
	public final void onFailed(String url) {
	}
	
	@Override
	public final void onLoaded(Bitmap bitmap, String tag) {
		// The tag is passed along so ImageSetRunnable can skip a view that has since been given
		// another tag.
		owner.activity.runOnUiThread(new ImageSetRunnable(this, image, tag, bitmap));
	}
	
	@Override
	public final void onProgress(int percent, String url) {
	}
	
}
