/*
 * Forwards feed request events from FriendFeedListHelper to SuiPaiFeedPage's handler. onResult
 * posts code 1 with the response, and every other callback posts code 0.
 */
package com.tencent.qqphoto.ui;

import FenneTia.FriendSuiPaiFeedListRsp;

import android.content.Intent;
import android.os.Message;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;

final class SuiPaiFeedRequestCallback implements RequestCallback {

	final SuiPaiFeedPage page;

	SuiPaiFeedRequestCallback(SuiPaiFeedPage feedPage) {
		page = feedPage;
	}

	@Override
	public final void onStarted() {
		page.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onResult(FromServiceMsg resp, Object obj) {
		// Each result also starts GetNewestMessageService and refreshes the badge; the cast
		// requires the page's activity to be a QpaiMainActivity.
		page.activity.startService(new Intent(page.activity,
				GetNewestMessageService.class));
		((QpaiMainActivity) page.activity).updateBadge();
		FriendSuiPaiFeedListRsp response = (FriendSuiPaiFeedListRsp) obj;
		Message message = this.page.handler.obtainMessage(1, response);
		this.page.handler.sendMessage(message);
	}

	@Override
	public final void onProgress(String msg) {
		this.page.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onCompleted() {
		this.page.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onError(String error) {
		this.page.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onEmpty() {
		this.page.handler.sendEmptyMessage(0);
	}
}
