/*
 * Posts a loaded photo hall thumbnail to the UI thread of the adapter's activity. Progress and
 * failure are ignored, so a failed load keeps the placeholder that getView set.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

final class PhotoHallImageCallback implements BitmapCallback {
				final PhotoHallAdapter adapter;
				private final PhotoSlot holder;
				
				PhotoHallImageCallback(PhotoHallAdapter adapter,  PhotoSlot holder){
					this.adapter = adapter;
					this.holder = holder;
				}

				@Override
				public final void onProgress(int progress, String cacheKey) {
				}

				@Override
				public final void onLoaded(Bitmap bitmap, String cacheKey) {					
					adapter.activity.runOnUiThread(new PhotoHallImageRunnable(this, holder, cacheKey, bitmap));
				}

				@Override
				public final void onFailed(String cacheKey) {
				}
			}
