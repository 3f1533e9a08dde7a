/*
 * Reports the outcome of a reply-deletion request to CommentReplyListActivity's handler. Each
 * RequestCallback event becomes one message whose obj is either the server result or a failure
 * string.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.image.CommonUtil;

/**
 * Failures post code 5 and onResult posts code 4. On code 4 the handler removes selectedReply from
 * the list, so that field must still hold the reply being deleted.
 */
final class CommentReplyDeleteCallback implements RequestCallback {

    final CommentReplyListActivity activity;

    CommentReplyDeleteCallback(CommentReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompleted() {
        // onCompleted counts as a failure and carries the no-login text; the handler shows it
        // under the delete-reply failure prompt.
        CommonUtil.sendMessage(activity.handler, 5, activity.context.getString(R.string.no_login));
    }

    @Override
    public final void onEmpty() {
        CommonUtil.sendMessage(activity.handler, 5, activity.context.getString(R.string.req_timeout));
    }

    @Override
    public final void onError(String error) {
        CommonUtil.sendMessage(activity.handler, 5, error);
    }

    @Override
    public final void onProgress(String progress) {
        // Progress strings are posted with the failure code too, so each one appears as a
        // delete-reply failure prompt.
        CommonUtil.sendMessage(activity.handler, 5, progress);
    }

    @Override
    public final void onResult(FromServiceMsg response, Object result) {
        CommonUtil.sendMessage(activity.handler, 4, result);
    }

    @Override
    public final void onStarted() {
        // onStarted also posts the failure code, carrying the code-timeout text.
        CommonUtil.sendMessage(activity.handler, 5, activity.context.getString(R.string.rec_code_timeout));
    }

}
