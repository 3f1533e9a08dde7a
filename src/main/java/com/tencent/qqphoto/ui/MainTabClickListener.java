/*
 * Tab click listener that reads the tab index from the clicked view's tag and switches the main
 * activity to it.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class MainTabClickListener implements View.OnClickListener {
	final QpaiMainActivity activity;

	MainTabClickListener(QpaiMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The tag must be an Integer; a view without a tag would throw on unboxing.
		int i = ((Integer) view.getTag()).intValue();
		this.activity.switchTab(i);
	}
}
