/*
 * Handles the close button by hiding the activity's preview surface and then finishing the camera
 * activity.
 */
package com.tencent.qqphoto.camera;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final Camera camera;

	CloseClickListener(Camera camera) {
		this.camera = camera;
	}

	@Override
	public final void onClick(View view) {
		// The preview surface is hidden before finishing.
		camera.surfaceView.setVisibility(View.GONE);
		camera.finish();
	}
}
