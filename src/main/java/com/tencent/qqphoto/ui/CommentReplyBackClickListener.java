/*
 * Back tap calls returnReplyCount on the activity before finishing it, so that call runs while the
 * activity is still open.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class CommentReplyBackClickListener implements View.OnClickListener {

    final CommentReplyListActivity activity;

    CommentReplyBackClickListener(CommentReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.returnReplyCount();
        activity.finish();
    }
}
