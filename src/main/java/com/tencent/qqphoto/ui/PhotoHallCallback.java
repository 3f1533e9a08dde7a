/*
 * Request callback for the photo hall list. Every outcome writes page state and then posts to the
 * page's handler: message 1 after a successful result with the photo list stored, and message 0
 * with an error text in every other case.
 */
package com.tencent.qqphoto.ui;

import FenneTia.GetPhotoHallListRsp;

import android.os.Handler;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;

final class PhotoHallCallback implements RequestCallback {
	final PhotoHallPage page;

	PhotoHallCallback(PhotoHallPage page) {
		this.page = page;
	}
	
	@Override
	public final void onStarted() {
		page.errorMessage = "接收验证码超时";
		this.page.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onResult(FromServiceMsg msg,
			Object response) {
		GetPhotoHallListRsp photoList = (GetPhotoHallListRsp) response;
		// A zero retCode means success. Any other code builds the error text by appending the
		// server's resultDes to a fixed prefix.
		if (photoList.responseHead.retCode == 0) {
			// photos must be set before message 1 is posted, because the handler reads it while
			// processing that message.
			page.photos = photoList.getVPhotoList();
			Handler hallHandler = page.handler;
			int i = 1;
			hallHandler.sendEmptyMessage(i);
		} else {
			String prefix = "返回信息错误：";
			String resultDes = photoList.responseHead.resultDes;
			page.errorMessage = prefix + resultDes;
			page.handler.sendEmptyMessage(0);
		}
	}

	@Override
	public final void onProgress(String text) {
	      page.errorMessage = "收到业务验证码";
	      this.page.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onCompleted() {
		page.errorMessage = "用户没有登陆";
		this.page.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onError(String text) {
	    page.errorMessage = "发送信息错误";
	    this.page.handler.sendEmptyMessage(0);
	}

	@Override
	public final void onEmpty() {
	    page.errorMessage = "发送信息超时";
	    this.page.handler.sendEmptyMessage(0);
	}
}
