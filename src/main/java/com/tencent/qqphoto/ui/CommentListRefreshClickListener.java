/*
 * Click handler for the comment list's refresh control. Each tap asks the activity to start a new
 * refresh of the list.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class CommentListRefreshClickListener implements android.view.View.OnClickListener {

    final CommentListActivity activity;

    CommentListRefreshClickListener(CommentListActivity commentlistactivity) {
        super();
        activity = commentlistactivity;
    }

    @Override
    public void onClick(View view) {
        activity.startRefresh();
    }
}
