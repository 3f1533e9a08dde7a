/*
 * State of one pending photo upload as shown in the upload rows: file, metadata, progress,
 * thumbnail and two flags. The adapter moves it through markUploading, markFailed and resetState,
 * and release frees its resources once it leaves the list.
 */
package com.tencent.qqphoto.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.qqphoto.image.BitmapDecoder;

import java.io.File;

public final class PhotoUploadTask {
	public int type = 0;
	public String title;
	public String description = "";
	public int mode = 0;
	private Context context;
	private Uri uri;
	public int progress;
	public String filePath;
	Bitmap thumbnail;
	boolean failed;
	public boolean uploading;
	
	public PhotoUploadTask() {
		
	}

	public PhotoUploadTask(Context context,String filePath, int type,
			String title, String description, int mode,Uri uri) {
		this.context= context;
		this.uri = uri;
		this.filePath = filePath;
		this.type = type;
		this.title = title;
		this.description = description;
		this.mode = mode;
		this.thumbnail = BitmapDecoder.decodeFile(filePath, 2500);
		// A new task starts as failed and not uploading; markUploading in uploadPhoto clears that.
		this.failed = true;
		this.uploading=false;
	}

	public final void resetState() {
		this.progress = 0;
		this.failed = false;
		this.uploading = false;
	}

	public final void markFailed() {
		this.failed = true;
		this.uploading = false;
	}
	
	public final void markUploading() {
		this.failed = false;
		this.uploading = true;
	}

	/**
	 * Relies on context, uri and filePath, which only the full constructor sets.
	 */
	public final void release()
	{
		if (this.thumbnail != null)
		{
			thumbnail.recycle();
		}
		new File(this.filePath).delete();
		
		this.context.getContentResolver().delete(uri,null, null);
	}
}
