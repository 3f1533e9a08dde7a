/*
 * Click handler for the retry view; it starts a full network reload of the feed page.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	final SuiPaiFeedPage page;

	RetryClickListener(SuiPaiFeedPage feedPage) {
		page = feedPage;
	}

	public final void onClick(View v) {
		page.reloadFeeds(false);
	}
}
