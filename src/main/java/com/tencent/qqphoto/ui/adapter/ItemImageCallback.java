package com.tencent.qqphoto.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.qqphoto.cache.BitmapCallback;

/**
 * Progress and failure are ignored, so a failed load leaves the view as it was. Posting goes
 * through the owner's context, which must be an Activity.
 */
final class ItemImageCallback implements BitmapCallback {
				final ImageHolder holder;
				
				ItemImageCallback(ImageHolder holder){
					this.holder = holder;
				}

				@Override
				public final void onProgress(int progress, String cacheKey) {
				}

				@Override
				public final void onLoaded(Bitmap bitmap, String cacheKey) {
					//视图已显示其他图片时不再设置
					((Activity)holder.owner.context).runOnUiThread(new ImageSetRunnable2(this, bitmap, cacheKey));
				}

				@Override
				public final void onFailed(String cacheKey) {
				}
			}
