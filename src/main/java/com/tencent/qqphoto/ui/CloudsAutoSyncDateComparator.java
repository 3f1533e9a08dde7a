/*
 * Comparator for PhotoUploadTask items keyed on their file's lastModified time.
 * CloudsAutoSyncScanTask sorts its new files with it before handing them to the upload.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.Comparator;

final class CloudsAutoSyncDateComparator implements Comparator
{
    private final CloudsAutoSyncScanTask scanTask;

    CloudsAutoSyncDateComparator(CloudsAutoSyncScanTask scanTask)
    {
        this.scanTask = scanTask;
    }

    @Override
    public final int compare(Object o1, Object o2)
    {
        PhotoUploadTask task1 = (PhotoUploadTask) o1;
        PhotoUploadTask task2 = (PhotoUploadTask) o2;
        // Equal times return 0, so Collections.sort, being stable, keeps such files in their input
        // order.
        if (task1.file.lastModified() == task2.file.lastModified())
            return 0;
        // 新的排在前面
        return task1.file.lastModified() > task2.file.lastModified() ? -1 : 1;
    }
}
