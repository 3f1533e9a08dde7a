/*
 * A single click listener serves the friend list's return, search, two tab and retry views,
 * dispatching on the view id. Each tab branch sets tabIndex and the selected state of both tab
 * buttons, then shows exactly one of the list, empty, loading or retry views. The retry branch
 * restarts the group list load and marks the activity as initialized.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qqphoto.R;

final class FriendListTabClickListener implements View.OnClickListener {

    final FriendListActivity activity;

    FriendListTabClickListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.friend_list_return_btn:
                // Returning finishes the activity with result code 0, which is RESULT_CANCELED.
                activity.setResult(0);
                activity.finish();
                break;
            case R.id.friend_list_search_btn:
                // The search button acts only while search mode is on. It leaves search mode,
                // restores the search icon, and clears the results, the input and both search
                // views.
                if (activity.searchMode) {
                    FriendListActivity.exitSearchMode(activity);
                    activity.searchButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.friend_search));
                    activity.searchResult.clear();
                    activity.searchInput.setText("");
                    activity.searchList.setVisibility(View.GONE);
                    activity.searchEmptyView.setVisibility(View.GONE);
                }
                break;
            case R.id.friend_list_latest_at_btn:
                activity.tabIndex = 1;
                activity.latestAtButton.setSelected(true);
                activity.allButton.setSelected(false);
                // On the latest tab, empty data shows the empty view in place of the list.
                if (activity.latestAtData.isEmpty()) {
                    activity.latestAtEmptyView.setVisibility(View.VISIBLE);
                    activity.latestAtList.setVisibility(View.GONE);
                } else {
                    activity.latestAtList.setVisibility(View.VISIBLE);
                    activity.latestAtEmptyView.setVisibility(View.GONE);
                }
                activity.allList.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.GONE);
                activity.retryLayout.setVisibility(View.GONE);
                break;
            case R.id.friend_list_all_btn:
                activity.tabIndex = 2;
                activity.latestAtButton.setSelected(false);
                activity.allButton.setSelected(true);
                // The all tab picks one view by state, checking initialized first. If initialized
                // is true it shows loading; otherwise groupsLoaded true shows retry, and anything
                // else shows the full list. For example, initialized false with groupsLoaded true
                // shows the retry view.
                if (activity.initialized) {
                    activity.latestAtList.setVisibility(View.GONE);
                    activity.allList.setVisibility(View.GONE);
                    activity.loadingLayout.setVisibility(View.VISIBLE);
                    activity.retryLayout.setVisibility(View.GONE);
                    activity.latestAtEmptyView.setVisibility(View.GONE);
                } else if (activity.groupsLoaded) {
                    activity.retryLayout.setVisibility(View.VISIBLE);
                    activity.latestAtList.setVisibility(View.GONE);
                    activity.allList.setVisibility(View.GONE);
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.latestAtEmptyView.setVisibility(View.GONE);
                } else {
                    activity.latestAtList.setVisibility(View.GONE);
                    activity.allList.setVisibility(View.VISIBLE);
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.retryLayout.setVisibility(View.GONE);
                    activity.latestAtEmptyView.setVisibility(View.GONE);
                }
                break;
            case R.id.friend_list_text_retry:
                // Starts a group list refresh and sets initialized, so a later switch to the all
                // tab shows the loading view.
                activity.friendLoader.refreshGroupList();
                activity.initialized = true;
                activity.retryLayout.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
