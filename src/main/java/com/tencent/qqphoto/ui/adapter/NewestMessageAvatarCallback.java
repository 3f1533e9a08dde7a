/*
 * Posts a loaded avatar image to the UI thread through the adapter's context, which must be an
 * Activity. Progress and failure are ignored, so a failed load keeps the default drawable that
 * bind set.
 */
package com.tencent.qqphoto.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

final class NewestMessageAvatarCallback implements BitmapCallback {
				final NewestMessageViewHolder holder;
				
				NewestMessageAvatarCallback(NewestMessageViewHolder newestMessageViewHolder){
					holder = newestMessageViewHolder;
				}

				@Override
				public final void onProgress(int progress, String cacheKey) {
				}

				@Override
				public final void onLoaded(Bitmap bitmap, String cacheKey) {
					((Activity)holder.adapter.context).runOnUiThread(new NewestMessageAvatarRunnable(this, cacheKey, bitmap));	
				}

				@Override
				public final void onFailed(String cacheKey) {
				}
			}
