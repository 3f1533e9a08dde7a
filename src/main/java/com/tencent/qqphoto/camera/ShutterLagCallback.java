/*
 * Marks the shutter moment, logs the lag since the snap request and resets the focus status.
 */
package com.tencent.qqphoto.camera;

import android.util.Log;

// 快门
final class ShutterLagCallback implements android.hardware.Camera.ShutterCallback {

    final Camera camera;

    ShutterLagCallback(Camera c) {
        camera = c;
    }

    public final void onShutter() {
        camera.lastZoomTime = System.currentTimeMillis();
        // For example, lastSnapTime 2000 and a shutter at 2150 give a 150 ms lag; lastZoomTime is
        // the base for the raw, postview and JPEG timings.
        camera.pictureTime = camera.lastZoomTime - camera.lastSnapTime;
        Log.v("camera", (new StringBuilder()).append(
           "mShutterLag = ").append(camera.pictureTime).append("ms").
                     toString());
        Camera.resetFocusStatus(camera);
    }
}
