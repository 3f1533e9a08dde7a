/*
 * Receives BusinessHelper callbacks for the friend feed request and turns them into updates on the
 * owning FriendFeedListHelper and calls to its RequestCallback. Every callback first calls
 * owner.handleNoLoginError. A decoded reply with retCode 0 stores the new paging state, persists
 * first-page data, advances the page and reports onResult. Any other code reports onError. Send
 * errors and response-wait timeouts fall back to owner.loadCachedResults instead of reporting an
 * error.
 */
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
		// The raw buffer is kept so cacheResponse stores the undecoded packet, which
		// loadCachedFeeds can decode again later.
		byte[] buffer = resp.getWupBuffer();
		packet.setEncodeName("UTF-8");
		packet.decode(buffer);
		FriendSuiPaiFeedListRsp rsp = (FriendSuiPaiFeedListRsp)packet.get("FriendSuiPaiFeedListRsp");
		
		if (rsp.responseHead.retCode == 0) {
			// The scheduleRetry key is the same in every callback. The second value is null only
			// on success, and is 1 for an error code, 2 for no login and 3 for a wait timeout.
			this.owner.scheduleRetry("FriendSuiPaiFeedListReq",Long.valueOf(1L), null, Long.valueOf(100L),Long.valueOf(10L));
			this.owner.lastTime = rsp.getNewtime();
			// Runs before the page increment below, so a page-1 reply saves its time and its bytes
			// (next calls) while page still equals 1.
			this.owner.saveFriendTime(this.owner.lastTime);
			this.owner.sicParam =rsp.getSICParam();
			this.owner.cacheResponse(buffer);
			
			// With step 1, page 1 becomes 2, and the next requestFeedList asks for page 2.
			this.owner.page += this.owner.step;
			this.owner.lastCursor = (System.currentTimeMillis() + "");
			if(this.owner.callback!=null)
				this.owner.callback.onResult(resp,rsp);
		}else{
			this.owner.scheduleRetry("FriendSuiPaiFeedListReq",Long.valueOf(1L), Long.valueOf(1L), Long.valueOf(100L),Long.valueOf(10L));
			if(this.owner.callback!=null)
				this.owner.callback.onError(rsp.responseHead.resultDes);	
		}
		// Update info from the response head is saved for both success and error codes.
		this.owner.saveUpdateInfo(rsp.responseHead.versionCode, rsp.responseHead.resultDes,
			rsp.responseHead.extend);
	}

	@Override
	public final void onSendMsgError(ToServiceMsg req,int errorCode, String errorMsg) {
		this.owner.handleNoLoginError(new Exception());
		// No callback is made here; stored results are loaded instead.
		this.owner.loadCachedResults();
	}

	@Override
	public final void onUserNoLogin(String serviceCmd,ToServiceMsg req,FromServiceMsg resp) {
		this.owner.scheduleRetry("FriendSuiPaiFeedListReq",Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L),Long.valueOf(10L));
		this.owner.handleNoLoginError(new Exception());
		if (this.owner.callback != null)
			this.owner.callback.onCompleted();
	}

	@Override
	public final void onWaiteRespTimeout(ToServiceMsg req) {
		// A wait timeout also falls back to stored results after recording the retry.
		this.owner.scheduleRetry("FriendSuiPaiFeedListReq",Long.valueOf(1L), Long.valueOf(3L), Long.valueOf(100L),Long.valueOf(10L));
		 this.owner.handleNoLoginError(new Exception());
		 this.owner.loadCachedResults();

	}

}
