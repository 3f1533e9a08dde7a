/*
 * Click handler for the page's retry button; it starts a full first-page reload through
 * MyQpaiPage.loadFirstPage.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class RefreshClickListener2 implements View.OnClickListener {
	final MyQpaiPage page;

	RefreshClickListener2(MyQpaiPage myQpaiPage) {
		page = myQpaiPage;
	}

	@Override
	public final void onClick(View v) {
		page.loadFirstPage();
	}
}
