/*
 * Receives events for a photo upload task. onProgress does nothing by default, and the result,
 * failure and error methods must be implemented.
 */
package com.tencent.qqphoto.helper;

import com.tencent.qqphoto.ui.model.PhotoUploadTask;

public abstract class PhotoTaskCallback {
    public abstract void onError(String message);

    public abstract void onResult(PhotoUploadTask task);

    public abstract void onFailure(String message);

    public void onProgress(PhotoUploadTask task) {
    }

    public abstract void onResultWithMessage(PhotoUploadTask task, String reason);
}
