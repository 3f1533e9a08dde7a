/*
 * Sets the loaded image on a message row's ImageView on the UI thread, but only if the row is
 * still tagged with the same url, since rows are recycled while loads are in flight.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class NewestMessageAvatarRunnable implements Runnable {
				final NewestMessageAvatarCallback callback;
				private final String cacheKey;
				private final Bitmap bitmap;
				
				NewestMessageAvatarRunnable(NewestMessageAvatarCallback newestMessageAvatarCallback, String cacheKey, Bitmap bitmap) {
					this.callback = newestMessageAvatarCallback;
					this.cacheKey = cacheKey;
					this.bitmap = bitmap;
				}
				
				@Override
				public final void run() {
					if(callback.holder.imageView.getTag().equals(cacheKey))
						callback.holder.imageView.setImageBitmap(bitmap);
				}
			}
