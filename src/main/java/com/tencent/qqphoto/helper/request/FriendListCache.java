/*
 * Provides the owner's friend list and group list, using an in-memory map or stored responses
 * before asking the network. refreshFriendList and refreshGroupList post a task to the handler.
 * The task calls loadCachedData and, if nothing usable is found, requests through
 * FriendListHelper, whose replies arrive in FriendListResponseListener. Decoded friend lists go to
 * FriendMapTask after 200 ms to update remarks.
 */
package com.tencent.qqphoto.helper.request;

import android.content.Context;
import android.util.Log;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceStruct;
import com.tencent.qphone.base.util.BaseActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qphone.base.util.friendListHelper.FriendListHelper;
import com.tencent.qqphoto.helper.BaseSuiPai;
import com.tencent.qqphoto.helper.CachedResponse;
import com.tencent.qqphoto.helper.ResponseCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import friendlist.GetFriendListResp;
import friendlist.GetGroupListResp;

import java.util.ArrayList;
import java.util.HashMap;

public final class FriendListCache extends BaseSuiPai {

	/**
	 * Static, so shared by every instance and by the listener. Keys are the command plus the owner
	 * uin, for example "FriendListReq" followed by the uin; values are decoded response objects.
	 */
	static HashMap cache = new HashMap();
	protected FriendListHelper friendListHelper;
	protected ResponseCallback callback;
	protected long ownerUin = 0L;
	private BusinessHelper businessHelper;
	
	/**
	 * Field initialisers run before the constructor body, so the listener already exists when it
	 * is passed to getHelper.
	 */
	BaseActionListener listener = new FriendListResponseListener(this);
	
	public FriendListCache(Context context,
			ResponseCallback responseCallback) {
		super(context);
		this.callback=responseCallback;

		this.friendListHelper = FriendListHelper.getHelper(SuiPaiApplication.getApplicationAppid(), listener,businessHelper);
		// The uin is copied once here; later changes to SuiPaiApplication.uin do not affect this
		// instance.
		this.ownerUin = SuiPaiApplication.uin;
	}
	
	void postFriendList(GetFriendListResp resp,
			boolean autoRefresh) {
		// The 200 ms delay runs the remark and database update on the handler after the current
		// work.
		getHandler().postDelayed(new FriendMapTask(this,resp, autoRefresh), 200L);
	}	
	
	@Override
	protected final long getLastReportTime() {
		return lastSyncTime;
	}

	protected final boolean loadCachedData(String cmd){
		try {
			
			// 604800000 ms is 7 days, so only responses stored within the last week are queried.
			long l = System.currentTimeMillis() - 604800000L;
			ArrayList cachedResponses = queryResponses(this.ownerUin + "",
					cmd, l + "");
			// With no stored response in the window, this returns false even if the in-memory map
			// holds an entry, and the caller goes to the network.
			if (cachedResponses.size() <= 0) {
				return false;
			}
			Object object = FriendListCache.cache.get(cmd + this.ownerUin);
			// A map hit with a callback returns true without decoding. With a null callback it
			// falls through and decodes the stored entry instead.
			if ((object != null) && (this.callback != null)) {
				Log.e("FriendListHelper_","have CACHE_DATA ....... ");
				try {
					this.callback.onResponse(null, object);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
			// Only the first returned entry is decoded.
			CachedResponse response = (CachedResponse) cachedResponses.get(0);
			UniPacket packet = new UniPacket();
			packet.setEncodeName("UTF-8");
			packet.decode(response.getData());
			JceStruct jceStruct = null;
			// Group lists are read under "GLRESP" and friend lists under "FLRESP". The friend list
			// is posted with autoRefresh false, so only remarks are refreshed and the database is
			// not written. Any other command leaves jceStruct null and returns false.
			if (cmd.equals("groupListReq")) {
				jceStruct = packet.getByClass("GLRESP",new GetGroupListResp());
			} else if (cmd.equals("FriendListReq")) {
				jceStruct = packet.getByClass("FLRESP", new GetFriendListResp());
				postFriendList((GetFriendListResp)jceStruct, false);
			}
			if (jceStruct != null) {
				FriendListCache.cache.put(cmd + this.ownerUin, jceStruct);
			}
			if((jceStruct != null) && (this.callback != null)){
				Log.e("FriendListHelper_","have CACHE_DATA ....... ");
				try {
					this.callback.onResponse(null, jceStruct);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
		} catch (Exception e) {
			// Any exception results in false, which makes the calling task use the network path.
			e.printStackTrace();
		}
		return false;
	}
	
	public final void refreshGroupList() {			
		getHandler().post(new GroupListTask(this));
	}	
	
	public final void refreshFriendList() {
		getHandler().post(new FriendListTask(this));		
	}

}
