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

	/**
	 * Views change only while tab 2 is showing, but message 10 always installs the adapter.
	 */
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			FriendGroupAdapter ade = new FriendGroupAdapter(activity,
					activity.groups, activity.friends);
			activity.listView.setAdapter(ade);
			activity.pendingLoad = false;
			if (activity.currentTab == 2) {
				this.activity.listView.setVisibility(View.VISIBLE);
			}
			this.activity.errorView.setVisibility(View.GONE);
			break;
		case 11:
			if (activity.currentTab == 2) {
				activity.loadingView.setVisibility(View.GONE);
				activity.listView.setVisibility(8);
				activity.errorView.setVisibility(View.VISIBLE);
				activity.emptyView.setVisibility(8);
				activity.progressView.setVisibility(8);
			}
			break;
		// Message 12 is the empty state. FriendListRequestCallback also sends it on failure.
		case 12:
			if (activity.currentTab == 2) {
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.loadingView.setVisibility(View.GONE);
				activity.listView.setVisibility(8);
				activity.errorView.setVisibility(View.GONE);
				activity.progressView.setVisibility(8);
			}
			break;
		case 13:
			// Message 13 is posted by SearchTextWatcher one second after the last edit.
			FriendListActivity.runSearch(activity);
			break;
		default:
			break;
		}
	}
}
