/*
 * Applies a decoded friend list. It builds a map from each friend's uin string to their remark and
 * passes it to SuiPaiApplication.setConfigMap. Then, only for network results (autoRefresh true)
 * and with a context, it writes each friend into the FriendUin content provider, updating an
 * existing row or inserting a new one.
 */
package com.tencent.qqphoto.helper.request;

import android.content.ContentValues;

import com.tencent.qqphoto.helper.SuiPaiApplication;

import friendlist.FriendInfo;
import friendlist.GetFriendListResp;

import java.util.ArrayList;
import java.util.HashMap;

final class FriendMapTask implements Runnable{

	private final GetFriendListResp resp;
	private final boolean autoRefresh;
	final FriendListCache owner;
	
	FriendMapTask(FriendListCache friendListCache,GetFriendListResp resp, boolean autoRefresh){
		this.owner=friendListCache;
		this.resp = resp;
		this.autoRefresh = autoRefresh;
	}
	
	@Override
	public final void run() {
		if (this.resp == null) {
			return;
		}
		ArrayList<FriendInfo> friends = this.resp.getVecFriendInfo();
		HashMap<String,String> remarks = new HashMap();
		// If the same uin appears twice, the later remark overwrites the earlier one.
		for (FriendInfo friend : friends) {
			remarks.put(friend.getFriendUin() + "",friend.getRemark());
		}
		// An empty friend list leaves the config map untouched.
		if (remarks.size() > 0) {
			SuiPaiApplication.setConfigMap(remarks);
		}
		// Cached results are posted with false, so stored data is not rewritten from itself.
		if (!this.autoRefresh) {
			return;
		}
		if ((owner.context == null)) {
			return;
		}
		for (FriendInfo friend : friends) {
			ContentValues values = new ContentValues();
			values.put("owner_uin", Long.valueOf(owner.ownerUin));
			values.put("bei_zhu", friend.getRemark());
			values.put("uin", Long.valueOf(friend.getFriendUin()));
			// create_time is reset to now on updates as well as inserts.
			values.put("create_time",Long.valueOf(System.currentTimeMillis()));
			values.put("data_type", Integer.valueOf(1));
			
			// Update first; zero matched rows means no row exists, so insert. For example, uin 5
			// for owner 9 matches "5", "9", "1", and data_type 1 in the values makes the row match
			// next time.
			if (owner.context.getContentResolver().update(com.tencent.qqphoto.provider.db.FriendUin.CONTENT_URI,values, "uin=? and owner_uin=? and data_type=?", new String[] {friend.getFriendUin() + "",owner.ownerUin + "", "1"}) == 0) {
				owner.context.getContentResolver().insert(com.tencent.qqphoto.provider.db.FriendUin.CONTENT_URI,values);
			}
		}
	}
}
