package com.tencent.qqphoto.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sdcard receiver of the auto sync service. A mounted card is checked for new photos at once; an
 * ejected card stops a running upload, as a lost network does.
 */
final class CloudsAutoSyncMediaReceiver extends BroadcastReceiver
{
    private final CloudsAutoSyncService service;

    CloudsAutoSyncMediaReceiver(CloudsAutoSyncService service)
    {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (Intent.ACTION_MEDIA_MOUNTED.equals(action))
        {
            // The scan task then uploads without its 10 s wait and reports when nothing is new.
            service.isMediaMounted = true;
            CloudsAutoSyncService.startCheckIfIdle(service);
        }
        else if (Intent.ACTION_MEDIA_EJECT.equals(action))
        {
            service.isMediaMounted = false;
            if (service.syncRunning && null != service.uploader && !service.stopRequested)
            {
                CloudsAutoSyncService.requestStop(service);
                service.uploader.stop();
            }
        }
    }
}
