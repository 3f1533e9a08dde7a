/*
 * Handles clicks in CropImage's two-item dialog. Index 0 reopens the system image picker through
 * pickImage, index 1 starts the Camera activity and finishes the crop screen, and any other index
 * is ignored.
 */
package com.tencent.qqphoto.media;

import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.qqphoto.camera.Camera;

final class ChooseDialogListener implements DialogInterface.OnClickListener {
	private final CropImage activity;

	ChooseDialogListener(CropImage activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			activity.pickImage();
			break;
		case 1:
			activity.startActivity(new Intent(activity, Camera.class));
			activity.finish();
			break;
		default:
			break;
		}
	}
}
