/*
 * Pages through the friend feed list from the server, keeping the paging cursor in fields that
 * FriendFeedListener also updates. requestFeedList builds a FriendSuiPaiFeedListReq from the
 * current page, a fixed page size of 10, lastTime and sicParam, and posts it through the
 * BusinessHelper created here. The listener and loadCachedFeeds both apply each decoded response
 * the same way: store its newtime and SIC param, move the page forward by step, and stamp
 * lastCursor. Only first-page data is written to preferences and the response cache, and
 * resetAndRequest restarts paging from page 1.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.FriendSuiPaiFeedListReq;
import FenneTia.FriendSuiPaiFeedListRsp;

import android.content.Context;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.CachedResponse;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.PrefEditor;

import java.util.ArrayList;

public final class FriendFeedListHelper extends PhotoRequest{

	/**
	 * Built in the constructor and handed to the BusinessHelper, so server callbacks reach this
	 * helper's fields.
	 */
	private final BusinessActionListener listener;
	private final String title="好友动态";
	/**
	 * Zero on a fresh helper or after resetAndRequest; otherwise the newtime of the last decoded
	 * response, sent back with the next request.
	 */
	long lastTime=0;
	/**
	 * One-based; each response adds step (1), so after two responses page is 3. Persistence and
	 * caching run only while it is still 1.
	 */
	int page=1;
	int step=1;
	private final int pageSize=10;
	/**
	 * Copied from each response's SIC param and echoed in the next request; reset to empty by
	 * resetAndRequest.
	 */
	String sicParam="";
	public FriendFeedListHelper(Context context, RequestCallback callback) {
		super(context,callback);
		this.listener=new FriendFeedListener(this);
		this.helper=new BusinessHelper(this.context,SuiPaiApplication.getApplicationAppid(), this.listener);
	}
	
	public final void requestFeedList(){		
		try {
			// buildRequestData returns pendingRequest, so the request must be stored before
			// postRequest runs. Any exception is printed and swallowed, so the caller gets no
			// signal.
			pendingRequest = new FriendSuiPaiFeedListReq(SuiPaiApplication.getRequestHead(),this.page,this.pageSize,this.lastTime, this.sicParam);
			postRequest("FriendSuiPaiFeedListReq");
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	void saveFriendTime(long time) {
		// The listener calls this before it moves the page forward, so the reply to page 1 still
		// sees page 1. The per-uin key is the one NewFeedNumHelper reads as friendTime.
		if (this.page == 1 && context != null) {
			
			PrefEditor editor = new PrefEditor(context, "qpai.pref");
			editor.putLong("get_friend_time" + SuiPaiApplication.getUinString(), time);
			editor.commit();
		}
	}
	@Override
	public final void cacheResponse(byte[] data) {
		// Raw packet bytes are stored only for the first page, under the current uin and the
		// request and response keys.
		if (this.page == 1)
			saveResponse(SuiPaiApplication.getUinString(),
					"FriendSuiPaiFeedListReq", "FriendSuiPaiFeedListRsp",
					data);
	}
	@Override
	public final Object buildRequestData() {
		// Returns the request last built by requestFeedList.
		return this.pendingRequest;
	}

	@Override
	public final String getFuncName() {
		return "get_friend_feedlist_v2";
	}

	@Override
	public final String getDataKey() {
		return "FriendSuiPaiFeedListReq";
	}
	
	@Override
	public final String getResultKey() {
		return "FriendSuiPaiFeedListRsp";
	}
	
	@Override
	protected final boolean hasCachedData() {
		return true;
	}
	
	/*从缓存加载数据*/
	public final void loadCachedFeeds() {
		boolean hasCache = true;
		// Looks up stored responses for the current uin under the request key, passing lastCursor.
		ArrayList<CachedResponse> cached = queryResponses(SuiPaiApplication.getUinString(),
				"FriendSuiPaiFeedListReq", this.lastCursor);

		if (cached.size() <= 0) {
			hasCache = false;
		}
		// Decodes each stored entry in order and applies the same state updates as a live reply.
		// When the entries run out it returns, and only when there were none does it fall back to
		// a fresh page-1 request.
		for (int i = 0;; i++) {
			if ((i >= cached.size())) {
				if (!hasCache) {
				   this.resetAndRequest();
				}
				return;
			}
			CachedResponse cachedResponse = (CachedResponse) cached.get(i);
			UniPacket packet = new UniPacket();
			packet.setEncodeName("UTF-8");
			packet.decode(cachedResponse.getData());
			FriendSuiPaiFeedListRsp rsp = (FriendSuiPaiFeedListRsp) packet.get("FriendSuiPaiFeedListRsp");
			this.lastTime = rsp.getNewtime();
			// Only the first replayed entry is persisted, because page has already moved past 1
			// for the later entries.
			saveFriendTime(this.lastTime);
			this.sicParam = rsp.getSICParam();
			this.page += this.step;
			// The cursor becomes the current time in milliseconds, written as a decimal string.
			this.lastCursor = (System.currentTimeMillis() + "");
			if (this.callback != null) {
				this.callback.onResult(null, rsp);
			}
		}
	}	
	
	/**
	 * Clears all paging state so the next request asks for page 1 with time 0 and an empty SIC
	 * param.
	 */
	public final void resetAndRequest() {
		this.page = 1;
		this.lastTime = 0L;
		this.sicParam = "";
		this.requestFeedList();
	}		

}
