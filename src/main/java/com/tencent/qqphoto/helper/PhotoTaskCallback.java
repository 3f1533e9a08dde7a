package com.tencent.qqphoto.helper;

import com.tencent.qqphoto.ui.model.PhotoUploadTask;

/**
 * Abstract class rather than an interface, so onProgress can default to doing nothing. Subclasses
 * override it only when they need progress.
 */
public abstract class PhotoTaskCallback {
    public abstract void onError(String paramString);

    public abstract void onResult(PhotoUploadTask paramPhotoUploadTask);

    public abstract void onFailure(String paramString);

    public void onProgress(PhotoUploadTask paramPhotoUploadTask) {
    }

    public abstract void onResultWithMessage(PhotoUploadTask paramPhotoUploadTask, String paramString);
}
