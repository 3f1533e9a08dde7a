/*
 * Pairs an icon view with the PhotoHallAdapter given at creation.
 */
package com.tencent.qqphoto.ui.adapter;

import android.widget.ImageView;

public final class PhotoSlot {

	ImageView icon;
	final PhotoHallAdapter item;

	public PhotoSlot(PhotoHallAdapter listener) {
		this.item = listener;
	}
}
