package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import friendlist.FriendInfo;

/**
 * 好友列表监听
 * 
 * 
 */
final class FriendItemClickListener implements AdapterView.OnItemClickListener {

	final FriendListActivity activity;

	FriendItemClickListener(FriendListActivity acti) {
		activity = acti;
	}

	public final void onItemClick(AdapterView adapter, View v, int position,
			long id) {
		// position indexes latestAtData directly, so the list must show items in that same order.
		FriendInfo friend = (FriendInfo) activity.latestAtData.get(position);
		Intent result = new Intent();
		result.putExtra("friend_info", friend);
		// -1 is Activity.RESULT_OK. The friend goes back under friend_info.
		activity.setResult(-1, result);
		activity.finish();
	}
}
