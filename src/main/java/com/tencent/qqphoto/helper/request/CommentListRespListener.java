/*
 * Handles the service callbacks for the comment-list request sent by CommentListHelper, forwarding
 * each event to its callback when one is set. On retCode 0 the listener advances the owner's
 * nextPage and rewrites the response's iTotal to the number of comments left after this page. It
 * then passes the changed response to onResult. Other retCodes send resultDes to onError. Every
 * handler passes a new Exception to handleNoLoginError, and the response head is saved after
 * either outcome.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiCommentListRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class CommentListRespListener extends BusinessActionListener {
	/**
	 * Owner whose nextPage and remaining fields this listener updates.
	 */
	final CommentListHelper owner;

	CommentListRespListener(CommentListHelper owner) {
		this.owner = owner;
	}

	public final void onRecvBusinCode(int appid, int seq,
			String uin, int code, byte[] picbuff,
			String pinfo) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onProgress(pinfo);
		}
	}

	public final void onRecvBusinCodeTimeout(FromServiceMsg msg) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onStarted();
		}
	}

	public final void onRecvBusinResp(ToServiceMsg req,
			FromServiceMsg resp) {
		this.owner.handleNoLoginError(new Exception());
		UniPacket packet = new UniPacket();
		packet.setEncodeName("UTF-8");
		packet.decode(resp.getWupBuffer());
		SuiPaiCommentListRsp rsp = (SuiPaiCommentListRsp) packet
				.get("SuiPaiCommentListRsp");
		// retCode 0 is success, also for a photo with no comments (iTotal 0).
		if (rsp.responseHead.retCode == 0) {
			this.owner.scheduleRetry("SuiPaiCommentListReq", Long.valueOf(1L), null,
					Long.valueOf(100L), Long.valueOf(10L));
			this.owner.nextPage += this.owner.pageStep;
			// the total reported to the caller is the count still left after this page
			if (this.owner.remaining == -1) {
				// The server total is taken only on the first page after a restart, and later
				// pages keep counting down from it.
				this.owner.remaining = rsp.iTotal;
			}
			// A literal 10 is subtracted, the same as the helper's page size; with iTotal 25 the
			// caller sees 15, then 5, then 0.
			this.owner.remaining -= 10;
			if (this.owner.remaining < 0) {
				// The clamp keeps a last short page from reporting a negative count; for example,
				// 5 - 10 gives 0.
				this.owner.remaining = 0;
			}
			// The response object itself is changed, so onResult receives the remaining count in
			// place of the server total.
			rsp
					.setITotal(this.owner.remaining);
			if (this.owner.callback != null) {
				this.owner.callback.onResult(resp,
						rsp);
			}
		} else {
			this.owner.scheduleRetry("SuiPaiCommentListReq", Long.valueOf(2L),
					Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null)
				this.owner.callback
						.onError(rsp.responseHead.resultDes);
		}
		this.owner.saveUpdateInfo(rsp.responseHead.versionCode,
				rsp.responseHead.resultDes,
				rsp.responseHead.extend);
	}

	public final void onSendMsgError(ToServiceMsg req,
			int errorCode, String errorMsg) {
		this.owner.handleNoLoginError(new Exception());
		// errorCode is dropped; only errorMsg reaches onError.
		if (this.owner.callback != null)
			this.owner.callback.onError(errorMsg);
	}

	public final void onUserNoLogin(String serviceCmd,
			ToServiceMsg req, FromServiceMsg resp) {
		this.owner.scheduleRetry("SuiPaiCommentListReq", Long.valueOf(2L),
				Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		// No login is reported as onCompleted.
		if (this.owner.callback != null)
			this.owner.callback.onCompleted();
	}

	public final void onWaiteRespTimeout(ToServiceMsg req) {
		this.owner.scheduleRetry("SuiPaiCommentListReq", Long.valueOf(2L),
				Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		// A response timeout is reported as onEmpty.
		if (this.owner.callback != null)
			this.owner.callback.onEmpty();
	}
}
