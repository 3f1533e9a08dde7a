/*
 * Sets the loaded thumbnail on the UI thread only if the cell's icon is still tagged with the
 * loaded url, so a recycled cell does not pick up another feed's thumbnail.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class PhotoHallImageRunnable implements Runnable {
				final PhotoHallImageCallback callback;
				private final PhotoSlot holder;
				private final String cacheKey;
				private final Bitmap bitmap;
				
				PhotoHallImageRunnable(PhotoHallImageCallback photoHallImageCallback, PhotoSlot holder, String cacheKey, Bitmap bitmap) {
					this.callback = photoHallImageCallback;
					this.holder = holder;
					this.cacheKey = cacheKey;
					this.bitmap = bitmap;
				}
				
				@Override
				public final void run() {
					if(holder.icon.getTag().equals(cacheKey))
						holder.icon.setImageBitmap(bitmap);
				}
	}
