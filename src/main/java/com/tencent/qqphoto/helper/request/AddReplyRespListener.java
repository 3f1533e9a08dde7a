package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiAddReplyRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

/**
 * Same dispatch as the add-comment listener, except that a successful response is also saved.
 */
final class AddReplyRespListener extends BusinessActionListener {
	final AddReplyHelper owner;

	AddReplyRespListener(AddReplyHelper paramAddReplyHelper) {
		this.owner = paramAddReplyHelper;
	}

	public final void onRecvBusinCode(int paramInt1, int paramInt2,
			String paramString1, int paramInt3, byte[] paramArrayOfByte,
			String paramString2) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onProgress(paramString2);
		}
	}

	public final void onRecvBusinCodeTimeout(FromServiceMsg paramFromServiceMsg) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onStarted();
		}
	}

	public final void onRecvBusinResp(ToServiceMsg paramToServiceMsg,
			FromServiceMsg paramFromServiceMsg) {
		this.owner.handleNoLoginError(new Exception());
		// The buffer is held in a local so the exact bytes that were decoded can be passed to
		// cacheResponse.
		byte[] arrayOfByte = paramFromServiceMsg.getWupBuffer();
		UniPacket localUniPacket = new UniPacket();
		localUniPacket.setEncodeName("UTF-8");
		localUniPacket.decode(arrayOfByte);
		SuiPaiAddReplyRsp localSuiPaiAddReplyRsp = (SuiPaiAddReplyRsp) localUniPacket
				.get("SuiPaiAddReplyRsp");
		if (localSuiPaiAddReplyRsp.responseHead.retCode == 0) {
			this.owner.scheduleRetry("SuiPaiAddReplyReq", Long.valueOf(1L), null,
					Long.valueOf(100L), Long.valueOf(10L));
			// Bytes are saved only when retCode is 0, and before the callback runs. Failed replies
			// are never stored.
			this.owner.cacheResponse(arrayOfByte);
			if (this.owner.callback != null) {
				this.owner.callback.onResult(paramFromServiceMsg, localSuiPaiAddReplyRsp);
			}
		} else {
			this.owner.scheduleRetry("SuiPaiAddReplyReq", Long.valueOf(2L),
					Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null) {
				this.owner.callback.onError(localSuiPaiAddReplyRsp.responseHead.resultDes);
			}
		}
		// This runs after either callback, so the caller always sees the outcome before head
		// handling.
		this.owner.saveUpdateInfo(localSuiPaiAddReplyRsp.responseHead.versionCode,
				localSuiPaiAddReplyRsp.responseHead.resultDes,
				localSuiPaiAddReplyRsp.responseHead.extend);
	}

	public final void onSendMsgError(ToServiceMsg paramToServiceMsg,
			int paramInt, String paramString) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onError(paramString);
		}
	}

	public final void onUserNoLogin(String paramString,
			ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg) {
		this.owner.scheduleRetry("SuiPaiAddReplyReq", Long.valueOf(2L), Long.valueOf(2L),
				Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onCompleted();
		}
	}

	public final void onWaiteRespTimeout(ToServiceMsg paramToServiceMsg) {
		// The scheduleRetry codes match the other listeners: 2 with 3 marks a response timeout, and
		// 2 with 2 marks no login.
		this.owner.scheduleRetry("SuiPaiAddReplyReq", Long.valueOf(2L), Long.valueOf(3L),
				Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onEmpty();
		}
	}
}
