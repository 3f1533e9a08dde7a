/*
 * Footer click handler that PhotoListHandler attaches while more feeds remain; it asks MyQpaiPage
 * for the next page.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class LoadMoreClickListener2 implements View.OnClickListener {

	final MyQpaiPage page;

	LoadMoreClickListener2(MyQpaiPage myQpaiPage) {
		page = myQpaiPage;
	}

	@Override
	public final void onClick(View v) {
		page.loadMore();
		// The handler removes itself after one click; PhotoListHandler attaches a fresh one when a
		// later result still reports more feeds.
		v.setOnClickListener(null);
	}
}
