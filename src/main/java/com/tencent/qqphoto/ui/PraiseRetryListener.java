/*
 * Retry-button listener that restarts a full praise list reload through the page's loadData.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class PraiseRetryListener implements View.OnClickListener {
	final PraiseListPage page;

	PraiseRetryListener(PraiseListPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		this.page.loadData();
	}
}
