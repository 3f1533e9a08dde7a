/*
 * Button listener that only dismisses the dialog it belongs to; SuiPaiApplication uses it for the
 * WAP dialog's cancel button.
 */
package com.tencent.qqphoto.helper;

import android.content.DialogInterface;

final class DismissDialogListener implements
		android.content.DialogInterface.OnClickListener {

	final SuiPaiApplication application;

	DismissDialogListener(SuiPaiApplication mfApplication) {
		application = mfApplication;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
