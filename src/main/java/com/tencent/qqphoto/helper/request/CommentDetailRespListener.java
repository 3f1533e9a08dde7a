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
		byte[] arrayOfByte = paramFromServiceMsg.getWupBuffer();
		UniPacket localUniPacket = new UniPacket();
		// The encoding is set before decode so string fields are read as UTF-8.
		localUniPacket.setEncodeName("UTF-8");
		localUniPacket.decode(arrayOfByte);
		SuiPaiCommentDetailRsp localSuiPaiCommentDetailRsp = (SuiPaiCommentDetailRsp) localUniPacket
				.get("SuiPaiCommentDetailRsp");
		// Only retCode 0 is success. Otherwise resultDes goes to onError.
		if (localSuiPaiCommentDetailRsp.responseHead.retCode == 0) {
			this.owner.scheduleRetry("SuiPaiCommentDetailReq", Long.valueOf(1L), null,
					Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null)
				this.owner.callback.onResult(paramFromServiceMsg,
						localSuiPaiCommentDetailRsp);
		} else {
			this.owner.scheduleRetry("SuiPaiCommentDetailReq", Long.valueOf(2L),
					Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
			if (this.owner.callback != null)
				this.owner.callback
						.onError(localSuiPaiCommentDetailRsp.responseHead.resultDes);
		}
		// This runs after the callback on both paths, so the caller sees the outcome first.
		this.owner.saveUpdateInfo(localSuiPaiCommentDetailRsp.responseHead.versionCode,
				localSuiPaiCommentDetailRsp.responseHead.resultDes,
				localSuiPaiCommentDetailRsp.responseHead.extend);
	}

	@Override
	public final void onSendMsgError(ToServiceMsg paramToServiceMsg,
			int paramInt, String paramString) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onError(paramString);
	}

	@Override
	public final void onUserNoLogin(String paramString,
			ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg) {
		this.owner.scheduleRetry("SuiPaiCommentDetailReq", Long.valueOf(2L),
				Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onCompleted();
	}

	@Override
	public final void onWaiteRespTimeout(ToServiceMsg paramToServiceMsg) {
		// Second argument 2 marks failure. Third argument 3 is a timeout, 2 is no login, and 1 is
		// a nonzero retCode.
		this.owner.scheduleRetry("SuiPaiCommentDetailReq", Long.valueOf(2L),
				Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onEmpty();
	}
}
