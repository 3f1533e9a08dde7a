/*
 * Header back-button listener that calls the praise page's onRefresh, which switches back to its
 * tab.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class PraiseBackClickListener implements View.OnClickListener {
	final PraiseListPage page;

	PraiseBackClickListener(PraiseListPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		this.page.onRefresh();
	}
}
