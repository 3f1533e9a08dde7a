package com.tencent.qqphoto.ui;

import android.view.View;

/**
 * Forwards any click to the account settings view's onRefresh, whichever view was clicked.
 */
final class PageClickListener implements View.OnClickListener {
    final AccountSettingsView outer;

    PageClickListener(AccountSettingsView accountsettingsview) {
        outer = accountsettingsview;
    }

    @Override
	public final void onClick(View view) {
        outer.onRefresh();
    }
}
