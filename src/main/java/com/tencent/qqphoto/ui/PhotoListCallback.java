/*
 * Passes PhotoDetailListHelper's request events to MyQpaiPage's handler instead of touching views.
 * Start, completion, error and empty each send message 0, which resets the progress UI. A result
 * sends message 1 carrying the response object, so all UI work runs on the handler's thread.
 */
package com.tencent.qqphoto.ui;

import android.os.Message;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;

/**
 * Don't modify UI, start handler here.
 * 
 *
 */
final class PhotoListCallback implements RequestCallback {
	
	final MyQpaiPage page;

	PhotoListCallback(MyQpaiPage myQpaiPage) {
		page = myQpaiPage;
	}

	@Override
	public final void onStarted() {
		page.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onProgress(String url) {
		// no use
	}

	@Override
	public final void onResult(FromServiceMsg result, Object response) {
		Message msg = page.handler.obtainMessage(1, response);
		page.handler.sendMessage(msg);
	}

	@Override
	public final void onCompleted() {
			page.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onError(String error) {
			page.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onEmpty() {
			page.handler.sendEmptyMessage(0);
	}
}
