/*
 * Handler for the header bar's left button; it calls MyQpaiPage.onRefresh, which switches back to
 * the tab last stored by setSortType.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class TabClickListener implements android.view.View.OnClickListener {
	final MyQpaiPage page;

	TabClickListener(MyQpaiPage myQpaiPage) {
		this.page = myQpaiPage;
	}

	@Override
	public final void onClick(View v) {
		page.onRefresh();
	}
}
