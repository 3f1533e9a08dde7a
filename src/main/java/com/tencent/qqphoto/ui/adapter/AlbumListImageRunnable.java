/*
 * Posted from AlbumListImageCallback to apply an album thumbnail on the UI thread, skipping rows
 * that have since been rebound to another path.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class AlbumListImageRunnable implements Runnable{

				final AlbumListImageCallback callback;
				private final Bitmap bitmap;
				private final String cacheKey;
				
				AlbumListImageRunnable(AlbumListImageCallback cb, Bitmap bmp, String cacheKey){
					this.callback = cb;
					this.bitmap = bmp;
					this.cacheKey = cacheKey;
				}

				@Override
				public final void run() {
					// Sets the bitmap on the UI thread, while the tag still matches.
					if(!callback.holder.imageView.getTag().equals(cacheKey))
						return;
					callback.holder.imageView.setImageBitmap(bitmap);
				}
			}
