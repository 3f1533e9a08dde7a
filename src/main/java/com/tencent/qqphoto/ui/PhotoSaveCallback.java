/*
 * Byte callback used when a photo being saved has no cache file. It writes the downloaded bytes to
 * savePath, registers the file with the media store, and reports through the viewer's handler: 31
 * on success, 30 on any failure.
 */
package com.tencent.qqphoto.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.tencent.qqphoto.cache.ByteArrayCallback;

final class PhotoSaveCallback implements ByteArrayCallback {
	final PhotoViewSaveListener listener;
	private final String savePath;

	PhotoSaveCallback(PhotoViewSaveListener listener, String fileName) {
		this.listener = listener;
		this.savePath = fileName;
	}
	
	@Override
	public final void onError() {
		this.listener.activity.handler.sendEmptyMessage(30);
	}
	
	@Override
	public final void onSuccess(byte[] bytes) {
		FileOutputStream outStream = null;
		try {
			File file = new File(this.savePath);
			outStream = new FileOutputStream(file);
			outStream.write(bytes);
			outStream.flush();
			String res = PhotoViewActivity.insertImage(this.listener.activity.getContentResolver(), this.savePath, "", "");
			// A null result from insertImage counts as failure, even though the file has already
			// been written.
			if(res == null) {
				this.listener.activity.handler.sendEmptyMessage(30);
			} else {
				this.listener.activity.handler.sendEmptyMessage(31);
			}
		}
		catch(IOException e) {
			// The partial file is deleted only if the stream was opened, which means the file was
			// created.
			if(outStream != null) new File(this.savePath).delete();
			this.listener.activity.handler.sendEmptyMessage(30);
		} finally {
			try {
				// Closed in finally so the stream is released on both success and failure; errors
				// from close are ignored.
				if(outStream != null) outStream.close();
			}
			catch(IOException e) {
				
			}
		}
	}
}
