package com.tencent.qqphoto.ui.adapter;

import android.view.View;

final class ShowRetryRunnable implements Runnable {

	final PhotoImageCallback callback;

	@Override
	public void run() {
		// Keeps the overlay but swaps the spinner for the retry view, which rebinds on tap.
		callback.holder.progressLayout.setVisibility(View.VISIBLE);
		callback.holder.progress.setVisibility(View.GONE);
		callback.holder.fail.setVisibility(View.VISIBLE);
	}

	ShowRetryRunnable(PhotoImageCallback callback) {
		this.callback = callback;
	}
}
