// Part of the server stand-in: not the real server, only what the app's SDK needs.
package com.tencent.stub.server;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.ToServiceMsg;

import java.util.ArrayList;
import java.util.Map;

import friendlist.FriendInfo;
import friendlist.GetFriendListReq;
import friendlist.GetFriendListResp;
import friendlist.GetGroupListResp;
import friendlist.GroupInfo;

/**
 * friendlist.getFriendList ("FL" → "FLRESP": the page of the account's friends from start,
 * at most count, each with its group and its nick as remark) and friendlist.getGroupList
 * ("GL" → "GLRESP": the account's friend groups), from the data file. Unknown accounts get
 * empty lists.
 */
class FriendListService implements SsoHandler {
	private final Map<String, Account> accounts;

	FriendListService(Map<String, Account> accounts) {
		this.accounts = accounts;
	}

	@Override
	public byte[] handle(ToServiceMsg request) {
		UniPacket in = new UniPacket(true);
		in.setEncodeName("UTF-8");
		in.decode(request.getWupBuffer());
		UniPacket out = new UniPacket(true);
		out.setEncodeName("UTF-8");
		out.setServantName("mqq.IMService.FriendListServiceServantObj");
		out.setRequestId(in.getRequestId());
		Account account = accounts.get(request.getUin());
		if (request.getServiceCmd().equals("friendlist.getFriendList")) {
			GetFriendListReq req = in.getByClass("FL", new GetFriendListReq());
			GetFriendListResp resp = new GetFriendListResp();
			resp.vecFriendInfo = new ArrayList<>();
			if (account != null && req != null) {
				int index = 0;
				for (Map.Entry<Long, Byte> friend : account.friends.entrySet()) {
					if (index++ < req.start)
						continue;
					if (resp.vecFriendInfo.size() >= (req.count & 0xFFFF))
						break;
					FriendInfo info = new FriendInfo();
					info.friendUin = friend.getKey().longValue();
					info.groupId = friend.getValue().byteValue();
					Account other = accounts.get(String.valueOf(friend.getKey()));
					info.remark = other != null ? other.nick : String.valueOf(friend.getKey());
					resp.vecFriendInfo.add(info);
				}
			}
			out.setFuncName("GetFriendListResp");
			out.put("FLRESP", resp);
		} else {
			GetGroupListResp resp = new GetGroupListResp();
			resp.vecInfo = new ArrayList<>();
			if (account != null) {
				for (Map.Entry<Byte, String> group : account.groups.entrySet()) {
					GroupInfo info = new GroupInfo();
					info.groupId = group.getKey().byteValue();
					info.groupname = group.getValue();
					resp.vecInfo.add(info);
				}
			}
			out.setFuncName("GetGroupListResp");
			out.put("GLRESP", resp);
		}
		return out.encode();
	}
}
