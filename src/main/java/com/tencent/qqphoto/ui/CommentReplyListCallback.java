/*
 * Forwards the outcome of loading the comment detail to CommentReplyListActivity's handler.
 * onResult posts what 1 with the response, for which the handler hides the loading view and
 * renders the detail. Every other callback posts what 0 with a string, which the handler shows as
 * an error.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.image.CommonUtil;

final class CommentReplyListCallback implements RequestCallback {

    final CommentReplyListActivity activity;

    CommentReplyListCallback(CommentReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompleted() {
        // onCompleted is reported as a failure with the no-login text.
        CommonUtil.sendMessage(activity.handler, 0, activity.context.getString(R.string.no_login));
    }

    @Override
    public final void onEmpty() {
        CommonUtil.sendMessage(activity.handler, 0, activity.context.getString(R.string.req_timeout));
    }

    @Override
    public final void onError(String error) {
        CommonUtil.sendMessage(activity.handler, 0, error);
    }

    @Override
    public final void onProgress(String progress) {
        CommonUtil.sendMessage(activity.handler, 0, progress);
    }

    @Override
    public final void onResult(FromServiceMsg response, Object result) {
        CommonUtil.sendMessage(activity.handler, 1, result);
    }

    @Override
    public final void onStarted() {
        CommonUtil.sendMessage(activity.handler, 0, activity.context.getString(R.string.rec_code_timeout));
    }

}
