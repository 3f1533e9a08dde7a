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
	public final void onActionResult(FromServiceMsg paramFromServiceMsg) {
		
		Object localObject1 = null;
		UniPacket localUniPacket1 = new UniPacket();
		// Code 1000 is the only one that reads a payload. For 1002 and any other code the callback
		// gets a null object, and each path schedules a retry with different arguments.
		switch (paramFromServiceMsg.resultCode) {
			default:
				owner.scheduleRetry("FriendList",Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
				break;
			case 1000:
				owner.scheduleRetry("FriendList",Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
				byte[] arrayOfBytes = paramFromServiceMsg.getWupBuffer();
				localUniPacket1.setEncodeName("UTF-8");
				localUniPacket1.decode(arrayOfBytes);
			
				String cmd=paramFromServiceMsg.serviceCmd;
				// The response object is read from the message attribute named by serviceCmd.
				Object object = paramFromServiceMsg.getAttribute(cmd);
				localObject1=object;
			
				if((object instanceof GetGroupListResp)){
					FriendListCache.cache.put("groupListReq" + owner.ownerUin, localObject1);
					// The raw bytes are stored so that loadCachedData can decode them later under
					// the same command name.
					owner.saveResponse(new StringBuilder(String.valueOf(owner.ownerUin)).toString(), "groupListReq", cmd,arrayOfBytes);
				}
				if((object instanceof GetFriendListResp)){
					FriendListCache.cache.put("FriendListReq" + owner.ownerUin, localObject1);
					owner.postFriendList((GetFriendListResp)localObject1,true);
					owner.saveResponse(new StringBuilder(String.valueOf(owner.ownerUin)).toString(),"FriendListReq", cmd,arrayOfBytes);
				}
			
				break;
			case 1002:
				owner.scheduleRetry("FriendList",Long.valueOf(2L),Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
			}
			// Runs for every result code, with a null payload unless the code is 1000.
			if(owner.callback!=null)
				owner.callback.onResponse(paramFromServiceMsg,localObject1);		
	}
}
