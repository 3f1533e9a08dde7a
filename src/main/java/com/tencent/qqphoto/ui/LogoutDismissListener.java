/*
 * Dismiss handler of the logout dialog. It re-enables the logout button that MenuClickListener
 * disabled when it opened the dialog, whether the user confirmed or cancelled.
 */
package com.tencent.qqphoto.ui;

import android.content.DialogInterface;
import android.view.View;

final class LogoutDismissListener implements DialogInterface.OnDismissListener {
	final MenuClickListener menuListener;
	private final View dialogView;

	LogoutDismissListener(MenuClickListener menuClickListener, View v) {
		this.menuListener = menuClickListener;
		this.dialogView = v;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		dialogView.setEnabled(true);
	}
}
