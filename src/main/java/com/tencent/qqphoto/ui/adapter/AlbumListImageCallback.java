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
					// Checked before posting, so a row rebound to another album's path drops the
					// bitmap. Failures keep whatever getView set.
					if(!holder.imageView.getTag().equals(cacheKey))
						return;
					
					holder.adapter.activity.runOnUiThread(new AlbumListImageRunnable(this, bitmap));
				}

				@Override
				public final void onFailed(String cacheKey) {
				}
			}
