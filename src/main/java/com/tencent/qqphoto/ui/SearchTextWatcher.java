/*
 * Watches the friend search box. Each edit leaves search mode, resets the search icon, clears old
 * results and hides the result and empty views, and non-blank text schedules a search.
 */
package com.tencent.qqphoto.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tencent.qqphoto.R;

/**
 * 搜索时的监听
 * 
 * 
 */
final class SearchTextWatcher implements TextWatcher {
	final FriendListActivity activity;

	SearchTextWatcher(FriendListActivity act) {
		activity = act;
	}

	public final void afterTextChanged(Editable s) {
		FriendListActivity.exitSearchMode(activity);
		activity.searchButton.setImageDrawable(activity.getResources()
				.getDrawable(R.drawable.friend_search));
		if (activity.searchResult != null) {
			activity.searchResult.clear();
		}
		activity.searchList.setVisibility(View.GONE);
		activity.searchEmptyView.setVisibility(View.GONE);
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Removing the pending code 13 first debounces typing: after "a" then "b" within a second,
		// only the post after "b" survives, so the search runs once. Whitespace-only text cancels
		// without rescheduling.
		activity.handler.removeMessages(13);
		if (!("".equals(s.toString().trim())))
			activity.handler.sendEmptyMessageDelayed(13, 1000L);
	}
}
