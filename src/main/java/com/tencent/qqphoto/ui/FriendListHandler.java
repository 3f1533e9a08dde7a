/*
 * Handler for FriendListActivity that switches which views are visible after load and search
 * outcomes. Code 10 installs a fresh FriendGroupAdapter over the group and friend lists, 11 shows
 * the retry view and 12 shows the empty-search view. Code 13 runs the delayed search that
 * SearchTextWatcher schedules, and other codes are ignored.
 */
package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.qqphoto.ui.adapter.FriendGroupAdapter;

/**
 * 好友列表监听
 * 
 * 
 */
final class FriendListHandler extends Handler {

	final FriendListActivity activity;

	FriendListHandler(FriendListActivity acti) {
		activity = acti;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			FriendGroupAdapter ade = new FriendGroupAdapter(activity,
					activity.groupData, activity.friendData);
			activity.allList.setAdapter(ade);
			activity.initialized = false;
			// A load that follows a failed one clears the failure, so tab 2 shows the list again.
			activity.groupsLoaded = false;
			// The adapter is replaced whatever the tab, but the list is revealed only on tab 2;
			// the retry view is hidden in every case.
			if (activity.tabIndex == 2) {
				this.activity.allList.setVisibility(View.VISIBLE);
				this.activity.loadingLayout.setVisibility(View.GONE);
			}
			this.activity.retryLayout.setVisibility(View.GONE);
			break;
		case 11:
			if (activity.tabIndex == 2) {
				activity.loadingLayout.setVisibility(View.GONE);
				activity.allList.setVisibility(View.GONE);
				activity.retryLayout.setVisibility(View.VISIBLE);
				activity.searchEmptyView.setVisibility(View.GONE);
				activity.latestAtList.setVisibility(View.GONE);
			}
			break;
		case 12:
			if (activity.tabIndex == 2) {
				activity.searchEmptyView.setVisibility(View.VISIBLE);
				activity.loadingLayout.setVisibility(View.GONE);
				activity.allList.setVisibility(View.GONE);
				activity.retryLayout.setVisibility(View.GONE);
				activity.latestAtList.setVisibility(View.GONE);
			}
			break;
		case 13:
			// Posted 1000 ms after the last non-blank edit; SearchTextWatcher removes earlier
			// posts.
			FriendListActivity.doSearch(activity);
			break;
		default:
			break;
		}
	}
}
