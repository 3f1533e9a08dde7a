package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.helper.SuiPaiApplication;

final class CommentInputRefreshRunnable implements Runnable {

    final CommentInputActivity activity;

    CommentInputRefreshRunnable(CommentInputActivity commentinputactivity) {
        super();
        activity = commentinputactivity;
    }

    @Override
    public final void run() {
        // Resends the application's pending requests with the activity's context each time it is
        // posted.
        SuiPaiApplication.getInstance().resendPendingRequests(activity.context);
    }
}
