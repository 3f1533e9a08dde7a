/*
 * Click listener that forwards any click, whatever the view, to the main activity's onActionClick.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class MainActionClickListener implements View.OnClickListener {
	final QpaiMainActivity activity;

	MainActionClickListener(QpaiMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		this.activity.onActionClick();
	}
}
