/*
 * Handles replies for both friend-list and group-list requests made through FriendListHelper. On
 * result code 1000 it takes the response object from the message attribute named by the service
 * command. It stores that object in FriendListCache's static map, saves the raw buffer as a stored
 * response and, for friend lists, posts a FriendMapTask with autoRefresh true. The callback is
 * invoked for every result code.
 */
package com.tencent.qqphoto.helper.request;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.util.BaseActionListener;

import friendlist.GetFriendListResp;
import friendlist.GetGroupListResp;

final class FriendListResponseListener extends BaseActionListener{

	final FriendListCache owner;
	
	FriendListResponseListener(FriendListCache friendListCache){
		this.owner=friendListCache;
	}
	
	@Override
	public final void onActionResult(FromServiceMsg resp) {
		
		Object result = null;
		UniPacket packet = new UniPacket();
		// Code 1002 and the default branch only record retries (2,3 and 2,1); 1000 records
		// (1,null) before decoding.
		switch (resp.resultCode) {
			default:
				owner.scheduleRetry("FriendList",Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
				break;
			case 1000:
				owner.scheduleRetry("FriendList",Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
				byte[] buffer = resp.getWupBuffer();
				packet.setEncodeName("UTF-8");
				packet.decode(buffer);
			
				String cmd=resp.serviceCmd;
				// The instanceof checks below pick the cache key, so an attribute of any other
				// type is passed to the callback without being cached.
				Object object = resp.getAttribute(cmd);
				result=object;
			
				if((object instanceof GetGroupListResp)){
					FriendListCache.cache.put("groupListReq" + owner.ownerUin, result);
					// Stored under the uin string and "groupListReq", the same keys loadCachedData
					// queries with.
					owner.saveResponse(new StringBuilder(String.valueOf(owner.ownerUin)).toString(), "groupListReq", cmd,buffer);
				}
				if((object instanceof GetFriendListResp)){
					FriendListCache.cache.put("FriendListReq" + owner.ownerUin, result);
					owner.postFriendList((GetFriendListResp)result,true);
					owner.saveResponse(new StringBuilder(String.valueOf(owner.ownerUin)).toString(),"FriendListReq", cmd,buffer);
				}
			
				break;
			case 1002:
				owner.scheduleRetry("FriendList",Long.valueOf(2L),Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
			}
			// For any code other than 1000, result stays null, so the callback receives the
			// message with a null object.
			if(owner.callback!=null)
				owner.callback.onResponse(resp,result);		
	}
}
