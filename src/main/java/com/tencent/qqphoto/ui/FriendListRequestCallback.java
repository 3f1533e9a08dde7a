package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.ResponseCallback;

/**
 * 回调-请求 加载好友列表
 */
final class FriendListRequestCallback implements ResponseCallback {
	/**
	 * Responses and cached data are handed to FriendListActivity.onFriendData; every other
	 * outcome ends in the empty state or a view refresh.
	 */
	final FriendListActivity activity;

	FriendListRequestCallback(FriendListActivity act) {
		activity = act;
	}

	@Override
	public final void onResponse(FromServiceMsg resp, Object data) {
		// A null response with non-null data is handled like result code 1000. Any code other than
		// 1000 posts message 12, the empty state.
		if (resp != null) {
			switch (resp.resultCode) {
			case 1000:
				FriendListActivity.onFriendData(activity, data);
				return;
			case 1002:
				activity.handler.sendEmptyMessage(12);
				break;
			default:
				activity.handler.sendEmptyMessage(12);
				break;
			}
		} else if (data != null) {
			FriendListActivity.onFriendData(this.activity, data);
			return;
		} else if (this.activity.tabIndex == 2) {
			this.activity.searchEmptyView.setVisibility(View.VISIBLE);
			this.activity.loadingLayout.setVisibility(View.GONE);
			this.activity.allList.setVisibility(View.GONE);
			this.activity.retryLayout.setVisibility(View.GONE);
			this.activity.latestAtList.setVisibility(View.GONE);
		}
		// Reached on every path except the two that call onFriendData.
		FriendListActivity.setGroupsLoaded(this.activity);
	}

}
