/*
 * Renders the chosen filter off the UI thread. It filters activity.bitmap with
 * activity.filterName, saves the result, records its file under the filter name, and reloads it
 * into the soft cache as originalBitmap.
 */
package com.tencent.qqphoto.ui;

import android.graphics.Bitmap;
import android.os.Message;

import java.lang.ref.SoftReference;

final class FilterLoadThread extends Thread {
	private FilterLoadThread (ImageFilterActivity filterActivity)
	{
		activity = filterActivity;
	}
	
	FilterLoadThread(ImageFilterActivity filterActivity, byte accessTag)
	{
		this(filterActivity);
	}
	
	@Override
	public final void run()
	{
		Message msg;
		try
		{
			activity.loadTempBitmap();
			Bitmap bitmap = activity.filter.filter(activity.bitmap, activity.filterName);
			ImageFilterActivity.saveBitmap(activity, bitmap);
			ImageFilterActivity.rememberTempFile(activity, activity.filterName, activity.filterName);
			activity.originalBitmap = ImageFilterActivity.loadBitmap(activity, activity.filterName);
			ImageFilterActivity.cache.put(activity.filterName, new SoftReference(activity.originalBitmap));
		}
		catch( Exception  ex){
			ex.printStackTrace();
			return;
		}
		finally
		{
			// The finally block runs even after the catch returns, so 9011 is always sent and the
			// screen leaves its busy state. After a failure, the previous originalBitmap is shown.
			msg = new Message();
			msg.what = 9011;
			activity.handler.sendMessage(msg);
		}
	}
	
	final ImageFilterActivity activity;
}
