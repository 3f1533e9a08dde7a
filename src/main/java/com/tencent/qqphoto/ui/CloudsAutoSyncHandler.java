/*
 * Runs CloudsAutoSyncService's broadcasts and notification cleanup on the handler's thread, chosen
 * by message code. Code 4 forwards its data Bundle as progress, codes 2 and 3 both announce a sync
 * state change, and code 1 removes the sync notification.
 */
package com.tencent.qqphoto.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class CloudsAutoSyncHandler extends Handler
{
    private final CloudsAutoSyncService service;

    CloudsAutoSyncHandler(CloudsAutoSyncService service)
    {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 4:
            Bundle sync = msg.getData();
            CloudsAutoSyncService.broadcastProgress(service, sync);
            break;
        case 2:
            CloudsAutoSyncService.broadcastSyncStateChanged(service);
            break;
        case 1:
            NotificationManager manager = (NotificationManager) service
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancel works by id, so this id must match the one the notification was posted under.
            manager.cancel(19172439);
            break;
        case 3:
            CloudsAutoSyncService.broadcastSyncStateChanged(service);
            // Code 3 is sent by CloudsAutoSyncScanTask after a scan finds no new files.
            break;
        default:
        }
    }
}
