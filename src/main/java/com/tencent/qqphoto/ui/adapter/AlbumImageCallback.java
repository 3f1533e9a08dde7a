package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

/**
 * Progress and failure are ignored, so a failed load leaves whatever getView set.
 */
final class AlbumImageCallback implements BitmapCallback {
				final AlbumViewHolder holder;
				
				AlbumImageCallback(AlbumViewHolder holder){
					this.holder = holder;
				}

				@Override
				public final void onProgress(int progress, String cacheKey) {
				}

				@Override
				public final void onLoaded(Bitmap bitmap, String cacheKey) {
					// Checked on the UI thread; a view rebound to another path ignores the result.
					holder.adapter.activity.runOnUiThread(new AlbumImageRunnable(this, bitmap, cacheKey));
				}

				@Override
				public final void onFailed(String cacheKey) {
				}
			}
