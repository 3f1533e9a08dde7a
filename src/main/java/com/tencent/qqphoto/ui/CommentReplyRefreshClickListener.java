/*
 * Listener for the refresh control; it holds only the activity reference and leaves all of the
 * work to that activity.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class CommentReplyRefreshClickListener implements View.OnClickListener {

    final CommentReplyListActivity activity;

    CommentReplyRefreshClickListener(CommentReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every tap calls the activity's loadCommentDetail directly.
        activity.loadCommentDetail();
    }
}
