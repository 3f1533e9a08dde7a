/*
 * Cancel entry of the more menu: it only closes the dialog held in the row's moreMenu field.
 */
package com.tencent.qqphoto.ui.widget;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final FriendsDynamicItem owner;

	DismissClickListener(FriendsDynamicItem _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(View v) {
		owner.moreMenu.dismiss();
	}
}
