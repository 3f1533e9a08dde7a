/*
 * Receives the service callbacks for an add-comment request sent by AddCommentHelper and turns
 * each one into a single call on the helper's callback, but only when a callback is set. A decoded
 * response with retCode 0 leads to onResult, and any other retCode leads to onError. Transport
 * events go to onProgress, onStarted, onError, onCompleted and onEmpty. Every handler passes a new
 * Exception to handleNoLoginError. Both response outcomes, no login and a response timeout are
 * also reported to scheduleRetry under SuiPaiAddCommentReq.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiAddCommentRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class AddCommentRespListener extends BusinessActionListener {
	/**
	 * Helper whose callback, scheduleRetry, handleNoLoginError and saveUpdateInfo every handler
	 * uses; it is set once in the constructor.
	 */
	final AddCommentHelper owner;

	AddCommentRespListener(AddCommentHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onRecvBusinCode(int appid, int seq,
			String uin, int code, byte[] picbuff,
			String pinfo) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			// Only pinfo is forwarded as the progress text; appid, seq, uin, code and picbuff are
			// ignored.
			this.owner.callback.onProgress(pinfo);
		}
	}

	@Override
	public final void onRecvBusinCodeTimeout(FromServiceMsg msg) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			// A business-code timeout is reported as onStarted.
			this.owner.callback.onStarted();
		}
	}

	@Override
	public final void onRecvBusinResp(ToServiceMsg req,
			FromServiceMsg resp) {
		this.owner.handleNoLoginError(new Exception());
		UniPacket packet = new UniPacket();
		packet.setEncodeName("UTF-8");
		// The encoding is set before decode so the strings in the packet are read as UTF-8.
		packet.decode(resp.getWupBuffer());
		SuiPaiAddCommentRsp rsp = (SuiPaiAddCommentRsp) packet
				.get("SuiPaiAddCommentRsp");
		// Only retCode 0 counts as success. Any other value sends resultDes to onError. Unlike
		// the reply listener, this one never saves the response bytes.
		if (rsp.responseHead.retCode == 0) {
			// Success goes to scheduleRetry before the callback sees the result, with the same
			// trailing 100 and 10 that every path passes.
			this.owner.scheduleRetry("SuiPaiAddCommentReq", Long.valueOf(1L), null,
					Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null) {
				this.owner.callback.onResult(resp, rsp);
			}
		} else {
			this.owner.scheduleRetry("SuiPaiAddCommentReq", Long.valueOf(2L),
					Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null) {
				this.owner.callback.onError(rsp.responseHead.resultDes);
			}
		}
		// The version, description and extend fields of the response head are passed on for both
		// outcomes, after the callback has run.
		this.owner.saveUpdateInfo(rsp.responseHead.versionCode,
				rsp.responseHead.resultDes,
				rsp.responseHead.extend);
	}

	@Override
	public final void onSendMsgError(ToServiceMsg req,
			int errorCode, String errorMsg) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			// A send failure passes on only errorMsg, drops errorCode and does not call
			// scheduleRetry.
			this.owner.callback.onError(errorMsg);
		}
	}

	@Override
	public final void onUserNoLogin(String serviceCmd,
			ToServiceMsg req, FromServiceMsg resp) {
		// The second scheduleRetry argument is 1 on success and 2 otherwise. The third separates
		// failure paths: 1 for a nonzero retCode, 2 for no login, 3 for a response timeout.
		this.owner.scheduleRetry("SuiPaiAddCommentReq", Long.valueOf(2L), Long.valueOf(2L),
				Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			// No login ends with onCompleted.
			this.owner.callback.onCompleted();
		}
	}

	@Override
	public final void onWaiteRespTimeout(ToServiceMsg req) {
		this.owner.scheduleRetry("SuiPaiAddCommentReq", Long.valueOf(2L), Long.valueOf(3L),
				Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			// A response timeout is reported as onEmpty, with no message.
			this.owner.callback.onEmpty();
		}
	}
}
