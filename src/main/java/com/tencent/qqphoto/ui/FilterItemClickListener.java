/*
 * Handles taps on the filter screen: the share and back buttons, and filter thumbnails whose view
 * ids run from 1001 to 1101. A thumbnail shows at once when it is the original or a filter already
 * rendered to a file. Otherwise FilterLoadThread renders it, reading activity.filterName, which is
 * set before the thread starts.
 */
package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.talvetro.tencent.qpai.filter.GFilterConfigStruct;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.camera.Camera;

import java.lang.ref.SoftReference;

final class FilterItemClickListener implements View.OnClickListener {
	final ImageFilterActivity activity;
	
	FilterItemClickListener(ImageFilterActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		if(view == activity.shareButton)
		{
			activity.saveAndShare();
		}
		if(view == activity.backButton)
		{
			activity.backButton.setEnabled(false);
			Intent gotoCamera = new Intent(activity, Camera.class);
			activity.startActivity(gotoCamera);
			activity.finish();
		}
		int id = view.getId();
		// Skips the already selected thumbnail, and skips any tap while dirty is false, which is
		// during a filter run.
		if(!(id < 1001 || id > 1101) && activity.selectedFilterView != view &&  activity.dirty)
		{
			Message message = new Message();
			message.what = 9009;
			message.obj =view;
			
			if(id == 1001)
			{
				activity.filterName = activity.getResources().getString(R.string.text_master_map).trim();
				activity.lastFilterIndex = 0;
				activity.originalBitmap = activity.loadTempBitmap();
				activity.handler.sendMessage(message);
				ImageFilterActivity.showBitmap(activity, activity.originalBitmap);
			}else
			{
				// Id 1002 maps to filterConfigs index 0 and id 1005 to index 3; indexes past the
				// end of the list are ignored.
				id -= 1001;
				id -= 1;
				if(id >=0  && id< activity.filterConfigs.size())
				{
					GFilterConfigStruct filterFonfig = (GFilterConfigStruct)activity.filterConfigs.get(id);
					String name = filterFonfig.name;
					activity.lastFilterIndex = filterFonfig.fid;
					// For a filter already rendered, the soft cache is tried first and is refilled
					// from the filter's file when the bitmap was reclaimed.
					if(activity.tempFiles.containsKey(name))
					{
						activity.originalBitmap = null;
						if(ImageFilterActivity.cache.containsKey(name))
							activity.originalBitmap = (Bitmap)((SoftReference)ImageFilterActivity.cache.get(name)).get();
						if(activity.originalBitmap == null)
						{
							activity.originalBitmap = ImageFilterActivity.loadBitmap(activity, (String)activity.tempFiles.get(name));
							ImageFilterActivity.cache.put(name, new SoftReference(activity.originalBitmap));
						}
						if(activity.originalBitmap != null)
						{
							activity.filterName =name;
							activity.handler.sendMessage(message);
							ImageFilterActivity.showBitmap(activity, activity.originalBitmap);
						}
					}else
					{
						activity.filterName =name;
						// 9010 is queued before the highlight message, so the busy state and the
						// dialog come first.
						activity.handler.sendEmptyMessage(9010);
						new FilterLoadThread(activity, (byte)0).start();
						activity.handler.sendMessage(message);
					}
				}
			}
		}
	}
}
