/*
 * Zoom-out button: lowers the shared zoom state by 0.25, for example from 1.0 to 0.75, then
 * notifies its observers; this class applies no lower bound.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class PhotoZoomOutListener implements View.OnClickListener {

	final PhotoViewActivity activity;
	
	PhotoZoomOutListener(PhotoViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		float change = this.activity.zoomState.getZoom() - 0.25f;
		this.activity.zoomState.setZoom(change);
		this.activity.zoomState.notifyObservers();
	}
}
