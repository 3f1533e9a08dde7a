/*
 * A Gallery that turns each fling into a single one-item step through the dpad key path. Flings
 * arriving within 500 ms of the last accepted one are ignored.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MorePhotoGallery extends Gallery {
	
	public MorePhotoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	long lastFlingTime = 0;
	
	@Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A fling 300 ms after the last gives 300 - 500 < 0, so it is dropped and false is
		// returned.
		if (System.currentTimeMillis() - lastFlingTime - 500 < 0) {
			this.setPressed(false);
		} else {
			this.setPressed(true);
			lastFlingTime = System.currentTimeMillis();
			// A finger moving right asks for the previous item, hence the left key.
			boolean scrollLeft = e2.getX() > e1.getX();
			onKeyDown(scrollLeft ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
			return true;
		}
		
		return false;
	};
}
