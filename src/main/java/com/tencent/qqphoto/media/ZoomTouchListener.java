package com.tencent.qqphoto.media;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pans a ZoomState by dragging on its view: the image follows the finger. A drag across the whole
 * view at zoom 1 moves the centre by one image width (or height).
 */
public class ZoomTouchListener implements View.OnTouchListener {
	private ZoomState zoomState;
	private float lastX;
	private float lastY;

	public void setZoomState(ZoomState state) {
		zoomState = state;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (zoomState == null) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = (x - lastX) / v.getWidth();
			float dy = (y - lastY) / v.getHeight();
			zoomState.setCenterX(zoomState.getCenterX() - dx / zoomState.getZoom());
			zoomState.setCenterY(zoomState.getCenterY() - dy / zoomState.getZoom());
			zoomState.notifyObservers();
			lastX = x;
			lastY = y;
			break;
		default:
			break;
		}
		return true;
	}
}
