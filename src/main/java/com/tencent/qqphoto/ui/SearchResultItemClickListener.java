/*
 * Returns the tapped search result to the calling activity as the friend_info extra with result
 * code -1, then finishes FriendListActivity.
 */
package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import friendlist.FriendInfo;

/**
 * 搜索好友数据被选中监听
 * 
 * 
 */
final class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
	final FriendListActivity activity;

	SearchResultItemClickListener(FriendListActivity act) {
		activity = act;
	}

	public final void onItemClick(AdapterView adapter, View v, int position,
			long id) {
		// position indexes searchResult, which SearchTextWatcher clears on every edit.
		FriendInfo friend = (FriendInfo) activity.searchResult.get(position);
		Intent result = new Intent();
		result.putExtra("friend_info", friend);
		// -1 equals Activity.RESULT_OK.
		activity.setResult(-1, result);
		activity.finish();
	}
}
