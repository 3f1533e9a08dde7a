/*
 * Connects the sync screen to the bound sync service. On connect, it stores the service proxy,
 * registers the screen's callback, pushes the current running state and counters through that
 * callback, and re-enables the auto-sync row. On disconnect, it clears the proxy, which the click
 * listeners check before calling it.
 */
package com.tencent.qqphoto.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

final class CloudsSyncServiceConnection implements android.content.ServiceConnection {

    final CloudsSyncActivity activity;

    CloudsSyncServiceConnection(CloudsSyncActivity activitycloudssyncactivity) {
        super();
        activity = activitycloudssyncactivity;
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        activity.syncService = SyncBinder.asInterface(ibinder);
        try {
            activity.syncService.registerCallback(activity.serviceCallback);
            boolean flag = activity.syncService.isRunning();
            activity.serviceCallback.onFlagChanged(flag);
            // The four counters are fetched only while a sync is running. A RemoteException
            // anywhere in this block skips the re-enable below, so the row stays disabled.
            if (flag)
                activity.serviceCallback.onRectChanged(activity.syncService.getStateA(), activity.syncService.getStateB(), activity.syncService.getStateC(), activity.syncService.getStateD());
            activity.autoSyncLayout.setEnabled(true);
        }
        catch (RemoteException remoteexception) {
            remoteexception.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname) {
        activity.syncService = null;
    }
}
