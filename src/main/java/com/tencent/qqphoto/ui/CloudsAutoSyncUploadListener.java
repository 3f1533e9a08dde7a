/*
 * Receives per-photo upload events for an auto sync batch. It records each uploaded photo in
 * CloudPhotoCache under the service's current lastSyncCount and reports progress to the service.
 * uploadedCount counts successes; onFailure and onError both pass it to onBatchFinished and reset
 * it to 0.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.helper.PhotoTaskCallback;
import com.tencent.qqphoto.helper.db.CloudPhotoCache;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

final class CloudsAutoSyncUploadListener extends PhotoTaskCallback
{
    private final CloudsAutoSyncService service;

    private int uploadedCount;

    CloudsAutoSyncUploadListener(CloudsAutoSyncService service)
    {
        this.service = service;
    }

    @Override
    public final void onFailure(String error)
    {
        CloudsAutoSyncService.onBatchFinished(service, uploadedCount);
        uploadedCount = 0;
    }

    @Override
    public final void onProgress(PhotoUploadTask currentTask)
    {
        // currentItem is what CloudsAutoSyncCallback reads for states A and B.
        service.currentItem = currentTask;
        CloudsAutoSyncService.postProgress(service, currentTask, uploadedCount);
    }

    @Override
    public final void onResult(PhotoUploadTask uploadTask)
    {
        CloudPhotoCache cache = new CloudPhotoCache();
        // The stored time is the moment of saving, not the file's modification time.
        cache.savePhoto(uploadTask.md5, uploadTask.file.getPath(), System.currentTimeMillis(),
                CloudPhotoCache.STATUS_NONE, service.lastSyncCount);
        cache.close();
        uploadedCount++;
        CloudsAutoSyncService.postProgress(service, uploadTask, uploadedCount);
    }

    @Override
    public final void onError(String error)
    {
        CloudsAutoSyncService.onBatchFinished(service, uploadedCount);
        uploadedCount = 0;
    }

    @Override
    public final void onResultWithMessage(PhotoUploadTask uploadTask, String message)
    {
        // A result with a message posts progress without caching the photo or raising
        // uploadedCount, so it does not count as uploaded.
        CloudsAutoSyncService.postProgress(service, uploadTask, uploadedCount);
    }
}
