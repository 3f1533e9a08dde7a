/*
 * Right-button listener: shows the refresh spinner, hides the button until the handler shows it
 * again, and reloads the photo hall list.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class PhotoHallRefreshListener implements View.OnClickListener {
	final PhotoHallPage page;

	PhotoHallRefreshListener(PhotoHallPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		page.refreshView.setVisibility(View.VISIBLE);
		page.rightButton.setVisibility(View.INVISIBLE);
		page.reload();
	}
}
