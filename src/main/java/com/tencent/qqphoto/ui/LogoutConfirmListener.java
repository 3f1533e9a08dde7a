/*
 * Positive-button handler of the logout dialog opened by MenuClickListener; it calls logout on the
 * owning page's activity, cast to QpaiMainActivity.
 */
package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final MenuClickListener menuListener;

	LogoutConfirmListener(MenuClickListener menuClickListener) {
		this.menuListener = menuClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((QpaiMainActivity) menuListener.owner.activity).logout();
	}
}
