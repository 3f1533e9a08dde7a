package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;

final class CommentReplyInputClickListener implements View.OnClickListener {

    final CommentReplyListActivity activity;

    CommentReplyInputClickListener(CommentReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Ignored until the comment detail has loaded. Passes the photo and the comment id, and the
        // result comes back under request code 2.
        if (activity.detailLoaded) {
            Intent intent = new Intent(activity, CommentInputActivity.class);
            intent.putExtra("suipai.photo", activity.photo);
            intent.putExtra("comment.id", activity.commentId);
            activity.startActivityForResult(intent, 2);
        }
    }
}
