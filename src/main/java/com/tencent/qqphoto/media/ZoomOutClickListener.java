package com.tencent.qqphoto.media;

import android.view.View;

final class ZoomOutClickListener implements View.OnClickListener {
	private final CropImage activity;

    ZoomOutClickListener(CropImage activity) {
    	this.activity = activity;
    }

    @Override
	public final void onClick(View v) {
    	float zoom = activity.zoomState.getZoom();
    	// Steps the zoom value down by 0.25 only while it is above 0.25, so it never reaches 0:
    	// at 0 the view has nothing to draw.
    	if (zoom > 0.25f) {
    		zoom -= 0.25f;
    	}
    	activity.zoomState.setZoom(zoom);
    	activity.zoomState.notifyObservers();
	}
}
