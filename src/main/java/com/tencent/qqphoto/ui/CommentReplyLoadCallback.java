/*
 * Reports a comment-deletion request to CommentReplyListActivity's handler. onResult posts what 2,
 * which the handler turns into a prompt followed by closing the activity. Every other event posts
 * what 3 with a string, which is shown as a delete-comment failure.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.image.CommonUtil;

final class CommentReplyLoadCallback implements RequestCallback {

    final CommentReplyListActivity activity;

    CommentReplyLoadCallback(CommentReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompleted() {
        // onCompleted counts as a failure and carries the no-login text.
        CommonUtil.sendMessage(activity.handler, 3, activity.context.getString(R.string.no_login));
    }

    @Override
    public final void onEmpty() {
        CommonUtil.sendMessage(activity.handler, 3, activity.context.getString(R.string.req_timeout));
    }

    @Override
    public final void onError(String error) {
        CommonUtil.sendMessage(activity.handler, 3, error);
    }

    @Override
    public final void onProgress(String progress) {
        CommonUtil.sendMessage(activity.handler, 3, progress);
    }

    @Override
    public final void onResult(FromServiceMsg response, Object result) {
        CommonUtil.sendMessage(activity.handler, 2, result);
    }

    @Override
    public final void onStarted() {
        CommonUtil.sendMessage(activity.handler, 3, activity.context.getString(R.string.rec_code_timeout));
    }

}
