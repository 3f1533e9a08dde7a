/*
 * Full scan for auto sync: refreshes the last sync state, scans images changed since lastSyncTime
 * and keeps the tasks not yet hashed. It sorts them by file time and uploads them as one batch.
 * When nothing is new it may post a notice and sends message 3, so the handler broadcasts a state
 * change.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.PhotoUtil;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.ArrayList;
import java.util.Collections;

final class CloudsAutoSyncScanTask implements Runnable
{
    private final CloudsAutoSyncService service;

    CloudsAutoSyncScanTask(CloudsAutoSyncService service)
    {
        this.service = service;
    }

    @Override
    public final void run()
    {
        service.queryLastSyncState();
        ArrayList<ArrayList<PhotoUploadTask>> arrLst = PhotoUtil.scanDcimImages(null, service.lastSyncTime);
        // A null scan result ends the run silently, with no notification or message.
        if (null == arrLst)
            return;
        ArrayList<PhotoUploadTask> newFiles = new ArrayList<PhotoUploadTask>();
        for (ArrayList<PhotoUploadTask> tasks : arrLst)
            for (PhotoUploadTask task : tasks)
                if (!task.hashed)
                    newFiles.add(task);

        // 增量没有需要传的文件停止自动同步
        if (newFiles.size() == 0)
        {
            // isMediaMounted is set by startSync; clearing it here shows the no-new-files notice
            // only once per start.
            if (service.isMediaMounted)
            {
                service.isMediaMounted = false;
                int iconid = R.drawable.notification_sync_fail;
                String title = service.getString(R.string.auto_sync_stop_no_new);
                String text = service.getString(R.string.auto_sync);
                String tickerText = service.getString(R.string.auto_sync_stop_no_new);
                service.showSyncNotification(iconid, title, text, tickerText);
                service.handler.sendEmptyMessage(3);
            }

            return;
        }
        // 按照修改时间排序
        Collections.sort(newFiles, new CloudsAutoSyncDateComparator(this));
        if (CloudsAutoSyncService.addSyncBatch(service, newFiles))
        {
            // When isMediaMounted is false the upload waits 10 seconds; startSync sets it true, so
            // a sync started there uploads at once.
            if (!service.isMediaMounted)
            {
                // 延时10秒
                try
                {
                    Thread.sleep(10000);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
            service.startUpload(newFiles);
        }

    }
}
