/*
 * Delete button of a failed upload row: asks for confirmation in a dialog whose cancel button only
 * closes it and whose confirm button hands the task to ConfirmDeleteListener.
 */
package com.tencent.qqphoto.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.ui.BaseActivity;

final class DeleteClickListener implements View.OnClickListener {
	final PhotoCommentAdapter adapter;
	private final PhotoUploadTask photo;

	DeleteClickListener(PhotoCommentAdapter adapter,
			PhotoUploadTask photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	@Override
	public final void onClick(View view) {
		BaseActivity activity = adapter.activity;
		CommonUtil.prepare();

		// The confirm action sits on the neutral button, not the positive one; the negative button
		// cancels.
		new AlertDialog.Builder(this.adapter.activity).setMessage(
				R.string.makesure_ignore_photo).setNegativeButton(
				R.string.cancel, new CancelDialogListener(this)).setNeutralButton(
				R.string.define, new ConfirmDeleteListener(this, photo)).create().show();
	}
}
