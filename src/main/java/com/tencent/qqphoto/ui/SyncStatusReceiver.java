/*
 * Broadcast receiver that refreshes the sync screen's info on every broadcast it receives. It
 * ignores the intent's action and extras.
 */
package com.tencent.qqphoto.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SyncStatusReceiver extends BroadcastReceiver {

    final CloudsSyncActivity activity;

    SyncStatusReceiver(CloudsSyncActivity activitycloudssyncactivity) {
        super();
        activity = activitycloudssyncactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshSyncInfo();
    }
}
