/*
 * Holds one gallery page's views and its current photo. bind resets the page to the loading state
 * and starts the load, and the callback's runnables then show the image, the progress or the fail
 * view. Tapping the fail view rebinds the same photo.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.TSyncPhotoInfo;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;

final class PhotoItemHolder {

	final CloudPhotoAdapter adapter;
	/**
	 * The last bound photo, reused by RetryClickListener; it may be null.
	 */
	TSyncPhotoInfo photo;
	ImageView image;
	ProgressBar progress;
	View fail;
	View progressLayout;

	public PhotoItemHolder(CloudPhotoAdapter adapter, View layout) {
		this.adapter = adapter;
		image = (ImageView) layout.findViewById(R.id.image);
		progress = (ProgressBar) layout.findViewById(R.id.progress);
		fail = layout.findViewById(R.id.fail);
		progressLayout = layout.findViewById(R.id.progress_layout);
		fail.setOnClickListener(new RetryClickListener(this));
	}

	public void bind(TSyncPhotoInfo photo) {
		this.photo = photo;

		// Resets to the loading state first, because a recycled view may still show another photo
		// or its failure view.
		image.setImageBitmap(null);
		progressLayout.setVisibility(View.VISIBLE);
		progress.setVisibility(View.VISIBLE);
		progress.setProgress(0);
		fail.setVisibility(View.GONE);

		if(photo != null) {
			// Each runnable compares this tag against its URL before it touches the page.
			image.setTag(photo.sHiBigURL);
			Bitmap bitmap = BitmapCache.loadBitmap(photo.sHiBigURL, new PhotoImageCallback(this), true);
			if(bitmap != null) {
				progressLayout.setVisibility(View.GONE);
				image.setImageBitmap(bitmap);
			}
		}
	}
}
