/*
 * Save-button listener for the photo viewer. It checks storage, then either copies the cached
 * image into the picture directory or, when no cache file exists, downloads it through
 * BytesRequest. It reports results through handler messages 30 to 32.
 */
package com.tencent.qqphoto.ui;

import android.os.Message;
import android.view.View;

import com.tencent.qqphoto.cache.BytesRequest;
import com.tencent.qqphoto.image.CommonUtil;

import java.io.File;

final class PhotoViewSaveListener implements View.OnClickListener {
	
	final PhotoViewActivity activity;
	
	PhotoViewSaveListener(PhotoViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		if(CommonUtil.getSdcardPath() == null) {
			Message msg = this.activity.handler.obtainMessage(30);
			msg.arg1 = 1001;
			this.activity.handler.sendMessage(msg);
		} else if(!CommonUtil.hasEnoughSpace()) {
			Message msg = this.activity.handler.obtainMessage(30);
			msg.arg1 = 1002;
			this.activity.handler.sendMessage(msg);
		}
		else{
			// The target name is derived from the URL, so saving the same photo twice hits the
			// exists check below and posts 32.
			String photoPath = CommonUtil.getPicDirPath() + "/" + CommonUtil.md5ToPngName(this.activity.url);
			String cachePath = CommonUtil.getCachePath(this.activity.url);
			File photoFile = new File(photoPath);
			if(photoFile.exists())
				this.activity.handler.sendEmptyMessage(32);
			else
			{
				// The button stays disabled until the end of this method, whichever path runs.
				view.setEnabled(false);
				if(CommonUtil.picDirExists() || CommonUtil.createPicDir()) {
					File file = new File(cachePath);
					if(file.exists()) {
						boolean copyResult = CommonUtil.copyFile(cachePath, photoPath);
						if(copyResult) {
							String res = PhotoViewActivity.insertImage(this.activity.getContentResolver(), photoPath, "", "");
							if(res == null) {
								this.activity.handler.sendEmptyMessage(30);
							} else {
								this.activity.handler.sendEmptyMessage(31);
							}
						} else {
							// A failed copy may leave a partial file; deleting it keeps a retry
							// from being reported as already existing.
							new File(photoPath).delete();
							this.activity.handler.sendEmptyMessage(30);
						}
					} else {
						BytesRequest.get(this.activity.url, new PhotoSaveCallback(this, photoPath));
					}
				} else {
					// Failure to create the picture directory is reported with reason 1001, the
					// same as a missing SD card.
					Message msg2 = new Message();
					msg2.what = 30;
					msg2.arg1 = 1001;
					this.activity.handler.sendMessage(msg2);
				}
				view.setEnabled(true);
			}
		}
	}
}
