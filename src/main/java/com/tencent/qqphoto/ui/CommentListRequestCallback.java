/*
 * Reports comment list request outcomes to the activity's handler. Each failure sets errorMessage
 * to a fixed text and sends message 0. A result is stored in commentListRsp and sends message 1.
 * Start and progress events are ignored.
 */
package com.tencent.qqphoto.ui;

import FenneTia.SuiPaiCommentListRsp;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;

final class CommentListRequestCallback implements RequestCallback {

    final CommentListActivity activity;

    CommentListRequestCallback(CommentListActivity commentlistactivity) {
        super();
        activity = commentlistactivity;
    }

    @Override
    public void onCompleted() {
        // The field is written before the message is sent, so the handler finds it already set
        // when it runs.
        activity.errorMessage = "\u7528\u6237\u6CA1\u6709\u767B\u9646";
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public void onEmpty() {
        activity.errorMessage = "\u53D1\u9001\u4FE1\u606F\u8D85\u65F6";
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public void onError(String s) {
        activity.errorMessage = "\u53D1\u9001\u4FE1\u606F\u9519\u8BEF";
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public void onProgress(String s) {
    }

    @Override
    public void onResult(FromServiceMsg fromservicemsg, Object obj) {
        // The cast throws ClassCastException if obj is not a SuiPaiCommentListRsp. A null obj
        // passes through unchanged.
        activity.commentListRsp = (SuiPaiCommentListRsp)obj;
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onStarted() {
    }
}
