/*
 * Turns the service callbacks for the comment-detail request into calls on CommentDetailHelper's
 * callback, each made only when a callback is set. A decoded SuiPaiCommentDetailRsp with retCode 0
 * reaches onResult, and any other value reaches onError. Both outcomes, no login and a response
 * timeout are also reported to scheduleRetry under SuiPaiCommentDetailReq. Every handler passes a
 * new Exception to handleNoLoginError, and the response head is saved after the callback.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiCommentDetailRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class CommentDetailRespListener extends BusinessActionListener {
	/**
	 * Owning helper, which supplies the callback and the shared request methods.
	 */
	final CommentDetailHelper owner;

	CommentDetailRespListener(CommentDetailHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onRecvBusinCode(int appid, int seq,
			String uin, int code, byte[] picbuff,
			String pinfo) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null) {
			// Only pinfo is forwarded; the rest of the event is ignored.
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
		byte[] buffer = resp.getWupBuffer();
		UniPacket packet = new UniPacket();
		packet.setEncodeName("UTF-8");
		// The buffer is decoded as UTF-8, because the encoding is set before decode.
		packet.decode(buffer);
		SuiPaiCommentDetailRsp rsp = (SuiPaiCommentDetailRsp) packet
				.get("SuiPaiCommentDetailRsp");
		// Only retCode 0 is success. Otherwise resultDes goes to onError.
		if (rsp.responseHead.retCode == 0) {
			this.owner.scheduleRetry("SuiPaiCommentDetailReq", Long.valueOf(1L), null,
					Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null)
				this.owner.callback.onResult(resp,
						rsp);
		} else {
			this.owner.scheduleRetry("SuiPaiCommentDetailReq", Long.valueOf(2L),
					Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null)
				this.owner.callback
						.onError(rsp.responseHead.resultDes);
		}
		// This runs after either branch, once the callback has been told.
		this.owner.saveUpdateInfo(rsp.responseHead.versionCode,
				rsp.responseHead.resultDes,
				rsp.responseHead.extend);
	}

	@Override
	public final void onSendMsgError(ToServiceMsg req,
			int errorCode, String errorMsg) {
		this.owner.handleNoLoginError(new Exception());
		// Send failures pass on only errorMsg and skip scheduleRetry.
		if (this.owner.callback != null)
			this.owner.callback.onError(errorMsg);
	}

	@Override
	public final void onUserNoLogin(String serviceCmd,
			ToServiceMsg req, FromServiceMsg resp) {
		this.owner.scheduleRetry("SuiPaiCommentDetailReq", Long.valueOf(2L),
				Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		// No login is reported as onCompleted after scheduleRetry gets 2 and 2.
		if (this.owner.callback != null)
			this.owner.callback.onCompleted();
	}

	@Override
	public final void onWaiteRespTimeout(ToServiceMsg req) {
		this.owner.scheduleRetry("SuiPaiCommentDetailReq", Long.valueOf(2L),
				Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		// A response timeout is reported as onEmpty after scheduleRetry gets 2 and 3.
		if (this.owner.callback != null)
			this.owner.callback.onEmpty();
	}
}
