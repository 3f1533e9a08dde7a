/*
 * Applies a downloaded network image on the UI thread: it hides the progress layout, makes the
 * image view visible and sets the bitmap. All of this is skipped when the view's url tag no longer
 * matches.
 */
package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;

final class ImageSetRunnable implements Runnable {
				final NetworkImageLoadListener callback;
				private final NetworkImageViewHolder holder;
				private final String url;
				private final View view;
				private final Bitmap bitmap;
				
				ImageSetRunnable(NetworkImageLoadListener listener, NetworkImageViewHolder viewHolder, String url, View progressLayout, Bitmap bitMap) {
					this.callback = listener;
					this.holder = viewHolder;
					this.url = url;
					this.view = progressLayout;
					this.bitmap = bitMap;
				}
				
				@Override
				public final void run() {
					//为了安全起见，再查看一次，如果一致，update view
					if(!holder.imageView.getTag().equals(url))
						return;
					// Needed because bindView leaves the image view's visibility unchanged while a
					// load is pending.
					view.setVisibility(View.INVISIBLE);
					holder.imageView.setVisibility(View.VISIBLE);
					holder.imageView.setImageBitmap(bitmap);
				}
				
			
		}
