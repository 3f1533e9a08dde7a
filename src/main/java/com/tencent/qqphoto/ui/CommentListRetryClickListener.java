/*
 * Retry tap starts loadMore and then detaches itself from the view, so further taps do nothing
 * until a listener is set again.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class CommentListRetryClickListener implements View.OnClickListener {

    final CommentListActivity activity;
    CommentListRetryClickListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommentListActivity.loadMore(activity);
        view.setOnClickListener(null);
    }
}
