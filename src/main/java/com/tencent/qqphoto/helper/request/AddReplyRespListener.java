/*
 * Handles the service callbacks for the add-reply request sent by AddReplyHelper, forwarding each
 * event to the helper's callback when one is set. When a decoded response has retCode 0, it is
 * reported to scheduleRetry as a success, its raw bytes go to cacheResponse, and then onResult
 * fires. Any other retCode sends resultDes to onError. Every handler passes a new Exception to
 * handleNoLoginError, and saveUpdateInfo saves the response head whichever way retCode goes.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiAddReplyRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class AddReplyRespListener extends BusinessActionListener {
	/**
	 * Helper that owns this listener and supplies the callback and the shared request methods; it
	 * is set once.
	 */
	final AddReplyHelper owner;

	AddReplyRespListener(AddReplyHelper owner) {
		this.owner = owner;
	}

	public final void onRecvBusinCode(int appid, int seq,
			String uin, int code, byte[] picbuff,
			String pinfo) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			// Only pinfo is forwarded; the other event fields are ignored.
			this.owner.callback.onProgress(pinfo);
		}
	}

	public final void onRecvBusinCodeTimeout(FromServiceMsg msg) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			// A business-code timeout is reported as onStarted.
			this.owner.callback.onStarted();
		}
	}

	public final void onRecvBusinResp(ToServiceMsg req,
			FromServiceMsg resp) {
		this.owner.handleNoLoginError(new Exception());
		// The buffer is held in a local so the exact bytes that were decoded can be passed to
		// cacheResponse.
		byte[] buffer = resp.getWupBuffer();
		UniPacket packet = new UniPacket();
		packet.setEncodeName("UTF-8");
		packet.decode(buffer);
		SuiPaiAddReplyRsp rsp = (SuiPaiAddReplyRsp) packet
				.get("SuiPaiAddReplyRsp");
		if (rsp.responseHead.retCode == 0) {
			this.owner.scheduleRetry("SuiPaiAddReplyReq", Long.valueOf(1L), null,
					Long.valueOf(100L), Long.valueOf(10L));
			// Caching happens only on success, and it happens before onResult, so the bytes are
			// handed over before the callback runs.
			this.owner.cacheResponse(buffer);
			if (this.owner.callback != null) {
				this.owner.callback.onResult(resp, rsp);
			}
		} else {
			this.owner.scheduleRetry("SuiPaiAddReplyReq", Long.valueOf(2L),
					Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null) {
				this.owner.callback.onError(rsp.responseHead.resultDes);
			}
		}
		// This runs for both outcomes, after the callback.
		this.owner.saveUpdateInfo(rsp.responseHead.versionCode,
				rsp.responseHead.resultDes,
				rsp.responseHead.extend);
	}

	public final void onSendMsgError(ToServiceMsg req,
			int errorCode, String errorMsg) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			// Send failures pass on only errorMsg and do not go to scheduleRetry.
			this.owner.callback.onError(errorMsg);
		}
	}

	public final void onUserNoLogin(String serviceCmd,
			ToServiceMsg req, FromServiceMsg resp) {
		this.owner.scheduleRetry("SuiPaiAddReplyReq", Long.valueOf(2L), Long.valueOf(2L),
				Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			// No login ends in onCompleted.
			this.owner.callback.onCompleted();
		}
	}

	public final void onWaiteRespTimeout(ToServiceMsg req) {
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
