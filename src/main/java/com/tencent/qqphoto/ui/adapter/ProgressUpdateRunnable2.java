package com.tencent.qqphoto.ui.adapter;

final class ProgressUpdateRunnable2 implements Runnable {

	final PhotoImageCallback callback;
	private final int progress;

	@Override
	public void run() {
		// Applies the loader's reported progress on the UI thread.
		callback.holder.progress.setProgress(progress);
	}

	ProgressUpdateRunnable2(PhotoImageCallback callback, int progress) {
		this.callback = callback;
		this.progress = progress;
	}
}
