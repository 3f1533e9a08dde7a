/*
 * A Gallery that steps one item per fling and claims a touch stream only once it turns horizontal.
 * onScroll sets horizontalScroll when a scroll step moves more in x than in y, and the flag stays
 * set until UP or CANCEL clears it in onTouchEvent. onInterceptTouchEvent feeds every event
 * through onTouchEvent and returns the flag. Child views therefore receive events until the
 * gesture is judged horizontal, after which the gallery takes it.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MyGallery extends Gallery {
	
    public MyGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    private boolean horizontalScroll;
    
    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean scrollLeft = e2.getX() > e1.getX();
		onKeyDown(scrollLeft ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	};
	
	@Override public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Runs the gallery's own gesture handling so that onScroll can set the flag even while the
		// children still receive the events.
		onTouchEvent(ev);
		return horizontalScroll;
	}
	
	@Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Once the flag is set, later steps keep going to the gallery even if they turn vertical.
		if (Math.abs(distanceX) > Math.abs(distanceY) || horizontalScroll) {
			horizontalScroll = true;
			super.onScroll(e1, e2, distanceX, distanceY);
		}
		
		return horizontalScroll;
	};
	
	@Override public boolean onTouchEvent(MotionEvent event) {
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			horizontalScroll = false;
			break;
		}
		// The base handler always runs; the return value only says whether this gesture belongs to
		// the gallery.
		super.onTouchEvent(event);
		return horizontalScroll;
	}
}
