package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiCommentDetailRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

/**
 * Decodes comment-detail responses and passes each outcome to the owner's callback. Nothing is
 * saved and no paging state changes.
 */
final class CommentDetailRespListener extends BusinessActionListener {
	final CommentDetailHelper owner;

	CommentDetailRespListener(CommentDetailHelper paramCommentDetailHelper) {
		this.owner = paramCommentDetailHelper;
	}

	@Override
	public final void onRecvBusinCode(int paramInt1, int paramInt2,
			String paramString1, int paramInt3, byte[] paramArrayOfByte,
			String paramString2) {
		this.owner.logTrace(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onBusinCodeError(paramString2);
		}
	}

	@Override
	public final void onRecvBusinCodeTimeout(FromServiceMsg paramFromServiceMsg) {
		this.owner.logTrace(new Exception());
		if (this.owner.callback != null) {
			this.owner.callback.onBusinCodeTimeout();
		}
	}

	@Override
	public final void onRecvBusinResp(ToServiceMsg paramToServiceMsg,
			FromServiceMsg paramFromServiceMsg) {
		this.owner.logTrace(new Exception());
		byte[] arrayOfByte = paramFromServiceMsg.getWupBuffer();
		UniPacket localUniPacket = new UniPacket();
		// The encoding is set before decode so string fields are read as UTF-8.
		localUniPacket.setEncodeName("UTF-8");
		localUniPacket.decode(arrayOfByte);
		SuiPaiCommentDetailRsp localSuiPaiCommentDetailRsp = (SuiPaiCommentDetailRsp) localUniPacket
				.get("SuiPaiCommentDetailRsp");
		// Only retCode 0 is success. Otherwise resultDes goes to onFailure.
		if (localSuiPaiCommentDetailRsp.responseHead.retCode == 0) {
			this.owner.reportResult("SuiPaiCommentDetailReq", Long.valueOf(1L), null,
					Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null)
				this.owner.callback.onSuccess(paramFromServiceMsg,
						localSuiPaiCommentDetailRsp);
		} else {
			this.owner.reportResult("SuiPaiCommentDetailReq", Long.valueOf(2L),
					Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null)
				this.owner.callback
						.onFailure(localSuiPaiCommentDetailRsp.responseHead.resultDes);
		}
		// This runs after the callback on both paths, so the caller sees the outcome first.
		this.owner.handleResponseHead(localSuiPaiCommentDetailRsp.responseHead.versionCode,
				localSuiPaiCommentDetailRsp.responseHead.resultDes,
				localSuiPaiCommentDetailRsp.responseHead.extend);
	}

	@Override
	public final void onSendMsgError(ToServiceMsg paramToServiceMsg,
			int paramInt, String paramString) {
		this.owner.logTrace(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onFailure(paramString);
	}

	@Override
	public final void onUserNoLogin(String paramString,
			ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg) {
		this.owner.reportResult("SuiPaiCommentDetailReq", Long.valueOf(2L),
				Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.logTrace(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onNotLoggedIn();
	}

	@Override
	public final void onWaiteRespTimeout(ToServiceMsg paramToServiceMsg) {
		// Second argument 2 marks failure. Third argument 3 is a timeout, 2 is no login, and 1 is
		// a nonzero retCode.
		this.owner.reportResult("SuiPaiCommentDetailReq", Long.valueOf(2L),
				Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.logTrace(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onRespTimeout();
	}
}
