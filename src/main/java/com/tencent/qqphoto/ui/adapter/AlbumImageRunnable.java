/*
 * Applies a loaded thumbnail to a mobile album grid cell on the UI thread, but only while the
 * cell's ImageView is still tagged with the file path the load used.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class AlbumImageRunnable implements Runnable{

				final AlbumImageCallback callback;
				private final Bitmap bitmap;
				private final String cacheKey;
				
				AlbumImageRunnable(AlbumImageCallback callback, Bitmap bitmap, String cacheKey){
					this.callback = callback;
					this.bitmap = bitmap;
					this.cacheKey = cacheKey;
				}

				@Override
				public final void run() {
					if(!callback.holder.imageView.getTag().equals(cacheKey))
						return;
					callback.holder.imageView.setImageBitmap(bitmap);
				}
			}
