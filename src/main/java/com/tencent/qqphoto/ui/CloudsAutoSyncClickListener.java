/*
 * Toggles automatic cloud sync from the sync screen. Turning it on marks the setting, shows a tip,
 * and starts and binds the sync service. Turning it off asks a connected service to stop.
 */
package com.tencent.qqphoto.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;

import com.tencent.qqphoto.R;

final class CloudsAutoSyncClickListener implements android.view.View.OnClickListener {

    final CloudsSyncActivity activity;

    CloudsAutoSyncClickListener(CloudsSyncActivity activitycloudssyncactivity) {
        super();
        activity = activitycloudssyncactivity;
    }

    @Override
    public synchronized void onClick(View view) {
        long l = System.currentTimeMillis();
        // Taps within 1000 ms of the last accepted tap are dropped. For example, if the last tap
        // was at 10000 ms, a tap at 10800 (gap 800) is ignored and one at 11001 proceeds.
        if (l - activity.syncTime <= 1000L) {
            return;
        }
        // The row stays disabled until the service connection, or the sync-finished runnable or
        // its dialog, enables it again.
        activity.autoSyncLayout.setEnabled(false);
        activity.syncTime = l;
        if (!activity.autoSync) {
            activity.markAutoSyncOn();
            activity.setAutoSync(activity.autoSync);
            (new android.app.AlertDialog.Builder(activity)).setTitle(R.string.tips).setMessage(R.string.auto_sync_tips).setNegativeButton(R.string.define, null).show();
            Intent intent = new Intent(activity, CloudsAutoSyncService.class);
            activity.startService(intent);
            activity.bindService(intent, activity.serviceConnection, 1);
            activity.refreshSyncInfo();
            return;
        }
        try {
            if (activity.syncService != null)
                activity.syncService.stopSync();
            return;
        } catch (RemoteException remoteexception) {
            remoteexception.printStackTrace();
            return;
        }
    }
}
