/*
 * Consumes every touch on the views it is attached to while dirty is false, that is, during a
 * filter run.
 */
package com.tencent.qqphoto.ui;

import android.view.MotionEvent;
import android.view.View;

final class FilterTouchListener implements View.OnTouchListener {
	final ImageFilterActivity activity;
	FilterTouchListener(ImageFilterActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return !activity.dirty;
	}
}
