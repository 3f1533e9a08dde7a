/*
 * Negative-button handler of the delete-upload confirmation dialog; it only dismisses the dialog
 * and leaves the pending upload untouched.
 */
package com.tencent.qqphoto.ui.adapter;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final DeleteClickListener parent;
	CancelDialogListener(DeleteClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
