package com.tencent.qqphoto.helper.request;

import FenneTia.GetNewFeedNumRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class NewFeedNumListener extends BusinessActionListener{

	final NewFeedNumHelper owner;
	
	NewFeedNumListener(NewFeedNumHelper newFeedNumHelper){
		this.owner=newFeedNumHelper;
	}
	
	@Override
	public final void onRecvBusinCode(int paramInt1, int paramInt2,
			String paramString1, int paramInt3, byte[] arrayOfByte,
			String paramString2) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onProgress(paramString2);
	}

	@Override
	public final void onRecvBusinCodeTimeout(FromServiceMsg paramFromServiceMsg) {
	
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onStarted();
	}

	@Override
	public final void onRecvBusinResp(ToServiceMsg paramToServiceMsg,FromServiceMsg paramFromServiceMsg) {
		this.owner.handleNoLoginError(new Exception());
		UniPacket localUniPacket = new UniPacket();
		byte[] arrayOfByte = paramFromServiceMsg.getWupBuffer();
		localUniPacket.setEncodeName("UTF-8");
		localUniPacket.decode(arrayOfByte);
		GetNewFeedNumRsp getNewFeedNumRsp = (GetNewFeedNumRsp)localUniPacket.get("GetNewFeedNumRsp");
		// A retCode of 0 is success. Anything else goes to onError with resultDes, and
		// saveUpdateInfo runs in both cases.
		if (getNewFeedNumRsp.responseHead.retCode == 0) {
			this.owner.scheduleRetry("GetNewFeedNumReq",Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
			if(this.owner.callback!=null)
				this.owner.callback.onResult(paramFromServiceMsg,getNewFeedNumRsp);
		}else{
			this.owner.scheduleRetry("GetNewFeedNumReq",Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
			if(this.owner.callback!=null)
				this.owner.callback.onError(getNewFeedNumRsp.responseHead.resultDes);
		}
		this.owner.saveUpdateInfo(getNewFeedNumRsp.responseHead.versionCode, getNewFeedNumRsp.responseHead.resultDes,getNewFeedNumRsp.responseHead.extend);
	}

	@Override
	public final void onSendMsgError(ToServiceMsg paramToServiceMsg,int paramInt, String paramString) {
		this.owner.handleNoLoginError(new Exception());
		// Unlike the feed listener, a send error reports onError with the message and does not
		// fall back to cache.
		if (this.owner.callback != null)
			this.owner.callback.onError(paramString);
	}

	@Override
	public final void onUserNoLogin(String paramString,ToServiceMsg paramToServiceMsg,FromServiceMsg paramFromServiceMsg) {
		this.owner.scheduleRetry("GetNewFeedNumReq",Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L),Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onCompleted();
	}

	@Override
	public final void onWaiteRespTimeout(ToServiceMsg paramToServiceMsg) {
		// A wait timeout reports onEmpty instead of an error.
		this.owner.scheduleRetry("GetNewFeedNumReq",Long.valueOf(2L), Long.valueOf(3L), Long.valueOf(100L),Long.valueOf(10L));
		 this.owner.handleNoLoginError(new Exception());
	      if (this.owner.callback != null)
	        this.owner.callback.onEmpty();
	}

}
