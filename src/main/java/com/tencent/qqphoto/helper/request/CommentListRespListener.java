package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiCommentListRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

/**
 * Decodes comment-list pages, keeps the owner's page and remaining counters, and passes outcomes
 * to the callback.
 */
final class CommentListRespListener extends BusinessActionListener {
	final CommentListHelper owner;

	CommentListRespListener(CommentListHelper paramCommentListHelper) {
		this.owner = paramCommentListHelper;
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
		UniPacket localUniPacket = new UniPacket();
		localUniPacket.setEncodeName("UTF-8");
		localUniPacket.decode(paramFromServiceMsg.getWupBuffer());
		SuiPaiCommentListRsp localSuiPaiCommentListRsp = (SuiPaiCommentListRsp) localUniPacket
				.get("SuiPaiCommentListRsp");
		// retCode 0 is success, also for a photo with no comments (iTotal 0).
		if (localSuiPaiCommentListRsp.responseHead.retCode == 0) {
			this.owner.scheduleRetry("SuiPaiCommentListReq", Long.valueOf(1L), null,
					Long.valueOf(100L), Long.valueOf(10L));
			this.owner.nextPage += this.owner.pageStep;
			// the total reported to the caller is the count still left after this page
			if (this.owner.remaining == -1) {
				// The server total is captured only on the first success after a reset. Later
				// pages' iTotal values are ignored.
				this.owner.remaining = localSuiPaiCommentListRsp.iTotal;
			}
			// Example: iTotal 25 gives 15, then 5, then -5, which is clamped to 0.
			this.owner.remaining -= 10;
			if (this.owner.remaining < 0) {
				this.owner.remaining = 0;
			}
			// This overwrites the response before the callback, so the caller never sees the
			// server's own total.
			localSuiPaiCommentListRsp
					.setITotal(this.owner.remaining);
			if (this.owner.callback != null) {
				this.owner.callback.onResult(paramFromServiceMsg,
						localSuiPaiCommentListRsp);
			}
		} else {
			this.owner.scheduleRetry("SuiPaiCommentListReq", Long.valueOf(2L),
					Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null)
				this.owner.callback
						.onError(localSuiPaiCommentListRsp.responseHead.resultDes);
		}
		// This runs after either callback.
		this.owner.saveUpdateInfo(localSuiPaiCommentListRsp.responseHead.versionCode,
				localSuiPaiCommentListRsp.responseHead.resultDes,
				localSuiPaiCommentListRsp.responseHead.extend);
	}

	public final void onSendMsgError(ToServiceMsg paramToServiceMsg,
			int paramInt, String paramString) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onError(paramString);
	}

	public final void onUserNoLogin(String paramString,
			ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg) {
		this.owner.scheduleRetry("SuiPaiCommentListReq", Long.valueOf(2L),
				Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onCompleted();
	}

	public final void onWaiteRespTimeout(ToServiceMsg paramToServiceMsg) {
		this.owner.scheduleRetry("SuiPaiCommentListReq", Long.valueOf(2L),
				Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onEmpty();
	}
}
