/*
 * Zoom-in button: raises the shared zoom state by 0.25, for example from 1.0 to 1.25, then
 * notifies its observers of the change.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class PhotoZoomInListener implements View.OnClickListener {

	final PhotoViewActivity activity;
	
	PhotoZoomInListener(PhotoViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		float change = this.activity.zoomState.getZoom() + 0.25f;
		this.activity.zoomState.setZoom(change);
		this.activity.zoomState.notifyObservers();
	}
}
