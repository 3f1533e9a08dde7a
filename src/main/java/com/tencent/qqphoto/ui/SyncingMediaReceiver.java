package com.tencent.qqphoto.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stops the manual sync when the sdcard that holds the photos is ejected. It is not marked as a
 * user stop, so the summary reports a failure when nothing was uploaded yet.
 */
final class SyncingMediaReceiver extends BroadcastReceiver {

    final CloudsSyncingActivity activity;

    SyncingMediaReceiver(CloudsSyncingActivity activitycloudssyncingactivity) {
        super();
        activity = activitycloudssyncingactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MEDIA_EJECT.equals(intent.getAction()))
            activity.stopSync();
    }
}
