/*
 * Footer click handler that requests the next feed page and detaches itself; SuiPaiFeedHandler
 * attaches a new one when more feeds exist.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {
	final SuiPaiFeedPage page;

	LoadMoreClickListener(SuiPaiFeedPage feedPage) {
		page = feedPage;
	}

	public final void onClick(View v) {
		page.loadMoreFeeds();
		v.setOnClickListener(null);
	}
}
