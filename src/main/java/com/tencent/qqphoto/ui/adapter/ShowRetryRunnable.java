/*
 * When a load fails for the URL still shown, keeps the progress layout visible but swaps the
 * progress bar for the fail view, which retries when tapped.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;

final class ShowRetryRunnable implements Runnable {

	final PhotoImageCallback callback;
	private final String url;

	@Override
	public void run() {
		if (!callback.holder.image.getTag().equals(url))
			return;
		callback.holder.progressLayout.setVisibility(View.VISIBLE);
		callback.holder.progress.setVisibility(View.GONE);
		callback.holder.fail.setVisibility(View.VISIBLE);
	}

	ShowRetryRunnable(PhotoImageCallback callback, String url) {
		this.callback = callback;
		this.url = url;
	}
}
