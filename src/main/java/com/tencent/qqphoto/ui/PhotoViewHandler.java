/*
 * Handles photo viewer messages. 0 shows the loaded bitmap and enables the header's right button.
 * 1 handles load failure. 30 to 32 show toasts for save failure, save success and an already-saved
 * photo.
 */
package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.image.ToastUtil;

final class PhotoViewHandler extends Handler {

	final PhotoViewActivity activity;
	
	PhotoViewHandler(PhotoViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message) {
		switch(message.what) {
		case 1:		// load fail
			CommonUtil.prepare();
			break;
			
		case 0:		// load success
			this.activity.zoomView.setBitmap(this.activity.bitmap);
			
			this.activity.header.getRightButton().setEnabled(true);
			break;
			
		case 30:	// save fail
			// arg1 carries the save-failure reason: 1001 for no SD card, 1002 for too little
			// space, and any other value gives the generic failure text.
			if(message.arg1 == 1001) {
				ToastUtil.show(this.activity, R.string.no_sdcard);
			} else if(message.arg1 == 1002){
				ToastUtil.show(this.activity, R.string.not_enough_space);
			} else {
				ToastUtil.show(this.activity, R.string.photo_save_fail);
			}
			break;
			
		case 31:	// save success
			ToastUtil.show(this.activity, R.string.photo_save_success);
			break;
			
		case 32:	// exist
			ToastUtil.show(this.activity, R.string.photo_exist);
			break;
		}
	}
}
