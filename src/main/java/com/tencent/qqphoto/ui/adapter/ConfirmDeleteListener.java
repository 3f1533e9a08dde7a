/*
 * Confirm button of the delete-upload dialog: drops the failed task from pendingUploads, deletes
 * its thumbnail, file and content entry through release, and redraws the list.
 */
package com.tencent.qqphoto.ui.adapter;

import android.content.DialogInterface;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	private final PhotoUploadTask photo;

	final DeleteClickListener parent;

	ConfirmDeleteListener(DeleteClickListener parent,
			PhotoUploadTask photo) {
		this.parent = parent;
		this.photo = photo;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
		parent.adapter.pendingUploads.remove(photo);
		photo.release();
		parent.adapter.notifyDataSetChanged();
	}

}
