package com.tencent.qqphoto.ui.adapter;

import android.graphics.Bitmap;

final class AlbumImageRunnable implements Runnable{

				final AlbumImageCallback callback;
				private final Bitmap bitmap;
				
				AlbumImageRunnable(AlbumImageCallback callback, Bitmap bitmap){
					this.callback = callback;
					this.bitmap = bitmap;
				}

				@Override
				public final void run() {
					// No tag check here; the callback checked it before posting.
					callback.holder.imageView.setImageBitmap(bitmap);
				}
			}
