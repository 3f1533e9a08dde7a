/*
 * A ListView that, when a drag pulls past the top of the first row or the bottom of the last row,
 * moves its own content with scrollBy instead of letting the list scroll, and puts it back to zero
 * offset on release. onTouchEvent keeps the gesture state in downY, lastY, firstMove and
 * edgeReached. DOWN records the start point. MOVE decides whether the list sits at an edge and, if
 * so, consumes the event. UP resets the offset and the flags. Events that are not consumed fall
 * through to the normal ListView handling.
 */
package com.tencent.qqphoto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class FlexibleListView extends ListView {
	
	private ViewFlowMarker scrollListener;
	/**
	 * Set on the first MOVE found at an edge. UP scrolls back and resets firstMove only once this
	 * is set.
	 */
	boolean edgeReached = false;
	
	private boolean firstMove = true;
	
	public FlexibleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private float downY;
	private float lastY;
	
	@Override public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			// Sentinel meaning no edge move has happened in this gesture; while it holds, UP skips
			// the reset.
			lastY = -Integer.MAX_VALUE;
			break;
		case MotionEvent.ACTION_UP:
			float move = lastY - downY;
			if (edgeReached && move != 0 && lastY != -Integer.MAX_VALUE) {
				scrollTo(0, 0);
				if (scrollListener != null) {
					ViewFlowMarker listener = scrollListener;
				}
				firstMove = true;
				edgeReached = false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float y = event.getY();
			float dy = y - this.downY;
			float distance = dy;
			int touchY = (int) distance;
			int visibleChildCount = this.getChildCount();

			boolean scrollEnabled = false;
			int count = 0;
			
			if (getAdapter() != null) {
				count = getAdapter().getCount();
			}

			if (count != 0) {
				int firstVisiblePosition = this.getFirstVisiblePosition();
				// Top of the first visible row and bottom of the last one, compared below with the
				// padded list bounds.
				int top = this.getChildAt(0).getTop();
				int bottom = this.getChildAt(visibleChildCount - 1).getBottom();
				int listBottom = this.getHeight() - this.getPaddingBottom();
				// Despite its name, listTop is the inner height (height minus both paddings), not
				// a coordinate. It caps touchY to one pixel less than that height: 800 px tall
				// with 10 px padding on each side gives a range of ±779.
				int listTop = this.getHeight() - this.getPaddingBottom() - this.getPaddingTop();

				if (touchY < 0) {
					touchY = Math.max(-(listTop - 1), touchY);
				} else {
					touchY = Math.min(listTop - 1, touchY);
				}
				
				// At the top edge only a downward drag counts (touchY >= 0); at the bottom edge
				// only an upward drag counts (touchY <= 0).
				if (firstVisiblePosition == 0 && top >= this.getPaddingTop() && touchY >= 0) {
					scrollEnabled = true;
				} else if (firstVisiblePosition + visibleChildCount == count && bottom <= listBottom && touchY <= 0) {
					scrollEnabled = true;
				} else {
					scrollEnabled = false;
				}
			}
			
			if (scrollEnabled) {
				edgeReached = true;
			}
			
			if (scrollEnabled) {
				// On the first edge move both anchors are moved to the current y, so the pull
				// starts from zero rather than jumping by the distance already dragged.
				if (firstMove) {
					downY = y;
					lastY = y;
					
					firstMove = false;
				}
				
				float moveDistance = dy;
				
				if (lastY != -Integer.MAX_VALUE) {
					moveDistance = y - lastY;
				}
				lastY = y;
				// Negated so that a downward finger step scrolls the content down, exposing space
				// above the first row.
				scrollBy(0, (int) (-moveDistance));
				
				return true;
			}
			break;
		}
		
		return super.onTouchEvent(event);
	}
}
