/*
 * Raises the shared zoom state's zoom by 0.25 per click with no upper limit, then notifies
 * observers so the crop view redraws. For example, 1.0 becomes 1.25.
 */
package com.tencent.qqphoto.media;

import android.view.View;

final class ZoomInClickListener implements View.OnClickListener {
	private final CropImage activity;

    ZoomInClickListener(CropImage activity) {
    	this.activity = activity;
    }

    @Override
	public final void onClick(View v) {
    	float zoom = activity.zoomState.getZoom();
    	zoom += 0.25f;
    	activity.zoomState.setZoom(zoom);
    	activity.zoomState.notifyObservers();
	}
}
