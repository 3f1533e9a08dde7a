/*
 * Routes BusinessHelper callbacks for the new-feed-number request to the owner's RequestCallback.
 * It keeps no paging state and never falls back to cached data. A retCode of 0 gives onResult, an
 * error code or send error gives onError, no login gives onCompleted, and a wait timeout gives
 * onEmpty. Every callback first calls owner.handleNoLoginError.
 */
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
	public final void onRecvBusinCode(int appid, int seq,
			String uin, int code, byte[] picbuff,
			String pinfo) {
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onProgress(pinfo);
	}

	@Override
	public final void onRecvBusinCodeTimeout(FromServiceMsg msg) {
	
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onStarted();
	}

	@Override
	public final void onRecvBusinResp(ToServiceMsg req,FromServiceMsg resp) {
		this.owner.handleNoLoginError(new Exception());
		UniPacket packet = new UniPacket();
		byte[] buffer = resp.getWupBuffer();
		packet.setEncodeName("UTF-8");
		packet.decode(buffer);
		GetNewFeedNumRsp getNewFeedNumRsp = (GetNewFeedNumRsp)packet.get("GetNewFeedNumRsp");
		// retCode 0 is success; the whole decoded response goes to onResult.
		if (getNewFeedNumRsp.responseHead.retCode == 0) {
			this.owner.scheduleRetry("GetNewFeedNumReq",Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
			if(this.owner.callback!=null)
				this.owner.callback.onResult(resp,getNewFeedNumRsp);
		}else{
			// Error codes record retry values 2,1, where FriendFeedListener records 1,1.
			this.owner.scheduleRetry("GetNewFeedNumReq",Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
			if(this.owner.callback!=null)
				this.owner.callback.onError(getNewFeedNumRsp.responseHead.resultDes);
		}
		// Saved after either branch, from the decoded response head.
		this.owner.saveUpdateInfo(getNewFeedNumRsp.responseHead.versionCode, getNewFeedNumRsp.responseHead.resultDes,getNewFeedNumRsp.responseHead.extend);
	}

	@Override
	public final void onSendMsgError(ToServiceMsg req,int errorCode, String errorMsg) {
		this.owner.handleNoLoginError(new Exception());
		// The send error's message goes to onError, where FriendFeedListener loads cached results
		// instead.
		if (this.owner.callback != null)
			this.owner.callback.onError(errorMsg);
	}

	@Override
	public final void onUserNoLogin(String serviceCmd,ToServiceMsg req,FromServiceMsg resp) {
		this.owner.scheduleRetry("GetNewFeedNumReq",Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L),Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onCompleted();
	}

	@Override
	public final void onWaiteRespTimeout(ToServiceMsg req) {
		// A timeout records 2,3 and reports onEmpty rather than an error.
		this.owner.scheduleRetry("GetNewFeedNumReq",Long.valueOf(2L), Long.valueOf(3L), Long.valueOf(100L),Long.valueOf(10L));
		 this.owner.handleNoLoginError(new Exception());
	      if (this.owner.callback != null)
	        this.owner.callback.onEmpty();
	}

}
