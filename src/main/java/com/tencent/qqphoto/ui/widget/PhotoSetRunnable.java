package com.tencent.qqphoto.ui.widget;

import android.graphics.Bitmap;

/**
 * Applies a loaded avatar to the row's avatar view on the UI thread, but only while the view's tag
 * still matches the URL, since a row can be bound again to another feed.
 */
final class PhotoSetRunnable implements Runnable {
	final PhotoLoadCallback callback;
	private final String photoTag;
	private final Bitmap photoBitmap;

	PhotoSetRunnable(PhotoLoadCallback _callback, String _photoTag, Bitmap _photoBitmap) {
		callback = _callback;
		photoTag = _photoTag;
		photoBitmap = _photoBitmap;
	}

	@Override
	public void run() {
		if (callback.owner.personPhoto.getTag().equals(photoTag)) {
			callback.owner.personPhoto.setImageBitmap(photoBitmap);
		}
	}

}
