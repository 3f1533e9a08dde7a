/*
 * Checks whether the newest image in the external media store should be auto-uploaded and, if so,
 * queues it as a one-photo batch. It waits two seconds, refreshes the service's last sync state
 * and reads the row with the highest _ID. It then builds a key from sampled file bytes and looks
 * it up in CloudPhotoCache. Only an image under the SD card's dcim folder that is not cached,
 * exists on disk and has an id above lastMediaId goes to addSyncBatch and then startUpload.
 */
package com.tencent.qqphoto.ui;

import android.database.Cursor;
import android.provider.MediaStore.Images.Media;

import com.qq.taf.jce.HexUtil;
import com.tencent.qqphoto.helper.db.CloudPhotoCache;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.image.PhotoUtil;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.io.File;
import java.util.ArrayList;

final class CloudsAutoSyncScanRunnable implements Runnable
{
    private final CloudsAutoSyncMediaObserver observer;

    CloudsAutoSyncScanRunnable(CloudsAutoSyncMediaObserver observer)
    {
        this.observer = observer;
    }

    @Override
    public final void run()
    {
        try
        {
            // An interrupt only ends the two-second wait early; the scan still runs.
            Thread.sleep(2000);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        observer.service.queryLastSyncState();
        Cursor cursor = null;
        try
        {
            // Sorting by _ID descending puts the image with the highest id in the first row, the
            // only one read.
            cursor = observer.service.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                    new String[] { Media._ID, Media.DATA }, null, null, Media._ID + " desc");
            if (null != cursor && cursor.moveToFirst())
            {
                // Column indexes follow the projection order: 0 is _ID, 1 is DATA.
                long imageId = cursor.getLong(0);
                String filePath = cursor.getString(1);
                byte[] byMd5 = PhotoUtil.sampleFileBytes(new File(filePath));
                // The hex string of the sampled bytes is the key that CloudPhotoCache is searched
                // with and that the upload listener saves after an upload.
                String md5 = HexUtil.bytes2HexStr(byMd5);
                CloudPhotoCache cache = new CloudPhotoCache();
                boolean uploaded = cache.hasPhoto(md5);
                cache.close();

                File file = new File(filePath);
                String sdcard = CommonUtil.getSdcardPath();
                if (null != sdcard)
                {
                    // "dcim" is appended straight onto the sdcard path and both sides are
                    // lower-cased, so a path under DCIM or dcim matches alike.
                    if (filePath.toLowerCase().startsWith(
                            String.valueOf(sdcard).concat("dcim").toLowerCase()))
                    {
                        // The image must be not yet uploaded, present on disk and newer than
                        // lastMediaId. lastMediaId is raised before addSyncBatch, so a refused image
                        // is not tried again.
                        synchronized (observer.service)
                        {
                            // Holding the service lock makes this check and the raise of
                            // lastMediaId one step, so two scans started close together cannot
                            // both queue the same image.
                            if (!uploaded && file.exists() && imageId > observer.service.lastMediaId)
                            {
                                observer.service.lastMediaId = imageId;
                                ArrayList<PhotoUploadTask> tasks = new ArrayList<PhotoUploadTask>();
                                PhotoUploadTask task = new PhotoUploadTask(file, false);
                                tasks.add(task);
                                // startUpload runs only when addSyncBatch returns true, and still
                                // inside the lock.
                                if (CloudsAutoSyncService.addSyncBatch(observer.service, tasks))
                                    observer.service.startUpload(tasks);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure, such as an unreadable file, is printed and ends the scan; the finally
            // block still closes the cursor.
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
    }
}
