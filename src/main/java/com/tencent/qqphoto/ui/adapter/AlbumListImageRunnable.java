package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class AlbumListImageRunnable implements Runnable{

				final AlbumListImageCallback callback;
				private final Bitmap bitmap;
				
				AlbumListImageRunnable(AlbumListImageCallback cb, Bitmap bmp){
					this.callback = cb;
					this.bitmap = bmp;
				}

				@Override
				public final void run() {
					// Sets the bitmap on the UI thread; the tag was checked before posting.
					callback.holder.imageView.setImageBitmap(bitmap);
				}
			}
