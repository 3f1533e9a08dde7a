/*
 * Reacts only to the media server dying, by setting the shared Camera.sDebugEnabled flag and
 * logging; other error codes are ignored.
 */
package com.tencent.qqphoto.camera;

import android.util.Log;

final class MediaServerErrorCallback implements android.hardware.Camera.ErrorCallback {
    @Override
    public final void onError(int error, android.hardware.Camera camera) {
        if (error == android.hardware.Camera.CAMERA_ERROR_SERVER_DIED) {
            Camera.sDebugEnabled = true;
            Log.v("camera", "media server died");
        }
    }
}
