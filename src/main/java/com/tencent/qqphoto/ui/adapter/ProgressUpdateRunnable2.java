package com.tencent.qqphoto.ui.adapter;

final class ProgressUpdateRunnable2 implements Runnable {

	final PhotoImageCallback callback;
	private final int progress;
	private final String url;

	@Override
	public void run() {
		// Applies the loader's reported progress on the UI thread, while the page shows its URL.
		if (callback.holder.image.getTag().equals(url))
			callback.holder.progress.setProgress(progress);
	}

	ProgressUpdateRunnable2(PhotoImageCallback callback, int progress, String url) {
		this.callback = callback;
		this.progress = progress;
		this.url = url;
	}
}
