/*
 * Reports the outcome of posting a reply. onResult posts what 111 with the response, from which
 * the handler builds the new reply and appends it locally. Every other event posts what 110 with a
 * string, which is shown beneath the reply-failure message.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.image.CommonUtil;

final class CommentReplyPostCallback implements RequestCallback {

    final CommentReplyListActivity activity;

    CommentReplyPostCallback(CommentReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompleted() {
        // onCompleted counts as a failure and carries the no-login text.
        CommonUtil.sendMessage(activity.handler, 110, activity.context.getString(R.string.no_login));
    }

    @Override
    public final void onEmpty() {
        CommonUtil.sendMessage(activity.handler, 110, activity.context.getString(R.string.req_timeout));
    }

    @Override
    public final void onError(String error) {
        CommonUtil.sendMessage(activity.handler, 110, error);
    }

    @Override
    public final void onProgress(String progress) {
        CommonUtil.sendMessage(activity.handler, 110, progress);
    }

    @Override
    public final void onResult(FromServiceMsg response, Object result) {
        CommonUtil.sendMessage(activity.handler, 111, result);
    }

    @Override
    public final void onStarted() {
        CommonUtil.sendMessage(activity.handler, 110, activity.context.getString(R.string.rec_code_timeout));
    }

}
