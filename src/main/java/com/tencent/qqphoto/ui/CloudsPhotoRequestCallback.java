/*
 * Turns request outcomes into messages for the photo view activity's handler, so the activity
 * processes them there. Message what 0 carries a text to show, taken either from a string resource
 * or from the error itself. Message what 1 carries the result object.
 */
package com.tencent.qqphoto.ui;

import android.os.Message;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;

final class CloudsPhotoRequestCallback implements RequestCallback {
    final CloudsPhotoViewActivity activity;

    CloudsPhotoRequestCallback(CloudsPhotoViewActivity activitycloudsphotoviewactivity) {
        super();
        activity = activitycloudsphotoviewactivity;
    }

    @Override
    public void onCompleted() {
        Message message = activity.handler.obtainMessage(0, activity.getString(R.string.no_login));
        activity.handler.sendMessage(message);
    }

    @Override
    public void onEmpty() {
        Message message = activity.handler.obtainMessage(0, activity.getString(R.string.req_timeout));
        activity.handler.sendMessage(message);
    }

    @Override
    public void onError(String s) {
        Message message = activity.handler.obtainMessage(0, s);
        activity.handler.sendMessage(message);
    }

    @Override
    public void onProgress(String s) {
    }

    @Override
    public void onResult(FromServiceMsg fromservicemsg, Object obj) {
        // The raw result object is passed on unchanged, and the handler decides what type it is.
        Message message = activity.handler.obtainMessage(1, obj);
        activity.handler.sendMessage(message);
    }

    @Override
    public void onStarted() {
        Message message = activity.handler.obtainMessage(0, activity.getString(R.string.rec_code_timeout));
        activity.handler.sendMessage(message);
    }
}
