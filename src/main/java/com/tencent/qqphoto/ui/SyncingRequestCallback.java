/*
 * Forwards photo upload task events to the syncing screen's handler as messages, so SyncingHandler
 * processes them. Each callback maps to exactly one what code there.
 */
package com.tencent.qqphoto.ui;

import android.os.Message;

import com.tencent.qqphoto.helper.PhotoTaskCallback;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

final class SyncingRequestCallback extends PhotoTaskCallback {

    final CloudsSyncingActivity activity;

    SyncingRequestCallback(CloudsSyncingActivity activitycloudssyncingactivity) {
        super();
        activity = activitycloudssyncingactivity;
    }

    @Override
    public void onError(String s) {
        // Errors send code 3 and failures send code 2, both with the text. Both codes end in
        // showSyncInfo(), which takes no arguments.
        Message message = activity.handler.obtainMessage(3, s);
        activity.handler.sendMessage(message);
    }

    @Override
    public void onFailure(String s) {
        Message message = activity.handler.obtainMessage(2, s);
        activity.handler.sendMessage(message);
    }

    @Override
    public void onProgress(PhotoUploadTask photouploadtask) {
        Message message = activity.handler.obtainMessage(5, photouploadtask);
        activity.handler.sendMessage(message);
    }

    @Override
    public void onResult(PhotoUploadTask photouploadtask) {
        Message message = activity.handler.obtainMessage(1, photouploadtask);
        activity.handler.sendMessage(message);
    }

    @Override
    public void onResultWithMessage(PhotoUploadTask photouploadtask, String s) {
        // Code 0 carries only the task; the text s is not sent.
        Message message = activity.handler.obtainMessage(0, photouploadtask);
        activity.handler.sendMessage(message);
    }
}
