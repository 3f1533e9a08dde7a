package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

final class AlbumListImageCallback implements BitmapCallback {
				final AlbumListViewHolder holder;
				
				AlbumListImageCallback(AlbumListViewHolder holder2) {
					this.holder = holder2;
				}

				@Override
				public final void onProgress(int progress, String cacheKey) {
				}

				@Override
				public final void onLoaded(Bitmap bitmap, String cacheKey) {
					// Checked on the UI thread, so a row rebound to another album's path drops the
					// bitmap. Failures keep whatever getView set.
					holder.adapter.activity.runOnUiThread(new AlbumListImageRunnable(this, bitmap, cacheKey));
				}

				@Override
				public final void onFailed(String cacheKey) {
				}
			}
