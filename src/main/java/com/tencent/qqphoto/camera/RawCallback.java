/*
 * Records when the raw image callback fires and logs its delay from the shutter time.
 */
package com.tencent.qqphoto.camera;

import android.util.Log;

// 记录时间
final class RawCallback implements android.hardware.Camera.PictureCallback {
    final Camera camera;

    RawCallback(Camera c) {
        camera = c;
    }

    @Override
    public final void onPictureTaken(byte[] bytes, android.hardware.Camera camera) {
        // JpegTimingCallback measures from this time when no postview callback arrived.
        this.camera.lastIdleTime = System.currentTimeMillis();
        Log.v("camera", (new StringBuilder()).
              append("mShutterToRawCallbackTime = ").append(
                      this.camera.lastIdleTime - this.camera.lastZoomTime).append("ms").toString());
    }

}
