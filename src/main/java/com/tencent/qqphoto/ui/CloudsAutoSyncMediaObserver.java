/*
 * Watches content changes and, while the network is available, starts a new background thread
 * running CloudsAutoSyncScanRunnable to look for a newly added image.
 */
package com.tencent.qqphoto.ui;

import android.database.ContentObserver;
import android.os.Handler;

import com.tencent.qqphoto.image.NetworkUtil;

final class CloudsAutoSyncMediaObserver extends ContentObserver
{
    /**
     * Package-visible so CloudsAutoSyncScanRunnable can reach the service.
     */
    final CloudsAutoSyncService service;

    CloudsAutoSyncMediaObserver(CloudsAutoSyncService service, Handler handler)
    {
        super(handler);
        this.service = service;
    }

    @Override
    public final void onChange(boolean selfChange)
    {
        // 无网络情况
        if (!NetworkUtil.isNetworkAvailable(service))
            return;
        // Each change gets its own thread; overlapping scans are serialized by the runnable's lock
        // on the service.
        Thread scanDataRunnable = new Thread(new CloudsAutoSyncScanRunnable(this));
        scanDataRunnable.start();
    }
}
