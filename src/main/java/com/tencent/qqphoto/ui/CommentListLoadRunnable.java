/*
 * When run, asks the application singleton to resend its pending requests, using the activity's
 * context.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.helper.SuiPaiApplication;

final class CommentListLoadRunnable implements Runnable {

    final CommentListActivity activity;

    CommentListLoadRunnable(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SuiPaiApplication.getInstance().resendPendingRequests(activity.context);
    }
}
