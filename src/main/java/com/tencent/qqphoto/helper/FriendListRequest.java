package com.tencent.qqphoto.helper;

import com.tencent.qphone.base.util.friendListHelper.FriendListHelper;

/**
 * Holds a friend or group list request stored while offline. type is the key it is stored under:
 * 10076 for the friend list, 10075 for the group list. The replay always starts at index 0.
 */
public final class FriendListRequest {
	public int type;
	public FriendListHelper helper;
	public String uin;
	public int startIndex;
	public int count;

	public FriendListRequest(FriendListHelper helper, int type, String uin, int count) {
		this.helper = helper;
		this.type = type;
		this.uin = uin;
		this.startIndex = 0;
		this.count = count;
	}
}
