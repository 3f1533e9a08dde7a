package com.tencent.qqphoto.helper.request;

import FenneTia.FriendSuiPaiFeedListRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class FriendFeedListener extends BusinessActionListener{

	final FriendFeedListHelper owner;
	
	FriendFeedListener(FriendFeedListHelper friendFeedListHelper){
		this.owner=friendFeedListHelper;
	}
	
	@Override
	public final void onRecvBusinCode(int paramInt1, int paramInt2,
			String paramString1, int paramInt3, byte[] arrayOfByte,
			String paramString2) {
		
		// Every callback calls this first, whatever the outcome.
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
		FriendSuiPaiFeedListRsp localFriendSuiPaiFeedListRsp = (FriendSuiPaiFeedListRsp)localUniPacket.get("FriendSuiPaiFeedListRsp");
		
		// A retCode of 0 is success. Anything else goes to onError with resultDes, and the paging
		// state is left unchanged.
		if (localFriendSuiPaiFeedListRsp.responseHead.retCode == 0) {
			this.owner.scheduleRetry("FriendSuiPaiFeedListReq",Long.valueOf(1L), null, Long.valueOf(100L),Long.valueOf(10L));
			// Order matters here. saveFriendTime and cacheResponse act only while page is still 1,
			// so the page must advance after them. The first response is saved and cached, and
			// then page becomes 2.
			this.owner.lastTime = localFriendSuiPaiFeedListRsp.getNewtime();
			this.owner.saveFriendTime(this.owner.lastTime);
			this.owner.sicParam =localFriendSuiPaiFeedListRsp.getSICParam();
			this.owner.cacheResponse(arrayOfByte);
			
			this.owner.page += this.owner.step;
			this.owner.lastCursor = (System.currentTimeMillis() + "");
			if(this.owner.callback!=null)
				this.owner.callback.onResult(paramFromServiceMsg,localFriendSuiPaiFeedListRsp);
		}else{
			this.owner.scheduleRetry("FriendSuiPaiFeedListReq",Long.valueOf(1L), Long.valueOf(1L), Long.valueOf(100L),Long.valueOf(10L));
			if(this.owner.callback!=null)
				this.owner.callback.onError(localFriendSuiPaiFeedListRsp.responseHead.resultDes);	
		}
		// This runs for both success and error responses.
		this.owner.saveUpdateInfo(localFriendSuiPaiFeedListRsp.responseHead.versionCode, localFriendSuiPaiFeedListRsp.responseHead.resultDes,
			localFriendSuiPaiFeedListRsp.responseHead.extend);
	}

	@Override
	public final void onSendMsgError(ToServiceMsg paramToServiceMsg,int paramInt, String paramString) {
		this.owner.handleNoLoginError(new Exception());
		// On a send error or a wait timeout, cached results are loaded and no error is reported to
		// the callback.
		this.owner.loadCachedResults();
	}

	@Override
	public final void onUserNoLogin(String paramString,ToServiceMsg paramToServiceMsg,FromServiceMsg paramFromServiceMsg) {
		this.owner.scheduleRetry("FriendSuiPaiFeedListReq",Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L),Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onCompleted();
	}

	@Override
	public final void onWaiteRespTimeout(ToServiceMsg paramToServiceMsg) {
		this.owner.scheduleRetry("FriendSuiPaiFeedListReq",Long.valueOf(1L), Long.valueOf(3L), Long.valueOf(100L),Long.valueOf(10L));
		 this.owner.handleNoLoginError(new Exception());
		 this.owner.loadCachedResults();

	}

}
