/*
 * Reacts to broadcasts by checking connectivity. When the network is up, the service is not marked
 * started and an SD card is present, it sets the next sync count and starts the idle check. When
 * the network is down it stops a running upload. isStarted then records connectivity, so the start
 * branch runs only once per reconnect.
 */
package com.tencent.qqphoto.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphoto.helper.db.CloudPhotoCache;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.image.NetworkUtil;

final class CloudsAutoSyncReceiver extends BroadcastReceiver
{
    private final CloudsAutoSyncService service;

    CloudsAutoSyncReceiver(CloudsAutoSyncService service)
    {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        boolean isNetConnected = NetworkUtil.isNetworkAvailable(service);
        if (isNetConnected && !service.isStarted && null != CommonUtil.getSdcardPath())
        {
            CloudPhotoCache cache = new CloudPhotoCache();
            // One past the highest count in the cache, e.g. a stored maximum of 3 gives 4; the
            // upload listener saves each photo with this count.
            service.lastSyncCount = cache.getMaxTimes() + 1;
            cache.close();
            CloudsAutoSyncService.startCheckIfIdle(service);
        }
        else
        {
            if (!isNetConnected)
            {
                // Only a running sync that has an uploader and has not already been asked to stop
                // is stopped, so requestStop is not repeated.
                if (service.syncRunning && null != service.uploader && !service.stopRequested)
                {
                    CloudsAutoSyncService.requestStop(service);
                    service.uploader.stop();
                }
            }
        }
        service.isStarted = isNetConnected;
    }
}
