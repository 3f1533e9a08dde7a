/*
 * Back tap calls returnCommentList on the activity before finishing it, so that call runs while
 * the activity is still open.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class CommentListBackClickListener implements View.OnClickListener {

    final CommentListActivity activity;

    CommentListBackClickListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.returnCommentList();
        activity.finish();
    }
}
