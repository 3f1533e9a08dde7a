/*
 * Click handler for the head bar's right button; it starts a full network reload rather than a
 * cache-only one.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class HeaderRefreshClickListener implements View.OnClickListener {
	final SuiPaiFeedPage page;

	HeaderRefreshClickListener(SuiPaiFeedPage feedPage) {
		page = feedPage;
	}

	public final void onClick(View v) {
		page.reloadFeeds(false);
	}
}
