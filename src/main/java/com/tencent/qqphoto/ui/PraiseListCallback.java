/*
 * Request callback for the praise list. A result is posted to the page handler as message 1 with
 * the response in obj. Start, completion, error and empty outcomes all post message 0, and
 * progress is ignored.
 */
package com.tencent.qqphoto.ui;

import FenneTia.SuiPaiPraiseListRsp;

import android.os.Message;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;

final class PraiseListCallback implements RequestCallback {

	final PraiseListPage page;
	
	PraiseListCallback(PraiseListPage page) {
		this.page = page;
	}
	
	@Override
	public final void onStarted() {
		page.handler.sendEmptyMessage(0);
	}
	
	@Override
	public final void onResult(FromServiceMsg msg, Object response) {
		SuiPaiPraiseListRsp rsp = (SuiPaiPraiseListRsp)response;
		// The handler casts obj back, so the response object must be a SuiPaiPraiseListRsp.
		Message message = page.handler.obtainMessage(1);
		message.obj = rsp;
		page.handler.sendMessage(message);
	}
	
	@Override
	public final void onProgress(String prompt) {
	}
	
	@Override
	public final void onCompleted() {
		page.handler.sendEmptyMessage(0);
	}
	
	@Override
	public final void onError(String message) {
		page.handler.sendEmptyMessage(0);
	}
	
	@Override
	public final void onEmpty() {
		page.handler.sendEmptyMessage(0);
	}
}
