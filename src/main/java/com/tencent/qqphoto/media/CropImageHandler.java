/*
 * Rebuilds the crop view's state on every message, whatever its what value. It gives zoomView the
 * activity's current bitmap and creates a new ZoomState centered at (0.5, 0.5) with zoom 1. It
 * then wires that state to the view and to a new touch listener, and notifies observers so the
 * view redraws. The previous ZoomState object, with its zoom and rotation, is dropped.
 */
package com.tencent.qqphoto.media;

import android.os.Handler;
import android.os.Message;

final class CropImageHandler extends Handler {
	private final CropImage activity;
    
	CropImageHandler(CropImage activity) {
    	this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
    	activity.zoomView.setBitmap(activity.bitmap);
    	activity.zoomState = new ZoomState();
    	activity.zoomView.setZoomState(activity.zoomState);
    	activity.touchListener = new ZoomTouchListener();
    	activity.touchListener.setZoomState(activity.zoomState);
    	activity.zoomView.setOnTouchListener(activity.touchListener);
    	
    	activity.zoomState.setCenterX(0.5f);
    	activity.zoomState.setCenterY(0.5f);
    	activity.zoomState.setZoom(1f);
        activity.zoomState.reset();
        activity.zoomState.notifyObservers();   	
    }
}
