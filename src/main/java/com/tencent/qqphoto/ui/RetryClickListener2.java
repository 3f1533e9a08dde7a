/*
 * Handler for the header bar's right button; it calls MyQpaiPage.retry, which does nothing but
 * show a wait toast while a load-more is pending.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class RetryClickListener2 implements
		android.view.View.OnClickListener {

	final MyQpaiPage page;

	RetryClickListener2(MyQpaiPage myQpaiPage) {
		page = myQpaiPage;
	}

	@Override
	public final void onClick(View v) {
		page.retry();
	}
}
