/*
 * Applies filter-screen UI changes on the thread whose looper this handler uses, driven by message
 * codes from the click listener and the filter thread. Codes 9010 and 9011 bracket a background
 * filter run: dirty is cleared while it runs, which blocks filter taps and makes the touch
 * listener consume touches, and is then set again.
 */
package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class FilterHandler extends Handler {
	final ImageFilterActivity activity;
	FilterHandler(ImageFilterActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 9009:
			ImageFilterActivity.applyHighlight(activity, (View)msg.obj);
			break;
		case 9010:
			activity.dirty = false;
			activity.progressDialog.show();
			break;
		case 9011:
			activity.dirty = true;
			ImageFilterActivity.showBitmap(activity, activity.originalBitmap);
			if(activity.progressDialog != null && activity.progressDialog.isShowing())
				activity.progressDialog.hide();
			break;
		case 9012:
			// Hands the saved image and the applied filter's id to the share screen, then closes
			// this one.
			Intent intent = new Intent(activity, com.tencent.qqphoto.ui.ShareImageActivity.class);
	        intent.putExtra("data", activity.savedUri);
	        intent.putExtra("filter_id", activity.lastFilterIndex);
	        activity.startActivity(intent);
	        activity.finish();
			break;
		}
	}
}
