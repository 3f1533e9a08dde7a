/*
 * Retries a failed page by rebinding the holder's last photo, which resets the views and reloads.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

	final PhotoItemHolder holder;

	RetryClickListener(PhotoItemHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.bind(holder.photo);
	}
}
