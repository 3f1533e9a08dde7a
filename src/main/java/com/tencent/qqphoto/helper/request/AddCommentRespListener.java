package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiAddCommentRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

/**
 * Passes add-comment outcomes to the owner's callback. Every callback use is null-checked because
 * the owner may have no callback.
 */
final class AddCommentRespListener extends BusinessActionListener {
	final AddCommentHelper owner;

	AddCommentRespListener(AddCommentHelper paramAddCommentHelper) {
		this.owner = paramAddCommentHelper;
	}

	@Override
	public final void onRecvBusinCode(int paramInt1, int paramInt2,
			String paramString1, int paramInt3, byte[] paramArrayOfByte,
			String paramString2) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onProgress(paramString2);
		}
	}

	@Override
	public final void onRecvBusinCodeTimeout(FromServiceMsg paramFromServiceMsg) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onStarted();
		}
	}

	@Override
	public final void onRecvBusinResp(ToServiceMsg paramToServiceMsg,
			FromServiceMsg paramFromServiceMsg) {
		this.owner.handleNoLoginError(new Exception());
		UniPacket localUniPacket = new UniPacket();
		// The encoding has to be set before decode so string fields are read as UTF-8.
		localUniPacket.setEncodeName("UTF-8");
		localUniPacket.decode(paramFromServiceMsg.getWupBuffer());
		SuiPaiAddCommentRsp localSuiPaiAddCommentRsp = (SuiPaiAddCommentRsp) localUniPacket
				.get("SuiPaiAddCommentRsp");
		// Only retCode 0 counts as success. Any other value sends resultDes to onError. Unlike
		// the reply listener, this one never saves the response bytes.
		if (localSuiPaiAddCommentRsp.responseHead.retCode == 0) {
			this.owner.scheduleRetry("SuiPaiAddCommentReq", Long.valueOf(1L), null,
					Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null) {
				this.owner.callback.onResult(paramFromServiceMsg, localSuiPaiAddCommentRsp);
			}
		} else {
			this.owner.scheduleRetry("SuiPaiAddCommentReq", Long.valueOf(2L),
					Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null) {
				this.owner.callback.onError(localSuiPaiAddCommentRsp.responseHead.resultDes);
			}
		}
		// This runs after the callback on both branches, so the caller sees the result before the
		// response head is handled.
		this.owner.saveUpdateInfo(localSuiPaiAddCommentRsp.responseHead.versionCode,
				localSuiPaiAddCommentRsp.responseHead.resultDes,
				localSuiPaiAddCommentRsp.responseHead.extend);
	}

	@Override
	public final void onSendMsgError(ToServiceMsg paramToServiceMsg,
			int paramInt, String paramString) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onError(paramString);
		}
	}

	@Override
	public final void onUserNoLogin(String paramString,
			ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg) {
		// The second scheduleRetry argument is 1 on success and 2 otherwise. The third separates
		// failure paths: 1 for a nonzero retCode, 2 for no login, 3 for a response timeout.
		this.owner.scheduleRetry("SuiPaiAddCommentReq", Long.valueOf(2L), Long.valueOf(2L),
				Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onCompleted();
		}
	}

	@Override
	public final void onWaiteRespTimeout(ToServiceMsg paramToServiceMsg) {
		this.owner.scheduleRetry("SuiPaiAddCommentReq", Long.valueOf(2L), Long.valueOf(3L),
				Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onEmpty();
		}
	}
}
