package com.tencent.qphone.base.util;

/**
 * Progress of an HttpDownloader download.
 */
public interface DownloadCallback {

	void onStart();

	void onContentLength(long length);

	/**
	 * Bytes saved so far, resumed part included.
	 */
	void onProgress(long downloaded);

	void onSuccess();

	void onFailure();

	void onCancel();
}
