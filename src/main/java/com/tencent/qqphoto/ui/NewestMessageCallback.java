/*
 * Receives the outcome of the new-feed-count request for GetNewestMessageService and turns a
 * matching response into a get_new_feed_action broadcast. Every callback, onStarted included,
 * reports to the service through onRequestFinished.
 */
package com.tencent.qqphoto.ui;

import FenneTia.GetNewFeedNumRsp;

import android.content.Intent;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

final class NewestMessageCallback implements RequestCallback {

	final GetNewestMessageService service;

	NewestMessageCallback(GetNewestMessageService newestMessageService) {
		service = newestMessageService;
	}

	@Override
	public final void onStarted() {
		GetNewestMessageService.onRequestFinished(this.service);
	}

	@Override
	public final void onResult(FromServiceMsg resp, Object obj) {
		GetNewestMessageService.onRequestFinished(this.service);
		// Only result code 1000 is read, and its payload is then cast to GetNewFeedNumRsp; any
		// other code ends without a broadcast.
		if (resp.resultCode == 1000) {
			GetNewFeedNumRsp news = (GetNewFeedNumRsp) obj;

			// Broadcasts only when the uin equals SuiPaiApplication.uin and is above zero.
			// Receivers read the response from get_new_feed_extra.
			if (SuiPaiApplication.uin == news.getIUin()
					&& news.getIUin() > 0L) {
				Intent intent = new Intent("get_new_feed_action");
				intent.putExtra("get_new_feed_extra", news);
				// The broadcast is sent through the service's own context.
				service.sendBroadcast(intent);
			}
		}
	}

	@Override
	public final void onProgress(String msg) {
		GetNewestMessageService.onRequestFinished(service);
	}

	@Override
	public final void onCompleted() {
		GetNewestMessageService.onRequestFinished(service);
	}

	@Override
	public final void onError(String error) {
		GetNewestMessageService.onRequestFinished(service);
	}

	@Override
	public final void onEmpty() {
		GetNewestMessageService.onRequestFinished(service);
	}
}
