/*
 * Marks a gallery page as failed on the UI thread by hiding its progress bar and showing the fail
 * marker. This happens only if the page ImageView is still tagged with the failed url.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class ShowFailRunnable implements Runnable {
				final NetworkImageLoadListener callback;
				private final NetworkImageViewHolder holder;
				private final String cacheKey;
				private final ProgressBar progressBar;
				private final ImageView imageView;
				
				ShowFailRunnable(NetworkImageLoadListener listener, NetworkImageViewHolder viewHolder, String cacheKey, ProgressBar progressBar, ImageView failView){
					this.callback = listener;
					this.holder = viewHolder;
					this.cacheKey = cacheKey;
					this.progressBar = progressBar;
					this.imageView = failView;
				}
				
				@Override
				public final void run() {
					if(!holder.imageView.getTag().equals(cacheKey))
						return;
					// The progress layout itself stays visible; bindView hides the fail marker
					// again on the next bind.
					progressBar.setVisibility(View.INVISIBLE);
					imageView.setVisibility(View.VISIBLE);
				}
			}
