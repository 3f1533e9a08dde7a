package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;

final class CommentReplyInputClickListener implements View.OnClickListener {

    final CommentReplyListActivity activity;

    CommentReplyInputClickListener(CommentReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        // Ignored until the comment detail has loaded. Passes the photo and the comment id, and the
        // result comes back under request code 2.
        if (activity.detailLoaded) {
            Intent localIntent = new Intent(activity, CommentInputActivity.class);
            localIntent.putExtra("suipai.photo", activity.photo);
            localIntent.putExtra("comment.id", activity.commentId);
            activity.startActivityForResult(localIntent, 2);
        }
    }
}
