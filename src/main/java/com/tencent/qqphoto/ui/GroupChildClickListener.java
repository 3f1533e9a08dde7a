/*
 * Resolves a tapped child of the grouped friend list to a FriendInfo, records it as the latest
 * pick, returns it as the friend_info extra and finishes the activity.
 */
package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import friendlist.FriendInfo;
import friendlist.GroupInfo;

import java.util.Iterator;

/**
 * 分组的子项目录监听
 * 
 */
final class GroupChildClickListener implements ExpandableListView.OnChildClickListener {

	final FriendListActivity activity;

	GroupChildClickListener(FriendListActivity activi) {
		activity = activi;
	}

	public final boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		byte groudId = ((GroupInfo) activity.groupData.get(groupPosition))
				.getGroupId();

		// childPosition counts only friends of the clicked group, in friendData order. For
		// example, with groups [1,2,1,1], child 2 of group 1 passes indices 0 and 2 and picks
		// index 3. If nothing matches, friend stays null.
		int i = 0;
		FriendInfo friend = null;
		Iterator iterator = activity.friendData.iterator();
		while (iterator.hasNext()) {
			FriendInfo friend1 = (FriendInfo) iterator.next();
			if (friend1.getGroupId() == groudId) {
				if (i == childPosition) {
					friend = friend1;
					break;
				}
				i++;
			}
		}

		FriendListActivity.saveLatestAt(activity, friend);
		Intent result = new Intent();
		result.putExtra("friend_info", friend);
		activity.setResult(-1, result);
		activity.finish();
		return true;
	}
}
