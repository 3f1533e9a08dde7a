/*
 * Dispatches sync task events to the syncing screen by message what: 0 for a failed photo, 1 for a
 * synced photo, 5 for a progress update, and 4 to scroll to the end. Codes 2 and 3 both refresh
 * the info.
 */
package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphoto.ui.model.PhotoUploadTask;

final class SyncingHandler extends Handler {

    final CloudsSyncingActivity activity;

    SyncingHandler(CloudsSyncingActivity activitycloudssyncingactivity) {
        super();
        activity = activitycloudssyncingactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.onPhotoFailed(message.obj);
                return;
            case 1:
                activity.onPhotoSynced(message.obj);
                return;
            case 2:
                activity.showSyncInfo();
                return;
            case 3:
                activity.showSyncInfo();
                return;
            case 5:
                PhotoUploadTask obj = (PhotoUploadTask)message.obj;
                // The task's progress is stored before updateProgress runs, so the redraw uses the
                // new value.
                activity.progressOffset = obj.progress;
                activity.updateProgress();
                return;
            case 4:
                // Selects the last grid position, which is the count minus one; with 10 items,
                // that is 9.
                activity.photoGrid.setSelection(-1 + activity.photoAdapter.getCount());
                return;
        }
    }
}
