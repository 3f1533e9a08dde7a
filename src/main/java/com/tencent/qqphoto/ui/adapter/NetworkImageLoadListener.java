/*
 * Receives BitmapCache events for one gallery page and posts each to the activity's UI thread as a
 * Runnable. Progress goes to ProgressUpdateRunnable, success to ImageSetRunnable and failure to
 * ShowFailRunnable. Each Runnable compares the page ImageView's current tag with the key it was
 * given, so events for a photo the page no longer shows are dropped.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tencent.qqphoto.cache.BitmapCallback;

final class NetworkImageLoadListener implements BitmapCallback {
				final NetworkImageAdapter adapter;
				private final NetworkImageViewHolder holder;
				private final View view;
				private final ProgressBar progressBar;
				private final ImageView imageView;
				
				NetworkImageLoadListener(NetworkImageAdapter networkImageAdapter, NetworkImageViewHolder viewHolder, 
						View progressLayout, ProgressBar progressBar, ImageView failView) {
					this.adapter = networkImageAdapter;
					this.holder = viewHolder;
					this.view = progressLayout;
					this.progressBar = progressBar;
					this.imageView = failView; //当获取网络图像失败时才使用，提示图像不能得到展示
				}
				
				@Override
				public final void onProgress(int totalSize, String jonId) {
					adapter.activity.runOnUiThread(new ProgressUpdateRunnable(this, holder, jonId, progressBar, totalSize));
				}

				@Override
				public final void onLoaded(Bitmap bitMap, String url) {
					//将bitMap设置到当前的NetworkImageViewHolder 中的imageView UI部件上面
					adapter.activity.runOnUiThread(new ImageSetRunnable(this, holder, url, view, bitMap));
				}

				@Override
				public final void onFailed(String cacheKey) {
					adapter.activity.runOnUiThread(new ShowFailRunnable(this, holder, cacheKey, progressBar, imageView));
				}
				
	}
