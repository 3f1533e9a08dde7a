package com.tencent.qqphoto.ui.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Sets a loaded avatar on the header image only while the view's tag still equals the URL the
 * bitmap was loaded for.
 */
final class HeaderPhotoRunnable implements Runnable {
	final HeaderPhotoLoadCallback callback;
	private final ImageView photoView;
	private final String photoTag;
	private final Bitmap photoBitmap;

	HeaderPhotoRunnable(HeaderPhotoLoadCallback _callback, ImageView _photoView, String _photoTag, Bitmap _photoBitmap) {
		callback = _callback;
		photoView = _photoView;
		photoTag = _photoTag;
		photoBitmap = _photoBitmap;
	}

	@Override
	public void run() {
		// The header is refilled on every scroll, so the tag may already name another owner's
		// avatar; a mismatch drops the old bitmap.
		if (photoView.getTag().equals(photoTag)) {
			photoView.setImageBitmap(photoBitmap);
		}
	}

}
