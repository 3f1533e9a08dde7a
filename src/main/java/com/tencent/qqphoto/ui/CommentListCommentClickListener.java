package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;

final class CommentListCommentClickListener implements View.OnClickListener {
    final CommentListActivity activity;

    CommentListCommentClickListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Taps do nothing until a refresh has loaded the list. The result comes back to the
        // activity under request code 1.
        if (activity.loadedMore) {
            Intent intent = new Intent(activity, CommentInputActivity.class);
            intent.putExtra("suipai.photo", activity.photo);
            activity.startActivityForResult(intent, 1);
        }
    }
}
