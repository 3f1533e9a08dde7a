/*
 * When run, resends the application's pending requests with the activity's context, and skips the
 * call if the application instance is null.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.helper.SuiPaiApplication;

final class CommentReplyListLoadRunnable implements Runnable {

    final CommentReplyListActivity activity;

    CommentReplyListLoadRunnable(CommentReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (SuiPaiApplication.getInstance() != null) {
            SuiPaiApplication.getInstance().resendPendingRequests(activity.context);
        }
    }
}
