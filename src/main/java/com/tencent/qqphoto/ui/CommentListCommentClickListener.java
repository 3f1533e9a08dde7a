package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;

final class CommentListCommentClickListener implements View.OnClickListener {
    final CommentListActivity activity;

    CommentListCommentClickListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        // Taps do nothing until a refresh has loaded the list. The result comes back to the
        // activity under request code 1.
        if (activity.loadedMore) {
            Intent localIntent = new Intent(activity, CommentInputActivity.class);
            localIntent.putExtra("suipai.photo", activity.photo);
            activity.startActivityForResult(localIntent, 1);
        }
    }
}
