/*
 * Click listener for the detail page header's left button; any click calls the page's onRefresh,
 * which returns to the remembered tab.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class DetailHeadClickListener implements View.OnClickListener {
	final PhotoHallDetailPage page;

	DetailHeadClickListener(PhotoHallDetailPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		this.page.onRefresh();
	}
}
