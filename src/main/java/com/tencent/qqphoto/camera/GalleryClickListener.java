package com.tencent.qqphoto.camera;

import android.view.View;

final class GalleryClickListener implements View.OnClickListener {
	final Camera camera;

	GalleryClickListener(Camera camera) {
		this.camera = camera;
	}

	@Override
	public final void onClick(View view) {
		// The gallery opens only while no storage toast is shown.
		if (camera.toastView.getVisibility() != View.VISIBLE) {
			camera.openGallery();
		}
	}
}
