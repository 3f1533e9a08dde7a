/*
 * Turns the outcome of a comment request into messages on CommentListActivity's handler. onResult
 * posts what 11 with the result object, which the handler treats as success and appends the new
 * comment. Every other callback posts what 10 with a string, which the handler shows as a
 * comment-failure prompt.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.image.CommonUtil;

final class CommentListCallback implements RequestCallback {

    final CommentListActivity activity;

    CommentListCallback(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompleted() {
        // onCompleted counts as a failure here and carries the no-login text.
        CommonUtil.sendMessage(activity.handler, 10, activity.context.getString(R.string.no_login));
    }

    @Override
    public final void onEmpty() {
        CommonUtil.sendMessage(activity.handler, 10, activity.context.getString(R.string.req_timeout));
    }

    @Override
    public final void onError(String error) {
        CommonUtil.sendMessage(activity.handler, 10, error);
    }

    @Override
    public final void onProgress(String progress) {
        CommonUtil.sendMessage(activity.handler, 10, progress);
    }

    @Override
    public final void onResult(FromServiceMsg response, Object result) {
        CommonUtil.sendMessage(activity.handler, 11, result);
    }

    @Override
    public final void onStarted() {
        CommonUtil.sendMessage(activity.handler, 10, activity.context.getString(R.string.rec_code_timeout));
    }
}
