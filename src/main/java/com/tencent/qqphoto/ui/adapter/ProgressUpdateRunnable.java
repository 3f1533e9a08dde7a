/*
 * Moves a gallery page's progress bar to the value reported by the loader, on the UI thread.
 * Updates whose key no longer matches the page ImageView's url tag are skipped.
 */
package com.tencent.qqphoto.ui.adapter;

import android.widget.ProgressBar;

final class ProgressUpdateRunnable implements Runnable {
				final NetworkImageLoadListener callback;
				private final NetworkImageViewHolder holder;
				private final String cacheKey;
				private final ProgressBar progressBar;
				private final int totalSize;
				
				ProgressUpdateRunnable(NetworkImageLoadListener listener, NetworkImageViewHolder viewHolder, String cacheKey, ProgressBar progressBar, int totalSize) {
					this.callback = listener;
					this.holder = viewHolder;
					this.cacheKey = cacheKey;
					this.progressBar = progressBar;
					this.totalSize = totalSize;
				}
				
				@Override
				public final void run() {
					// A page rebound to another photo must not show the old download's progress.
					if(holder.imageView.getTag().equals(cacheKey))
						progressBar.setProgress(totalSize);
				}
			}
