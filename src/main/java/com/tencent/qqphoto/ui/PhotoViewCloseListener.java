/*
 * Close-button listener that finishes the photo viewer activity on any click.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class PhotoViewCloseListener implements View.OnClickListener {

	final PhotoViewActivity activity;

	PhotoViewCloseListener(PhotoViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
