/*
 * Click handler for the list header bar's right button; retryLoad refuses while a load-more
 * request is pending.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final SuiPaiFeedPage page;

	ReloadClickListener(SuiPaiFeedPage feedPage) {
		page = feedPage;
	}

	public final void onClick(View v) {
		page.retryLoad();
	}
}
