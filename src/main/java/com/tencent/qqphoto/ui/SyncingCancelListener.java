/*
 * Dialog button handler for stopping a sync in progress. It marks the syncing screen as stopped
 * first, then asks it to stop the sync.
 */
package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

final class SyncingCancelListener implements android.content.DialogInterface.OnClickListener {

    final CloudsSyncingActivity activity;

    SyncingCancelListener(CloudsSyncingActivity activitycloudssyncingactivity) {
        super();
        activity = activitycloudssyncingactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.markStopped();
        activity.stopSync();
    }
}
